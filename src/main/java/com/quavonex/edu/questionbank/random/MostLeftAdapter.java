/*
 * Shows a single-selection list of knowledge entries whose names are rendered as HTML, with images
 * fetched through MyImageGetter. The selected row is held in mPosition and expressed through the
 * view type: getItemViewType returns TYPE_SELECT for that row, and onCreateViewHolder colours each
 * new holder once, according to its type. A tap stores the row index and calls
 * notifyDataSetChanged so every row's type is checked again. It then reports the index to the
 * registered MyItemClickListener. setList and setPosition only store values, so the caller has to
 * trigger a refresh afterwards.
 */
package com.quavonex.edu.questionbank.random;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.common.util.MyImageGetter;
import com.quavonex.edu.questionbank.R;

import java.util.ArrayList;
import java.util.List;

import me.wcy.htmltext.HtmlText;

public class MostLeftAdapter extends RecyclerView.Adapter {

    private List<DoExeriseGetKnowledgeBean.KnowledgeListBean> mList;
    private Context mContext;
    /**
     * View-type keys for the selected and unselected rows. RecyclerView only reuses a holder for
     * rows of the same type, which keeps each holder's colours correct.
     */
    private static int TYPE_SELECT = 102;
    private static int TYPE_NORMAL = 101;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is shown as selected before
     * any tap.
     */
    private int mPosition;
    private MyItemClickListener mItemClickListener;

    public MostLeftAdapter(Context context) {
        mList = new ArrayList<>();
        this.mContext = context;
        mPosition = 0;
    }

    public List<DoExeriseGetKnowledgeBean.KnowledgeListBean> getList() {
        return mList;
    }

    public void setList(List<DoExeriseGetKnowledgeBean.KnowledgeListBean> mList) {
        this.mList = mList;
    }

    public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Colours are set here and not in onBindViewHolder because a holder created for one type
        // is never bound to a row of the other type.
        if (i == TYPE_SELECT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.most_left_list_item, viewGroup, false);
            RelativeLayout mostRela = (RelativeLayout) view.findViewById(R.id.rela_ll);
            TextView mostText = (TextView) view.findViewById(R.id.most_left_text);
            mostText.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            mostRela.setBackgroundColor(mContext.getResources().getColor(R.color.colorPageBg));
            return new ItemViewSelectHolder(view, mItemClickListener);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.most_left_list_item, viewGroup, false);
            RelativeLayout mostRela = (RelativeLayout) view.findViewById(R.id.rela_ll);
            TextView mostText = (TextView) view.findViewById(R.id.most_left_text);
            mostText.setTextColor(mContext.getResources().getColor(R.color.primary_text_color));
            mostRela.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            return new ItemViewHolder(view, mItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds for both types, since ItemViewSelectHolder extends ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        HtmlText htmlText = HtmlText.from(mList.get(i).getName(), mContext);
        htmlText.setImageLoader(new MyImageGetter(mContext, itemViewHolder.mostLeftText)).into(itemViewHolder.mostLeftText);
        final int position = i;
        itemViewHolder.rel_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 0 selected, tapping row 3 sets mPosition to 3. After the
                // refresh, getItemViewType(0) gives 101 and getItemViewType(3) gives 102, so both
                // rows are rebuilt with the other colours.
                mPosition = position;
                notifyDataSetChanged();
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == mPosition) {
            viewType = TYPE_SELECT;
        } else {
            viewType = TYPE_NORMAL;
        }
        return viewType;
    }

    /**
     * This does not notify the adapter, so without a refresh the old highlight stays on screen.
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView mostLeftText;

        public RelativeLayout rel_item;
        private MyItemClickListener mListener;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            mListener = listener;
            mostLeftText = (TextView) itemView.findViewById(R.id.most_left_text);
            rel_item = (RelativeLayout) itemView.findViewById(R.id.rela_ll);
        }
    }

    private class ItemViewSelectHolder extends ItemViewHolder {

        public ItemViewSelectHolder(View itemView, MyItemClickListener listener) {
            super(itemView, listener);
        }

    }

    public interface MyItemClickListener {
        public void onItemClick(int position);
    }
}
