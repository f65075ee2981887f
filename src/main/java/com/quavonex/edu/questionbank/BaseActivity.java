package com.quavonex.edu.questionbank;

/**
 * Adds nothing to com.quavonex.common.BaseActivity; the question bank screens extend this type.
 */
public class BaseActivity extends com.quavonex.common.BaseActivity {
}
