/*
 * Opens ConsultDetailActivity for the record id in the id extra, or 0 when it is absent, with a
 * fixed third argument of 1, then finishes at once.
 */
package com.telnovel.ycme.ui.consult.myconsult.detail;

import android.os.Bundle;

import com.quavonex.common.BaseActivity;

public class ConsultDetailBridge extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConsultDetailActivity.Companion.start(getContext(),getIntent().getIntExtra("id",0),1);
        finish();
    }
}
