/*
 * Fetches the promotion rules as an HTML string and renders it with RichText into the tvContent
 * view; the request runs once from onCreate, and a failure leaves the view as laid out.
 */
package com.quavonex.promotion.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.promotion.BaseActivity;
import com.quavonex.promotion.R;
import com.quavonex.promotion.network.Network;
import com.zzhoujay.richtext.RichText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PromotionRulesActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PromotionRulesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a plain layout without view binding, so views are looked up by id.
        setContentView(R.layout.activity_rebate_rules);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());

        loadData();
    }

    @Override
    protected void loadData() {
        Network.getInstance().getPromotionApi().getPromotionRules()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // A null body is skipped, so RichText never receives null.
                        if (data == null) return;
                        showData(data);
                    }

                    @Override
                    public void onFail(String errMsg) {

                    }
                });
    }

    private void showData(String content) {
        TextView textView = findViewById(R.id.tvContent);
        // RichText parses the HTML and writes the formatted result into the text view.
        RichText.fromHtml(content).into(textView);
    }

    /**
     * Holds a description string whose getter returns an empty string instead of null; the rules
     * request in this file reads a plain String, not this type.
     */
    public static class PromotionRules {
        private String description;

        public String getDescription() {
            return description == null ? "" : description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
