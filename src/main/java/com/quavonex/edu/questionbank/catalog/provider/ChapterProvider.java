/*
 * Binds one chapter row of the question catalog's expandable node list: it indents the row by
 * nesting level, shows the accuracy both as a progress bar and as a percentage, and shows correct
 * and total question counts. Icon and name are marked selected while the chapter is expanded. A
 * tap toggles the chapter open or closed through the owning adapter. The payload overload
 * re-applies only the name's selected state.
 */
package com.quavonex.edu.questionbank.catalog.provider;

import android.widget.ProgressBar;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.catalog.CatalogNode;
import com.quavonex.edu.questionbank.catalog.QuestionCatalogAdapter;

import java.util.List;
import java.util.Locale;

public class ChapterProvider extends BaseNodeProvider {
    @Override
    public int getLayoutId() {
        return R.layout.item_question_catalog_chapter;
    }

    @Override
    public int getItemViewType() {
        return QuestionCatalogAdapter.TYPE_CHAPTER;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode node) {
        CatalogNode entity = (CatalogNode) node;
        // Both sides get 16dp per level, so a level-2 chapter is padded 32dp left and right and a
        // level-0 chapter gets none.
        holder.itemView.setPadding(SizeUtils.dp2px(16) * entity.getLevel(), 0,
                                   SizeUtils.dp2px(16) * entity.getLevel(), 0);

        // 更新正确率、标题和题目数量显示
        holder.<ProgressBar>getView(R.id.item_catalog_chapter_progress)
                .setProgress((int) entity.getAccuracy());
        // The text shows the full accuracy value, while the bar above receives it cast to int,
        // which drops the fraction (87.6 fills the bar to 87).
        holder.setText(R.id.item_catalog_chapter_accuracy,
                       StringUtil.numberFormat("%s%%", entity.getAccuracy()));
        // The selected state mirrors isExpanded and is set on every full bind, so recycled views
        // never keep a stale expansion look.
        holder.getView(R.id.item_catalog_chapter_icon).setSelected(entity.isExpanded());
        holder.getView(R.id.item_catalog_chapter_name).setSelected(entity.isExpanded());
        holder.setText(R.id.item_catalog_chapter_name, entity.getName())
                .setText(R.id.item_catalog_chapter_count,
                         String.format(Locale.CHINA, "%d/%d道", entity.getCorrectCount(),
                                       entity.getTotalCount()));


        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not at bind time, so it stays correct
            // after expanding or collapsing inserts or removes rows above.
            int position = holder.getAdapterPosition();
            if (entity.isExpanded()) {
                getAdapter().collapse(position);
            } else {
                getAdapter().expand(position);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data,
                        List<?> payloads) {
        // The base binding runs first; only the name's selected flag is then refreshed, and the
        // icon is left as last bound.
        super.convert(helper, data, payloads);
        CatalogNode entity = (CatalogNode) data;

        helper.getView(R.id.item_catalog_chapter_name).setSelected(entity.isExpanded());
    }
}
