/*
 * Shows one coupon passed in through the launching Intent and offers the actions it allows.
 * onCreate reads the coupon and inflates the layout, then wires the view model, the click
 * listeners and the initial data, in that order. The action button's label and its behaviour both
 * follow the coupon status. Statuses 0 and 3 open the coupon's goods list, 1 and 2 do nothing, and
 * any other status asks GetCouponViewModel to claim the coupon. Sharing fetches a link from the
 * purchase API and hands it to ShareUtils, and gifting collects a phone number in a reused dialog
 * before posting it to the API.
 */
package com.quavonex.purchase.ui.coupon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.share.ShareUtils;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.quavonex.common.util.statusbar.StatusBarUtil;
import com.quavonex.purchase.BaseActivity;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.ActivityCouponDetailBinding;
import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.network.ShareLink;
import com.quavonex.purchase.ui.cart.CouponItem;
import com.quavonex.purchase.ui.coupon.goods.CouponGoodsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class CouponDetailActivity extends BaseActivity {

    private ActivityCouponDetailBinding binding;
    private CouponItem mCoupon;
    private GetCouponViewModel getCouponViewModel;

    /**
     * Puts the coupon in the Intent as a Serializable extra under the "coupon" key, and onCreate
     * reads it back with the same key, so both sides must change together.
     */
    public static void start(Context context, CouponItem couponItem) {
        Intent starter = new Intent(context, CouponDetailActivity.class);
        starter.putExtra("coupon", couponItem);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view setup, because showData, action, sharing and gifting all read
        // mCoupon.
        mCoupon = (CouponItem) getIntent().getSerializableExtra("coupon");
        binding = ActivityCouponDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Also called from onConfigurationChanged, so the content is resized after a rotation as
        // well as at start.
        resizeContent(binding.contentLayout);
        StatusBarUtil.setColor(this, Color.parseColor("#FF00C7A1"), 0);
        // Bound before the listeners are set, so a claim click from action() always has
        // getCouponViewModel available.
        bindViewModel();
        setListener();
        showData();
    }

    private void bindViewModel() {
        getCouponViewModel = new ViewModelProvider(this).get(GetCouponViewModel.class);
        // Null results are ignored, and only a result whose first element is true changes the UI.
        // It then disables the button so the coupon can't be claimed twice on this screen, and
        // posts the named event through EventUtils.
        getCouponViewModel.getResult().observe(this, result -> {
            if (result == null) {
                return;
            }

            if (result.first) {
                ToastUtil.showShort("领取成功");
                binding.btnAction.setEnabled(false);
                binding.btnAction.setText("领取成功");
                EventUtils.postEvent("event_new_coupon_gotten");
            }
        });

        // Each message the view model emits is shown as a short toast.
        getCouponViewModel.getMessage().observe(this, msg -> {
            ToastUtil.showShort(msg);
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.btnAction.setOnClickListener(view -> action());
        binding.tvShare.setOnClickListener(view -> {
            // Loading is shown here, and getShareLink hides it again in both onSuccess and onFail.
            showLoading();
            getShareLink();
        });
        binding.tvPresent.setOnClickListener(v -> {
            showPresentDialog();
        });
    }

    private void showData() {
        binding.tvName.setText(mCoupon.getName());
        // Discount coupons show the discount block and hide the plain amount, and other coupons do
        // the reverse, so exactly one of the two is visible; both format getAmount() the same way.
        if (mCoupon.isDiscount()) {
            //折扣券
            binding.discountLayout.setVisibility(View.VISIBLE);
            binding.tvAmount.setVisibility(View.GONE);
            binding.tvDiscount.setText(StringUtil.formatPrice( "%s", mCoupon.getAmount()));
        } else {
            //抵用券
            binding.discountLayout.setVisibility(View.GONE);
            binding.tvAmount.setVisibility(View.VISIBLE);
            binding.tvAmount.setText(StringUtil.formatPrice( "%s", mCoupon.getAmount()));
        }
        binding.tvTerms.setText(mCoupon.getTerms());
        // The period line and the usage-time line both show getValidityPeriod(), each behind its
        // own label.
        binding.tvPeriod.setText(String.format(Locale.CHINA, "有效期：%s", mCoupon.getValidityPeriod()));
        binding.tvDate.setText(String.format(Locale.CHINA, "使用时间：%s", mCoupon.getValidityPeriod()));
        binding.tvDescription.setText(mCoupon.getRule());
        // The label comes from getStatusStr, but the enabled state comes separately from
        // isEnable(), so the two can disagree.
        binding.btnAction.setText(getStatusStr(mCoupon.getStatus()));
        binding.btnAction.setEnabled(mCoupon.isEnable());
        // The gift entry and its divider are shown or hidden together, based on canShare().
        binding.tvPresent.setVisibility(mCoupon.canShare() ? View.VISIBLE : View.GONE);
        binding.divider.setVisibility(mCoupon.canShare() ? View.VISIBLE : View.GONE);
    }

    /**
     * Must stay in step with getStatusStr. Status 0 or 3 opens CouponGoodsActivity with the coupon
     * id, and 1 or 2 does nothing. Any other value, e.g. 5, claims the coupon through the view
     * model, whose result observer then updates the button.
     */
    private void action() {
        switch (mCoupon.getStatus()) {
            case 0:
            case 3:
                CouponGoodsActivity.start(getContext(), mCoupon.getCouponId());
                break;
            case 1:
            case 2:
                break;
            default:
                getCouponViewModel.getCoupon(mCoupon.getCouponId());
        }
    }

    private void getShareLink() {
        // Runs the request on the io scheduler and delivers the result on the main thread, where
        // the toast, sheet and loading calls must run.
        Network.getInstance().getPurchaseApi().getCouponShareLink(mCoupon.getCouponId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ShareLink>() {
                    @Override
                    public void onSuccess(ShareLink result) {
                        // A null result shows a failure toast in place of the share sheet. The
                        // sheet's click handler passes the link's title, content, URL and image
                        // URL to ShareUtils.share.
                        if (result != null)
                            ShareUtils.getInstance().showBottomSheet(getContext(),
                                    view -> ShareUtils.getInstance().share(getActivity(), view, result.getTitle(), result.getContent(), result.getLink(), result.getImageUrl()));
                        else
                            ToastUtil.showShort("获取分享链接失败");
                        // Runs after either branch, so the indicator started by the share click is
                        // cleared.
                        hideLoading();
                    }

                    @Override
                    public void onFail(String error) {
                        ToastUtil.showShort(error);
                        hideLoading();
                    }
                });
    }

    /**
     * Created on the first gift click and reused afterwards, so the same input view, with whatever
     * text it holds, comes back each time.
     */
    private AlertDialog presentDialog;

    private void showPresentDialog() {
        if (presentDialog == null) {
            createPresentDialog();
        }
        presentDialog.show();
    }

    private void createPresentDialog() {
        presentDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.custom_dialog_present_coupon, null);
        EditText input = view.findViewById(R.id.input);
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            // Invalid input keeps the dialog open and shows a toast; only a number accepted by
            // Utils.isMobile is sent, and then the dialog is dismissed.
            if (!Utils.isMobile(input.getText())) {
                ToastUtil.showShort("请输入正确手机号");
                return;
            }
            presentCoupon(input.getText().toString());
            presentDialog.dismiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            presentDialog.dismiss();
        });
        presentDialog.setView(view);
    }

    private void presentCoupon(String phone) {
        // Sends getId() rather than the getCouponId() used by the claim and share calls, along
        // with the validated phone. Either outcome is shown as a custom toast with a success or
        // failure icon.
        Network.getInstance().getPurchaseApi().presentCoupon(mCoupon.getId(), phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        showCustomToast("赠送成功", R.drawable.ic_toast_success);
                    }

                    @Override
                    public void onFail(String error) {
                        showCustomToast(error, R.drawable.ic_toast_fail);
                    }
                });
    }

    private void showCustomToast(String msg, int resId) {
        // Inflates the custom toast view and places the icon at the left of the message text.
        View view = View.inflate(this, R.layout.custom_toast_present_coupon_fail, null);
        TextView message = view.findViewById(R.id.tv_message);
        message.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resId), null, null, null);
        message.setText(msg);
        // The gravity is set on the shared default maker, so it must be reset after showing or
        // later toasts from that maker would also be centred.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.getDefaultMaker().show(view);
        // -1 restores the default toast position
        ToastUtils.getDefaultMaker().setGravity(-1, -1, -1);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeContent(binding.contentLayout);
    }

    /**
     * Maps a status to its button label. 0 and 3 share one label, 1 and 2 each have their own, and
     * any other value falls to the claim label, matching the branches in action().
     */
    private String getStatusStr(int statusId) {
        switch (statusId) {
            case 0:
            case 3:
                return "立即使用";
            case 1:
                return "已使用";
            case 2:
                return "已过期";
            default:
                return "立即领取";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to ShareUtils after the superclass has handled it.
        ShareUtils.onActivityResult(requestCode, resultCode, data);
    }
}
