/*
 * Wraps the activity_consult_question layout in typed references: a LinearLayout root and 19 views
 * found under it, among them three EditTexts, two RecyclerViews, three LinearLayout sections and
 * ten TextViews. The inflate overloads build the tree and pass it to bind. bind looks up each id
 * in declaration order and aborts on the first absent one; otherwise it passes all results by
 * position to the private constructor. The fields are final, so a binding always points at the
 * views of the one tree it was built from.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class ActivityConsultQuestionBinding implements ViewBinding {
    /**
     * Set from the view handed to bind after a cast, and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout analysisLayout;

    /**
     * Looked up by R.id.answer_result_layout; the field name is the camel-case form of that id.
     */
    @NonNull
    public final LinearLayout answerResultLayout;

    /**
     * The EditText fields are references only. Reading their text or listening for changes is left
     * to the code that uses the binding.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etPageIndex;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView ivBack;

    /**
     * One of two RecyclerViews, the other being recyclerView; bind sets no adapter on either.
     */
    @NonNull
    public final RecyclerView optionList;

    @NonNull
    public final LinearLayout questionLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAnalysis;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvContentCount;

    @NonNull
    public final TextView tvCorrectAnswer;

    @NonNull
    public final TextView tvMyAnswer;

    @NonNull
    public final TextView tvProject;

    @NonNull
    public final TextView tvQuestionStem;

    @NonNull
    public final TextView tvQuestionType;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitleCount;

    /**
     * Only bind calls this, after checking each view for null. The 20 positional arguments include
     * ten TextViews, so a misordered call compiles and silently swaps views.
     */
    private ActivityConsultQuestionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout analysisLayout, @NonNull LinearLayout answerResultLayout,
            @NonNull EditText etContent, @NonNull EditText etPageIndex, @NonNull EditText etTitle,
            @NonNull ImageView ivBack, @NonNull RecyclerView optionList,
            @NonNull LinearLayout questionLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvAnalysis, @NonNull TextView tvBookName,
            @NonNull TextView tvContentCount, @NonNull TextView tvCorrectAnswer,
            @NonNull TextView tvMyAnswer, @NonNull TextView tvProject,
            @NonNull TextView tvQuestionStem, @NonNull TextView tvQuestionType,
            @NonNull TextView tvSubmit, @NonNull TextView tvTitleCount) {
        this.rootView = rootView;
        this.analysisLayout = analysisLayout;
        this.answerResultLayout = answerResultLayout;
        this.etContent = etContent;
        this.etPageIndex = etPageIndex;
        this.etTitle = etTitle;
        this.ivBack = ivBack;
        this.optionList = optionList;
        this.questionLayout = questionLayout;
        this.recyclerView = recyclerView;
        this.tvAnalysis = tvAnalysis;
        this.tvBookName = tvBookName;
        this.tvContentCount = tvContentCount;
        this.tvCorrectAnswer = tvCorrectAnswer;
        this.tvMyAnswer = tvMyAnswer;
        this.tvProject = tvProject;
        this.tvQuestionStem = tvQuestionStem;
        this.tvQuestionType = tvQuestionType;
        this.tvSubmit = tvSubmit;
        this.tvTitleCount = tvTitleCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConsultQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller can add the returned root
        // wherever it needs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsultQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the layout's own root, with parent, if given, only
        // supplying layout params. The addView below does any attaching.
        View root = inflater.inflate(R.layout.activity_consult_question, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConsultQuestionBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the error path can read the id of the lookup that just
        // failed.
        int id;
        // Breaking out of this block is the only route to the exception below. A normal pass ends
        // with the return, so the code after the block runs only when a view is missing.
        missingId: {
            id = R.id.analysisLayout;
            LinearLayout analysisLayout = ViewBindings.findChildViewById(rootView, id);
            if (analysisLayout == null) {
                break missingId;
            }

            id = R.id.answer_result_layout;
            LinearLayout answerResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (answerResultLayout == null) {
                break missingId;
            }

            id = R.id.etContent;
            // The lookup result is cast to EditText on assignment. A view of another class under
            // etContent makes bind throw ClassCastException rather than the missing-view message.
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.etPageIndex;
            EditText etPageIndex = ViewBindings.findChildViewById(rootView, id);
            if (etPageIndex == null) {
                break missingId;
            }

            id = R.id.etTitle;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Example: the first six views exist but optionList does not. id is R.id.optionList at
            // the break, the message names optionList, and questionLayout and the later ids are
            // never searched.
            id = R.id.optionList;
            RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
            if (optionList == null) {
                break missingId;
            }

            id = R.id.questionLayout;
            LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
            if (questionLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvAnalysis;
            TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (tvAnalysis == null) {
                break missingId;
            }

            id = R.id.tvBookName;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            id = R.id.tvContentCount;
            TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvContentCount == null) {
                break missingId;
            }

            id = R.id.tvCorrectAnswer;
            TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectAnswer == null) {
                break missingId;
            }

            id = R.id.tvMyAnswer;
            TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvMyAnswer == null) {
                break missingId;
            }

            id = R.id.tvProject;
            TextView tvProject = ViewBindings.findChildViewById(rootView, id);
            if (tvProject == null) {
                break missingId;
            }

            id = R.id.tvQuestionStem;
            TextView tvQuestionStem = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionStem == null) {
                break missingId;
            }

            id = R.id.tvQuestionType;
            TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionType == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tvTitleCount;
            TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCount == null) {
                break missingId;
            }

            // Runs only after all 19 lookups returned non-null. The cast to LinearLayout fails if
            // bind was given a root of another class.
            return new ActivityConsultQuestionBinding((LinearLayout) rootView, analysisLayout,
                    answerResultLayout, etContent, etPageIndex, etTitle, ivBack, optionList,
                    questionLayout, recyclerView, tvAnalysis, tvBookName, tvContentCount,
                    tvCorrectAnswer, tvMyAnswer, tvProject, tvQuestionStem, tvQuestionType,
                    tvSubmit, tvTitleCount);
        }
        // Converts the numeric id to its package:type/entry name for the message. An id with no
        // resource name makes this throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any binding is built, so callers never receive an object with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
