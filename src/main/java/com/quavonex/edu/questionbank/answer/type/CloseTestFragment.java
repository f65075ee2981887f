/*
 * Shows a cloze passage whose blanks become numbered, tappable chips, next to a ViewPager2 with
 * one option page per blank. loadData fetches the records, and showData turns the stem's blank
 * markers into numbered placeholders. It saves their offsets in indexList and covers each one with
 * a ClickableSpan plus a CloseTestSpan kept in spanList. currentQuestionIndex ties the highlighted
 * chip to the pager page: tapping a chip turns the page, and turning a page moves the highlight.
 * Picking an option stores its letter in userAnswerList and writes the option text into the chip.
 */
package com.quavonex.edu.questionbank.answer.type;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.quavonex.common.BaseFragment;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.edu.questionbank.Constant;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 闭合测试
 */
public class CloseTestFragment extends BaseFragment {

    private TextView tvContent;
    private ViewPager2 pager;
    private ViewPagerAdapter pagerAdapter;

    /**
     * 0-based index shared by indexList, spanList and the pager pages, while chip labels start at
     * 1: label 1 is index 0.
     */
    private int currentQuestionIndex = 0; // 当前子问题位置

    /**
     * First record of the last successful load; null until then, and showData returns early while
     * it is.
     */
    private QuestionBean data; //所有数据

    // 选中选项
    private SparseArray<String> userAnswerList = new SparseArray<>();
    // 选项内容
    private List<CloseTestOptions> optionsList = new ArrayList<>();
    // 选择题span
    private List<CloseTestSpan> spanList = new ArrayList<>();
    // 题目span索引
    private List<Pair<Integer, Integer>> indexList = new ArrayList<>();


    public CloseTestFragment() {

    }

    public static CloseTestFragment newInstance() {
        CloseTestFragment fragment = new CloseTestFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_close_test, container, false);
    }

    /**
     * Only looks the views up; the adapter and listeners are attached in onActivityCreated, which
     * runs after this.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvContent = view.findViewById(R.id.textView);
        pager = view.findViewById(R.id.viewPager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViewPager must come first, because showData, reached from the loadData callback,
        // calls notifyDataSetChanged on pagerAdapter.
        initViewPager();
        loadData();
    }

    private void initViewPager() {
        pagerAdapter = new ViewPagerAdapter(optionsList);
        pager.setAdapter(pagerAdapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Moves the highlight from the old blank to this page's blank, then resets the
                // text so both spans redraw. When a chip tap started the change,
                // currentQuestionIndex already equals position, so the same span is cleared and
                // set again.
                spanList.get(currentQuestionIndex).setSelected(false);

                currentQuestionIndex = position;
                spanList.get(currentQuestionIndex).setSelected(true);
                tvContent.setText(ssb);
            }
        });
        // position is the option's row on the current page; its letter is stored under the current
        // blank, and SparseArray.put replaces any earlier answer for that blank.
        pagerAdapter.setOptionClickListener((position, option) -> {
            // 记录当前子题答案
            CloseTestSpan span = spanList.get(currentQuestionIndex);
            span.setHasAnswer(true);
            userAnswerList.put(currentQuestionIndex, Constant.OPTIONS_LETTER[position]);

            // Reads the range from the span itself, because each replacement shifts the text and
            // the offsets saved in indexList no longer line up; e.g. '   1   ' replaced by
            // 'refreshed' grows the range from 7 to 9 characters.
            ssb.replace(ssb.getSpanStart(span), ssb.getSpanEnd(span), option);
            // Setting the edited builder again makes the TextView lay out anew, so the chip is
            // re-measured around its new text.
            tvContent.setText(ssb);
        });
    }

    @Override
    protected void loadData() {
        // Runs the request off the main thread and delivers the result on it, since onSuccess ends
        // up touching views.
        Network.getInstance().getQuestionApi().test()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CloseTestResult>() {
                    @Override
                    public void onSuccess(CloseTestResult test) {
                        // A null or empty list leaves the screen unchanged; only the first record
                        // is ever shown.
                        if (test.getList() == null || test.getList().isEmpty()) {
                            return;
                        }
                        data = test.getList().get(0);
                        showData();
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }


    //题干
    String text = "Many people find that regular physical activity gives them an unexpected benefit. They sleep better and wake up feeling more -61-(refreshed),in part due to increased amounts of deep sleep. Deep sleep may play a role in the body restoring itself -62-(physically),as opposed to REM(rapid eye movement) or dreaming sleep. Researchers have found that physical exercise,especially -63-(done) in the afternoon or early evening,produces more 64(deep sleep) early in the night. -65-(Exercise)can also help you get a better night’s sleep in a number of indirect ways. The relaxation and tiredness -66-(caused) by exercise can improve sleep.\n" +
            "    Exercise encourages weight loss and also may -67-(relieve) depression. Exercising later in the day can also help delay the -68-(nighttime) drop in your body’s temperature. The -69-(benefits) of exercise are especially important for older people,-70-(since) exercise has been shown to increase the amount of sleep senior adults get in a night and reduce the time it takes to fall asleep. But be sure you finish exercising at least 4 hours before bedtime---working out later than that could leave you too excited to fall asleep easily.";
    /**
     * Stem text with placeholders and spans, used by the page callback, the option listener and
     * the chip click spans; rebuilt on each showData call and null before the first.
     */
    private SpannableStringBuilder ssb;


    private void showData() {
        if (data == null) {
            return;
        }
        // Cleared before refilling, so a second load does not append to the previous record's
        // options, offsets and spans.
        optionsList.clear();
        indexList.clear();
        spanList.clear();
        // optionsList was handed to the adapter in initViewPager, so it is refilled in place and
        // the adapter is told to rebind.
        optionsList.addAll(data.getOptionsList());
        pagerAdapter.notifyDataSetChanged();

        // A marker is a hyphen, then 3 to 15 characters, then a closing parenthesis.
        String content = processingContent(data.getQuestionStem(), "-.{3,15}\\)");
        ssb = new SpannableStringBuilder(content);
        setQuestionSpan(ssb);
        // LinkMovementMethod routes taps on the text to the ClickableSpans added in
        // setQuestionSpan.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(ssb);
    }


    //处理内容，并且获取题目的索引，
    private String processingContent(String content, String reg) {
        Pattern p = Pattern.compile(reg);
        Matcher matcher = p.matcher(content);
        StringBuffer sb = new StringBuffer();
        int count = 1;
        while (matcher.find()) {
            // Each marker becomes its 1-based number with three spaces on each side; e.g. 'more
            // -61-(refreshed),in' becomes 'more    1   ,in', and the next marker becomes '   2
            // '.
            matcher.appendReplacement(sb, String.format("   %s   ", count++));
        }
        matcher.appendTail(sb);

        // Offsets come from a second scan because the replacements have shifted positions. Any
        // other run of three spaces, 1-3 digits and three spaces already in the stem would be
        // recorded too, so the stem must not contain one.
        Matcher indexMather = Pattern.compile(" {3}\\d{1,3} {3}").matcher(sb);
        while (indexMather.find()) {
            indexList.add(Pair.create(indexMather.start(), indexMather.end()));
        }

        return sb.toString();
    }

    //设置题目的样式和点击事件
    private void setQuestionSpan(SpannableStringBuilder ssb) {
        // Each range gets two spans over the same characters: a ClickableSpan for taps and a
        // CloseTestSpan that draws the chip. spanList follows indexList's order, so index i in
        // both means blank i.
        for (Pair pair : indexList) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                // Pair compares by content, and every range starts at a different offset, so
                // indexOf returns this pair's own position.
                int myIndex = indexList.indexOf(pair);
                @Override
                public void onClick(View widget) {
                    if (currentQuestionIndex == myIndex) {
                        return;
                    }

                    spanList.get(currentQuestionIndex).setSelected(false);

                    // The index changes before setCurrentItem, so the page callback it triggers
                    // already sees the new blank as current.
                    currentQuestionIndex = myIndex;
                    spanList.get(currentQuestionIndex).setSelected(true);
                    pager.setCurrentItem(myIndex);
                }
            };
            ssb.setSpan(clickableSpan, (Integer) pair.first, (Integer) pair.second, 0);

            CloseTestSpan span = new CloseTestSpan(getContext());
            ssb.setSpan(span, (Integer) pair.first, (Integer) pair.second, 0);
            spanList.add(span);
        }
    }

}
