/*
 * Hosts the collected-course fragment on a screen of its own, opened through start.
 */
package com.telnovel.ycme.ui.person.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnovel.ycme.R;
import com.quavonex.common.BaseActivity;

/**
 * My collected courses.
 */
public class CollectionActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CollectionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Added only on a fresh start. After recreation the restored fragment is already in the
        // container, and replacing it would reload it needlessly.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, CollectedCourseFragment.newInstance())
                    .commit();
        }
    }
}
