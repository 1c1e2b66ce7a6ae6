/*
 * Click and visibility handlers for the goods detail list. Each keeps the fragment and acts
 * through its public members: viewModel for state changes, eventTracker for events, loginManager
 * with the goods deep link for actions that need a signed-in user, and args for the goods id and
 * referrers. A GoodsDetailState passed in is the snapshot taken when the handler was built. The
 * recommended-goods title and button share openRecommendedGoodsList, so both lead to the same
 * place.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Intent
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickCouponDownloadButton
import com.tortefen.android.analytics2.ClickGoodsDetailPageTab
import com.tortefen.android.analytics2.ClickRecommendGoodsButton
import com.tortefen.android.analytics2.ClickShareGoods
import com.tortefen.android.feature.feed.oldhashtag.epoxy.GoodsListItemModelView
import com.tortefen.android.feature.feed.oldhashtag.epoxy.GoodsListItemModelViewModel
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.shop.CouponReceiveActivity
import com.tortefen.android.feature.shop.GoodsDefaultTwoColumnActivity
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.goods.GoodsContentsImageViewActivity
import com.tortefen.android.goods.WriteQnaActivity
import com.tortefen.common.util.startDeepLinkActivity
import com.tortefen.network.model.shop.ActionButton
import com.tortefen.network.model.goods.RecommendedGoods
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.coupon.Coupon

/*
 * Click handlers of the goods detail list that GoodsDetailEpoxyBuilder hands to its models.
 */

private const val SHOP_WEB_URL = "https://www.shop.example/"

/**
 * Coupon download button of the price block: receives the first coupon that can still be received,
 * for a signed-in user.
 */
internal class StyleClickListener(
    private val model: GoodsDetailInformationModel,
    private val fragment: GoodsDetailFragment,
    private val state: GoodsDetailState,
    private val discount: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only the first coupon whose status equals the Receivable value is used; with none the
        // click does nothing, not even tracking.
        val coupon = state.goods?.coupons?.firstOrNull { it.status == Coupon.StatusType.Receivable.value } ?: return
        // Opening the receive screen waits on the login check, while the tracking call below sits
        // outside that block.
        fragment.loginManager.runIfLoggedIn(fragment.requireContext(), fragment.goodsDeepLink) {
            fragment.startActivity(CouponReceiveActivity.createIntent(fragment.requireActivity(), coupon.id))
        }
        // The event names the goods detail screen and the coupon id.
        fragment.eventTracker.track(ClickCouponDownloadButton(ScreenType.GOODS_DETAIL.screenName, coupon.id))
    }
}

/**
 * Share button of the price block.
 */
internal class ContentClickListener(
    private val fragment: GoodsDetailFragment,
    private val state: GoodsDetailState,
    private val discount: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing is shared before the goods have loaded.
        val goods = state.goods ?: return
        // The web link is the shop's web goods page and the deep link serves the app; the image is
        // the first picture's original URL, or an empty string when there are no pictures.
        ShareActivity.start(
            context = fragment.requireContext(),
            webUrl = SHOP_WEB_URL + "goods/" + goods.id,
            mobileShareUrl = fragment.goodsDeepLink,
            imageUrl = goods.pictures.firstOrNull()?.originalUrl.orEmpty(),
            title = goods.name.orEmpty(),
            description = goods.brand?.name,
            itemId = goods.id,
            screenName = ScreenType.GOODS_DETAIL.screenName
        )
        // The share event records where the user came from, taken from the screen's arguments.
        fragment.eventTracker.track(
            ClickShareGoods(
                referrer = ScreenType.GOODS_DETAIL.screenName,
                previousScreen = fragment.args.previousScreen,
                previousMedium = fragment.args.previousMedium,
                goodsID = goods.id
            )
        )
    }
}

/**
 * Authenticity button of the price block: the goods' page on the shop's web.
 */
internal class OpenBlogClickListener(
    private val fragment: GoodsDetailFragment,
    private val state: GoodsDetailState,
    private val discount: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Uses state.goodsId rather than the loaded goods, so the page can open before the goods
        // arrive.
        WebViewActivity.start(
            fragment.requireContext(),
            SHOP_WEB_URL + "goods/" + state.goodsId,
            previousScreen = ScreenType.GOODS_DETAIL.screenName
        )
    }
}

/**
 * Selection handler of the contents tab bar: the view model takes the picked tab, and an analytics
 * event records its label.
 */
internal class GoodsDetailTabSelectHandler(
    private val fragment: GoodsDetailFragment,
    private val state: GoodsDetailState
) : (GoodsDetailContentsTab.TabItem) -> Unit {
    override fun invoke(tabItem: GoodsDetailContentsTab.TabItem) {
        fragment.viewModel.selectContentsTab(tabItem)
        fragment.eventTracker.track(ClickGoodsDetailPageTab(tabItem.label))
    }
}

/**
 * "More" under a folded description.
 */
internal class ExpandContentClickListener(
    private val fragment: GoodsDetailFragment,
    private val state: GoodsDetailState
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Flips the expansion relative to the state snapshot this listener was built with.
        fragment.viewModel.setDescriptionExpanded(!state.isDescriptionExpand)
    }
}

/**
 * A tap on the description pictures shows them full screen.
 */
internal class PicturesClickListener(
    private val fragment: GoodsDetailFragment,
    private val state: GoodsDetailState
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Pictures without an original URL are dropped, and with no goods, contents or picture
        // list the click does nothing; the ArrayList copy is needed because the extra takes one.
        val urls = state.goods?.contents?.pictures?.mapNotNull { it.originalUrl } ?: return
        val intent = Intent(fragment.requireContext(), GoodsContentsImageViewActivity::class.java)
            .putStringArrayListExtra("picture_urls", ArrayList(urls))
        fragment.startActivity(intent)
    }
}

/**
 * "Write a question": a signed-in user writes a Q&A for these goods.
 */
internal class InquiryClickListener(private val fragment: GoodsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The write screen is started for a result; GoodsDetailFragment.onActivityResult reloads
        // the Q&A list from its first page when it returns RESULT_OK.
        fragment.loginManager.runIfLoggedIn(fragment.requireContext(), fragment.goodsDeepLink) {
            val intent = Intent(fragment.requireContext(), WriteQnaActivity::class.java)
                .putExtra("goods_id", fragment.args.goodsId)
            fragment.startActivityForResult(intent, GoodsDetailFragment.REQUEST_WRITE_QNA)
        }
    }
}

/**
 * "More questions": the next Q&A page.
 */
internal class RetryClickListener(private val fragment: GoodsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.loadNextQnaPage()
    }
}

/**
 * The recommended section's title opens the same destination as its see-more button but records no
 * event.
 */
internal class RecommendedGoodsTitleClickListener(
    private val fragment: GoodsDetailFragment,
    private val recommendedGoods: RecommendedGoods
) : View.OnClickListener {
    override fun onClick(v: View?) {
        openRecommendedGoodsList(fragment, recommendedGoods.button, recommendedGoods)
    }
}

/**
 * Visibility of a recommended goods card; cards report nothing when they appear.
 */
internal class GoodsListItemLikeListener(
    private val goods: GoodsOverviewContent,
    private val fragment: GoodsDetailFragment,
    private val controller: EpoxyController,
    private val recommendedGoods: RecommendedGoods
) : OnModelVisibilityStateChangedListener<GoodsListItemModelViewModel, GoodsListItemModelView> {
    override fun onVisibilityStateChanged(model: GoodsListItemModelViewModel?, view: GoodsListItemModelView?, visibilityState: Int) = Unit
}

internal class RecommendedGoodsSeeMoreButtonClickListener(
    private val fragment: GoodsDetailFragment,
    private val button: ActionButton?,
    private val recommendedGoods: RecommendedGoods
) : View.OnClickListener {
    override fun onClick(v: View?) {
        openRecommendedGoodsList(fragment, button, recommendedGoods)
        // Unlike the title, the button also records ClickRecommendGoodsButton with this goods' id.
        fragment.eventTracker.track(ClickRecommendGoodsButton(fragment.args.goodsId))
    }
}

/**
 * Visibility of the "see more" row; it reports nothing when it appears.
 */
internal class RecommendedGoodsSeeMoreClickListener(
    private val fragment: GoodsDetailFragment,
    private val button: ActionButton?,
    private val recommendedGoods: RecommendedGoods
) : OnModelVisibilityStateChangedListener<GoodsDetailRecommendedGoodsSeeMoreModel, GoodsDetailRecommendedGoodsSeeMore> {
    override fun onVisibilityStateChanged(model: GoodsDetailRecommendedGoodsSeeMoreModel?, view: GoodsDetailRecommendedGoodsSeeMore?, visibilityState: Int) = Unit
}

/**
 * Each recommended goods card takes the whole row.
 */
internal object FullSpanLookup : EpoxyModel.SpanSizeOverrideCallback {
    /**
     * Returning the full span count makes each card fill a row, e.g. 2 of 2 spans in a two-column
     * grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount
}

/**
 * The button's link when there is one, else the list of recommended goods from its next page.
 */
private fun openRecommendedGoodsList(fragment: GoodsDetailFragment, button: ActionButton?, recommendedGoods: RecommendedGoods) {
    // A non-blank button URL opens as a deep link and ends the call. Otherwise the paging next URL
    // opens a two-column goods list under the section title, and with neither, nothing happens.
    val url = button?.url
    if (!url.isNullOrBlank()) {
        startDeepLinkActivity(fragment.context, url, ScreenType.GOODS_DETAIL.screenName)
        return
    }
    val next = recommendedGoods.paging?.next ?: return
    GoodsDefaultTwoColumnActivity.startWithUrl(fragment.requireContext(), next, ScreenType.GOODS_DETAIL.screenName, recommendedGoods.title)
}
