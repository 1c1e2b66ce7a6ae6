/*
 * Forwards a tap on a shop link row to that row's shop_link_btn child, so the whole row acts as
 * that button.
 */
package com.tortefen.android.fullview;

import android.view.View;

import com.tortefen.android.R;

class ShopLinkClickListener implements View.OnClickListener {
    final FullViewActivity activity;

    ShopLinkClickListener(FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View shopLinkView = v.findViewById(R.id.shop_link_btn);
        shopLinkView.performClick();
    }
}
