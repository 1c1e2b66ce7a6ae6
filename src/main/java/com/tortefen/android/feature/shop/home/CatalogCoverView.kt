/*
 * Shows one catalog as a cover image with a title below it, inset 20dp on each side and 30dp from
 * the top. bind stores the catalog and its list position and keeps the landing URL in the view's
 * tag. The click handler reads that tag to open the link and posts a click event, and attaching to
 * a window posts an impression event. imageLoader must be assigned before bind whenever the
 * catalog has a non-blank cover URL.
 */
package com.tortefen.android.feature.shop.home

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.event.bus.EventBus
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.common.view.resolveColor
import com.tortefen.android.common.link.LinkNavigator
import com.tortefen.android.event.CatalogClickEvent
import com.tortefen.android.event.CatalogImpressionEvent
import com.tortefen.network.model.shop.content.Catalog

import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource

/**
 * 카탈로그 커버 이미지와 제목을 보여주는 뷰입니다. 클릭하면 랜딩 URL로 이동합니다.
 */
class CatalogCoverView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val horizontalMargin = context.dip(20)
    private val borderWidth = context.dip(1)

    private val placeholderColor = resolveColor(R.color.gray100)

    lateinit var imageLoader: ImageLoader

    /**
     * Requested cover size passed to getCoverImageUrl; every catalog uses the same 640 by 320
     * values.
     */
    private val coverWidth = 640
    private val coverHeight = 320

    private var catalog: Catalog? = null
    private var position: Int? = null

    //region Views

    private val coverImage: AppCompatImageView
    private val titleView: AppCompatTextView

    //endregion

    init {
        View.inflate(context, R.layout.view_catalog_cover, this)

        coverImage = findViewById(ViewIds.iv_cover_image)
        titleView = findViewById(ViewIds.tv_title)

        val lp = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            // Margin top is 30
            topMargin = context.dip(30)
            marginStart = horizontalMargin
            marginEnd = horizontalMargin
        }
        layoutParams = lp

        isClickable = true
        isFocusable = true
        setOnClickListener {
            // The URL is read back from the tag set in bind. A non-String or blank tag skips
            // navigation, but the click event is still posted if a catalog is bound.
            val link = tag
            if (link is String && link.isNotBlank()) {
                LinkNavigator.open(context, link)
            }

            catalog?.let {
                EventBus.instance.bus().post(CatalogClickEvent(it.id, it.type, it.theme))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Nothing is posted when the view attaches before its first bind. A view that is attached
        // again later posts another impression for the same catalog.
        val catalog = this.catalog ?: return
        EventBus.instance.bus().post(CatalogImpressionEvent(
                catalog.id,
                catalog.type,
                catalog.theme,
                position
        ))
    }

    fun bind(catalog: Catalog, position: Int?) {
        this.catalog = catalog
        this.position = position
        this.tag = catalog.landingUrl

        val coverImageUrl = catalog.getCoverImageUrl(coverWidth, coverHeight)
        // A null or blank URL shows a static grey rounded drawable instead of calling imageLoader,
        // so the loader is not used in that case.
        if (coverImageUrl.isNullOrBlank()) {
            coverImage.imageResource = R.drawable.rounded_rect_8dp_gray100
        } else {
            imageLoader.load(
                    coverImageUrl,
                    coverImage,
                    context.dip(8),
                    borderWidth,
                    placeholderColor
            )
        }

        titleView.text = catalog.title
    }
}
