/*
 * Lets the user pick a VIP plan, toggle points deduction, see server-computed prices and pay.
 * loadData() fetches the first prices. After that, a plan click or the deduction switch calls
 * updateData(), which fetches again for the selected plan and type. Each response replaces bean,
 * and showData() then redraws it. The pay button creates an order from bean. A positive price goes
 * to PaymentActivity under request code 0x123, and RESULT_OK for that code closes this screen. A
 * zero price is settled through pay(), which closes the screen itself.
 */
package com.telnovel.ycme.ui.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.ActivityPayVipBinding;
import com.telnovel.ycme.network.Network;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.pay.PayOrder;
import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.common.ui.pay.consult.CreatOrder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PayVipActivity extends BaseActivity {

    private ActivityPayVipBinding binding;
    private VipTypeAdapter adapter;
    /**
     * Latest server response. It stays null until the first successful load, and while null the
     * pay button does nothing.
     */
    private VipItemBean bean;
    /**
     * Index of the chosen plan in both list and bean.list. showData() reapplies it to every new
     * response.
     */
    private int selectedIndex = 0;
    // 1积分抵扣 2不抵扣
    private int type = 1;
    // 会员类型列表
    private List<VipItemBean.VipTypeBean> list = new ArrayList<>();
    private BottomSheetDialog sheet;

    public static void start(Context context) {
        Intent starter = new Intent(context, PayVipActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initRecyclerView();
        setListener();
        loadData();
    }

    private void initRecyclerView() {
        adapter = new VipTypeAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        // A click on the plan already selected is ignored, so no request is made. Otherwise every
        // flag is cleared, the clicked one is set and prices are fetched for that plan.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            VipItemBean.VipTypeBean item = list.get(position);
            if (item.isSelected) return;
            selectedIndex = position;
            for (VipItemBean.VipTypeBean doubleChooseBean : list) {
                doubleChooseBean.isSelected = false;
            }
            item.isSelected = true;
            adapter.notifyDataSetChanged();
            updateData();
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Toggling changes type and fetches again, because the deducted and final prices come from
        // the server for that type.
        binding.sbDeduction.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) type = 1;
            else type = 2;
            updateData();
        });
        binding.btnPay.setOnClickListener(v -> {
            // Pays the finalPrice from the most recent response, so the amount matches what
            // tvFinalPrice shows.
            if (bean != null) createOrderNo(bean.finalPrice);
        });
    }

    private void createOrderNo(double money) {
        // Points are sent only when the switch is on. The double integralCount is truncated, so
        // 150.0 becomes 150; with the switch off, 0 is sent.
        int point = 0;
        if (binding.sbDeduction.isChecked()) {
            point = (int) bean.integralCount;
        }
        // The amount goes as text by concatenation; for example, 19.9 is sent as "19.9".
        Network.getInstance().getApi()
                .creatOrder(5, bean.id, point, money + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CreatOrder>() {
                    @Override
                    public void onSuccess(CreatOrder creatOrder) {
                        // 0x123 is the request code onActivityResult() checks to close this screen
                        // after a successful payment.
                        if (creatOrder.getPrice() > 0) {
                            //价格大于0，正常支付
                            PaymentActivity.start(getActivity(), creatOrder.getTradeNo(), creatOrder.getPrice(), 0x123);
                        } else {
                            //使用积分全抵
                            pay(creatOrder.getTradeNo());
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    /**
     * Settles an order that needs no external payment by requesting its pay record. On success the
     * screen closes and a purchase-success toast is shown.
     */
    private void pay(String orderNo) {
        Network.getInstance().getApi().getPayOrder(orderNo, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PayOrder>() {
                    @Override
                    public void onSuccess(PayOrder data) {
                        finish();
                        ToastUtil.showToast("购买成功");
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }


    /**
     * Requires bean to be non-null and selectedIndex to be within bean.list. The selected flag is
     * set on bean's item before the copy, so the adapter draws that plan as checked.
     */
    private void showData() {
        bean.list.get(selectedIndex).isSelected = true;
        binding.tvItemPrice.setText(StringUtil.formatPrice("%s", bean.price));
        // The counts are joined as strings, so a double integralCount of 150.0 shows as "150.0".
        // The resource text is parsed as HTML so its markup renders.
        binding.tvDeduction.setText(Html.fromHtml(getResources().getString(R.string.integral_deduction, bean.integralCount + "", bean.deductionPrice + "")));
        binding.tvFinalPrice.setText(StringUtil.formatPrice("%s", bean.finalPrice));
        // Refilled in place because the adapter holds this same List.
        list.clear();
        list.addAll(bean.list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        // Plan id 0 is sent because no plan has been chosen yet. Later requests go through
        // updateData() with the selected plan's id.
        Network.getInstance().getAppApi().getVipAccount(0, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<VipItemBean>() {
                    @Override
                    public void onSuccess(VipItemBean data) {
                        if (data != null) {
                            bean = data;
                            showData();

                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });

    }

    /**
     * This reads bean.list, so until a load has set bean it runs the first load instead.
     */
    private void updateData() {
        if (bean == null) {
            loadData();
            return;
        }
        // Uses the selected plan's id together with the current deduction type; the response is
        // handled the same way as in loadData().
        Network.getInstance().getAppApi().getVipAccount(bean.list.get(selectedIndex).id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<VipItemBean>() {
                    @Override
                    public void onSuccess(VipItemBean data) {
                        if (data != null) {
                            bean = data;
                            showData();

                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the payment screen closes this one; a cancelled payment leaves the
        // plan screen open for another try.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0x123:
                    finish();
                    break;
            }
        }
    }
}
