/*
 * Lists subject entries numbered from 1 and lets each one be toggled on or off. The selection is
 * kept in listIsChocice, with one flag per row at the same index. Every toggle is also copied to
 * RandomExerciseActivity.listSubject at that index. Binding reads the flag for its row, so the
 * two-argument setData has to run before the list is shown, giving every row a flag.
 */
package com.quavonex.edu.questionbank.random;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.edu.questionbank.R;

import java.util.ArrayList;
import java.util.List;

public class PopResourceAdapter extends RecyclerView.Adapter {

    private List<DoExeriseGetKnowledgeBean.KnowledgeListBean> mData;
    private Activity activity;
    private List<Boolean> listIsChocice = new ArrayList<>();

    /**
     * Replaces the rows without adding flags, so each new row still needs an entry in
     * listIsChocice before it is bound.
     */
    public void setData(List<DoExeriseGetKnowledgeBean.KnowledgeListBean> mData) {
        this.mData = mData;
    }

    public void setData(Activity activity, List<DoExeriseGetKnowledgeBean.KnowledgeListBean> mData) {
        this.mData = mData;

        // Appends one false per item, so every row starts unselected.
        for (int i = 0; i < this.mData.size(); i++) {
            listIsChocice.add(false);
        }

        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_list_item, null);
        ViewHolder genericViewHolder = new ViewHolder(item);
        return genericViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).mTextView.setText(position + 1 + " " + mData.get(position).getName());
        if (listIsChocice.get(position)) {
            ((ViewHolder) holder).linearLayout.setBackgroundResource(R.drawable.answer_correct_bg);
        } else {
            ((ViewHolder) holder).linearLayout.setBackgroundResource(R.drawable.gray_color_border_corner_4dp);
        }

        ((ViewHolder) holder).linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final boolean ischocice = listIsChocice.get(position);
                listIsChocice.set(position, !ischocice);
                if (!ischocice) {
                    ((ViewHolder) holder).linearLayout.setBackgroundResource(R.drawable.answer_correct_bg);
                } else {
                    ((ViewHolder) holder).linearLayout.setBackgroundResource(R.drawable.gray_color_border_corner_4dp);
                }
                RandomExerciseActivity.listSubject.get(position).setChoice(!ischocice);
                // After the immediate repaint, the full refresh rebinds every visible row from its
                // flag.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be attached before setData is called.
        return (mData == null) ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public TextView mTextViewT;
        public TextView mTextViewD;
        public LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text_content);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.line_book);
        }
    }
}
