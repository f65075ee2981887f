/*
 * Screen where the user builds a random practice set by choosing subjects, then knowledge points
 * under them, then a question count, and finally starting RandomPracticeActivity. The subject and
 * knowledge dialogs report their choices through onConfirm callbacks, which replace
 * selectedSubjectList or selectedKnowledgeList and redraw the matching list. showSubject drops
 * knowledge points whose parent subject is no longer chosen and then calls showKnowledge.
 * showKnowledge rebuilds the section views, collects the section ids into list_knowledge_id and
 * sums their question counts into numberTotal, which the start button uses to validate the
 * requested count.
 */
package com.quavonex.edu.questionbank.random;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aliyun.player.alivcplayerexpand.util.DensityUtil;
import com.quavonex.common.util.MyImageGetter;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.edu.questionbank.BaseActivity;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.random.RandomPracticeActivity;
import com.quavonex.edu.questionbank.databinding.ActivityRandomExerciseBinding;
import com.quavonex.edu.questionbank.network.model.KnowledgeNode;

import java.util.ArrayList;
import java.util.List;

import me.wcy.htmltext.HtmlText;

public class RandomExerciseActivity extends BaseActivity {
    private ActivityRandomExerciseBinding binding;
    /**
     * Ids of every section under the selected knowledge points, rebuilt by showKnowledge and
     * handed on in the list's toString form, e.g. "[12, 15]".
     */
    public final List<String> list_knowledge_id = new ArrayList<>();
    /**
     * Sum of the question counts of those sections; the requested number may not exceed it.
     */
    int numberTotal = 0;
    /**
     * String forms of the selected subjects' ids, rebuilt before each use so that contains() can
     * be matched against a parent id turned into a string.
     */
    private final List<String> list_inter = new ArrayList<>();
    private final List<KnowledgeNode> selectedKnowledgeList = new ArrayList<>();
    private final List<KnowledgeNode> selectedSubjectList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, RandomExerciseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRandomExerciseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // onConfigurationChanged repeats this call so the sizing is re-applied later.
        resizeContent(binding.scrollView, binding.btBottom);
        setListener();
    }


    @SuppressLint("SetTextI18n")
    public void setListener() {
        binding.btBottom.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.bt.getText().toString())) {
                ToastUtil.showToast("输入不能为空");
                return;
            }
            // Empty text is rejected above. The number must then be at least 1 and at most
            // numberTotal; e.g. 5 with numberTotal 3 is refused. A section must also be selected.
            int number = Integer.parseInt(binding.bt.getText().toString());
            if (number <= 0) {
                ToastUtil.showToast("题目数量不能低于1");
                return;
            }

//                题目数量大于总数量
            if (number > numberTotal) {
                ToastUtil.showToast("题目数量不能大于总题目数");
                return;
            }

            if (list_knowledge_id.size() == 0) {
                ToastUtil.showToast("知识点没有选择,请选择");
                return;
            }

            // Section ids go out as the list's toString text, e.g. "[12, 15]", together with the
            // validated count.
            RandomPracticeActivity.start(getActivity(), list_knowledge_id.toString(), number, 999);
        });

        binding.tvSelectSubject.setOnClickListener(view -> {
            SelectSubjectFragment fragment = SelectSubjectFragment.newInstance();
            // Hands the dialog the ids of the subjects chosen so far.
            fragment.setSelectedSubjectIds(getSubjectIds());
            fragment.setOnConfirm(list -> {
                // The confirmed list replaces the selection as a whole. showSubject then redraws
                // the subjects and prunes knowledge points that no longer belong.
                selectedSubjectList.clear();
                selectedSubjectList.addAll(list);
                showSubject();
                return null;
            });
            fragment.show(getSupportFragmentManager(), "subject");
        });

        binding.tvSelectKnowledge.setOnClickListener(view -> {
            // Each selected subject is drawn as one child row by showSubject, so no children means
            // no subject is chosen.
            if (binding.llSubjectchoice.getChildCount() == 0) {
                ToastUtil.showToast("请选择科目");
                return;
            }
            showSelectKnowledgeDialog();
        });
    }

    /**
     * Rebuilds list_inter from the current subjects, passes its toString text (e.g. "[3, 7]") to
     * the dialog, and marks the sections already chosen under those subjects.
     */
    public void showSelectKnowledgeDialog() {
        list_inter.clear();
        for (int m = 0; m < selectedSubjectList.size(); m++) {
            KnowledgeNode selectedSubject = selectedSubjectList.get(m);
            list_inter.add(selectedSubject.getId() + "");
        }
        SelectKnowledgeFragment fragment = SelectKnowledgeFragment.newInstance(list_inter.toString());
        fragment.setSelectedSectionIds(getSelectedSectionIds(list_inter));
        fragment.setOnConfirm(list -> {
            selectedKnowledgeList.clear();
            selectedKnowledgeList.addAll(list);
            showKnowledge();
            return null;
        });
        fragment.show(getSupportFragmentManager(), "list");
    }

    /**
     * Collects the child section ids of selected knowledge points whose parent id, as a string, is
     * in list. For example, with list ["3"], a point with pId 3 and children 11 and 12 yields [11,
     * 12]. Points with null children add nothing.
     */
    private List<Integer> getSelectedSectionIds(List<String> list) {
        List<Integer> selectedSectionIds = new ArrayList<>();
        for (KnowledgeNode knowledgeNode : selectedKnowledgeList) {
            if (list.contains(knowledgeNode.getPId() + "")) {
                if (knowledgeNode.getChildren() != null) {
                    for (KnowledgeNode child : knowledgeNode.getChildren()) {
                        selectedSectionIds.add(child.getId());
                    }
                }
            }
        }
        return selectedSectionIds;
    }

    @SuppressLint("SetTextI18n")
    public void showKnowledge() {
        // Count, views and ids are all reset first, so repeated calls rebuild the state instead of
        // adding to it.
        numberTotal = 0;
        binding.llKnowledgechoice.removeAllViews();
        list_knowledge_id.clear();
        for (int m = 0; m < selectedKnowledgeList.size(); m++) {
            KnowledgeNode knowledgeNode = selectedKnowledgeList.get(m);
            // Twenty dp converted to pixels, used below as the left indent of the section block.
            int dp_20 = DensityUtil.dip2px(getContext(), 20);
            LinearLayout linearLayout_knowledge = new LinearLayout(getContext());
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout_knowledge.setOrientation(LinearLayout.VERTICAL);
            linearLayout_knowledge.setLayoutParams(linearParams);

            TextView knowledge_tv = new TextView(getContext());
            knowledge_tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Knowledge point names are rendered as HTML, with images loaded through
            // MyImageGetter, while section names below are set as plain text.
            HtmlText.from(knowledgeNode.getName(), getContext()).setImageLoader(new MyImageGetter(getContext(), knowledge_tv)).into(knowledge_tv);
            knowledge_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            knowledge_tv.setTextColor(getResources().getColor(R.color.primary_text_color));
            knowledge_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            linearLayout_knowledge.addView(knowledge_tv);

            LinearLayout linearLayout_section = new LinearLayout(getContext());
            LinearLayout.LayoutParams linearParams_section = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams_section.leftMargin = dp_20;
            linearLayout_section.setOrientation(LinearLayout.VERTICAL);
            linearLayout_section.setLayoutParams(linearParams_section);

            // Null children count as zero sections, so such a point shows only its title and adds
            // no ids or questions.
            int sectionCount = knowledgeNode.getChildren() == null ? 0 : knowledgeNode.getChildren().size();
            for (int k = 0; k < sectionCount; k++) {
                KnowledgeNode sectionNode = knowledgeNode.getChildren().get(k);
                list_knowledge_id.add(sectionNode.getId() + "");
                TextView section_tv = new TextView(getContext());
                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvParams.bottomMargin = DensityUtil.dip2px(getContext(), 3);
                section_tv.setLayoutParams(tvParams);
                section_tv.setText(StringUtil.format("%s", sectionNode.getName()));
                section_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                section_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                section_tv.setTextColor(getResources().getColor(R.color.primary_text_color));
                linearLayout_section.addView(section_tv);
                // Counts add up across all points; e.g. sections with 10 and 5 questions give
                // numberTotal 15, shown as "(共15题)".
                numberTotal += sectionNode.getQuestionCount();
            }

            linearLayout_knowledge.addView(linearLayout_section);
            binding.llKnowledgechoice.addView(linearLayout_knowledge);
        }
        binding.tvPartThree.setText(StringUtil.format("选择题目数量(共%d题)", numberTotal));

    }

    /**
     * Integer ids of the selected subjects, in selection order.
     */
    private List<Integer> getSubjectIds() {
        List<Integer> subjectIds = new ArrayList<>();
        for (KnowledgeNode knowledgeNode : selectedSubjectList) {
            subjectIds.add(knowledgeNode.getId());
        }
        return subjectIds;
    }

    @SuppressLint("SetTextI18n")
    public void showSubject() {
        // One row per subject keeps the child count of llSubjectchoice equal to
        // selectedSubjectList.size(), which the knowledge button relies on.
        int size = selectedSubjectList.size();
        binding.llSubjectchoice.removeAllViews();
        for (int k = 0; k < size; k++) {
            KnowledgeNode node = selectedSubjectList.get(k);
            int marge_bottom = DensityUtil.dip2px(getContext(), 5);
            LinearLayout linearLayout_zs = new LinearLayout(getContext());
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.bottomMargin = marge_bottom;
            linearLayout_zs.setOrientation(LinearLayout.VERTICAL);
            linearLayout_zs.setLayoutParams(linearParams);

            TextView zs_tv = new TextView(getContext());
            zs_tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            zs_tv.setText(StringUtil.format("%s", node.getName()));
            zs_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            zs_tv.setTextColor(getResources().getColor(R.color.primary_text_color));
            zs_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            linearLayout_zs.addView(zs_tv);
            binding.llSubjectchoice.addView(linearLayout_zs);
        }

        list_inter.clear();
        for (int m = 0; m < selectedSubjectList.size(); m++) {
            KnowledgeNode selectedSubject = selectedSubjectList.get(m);
            list_inter.add(selectedSubject.getId() + "");
        }
        // keep only the knowledge points whose subject is still selected
        List<KnowledgeNode> list = new ArrayList<>();
        for (KnowledgeNode knowledgeNode : selectedKnowledgeList) {
            // The parent id is compared as a string because list_inter holds strings; points with
            // a null parent are dropped.
            if (knowledgeNode.getPId() != null && list_inter.contains(knowledgeNode.getPId() + "")) {
                list.add(knowledgeNode);
            }
        }
        selectedKnowledgeList.clear();
        selectedKnowledgeList.addAll(list);
        // The redraw always runs here, so numberTotal and list_knowledge_id follow the pruned list
        // even when no point was removed.
        showKnowledge();

    }

    /**
     * Re-applies the same content resizing as onCreate whenever the activity is told of a
     * configuration change.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeContent(binding.scrollView, binding.btBottom);
    }
}
