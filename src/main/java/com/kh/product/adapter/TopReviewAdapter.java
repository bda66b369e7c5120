/*
 * Shows a list of drawable ids as review images and forwards each tap to an optional OnClickItem
 * listener, with the row's current adapter position and no link.
 */
package com.kh.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.product.R;
import com.kh.product.interfaces.OnClickItem;

import java.util.List;

/**
 * Shows each review image and reports a tap with its position. The flag that the screen passes
 * changes nothing here.
 */
public class TopReviewAdapter extends RecyclerView.Adapter<TopReviewAdapter.ViewHolder> {
    private final Context context;
    private final List<Integer> imageList;
    /**
     * Null until setOnClickItem is called; taps before then are ignored.
     */
    private OnClickItem onClickItem;

    public TopReviewAdapter(Context context, List<Integer> imageList, boolean flag) {
        this.context = context;
        this.imageList = imageList;
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_review, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ivReview.setImageResource(imageList.get(position));
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        holder.ivReview.setOnClickListener(v -> {
            if (onClickItem != null) {
                // The position is read at tap time rather than taken from bind time, so it stays
                // right after items move; during a layout change it can be NO_POSITION (-1).
                onClickItem.onClick(holder.getAdapterPosition(), null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivReview;

        ViewHolder(View itemView) {
            super(itemView);
            ivReview = itemView.findViewById(R.id.ivReview);
        }
    }
}
