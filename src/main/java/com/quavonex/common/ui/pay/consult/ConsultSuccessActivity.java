/*
 * Shows the confirmation screen after a consultation is paid. On creation it posts
 * "event_update_consult" so subscribers can refresh their consultation data. Its links either
 * close the screen or open the consultation detail route through ARouter with the id it received.
 */
package com.quavonex.common.ui.pay.consult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.databinding.ActivityConsultSuccessBinding;
import com.quavonex.common.util.EventUtils;

/**
 * 咨询支付成功
 */
public class ConsultSuccessActivity extends BaseActivity {
    private ActivityConsultSuccessBinding binding;
    private int consultId;
    private int counselType;

    /**
     * Only "id" is put in the intent, so both counselType reads in onCreate fall back to 0 when
     * launched this way.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ConsultSuccessActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        consultId = getIntent().getIntExtra("id", 0);
        counselType = getIntent().getIntExtra("counsel_type", 0);
        binding = ActivityConsultSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // These reads repeat the ones above. The later counselType read uses the key
        // "counselType", so its value replaces the one read from "counsel_type".
        consultId = getIntent().getIntExtra("id", 0);
        counselType = getIntent().getIntExtra("counselType", 0);
        addOnClickListener();
        // Posted on every onCreate, including a recreation of this screen.
        EventUtils.postEvent("event_update_consult");
    }

    private void addOnClickListener() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

        binding.lineLookDetails.setOnClickListener(view -> {
            // Sends the consultation id as "id" to the detail route, then finishes so back does
            // not return here.
            ARouter.getInstance().build("/consult/detail").withInt("id", consultId).navigation();
            finish();
        });
    }
}
