/*
 * Full-screen page that fetches the withdrawal description as HTML and renders it into a text
 * view. loadData requests it on an IO thread, receives the result on the main thread and passes a
 * non-empty string to showData.
 */
package com.quavonex.promotion.ui.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.promotion.BaseActivity;
import com.quavonex.promotion.R;
import com.quavonex.promotion.network.Network;
import com.zzhoujay.richtext.RichText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawDescriptionActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawDescriptionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_description);
        findViewById(R.id.ivBack).setOnClickListener(view -> finish());
        loadData();
    }

    @Override
    protected void loadData() {
        Network.getInstance().getPromotionApi().getWithdrawDescription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String description) {
                        if (TextUtils.isEmpty(description)) {
                            return;
                        }
                        showData(description);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    private void showData(String html) {
        // RichText.fromHtml parses the string as HTML, so tags in the description become
        // formatting rather than literal text.
        RichText.fromHtml(html).into((TextView) findViewById(R.id.tvDescription));
    }
}
