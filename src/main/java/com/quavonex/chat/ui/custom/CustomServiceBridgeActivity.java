/*
 * An activity with no layout of its own: onCreate runs the base setup and then hands itself to the
 * CustomServiceHelper singleton.
 */
package com.quavonex.chat.ui.custom;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavonex.chat.CustomServiceHelper;

/**
 * Target of the route "/chat/customService": signs in to the helpdesk and opens the support
 * chat. CustomServiceHelper finishes this screen on every outcome.
 */
public class CustomServiceBridgeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomServiceHelper.getInstance().startCustomService(this);
    }
}
