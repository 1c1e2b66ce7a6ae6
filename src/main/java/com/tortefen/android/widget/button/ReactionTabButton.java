/*
 * A TextView tab that pairs with a sibling tab, whose id partnerId names, inside the same parent.
 * setTab switches between a green-line selected look and a gray-line unselected look and notifies
 * the TabChangeListener. Clicking an unselected tab selects it and unselects its partner.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tortefen.android.R;

public class ReactionTabButton extends TextView {
    int backgroundRes;
    int partnerId;
    TabChangeListener tabListener;
    public ReactionTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        //init Attributes
        initAttributes(attrs);
    }

    public ReactionTabButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //init Attributes
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        int[] set = {
                android.R.attr.background
        };

        TypedArray a = getContext().obtainStyledAttributes(attrs, set);

        // backgroundRes starts as the layout's android:background, or -1 when that is absent;
        // performClick compares it with the gray-line drawable to decide whether this tab is
        // unselected.
        backgroundRes = a.getResourceId(0, -1);
        a.recycle();

        setClickable(true);
    }


    public interface TabChangeListener {
        public void onTabChanged(boolean tab);
    }

    @Override
    public boolean performClick() {
        try {
            // A missing parent or partner throws NullPointerException, which is caught and
            // printed, and the click still reaches super.performClick.
            ReactionTabButton nowSelected = (ReactionTabButton) ((View) getParent()).findViewById(partnerId);

            // Only a gray, unselected tab switches; clicking the selected tab just reapplies its
            // current background.
            if (backgroundRes == R.drawable.top_down_gray_line_bg) {
                setTab(true);
                nowSelected.setTab(false);
            }
            setBackgroundResource(backgroundRes);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return super.performClick();
    }

    public void setTab(boolean tab) {
        if (tab) {
            backgroundRes = R.drawable.top_down_green_line_bg; // 그린 백그라운드, 블랙 글씨
            setTextColor(getContext().getResources().getColor(R.color.gray800));

        } else {
            backgroundRes = R.drawable.top_down_gray_line_bg; // 그레이 백그라운드, 그레이 글씨
            setTextColor(getContext().getResources().getColor(R.color.gray400));
        }
        setBackgroundResource(backgroundRes);

        // Each tab whose state is set notifies its own listener, so one switching click fires true
        // on this tab and false on the partner.
        if (tabListener != null) {
            tabListener.onTabChanged(tab);
        }
    }


}
