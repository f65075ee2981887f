/*
 * Takes an order number and price from the launching screen and lets the user pick one of two
 * mutually exclusive payment methods. It then asks the backend for a payment order for that method
 * and hands it to the Alipay SDK or the WeChat SDK. The result goes back to the caller through
 * setResult(RESULT_OK) and finish. Alipay's outcome arrives in an Rx observer, while WeChat's
 * arrives later as the "event_wechat_pay_success" event subscribed in onCreate. pay sets payWay
 * and getPayOrder sets order, and both SDK methods read these fields, so the calls must run in
 * that order.
 */
package com.quavonex.common.ui.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.R;
import com.quavonex.common.databinding.ActivityPaymentBinding;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PaymentActivity extends BaseActivity {

    /**
     * Method codes sent to the backend by getPayOrder. In payWay, -1 means no method has been
     * chosen.
     */
    private static final int PAY_BY_WECHAT = 1;
    private static final int PAY_BY_ALIPAY = 2;

    /**
     * Leaves from_my_order unset, so it reads false and leaving goes through the confirmation
     * dialog in back.
     */
    public static void start(Activity context, String orderNo, double price, int requestCode) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("price", price);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Lets the caller decide whether back asks for confirmation; true makes back finish at once.
     */
    public static void start(Activity context, String orderNo, double price, boolean fromMyOrder, int requestCode) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("price", price);
        intent.putExtra("from_my_order", fromMyOrder);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Always sets from_my_order to true, so back finishes without a dialog. The result is
     * delivered to the fragment that started this screen.
     */
    public static void start(Fragment context, String orderNo, double price, int requestCode) {
        Intent intent = new Intent(context.getContext(), PaymentActivity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("price", price);
        intent.putExtra("from_my_order", true);
        context.startActivityForResult(intent, requestCode);
    }

    private ActivityPaymentBinding binding;
    private IWXAPI api;
    /**
     * Set only in getPayOrder's success callback, before either SDK method runs; payByAlipay and
     * payByWechat rely on it being non-null.
     */
    private PayOrder order;
    private int payWay = -1;
    private double price;
    private String orderNo;
    private boolean fromMyOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Missing extras fall back to defaults: price becomes 0 and order_no becomes null, which
        // is passed unchanged to getPayOrder.
        fromMyOrder = getIntent().getBooleanExtra("from_my_order", false);
        price = getIntent().getDoubleExtra("price", 0);
        orderNo = getIntent().getStringExtra("order_no");
        initWeChat();
        setListener();
        // The format string puts a currency sign in front of the formatted price.
        binding.tvPrice.setText(StringUtil.formatPrice("\uffe5%s", price));
        // payByWechat returns as soon as the request is sent, so WeChat success is known only when
        // this event arrives. The callback reports RESULT_OK and closes the screen.
        EventUtils.subscribe(this, "event_wechat_pay_success", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground. After a WeChat request nothing
        // else re-enables the button, so this is what allows another attempt on return.
        binding.tvPay.setEnabled(true);
    }

    private void initWeChat() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> {
            back();
        });
        // The two boxes behave like a radio group: checking one clears the other. Unchecking a box
        // leaves both off, which pay treats as no choice.
        binding.alipay.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                binding.wechat.setChecked(false);
            }
        });
        binding.wechat.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                binding.alipay.setChecked(false);
            }
        });
        binding.tvPay.setOnClickListener(view -> {
            pay();
        });
    }

    private void pay() {
        // Reset first so a choice from an earlier tap is not reused. WeChat is tested last, so it
        // would win if both boxes were ever checked.
        payWay = -1;
        if (binding.alipay.isChecked()) {
            payWay = PAY_BY_ALIPAY;
        }
        if (binding.wechat.isChecked()) {
            payWay = PAY_BY_WECHAT;
        }
        if (payWay == -1) {
            ToastUtil.showShort("请选择支付方式");
            return;
        }
        // The button is disabled before the request so repeated taps cannot request several
        // payment orders.
        showLoading();
        binding.tvPay.setEnabled(false);
        getPayOrder();
    }

    private void getPayOrder() {
        BaseNetwork.getInstance().getApi().getPayOrder(orderNo, payWay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PayOrder>() {
                    @Override
                    public void onSuccess(PayOrder data) {
                        hideLoading();
                        // A null body hides the loader but leaves the button disabled until
                        // onResume runs again.
                        if (data == null) {
                            return;
                        }
                        order = data;
                        // pay has already rejected -1, so every non-Alipay value reaching here is
                        // PAY_BY_WECHAT.
                        if (payWay == PAY_BY_ALIPAY) {
                            payByAlipay();
                        } else {
                            payByWechat();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        // Re-enabled so the user can retry after the error toast.
                        binding.tvPay.setEnabled(true);
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void payByAlipay() {
        // payV2 blocks until the Alipay flow ends, so it runs on the io scheduler and its result
        // is observed on the main thread.
        Observable.<PayResult>create(emitter -> {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(order.getOrderInfo(), true);
                    // Wraps the SDK's result map so its status can be read in onNext.
                    emitter.onNext(new PayResult(result));
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PayResult payResult) {
                        // Only status "9000" counts as success. Any other status shows a failure
                        // toast and keeps the screen open.
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            ToastUtil.showShort("支付成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShort("支付失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Receives any exception thrown inside the create block, such as one
                        // raised by the SDK call.
                        ToastUtil.showShort("支付失败");
                    }

                    @Override
                    public void onComplete() {
                        binding.tvPay.setEnabled(true);
                    }
                });
    }

    private void payByWechat() {
        // Copies the backend's fields into the request one to one. The numeric timestamp becomes a
        // string because PayReq holds it as text.
        PayReq payReq = new PayReq();
        payReq.appId = order.getAppid();
        payReq.partnerId = order.getPartnerid();
        payReq.prepayId = order.getPrepayid();
        payReq.nonceStr = order.getNoncestr();
        payReq.timeStamp = String.valueOf(order.getTimestamp());
        payReq.packageValue = order.getPackageValue();
        payReq.sign = order.getSign();
        // Hands the request to the WeChat app. Its outcome comes back only through the event
        // subscribed in onCreate.
        api.sendReq(payReq);
    }

    @Override
    public void onBackPressed() {
        // The hardware back key uses the same path as the on-screen back arrow.
        back();
    }

    private void back() {
        if (fromMyOrder) {
            finish();
            return;
        }
        // The positive button finishes without calling setResult, so the caller receives the
        // default RESULT_CANCELED. The negative button only closes the dialog.
        View dialog = View.inflate(getContext(), R.layout.custom_exit_dialog, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(dialog).create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.white_color_bg_corner_10dp);
        TextView title = dialog.findViewById(R.id.custom_dialog_title);
        title.setText("确认要离开支付？");
        TextView content = dialog.findViewById(R.id.custom_dialog_content);
        content.setText("离开支付后，您可以再“我的订单”中 继续完成支付");
        dialog.findViewById(R.id.custom_dialog_negative_button).setOnClickListener(v -> alertDialog.dismiss());
        dialog.findViewById(R.id.custom_dialog_positive_button).setOnClickListener(v -> {
            finish();
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

}
