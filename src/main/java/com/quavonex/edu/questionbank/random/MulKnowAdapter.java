/*
 * Shows child knowledge entries as HTML-rendered rows, each of which can be toggled on or off
 * independently. The selection is held in the choice flag of each bean in the list passed to the
 * constructor, so toggles are visible to whoever owns that list. Each toggle is also copied to the
 * entry at the same index in RandomExerciseActivity.listKnowledge. Binding paints the background
 * from the flag, while a tap flips the flag and repaints the row directly without notifying the
 * adapter.
 */
package com.quavonex.edu.questionbank.random;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.common.util.MyImageGetter;
import com.quavonex.edu.questionbank.R;

import java.util.List;

import me.wcy.htmltext.HtmlText;

public class MulKnowAdapter extends RecyclerView.Adapter {


    private List<DoExeriseGetKnowledgeBean.KnowledgeListBean.ChildrenBean> datas;
    Context context;

    public MulKnowAdapter(List<DoExeriseGetKnowledgeBean.KnowledgeListBean.ChildrenBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        return new MultiViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MultiViewHolder) {
            final MultiViewHolder multiViewHolder = (MultiViewHolder) holder;
            HtmlText htmlText = HtmlText.from(datas.get(position).getName(), context);
            htmlText.setImageLoader(new MyImageGetter(context, multiViewHolder.mTvName)).into(multiViewHolder.mTvName);
            // The background is set on every bind so that a recycled view shows this row's flag
            // and not the previous row's.
            if (datas.get(position).isChoice()) {
                multiViewHolder.itemView.setBackgroundResource(R.drawable.answer_correct_bg);
            } else {
                multiViewHolder.itemView.setBackgroundResource(R.drawable.gray_color_border_corner_4dp);
            }
            multiViewHolder.rel.setOnClickListener
                    (view -> {
                        // 多选
                        if (position >= datas.size()) {
                            // position is the index captured at bind time. If the list has shrunk
                            // since then, the tap is ignored instead of indexing past the end.
                            return;
                        }

                        final boolean ischocice = datas.get(position).isChoice();
                        datas.get(position).setChoice(!ischocice);
                        if (!ischocice) {
                            multiViewHolder.itemView.setBackgroundResource(R.drawable.answer_correct_bg);
                        } else {
                            multiViewHolder.itemView.setBackgroundResource(R.drawable.gray_color_border_corner_4dp);
                        }
                        // This relies on listKnowledge holding at least as many entries as datas,
                        // in the same order, because the same index is used for both.
                        RandomExerciseActivity.listKnowledge.get(position).setChoice(!ischocice);
                    });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class MultiViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        View rel;

        public MultiViewHolder(@NonNull View itemView) {
            super(itemView);

            mTvName = itemView.findViewById(R.id.tv_name);

            rel = itemView.findViewById(R.id.rel_root);


        }
    }
}
