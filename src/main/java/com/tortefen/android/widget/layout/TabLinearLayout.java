/*
 * Builds a row of TabTextView tabs when inflated from XML, each taking an equal share of the
 * width, with the initially selected one highlighted. A tab's view id is its child index, so
 * getTab, setCurrentTab and selection events all address a tab by the same number.
 */
package com.tortefen.android.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tortefen.android.widget.textview.TabTextView;

public class TabLinearLayout extends LinearLayout {

    private int tabCount;
    View.OnClickListener tabClickListener;
    private int selectedTab;
    private int tabHeight;

    public TabLinearLayout(Context context) {
        super(context);
    }

    /**
     * Reads the tab count (default 3), the height (default wrap_content) and the selected index
     * (default 0); createTabs needs all three, so this runs first.
     */
    private void readStyleAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, new int[]{1, android.R.attr.layout_height, 0});
        tabCount = ta.getInt(0, 3);
        tabHeight = ta.getDimensionPixelSize(1, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectedTab = ta.getInt(2, 0);
        if (ta != null)
            ta.recycle();
    }

    /**
     * The tab posts a selection event, and every subscribed tab then highlights only if its id
     * equals tab.
     */
    public void setCurrentTab(int tab) {
        TabTextView tv = (TabTextView) getChildAt(tab);
        tv.setSelection(tab);
    }

    /**
     * Reaches only tabs already added, and every child must be a TabTextView.
     */
    public void setTabItemClick(View.OnClickListener listener) {
        tabClickListener = listener;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TabTextView tv = (TabTextView) getChildAt(i);
            tv.setTabClick(tabClickListener);
        }
    }

    public TabLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(attrs);
        createTabs();
    }

    public TabLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readStyleAttributes(attrs);
        createTabs();
    }

    /**
     * Width 0 with weight 1/tabCount gives equal widths; for example, 3 tabs each get weight 0.333
     * and so one third of the row.
     */
    private void createTabs() {
        float margin = 1.0f / tabCount;
        for (int i = 0; i < tabCount; i++) {
            TabTextView button = new TabTextView(getContext());
            LayoutParams params = new LayoutParams(0, tabHeight);
            params.weight = margin;
            button.setLayoutParams(params);
            button.setId(i);
            button.setFocused(i == selectedTab);

            addView(button);

        }
    }

    public TabTextView getTab(int id) {
        return (TabTextView) getChildAt(id);
    }

}
