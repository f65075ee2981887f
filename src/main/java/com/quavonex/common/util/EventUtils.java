/*
 * Central list of event tags plus thin static wrappers over the default RxBus instance, so posting
 * and subscribing code share one set of string keys and one bus. A poster calls postEvent with a
 * tag and, optionally, a payload. A subscriber registers a Callback under its own identity with
 * subscribe, and must later call unregister with that same object to release every subscription it
 * made.
 */
package com.quavonex.common.util;

import com.blankj.rxbus.RxBus;

public class EventUtils {
    /**
     * Each value is the tag RxBus matches on, so poster and subscriber must use the same constant,
     * and changing a value changes which subscribers receive an event.
     */
    public static final String EVENT_LOGOUT_SUCCESS = "event_logout_success";
    public static final String EVENT_LOGIN_SUCCESS = "event_login_success";

    public static final String EVENT_UPDATE_HOME_AND_LIVE = "event_update_home_and_live";
    public static final String EVENT_SELECTED_PROJECT_NOT_CHANGE = "event_selected_project_not_change";
    public static final String EVENT_FINISH_LOGIN_ACTIVITY = "event_finish_login_activity";
    public static final String EVENT_SELECTED_SECTION_ID = "EVENT_UPDATE_MY_VOD_COURSE";
    public static final String EVENT_UPDATE_MY_VOD_COURSE = "event_update_my_vod_course";
    public static final String EVENT_UPDATE_MESSAGE_CENTER_EVENT = "event_update_mine_data";
    public static final String EVENT_UPDATE_MINE_DATA = "event_update_mine_data";
    public static final String EVENT_SHOPPING_CART_COURSE_SELECTED_CHANGED = "event_shopping_cart_course_selected_changed";
    public static final String EVENT_GET_COUPON = "event_get_coupon";
    public static final String EVENT_WECHAT_PAY_SUCCESS = "event_wechat_pay_success";
    public static final String EVENT_BUY_COURSE_SECTION_EVENT = "event_buy_course_section_event";
    public static final String EVENT_REFRESH_PROJECT_CATEGORY = "event_refresh_project_category";
    public static final String EVENT_SELECT_HOME_PAGE = "event_select_home_page";
    public static final String EVENT_SELECT_HOME_TAB = "event_select_home_tab";
    public static final String EVENT_UPDATE_COMMUNITY_LIST = "event_update_community_list";

    public static final String EVENT_INITIATE_GROUP_BUY = "event_initiate_group_buy";
    public static final String EVENT_UPDATE_SELECTED_PROJECT = "event_update_selected_project";
    public static final String EVENT_VOD_VIDEO_PLAY_COMPLETE = "event_vod_video_play_complete";
    public static final String EVENT_QUESTION_OPTION_CLICKED = "event_question_option_clicked";
    //新获取优惠券
    public static final String EVENT_NEW_COUPON_GOTTEN = "event_new_coupon_gotten";
    public static final String EVENT_POST_USER_LOGIN_ANOTHER_DEVICE = "event_post_user_login_another_device";
    public static final String EVENT_REQUEST_STORAGE_PERMISSIONS_EVENT = "event_request_storage_permissions_event";
    public static final String EVENT_UPDATE_CONSULT = "event_update_consult";
    public static final String EVENT_SUBMIT_QUESTION_CLICKED = "event_submit_question_clicked";
    public static final String EVENT_POST_COURSE_PACK_PURCHASED = "event_post_course_pack_purchased";
    public static final String EVENT_NEXT_QUESTION_CLICKED = "event_next_question_clicked";
    public static final String EVENT_POST_VOD_INTRODUCTION = "event_post_vod_introduction";
    public static final String EVENT_POST_LIVE_INTRODUCTION = "event_post_live_introduction";
    public static final String EVENT_UPDATE_POST_DETAIL = "event_update_post_detail";
    public static final String EVENT_COUNT_DOWN_END = "event_count_down_end";
    public static final String EVENT_COURSE_TASK_PLAY_COMPLETE = "event_course_task_play_complete";
    public static final String EVENT_POST_UPLOAD_PROGRESS = "event_post_upload_progress";

    /**
     * A new plain Object is posted as the payload, so an event that carries no data still delivers
     * a non-null value.
     */
    public static void postEvent(String event) {
        RxBus.getDefault().post(new Object(), event);
    }

    public static void postEvent(Object data, String event) {
        RxBus.getDefault().post(data, event);
    }

    /**
     * The subscriber object is the key later passed to unregister. Subscribing without
     * unregistering keeps the callback, and whatever it references, reachable from the bus.
     */
    public static <T> void subscribe(final Object subscriber, final String eventName, final Callback<T> s) {
        RxBus.getDefault().subscribe(subscriber, eventName, s);
    }

    /**
     * Removes all subscriptions made under this subscriber in one call, whichever tags they used.
     */
    public static void unregister(Object subscriber) {
        RxBus.getDefault().unregister(subscriber);
    }

    /**
     * Lets callers subclass the bus callback through this class without referring to RxBus
     * directly.
     */
    public abstract static class Callback<T> extends RxBus.Callback<T> {}
}
