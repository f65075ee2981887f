/*
 * Shows picked images with an add tile at the end until maxImgCount is reached. setImages copies
 * the caller's list and decides whether the add tile shows, getItemCount adds one row for it, and
 * onBindViewHolder tells the two apart by position. Taps go to two listeners that the host sets.
 * The adapter never removes images itself, so the host updates its own list and calls setImages
 * again.
 */
package com.quavonex.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.quavonex.common.R;
import com.quavonex.common.util.glide.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images, each with a delete mark, followed by an "add" tile while fewer than
 * maxImgCount images are picked. A tap on the add tile reports position IMAGE_ITEM_ADD (-1).
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {
    public static final int IMAGE_ITEM_ADD = -1;

    private final Context context;
    private final int maxImgCount;
    private final List<ImageItem> images = new ArrayList<>();
    /**
     * Set only in setImages, so it changes only when a new list is passed in.
     */
    private boolean showAdd;
    private OnRecyclerViewItemClickListener listener;
    private ItemChildClickListener childClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Called with the position of the image whose delete mark was tapped.
     */
    public interface ItemChildClickListener {
        void onItemChildClick(int position);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    /**
     * Copies the list, so the caller's list may change afterwards until it is passed in again.
     */
    public void setImages(List<ImageItem> data) {
        images.clear();
        images.addAll(data);
        // For example, with maxImgCount 9, three images give an add tile and 4 rows, and nine
        // images give 9 rows with no add tile.
        showAdd = images.size() < maxImgCount;
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // A copy, so callers cannot change the adapter's list without setImages.
        return new ArrayList<>(images);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.childClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return showAdd ? images.size() + 1 : images.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any position past the last image is the add tile, which only exists when showAdd is
        // true.
        boolean isAdd = position >= images.size();
        holder.ivDelete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (isAdd) {
            holder.ivImg.setImageResource(R.drawable.shape_image_add);
        } else {
            GlideManager.showImage(context, images.get(position).path, holder.ivImg);
        }
        // The listener fields are read at tap time, so a listener set after binding still receives
        // taps.
        holder.ivImg.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition gives the row's position at tap time rather than the one
                // captured at bind.
                listener.onItemClick(v, isAdd ? IMAGE_ITEM_ADD : holder.getAdapterPosition());
            }
        });
        holder.ivDelete.setOnClickListener(v -> {
            if (childClickListener != null) {
                childClickListener.onItemChildClick(holder.getAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            // Both ids must be in item_image_list, or the fields are null and binding throws
            // NullPointerException.
            ivImg = itemView.findViewById(R.id.iv_img);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
