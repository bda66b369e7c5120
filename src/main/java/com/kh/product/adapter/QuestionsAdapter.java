package com.kh.product.adapter;

import android.content.Context;

import com.kh.product.R;
import com.kh.product.model.ItemInfo;

import java.util.List;

/**
 * Shows each question with its answer below it. The flag that the screen passes changes nothing here.
 */
public class QuestionsAdapter extends ItemInfoAdapter {

    public QuestionsAdapter(Context context, List<ItemInfo> itemInfoList, boolean flag) {
        // Binds as the parent does, so item_question must also carry tvTitle and tvValue.
        super(context, itemInfoList, R.layout.item_question);
    }
}
