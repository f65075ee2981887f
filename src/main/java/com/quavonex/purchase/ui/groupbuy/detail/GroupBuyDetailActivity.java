/*
 * Shows one group buy: its goods, its state, a countdown and the member avatars. It routes the
 * single action button to share, join or start again, depending on that state. onCreate reads the
 * order and group ids, sets up the adapters, view model and listeners, then shows loading and asks
 * the view model to fetch. Each posted GroupBuyDetail is stored in detail and drawn by showData.
 * The three member lists are owned by this activity and held by the adapters, so they are refilled
 * in place and the adapters notified, never replaced. A successful return from the join screen
 * triggers a reload.
 */
package com.quavonex.purchase.ui.groupbuy.detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.quavonex.common.share.ShareUtils;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.BaseActivity;
import com.quavonex.purchase.databinding.ActivityGroupBuyDetailBinding;
import com.quavonex.purchase.ui.groupbuy.GroupBuyMember;
import com.quavonex.purchase.ui.groupbuy.init.InitiateGroupBuyActivity;
import com.quavonex.purchase.ui.groupbuy.join.JoinGroupBuyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GroupBuyDetailActivity extends BaseActivity {

    /**
     * Request code for the join screen; onActivityResult reloads only for this code.
     */
    private static final int REQUEST_CODE_JOIN_GROUP = 0x223;

    private ActivityGroupBuyDetailBinding binding;
    private GroupBuyDetailViewModel viewModel;

    /**
     * The ids go in as boxed Integers; onCreate reads them back with a default of 0 and treats
     * anything not positive as absent.
     */
    public static void start(Context context, Integer orderId, Integer groupId) {
        Intent starter = new Intent(context, GroupBuyDetailActivity.class);
        starter.putExtra("order_id", orderId);
        starter.putExtra("group_id", groupId);
        context.startActivity(starter);
    }

    /**
     * Null when not given; both are passed unchanged to the view model's loadData.
     */
    private Integer orderId, groupId;
    private GroupBuyDetail detail;
    private GroupBuyRemainAdapter remainAdapter;
    private GroupBuyMemberAdapter memberAdapter;

    /**
     * Kept so the countdown tick listener rewrites the day label only when the day count changes.
     */
    private int day;   //倒计时天数

    /**
     * Every member from the latest detail, shown by memberAdapter.
     */
    private List<GroupBuyMember> list = new ArrayList<>();
    /**
     * One slot per place in the group: members first, then empty GroupBuyMember placeholders up to
     * the group scale.
     */
    private List<GroupBuyMember> temp = new ArrayList<>();
    /**
     * Slots shown by remainAdapter: the first 10 of temp when collapsed, all of temp when
     * expanded.
     */
    private List<GroupBuyMember> avatarList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra returns 0, so 0 and negative ids both leave the field null.
        int oId = getIntent().getIntExtra("order_id", 0);
        if (oId > 0) {
            orderId = oId;
        }
        int gId = getIntent().getIntExtra("group_id", 0);
        if (gId > 0) {
            groupId = gId;
        }
        binding = ActivityGroupBuyDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Sizes the root's second child; onConfigurationChanged repeats this so the layout follows
        // configuration changes.
        resizeContent(binding.getRoot().getChildAt(1));

        initRecyclerView();
        bindViewModel();
        setListener();

        // Loading is shown before the request; the data observer hides it on success and on
        // failure.
        showLoading();
        loadData();
    }

    private void initRecyclerView() {
        remainAdapter = new GroupBuyRemainAdapter(avatarList);
        binding.remainRecyclerView.setAdapter(remainAdapter);
        memberAdapter = new GroupBuyMemberAdapter(list);
        binding.memberRecyclerView.setAdapter(memberAdapter);
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(GroupBuyDetailViewModel.class);
        // On failure the view model posts null, so showData returns early, but hideLoading still
        // runs and clears the spinner.
        viewModel.getData().observe(this, detail -> {
            this.detail = detail;
            showData();
            hideLoading();
        });
        // A null link means the request failed; the error reaches the user through the message
        // observer, and loading is hidden in both cases.
        viewModel.getShareLink().observe(this, link -> {
            if (link != null) {
                ShareUtils.getInstance().showBottomSheet(getContext(), v -> ShareUtils.getInstance().share(
                        getActivity(),
                        v,
                        "快来和我一起拼团吧",
                        "",
                        link,
                        ""
                ));
            }
            hideLoading();
        });
        viewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // While grouping, a member who has joined shares the link and anyone else opens the join
        // screen with REQUEST_CODE_JOIN_GROUP. A failed group starts a new one. After a success
        // the button is hidden, so no branch is needed.
        binding.btnAction.setOnClickListener(v -> {
            if (detail == null) {
                return;
            }
            if (detail.isGrouping()) {
                if (detail.hasJoined()) {
                    //分享
                    showLoading();
                    viewModel.loadShareLink(detail.getGroupId());
                } else {
                    //加入
                    JoinGroupBuyActivity.start(getActivity(), detail.getGoodsId(), detail.getGroupScale(), detail.getGroupId(), detail.getUsePointsTag(), REQUEST_CODE_JOIN_GROUP);
                }
            }
            if (detail.isGroupFail()) {
                //再次开团
                InitiateGroupBuyActivity.start(getActivity(), detail.getGoodsId(), detail.getGroupScale(), detail.getUsePointsTag(), 0x7B);
            }
        });
        binding.btnCheckCourse.setOnClickListener(v -> {
            if (detail == null) {
                return;
            }
            // Goods types 1, 2 and 3 open different course screens; any other type does nothing.
            switch (detail.getGoodsType()) {
                case 1:
                    ActivityJumpUtil.jumpToVodCourse(detail.getGoodsId());
                    break;
                case 2:
                    ActivityJumpUtil.jumpToLiveCourse(detail.getGoodsId());
                    break;
                case 3:
                    ActivityJumpUtil.jumpToCoursePack(detail.getGoodsId(), detail.getGoodsName());
                    break;
            }
        });
        // Expanding appends temp from index 10 onward to the 10 slots already shown; collapsing
        // rebuilds the first 10. Example: scale 15 with 12 members gives 15 slots expanded and 10
        // collapsed.
        binding.tvExpand.setOnClickListener(v -> {
            binding.tvExpand.setSelected(!binding.tvExpand.isSelected());
            if (binding.tvExpand.isSelected()) {
                avatarList.addAll(temp.subList(10, temp.size()));
            } else {
                avatarList.clear();
                avatarList.addAll(temp.subList(0, 10));
            }
            remainAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void loadData() {
        viewModel.loadData(orderId, groupId);
    }

    private void showData() {
        if (detail == null) {
            return;
        }
        GlideManager.showCourseCover(this, detail.getGoodsCover(), binding.ivCover);
        binding.tvTitle.setText(detail.getGoodsName());
        binding.tvPrice.setText(StringUtil.formatPrice("%s", detail.getGoodsPrice()));
        binding.tvGroupScale.setText(String.format(Locale.CHINA, "%d人团", detail.getGroupScale()));
        binding.tvRemainCount.setText(String.format(Locale.CHINA, "%d人", detail.getRemainCount()));
        // Default label for someone who has not joined. A joined user gets an invite label, and
        // the group leader, matched against the stored "ID", gets a different one. The failed
        // branch below can replace any of these.
        binding.btnAction.setText("一键参团");
        if (detail.hasJoined()) {
            binding.btnAction.setText("已参团，邀请好友参团");

            if (TextUtils.equals(detail.getGroupLeader(), SPUtils.getString("ID", ""))) {
                binding.btnAction.setText("邀请好友参与拼团");
            }
        }
        // The state checks run in order, and the failed block runs last, so its label and
        // visibility win if more than one state were set.
        if (this.detail.isGrouping()) {
            binding.tvGroupSuccess.setVisibility(View.GONE);
            binding.tvGroupFail.setVisibility(View.GONE);
            binding.countDownLayout.setVisibility(View.VISIBLE);
            // The end time string is turned into epoch millis for startCountDown.
            startCountDown(TimeUtils.string2Millis(detail.getEndTime()));
            binding.btnAction.setVisibility(View.VISIBLE);
            binding.btnCheckCourse.setVisibility(View.GONE);
        }
        if (this.detail.isGroupSuccess()) {
            binding.tvGroupSuccess.setVisibility(View.VISIBLE);
            binding.tvGroupFail.setVisibility(View.GONE);
            binding.countDownLayout.setVisibility(View.GONE);
            binding.btnCheckCourse.setVisibility(View.VISIBLE);
            binding.btnAction.setVisibility(View.GONE);
        }
        if (this.detail.isGroupFail()) {
            binding.tvGroupSuccess.setVisibility(View.GONE);
            binding.tvGroupFail.setVisibility(View.VISIBLE);
            binding.countDownLayout.setVisibility(View.GONE);
            binding.btnAction.setVisibility(View.VISIBLE);
            binding.btnAction.setText("重新开团");
            binding.btnCheckCourse.setVisibility(View.VISIBLE);
        }
        list.clear();
        list.addAll(detail.getMemberList());
        // For groups of up to 5, a grid with one column per place keeps all avatars in a single
        // row. Larger groups keep the layout manager they already had.
        if (detail.getGroupScale() <= 5) {
            GridLayoutManager layout = new GridLayoutManager(getContext(), detail.getGroupScale());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            binding.remainRecyclerView.setLayoutManager(layout);
        }

        temp.clear();
        // Pads to the group scale. Example: scale 5 with 3 members gives 3 members plus 2 empty
        // placeholders for the open places.
        for (int i = 0; i < detail.getGroupScale(); i++) {
            if (i < detail.getMemberList().size()) {
                temp.add(detail.getMemberList().get(i));
            } else {
                temp.add(new GroupBuyMember());
            }
        }
        avatarList.clear();
        // With more than 10 members, only the first 10 slots show and the expand toggle appears;
        // otherwise every slot shows and the toggle is hidden.
        if (detail.getMemberList().size() > 10) {
            binding.tvExpand.setVisibility(View.VISIBLE);
            avatarList.addAll(temp.subList(0, 10));
        } else {
            binding.tvExpand.setVisibility(View.GONE);
            avatarList.addAll(temp);
        }
        remainAdapter.notifyDataSetChanged();
        memberAdapter.notifyDataSetChanged();
    }

    /**
     * 开始倒计时
     */
    private void startCountDown(long endTime) {
        // If the end time has already passed, no countdown starts and the day label is left
        // unchanged.
        if (endTime < System.currentTimeMillis()) {
            return;
        }
        //间隔(剩余时间)
        long between = endTime - System.currentTimeMillis();
        //设置过期时间
        binding.countDownView.start(between);
        // Whole days remaining. Example: 90,000,000 ms divided by 86,400,000 gives 1 day.
        day = (int) (between / (24 * 1000 * 3600));
        binding.tvCountDownDay.setText(String.format(Locale.CHINA, "%d天", day));
        // Every 1000 ms, the view's own day count is compared with the stored one, and the label
        // changes only when they differ.
        binding.countDownView.setOnCountdownIntervalListener(1000, (cv, remainTime) -> {
            if (day != cv.getDay()) {
                day = cv.getDay();
                binding.tvCountDownDay.setText(String.format(Locale.CHINA, "%d天", day));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to ShareUtils first so it can handle its share callbacks.
        ShareUtils.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_JOIN_GROUP:
                    loadData();
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeContent(binding.getRoot().getChildAt(1));
    }
}
