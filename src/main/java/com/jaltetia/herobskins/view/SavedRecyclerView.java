package com.jaltetia.herobskins.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView of the skin grids' layouts.
 */
public class SavedRecyclerView extends RecyclerView {

    public SavedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
