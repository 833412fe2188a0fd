package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the BottomBar library (not served here): a row of tabs, which are the child views
 * that the layout gives it, each tab's id its view's id. The first tab starts selected; a tapped
 * tab becomes the selected view, so a state list shows it, and the listener is told.
 */
public class BottomBar extends LinearLayout {

    private OnTabSelectListener listener;
    private View selected;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this::selectTab);
        }
        selected = getChildAt(0);
        selected.setSelected(true);
    }

    private void selectTab(View tab) {
        if (tab == selected) {
            return;
        }
        selected.setSelected(false);
        selected = tab;
        tab.setSelected(true);
        if (listener != null) {
            listener.onTabSelected(tab.getId());
        }
    }

    /**
     * Tells the new listener of the selected tab at once.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        listener.onTabSelected(selected.getId());
    }
}
