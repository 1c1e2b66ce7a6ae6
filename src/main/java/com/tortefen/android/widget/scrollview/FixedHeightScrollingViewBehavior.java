package com.tortefen.android.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

/**
 * match_parent 인 스크롤 뷰의 높이를 앱바 높이를 뺀 뒤 앱바의 스크롤 범위만큼 더한 값으로 측정한다.
 */

public class FixedHeightScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    public FixedHeightScrollingViewBehavior() {
    }

    public FixedHeightScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only match_parent children are measured here; returning false leaves them to
     * CoordinatorLayout's default measuring.
     */
    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // If the child's height is set to match_parent/-1, we need to set
            // the height ourselves
            final List<View> dependencies = parent.getDependencies(child);
            if (dependencies.isEmpty()) {
                // If we don't have any dependencies, return false
                return false;
            }

            final AppBarLayout appBar = findAppBarLayout(dependencies);
            // Before the app bar is laid out its measured height and scroll range can't be used,
            // so measuring falls back to the default.
            if (appBar != null && ViewCompat.isLaidOut(appBar)) {
                // The child copies the app bar's fitsSystemWindows so both handle window insets
                // alike.
                if (ViewCompat.getFitsSystemWindows(appBar)) {
                    ViewCompat.setFitsSystemWindows(child, true);
                }
                int scrollRange = appBar.getTotalScrollRange();
                // 부모 높이에서 앱바 높이를 빼고 scrollRange 만큼 더한다.
                int displayHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec) - appBar.getMeasuredHeight() + scrollRange;
                // Now let the CoordinatorLayout measure the child
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                        View.MeasureSpec.makeMeasureSpec(displayHeight, View.MeasureSpec.EXACTLY), heightUsed);
                return true;
            }
        }
        // Let the parent handle it as normal
        return false;
    }

    /**
     * Returns the first AppBarLayout among the dependencies, or null if there is none.
     */
    private static AppBarLayout findAppBarLayout(List<View> views) {
        for (int i = 0, z = views.size(); i < z; i++) {
            View view = views.get(i);
            if (view instanceof AppBarLayout) {
                return (AppBarLayout) view;
            }
        }
        return null;
    }
}
