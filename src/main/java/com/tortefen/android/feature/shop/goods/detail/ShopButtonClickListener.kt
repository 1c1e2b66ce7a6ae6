/*
 * Sends the user from goods detail to the store home: a click starts MainActivity with the STORE
 * menu item and the GOODS browse tab as its tabs, then tracks a store-home click tagged with the
 * goods-detail screen name.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickStoreHome
import com.tortefen.android.feature.browse.BrowseFragment
import com.tortefen.android.feature.main.BottomNavigationView
import com.tortefen.android.feature.main.MainActivity

/**
 * 숍 아이콘 클릭 리스너
 */
internal class ShopButtonClickListener(
    private val imageView: AppCompatImageView,
    private val fragment: GoodsDetailFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The launch uses the image view's context; tracking below runs regardless.
        imageView
            .run { context?.let { MainActivity.LAUNCHER.start(it, tabs = listOf(BottomNavigationView.MenuItem.STORE, BrowseFragment.Tab.GOODS)) } }

        fragment.eventTracker.track(ClickStoreHome(ScreenType.GOODS_DETAIL.screenName))
    }
}
