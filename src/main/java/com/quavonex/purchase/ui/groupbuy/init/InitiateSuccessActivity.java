/*
 * Shown after a group buy has been initiated for an order. The order id comes from the intent
 * extra "order_id" and is 0 if the extra is missing. The button opens that order's group-buy
 * detail and finishes with RESULT_OK. The back icon finishes without setting a result, so the
 * caller receives RESULT_CANCELED.
 */
package com.quavonex.purchase.ui.groupbuy.init;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavonex.common.BaseActivity;
import com.quavonex.purchase.databinding.ActivityInitiateSuccessBinding;
import com.quavonex.purchase.ui.groupbuy.detail.GroupBuyDetailActivity;

public class InitiateSuccessActivity extends BaseActivity {
    private ActivityInitiateSuccessBinding binding;
    private int orderId;

    public static void start(Activity activity, int orderId, int requestCode) {
        Intent intent = new Intent(activity, InitiateSuccessActivity.class);
        intent.putExtra("order_id", orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getIntExtra("order_id", 0);
        binding = ActivityInitiateSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btn.setOnClickListener(v -> {
            GroupBuyDetailActivity.start(getContext(), orderId, null);
            setResult(RESULT_OK);
            finish();
        });
    }
}
