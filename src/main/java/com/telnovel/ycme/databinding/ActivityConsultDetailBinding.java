/*
 * Wraps the activity_consult_detail layout in typed references: a LinearLayout root plus 29 views
 * found under it, among them three RecyclerViews, two ShapeableImageViews, two plain Views and
 * many TextViews. An instance comes only from bind, which is called either directly on an existing
 * tree or through the inflate overloads, which build the tree first. bind resolves the ids in
 * declaration order and stops at the first absent one, reporting it. Otherwise it passes every
 * result by position to the private constructor. All fields are final and assigned once, so the
 * object holds only these references.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityConsultDetailBinding implements ViewBinding {
    /**
     * The layout's top view. bind gets it by casting the view it was handed, and getRoot returns
     * that same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ask;

    @NonNull
    public final ConstraintLayout bookInfoLayout;

    /**
     * Found by R.id.book_name and separate from tvBookName. In the same way, pageIndex is separate
     * from tvPageIndex, and projectCategory from tvProjectCategory.
     */
    @NonNull
    public final TextView bookName;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * One of three RecyclerViews. The binding only locates it, so the code using the binding must
     * set adapters and layout managers.
     */
    @NonNull
    public final RecyclerView consultImageList;

    @NonNull
    public final LinearLayout finisConsult;

    @NonNull
    public final ImageView ivBack;

    /**
     * The generic lookup result is cast to ShapeableImageView when it is assigned in bind. The
     * layout must declare that class or a subclass under ivIcon, or bind fails with
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final ShapeableImageView ivIcon;

    @NonNull
    public final ShapeableImageView ivReplyDot;

    @NonNull
    public final ImageView ivReward;

    /**
     * Declared as plain View, so a view of any class at R.id.line1 satisfies bind; only its
     * presence is checked.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView pageIndex;

    @NonNull
    public final TextView projectCategory;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout relatedQuestionLayout;

    @NonNull
    public final RecyclerView relatedQuestionList;

    @NonNull
    public final LinearLayout rewardInfoLayout;

    @NonNull
    public final TextView transfer;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvConsultCategory;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvHasCorrected;

    @NonNull
    public final TextView tvHasRewarded;

    @NonNull
    public final TextView tvPageIndex;

    @NonNull
    public final TextView tvProjectCategory;

    @NonNull
    public final TextView tvReplyStateText;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ActivityConsultDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ask,
            @NonNull ConstraintLayout bookInfoLayout, @NonNull TextView bookName,
            @NonNull LinearLayout bottomLayout, @NonNull RecyclerView consultImageList,
            @NonNull LinearLayout finisConsult, @NonNull ImageView ivBack,
            @NonNull ShapeableImageView ivIcon, @NonNull ShapeableImageView ivReplyDot,
            @NonNull ImageView ivReward, @NonNull View line1, @NonNull View line2,
            @NonNull TextView pageIndex, @NonNull TextView projectCategory,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout relatedQuestionLayout,
            @NonNull RecyclerView relatedQuestionList, @NonNull LinearLayout rewardInfoLayout,
            @NonNull TextView transfer, @NonNull TextView tvBookName,
            @NonNull TextView tvConsultCategory, @NonNull TextView tvContent,
            @NonNull TextView tvHasCorrected, @NonNull TextView tvHasRewarded,
            @NonNull TextView tvPageIndex, @NonNull TextView tvProjectCategory,
            @NonNull TextView tvReplyStateText, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ask = ask;
        this.bookInfoLayout = bookInfoLayout;
        this.bookName = bookName;
        this.bottomLayout = bottomLayout;
        this.consultImageList = consultImageList;
        this.finisConsult = finisConsult;
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.ivReplyDot = ivReplyDot;
        this.ivReward = ivReward;
        this.line1 = line1;
        this.line2 = line2;
        this.pageIndex = pageIndex;
        this.projectCategory = projectCategory;
        this.recyclerView = recyclerView;
        this.relatedQuestionLayout = relatedQuestionLayout;
        this.relatedQuestionList = relatedQuestionList;
        this.rewardInfoLayout = rewardInfoLayout;
        this.transfer = transfer;
        this.tvBookName = tvBookName;
        this.tvConsultCategory = tvConsultCategory;
        this.tvContent = tvContent;
        this.tvHasCorrected = tvHasCorrected;
        this.tvHasRewarded = tvHasRewarded;
        this.tvPageIndex = tvPageIndex;
        this.tvProjectCategory = tvProjectCategory;
        this.tvReplyStateText = tvReplyStateText;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root handed to bind rather than inflating again, so repeated calls give the
        // same view.
        return rootView;
    }

    @NonNull
    public static ActivityConsultDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout_* attributes are not resolved against any
        // container, and the new tree is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsultDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the inflater returns the layout root rather than
        // the parent. Attaching is done by hand below, so bind receives the right view either way.
        View root = inflater.inflate(R.layout.activity_consult_detail, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; with null, this throws
            // NullPointerException before any binding exists.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConsultDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup just failed.
        int id;
        // Each lookup follows one pattern: set id, search under rootView, break on null. Leaving
        // the block skips the constructor and falls through to the error path, so only the first
        // missing id in this order is reported, even if several are absent.
        missingId: {
            id = R.id.ask;
            LinearLayout ask = ViewBindings.findChildViewById(rootView, id);
            if (ask == null) {
                break missingId;
            }

            // Example: ask is found but bookInfoLayout is not. The break leaves id equal to
            // R.id.bookInfoLayout, the message names bookInfoLayout, and book_name and every later
            // id are never looked up.
            id = R.id.bookInfoLayout;
            ConstraintLayout bookInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoLayout == null) {
                break missingId;
            }

            // The id is book_name although the field is bookName. Renaming the id in the layout
            // changes the generated R constant this line depends on.
            id = R.id.book_name;
            TextView bookName = ViewBindings.findChildViewById(rootView, id);
            if (bookName == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.consultImageList;
            RecyclerView consultImageList = ViewBindings.findChildViewById(rootView, id);
            if (consultImageList == null) {
                break missingId;
            }

            id = R.id.finisConsult;
            LinearLayout finisConsult = ViewBindings.findChildViewById(rootView, id);
            if (finisConsult == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivReplyDot;
            ShapeableImageView ivReplyDot = ViewBindings.findChildViewById(rootView, id);
            if (ivReplyDot == null) {
                break missingId;
            }

            id = R.id.ivReward;
            ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
            if (ivReward == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.page_index;
            TextView pageIndex = ViewBindings.findChildViewById(rootView, id);
            if (pageIndex == null) {
                break missingId;
            }

            id = R.id.project_category;
            TextView projectCategory = ViewBindings.findChildViewById(rootView, id);
            if (projectCategory == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // Like the other typed lookups, this result is cast on assignment, so each of the
            // three RecyclerView ids must hold an androidx RecyclerView or a subclass.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.relatedQuestionLayout;
            LinearLayout relatedQuestionLayout = ViewBindings.findChildViewById(rootView, id);
            if (relatedQuestionLayout == null) {
                break missingId;
            }

            id = R.id.relatedQuestionList;
            RecyclerView relatedQuestionList = ViewBindings.findChildViewById(rootView, id);
            if (relatedQuestionList == null) {
                break missingId;
            }

            id = R.id.rewardInfoLayout;
            LinearLayout rewardInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardInfoLayout == null) {
                break missingId;
            }

            id = R.id.transfer;
            TextView transfer = ViewBindings.findChildViewById(rootView, id);
            if (transfer == null) {
                break missingId;
            }

            id = R.id.tvBookName;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            id = R.id.tvConsultCategory;
            TextView tvConsultCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultCategory == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvHasCorrected;
            TextView tvHasCorrected = ViewBindings.findChildViewById(rootView, id);
            if (tvHasCorrected == null) {
                break missingId;
            }

            id = R.id.tvHasRewarded;
            TextView tvHasRewarded = ViewBindings.findChildViewById(rootView, id);
            if (tvHasRewarded == null) {
                break missingId;
            }

            id = R.id.tvPageIndex;
            TextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvPageIndex == null) {
                break missingId;
            }

            id = R.id.tvProjectCategory;
            TextView tvProjectCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectCategory == null) {
                break missingId;
            }

            id = R.id.tvReplyStateText;
            TextView tvReplyStateText = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyStateText == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all 29 lookups succeeded. The cast to LinearLayout still throws
            // ClassCastException if bind was handed a view of another class.
            return new ActivityConsultDetailBinding((LinearLayout) rootView, ask, bookInfoLayout,
                    bookName, bottomLayout, consultImageList, finisConsult, ivBack, ivIcon,
                    ivReplyDot, ivReward, line1, line2, pageIndex, projectCategory, recyclerView,
                    relatedQuestionLayout, relatedQuestionList, rewardInfoLayout, transfer,
                    tvBookName, tvConsultCategory, tvContent, tvHasCorrected, tvHasRewarded,
                    tvPageIndex, tvProjectCategory, tvReplyStateText, tvTime, tvTitle);
        }
        // getResourceName gives the full package:type/entry name, so the message shows which id
        // was absent. It throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is partly built, since the constructor was never called. The exception marks a
        // layout that lacks a view this binding requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
