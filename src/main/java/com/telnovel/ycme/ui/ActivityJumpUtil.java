/*
 * Gives static helpers that start this app's screens. The course helpers choose the landscape
 * activity when Utils.isPad reports a tablet and the portrait one otherwise, then pass the ids as
 * Intent extras. The ForResult variants start the screen through the given Fragment or Activity,
 * so its onActivityResult gets the outcome under the caller's request code. Other helpers go
 * through each target's own start method, ARouter, or the application context.
 */
package com.telnovel.ycme.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnovel.ycme.MainActivity;
import com.telnovel.ycme.ui.course.detail.live.LiveCourseActivity;
import com.telnovel.ycme.ui.course.detail.live.LiveCourseLandActivity;
import com.telnovel.ycme.ui.course.detail.pack.CoursePackageActivity;
import com.telnovel.ycme.ui.course.detail.pack.CoursePackageLandActivity;
import com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity;
import com.telnovel.ycme.ui.course.detail.vod.CourseDetailLandActivity;
import com.telnovel.ycme.ui.gift.list.GiftListActivity;
import com.telnovel.ycme.ui.home.advantage.AdvantageResultActivity;
import com.telnovel.ycme.ui.home.scan.ScanCodeActivity;
import com.telnovel.ycme.ui.login.LoginActivity;
import com.telnovel.ycme.ui.store.StoreActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.util.Utils;

import pub.devrel.easypermissions.EasyPermissions;

public class ActivityJumpUtil extends com.quavonex.common.ui.ActivityJumpUtil {
    /**
     * With the camera permission already granted, this opens the scanner at once. Otherwise a
     * dialog explains why the permission is needed first. Cancel just closes the dialog, and only
     * "next" asks the system.
     */
    public static void jumpToScan(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
            ScanCodeActivity.start(activity);
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("示例应用需要摄像头权限")
                    .setMessage("用于扫码。如果您选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("下一步", (dialog, which) -> {
                        // The answer is reported under request code 111 through the activity's
                        // permission-result handling. The scanner is not opened here after the
                        // grant, so the user has to start the scan again.
                        EasyPermissions.requestPermissions(
                                activity,
                                "扫码需要相机权限",
                                111,
                                Manifest.permission.CAMERA);
                    }).show();
        }
    }

    public static void jumpToGiftList(Context context) {
        GiftListActivity.start(context);
    }

    public static void jumpToAdvantageResult(Context context, String url, int type) {
        AdvantageResultActivity.start(context, url, type);
    }

    /**
     * Opens the screen routed at "/promotion/main". ARouter resolves it without a caller context.
     */
    public static void jumpToPromotion() {
        ARouter.getInstance().build("/promotion/main").navigation();
    }

    /**
     * The target page is passed under the "url" extra.
     */
    public static void jumpToStore(Context context, String url) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * requireContext throws if the fragment is detached, so an unattached fragment fails here
     * before getContext could return null.
     */
    public static void jumpToVodCourseForResult(Fragment fragment, int courseId, int requestCode) {
        Intent intent;
        if (Utils.isPad(fragment.requireContext())) {
            intent = new Intent(fragment.getContext(), CourseDetailLandActivity.class);
        } else {
            intent = new Intent(fragment.getContext(), CourseDetailActivity.class);
        }
        // The VOD and live detail screens read the id under "course_id", while the package screens
        // use "id" plus "title". Keep these keys matched to the receivers.
        intent.putExtra("course_id", courseId);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void jumpToVodCourse(Context context, int courseId) {
        Intent intent;
        if (Utils.isPad(context)) {
            intent = new Intent(context, CourseDetailLandActivity.class);
        } else {
            intent = new Intent(context, CourseDetailActivity.class);
        }
        intent.putExtra("course_id", courseId);
        context.startActivity(intent);
    }

    /**
     * Same tablet or phone choice as the VOD helpers. The package title travels with the id, so
     * the screen can label itself.
     */
    public static void jumpToCoursePackForResult(Fragment fragment, int courseId, String title, int requestCode) {
        Intent intent;
        if (Utils.isPad(fragment.requireContext())) {
            intent = new Intent(fragment.getContext(), CoursePackageLandActivity.class);
        } else {
            intent = new Intent(fragment.getContext(), CoursePackageActivity.class);
        }
        // The package key is "id", not "course_id".
        intent.putExtra("id", courseId);
        intent.putExtra("title", title);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void jumpToCoursePack(Context context, int courseId, String title) {
        Intent intent;
        if (Utils.isPad(context)) {
            intent = new Intent(context, CoursePackageLandActivity.class);
        } else {
            intent = new Intent(context, CoursePackageActivity.class);
        }
        intent.putExtra("id", courseId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void jumpToLiveCourseForResult(Fragment fragment, int courseId, int requestCode) {
        Intent intent;
        if (Utils.isPad(fragment.requireContext())) {
            intent = new Intent(fragment.getContext(), LiveCourseLandActivity.class);
        } else {
            intent = new Intent(fragment.getContext(), LiveCourseActivity.class);
        }
        intent.putExtra("course_id", courseId);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Ignores the context and hands the id to the inherited overload that takes only the course
     * id.
     */
    public static void jumpToLiveCourse(Context context, int courseId) {
        ActivityJumpUtil.jumpToLiveCourse(courseId);
    }

    public static void jumpToLoginForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void jumpToLoginForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts from the application context, so it can be called without an Activity at hand.
     */
    public static void jumpToLogin() {
        Intent intent = new Intent(App.getInstance(), LoginActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. Without
        // it, Android throws instead of launching.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    /**
     * Goes through LoginActivity.start, unlike the no-argument version, which builds its own
     * new-task Intent.
     */
    public static void jumpToLogin(Context context) {
        LoginActivity.start(context);
    }

    public static void jumpToMain(Context context) {
        MainActivity.start(context);
    }
}
