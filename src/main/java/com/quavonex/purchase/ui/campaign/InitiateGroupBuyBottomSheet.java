/*
 * Shows a bottom-sheet dialog that lists group-buy scale options, lets the user pick exactly one,
 * and passes the chosen scale to a listener as an int when the initiate button is pressed.
 * newInstance hands back one shared static fragment, which is cleared in onDestroy. setList fills
 * the list that initRecyclerView later gives to the adapter. The current choice is tracked twice,
 * by selectedPosition and by each entry's selected flag, and the row click handler keeps the two
 * in step. The window sits at the bottom, 40% of the screen width in landscape and full width
 * otherwise.
 */
package com.quavonex.purchase.ui.campaign;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.Utils;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.BottomSheetInitiateGroupBuyBinding;

import java.util.ArrayList;
import java.util.List;

public class InitiateGroupBuyBottomSheet extends DialogFragment {
    private BottomSheetInitiateGroupBuyBinding binding;
    private List<GroupScaleInfo> list = new ArrayList<>();
    private Adapter adapter;

    /**
     * Index into list of the chosen option; the initiate button reads the entry at this index, and
     * the click handler moves it together with the entries' selected flags.
     */
    private int selectedPosition = 0;

    private OnPositiveListener onPositiveListener;

    /**
     * Shared by every newInstance call until this fragment is destroyed, so repeated calls return
     * the same object with fresh arguments.
     */
    private static InitiateGroupBuyBottomSheet instance;

    public static InitiateGroupBuyBottomSheet newInstance(int goodsType, int goodsId) {
        Bundle bundle = new Bundle();
        bundle.putInt("goodsType", goodsType);
        bundle.putInt("goodsId", goodsId);
        if (instance == null) {
            instance = new InitiateGroupBuyBottomSheet();
        }
        // Arguments and style are reapplied on every call, so a reused instance carries the latest
        // goodsType and goodsId.
        instance.setArguments(bundle);
        instance.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return instance;
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the sheet. The first
     * entry flagged as selected becomes selectedPosition; if none is flagged, selectedPosition
     * keeps its current value while it is within the list, and otherwise becomes 0.
     */
    public void setList(List<GroupScaleInfo> list) {
        this.list.clear();
        this.list.addAll(list);
        for (GroupScaleInfo info : this.list) {
            if (info.isSelected()) {
                selectedPosition = this.list.indexOf(info);
                break;
            }
        }
        // Example: selectedPosition was 3 and the new list has 2 entries, none flagged, so the
        // index falls back to 0.
        if (selectedPosition >= this.list.size()) {
            selectedPosition = 0;
        }
    }

    public void setOnPositiveListener(OnPositiveListener listener) {
        this.onPositiveListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetInitiateGroupBuyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so this is where its size and gravity are first
        // applied.
        setLayoutParams(getResources().getConfiguration());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still refers to this fragment, so a newer instance stored
        // there is not lost.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.btnInitiate.setOnClickListener(v -> {
            if (onPositiveListener != null) {
                // The scale arrives as a string and is parsed to an int, so a scale of "3" calls
                // onPositive(3); the sheet is dismissed whether or not a listener is set.
                onPositiveListener.onPositive(Integer.parseInt(list.get(selectedPosition).getScale()));
            }
            dismiss();
        });
    }

    private void initRecyclerView() {
        adapter = new Adapter(list);
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, the two notifyItemChanged calls below redraw rows without a
        // change animation.
        binding.recyclerView.setItemAnimator(null);
        adapter.setEmptyView(R.layout.empty_view_no_data);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the row that is already chosen does nothing; otherwise the old entry is
            // unflagged and redrawn before the index moves, so only one row ever shows as
            // selected.
            if (selectedPosition == position) {
                return;
            }
            list.get(selectedPosition).setSelected(false);
            adapter.notifyItemChanged(selectedPosition);
            selectedPosition = position;
            list.get(selectedPosition).setSelected(true);
            adapter.notifyItemChanged(selectedPosition);
        });
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets are resized on rotation; other devices keep the width set in onStart.
        if (Utils.isPad(requireContext())) {
            setLayoutParams(newConfig);
        }
    }

    /**
     * Example: in landscape on a 2000 px wide screen the sheet is 800 px wide; in portrait it
     * fills the width. The transparent window background lets the layout's own background show.
     */
    public void setLayoutParams(Configuration configuration) {
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.4F);
            } else {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    static class Adapter extends BaseQuickAdapter<GroupScaleInfo, BaseViewHolder> {

        Adapter(@Nullable List<GroupScaleInfo> data) {
            super(R.layout.item_group_scale, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GroupScaleInfo item) {
            // The row's selected state drives its selected look, and the text fills the scale and
            // discount price into a "人团" pattern.
            helper.getView(R.id.item_group_info).setSelected(item.isSelected());
            helper.setText(R.id.item_group_info, StringUtil.format("%s人团/%s", item.getScale(), item.getDiscountPrice()));
        }
    }

    /**
     * Receives the chosen option's scale, already parsed to an int.
     */
    public interface OnPositiveListener {
        void onPositive(int scale);
    }
}
