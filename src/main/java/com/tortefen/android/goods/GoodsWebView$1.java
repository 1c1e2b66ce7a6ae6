/*
 * Waits until the web view has a nonzero measured height, then posts a PageHeightEvent for the
 * contents tab and removes itself. The height in the event is raised to minHeight and then
 * increased by the buy button height.
 */
package com.tortefen.android.goods;

import android.view.ViewTreeObserver;

import com.tortefen.android.R;
import com.tortefen.android.util.EventBus;
import com.tortefen.android.util.ListJoiner;

class GoodsWebView$1 implements ViewTreeObserver.OnPreDrawListener {
    GoodsWebView webView;

    @Override
    public boolean onPreDraw() {
        int height = this.webView.getMeasuredHeight();
        // A zero height keeps the listener registered, so it is checked again on the next pass.
        if (height != 0) {
            // minHeight is substituted when larger. For example, 300 with minHeight 500 gives 500.
            if (height < this.webView.minHeight) {
                height = this.webView.minHeight;
            }

            // For example, 300 raised to a minHeight of 500, plus a 48 px button, gives 548.
            int loadingPadding =
                    height + this.webView.getResources().getDimensionPixelOffset(R.dimen.goods_buy_button_height);
            this.webView.getViewTreeObserver().removeOnPreDrawListener(this);
            EventBus.getInstance().post(new com.tortefen.android.widget.viewpager.PageHeightEvent(ListJoiner.fromContext(this.webView.getContext()),
                    loadingPadding, GoodsTab.CONTENTS.getIndex()));
        }

        // Returning false cancels the current draw pass. This happens on every pass the listener
        // sees, including the one that posts the event.
        return false;
    }
}
