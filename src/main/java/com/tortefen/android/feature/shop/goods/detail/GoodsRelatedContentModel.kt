/*
 * Builds one Epoxy model group for a block of content related to a goods item: a title row with a
 * see-more action, above a horizontal carousel of styles, catalogs or recommended goods chosen by
 * the GoodsRelatedContent subtype. The companion's buildModels runs while the superclass is
 * constructed, so the child models are fixed for the group's lifetime and new content needs a new
 * instance. The title and every card get a small listener class that forwards one id, or the whole
 * content, to a caller-supplied callback. A Builder collects those callbacks before construction.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.tortefen.android.R
import com.tortefen.android.feature.feed.oldhashtag.epoxy.GoodsListItemModelView
import com.tortefen.android.feature.feed.oldhashtag.epoxy.GoodsListItemModelViewModel
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.toIntOrZero
import com.tortefen.network.model.goods.GoodsRelatedContent
import com.tortefen.network.model.shop.content.Catalog
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.GoodsStatus
import com.tortefen.network.model.style.BaseStyle

/**
 * Every callback is nullable, and each listener calls it through a safe call, so a null callback
 * makes that click do nothing.
 */
class GoodsRelatedContentModel(
    goodsRelatedContent: GoodsRelatedContent,
    sequence: CharSequence?,
    onContentClick: ((GoodsRelatedContent) -> Unit)?,
    onStyleClick: ((styleId: String) -> Unit)?,
    onCatalogClick: ((id: String, url: String) -> Unit)?,
    onGoodsClick: ((id: String) -> Unit)?,
    private val onPositionChanged: ((position: Int) -> Unit)?
) : EpoxyModelGroup(R.layout.store_epoxy_group_linear, buildModels(
    goodsRelatedContent,
    sequence,
    onContentClick,
    onStyleClick,
    onCatalogClick,
    onGoodsClick
)) {

    /**
     * The id comes from contentType.value alone, so two groups in one list have distinct ids only
     * when their content types differ.
     */
    init {
        id("goods related content", goodsRelatedContent.contentType.value)
    }

    /**
     * Epoxy calls this when visibility tracking is attached to the list. After the superclass
     * handles it, the visibility state value is forwarded unchanged to onPositionChanged.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: ModelGroupHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        onPositionChanged?.invoke(visibilityState)
    }

    companion object ModelFactory {
        /**
         * Always returns two models, the title and then the carousel. Only the carousel's children
         * depend on the subtype, so an empty data list gives an empty carousel under a visible
         * title.
         */
        fun buildModels(
            goodsRelatedContent: GoodsRelatedContent,
            sequence: CharSequence?,
            onContentClick: ((GoodsRelatedContent) -> Unit)?,
            onStyleClick: ((styleId: String) -> Unit)?,
            onCatalogClick: ((id: String, url: String) -> Unit)?,
            onGoodsClick: ((id: String) -> Unit)?
        ): List<EpoxyModel<*>> {
            val models = mutableListOf<EpoxyModel<*>>()

            // Title
            models.add(
                GoodsDetailRelatedContentTitleModel()
                    .id("goods related content title", goodsRelatedContent.contentType.value)
                    .setTitle(goodsRelatedContent.title ?: "추천 컨텐츠")
                    .setTotalCountLabel(sequence)
                    .setOnClickSeeMoreListener(ContentClickListener(goodsRelatedContent, sequence, onContentClick, onStyleClick, onCatalogClick, onGoodsClick))
            )

            // Carousel
            val carouselModel = GoodsDetailRelatedContentCarouselModel()
                .id("goods related content carousel", goodsRelatedContent.contentType.value)
                .hasFixedSize(true)
                .padding(Carousel.Padding.dp(12, 0, 12, 20, 10))
            when (goodsRelatedContent) {
                is GoodsRelatedContent.Styles -> {
                    // Styles show 2.28 cards per width, two whole and part of a third, so the row
                    // visibly scrolls. Each card uses only the first picture. The user spec keeps
                    // only positive height and weight and joins them with a comma: height 170 and
                    // weight 60 give "170cm, 60kg", height 170 with weight 0 gives "170cm", and
                    // neither gives an empty string. The option line prefers the review's option
                    // text and falls back to the style description.
                    carouselModel
                        .numViewsToShowOnScreen(2.28f)
                        .models(
                            goodsRelatedContent.data.map { style ->
                                GoodsDetailRelatedContentStyleModel()
                                    .setIds("goods related content style", style.id)
                                    .setStyleImage(style.pictures?.firstOrNull()?.getResizedRatioUrl(ImageSize.S_200.pixelSize))
                                    .setPlayIconVisible(style.hasVideo)
                                    .setProfileImage(style.author.profileImageUrl)
                                    .setNickName(style.author.nickname)
                                    .setOption(style.review?.optionInfo?.optionText ?: style.description)
                                    .setUserSpec(
                                        listOfNotNull(
                                            style.review?.reviewerInfo?.reviewerHeight?.toInt()?.takeIf { it > 0 }?.let { "${it}cm" },
                                            style.review?.reviewerInfo?.reviewerWeight?.toInt()?.takeIf { it > 0 }?.let { "${it}kg" }
                                        ).joinToString(", ")
                                    )
                                    .setOnClick(StyleClickListener(style, goodsRelatedContent, sequence, onContentClick, onStyleClick, onCatalogClick, onGoodsClick))
                            }
                        )
                }
                is GoodsRelatedContent.Catalogs -> {
                    // Covers are requested at a 16:9 ratio from the S_200 width, with height
                    // pixelSize / 16 * 9 truncated; a width of 200 would give 112 from 112.5. Only
                    // the exact \r\n pair is removed from titles, so "Summer\r\nSale" becomes
                    // "SummerSale" while a lone \n stays. At 2.05 per screen, two cards fit with a
                    // sliver of the next.
                    carouselModel
                        .numViewsToShowOnScreen(2.05f)
                        .models(
                            goodsRelatedContent.data.map { catalog ->
                                GoodsDetailRelatedContentCatalogModel()
                                    .setIds("goods related content catalog", catalog.id)
                                    .setCoverImage(catalog.getCoverImageUrl(ImageSize.S_200.pixelSize, (ImageSize.S_200.pixelSize / 16f * 9f).toInt()))
                                    .setLabel(catalog.label)
                                    .setTitle(catalog.title.replace("\r\n", ""))
                                    .setOnClick(CatalogClickListener(catalog, goodsRelatedContent, sequence, onContentClick, onStyleClick, onCatalogClick, onGoodsClick))
                            }
                        )
                }
                is GoodsRelatedContent.Recommended -> {
                    // Recommended goods reuse the feed's goods list item view at the same 2.28
                    // density as styles. Discount rate and price pass through toIntOrZero before
                    // going into PriceValue, and the sold-out text comes from GoodsStatus for the
                    // item's status.
                    carouselModel
                        .numViewsToShowOnScreen(2.28f)
                        .models(
                            goodsRelatedContent.data.map { content ->
                                GoodsListItemModelViewModel()
                                    .setIds("goods related content recommended", content.id)
                                    .setLoadGoodsUrl(content.picture?.getResizedRatioUrl(ImageSize.S_200.pixelSize))
                                    .setBrandName(content.brand?.name)
                                    .setGoodsName(content.name)
                                    .setPrice(
                                        GoodsListItemModelView.PriceValue(
                                            content.discountRate.toIntOrZero(),
                                            content.price.toIntOrZero()
                                        )
                                    )
                                    .setSoldOutMessage(GoodsStatus.getSoldOutMessage(content.status))
                                    .setClickCard(GoodsClickListener(content, goodsRelatedContent, sequence, onContentClick, onStyleClick, onCatalogClick, onGoodsClick))
                            }
                        )
                }
            }
            // The carousel is added after the when, so it follows the title whichever branch
            // filled it.
            models.add(carouselModel)

            return models
        }

        private class ContentClickListener(
            private val goodsRelatedContent: GoodsRelatedContent,
            private val sequence: CharSequence?,
            private val onContentClick: ((GoodsRelatedContent) -> Unit)?,
            private val onStyleClick: ((styleId: String) -> Unit)?,
            private val onCatalogClick: ((id: String, url: String) -> Unit)?,
            private val onGoodsClick: ((id: String) -> Unit)?
        ) : View.OnClickListener {
            /**
             * The see-more action hands the whole content block, not a single item, to
             * onContentClick.
             */
            override fun onClick(v: View?) {
                onContentClick?.invoke(goodsRelatedContent)
            }
        }

        private class StyleClickListener(
            private val style: BaseStyle,
            private val goodsRelatedContent: GoodsRelatedContent,
            private val sequence: CharSequence?,
            private val onContentClick: ((GoodsRelatedContent) -> Unit)?,
            private val onStyleClick: ((styleId: String) -> Unit)?,
            private val onCatalogClick: ((id: String, url: String) -> Unit)?,
            private val onGoodsClick: ((id: String) -> Unit)?
        ) : View.OnClickListener {
            /**
             * Only the style's id reaches the callback.
             */
            override fun onClick(v: View?) {
                onStyleClick?.invoke(style.id)
            }
        }

        private class CatalogClickListener(
            private val catalog: Catalog,
            private val goodsRelatedContent: GoodsRelatedContent,
            private val sequence: CharSequence?,
            private val onContentClick: ((GoodsRelatedContent) -> Unit)?,
            private val onStyleClick: ((styleId: String) -> Unit)?,
            private val onCatalogClick: ((id: String, url: String) -> Unit)?,
            private val onGoodsClick: ((id: String) -> Unit)?
        ) : View.OnClickListener {
            /**
             * A null landingUrl is sent as an empty string, so onCatalogClick always receives a
             * non-null url alongside the catalog id.
             */
            override fun onClick(v: View?) {
                onCatalogClick?.invoke(catalog.id, catalog.landingUrl.orEmpty())
            }
        }

        private class GoodsClickListener(
            private val content: GoodsOverviewContent,
            private val goodsRelatedContent: GoodsRelatedContent,
            private val sequence: CharSequence?,
            private val onContentClick: ((GoodsRelatedContent) -> Unit)?,
            private val onStyleClick: ((styleId: String) -> Unit)?,
            private val onCatalogClick: ((id: String, url: String) -> Unit)?,
            private val onGoodsClick: ((id: String) -> Unit)?
        ) : View.OnClickListener {
            /**
             * Only the goods id from the overview content reaches the callback.
             */
            override fun onClick(v: View?) {
                onGoodsClick?.invoke(content.id)
            }
        }
    }

    /**
     * Gathers constructor arguments through chained setters; each setter returns this same Builder
     * through apply.
     */
    class Builder {
        /**
         * Must be set before build(); reading this lateinit field unset throws
         * UninitializedPropertyAccessException, while every other field defaults to null.
         */
        private lateinit var goodsRelatedContent: GoodsRelatedContent
        private var sequence: CharSequence? = null
        private var onContentClick: ((GoodsRelatedContent) -> Unit)? = null
        private var onStyleClick: ((styleId: String) -> Unit)? = null
        private var onCatalogClick: ((id: String, url: String) -> Unit)? = null
        private var onGoodsClick: ((id: String) -> Unit)? = null
        private var onPositionChanged: ((position: Int) -> Unit)? = null

        fun setGoodsRelatedContent(goodsRelatedContent: GoodsRelatedContent) = apply {
            this.goodsRelatedContent = goodsRelatedContent
        }

        fun setSequence(sequence: CharSequence?) = apply {
            this.sequence = sequence
        }

        fun setOnContentClick(block: (GoodsRelatedContent) -> Unit) = apply {
            this.onContentClick = block
        }

        fun setOnStyleClick(block: (styleId: String) -> Unit) = apply {
            this.onStyleClick = block
        }

        fun setOnCatalogClick(block: (id: String, url: String) -> Unit) = apply {
            this.onCatalogClick = block
        }

        fun setOnGoodsClick(block: (id: String) -> Unit) = apply {
            this.onGoodsClick = block
        }

        fun setOnPositionChanged(block: (position: Int) -> Unit) = apply {
            this.onPositionChanged = block
        }

        /**
         * Creates a new group from the current field values on each call, and callbacks never set
         * stay null.
         */
        fun build(): GoodsRelatedContentModel {
            return GoodsRelatedContentModel(
                goodsRelatedContent = goodsRelatedContent,
                sequence = sequence,
                onContentClick = onContentClick,
                onStyleClick = onStyleClick,
                onCatalogClick = onCatalogClick,
                onGoodsClick = onGoodsClick,
                onPositionChanged = onPositionChanged
            )
        }
    }
}
