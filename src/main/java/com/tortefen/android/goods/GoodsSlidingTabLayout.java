/*
 * Sliding tab strip whose selected-tab indicator is always the green color resource. The colorizer
 * is installed from the three-argument constructor.
 */
package com.tortefen.android.goods;

import android.content.Context;
import android.util.AttributeSet;

import com.tortefen.android.R;
import com.tortefen.android.widget.viewpager.tablayout.SlidingTabLayout;

public class GoodsSlidingTabLayout extends SlidingTabLayout {

    public GoodsSlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupTabColorizer();
    }

    private void setupTabColorizer() {
        setCustomTabColorizer(new TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.green);
            }
        });
    }
}
