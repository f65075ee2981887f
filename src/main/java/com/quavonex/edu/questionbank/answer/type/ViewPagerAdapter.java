package com.quavonex.edu.questionbank.answer.type;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.edu.questionbank.Constant;
import com.quavonex.edu.questionbank.R;

import java.util.List;

/**
 * 闭合测试选项页：每个空一页，页内列出该空的选项，点选后回调选项位置和内容
 */
public class ViewPagerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<CloseTestOptions> list;
    private OnOptionClickListener optionClickListener;

    public ViewPagerAdapter(List<CloseTestOptions> list) {
        this.list = list;
    }

    public void setOptionClickListener(OnOptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_close_test, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_close_test_option, list.get(position).getOptions()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                helper.setText(R.id.item_close_test_option,
                        Constant.OPTIONS_LETTER[helper.getAdapterPosition()] + ". " + item);
            }
        };
        adapter.setOnItemClickListener((a, view, index) -> {
            if (optionClickListener != null) {
                optionClickListener.onOptionClick(index, adapter.getItem(index));
            }
        });
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnOptionClickListener {
        void onOptionClick(int position, String option);
    }
}
