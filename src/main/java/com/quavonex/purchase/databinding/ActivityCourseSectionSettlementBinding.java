/*
 * Holds typed references to the views of the course section settlement layout, so callers avoid
 * repeated lookups. inflate creates the layout and hands its root to bind. bind looks up each
 * required view by id in a fixed order, then either builds the binding from all of them or throws,
 * naming the first id it did not find. Once a binding is built, every public field is non-null and
 * getRoot returns the LinearLayout root.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavonex.purchase.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCourseSectionSettlementBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts the root to LinearLayout, so the
     * layout must start with one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field below is final and is set once by the constructor, from a lookup that
     * bind has already checked for null.
     */
    @NonNull
    public final MaterialButton btnSettlement;

    @NonNull
    public final FrameLayout couponLayout;

    /**
     * A constraint helper is looked up like any other view, so its id must also exist in the
     * layout.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView icon;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed as RoundedImageView, so the layout must use that class for this id, or bind fails with
     * a cast error.
     */
    @NonNull
    public final RoundedImageView ivCourseCover;

    @NonNull
    public final FrameLayout specialDiscountLayout;

    /**
     * Typed as the third-party SwitchButton, so callers get its own API without casting.
     */
    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final TextView tvCouponAmount;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvCourseOriginalPrice;

    @NonNull
    public final TextView tvCurrentPrice;

    @NonNull
    public final TextView tvDeductedFromCoupon;

    @NonNull
    public final TextView tvDeductedFromPurchasedContent;

    @NonNull
    public final TextView tvFinalPrice;

    @NonNull
    public final TextView tvHasDiscount;

    @NonNull
    public final TextView tvHasReduction;

    @NonNull
    public final TextView tvPointsDeductionTip;

    @NonNull
    public final TextView tvPurchasedContentCount;

    @NonNull
    public final TextView tvSpecialDiscount;

    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Private, so instances come only from bind, which is what guarantees that no argument is
     * null.
     */
    private ActivityCourseSectionSettlementBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnSettlement, @NonNull FrameLayout couponLayout,
            @NonNull Guideline guideline, @NonNull TextView icon, @NonNull ImageView ivBack,
            @NonNull RoundedImageView ivCourseCover, @NonNull FrameLayout specialDiscountLayout,
            @NonNull SwitchButton switchButton, @NonNull TextView tvCouponAmount,
            @NonNull TextView tvCourseName, @NonNull TextView tvCourseOriginalPrice,
            @NonNull TextView tvCurrentPrice, @NonNull TextView tvDeductedFromCoupon,
            @NonNull TextView tvDeductedFromPurchasedContent, @NonNull TextView tvFinalPrice,
            @NonNull TextView tvHasDiscount, @NonNull TextView tvHasReduction,
            @NonNull TextView tvPointsDeductionTip, @NonNull TextView tvPurchasedContentCount,
            @NonNull TextView tvSpecialDiscount, @NonNull TextView tvTotalPrice) {
        this.rootView = rootView;
        this.btnSettlement = btnSettlement;
        this.couponLayout = couponLayout;
        this.guideline = guideline;
        this.icon = icon;
        this.ivBack = ivBack;
        this.ivCourseCover = ivCourseCover;
        this.specialDiscountLayout = specialDiscountLayout;
        this.switchButton = switchButton;
        this.tvCouponAmount = tvCouponAmount;
        this.tvCourseName = tvCourseName;
        this.tvCourseOriginalPrice = tvCourseOriginalPrice;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvDeductedFromCoupon = tvDeductedFromCoupon;
        this.tvDeductedFromPurchasedContent = tvDeductedFromPurchasedContent;
        this.tvFinalPrice = tvFinalPrice;
        this.tvHasDiscount = tvHasDiscount;
        this.tvHasReduction = tvHasReduction;
        this.tvPointsDeductionTip = tvPointsDeductionTip;
        this.tvPurchasedContentCount = tvPurchasedContentCount;
        this.tvSpecialDiscount = tvSpecialDiscount;
        this.tvTotalPrice = tvTotalPrice;
    }

    /**
     * Returns the narrower LinearLayout type, so callers can use it without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the view is created unattached, and no parent layout params
     * are applied.
     */
    @NonNull
    public static ActivityCourseSectionSettlementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseSectionSettlementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, because inflating with attachToRoot true would return
        // the parent rather than the new view, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.activity_course_section_settlement, parent, false);
        // Attachment is done here by hand instead; parent must be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these ids, for example a root that was already
     * inflated elsewhere.
     */
    @NonNull
    public static ActivityCourseSectionSettlementBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so after a break it names the view that was missing.
        int id;
        // Labeled block: any failed lookup breaks out to the error code below, instead of nesting
        // twenty-one null checks.
        missingId: {
            // Lookups run in field order and stop at the first miss, so if two ids are absent only
            // the earlier one is reported.
            id = R.id.btnSettlement;
            MaterialButton btnSettlement = rootView.findViewById(id);
            // Views found before a miss are simply dropped, and nothing is built.
            if (btnSettlement == null) {
                break missingId;
            }

            id = R.id.couponLayout;
            FrameLayout couponLayout = rootView.findViewById(id);
            if (couponLayout == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.icon;
            TextView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCourseCover;
            RoundedImageView ivCourseCover = rootView.findViewById(id);
            if (ivCourseCover == null) {
                break missingId;
            }

            id = R.id.specialDiscountLayout;
            FrameLayout specialDiscountLayout = rootView.findViewById(id);
            if (specialDiscountLayout == null) {
                break missingId;
            }

            id = R.id.switchButton;
            SwitchButton switchButton = rootView.findViewById(id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.tvCouponAmount;
            TextView tvCouponAmount = rootView.findViewById(id);
            if (tvCouponAmount == null) {
                break missingId;
            }

            id = R.id.tvCourseName;
            TextView tvCourseName = rootView.findViewById(id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tvCourseOriginalPrice;
            TextView tvCourseOriginalPrice = rootView.findViewById(id);
            if (tvCourseOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tvCurrentPrice;
            TextView tvCurrentPrice = rootView.findViewById(id);
            if (tvCurrentPrice == null) {
                break missingId;
            }

            id = R.id.tvDeductedFromCoupon;
            TextView tvDeductedFromCoupon = rootView.findViewById(id);
            if (tvDeductedFromCoupon == null) {
                break missingId;
            }

            id = R.id.tvDeductedFromPurchasedContent;
            TextView tvDeductedFromPurchasedContent = rootView.findViewById(id);
            if (tvDeductedFromPurchasedContent == null) {
                break missingId;
            }

            // Example: if tvFinalPrice is absent, id is left as R.id.tvFinalPrice and the
            // fifteenth check breaks out, skipping the six lookups after it.
            id = R.id.tvFinalPrice;
            TextView tvFinalPrice = rootView.findViewById(id);
            if (tvFinalPrice == null) {
                break missingId;
            }

            id = R.id.tvHasDiscount;
            TextView tvHasDiscount = rootView.findViewById(id);
            if (tvHasDiscount == null) {
                break missingId;
            }

            id = R.id.tvHasReduction;
            TextView tvHasReduction = rootView.findViewById(id);
            if (tvHasReduction == null) {
                break missingId;
            }

            id = R.id.tvPointsDeductionTip;
            TextView tvPointsDeductionTip = rootView.findViewById(id);
            if (tvPointsDeductionTip == null) {
                break missingId;
            }

            id = R.id.tvPurchasedContentCount;
            TextView tvPurchasedContentCount = rootView.findViewById(id);
            if (tvPurchasedContentCount == null) {
                break missingId;
            }

            id = R.id.tvSpecialDiscount;
            TextView tvSpecialDiscount = rootView.findViewById(id);
            if (tvSpecialDiscount == null) {
                break missingId;
            }

            // Last required view; reaching the return below means all twenty-one lookups
            // succeeded.
            id = R.id.tvTotalPrice;
            TextView tvTotalPrice = rootView.findViewById(id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // The root is cast, not checked, so a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view error.
            return new ActivityCourseSectionSettlementBinding((LinearLayout) rootView, btnSettlement,
                    couponLayout, guideline, icon, ivBack, ivCourseCover, specialDiscountLayout,
                    switchButton, tvCouponAmount, tvCourseName, tvCourseOriginalPrice,
                    tvCurrentPrice, tvDeductedFromCoupon, tvDeductedFromPurchasedContent,
                    tvFinalPrice, tvHasDiscount, tvHasReduction, tvPointsDeductionTip,
                    tvPurchasedContentCount, tvSpecialDiscount, tvTotalPrice);
        }
        // getResourceName gives the full package:type/entry name for the id, so the message points
        // at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time rather than leaving a null field that would fail later, at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
