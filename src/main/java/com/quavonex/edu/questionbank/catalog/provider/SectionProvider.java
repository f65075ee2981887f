/*
 * Binds one section row of the question catalog: it indents by level, shows an accuracy bar and
 * percentage, and shows correct and total counts. A bank type fixed at construction decides
 * whether a score block replaces the plain accuracy text. The row's action buttons come from the
 * section's unlock flag and its status code. Locked sections show only the lock view.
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

import java.util.Locale;

public class SectionProvider extends BaseNodeProvider {
    /**
     * Fixed for the provider's lifetime, so every row it binds takes the same branch of the type
     * check below; only the value 3 is compared.
     */
    private final int questionBankType;
    public SectionProvider(int questionBankType){
        this.questionBankType=questionBankType;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_question_catalog_section;
    }

    @Override
    public int getItemViewType() {
        return QuestionCatalogAdapter.TYPE_SECTION;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode node) {
        CatalogNode entity = (CatalogNode) node;
        // Only the left side is padded, 16dp per level, unlike chapter rows, which pad both sides.
        holder.itemView.setPadding(SizeUtils.dp2px(16) * entity.getLevel(), 0, 0, 0);
        holder.<ProgressBar>getView(R.id.item_catalog_section_progress)
                .setProgress((int) entity.getAccuracy());
        holder.setText(R.id.item_catalog_section_accuracy,
                       StringUtil.numberFormat("%s%%", entity.getAccuracy()));
        holder.setText(R.id.item_catalog_section_name, entity.getName())
                .setText(R.id.item_catalog_section_count,
                         String.format(Locale.CHINA, "%d/%d道", entity.getCorrectCount(),
                                       entity.getTotalCount()));
        // For type 3 the score layout is shown, the accuracy text and the view with id text are
        // hidden, and accuracy, score and total score are filled in, with the total prefixed by a
        // slash.
        if (questionBankType==3){
            holder.setGone(R.id.item_score_layout,false)
                    .setVisible(R.id.item_catalog_section_accuracy,false)
                    .setVisible(R.id.text,false)
                    .setText(R.id.item_accuracy,StringUtil.numberFormat("%s%%", entity.getAccuracy()))
                    .setText(R.id.item_catalog_section_score,StringUtil.numberFormat("%s", entity.getScore()))
                    .setText(R.id.item_catalog_section_total_score,StringUtil.numberFormat("/%s", entity.getTotalScore()));
        }
        // An unlocked section hides the lock view and shows the practice button. Otherwise the
        // practice and review buttons are both hidden and the lock view is shown.
        if (entity.unlocked()) {
            holder.setGone(R.id.item_practice_section_unlock, true)
                    .setGone(R.id.item_practice_section_practice, false);

            // Status 1 labels the button 做题 and status 2 labels it 考试, both with review hidden.
            // Status 3 shows 重做 plus a 查看 review button. Any other value matches no case and
            // leaves the label and review visibility as they were.
            switch (entity.getStatus()) {
                case 1:
                    holder.setText(R.id.item_practice_section_practice, "做题")
                            .setGone(R.id.item_practice_section_review, true);
                    break;
                case 2:
                    holder.setText(R.id.item_practice_section_practice, "考试")
                            .setGone(R.id.item_practice_section_review, true);
                    break;
                case 3:
                    holder.setText(R.id.item_practice_section_practice, "重做")
                            .setText(R.id.item_practice_section_review, "查看")
                            .setGone(R.id.item_practice_section_review, false);
                    break;
            }
        } else {
            holder.setGone(R.id.item_practice_section_unlock, false)
                    .setGone(R.id.item_practice_section_practice, true)
                    .setGone(R.id.item_practice_section_review, true);
        }
    }
}
