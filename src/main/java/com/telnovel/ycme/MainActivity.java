/*
 * Hosts the main screen: a five-tab bar over a view pager of four fragments, with the store tab
 * shown in its own container instead of the pager. onCreate builds the tabs and pager, copies
 * encryption assets, fetches the app config and starts an update check. Based on stored flags, it
 * then opens project setup, asks for a subject or shows an advertisement. selectPage maps tab
 * positions to pager pages and swaps between the pager layout and the store container, and back
 * and key handling depend on which of the two is visible. It also relays permission results to
 * EasyPermissions and stops downloads when it exits.
 */
package com.telnovel.ycme;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telnovel.ycme.databinding.ActivityMainBinding;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.network.model.SubjectResult;
import com.telnovel.ycme.ui.consult.ConsultFragment;
import com.telnovel.ycme.ui.home.HomeFragment;
import com.telnovel.ycme.ui.home.SelectSubjectDialogFragment;
import com.telnovel.ycme.ui.live.LiveFragment;
import com.telnovel.ycme.ui.person.MineFragment;
import com.telnovel.ycme.ui.store.StoreFragment;
import com.telnovel.ycme.utils.UpdateUtil;
import com.telnovel.ycme.utils.download.Commen;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.android.material.tabs.TabLayout;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.AppConfig;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.SPUtils;
import com.quavonex.exam.QuestionFontSize;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Titles and icons are indexed together by tab position, so both arrays must keep the same
     * length and order.
     */
    private final int[] tabTitles = {
            R.string.nav_main_page,
            R.string.nav_live,
            R.string.nav_consult,
            R.string.nav_store,
            R.string.nav_person
    };
    private final int[] tabIcons = {
            R.drawable.nav_study_selector,
            R.drawable.nav_live_selector,
            R.drawable.nav_consult_selector,
            R.drawable.nav_store_selector,
            R.drawable.nav_person_selector,
    };

    private ActivityMainBinding binding;
    /**
     * Created lazily the first time the store tab is selected, and null until then.
     */
    private StoreFragment storeFragment;
    private UpdateUtil updateUtil;

    public static void start(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        copyAliyunEncryptFile();
        initTabLayout();
        initViewPager();
        loadAppConfig();

        updateUtil = new UpdateUtil(this);
        // First update check; onResume repeats it on later resumes.
        updateUtil.checkUpdate();

        // Lets other screens return to the home tab by posting this event; selecting tab 0 runs
        // selectPage through the tab listener.
        EventUtils.subscribe(this, "event_select_home_page", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object data) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
            }
        });

        resetDatabase();

        QuestionFontSize.loadTotalDelta();

        // Both flags default to true. Until a major has been chosen, the setup screen opens; after
        // that, a subject picker is fetched while show_select_subject is true, and only otherwise
        // is the advertisement shown.
        if (SPUtils.getBoolean("is_first_set_major", true)) {
            SetupProjectActivity.Companion.start(this);
        } else {
            if (SPUtils.getBoolean("show_select_subject", true)) {
                getSubjectList();
            } else {
                App.getInstance().showAdvertisement();
            }
        }
    }

    /**
     * Marks the first resume, which directly follows onCreate's own checkUpdate and so skips
     * recheck.
     */
    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();

        if (isFirst) {
            isFirst = false;
        } else {
            updateUtil.recheck();
        }
    }

    public void initTabLayout() {
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            View item = View.inflate(this, R.layout.home_tab_item, null);
            ((ImageView) item.findViewById(R.id.nav_icon)).setImageResource(tabIcons[i]);
            ((TextView) item.findViewById(R.id.nav_text)).setText(tabTitles[i]);
            tab.setCustomView(item);
            binding.tabLayout.addTab(tab);
        }

        // Only a new selection drives navigation; reselecting the current tab does nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                selectPage(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void selectPage(int position) {
        // Tab 3 (store) has no pager page, so tabs after it shift down by one: tabs 0–2 map to
        // pages 0–2, and tab 4 maps to page 3.
        if (position < 3) {
            binding.viewPager.setCurrentItem(position, false);
        }
        // Tab 3 hides the pager layout and shows the store container, and every other tab reverses
        // that.
        if (position == 3) {
            showStoreFragment();
            binding.mainLayout.setVisibility(View.INVISIBLE);
            binding.storeContainer.setVisibility(View.VISIBLE);
        } else {
            binding.mainLayout.setVisibility(View.VISIBLE);
            binding.storeContainer.setVisibility(View.INVISIBLE);
        }
        if (position > 3) {
            binding.viewPager.setCurrentItem(position - 1, false);
        }
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomeFragment.newInstance());
        fragmentList.add(LiveFragment.newInstance());
        fragmentList.add(ConsultFragment.newInstance());
        fragmentList.add(MineFragment.newInstance());
        Adapter adapter = new Adapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(adapter);
        // A limit of size − 1 (3) keeps all four pages alive once created, so switching tabs does
        // not rebuild them.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
    }

    private void showStoreFragment() {
        if (storeFragment == null) {
            storeFragment = StoreFragment.newInstance("");
            // The transaction runs immediately, so the fragment is attached before its container
            // is shown, and it does not throw if state was already saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.storeContainer, storeFragment).commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the store is showing, keys go to storeFragment first; a false result returns false
        // and skips the activity's default handling.
        if (binding.storeContainer.getVisibility() == View.VISIBLE && storeFragment != null) {
            if (!storeFragment.onKeyDown(keyCode)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getSubjectList() {
        Network.getInstance()
                .getCommonApi()
                .getSubjectList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<SubjectResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(SubjectResult data) {
                        // Showing a DialogFragment after state is saved would throw, so a response
                        // that arrives then is dropped rather than shown later.
                        if (!getSupportFragmentManager().isStateSaved()) {
                            SelectSubjectDialogFragment
                                    .newInstance(data)
                                    .show(getSupportFragmentManager(), "dialog");
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    /**
     * Pager adapter over a fixed fragment list, where positions index that list directly.
     */
    private static class Adapter extends FragmentPagerAdapter {

        private final List<Fragment> fragmentList;

        Adapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
            // With this behavior only the visible page is moved to RESUMED, while the others stay
            // at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentList = fragmentList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    public void copyAliyunEncryptFile() {
        // Only the first external files directory is checked; if the encrypted file is already
        // there, the asset copy is skipped.
        File file = new File(getExternalFilesDirs(null)[0].getPath() + "/aliyun/encryptedApp.dat");
        if (FileUtils.isFileExists(file)) {
            return;
        }
        Commen commen = Commen.getInstance(getApplicationContext());
        // Copies the encrypt asset folder into the aliyun folder, and neither outcome is acted on.
        commen.copyAssetsToSD("encrypt", "aliyun").setFileOperateCallback(new Commen.FileOperateCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void loadAppConfig() {
        Network.getInstance()
                .getCommonApi()
                .getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<AppConfig>() {
                    @Override
                    public void onSuccess(AppConfig data) {
                        // The fetched config is stored on App; a failed request changes nothing
                        // here.
                        App.getInstance().setAppConfig(data);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when at least one permission was denied permanently,
        // since the system no longer prompts for it.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限未开启")
                    .setRationale("请打开" + getPermissionName(perms) + "权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so that EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private String getPermissionName(List<String> perms) {
        // Camera is checked before storage, so a list holding both is named as camera; any other
        // list yields an empty name.
        if (perms.contains(Manifest.permission.CAMERA)) {
            return "相机";
        } else if (perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return "存储";
        } else {
            return "";
        }
    }

    @Override
    public void onBackPressed() {
        // With the store showing, back returns to the home tab instead of offering to exit.
        if (binding.storeContainer.getVisibility() == View.VISIBLE) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定退出APP?");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", (dialog, which) -> {
                dialog.dismiss();
                // Downloads are stopped before finishAffinity closes this activity and those below
                // it in the task.
                DownloadManager.getInstance().stopAll();
                finishAffinity();
            });

            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Stops downloads however the activity is destroyed, not only through the exit dialog.
        DownloadManager.getInstance().stopAll();
        super.onDestroy();
    }

    private void resetDatabase() {
        // The key embeds 39 and the check needs version code 39, so the reset runs at most once
        // and only on that build.
        String key = "version_" + 39 + "_first_run";
        boolean isFirstRun = SPUtils.getBoolean(key, true);
        if (AppUtils.getAppVersionCode() == 39 && isFirstRun) {
            // Posted to the root view, so it runs on the main thread after onCreate returns. The
            // flag is saved before the reset, so the reset is not repeated even if it throws.
            binding.getRoot().post(() -> {
                SPUtils.putBoolean(key, false);
                DownloadManager.getInstance().reset();
                DownloadManager.getInstance().init();
            });
        }
    }
}
