/*
 * Video player screen base: keeps the screen on, hosts one player fragment that first sees every
 * key press, switches the player view between an embedded layout (bottom panel shown, system bars
 * visible) and a full-window layout (bottom panel gone, bars hidden), and runs the storage
 * permission request. Any component can ask for the permission by posting the rationale text as
 * the "event_request_storage_permissions_event" event. EasyPermissions then reports the result
 * back to this activity, and the permissionsDenied flag links the request step to the denial
 * callback. Subclasses are expected to call initPlayerFragment before onResume, and otherwise a
 * toast appears on every resume.
 */
package com.quavonex.common.ui.player.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.R;
import com.quavonex.common.ui.player.IPlayerFragment;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BaseVideoPlayerActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Set only by initPlayerFragment; while null, key events go straight to the default activity
     * handling.
     */
    private IPlayerFragment playerFragment;
    private boolean playerFragmentInit = false;
    /**
     * Set when a request starts while the permission is not yet permanently denied, or when a
     * plain denial arrives. It lets onPermissionsDenied skip the settings dialog exactly once.
     */
    private boolean permissionsDenied = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventUtils.subscribe(this, "event_request_storage_permissions_event", new EventUtils.Callback<String>() {
            @Override
            public void onEvent(String content) {
                List<String> list = new ArrayList<>();
                list.add("android.permission.WRITE_EXTERNAL_STORAGE");
                // Example: first request, not permanently denied, so the flag becomes true. The
                // user denies and picks "don't ask again", which clears the flag with no dialog.
                // On the next request it is already permanently denied, so the flag stays false,
                // the system denies at once, and the settings dialog is shown.
                if (!EasyPermissions.somePermissionPermanentlyDenied(getActivity(), list)) {
                    permissionsDenied = true;
                }
                // 111 is the request code that EasyPermissions passes back to onPermissionsGranted
                // and onPermissionsDenied.
                EasyPermissions.requestPermissions(getActivity(), content,
                        111, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    protected void initPlayerFragment(IPlayerFragment fragment, int containerId) {
        playerFragment = fragment;
        // The cast requires every IPlayerFragment passed in to also be a Fragment, or a
        // ClassCastException is thrown. commit() is asynchronous, so the fragment is attached
        // later, not before this method returns.
        getSupportFragmentManager().beginTransaction().replace(containerId, (Fragment) playerFragment).commit();
        playerFragmentInit = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!playerFragmentInit) {
            ToastUtil.showShort("没有调用initPlayerFragment");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        if (playerFragment != null) {
            // When the fragment returns false, the activity also returns false without calling
            // super, so default handling such as Back finishing the activity is skipped. When it
            // returns true, super handles the key.
            if (!playerFragment.onKeyDown(keyCode, msg)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, msg);
    }

    /**
     * Both views must sit in a ConstraintLayout, because their layout params are cast to
     * ConstraintLayout.LayoutParams.
     */
    protected void updatePlayerViewMode(View playerFrameLayout, View bottomLayout) {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            //竖屏
            bottomLayout.setVisibility(View.VISIBLE);

            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .init();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Display cutouts exist only from API 28 (P). In portrait the window may draw into
                // short-edge cutouts, and in landscape it is kept out of them.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) playerFrameLayout.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            // A height of 0 means match constraints, so the XML constraints decide the embedded
            // player's height.
            layoutParams.height = 0;
            playerFrameLayout.setLayoutParams(layoutParams);
        } else {
            //横屏
            bottomLayout.setVisibility(View.GONE);
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                getWindow().setAttributes(lp);
            }
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) playerFrameLayout.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            // In landscape the player fills the whole parent, and the bottom panel is GONE so it
            // takes no space.
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            playerFrameLayout.setLayoutParams(layoutParams);
        }
    }

    protected void changeToFull(View playerFrameLayout, View bottomLayout) {
        // Only the system bar change depends on the window. The layout changes below still run
        // when the window is null.
        if (getWindow() != null) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();
        }
        bottomLayout.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) playerFrameLayout.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        // The aspect ratio is cleared so that the MATCH_PARENT width and height fill the parent
        // without being limited to a ratio.
        layoutParams.dimensionRatio = null;
        layoutParams.matchConstraintPercentWidth = 1f;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
        playerFrameLayout.setLayoutParams(layoutParams);
    }

    protected void changeToSmall(View playerFrameLayout, View bottomLayout) {
        if (getWindow() != null) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .init();
        }
        bottomLayout.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) playerFrameLayout.getLayoutParams();
        // Width and height of 0 (match constraints) let the 16:9 ratio and the 0.6 width fraction,
        // together with the layout's constraints, size the player. Both changeToFull and
        // changeToSmall unset topToTop.
        layoutParams.width = 0;
        layoutParams.height = 0;
        layoutParams.dimensionRatio = "16:9";
        layoutParams.matchConstraintPercentWidth = .6f;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
        playerFrameLayout.setLayoutParams(layoutParams);
    }

    protected void setCutoutMode() {
        // Does nothing below API 28. From API 28 on, it keeps the window out of the cutout area,
        // the same as the landscape branch of updatePlayerViewMode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d("ccc", "BaseVideoPlayerActivity.onPermissionsDenied: requestCode = " + requestCode);
        // Also true when the user has just picked "don't ask again" in this request. That case is
        // why permissionsDenied is checked before the dialog is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //一直不选择并且禁止再次弹出权限窗口时走这里
            if (permissionsDenied) {
                permissionsDenied = false;
                return;
            }
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限未开启")
                    .setRationale("请打开存储权限")
                    .build()
                    .show();
        } else {
            //允许一次拒绝的情况下，点击一次拒绝，会走这里
            permissionsDenied = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Log.d("ccc", "BaseVideoPlayerActivity.onRequestPermissionsResult: ========== requestCode = " + requestCode);
        Log.d("ccc", "BaseVideoPlayerActivity.onRequestPermissionsResult: ========== grantResults = " + Arrays.toString(grantResults));
        // Forwarding the raw result lets EasyPermissions sort the permissions and call
        // onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
