/*
 * A posted task that moves a TabLayout's scroll position and selection indicator to one tab. The
 * hasBinding check skips that work once the fragment's view binding is gone, because the task can
 * run after the view has been torn down.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import com.google.android.material.tabs.TabLayout
import com.tortefen.network.model.shop.goodsbundle.GoodsBundle

/** 바인딩이 남아 있을 때 탭 스크롤 위치를 맞추기 위한 runnable */
private class ScrollToTabRunnable(
    private val layout: TabLayout,
    private val position: Int,
    private val fragment: GoodsBundleDetailFragment,
    private val index: Int,
    private val bundle: GoodsBundle,
    private val nextBundle: GoodsBundle?
) : Runnable {
    override fun run() {
        if (fragment.hasBinding()) {
            layout.setScrollPosition(position, 0f, true, true)
        }
    }
}
