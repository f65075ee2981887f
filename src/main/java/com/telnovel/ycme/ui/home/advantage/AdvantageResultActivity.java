/*
 * Screen that checks a scanned book code with the server and shows whether the book is genuine.
 * onCreate reads the url and type extras. For type 0, checkUrlValid first checks the url and
 * passes on its query part; otherwise the url goes straight to loadUrlData. loadUrlData sets the
 * shared isOK flag from the reply and then calls updateData. updateData reads that flag to pick
 * the icon and text, so isOK must be set before updateData runs.
 */
package com.telnovel.ycme.ui.home.advantage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.ActivityAdvantageResultBinding;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.telnovel.ycme.ui.vip.OpenVipActivity;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdvantageResultActivity extends BaseActivity {

    private ActivityAdvantageResultBinding binding;
    String url = "";
    int type = 0;
    public static final String ERROR_CODE_H5 = " http://203.0.113.10:18080/medicalApp/advertisementError";
    public static final String VERIFY_CODE = "http://weixin.qq.com/r/YOUR_QR_CODE_ID/";
    public static final String GENUINE_BOOK = "该图书为正版图书！";
    public static final String ALREADY_VERIFIED = "已被验证！";
    public static final String INVALID_CODE = "当前二维码有误，没有扫描结果";
    public static final String MAYBE_PIRATED = "该图书可能为盗版";

    /**
     * Puts url and type under the keys onCreate reads, then launches AdvantageResultNewActivity.
     */
    public static void start(Context context, String url, int type) {
        Intent intent = new Intent(context, AdvantageResultNewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    boolean isOK = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdvantageResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 0);
        // Type 0 means url is a full scanned link that still has to be checked; any other type
        // sends it to the server as it is.
        if (type == 0)
            checkUrlValid();
        else
            loadUrlData(url);
        //返回键
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        //注册VIP按钮点击
        binding.btnRegisterVip.setOnClickListener(v -> {
            OpenVipActivity.start(getContext());
        });
    }

    public void checkUrlValid() {
        // A link with no '?', or with '?' at index 0, counts as invalid, as does a link without
        // VERIFY_CODE; both open ERROR_CODE_H5 as a web page. For a matching link ending in
        // ?a=1&b=2, only a=1&b=2 is sent.
        if (url.indexOf("?") > 0) {
            if (url.contains(VERIFY_CODE)) {
                String params = url.substring(url.indexOf("?") + 1);
                loadUrlData(params);
            } else
                ActivityJumpUtil.jumpWeb(getContext(), ERROR_CODE_H5);
        } else
            ActivityJumpUtil.jumpWeb(getContext(), ERROR_CODE_H5);
    }

    //验证防伪正版
    protected void loadUrlData(String url) {
        // The request runs on an io thread and the observer runs on the main thread, where view
        // changes are allowed.
        Network.getInstance().getAppApi().genuineAdvantage(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<AdvantageResult>() {
                    @Override
                    public void onSuccess(AdvantageResult result) {
                        // A null result leaves the screen as it was laid out.
                        if (result == null)
                            return;
                        isOK = result.getValidateResult() == 1 ? true : false;
                        if (isOK) {
                            // The VIP button is only ever made visible here, for a valid code with
                            // isAppoint 1; otherwise it keeps its layout visibility.
                            if(result.getIsAppoint() == 1)
                                binding.btnRegisterVip.setVisibility(View.VISIBLE);
                        }
                        // A validateCount of 0 marks this as the first query of the code.
                        updateData(result.getValidateCount() == 0 ? true : false, result);
                        // The dialog with validateInteMsg appears only for a valid code on its
                        // first query.
                        if (isOK && result.getValidateCount() == 0)
                            showMyDialog(result.getValidateInteMsg());
                    }

                    @Override
                    public void onFail(String errorMsg) {
                    }
                });
    }

    /**
     * Four cases. A first, valid query shows only tv1. A repeated, valid query shows all four
     * lines, with validateMsg and phone in red. An invalid code shows tv1 and tv2 with the
     * no-result and maybe-pirated texts; on a first query, tv3 and tv4 keep their earlier
     * visibility.
     */
    public void updateData(boolean isFirst, AdvantageResult result) {
        binding.imageview.setBackgroundResource(isOK ? R.drawable.ic_is_genuine : R.drawable.ic_is_not_genuine);
        if (isFirst) {
            if (isOK) {
                binding.tv1.setText(GENUINE_BOOK);
                binding.tv2.setVisibility(View.INVISIBLE);
                binding.tv3.setVisibility(View.INVISIBLE);
                binding.tv4.setVisibility(View.INVISIBLE);
            } else {
                binding.tv2.setVisibility(View.VISIBLE);
                binding.tv1.setText(INVALID_CODE);
                binding.tv2.setText(MAYBE_PIRATED);
            }
        } else {
            if (isOK) {
                binding.tv2.setVisibility(View.VISIBLE);
                binding.tv3.setVisibility(View.VISIBLE);
                binding.tv4.setVisibility(View.VISIBLE);
                binding.tv1.setText("您所查询的防伪码");
                binding.tv2.setText(Html.fromHtml("已于" + "<font color='#FF0000'>" + result.getValidateMsg() + "</font>"
                        + "被</font><font color='#FF0000'>首次</font>查询"));
                binding.tv3.setText("并获取相应增值服务积分");
                binding.tv4.setText(Html.fromHtml("如有疑问,请致电" + "<font color='#FF0000'>" + result.getPhone() + "</font>" + "咨询"));
            } else {
                binding.tv2.setVisibility(View.VISIBLE);
                binding.tv3.setVisibility(View.INVISIBLE);
                binding.tv4.setVisibility(View.INVISIBLE);
                binding.tv1.setText(INVALID_CODE);
                binding.tv2.setText(MAYBE_PIRATED);
            }
        }
    }

    public void showMyDialog(final String msg) {
        new AlertDialog.Builder(getContext())
                .setMessage(msg).setNegativeButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }
}
