/*
 * Shows the profile screen: user name and avatar, unread message badge, last-studied course, and
 * shortcuts to other screens. loadData asks MineViewModel for the profile data and fetches the app
 * config separately. The profile result comes back through LiveData into showData, while the
 * config result shows or hides the gift entry directly. Data reloads on the first resume, on
 * pull-to-refresh and on two bus events. On tablets the course card is resized for the
 * orientation.
 */
package com.telnovel.ycme.ui.person;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnovel.ycme.databinding.MineFragmentBinding;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.telnovel.ycme.ui.course.all.MyCourseActivity;
import com.telnovel.ycme.ui.person.collection.CollectionActivity;
import com.telnovel.ycme.ui.person.information.InformationActivity;
import com.telnovel.ycme.ui.person.myclass.MyClassActivity;
import com.telnovel.ycme.ui.person.records.StudyRecordsActivity;
import com.telnovel.ycme.ui.person.setting.SettingsActivity;
import com.telnovel.ycme.ui.person.setting.feedback.FeedbackActivity;
import com.telnovel.ycme.ui.study.messagecenter.MessageCenterActivity;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.app.App;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.AppConfig;
import com.quavonex.common.ui.download.DownloadManagerActivity;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.common.util.log.LogcatHelper;
import com.quavonex.statistics.ui.StudyStatisticsActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineFragment extends BaseFragment {

    private MineViewModel mViewModel;
    private MineFragmentBinding binding;

    /**
     * Limits the automatic load to the first onResume; later resumes keep the shown data until a
     * refresh or an event.
     */
    private boolean isFirstTime = true;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MineFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstTime) {
            loadData();
            isFirstTime = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        setListener();
        initRxBus();
        // Pull-to-refresh reuses loadData; the spinner stops when the view model emits, including
        // the null it posts on failure.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        // Applies the tablet width once at creation; onConfigurationChanged applies it again on
        // rotation.
        if (Utils.isPad(requireContext())) setLayoutParams(getResources().getConfiguration());
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        // The observers are tied to the view lifecycle, so no update reaches the binding after the
        // view is destroyed.
        mViewModel.data.observe(getViewLifecycleOwner(), data -> {
            binding.refreshLayout.finishRefresh();
            showData(data);
        });
        // Failure messages from the view model appear as short toasts.
        mViewModel.message.observe(getViewLifecycleOwner(), ToastUtils::showShort);
    }

    private void setListener() {
        // Every shortcut goes through throttleFirstClick from the base class; some screens are
        // opened by route path through ARouter, others by their own start methods.
        throttleFirstClick(binding.profileLayout, () -> InformationActivity.Companion.start(requireContext()));
        throttleFirstClick(binding.myPointLayout, () -> ARouter.getInstance().build("/account/points").navigation());
        throttleFirstClick(binding.tvOrder, () -> ARouter.getInstance().build("/purchase/orderList").navigation());
        throttleFirstClick(binding.tvShoppingCart, () -> ARouter.getInstance().build("/purchase/shoppingCart").navigation());
        throttleFirstClick(binding.tvCoupon, () -> ARouter.getInstance().build("/purchase/myCoupon").navigation());
        throttleFirstClick(binding.tvMessageCenter, () -> MessageCenterActivity.start(getContext()));
        throttleFirstClick(binding.tvManageDownload, () -> DownloadManagerActivity.start(getContext()));
        throttleFirstClick(binding.tvMyPromotion, ActivityJumpUtil::jumpToPromotion);
        throttleFirstClick(binding.tvMyCourse, () -> MyCourseActivity.start(getContext()));
        throttleFirstClick(binding.tvCollected, () -> CollectionActivity.start(getContext()));
        throttleFirstClick(binding.tvStudyRecords, () -> StudyRecordsActivity.start(requireContext()));
        throttleFirstClick(binding.tvMyClass, () -> MyClassActivity.start(requireContext()));
        throttleFirstClick(binding.tvFeedback, () -> startActivity(new Intent(getActivity(), FeedbackActivity.class)));
        throttleFirstClick(binding.tvSettings, o -> SettingsActivity.Companion.start(requireContext()));
        throttleFirstClick(binding.tvMyGift, o -> ActivityJumpUtil.jumpToGiftList(requireContext()));
        throttleFirstClick(binding.tvStudyStatistics, o -> StudyStatisticsActivity.Companion.start(requireContext()));
    }

    private void initRxBus() {
        // Both events trigger a full reload, so the name, avatar and course match the new login
        // state or the changed data.
        EventUtils.subscribe(this, "event_logout_success", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object object) {
                loadData();
            }
        });
        EventUtils.subscribe(this, "event_update_mine_data", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // The two requests run independently; a config failure does not affect the profile data.
        mViewModel.loadData();
        loadConfig();
    }

    private void showData(MineData data) {
        // A null result, which the view model posts on failure, leaves all views as they were.
        if (data == null) return;
        if (data.showPromotion()) {
            binding.tvMyPromotion.setVisibility(View.VISIBLE);
        } else {
            binding.tvMyPromotion.setVisibility(View.GONE);
        }

        // MineData has already capped the count at 99, so the badge shows at most two digits.
        if (data.getUnreadCount() <= 0) {
            binding.tvUnreadMessageCount.setVisibility(View.GONE);
        } else {
            binding.tvUnreadMessageCount.setVisibility(View.VISIBLE);
            binding.tvUnreadMessageCount.setText(String.format(Locale.CHINA, "%d", data.getUnreadCount()));
        }

        // A null name shows the not-logged-in label and leaves the app-wide nickname unchanged.
        if (data.getName() == null) {
            binding.tvNickname.setText("暂未登录");
        } else {
            // Mask the middle digits when the name is a mobile number
            binding.tvNickname.setText(RegexUtils.isMobileExact(data.getName()) ? data.getName().substring(0, 3) + "****" + data.getName().substring(7, 11) : data.getName());
            // The unmasked name is stored app-wide. A mobile number such as 13800001234 is
            // displayed as 138****1234, and the exact-match check keeps substring(7, 11) in range.
            App.getInstance().setNickName(data.getName());
        }
        if (data.getAvatar() != null) {
            // The app-wide avatar is updated only when the new value differs from the one it
            // holds.
            if (!data.getAvatar().equals(App.getInstance().getUserAvatar().getValue())) {
                App.getInstance().setUserAvatar(data.getAvatar());
            }
        }
        // An empty avatar, which MineData returns when none is set, falls back to the default
        // avatar from the app config.
        GlideManager.showAvatar(getContext(), TextUtils.isEmpty(data.getAvatar()) ? App.getInstance().getAppConfigBean().getDefaultAvatar() : data.getAvatar(), binding.ivAvatar);
        if (data.getMyCourse() != null) {
            binding.myCourseLayout.setVisibility(View.VISIBLE);
            GlideManager.showCourseCover(getContext(), data.getCourseCover(), binding.ivCover);
            binding.tvCourseTitle.setText(data.getCourseTitle());
            binding.tvCourseProgress.setText(String.format("上次学习到 %s", data.getCourseProgress()));
            // The handler is registered again on every update, so it always uses the latest data.
            // Pack is checked before live: type 2 with playType 0 opens as a pack, and only type 1
            // with playType 1 opens as on-demand.
            throttleFirstClick(binding.myCourseLayout, () -> {
                if (data.isCoursePack()) {
                    ActivityJumpUtil.jumpToCoursePack(getContext(), data.getMyCourseId(), data.getCourseTitle());
                } else if (data.isLiveCourse()) {
                    ActivityJumpUtil.jumpToLiveCourse(getContext(), data.getMyCourseId());
                } else {
                    ActivityJumpUtil.jumpToVodCourse(getContext(), data.getMyCourseId());
                }
            });
        } else {
            binding.myCourseLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the fetched config app-wide before reading showGift, which decides whether the gift
     * entry is visible; a failure leaves the entry as it was.
     */
    private void loadConfig() {
        Network.getInstance().getCommonApi().getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<AppConfig>() {
                    @Override
                    public void onSuccess(@Nullable AppConfig appConfigBean) {
                        App.getInstance().setAppConfig(appConfigBean);
                        if (App.getInstance().showGift()) {
                            binding.tvMyGift.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvMyGift.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Utils.isPad(requireContext())) {
            setLayoutParams(newConfig);
        }
    }

    private void setLayoutParams(Configuration configuration) {
        ViewGroup.LayoutParams layoutParams = binding.myCourseLayout.getLayoutParams();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the card is half the screen width, so a 2000 px screen gives 1000 px;
            // in portrait it fills the parent.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.5);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        binding.myCourseLayout.setLayoutParams(layoutParams);
    }

    private void uploadLogcat() {
        // Takes only the first file in the log directory per call, and returns without doing
        // anything when the path is empty or the directory holds no files.
        if (TextUtils.isEmpty(LogcatHelper.PATH_LOGCAT)) return;
        List<File> list = FileUtils.listFilesInDir(LogcatHelper.PATH_LOGCAT);
        if (list == null || list.isEmpty()) return;
        Observable.just(list.get(0)).subscribeOn(Schedulers.io()).flatMap(file -> {
            String phone = SPUtils.getString("ID", "");
            // Records the upload as a caught exception in Bugly, tagged with the value saved under
            // "ID" and the file name.
            CrashReport.postCatchedException(new Throwable("upload logcat *** user : " + phone + "  filename : " + file.getName()));
            Map<String, RequestBody> map = new HashMap<>();
            RequestBody fileBody = RequestBody.create(MediaType.parse("text/plain"), file);
            // The key becomes part name 1, with the file's name attached as the filename in the
            // multipart header.
            map.put(String.format("%s\";filename=\"%s", 1, file.getName()), fileBody);
            return BaseNetwork.getInstance().getBaseApi().uploadLogcat(map);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSuccess(@Nullable Object data) {
                ToastUtil.showToast("日志上传成功");
                // The file is deleted only after a successful upload; on failure it stays on disk.
                FileUtils.delete(list.get(0));
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }
}
