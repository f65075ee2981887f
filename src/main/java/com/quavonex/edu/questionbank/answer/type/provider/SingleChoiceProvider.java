/*
 * Binds one choice question into a practice list item. convert sets the type label, renders the
 * HTML stem and any sub-stem, and starts stem media. It then builds option rows marked from the
 * stored answers and wires the consult button. Last it calls displayOption, displayActionButton
 * and displayAnalysis, which are empty here and filled in by subclasses. Missing media parameters
 * are fetched over the network and cached on the QuestionBean. Each started player is kept in
 * videoMap by layout position so destroyVideoView can release them. A rebind with the
 * "show_analysis" payload reruns only displayAnalysis.
 */
package com.quavonex.edu.questionbank.answer.type.provider;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.edu.questionbank.Constant;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.answer.QuestionOption;
import com.quavonex.edu.questionbank.answer.QuestionOptionsAdapter;
import com.quavonex.edu.questionbank.answer.type.QuestionImageGetter;
import com.quavonex.edu.questionbank.consult.ConsultTeacherActivity;
import com.quavonex.edu.questionbank.network.Network;
import com.quavonex.edu.questionbank.network.model.QuestionMediaParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.wcy.htmltext.HtmlText;

public class SingleChoiceProvider extends BaseItemProvider<QuestionBean> {

    // stem players keyed by layout position
    protected SparseArray<AliyunVodPlayerView> videoMap = new SparseArray<>();

    @Override
    public int getItemViewType() {
        // The hosting multi-provider adapter matches item view type 1 to pick this provider for an
        // item.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_practice_question;
    }

    @Override
    public void convert(BaseViewHolder helper, QuestionBean item) {

        Log.d("ccc", "SingleChoiceProvider.convert: ===== " + item.getQuestionStem());
        // The label background follows isSingleChoice, so multiple-choice questions bound here get
        // the other background.
        helper.setText(R.id.tvQuestionType, item.getQuestionTypeName())
                .setBackgroundResource(
                        R.id.tvQuestionType,
                        item.isSingleChoice()
                                ? R.drawable.single_choice_question_bg
                                : R.drawable.multiple_choice_question_bg
                );

        TextView tvQuestionStem = helper.getView(R.id.tvQuestionStem);
        HtmlText.from(item.getQuestionStem(), getContext())
                .setImageLoader(new QuestionImageGetter(getContext(), tvQuestionStem))
                .into(tvQuestionStem);

        // A null or empty sub-stem hides the whole block, and showing it again on the other branch
        // keeps recycled views from carrying the last question's state.
        if (TextUtils.isEmpty(item.getSubStem())) {
            helper.setGone(R.id.subStemLayout, true);
        } else {
            helper.setGone(R.id.subStemLayout, false);
            TextView tvSubStem = helper.getView(R.id.tvSubStem);
            HtmlText.from(item.getSubStem(), getContext())
                    .setImageLoader(new QuestionImageGetter(getContext(), tvSubStem))
                    .into(tvSubStem);
        }

        showStemMedia(helper, item);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        List<QuestionOption> optionList = new ArrayList<>();
        // Answers are lists of index strings. Option i is selected when myAnswer holds "i", and
        // marked right when correctAnswer holds "i". For example, myAnswer ["1"] with
        // correctAnswer ["2"] selects option 1 and marks option 2 right.
        for (int i = 0; i < item.getQuestionOptions().size(); i++) {
            QuestionOption questionOption = new QuestionOption(item.getQuestionOptions().get(i));
            if (item.getMyAnswer() != null && item.getMyAnswer().contains("" + i)) {
                questionOption.setSelected(true);
            }
            if (item.getCorrectAnswer() != null && item.getCorrectAnswer().contains("" + i)) {
                questionOption.setRightAnswer(true);
            }
            optionList.add(questionOption);
        }
        // A new options adapter is built on every bind, so no option state carries over from a
        // recycled row.
        QuestionOptionsAdapter optionsAdapter = new QuestionOptionsAdapter(optionList);


        recyclerView.setAdapter(optionsAdapter);

        // The listener is set again on each bind so it captures the current item. Users who are
        // not logged in are sent to login instead.
        helper.getView(R.id.btnConsult).setOnClickListener(view->{
            if(App.getInstance().isLogin()){
                ConsultTeacherActivity.start(getContext(), item);
            }else {
                ActivityJumpUtil.jumpToLogin();
            }
        });

        // The hooks run after the option list is built and attached, so subclasses can change the
        // adapter's flags and listeners.
        displayOption(optionsAdapter, optionList, item);
        displayActionButton(helper, item);
        displayAnalysis(helper, item);
    }

    private void showStemMedia(BaseViewHolder holder, QuestionBean item) {
        // Tagging the item view with its bound item lets the async media callback tell whether the
        // view still shows this question.
        holder.itemView.setTag(R.id.stemPlayer, item);
        if (!item.hasStemMedia()) {
            holder.setGone(R.id.stemPlayerLayout, true);
            holder.setGone(R.id.stemAudioLayout, true);
        } else {
            if (item.getStemMediaParams() == null) {
                holder.setGone(R.id.stemPlayerLayout, true);
                // The player stays hidden while parameters load for the stem media's type.
                loadVideoParams(holder, item,item.getStemMediaInfo().getMediaType());
            } else {
                setupStemMedia(holder, item);
            }
        }
    }

    private void loadVideoParams(BaseViewHolder holder, QuestionBean item,int mediaType) {

        Network.getInstance()
                .getQuestionApi()
                .getQuestionMediaParams(item.getId(),mediaType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<QuestionMediaParams>() {
                    @Override
                    public void onSuccess(QuestionMediaParams questionMediaParams) {
                        // Parameters are cached on the item first, so the next bind of this
                        // question skips the request even if this view was recycled meanwhile.
                        item.setStemMediaParams(questionMediaParams);
                        // If the view now holds another question, the player is left alone.
                        if (holder.itemView.getTag(R.id.stemPlayer) != item) {
                            return;
                        }
                        setupStemMedia(holder, item);
                    }

                    @Override
                    public void onFail(String message) {
                    }
                });
    }

    private void setupStemMedia(BaseViewHolder holder, QuestionBean item) {
        holder.setGone(R.id.stemPlayerLayout, false);
        QuestionMediaParams params = item.getStemMediaParams();
        if (params == null) {
            return;
        }
        AliyunVodPlayerView playerView = holder.getView(R.id.stemPlayer);
        // Entries are keyed by layout position, so a later bind at the same position replaces the
        // earlier player in the map.
        videoMap.put(holder.getLayoutPosition(), playerView);
        playerView.setAuthInfo(params.getAuth());
        // Playback starts as soon as the stem is bound, using the auth info from the fetched
        // parameters.
        playerView.start();

    }

    @Override
    public void convert(BaseViewHolder helper, QuestionBean item, List<?> payloads) {
        super.convert(helper, item, payloads);
        Log.d("ccc", "SingleChoiceProvider.convert: ====payloads=== " + item.getSubStem());
        for (Object payload : payloads) {
            Log.d("ccc", "SingleChoiceProvider.convert: ====payloads=== " + payload);
            if (payload instanceof String) {
                // Only the "show_analysis" string payload does anything, and it refreshes just the
                // analysis part of the item.
                if (TextUtils.equals("show_analysis", (String) payload)) {
                    displayAnalysis(helper, item);
                }
            }
        }
    }

    protected void displayOption(QuestionOptionsAdapter optionsAdapter, List<QuestionOption> optionList, QuestionBean item) {

    }

    protected void displayActionButton(BaseViewHolder helper, QuestionBean item) {

    }

    protected void displayAnalysis(BaseViewHolder helper, QuestionBean item) {

    }

    /**
     * Gives 0 when the provider has no adapter yet.
     */
    protected int getItemCount() {
        if (getAdapter() != null) {
            return getAdapter().getItemCount();
        }
        return 0;
    }

    /**
     * Turns answer index strings into option letters. A null or empty list gives the not-answered
     * label.
     */
    protected String numberToTag(List<String> correctAnswer) {
        if (correctAnswer == null || correctAnswer.isEmpty()) return "未作答";

        StringBuilder builder = new StringBuilder();
        for (String number : correctAnswer) {
            try {
                // Each index picks a letter from OPTIONS_LETTER, so ["0","2"] gives the letters at
                // positions 0 and 2. A non-numeric entry is logged and left out.
                builder.append(Constant.OPTIONS_LETTER[Integer.parseInt(number)]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return builder.toString();

    }

    /**
     * Every player kept by setupStemMedia gets onDestroy.
     */
    public void destroyVideoView(){
        for (int i = 0; i < videoMap.size(); i++) {
            AliyunVodPlayerView playerView = videoMap.valueAt(i);
            if (playerView != null) {
                playerView.onDestroy();
            }
        }
    }
}
