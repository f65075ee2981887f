package com.quavonex.purchase;

/**
 * Adds nothing to com.quavonex.common.BaseActivity; the purchase screens extend this type.
 */
public class BaseActivity extends com.quavonex.common.BaseActivity {
}
