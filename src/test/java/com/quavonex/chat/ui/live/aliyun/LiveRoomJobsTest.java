/*
 * Drives the live room through the app's real screens under Robolectric. Each test signs in, opens
 * the free live course's catalogue tab, taps the session on air and keeps the room activity in
 * live. After each test, the room is walked through pause, stop and destroy, and PIPManager's
 * static instance is reset, so the next test starts with no room and no float window. A second
 * chat client, built with the Ignore callbacks, acts as another member of the room.
 */
package com.quavonex.chat.ui.live.aliyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.quavonex.chat.R;
import com.quavonex.chat.ui.live.aliyun.chat.BottomSheetGoodsList;
import com.quavonex.common.app.App;
import com.quavonex.common.floatplay.FloatView;
import com.quavonex.common.floatplay.PIPManager;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.ui.course.detail.live.LiveCourseActivity;
import com.telnovel.ycme.ui.course.detail.live.LiveCourseLandActivity;
import com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.time.Duration;

/** The live room of a live course: the stream, the chat and danmaku, the goods sheet. */
public class LiveRoomJobsTest extends AppTestCase {
    private AppCompatActivity live;

    /** A student opens the session on air of the free live course 105 from its catalogue (phone screens). */
    private View openLiveRoom() {
        return openLiveRoom(LiveCourseActivity.class, LiveActivity.class);
    }

    /**
     * Shared by the phone and pad tests. courseScreen is the activity expected after the jump, and
     * room is the one expected after the session tap. The result is the chat fragment's view.
     */
    private View openLiveRoom(Class<? extends AppCompatActivity> courseScreen, Class<? extends AppCompatActivity> room) {
        logIn("13900000002");
        ActivityJumpUtil.jumpToLiveCourse(105);
        AppCompatActivity course = next(courseScreen);
        ((TabLayout) course.findViewById(R.id.tabLayout)).getTabAt(1).select();   // 目录
        View root = course.getWindow().getDecorView();
        // The catalogue loads asynchronously, so the test waits for the first session's title
        // before touching the list.
        waitUntil("the live sessions", () -> withText(root, "第一场：内科高频考点") != null);
        ((RecyclerView) row(withText(root, "第一场：内科高频考点")).getParent()).scrollToPosition(1);
        // The on-air session is at position 1 and may be off screen. The list is scrolled first,
        // and the test waits for that row to be bound.
        waitUntil("the session on air", () -> withText(root, "第二场：外科高频考点") != null);
        row(withText(root, "第二场：外科高频考点")).performClick();
        live = next(room);
        return live.getSupportFragmentManager().findFragmentById(R.id.chatContainer).requireView();
    }

    /**
     * Climbs from a text view to the direct child of its RecyclerView, the row that takes the
     * click. The view passed in must sit inside a RecyclerView.
     */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @After
    public void leaveLiveRoom() throws ReflectiveOperationException {
        if (live == null) return;
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // The lifecycle calls run in Android's order, so the room's own teardown code runs as it
        // would on a real exit.
        host.callActivityOnPause(live);
        host.callActivityOnStop(live);
        host.callActivityOnDestroy(live);
        // the float window's manager lives once per process, with its application: each test has its own
        Field manager = PIPManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        // Clearing the static field by reflection drops the manager that this test's room created.
        manager.set(null, null);
    }

    @Test
    public void watchesTheLiveStreamAndChats() {
        View chat = openLiveRoom();
        // the server's DES-encrypted play address, decrypted by the catalogue, plays in the room
        assertTrue(live.getIntent().getStringExtra("live_url").endsWith("/files/live/1052.m3u8"));
        ImageView playState = live.findViewById(R.id.alivc_player_state);
        // The state icon changing to the pause drawable is taken as the sign that playback has
        // started.
        waitUntil("the stream playing", () ->
                shadowOf(playState.getDrawable()).getCreatedFromResId() == R.drawable.alivc_playstate_pause);
        assertTrue(texts(live).contains("王老师"));

        EditText input = chat.findViewById(R.id.et_input);
        input.setText("老师好");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Advances the main looper's clock by 100 ms, so main-thread work posted with a short
        // delay runs before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil("my message in the chat", () -> texts(chat).contains("老师好"));
        assertTrue(texts(chat).contains("张同学"));
        // danmaku: the player's switcher shows the room's messages over the video
        View danmaku = live.findViewById(R.id.danmakuContainer);
        // Before the switcher is tapped, the message is not shown as danmaku. The wait below
        // therefore proves that the tap turned danmaku on.
        assertFalse(texts(danmaku).contains("老师好"));
        live.findViewById(R.id.alivc_chat_message_switcher).performClick();
        waitUntil("the message as danmaku", () -> texts(danmaku).contains("老师好"));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void padWatchesInTheLandRoomAndChats() {
        View chat = openLiveRoom(LiveCourseLandActivity.class, LiveLandActivity.class);
        ImageView playState = live.findViewById(R.id.alivc_player_state);
        waitUntil("the stream playing", () ->
                shadowOf(playState.getDrawable()).getCreatedFromResId() == R.drawable.alivc_playstate_pause);
        // the pad's room: the chat beside the video
        View player = live.findViewById(R.id.playerContainer);
        View chatBox = live.findViewById(R.id.chatContainer);
        // A positive width with the left edge at or past the player's right edge means the chat is
        // laid out beside the video, not under it.
        assertTrue(chatBox.getWidth() > 0 && chatBox.getLeft() >= player.getRight());
        assertTrue(texts(chat).contains("欢迎来到直播间：第二场：外科高频考点"));
    }

    @Test
    public void anotherMembersMessageArrivesWithSensitiveWordsMasked() {
        View chat = openLiveRoom();
        // A separate client signs in with a teacher account and joins the same room, so the
        // message arrives as if from another member.
        EMClient teacher = new EMClient();
        Ignore ignore = new Ignore();
        teacher.login("13900000001", "im-password", ignore);
        teacher.chatroomManager().joinChatRoom("room-105", ignore);
        // Lets the sign-in and the join finish before the message is sent.
        idle();
        EMMessage message = EMMessage.createTxtSendMessage("要资料的加微信", "room-105");
        message.setChatType(EMMessage.ChatType.ChatRoom);
        message.setAttribute("nickname", "王老师");
        teacher.chatManager().sendMessage(message);
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        waitUntil("the teacher's message", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // the user scrolls down to it
            // The masked text must appear in place of the original words. The assertion after the
            // wait confirms that the raw text is never shown.
            return texts(chat).contains("要资料的***");
        });
        assertFalse(texts(chat).contains("要资料的加微信"));
    }

    @Test
    public void goodsSheetOpensACourseAndKeepsTheLiveInAFloatWindow() {
        View chat = openLiveRoom();
        chat.findViewById(R.id.ivGoods).performClick();
        idle();
        Fragment chatFragment = live.getSupportFragmentManager().findFragmentById(R.id.chatContainer);
        // The goods sheet is a child fragment of the chat fragment, found by the tag goods.
        View sheet = ((BottomSheetGoodsList) chatFragment.getChildFragmentManager().findFragmentByTag("goods")).requireView();
        waitUntil("the goods", () -> texts(sheet).contains("商品(2)"));
        assertTrue(texts(sheet).contains("临床执医考点速记手册"));
        // Overlay permission is granted so the float window can be shown when the room is left for
        // a course.
        ShadowSettings.setCanDrawOverlays(true);
        row(withText(sheet, "内科学精讲")).performClick();
        CourseDetailActivity course = next(CourseDetailActivity.class);
        assertEquals(101, course.getIntent().getIntExtra("course_id", 0));
        // The float window is found as the parent of the float player that PIPManager holds.
        FloatView window = (FloatView) PIPManager.getInstance(course).getFloatPlayer().getParent();
        window.getChildAt(1).performClick();   // a tap on the float window (its cover over the player)
        // The intent started by the tap must bring back the live room for the same chat room.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("room-105", back.getStringExtra("chat_room_id"));
    }

    @Test
    public void roomClosesWhenTheAccountSignsInOnAnotherDevice() {
        App.getInstance().init();   // the SDKs start once the user has accepted the terms on the first run
        openLiveRoom();
        new EMClient().login("13900000002", "im-password", new Ignore());   // the same student elsewhere
        idle();
        // Signing the same account in on another client makes the room finish itself, which
        // isFinishing reports.
        assertTrue(live.isFinishing());
    }

    /** Callbacks of the second member's client, whose results the test does not need. */
    private static class Ignore implements EMCallBack, EMValueCallBack<EMChatRoom> {
        @Override public void onSuccess() {}
        @Override public void onSuccess(EMChatRoom room) {}
        @Override public void onError(int code, String error) {}
        @Override public void onProgress(int progress, String status) {}
    }
}
