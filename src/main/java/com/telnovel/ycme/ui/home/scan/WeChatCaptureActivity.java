/*
 * Scans QR codes with the camera and sends the decoded text to a screen that depends on what the
 * text contains. A registration link is handled first in every mode. In the default mode, course
 * links, group-buy links, one known web prefix and verification codes each have their own route,
 * and any other text opens as a web page. When the intent carries a non-zero "type", every other
 * scan goes to the verification result screen. Routes that need a login first save what they
 * parsed in fields and start the login screen for a result; onActivityResult then uses the request
 * code and jumpType to resume the right route.
 */
package com.telnovel.ycme.ui.home.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.telnovel.ycme.ui.login.LoginActivity;
import com.telnovel.ycme.ui.register.RegisterActivity;
import com.telnovel.ycme.utils.BaseTools;
import com.google.zxing.Result;
import com.google.zxing.client.android.AutoScannerView;
import com.google.zxing.client.android.BaseCaptureActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.purchase.ui.groupbuy.detail.GroupBuyDetailActivity;

public class WeChatCaptureActivity extends BaseCaptureActivity {

    private static final String TAG = "WeChatCaptureActivity";
    /**
     * The two login request codes tell onActivityResult which route to resume: the course and
     * group route, or the verification route.
     */
    private static final int LOGIN_REQUEST_CODE = 678;
    private static final int VERIFY_CODE_LOGIN_REQUEST_CODE = 888;

    //1、点播课程/p2p 2、直播课程 3、系列课 4、参团

    public static final String VERIFY_CODE = "http://weixin.qq.com/r/QR_CODE_ID/";
    public static final String SCAN_CODE_ONE = "http://scan.example:8080/medicalApp/";
    public static final String ERROR_CODE_H5 = " http://203.0.113.10:18080/medicalApp/advertisementError";
    /**
     * Used as the request code for the camera permission, and checked again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private AutoScannerView autoScannerView;

    private SurfaceView surfaceView;
    /**
     * Read from the "type" intent extra, default 0; any non-zero value turns on the
     * verification-only mode in dealDecode.
     */
    int type = 0;
    private Activity activity;
    /**
     * Holds the last decoded text, so the verification route can reuse it after the user logs in.
     */
    private String result = "";
    /**
     * 1 is an on-demand course, 2 a live course, 3 a series course and 4 a group buy, as the
     * Chinese note above says; it keeps its value from one scan to the next.
     */
    private int jumpType = 1;
    private String courseName = "";
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA};
    private String courseIdValue;
    private String sectionIdValue;
    private String groupIdValue;


    public static void start(Context context) {
        Intent intent = new Intent(context, WeChatCaptureActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_capture);
        surfaceView = findViewById(R.id.preview_view);
        autoScannerView = findViewById(R.id.autoscanner_view);
        type = getIntent().getIntExtra("type", 0);
        activity = this;
    }


    /**
     * Shows the system prompt only when the camera permission has not been granted; the answer
     * arrives in onRequestPermissionsResult.
     */
    public void requestCamara() {
        try {
            int permission = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat
                        .requestPermissions(
                                this,
                                PERMISSIONS_CAMERA,
                                REQUEST_EXTERNAL_STORAGE
                        );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PERMISSION_GRANTED is 0, so any other value in the first result means the user denied
        // the camera; a long toast is shown and the screen closes.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults[0] != 0) {
            Toast.makeText(this, "无法使用请退出", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands the inherited cameraManager to the overlay view, and only after the base class's
        // onResume has run.
        autoScannerView.setCameraManager(cameraManager);
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Looks the view up again when the field has not yet been assigned in onCreate.
        return surfaceView == null ? (SurfaceView) findViewById(R.id.preview_view) : surfaceView;
    }

    @Override
    public void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        Log.i(TAG, "dealDecode ~~~~~ " + rawResult.getText() + " " + barcode + " " + scaleFactor);
        playBeepSoundAndVibrate(true, false);
        result = rawResult.getText();
        // Checked before the type split, so registration links are handled in both modes. A
        // logged-in user only gets a toast; anyone else is sent to registration with the link's
        // code and type parameters.
        if (result.contains("/pages/index/reg")) {
            if (App.getInstance().isLogin()) {
                ToastUtil.showToast("请退出当前账号后扫码注册");
                finish();
                return;
            }
            RegisterActivity.start(this, BaseTools.getParameters(result).get("code"), BaseTools.getParameters(result).get("type"));
            finish();
            return;
        }
        if (type == 0) {
            if (result.contains("course/spot_course") ||
                    result.contains("course/solive_course") ||
                    result.contains("course/lecture_course")) {//扫描的是课
                {
                    {
                        // The checks run in order, so the last match wins: text containing both
                        // spot_course and lecture_course ends with jumpType 3.
                        if (result.contains("course/spot_course")) {
                            jumpType = 1;
                        }
                        if (result.contains("course/solive_course")) {
                            jumpType = 2;
                        }
                        if (result.contains("course/lecture_course")) {
                            jumpType = 3;
                        }
                        courseName = BaseTools.getParameters(result).get("name");
                        courseIdValue = BaseTools.getParameters(result).get("id");
                        sectionIdValue = BaseTools.getParameters(result).get("sectionId");
                        if (!App.getInstance().isLogin()) {
                            ToastUtil.showToast("尚未登录,请先登录");
                            // The activity stays open so onActivityResult can finish the jump with
                            // the saved ids.
                            startActivityForResult(new Intent(activity, LoginActivity.class), LOGIN_REQUEST_CODE);
                        } else {
                            jumpToCourse();
                        }
                    }
                }
            } else if (result.contains("/pages/shopping/group_detail")) {//扫描的是拼团
                jumpType = 4;
                groupIdValue = BaseTools.getParameters(result).get("id");
                if (!App.getInstance().isLogin()) {
                    ToastUtil.showToast("尚未登录,请先登录");
                    startActivityForResult(new Intent(activity, LoginActivity.class), LOGIN_REQUEST_CODE);
                } else {
                    jumpToGroupDetail();
                }
            } else if (result.contains(SCAN_CODE_ONE)) {
                // Opens the scanned text as a web page without finishing, so the scanner is still
                // there when the user comes back.
                ActivityJumpUtil.jumpWeb(activity, result);
            } else if (result.contains(VERIFY_CODE) || result.contains("qrcode/qrcode_auth")) {
                if (!App.getInstance().isLogin()) {
                    ToastUtil.showToast("请登陆后验证，如果没有注册请点击注册按钮注册");
                    startActivityForResult(new Intent(activity, LoginActivity.class), VERIFY_CODE_LOGIN_REQUEST_CODE);
                    return;
                }
                ActivityJumpUtil.jumpToAdvantageResult(activity, result, 0);
                finish();
            } else {
                String url = ERROR_CODE_H5;
                // Any text that starts with http opens as it is; anything else shows the fixed
                // error page.
                if (result.startsWith("http")) {
                    url = result;
                }
                ActivityJumpUtil.jumpWeb(activity, url);
                finish();
            }
        } else {
            if (!App.getInstance().isLogin()) {
                ToastUtil.showToast("请登陆后验证，如果没有注册请点击注册按钮注册");
                // Unlike the default mode, this login is not started for a result, so the scan is
                // not resumed afterwards.
                ActivityJumpUtil.jumpToLogin(activity);
                return;
            }
            ActivityJumpUtil.jumpToAdvantageResult(activity, result, 0);
            finish();
        }
    }

    private void jumpToCourse() {
        int courseId = 0;
        int sectionId = 0;
        try {
            // Both values are parsed in one try. If the id is 42 and sectionId is missing, the
            // second parse throws, courseId stays 42 and sectionId stays 0. A missing or
            // non-numeric id leaves courseId at 0, which gives the error toast.
            courseId = Integer.parseInt(courseIdValue);
            sectionId = Integer.parseInt(sectionIdValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (courseId > 0) {
            if (jumpType == 1) {
                ActivityJumpUtil.jumpToVodCourse(courseId, sectionId);
            }
            if (jumpType == 2) {
                ActivityJumpUtil.jumpToLiveCourse(activity, courseId);
            }
            if (jumpType == 3) {
                ActivityJumpUtil.jumpToCoursePack(activity, courseId, courseName);
            }
        } else {
            ToastUtil.showToast("数据有误");
        }
    }

    private void jumpToGroupDetail() {
        int groupId = 0;
        try {
            groupId = Integer.parseInt(groupIdValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (groupId > 0) {
            // A missing or non-numeric group id leaves groupId at 0 and goes to the error toast
            // instead.
            GroupBuyDetailActivity.start(this, groupId, null);
        } else {
            ToastUtil.showToast("数据有误");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login (RESULT_OK) continues; a cancelled login leaves the scanner
        // screen open and does nothing.
        if (VERIFY_CODE_LOGIN_REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {

            ActivityJumpUtil.jumpToAdvantageResult(activity, result, 0);
            finish();
        }
        if (LOGIN_REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            // jumpType was set by the scan that started the login, so 4 resumes the group route
            // and anything else resumes the course route.
            if (jumpType == 4) {
                jumpToGroupDetail();
            } else {
                jumpToCourse();
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
