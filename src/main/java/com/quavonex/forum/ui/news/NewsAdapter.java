/*
 * Binds each news item to one row of the news list layout: it loads the cover image and fills in
 * the title, reading count and time. It also enables the load-more module that NewsFragment uses
 * for paging.
 */
package com.quavonex.forum.ui.news;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.forum.R;

import java.util.List;

class NewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> implements LoadMoreModule {

    public NewsAdapter(List<NewsBean> data) {
        super(R.layout.item_news_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsBean item) {
        // The text setters can be chained because each one returns the holder.
        GlideManager.showNewsCover(getContext(), item.getCover(), (ImageView) holder.getView(R.id.item_news_cover));
        holder.setText(R.id.item_news_title, item.getTitle())
                .setText(R.id.item_news_source, "阅读量：" + item.getReadingCount())
                .setText(R.id.item_news_date, item.getTime());
    }
}
