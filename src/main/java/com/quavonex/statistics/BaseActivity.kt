package com.quavonex.statistics

/**
 * Statistics screens extend this rather than com.quavonex.common.BaseActivity directly.
 */
open class BaseActivity : com.quavonex.common.BaseActivity() {
}
