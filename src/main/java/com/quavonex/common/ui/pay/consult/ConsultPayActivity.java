/*
 * Shows a consultation's price, lets the user toggle point deduction and choose Alipay or WeChat,
 * then creates an order and settles it. loadDate fills orderInfo and the price views, and it runs
 * again with the new isPoint each time the points switch changes. The llFreeGet click picks a
 * route from orderInfo's reality price and isPoint. creatOrderNo leads to pay for a third-party
 * SDK or payByCoin for a zero price, while creatOrderScore leads to payScore. Every successful
 * route ends in paySuccess, which opens ConsultSuccessActivity, followed by finish. WeChat success
 * arrives as an event, and Alipay's result comes back from a worker thread through mHandler.
 */
package com.quavonex.common.ui.pay.consult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.databinding.ActivityConsultPayBinding;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.pay.PayOrder;
import com.quavonex.common.ui.pay.PayResult;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 付款
 */
public class ConsultPayActivity extends BaseActivity {
    /**
     * Static, so other classes can read it. It is set to true only after Alipay success in
     * mHandler and is never reset here.
     */
    public static boolean isShouldRfresh = false;
    /**
     * 微信支付
     **/
    private IWXAPI api;
    private Activity activity;
    private ActivityConsultPayBinding binding;
    List<Integer> list_id = new ArrayList<>();
    SortedMap<String, Object> params = new TreeMap<>();
    private int id;//id

    /**
     * Matches point while the points switch is on and is 0 while it is off. It is sent to
     * creatOrder as the points to deduct.
     */
    private int userPoint;//要扣除的积分
    private int point;//后台给的积分
    private String orderNo = "";//订单编号
    private double price;//后台给的扣除后的价格
    /**
     * The default of 2 matches imagecheckzfb being pre-selected in onCreate. ll1 and ll2 change
     * it.
     */
    private int payType = 2;//选择 2.支付宝 1.微信
    /**
     * Never reassigned here, so every order is created with buyType 2.
     */
    private int buyType = 2;//1.诊所-课程 2.咨询
    private int majorId;
    /**
     * Sent to getConsultPayInfo and checked in the llFreeGet click to choose the points-only
     * route.
     */
    private int isPoint = 2;//1.使用积分 2.不使用(默认)
    /**
     * Message code that payByAli uses and mHandler matches on.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;
    private int consultType;//咨询类型
    /**
     * Null until the first loadDate succeeds. The llFreeGet click does nothing while it is null.
     */
    private ConsultPriceBean orderInfo;//订单价格及扣除积分相关信息

    /**
     * Missing extras read as 0. id is the consultation id passed on to creatOrder and the success
     * screen, and project_id becomes majorId.
     */
    public static void start(Context context, int id, int projectId, int consultType) {
        Intent intent = new Intent(context, ConsultPayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("project_id", projectId);
        intent.putExtra("consult_type", consultType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConsultPayBinding.inflate(getLayoutInflater());
        // Selected before the view is shown so the visual default agrees with payType 2.
        binding.imagecheckzfb.setSelected(true);
        setContentView(binding.getRoot());
        // The third and fourth children of the root are passed to resizeContent here and again
        // after every configuration change.
        resizeContent(binding.getRoot().getChildAt(2), binding.getRoot().getChildAt(3));
        id = getIntent().getIntExtra("id", 0);
        majorId = getIntent().getIntExtra("project_id", 0);
        consultType = getIntent().getIntExtra("consult_type", 0);
        loadDate();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        initReceive();
        addMyKeyEvent();
    }

    /**
     * 监听微信支付结果
     */
    private void initReceive() {
        // Opens the success screen before closing this one, the same route that the Alipay and
        // points paths take.
        EventUtils.subscribe(this, "event_wechat_pay_success", new EventUtils.Callback<Object>() {

            @Override
            public void onEvent(Object o) {
                setResult(RESULT_OK);
                paySuccess();
                finish();
            }
        });
    }


    /**
     * Requests pricing for the current consultType, isPoint and majorId, and fills the four text
     * views. It also stores point and price. The order route later reads getRealityPrice from
     * orderInfo, not the stored price.
     */
    private void loadDate() {
        BaseNetwork.getInstance().getApi().getConsultPayInfo(consultType, isPoint, majorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ConsultPriceBean>() {
                    @Override
                    public void onSuccess(ConsultPriceBean consultPriceBean) {
                        // A null body leaves orderInfo and the views as they were.
                        if (consultPriceBean != null) {
                            orderInfo = consultPriceBean;
                            point = consultPriceBean.getPoint();
                            price = consultPriceBean.getPrice();
                            binding.tvAskMoney.setText("" + consultPriceBean.getPrice());
                            binding.tvMySocre.setText("可用" + consultPriceBean.getPoint() + "积分抵扣");
                            binding.tvMySocrePrice.setText("" + consultPriceBean.getDeductionPrice());
                            binding.tvRealpay1.setText("" + consultPriceBean.getRealityPrice());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * 积分支付
     *
     * @param orderNum
     */
    public void payScore(String orderNum, int payType) {
        // Used only by creatOrderScore, with payType 0. No SDK is involved, so any non-null
        // response is treated as a finished payment.
        BaseNetwork.getInstance().getApi().getPayOrder(orderNum, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PayOrder>() {
                    @Override
                    public void onSuccess(PayOrder data) {
                        if (data == null) {
                            return;
                        }
                        //积分支付完成
                        ToastUtil.showToast("积分支付成功！");
                        paySuccess();
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * 支付
     *
     * @param payWay
     */
    public void pay(int payWay) {
        // Uses the orderNo field that creatOrderNo has just set. The branch reads the payType
        // field, and the only caller passes that same field as payWay, so the two always agree.
        BaseNetwork.getInstance().getApi().getPayOrder(orderNo, payWay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PayOrder>() {
                    @Override
                    public void onSuccess(PayOrder data) {
                        if (data == null) {
                            return;
                        }
                        if (payType == 1) {
                            //微信
                            PayReq req = new PayReq();
                            req.appId = data.getAppid();
                            req.partnerId = data.getPartnerid();
                            req.prepayId = data.getPrepayid();
                            req.nonceStr = data.getNoncestr();
                            req.timeStamp = String.valueOf(data.getTimestamp());
                            req.packageValue = data.getPackageValue();
                            req.sign = data.getSign();
                            api.sendReq(req);
                        } else {
                            /**
                             * 支付宝
                             */
                            payByAli(data.getOrderInfo());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * 0元支付
     */
    public void payByCoin() {
        // Sends method 0 for an order whose backend price is zero. Success is taken from the
        // callback alone, without checking the body.
        BaseNetwork.getInstance().getApi().getPayOrder(orderNo, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PayOrder>() {
                    @Override
                    public void onSuccess(PayOrder data) {
                        //0元支付完成
                        ToastUtil.showToast("支付成功");
                        paySuccess();
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void paySuccess() {
        // Passes the consultation id, not the order number, to the success screen.
        ConsultSuccessActivity.start(getContext(), id);
    }

    /**
     * 支付宝支付
     */
    public void payByAli(final String orderInfo) {
        // payV2 blocks, so it runs on a new thread. The result map is posted to mHandler so it is
        // handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during field initialization on the main thread, so the no-argument Handler uses the
     * main looper and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is always the result map that payByAli posted with SDK_PAY_FLAG.
                    Map<String, String> resultObj = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(resultObj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    Log.e("resultInfo==", resultInfo);
                    Log.e("resultStatus==", resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ConsultPayActivity.this.getContext(), "支付成功",
                                Toast.LENGTH_SHORT).show();
                        paySuccess();
                        finish();
                        isShouldRfresh = true;
                    } else {
                        // 支付失败
                        Toast.makeText(ConsultPayActivity.this.getContext(), "支付失败",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 设置点击事件
     */
    public void addMyKeyEvent() {

        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

        // Updates both fields that feed the server, then reloads pricing so orderInfo's reality
        // price reflects the choice. For example, with point at 100, turning the switch on gives
        // userPoint 100 and isPoint 1.
        binding.sbCount.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                userPoint = point;
                isPoint = 1;
            } else {
                userPoint = 0;
                isPoint = 2;
            }
            loadDate();
        });

        binding.llFreeGet.setOnClickListener(view -> {
            if (orderInfo == null) {
                return;
            }
            // A positive price creates a normal order. Zero or less with points on goes to the
            // points route, and with points off it creates an order at 0. For example, a reality
            // price of 0 with isPoint 1 calls creatOrderScore(2, id, userPoint, 0.0), which sends
            // the price as "0.0".
            price = orderInfo.getRealityPrice();
            if (price > 0) {
                creatOrderNo(buyType, id, userPoint, price);
            } else {
                //增加积分抵扣购买判断，如积分为0或未使用积分，直接0元购买
                if (isPoint == 1) {
                    creatOrderScore(buyType, id, userPoint, price);
                } else {
                    creatOrderNo(buyType, id, userPoint, 0);
                }
            }
        });

        // ll1 selects Alipay (2) and ll2 selects WeChat (1). Only the icon state and payType
        // change; nothing is sent until llFreeGet is tapped.
        binding.ll1.setOnClickListener(view -> {
            binding.imagecheckzfb.setSelected(true);
            binding.imagecheckwx.setSelected(false);
            payType = 2;
        });

        binding.ll2.setOnClickListener(view -> {
            binding.imagecheckzfb.setSelected(false);
            binding.imagecheckwx.setSelected(true);
            payType = 1;
        });
    }

    public void creatOrderScore(int buyType, int id, int point, double price) {
        // The price is sent as its string form, so 12.5 becomes "12.5".
        BaseNetwork.getInstance().getApi().creatOrder(buyType, id, point, "" + price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CreatOrder>() {
                    @Override
                    public void onSuccess(CreatOrder creatOrder) {
                        if (creatOrder != null) {
                            Intent intent = new Intent();
                            intent.putExtra("orderNo", creatOrder.getTradeNo());
                            Log.e("orderNo==", creatOrder.getTradeNo());
                            String orderNum = creatOrder.getTradeNo();
                            // The trade number goes straight to payScore with method 0 and is not
                            // stored in orderNo.
                            payScore(orderNum, 0);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * 创建订单
     *
     * @param buyType
     * @param id
     * @param point
     * @param price
     */
    public void creatOrderNo(int buyType, int id, int point, double price) {
        // Same request as creatOrderScore, but the returned trade number is kept in orderNo for
        // pay and payByCoin, which read the field.
        BaseNetwork.getInstance().getApi().creatOrder(buyType, id, point, "" + price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CreatOrder>() {
                    @Override
                    public void onSuccess(CreatOrder creatOrder) {
                        if (creatOrder != null) {
                            Log.e("orderNo==", creatOrder.getTradeNo());
                            orderNo = creatOrder.getTradeNo();
                            // Decides again on the price the backend returned, so an order the
                            // server prices at 0 is settled through payByCoin.
                            if (creatOrder.getPrice() > 0) {
                                pay(payType);
                            } else {
                                payByCoin();
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the same resize after a configuration change, using the same two children as
        // onCreate.
        resizeContent(binding.getRoot().getChildAt(2), binding.getRoot().getChildAt(3));
    }
}
