/*
 * Static navigation helpers: most build an ARouter route, attach extras and call navigation().
 * Several pick a route ending in "Land" when Utils.isPad(App.getInstance()) reports a tablet, and
 * the plain route otherwise. Two methods open a WeChat mini program through
 * WXLaunchMiniProgram.Req, and jumpWeb forwards to WebViewActivity.start. Extra keys such as
 * "course_id" or "task_id" must match what the target screens read. Methods taking an Activity and
 * a request code route the result back to that activity's onActivityResult.
 */
package com.quavonex.common.ui;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.IntDef;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavonex.common.app.App;
import com.quavonex.common.bean.StickyMessage;
import com.quavonex.common.ui.web.WebViewActivity;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ActivityJumpUtil {

    /**
     * Values for the "buy_type" extra sent by jumpToSettlement; GoodsType limits that parameter to
     * 1, 2, 3 and 4.
     */
    public static final int BUY_TYPE_CONSULT = 2;
    //course
    public static final int GOODS_TYPE_COURSE = 1;
    public static final int GOODS_TYPE_SECTION = 3;
    public static final int GOODS_TYPE_TASK = 4;

    /**
     * SOURCE retention means the check exists only for lint at compile time, and any int still
     * passes at runtime.
     */
    @IntDef({GOODS_TYPE_COURSE, GOODS_TYPE_SECTION, BUY_TYPE_CONSULT, GOODS_TYPE_TASK})
    @Retention(RetentionPolicy.SOURCE)
    private @interface GoodsType {
    }

    //跳转到微信小程序
    public static void jumpToWXMiniProgram(Context context) {
        //判断是否已经安装微信
        boolean weiXinAvailable = Utils.isWeiXinAvailable();
        // This overload checks that WeChat is installed and returns after a toast if it is not.
        if (!weiXinAvailable) {
            ToastUtil.showToast("手机尚未安装微信,请先安装");
            return;
        }
        // Each call creates a new IWXAPI with the app id and sends one launch request for the
        // release build of the mini program named by userName.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //小程序原始ID
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "";
        //打开正式版小程序
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    //跳转到微信小程序
    public static void jumpToWXMiniProgram(Context context, int packId) {
        // This overload performs no installation check before sending.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //小程序原始ID
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // The query is built from packId and the value stored under "ID" in SPUtils, with "" as
        // the default; e.g. packId 7 with stored "123" yields
        // pages/home/equityDetail/index?id=7&phone=123.
        req.path = "pages/home/equityDetail/index?id=" + packId + "&phone=" + SPUtils.getString("ID", "");
        //打开正式版小程序
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    //跳转到咨询服务
    public static void jumpToConsult() {
        ARouter.getInstance().build("/chat/customService").navigation();
    }

    public static void jumpToLogin(Activity context, int requestCodeLogin) {
        // Navigating with a request code makes the login screen's result arrive in context's
        // onActivityResult under requestCodeLogin.
        ARouter.getInstance().build("/app/login").navigation(context, requestCodeLogin);
    }

    //跳转到题库
    public static void jumpToQuestionBank() {
        // Tablets get the landscape question bank route and phones the plain one.
        if (Utils.isPad(App.getInstance())) {
            ARouter.getInstance().build("/questionBank/mainLand").navigation();
        } else {
            ARouter.getInstance().build("/questionBank/main").navigation();
        }
    }

    //跳转到登录界面
    public static void jumpToLogin() {
        ARouter.getInstance().build("/app/login").navigation();
    }

    //跳转到主界面
    public static void jumpToMain() {
        ARouter.getInstance().build("/app/main").navigation();
    }

    //跳转到直播课详情
    public static void jumpToLiveCourse(int courseId) {
         if (Utils.isPad(App.getInstance())) {
            ARouter.getInstance().build("/course/liveLand")
                    .withInt("course_id", courseId)
                    .navigation();
        } else {
            ARouter.getInstance().build("/course/live")
                    .withInt("course_id", courseId)
                    .navigation();
        }
    }

    //跳转到直播页
    public static void jumpToLiveActivity(int course_id,
                                          int live_id,
                                          int studio_setting,
                                          String live_url,
                                          String teacherName,
                                          String teacherAvatar,
                                          String chatRoomId,
                                          String simulationMessage,
                                          List<StickyMessage> liveNews,
                                          Boolean isMuted) {
        // The route defaults to the phone screen and is replaced by the landscape one on tablets;
        // the extras are the same for both.
        String activityPath = "/chat/live";
        if (Utils.isPad(App.getInstance())) {
            activityPath = "/chat/liveLand";
        }
        // Both screens read the same extra keys, so a renamed key here must change in the live
        // screens too.
        ARouter.getInstance().build(activityPath)
                .withInt("course_id", course_id)//课程ID
                .withInt("live_id", live_id)//直播ID
                .withInt("studio_setting", studio_setting)//直播开启状态
                .withString("live_url", live_url)//直播地址
                .withString("teacher_name", teacherName)//老师名字
                .withString("teacher_avatar", teacherAvatar)//老师头像
                .withString("chat_room_id", chatRoomId)//聊天室ID
                //模拟聊天信息
                .withString("simulation_message", simulationMessage)
                .withSerializable("liveNews", (Serializable) liveNews)
                .withBoolean("is_muted", isMuted)//是否禁言
                .navigation();
    }

    //跳转到任务购买页
    public static void jumpToCourseTask(int id) {
        if (Utils.isPad(App.getInstance())) {
            ARouter.getInstance().build("/task/courseLand")
                    .withInt("task_id", id)
                    .navigation();
        } else {
            ARouter.getInstance().build("/task/course")
                    .withInt("task_id", id)
                    .navigation();
        }
    }

    //跳转到录播课
    public static void jumpToVodCourse(int course_id) {
        if (Utils.isPad(App.getInstance())) {
            ARouter.getInstance().build("/course/vodLand")
                    .withInt("course_id", course_id)
                    .navigation();
        } else {
            ARouter.getInstance().build("/course/vod")
                    .withInt("course_id", course_id)
                    .navigation();
        }
    }

    //跳转到录播课
    public static void jumpToVodCourse(int course_id, int node_id) {
        // Same as the one-argument overload, plus a node_id extra for the target node.
        if (Utils.isPad(App.getInstance())) {
            ARouter.getInstance().build("/course/vodLand")
                    .withInt("course_id", course_id)
                    .withInt("node_id", node_id)
                    .navigation();
        } else {
            ARouter.getInstance().build("/course/vod")
                    .withInt("course_id", course_id)
                    .withInt("node_id", node_id)
                    .navigation();
        }
    }

    //跳转到课程大礼包界面
    public static void jumpToCoursePack(int id, String title) {
        if (Utils.isPad(App.getInstance())) {
            ARouter.getInstance().build("/course/coursePackLand")
                    .withInt("id", id)
                    .withString("title", title)
                    .navigation();
        } else {
            ARouter.getInstance().build("/course/coursePack")
                    .withInt("id", id)
                    .withString("title", title)
                    .navigation();
        }
    }

    public static void jumpToStore(String url) {
        ARouter.getInstance().build("/main/store").withString("url", url).navigation();
    }

    public static void jumpWeb(Context context, String url) {
        // Defaults isFromSplash to false.
        jumpWeb(context, url, false);
    }

    //跳转到Web界面
    public static void jumpWeb(Context context, String url, boolean isFromSplash) {
        WebViewActivity.start(context, url, isFromSplash);
    }

    /**
     * Picks a settlement screen from usePointTag. A tag of 1 opens section settlement with goodsId
     * as "id". Any other value opens course settlement with goodsId as "course_id" and passes the
     * tag on as "use_points_tag". E.g. goodsId 12 with tag 0 opens /purchase/courseSettlement with
     * course_id 12. The result returns to context under actionCode.
     */
    public static void jumpToSettlement(Activity context, int goodsId,
                                        @GoodsType int goodsType, int usePointTag, int actionCode) {
        if (usePointTag == 1) {
            // 小节兑换
            ARouter.getInstance().build("/purchase/sectionSettlement")
                    .withInt("id", goodsId)
                    .withInt("buy_type", goodsType)
                    .navigation(context, actionCode);

        } else {
            ARouter.getInstance().build("/purchase/courseSettlement")
                    .withInt("course_id", goodsId)
                    .withInt("buy_type", goodsType)
                    .withInt("use_points_tag", usePointTag)
                    .navigation(context, actionCode);
        }
    }

    //跳转到每日任务界面
    public static void jumpToDailyTask() {
        ARouter.getInstance().build("/task/task").navigation();
    }
}
