/*
 * Function objects that a related-content block calls back into: each handler holds the fragment
 * and its block, and on invoke opens a deep link, a style or another goods detail, then logs a
 * click through the fragment's event tracker. The four private functions at the end do that work;
 * a handler only picks which one runs and, for styles, the position logged. Style handlers built
 * with an index log index + 1, while the other style handler logs 0. Both scroll-position handlers
 * do nothing.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickDetailRecommendStyleEvent
import com.tortefen.android.analytics2.ClickGoodsRecommendContentsItem
import com.tortefen.android.analytics2.ClickGoodsRecommendContentsMore
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.common.util.startDeepLinkActivity
import com.tortefen.network.model.goods.GoodsRelatedContent

/*
 * Handlers of a related-content block (styles, catalogs or recommended goods) on goods detail. The
 * first block sits above the tabs; the others below the tab body, where they also know their index.
 */

/**
 * "See all": opens the block's button link.
 */
internal class RelatedContentHandler(
    private val fragment: GoodsDetailFragment,
    private val relatedContent: GoodsRelatedContent
) : (GoodsRelatedContent) -> Unit {
    override fun invoke(content: GoodsRelatedContent) {
        // Uses the content passed to invoke, not the relatedContent field, for both the link and
        // the tracked content type.
        openRelatedContents(fragment, content)
    }
}

internal class RelatedStyleIdHandler(
    private val fragment: GoodsDetailFragment,
    private val relatedContent: GoodsRelatedContent
) : (String) -> Unit {
    override fun invoke(styleId: String) {
        // This handler logs position 0 for every style it opens.
        openRelatedStyle(fragment, relatedContent, styleId, 0)
    }
}

internal class RelatedItemSelectHandler(
    private val fragment: GoodsDetailFragment,
    private val relatedContent: GoodsRelatedContent
) : (String, String) -> Unit {
    override fun invoke(id: String, url: String) {
        // Only the url is opened; the id plays no part.
        openRelatedCatalog(fragment, relatedContent, url)
    }
}

internal class RelatedGoodsIdHandler(
    private val fragment: GoodsDetailFragment,
    private val relatedContent: GoodsRelatedContent
) : (String) -> Unit {
    override fun invoke(goodsId: String) {
        openRelatedGoods(fragment, relatedContent, goodsId)
    }
}

/**
 * Nothing is tracked on scrolling the block; the position only matters to the carousel.
 */
internal class RelatedContentTrackHandler(
    private val fragment: GoodsDetailFragment,
    private val relatedContent: GoodsRelatedContent
) : (Int) -> Unit {
    override fun invoke(position: Int) = Unit
}

internal class RelatedContentSelectHandler(
    private val relatedContent: GoodsRelatedContent,
    private val index: Int,
    private val fragment: GoodsDetailFragment,
    private val controller: EpoxyController
) : (GoodsRelatedContent) -> Unit {
    override fun invoke(content: GoodsRelatedContent) {
        openRelatedContents(fragment, content)
    }
}

internal class RelatedStyleIdSelectHandler(
    private val relatedContent: GoodsRelatedContent,
    private val index: Int,
    private val fragment: GoodsDetailFragment,
    private val controller: EpoxyController
) : (String) -> Unit {
    override fun invoke(styleId: String) {
        // The logged position is one past the index, so a handler built with index 2 logs "3".
        openRelatedStyle(fragment, relatedContent, styleId, index + 1)
    }
}

internal class RelatedItemPairSelectHandler(
    private val relatedContent: GoodsRelatedContent,
    private val index: Int,
    private val fragment: GoodsDetailFragment,
    private val controller: EpoxyController
) : (String, String) -> Unit {
    override fun invoke(id: String, url: String) {
        openRelatedCatalog(fragment, relatedContent, url)
    }
}

internal class RelatedGoodsIdSelectHandler(
    private val relatedContent: GoodsRelatedContent,
    private val index: Int,
    private val fragment: GoodsDetailFragment,
    private val controller: EpoxyController
) : (String) -> Unit {
    override fun invoke(goodsId: String) {
        openRelatedGoods(fragment, relatedContent, goodsId)
    }
}

internal class RelatedContentPositionHandler(
    private val relatedContent: GoodsRelatedContent,
    private val index: Int,
    private val fragment: GoodsDetailFragment,
    private val controller: EpoxyController
) : (Int) -> Unit {
    override fun invoke(position: Int) = Unit
}

private fun openRelatedContents(fragment: GoodsDetailFragment, content: GoodsRelatedContent) {
    // With no button or no url the method returns before launching, so nothing is tracked either.
    val url = content.button?.url ?: return
    startDeepLinkActivity(fragment.context, url, ScreenType.GOODS_DETAIL.screenName)
    // Tracking happens after the launch call, keyed by the block's content type.
    fragment.eventTracker.track(ClickGoodsRecommendContentsMore(content.contentType.value))
}

private fun openRelatedStyle(fragment: GoodsDetailFragment, content: GoodsRelatedContent, styleId: String, position: Int) {
    // With no context the method returns at once, so neither the style screen starts nor is a
    // click tracked.
    val context = fragment.context ?: return
    StyleDetailActivity.start(context, styleId, content.title, ScreenType.GOODS_DETAIL.screenName)
    // The position is sent as a string, and the algorithm comes from the block's recommendType.
    fragment.eventTracker.track(ClickDetailRecommendStyleEvent(styleID = styleId, position = position.toString(), algorithm = content.recommendType))
}

private fun openRelatedCatalog(fragment: GoodsDetailFragment, content: GoodsRelatedContent, url: String) {
    startDeepLinkActivity(fragment.context, url, ScreenType.GOODS_DETAIL.screenName)
    // A catalog item is logged with the same event as a goods item, told apart only by the block's
    // content type.
    fragment.eventTracker.track(ClickGoodsRecommendContentsItem(content.contentType.value))
}

private fun openRelatedGoods(fragment: GoodsDetailFragment, content: GoodsRelatedContent, goodsId: String) {
    // As with styles, a missing context skips both the launch and the tracking.
    val context = fragment.context ?: return
    GoodsDetailActivity.launch(context, goodsId, ScreenType.GOODS_DETAIL.screenName)
    fragment.eventTracker.track(ClickGoodsRecommendContentsItem(content.contentType.value))
}
