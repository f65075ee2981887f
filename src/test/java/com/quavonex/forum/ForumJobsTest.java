/*
 * Drives the forum's screens end to end under Robolectric against a seeded server. Each test logs
 * in as one seed user and opens a screen as its host would, or inside a bare FragmentActivity
 * through host, then acts through views. It checks both what the screens show and what the forum
 * API returns. The helpers stack: row scrolls a list until find sees a child holding the text,
 * page picks the visible fragment of a pager so list lookups hit the shown tab, and tag waits for
 * the tags to load before switching. Server changes persist within a test, so the asserted counts
 * follow the order of the actions.
 */
package com.quavonex.forum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.quavonex.common.dialog.SelectPhotoDialog;
import com.quavonex.common.ui.preview.ImagePreviewActivity;
import com.quavonex.forum.network.ForumApi;
import com.quavonex.forum.network.Network;
import com.quavonex.forum.ui.community.CommunityFragment;
import com.quavonex.forum.ui.community.PostBean;
import com.quavonex.forum.ui.community.all.AllPostActivity;
import com.quavonex.forum.ui.community.collection.CollectedPostFragment;
import com.quavonex.forum.ui.community.detail.ReplyBean;
import com.quavonex.forum.ui.community.detail.post.PostDetailActivity;
import com.quavonex.forum.ui.community.detail.reply.ReplyDetailActivity;
import com.quavonex.forum.ui.community.mine.MyCommunityActivity;
import com.quavonex.forum.ui.community.publish.PublishPostActivity;
import com.quavonex.forum.ui.community.publish.SelectTagDialog;
import com.quavonex.forum.ui.news.NewsFragment;
import com.quavonex.forum.ui.news.detail.NewsDetailActivity;
import com.telnovel.ycme.AppTestCase;
import com.telnovel.ycme.ui.course.detail.vod.CourseDetailActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Community and news jobs: the community feed, posts by tag, reading a post and replying, publishing with
 * a photo, my posts and replies to me, collected posts, news. Nothing hosts the forum in this version: its screens start as
 * their host would start them, and a fragment that no screen holds is shown in a bare activity. Seed: 王老师
 * (13900000001) wrote posts 1 and 4 and answered post 2 of 张同学 (13900000002), who answered back; 刘护士
 * (13900000003) answered 张同学 there; 张同学 answered post 1.
 */
public class ForumJobsTest extends AppTestCase {

    /**
     * QUESTION and ANSWER are compared as whole strings, both in rows and in the server's replies,
     * so they must equal the seeded post title and answer text exactly.
     */
    private static final String QUESTION = "慢阻肺和哮喘的鉴别要点怎么记？";
    private static final String ANSWER = "哮喘的气流受限是可逆的，支气管舒张试验阳性；慢阻肺是不完全可逆的，抓住这一点就好记了。";

    /**
     * Fetches the client from the Network singleton on every call, the same object the screens
     * use, so direct server checks read what the UI wrote.
     */
    private static ForumApi api() {
        return Network.getInstance().getForumApi();
    }

    /** The contents of the replies the server holds under a post (type 1) or an answer (type 2). */
    private static List<String> replies(int type, int id) {
        // Blocks on the first emission and reads only page 1 with 20 entries, so a thread with
        // more than 20 replies would come back short; only the content strings are kept, for
        // comparison.
        return api().getPostReplyList(type, id, 1, 20).blockingFirst().data.getReplyList().stream()
                .map(ReplyBean::getContent).collect(Collectors.toList());
    }

    /** The row of a list that shows the text, scrolling the list to it as a user would. */
    private static View row(RecyclerView list, String text) {
        // Retries through waitUntil because the adapter may still be empty while its data loads.
        // Each pass scrolls position by position, idling so the layout binds the newly reached
        // child, and stops early once find sees the text.
        waitUntil("a row with " + text, () -> {
            // The bound is the adapter's item count, not the child count: only laid-out rows exist
            // as views, so scrolling is what turns an off-screen item into a child that find can
            // inspect.
            for (int i = 0; i < list.getAdapter().getItemCount() && find(list, text) == null; i++) {
                list.scrollToPosition(i);
                idle();
            }
            return find(list, text) != null;
        });
        // Looks the row up once more after the wait, because the lambda can only report success
        // and cannot hand the view back.
        return find(list, text);
    }

    private static View find(RecyclerView list, String text) {
        // Searches only the attached children, using texts to gather the strings of each child's
        // subtree. It returns null when no child matches, which the tests use to prove that a
        // deleted reply has left the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The page a pager shows (its only resumed fragment). */
    private static View page(FragmentActivity a) {
        // Takes the first resumed fragment in the manager, relying on the pager resuming only the
        // page it shows. It throws instead of returning null, so a missing page fails the test
        // with a plain message.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.isResumed()) return f.requireView();
        throw new AssertionError("no page shows");
    }

    private static FragmentActivity host(Fragment fragment) {
        // Gives a fragment that no screen holds a plain FragmentActivity. commitNow adds it into
        // the content frame synchronously, so its view exists before idle lets its loading run.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return a;
    }

    /** All posts, then one tag's tab. */
    private static AllPostActivity tag(int tab) {
        AllPostActivity all = Robolectric.buildActivity(AllPostActivity.class).setup().get();
        TabLayout tabs = all.findViewById(R.id.tabLayout);
        // The tags come from the server, so the helper waits for all five tabs; selecting earlier
        // could ask for a tab that does not exist yet. Index 0 is all posts.
        waitUntil("the tags", () -> tabs.getTabCount() == 5);
        tabs.selectTab(tabs.getTabAt(tab));
        idle();
        return all;
    }

    /**
     * Presses the positive button of the newest AlertDialog. The first idle lets the dialog
     * appear, and the second lets the confirmed action and its reload run.
     */
    private static void confirm() {
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** All posts, the posts of a tag, a search. */
    @Test
    public void browsePostsByTag() {
        AllPostActivity all = tag(0);
        assertEquals("考点讨论", ((TabLayout) all.findViewById(R.id.tabLayout)).getTabAt(2).getText());
        // Posts of two different tags appearing together show that tab 0 is unfiltered.
        waitUntil("all posts", () -> texts(page(all)).containsAll(List.of("#资料分享#", "内科学思维导图分享", "#护理园地#")));

        ((TabLayout) all.findViewById(R.id.tabLayout)).getTabAt(2).select();
        waitUntil("the tag's posts", () -> texts(page(all)).contains(QUESTION));
        // The seed gives the question three answers and no collections, hence the count text.
        assertTrue(texts(page(all)).containsAll(List.of("张同学", "#考点讨论#", "3 回复 0 收藏")));
        assertFalse(texts(page(all)).contains("内科学思维导图分享"));

        EditText search = all.findViewById(R.id.etInput);
        search.setText("鉴别");
        // The query is sent with the keyboard's search action. Back on tab 0, the matching
        // question must show while the unrelated post drops out.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ((TabLayout) all.findViewById(R.id.tabLayout)).getTabAt(0).select();
        waitUntil("the found post alone", () -> texts(page(all)).contains(QUESTION)
                && !texts(page(all)).contains("内科学思维导图分享"));
    }

    /** A post with its picture, a reply sent and deleted again, the post collected. */
    @Test
    public void readReplyDeleteMyReplyAndCollect() {
        // Logs in as a user who wrote neither the post nor its seeded reply, so that reply must
        // show no delete button.
        logIn("13900000003");
        AllPostActivity all = tag(1);
        row(page(all).findViewById(R.id.recyclerView), "执医备考三个月时间规划").performClick();
        PostDetailActivity post = next(PostDetailActivity.class);
        waitUntil("the counts", () -> texts(post).contains("1人回复 0人收藏"));
        RecyclerView replies = post.findViewById(R.id.postReplyRecyclerView);
        View theirs = row(replies, "按这个计划执行中，第一轮快结束了。");
        assertFalse(theirs.findViewById(R.id.item_post_reply_delete).isShown());
        ((RecyclerView) post.findViewById(R.id.postImageRecyclerView)).getChildAt(0).performClick();
        next(ImagePreviewActivity.class);

        EditText input = post.findViewById(R.id.etInput);
        input.setText("我也在按这个节奏复习。");
        // The send action posts the reply. The count then moving from 1 to 2, and post 1's replies
        // on the server (type 1) holding the text, show that both the screen and the server took
        // it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        View mine = row(replies, "我也在按这个节奏复习。");
        assertTrue(texts(post).contains("2人回复 0人收藏"));
        assertTrue(replies(1, 1).contains("我也在按这个节奏复习。"));
        // The user's own reply does show the delete button. After confirming, the server must hold
        // only the seeded reply again, which leaves post 1 as the seed had it.
        mine.findViewById(R.id.item_post_reply_delete).performClick();
        confirm();
        waitUntil("the reply gone", () -> find(replies, "我也在按这个节奏复习。") == null);
        assertEquals(List.of("按这个计划执行中，第一轮快结束了。"), replies(1, 1));

        // Collecting moves the collect count from 0 to 1, selects the button and toasts.
        post.findViewById(R.id.tvCollect).performClick();
        waitUntil("collected", () -> texts(post).contains("1人回复 1人收藏"));
        assertTrue(post.findViewById(R.id.tvCollect).isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    /** An answer's thread, and a reply to one of its replies. */
    @Test
    public void answerThreadAndReplyToAReply() {
        // Logs in as the answer's author, so the reply written below comes from that user.
        logIn("13900000001");
        AllPostActivity all = tag(2);
        row(page(all).findViewById(R.id.recyclerView), QUESTION).performClick();
        PostDetailActivity post = next(PostDetailActivity.class);
        row(post.findViewById(R.id.postReplyRecyclerView), ANSWER).performClick();
        ReplyDetailActivity thread = next(ReplyDetailActivity.class);
        assertTrue(texts(thread).containsAll(List.of("王老师", ANSWER)));
        RecyclerView answers = thread.findViewById(R.id.recyclerView);
        // The thread's replies load after its header, so the test waits for the seeded count of
        // two.
        waitUntil("the count", () -> texts(thread).contains("（2 回复）"));
        // A reply aimed at another reply shows its target quoted as "@name : text" inside the same
        // row.
        assertTrue(texts(row(answers, "我也一直记混，收藏了。")).contains("@张同学 : 明白了，谢谢老师！"));

        // The row's reply button targets that reply, and the input hint names the person answered.
        row(answers, "明白了，谢谢老师！").findViewById(R.id.item_post_reply_reply).performClick();
        assertEquals("回复 张同学:", ((EditText) thread.findViewById(R.id.etInput)).getHint().toString());
        ((EditText) thread.findViewById(R.id.etInput)).setText("不客气，加油！");
        // Waits for the send button to become enabled after the text is set, before clicking it.
        waitUntil("send", () -> thread.findViewById(R.id.tvSend).isEnabled());
        thread.findViewById(R.id.tvSend).performClick();
        assertTrue(texts(row(answers, "不客气，加油！")).contains("@张同学 : 明白了，谢谢老师！"));
        // Type 2 with id 1 reads the answer's own replies on the server, where the new reply must
        // now sit; the count on screen moves from 2 to 3.
        assertTrue(replies(2, 1).contains("不客气，加油！"));
        assertTrue(texts(thread).contains("（3 回复）"));
    }

    /** A post with a tag, a title, text and a photo. */
    @Test
    public void publishPostWithPhoto() throws Exception {
        logIn("13900000002");
        PublishPostActivity publish = Robolectric.buildActivity(PublishPostActivity.class).setup().get();
        idle();
        publish.findViewById(R.id.tvPostTag).performClick();
        idle();
        // The tag dialog is held under fragment tag "s". Pressing OK without choosing keeps its
        // default, which the tag field then shows.
        SelectTagDialog tags = (SelectTagDialog) publish.getSupportFragmentManager().findFragmentByTag("s");
        tags.requireView().findViewById(R.id.tvOk).performClick();
        idle();
        assertEquals("备考经验", ((TextView) publish.findViewById(R.id.tvPostTag)).getText().toString());
        ((EditText) publish.findViewById(R.id.etTitle)).setText("病理学复习笔记");
        ((EditText) publish.findViewById(R.id.etContent)).setText("把炎症和肿瘤两章的笔记拍给大家。");

        RecyclerView photos = publish.findViewById(R.id.recyclerView);
        // At first the list's only child is the add tile. Tapping its image opens the photo-source
        // dialog, which is held under an empty fragment tag.
        photos.getChildAt(0).findViewById(R.id.iv_img).performClick();
        idle();
        SelectPhotoDialog choice = (SelectPhotoDialog) publish.getSupportFragmentManager().findFragmentByTag("");
        choice.requireView().findViewById(R.id.gallery).performClick();
        idle();
        // Choosing the gallery starts the picker for a result. The test answers as the picker
        // would, with one ImageItem that points at a PNG the test wrote itself.
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals("com.lzy.imagepicker.ui.ImageGridActivity", picker.getComponent().getClassName());
        ImageItem photo = new ImageItem();
        photo.path = png(publish).getPath();
        shadowOf(publish).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(List.of(photo))));
        idle();
        assertEquals(2, photos.getChildCount());   // the photo and the add tile

        publish.findViewById(R.id.tvPublish).performClick();
        // A successful publish finishes the screen. The server's list must then start with this
        // post, and its one image must match the local file byte for byte when fetched from the
        // server's base URL plus the stored path.
        waitUntil("published", publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        PostBean mine = api().getPostList("", 1, 1, 20).blockingFirst().data.getList().get(0);
        assertEquals("病理学复习笔记", mine.getTitle());
        assertEquals("张同学", mine.getUserName());
        assertEquals(1, mine.getImageList().size());
        try (InputStream in = new URL(baseUrl() + mine.getImageList().get(0)).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(photo.path)), in.readAllBytes());
        }
    }

    /** My posts, and the posts where others answered me. */
    @Test
    public void myPostsAndRepliesToMe() {
        // This user wrote two of the seeded posts; the question belongs to someone else, so it
        // must be absent from "my posts".
        logIn("13900000001");
        MyCommunityActivity mine = Robolectric.buildActivity(MyCommunityActivity.class).setup().get();
        waitUntil("my posts", () -> texts(page(mine)).containsAll(List.of("内科学思维导图分享", "执医备考三个月时间规划")));
        assertFalse(texts(page(mine)).contains(QUESTION));
        ((ViewPager) mine.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
        waitUntil("replies to me", () -> texts(page(mine)).containsAll(List.of(QUESTION, "执医备考三个月时间规划")));
        assertFalse(texts(page(mine)).contains("内科学思维导图分享"));
        row(page(mine).findViewById(R.id.recyclerView), QUESTION).performClick();
        next(PostDetailActivity.class);
    }

    /** A collected post in the collection, opened from there. */
    @Test
    public void collectedPosts() {
        logIn("13900000002");
        // Collects through the API before the fragment is created, so the fragment's first load
        // already includes the post.
        api().collectPost(4, 1).blockingFirst();
        FragmentActivity a = host(new CollectedPostFragment());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        View row = row(list, "内科学思维导图分享");
        assertFalse(texts(a).contains("执医备考三个月时间规划"));
        row.performClick();
        PostDetailActivity post = next(PostDetailActivity.class);
        // The detail screen loads its collected state on its own, so the test waits for the button
        // to become selected.
        waitUntil("collected", () -> post.findViewById(R.id.tvCollect).isSelected());
    }

    /** The community feed: the banner's course, a hot post replied to (its count follows in the feed), all posts. */
    @Test
    public void communityFeed() {
        logIn("13900000002");
        FragmentActivity a = host(CommunityFragment.newInstance());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        Banner<?, ?> banner = a.findViewById(R.id.banner);
        // The banner's slides come from the server, and three are expected. ViewPager2 keeps its
        // pages in an inner RecyclerView, its first child, so the current slide's view is found
        // through that list's layout manager and clicked.
        waitUntil("the banners", () -> banner.getRealCount() == 3);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.getLayoutManager().findViewByPosition(banner.getCurrentItem()).performClick();
        // The slide passes course id 101 to the course screen; 0 is only the default used when the
        // extra is missing.
        assertEquals(101, next(CourseDetailActivity.class).getIntent().getIntExtra("course_id", 0));

        View row = row(list, "执医备考三个月时间规划");
        assertTrue(texts(row).containsAll(List.of("王老师", "#备考经验#", "1 回复 0 收藏")));
        row.performClick();
        PostDetailActivity post = next(PostDetailActivity.class);
        EditText input = post.findViewById(R.id.etInput);
        input.setText("收藏了，谢谢分享。");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The reply is sent from the detail screen while the feed stays alive underneath it. The
        // feed's row moving from 1 to 2 replies shows that the feed picks up the new count.
        waitUntil("the feed's count", () -> texts(row(list, "执医备考三个月时间规划")).contains("2 回复 0 收藏"));
        a.findViewById(R.id.tvAll).performClick();
        next(AllPostActivity.class);
    }

    /** The news of the first category, an article read, another category. */
    @Test
    public void readNews() {
        FragmentActivity a = host(NewsFragment.newInstance());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        View row = row(list, "2026年医师资格考试报名工作即将开始");
        // The first category's list must not yet hold the article from the second category.
        assertFalse(texts(a).contains("临床执医历年真题汇总下载"));
        row.performClick();
        NewsDetailActivity news = next(NewsDetailActivity.class);
        waitUntil("the article", () -> texts(news).contains("阅读量：3210"));
        // The assertion message prints every text of the screen if the body is missing. startsWith
        // is used because the body runs on past its opening words.
        assertTrue(texts(news).toString(), texts(news).stream().anyMatch(s -> s.startsWith("报名时间预计为每年1月至2月")));

        // Finds the category by its label, then climbs the parents to the first view with a click
        // listener, since the label itself takes no clicks.
        View tab = withText(a.getWindow().getDecorView(), "资料下载");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        row(list, "临床执医历年真题汇总下载");
        assertFalse(texts(a).contains("2026年医师资格考试报名工作即将开始"));
    }

    private static File png(Activity a) throws Exception {
        // Writes a blank 16x16 ARGB bitmap as a PNG into the cache dir, overwriting the same file
        // on each call. Its path stands in the ImageItem handed back as the picker's result.
        File file = new File(a.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A photo taken with the camera joins the photo chosen before, instead of replacing it. */
    @Test
    public void cameraPhotoJoinsTheChosenPhoto() throws Exception {
        logIn("13900000002");
        PublishPostActivity publish = Robolectric.buildActivity(PublishPostActivity.class).setup().get();
        idle();
        RecyclerView photos = publish.findViewById(R.id.recyclerView);
        // Each pass taps the last child, which is always the add tile, picks the source in the
        // dialog, and answers the started activity with one item. The camera's answer uses the
        // same picker result code and extra as the gallery's.
        for (int source : new int[]{R.id.gallery, R.id.camera}) {
            photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_img).performClick();
            idle();
            ((SelectPhotoDialog) publish.getSupportFragmentManager().findFragmentByTag("")).requireView().findViewById(source).performClick();
            idle();
            ImageItem photo = new ImageItem();
            photo.path = png(publish).getPath();
            shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, ImagePicker.RESULT_CODE_ITEMS,
                    new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(List.of(photo))));
            idle();
        }
        assertEquals(3, photos.getChildCount());   // both photos and the add tile
    }
}
