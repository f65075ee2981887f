/*
 * Shows each BannerBean as a full-size image in the carousel: onCreateHolder builds a bare
 * ImageView that fills the page, and onBindView loads the bean's image URL into it with Glide.
 */
package com.quavonex.forum.ui.community;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyBannerAdapter extends BannerAdapter<BannerBean, MyBannerAdapter.BannerViewHolder> {

    public MyBannerAdapter(List<BannerBean> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //通过修改ImageView的scaleType属性来调整图片的显示
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // Loads through the holder view's context; position and size are not used, so every banner
        // is drawn the same way.
        Glide.with(holder.imageView.getContext())
                .load(data.getImageUrl())
                .into(holder.imageView);
    }

    /**
     * Keeps the ImageView that is also the holder's root view, so binding needs no view lookup.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
