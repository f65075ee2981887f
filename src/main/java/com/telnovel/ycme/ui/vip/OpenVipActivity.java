/*
 * Shows the user's membership card and the list of member benefits. onCreate() wires the adapter
 * to the shared list, sets the click listeners, then calls loadData(). loadData() fetches the VIP
 * info for the app's project on an IO thread and fills the views on the main thread. Benefits
 * reach the screen by refilling the same list object the adapter holds.
 */
package com.telnovel.ycme.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.telnovel.ycme.databinding.ActivityOpenVipBinding;
import com.telnovel.ycme.network.Network;
import com.bumptech.glide.Glide;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.glide.GlideManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OpenVipActivity extends BaseActivity {

    private ActivityOpenVipBinding binding;
    /**
     * Built over the field list, so it sees whatever loadData() copies into that list.
     */
    private VipBenefitsAdapter adapter;
    // 会员权益内容列表
    private List<VipInfoBean.VipBenefitsBean> list = new ArrayList<>();


    public static void start(Context context) {
        Intent starter = new Intent(context, OpenVipActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter must exist before loadData(), because the success callback calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        setListener();
        loadData();
    }

    private void initRecyclerView() {
        adapter = new VipBenefitsAdapter(list);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // The open button leads to PayVipActivity, where the plan is chosen and paid for.
        throttleFirstClick(binding.btnOpenVip, () -> PayVipActivity.start(getContext()));
    }

    @Override
    protected void loadData() {
        Network.getInstance().getAppApi().getVipInfo(App.getInstance().getProjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<VipInfoBean>() {
                    @Override
                    public void onSuccess(VipInfoBean data) {
                        if (data != null) {
                            binding.tvName.setText(data.name);
                            // An isVip of 1 marks a member: the tag image is loaded, the
                            // description is hidden and the avatar border takes the member colour.
                            // Any other value leaves the layout defaults.
                            if (data.isVip == 1) {
                                Glide.with(OpenVipActivity.this).load(data.vipTag).into(binding.ivVipTag);
                                binding.tvVipDescription.setVisibility(View.GONE);
                                // vipColor must be a string Color.parseColor accepts, such as
                                // "#RRGGBB"; otherwise it throws IllegalArgumentException.
                                binding.ivAvatar.setBorderColor(Color.parseColor(data.vipColor));
                            }
                            GlideManager.showAvatar(getContext(), data.url, binding.ivAvatar);
                            // The list is cleared and refilled in place rather than replaced,
                            // because the adapter keeps a reference to this exact List. data.list
                            // must be non-null, since addAll throws on null.
                            list.clear();
                            list.addAll(data.list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Failures are ignored, and the screen keeps whatever it last showed.
                    @Override
                    public void onFail(String msg) {

                    }
                });
    }
}
