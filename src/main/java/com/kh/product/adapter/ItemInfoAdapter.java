/*
 * Binds title/value pairs into rows built from a layout fixed at construction: item_info through
 * the public constructor, or another layout that a subclass such as QuestionsAdapter passes to the
 * package-private constructor.
 */
package com.kh.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kh.product.R;
import com.kh.product.model.ItemInfo;

import java.util.List;

/**
 * Shows each item's title beside its value. The flag that the screens pass changes nothing here.
 */
public class ItemInfoAdapter extends RecyclerView.Adapter<ItemInfoAdapter.ViewHolder> {
    private final Context context;
    private final List<ItemInfo> itemInfoList;
    /**
     * Any layout given here must contain TextViews with the ids tvTitle and tvValue, because
     * ViewHolder looks up both.
     */
    private final int itemLayout;

    public ItemInfoAdapter(Context context, List<ItemInfo> itemInfoList, boolean flag) {
        this(context, itemInfoList, R.layout.item_info);
    }

    ItemInfoAdapter(Context context, List<ItemInfo> itemInfoList, int itemLayout) {
        this.context = context;
        this.itemInfoList = itemInfoList;
        this.itemLayout = itemLayout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemInfo itemInfo = itemInfoList.get(position);
        holder.tvTitle.setText(itemInfo.getTitle());
        holder.tvValue.setText(itemInfo.getValue());
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so a caller that changes it must notify the adapter.
        return itemInfoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvValue;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvValue = itemView.findViewById(R.id.tvValue);
        }
    }
}
