/*
 * Test screen that shows two image views with opposite starting states, iv1 selected and iv2 not,
 * and flips each view's own selected state on every click.
 */
package com.quavonex.common.ui.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavonex.common.R;

public class CommonTestActivity extends AppCompatActivity {
    /**
     * No FLAG_ACTIVITY_NEW_TASK is added when starting the screen, so the context passed should be
     * an Activity.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CommonTestActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_test);
        findViewById(R.id.iv1).setSelected(true);
        findViewById(R.id.iv2).setSelected(false);
        findViewById(R.id.iv2).setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
        });

        findViewById(R.id.iv1).setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
