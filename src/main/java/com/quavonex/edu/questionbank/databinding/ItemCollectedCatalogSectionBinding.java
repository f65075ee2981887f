package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

/**
 * Binding for item_collected_catalog_section. All five views are required, and bind builds nothing
 * unless every one of them is found.
 */
@SuppressWarnings("unused")
public final class ItemCollectedCatalogSectionBinding implements ViewBinding {

    /** The root view. */
    @NonNull
    private final ConstraintLayout rootView;

    /** The field corresponds to {@link com.quavonex.edu.questionbank.R.id#barrier} view. */
    @NonNull
    public final Barrier barrier;

    /** The field corresponds to {@link com.quavonex.edu.questionbank.R.id#item_catalog_section_name} view. */
    @NonNull
    public final TextView itemCatalogSectionName;

    /** The field corresponds to {@link com.quavonex.edu.questionbank.R.id#item_delete} view. */
    @NonNull
    public final ImageView itemDelete;

    /** The field corresponds to {@link com.quavonex.edu.questionbank.R.id#item_practice_chapter_icon} view. */
    @NonNull
    public final ImageView itemPracticeChapterIcon;

    /** The field corresponds to {@link com.quavonex.edu.questionbank.R.id#item_practice_section_review} view. */
    @NonNull
    public final MaterialButton itemPracticeSectionReview;

    /**
     * Constructs a new instance of the binding class.
     *
     * @param rootView to be used.
     * @param barrier to be used.
     * @param itemCatalogSectionName to be used.
     * @param itemDelete to be used.
     * @param itemPracticeChapterIcon to be used.
     * @param itemPracticeSectionReview to be used.
     */
    private ItemCollectedCatalogSectionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier,
            @NonNull TextView itemCatalogSectionName,
            @NonNull ImageView itemDelete,
            @NonNull ImageView itemPracticeChapterIcon,
            @NonNull MaterialButton itemPracticeSectionReview) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.itemCatalogSectionName = itemCatalogSectionName;
        this.itemDelete = itemDelete;
        this.itemPracticeChapterIcon = itemPracticeChapterIcon;
        this.itemPracticeSectionReview = itemPracticeSectionReview;
    }

    /**
     * Gets the root view.
     *
     * @return the root view.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the binding class. Does not add to hierarchy.
     *
     * @param inflater to be used.
     * @return a new instance of the binding class.
     */
    @NonNull
    public static ItemCollectedCatalogSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the ConstraintLayout root has no container layout params until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the binding class. Optionally adds to hierarchy.
     *
     * @param inflater to be used.
     * @param parent optional parent view to be passed to {@link LayoutInflater#inflate(int, ViewGroup, boolean)}.
     * @param attachToParent whether the inflated view is added to {@code parent}.
     * @return a new instance of the binding class.
     */
    @NonNull
    public static ItemCollectedCatalogSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation is always detached. Attaching happens separately below, so the parent still
        // supplies layout params while the returned root stays the inflated view.
        @NonNull View root = inflater.inflate(R.layout.item_collected_catalog_section, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a new instance of the binding class to an inflated root view.
     *
     * @param rootView to be used.
     * @return a new instance of the binding class.
     * @throws NullPointerException if a required child view is missing.
     */
    @NonNull
    public static ItemCollectedCatalogSectionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure reports the missing one
        int id = R.id.barrier;
        // Lookups run in field order and stop at the first view not found. If only item_delete is
        // absent, the message reads "Missing required view with ID: <package>:id/item_delete", and
        // the two later views are never searched.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.item_catalog_section_name;
            TextView itemCatalogSectionName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemCatalogSectionName != null) {
                id = R.id.item_delete;
                ImageView itemDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (itemDelete != null) {
                    id = R.id.item_practice_chapter_icon;
                    ImageView itemPracticeChapterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (itemPracticeChapterIcon != null) {
                        id = R.id.item_practice_section_review;
                        MaterialButton itemPracticeSectionReview =
                            (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if (itemPracticeSectionReview != null) {
                            // Reached only when all five views are non-null. rootView must be a
                            // ConstraintLayout, or this cast throws ClassCastException.
                            return new ItemCollectedCatalogSectionBinding(
                                (ConstraintLayout) rootView,
                                barrier,
                                itemCatalogSectionName,
                                itemDelete,
                                itemPracticeChapterIcon,
                                itemPracticeSectionReview
                            );
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here. Only the first absent view is reported, even
        // when several are absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
