/*
 * Custom view that renders goods description pictures as an HTML page in a WebView. The setters
 * only store values; afterPropsSet then builds the page, loads it only when it differs from the
 * last one, and sets the folded or full height, so it must run after the setters. onViewRecycled
 * clears the stored values but keeps the last loaded page, which saves a reload when a recycled
 * view gets the same pictures.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsDetailDescriptionBinding
import com.tortefen.network.model.goods.Goods

/**
 * The goods description: its pictures in a web view, folded to a short preview under a gradient
 * and a "more" button until expanded, and the footer text below.
 */
class GoodsDetailDescription @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: GoodsDetailDescriptionBinding

    private var descriptionExpand: Boolean? = null
    private var contents: Goods.Contents? = null
    /**
     * The page last given to the web view, compared in afterPropsSet to skip reloading identical
     * content.
     */
    private var loadedHtml: String? = null
    private var onClickContentWebView: OnClickListener? = null

    init {
        orientation = VERTICAL
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = GoodsDetailDescriptionBinding.inflate(inflater, this)
        // Wide viewport and overview mode lay the page out at its own width and scale it to fit
        // the view.
        binding.descriptionWebView.settings.useWideViewPort = true
        binding.descriptionWebView.settings.loadWithOverviewMode = true
        // Clicks on the pictures come through TapListener, which calls the listener stored by
        // setOnClickContentWebView.
        binding.descriptionWebView.setOnTouchListener(TapListener())
    }

    fun setDescriptionExpand(descriptionExpand: Boolean?) {
        this.descriptionExpand = descriptionExpand
    }

    fun setContents(contents: Goods.Contents?) {
        this.contents = contents
    }

    fun setFooter(footer: CharSequence?) {
        binding.footerText.text = footer
        // A null or empty footer hides the text instead of leaving a blank gap.
        binding.footerText.visibility = if (footer.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setOnClickDescriptionMoreView(listener: OnClickListener?) {
        binding.descriptionMoreViewButton.setOnClickListener(listener)
    }

    fun setOnClickContentWebView(listener: OnClickListener?) {
        onClickContentWebView = listener
    }

    /**
     * Loads the pictures (again only when they changed) and folds or unfolds the description.
     */
    fun afterPropsSet() {
        // Each picture's resized URL for MAX_PICTURE_WIDTH is used; pictures without one are
        // dropped, and no pictures give an empty body.
        val html = buildHtml(contents?.pictures.orEmpty().mapNotNull { it.getResizedRatioUrl(MAX_PICTURE_WIDTH) })
        if (html != loadedHtml) {
            loadedHtml = html
            binding.descriptionWebView.loadData(html, "text/html; charset=UTF-8", null)
        }
        val expanded = descriptionExpand == true
        // Folded, and also when the flag is null, the container is cut to the brief height with
        // the gradient and more button over it; expanded, it wraps the whole page and both are
        // hidden.
        binding.descriptionContainer.layoutParams = binding.descriptionContainer.layoutParams.apply {
            height = if (expanded) ViewGroup.LayoutParams.WRAP_CONTENT
            else resources.getDimensionPixelSize(R.dimen.goods_detail_view_brief_height)
        }
        binding.descriptionGradientBackground.visibility = if (expanded) View.GONE else View.VISIBLE
        binding.descriptionMoreViewButton.visibility = if (expanded) View.GONE else View.VISIBLE
    }

    fun onViewRecycled() {
        descriptionExpand = null
        contents = null
    }

    /**
     * A tap (a touch that ends without moving past the touch slop) on the pictures is a click.
     */
    private inner class TapListener : OnTouchListener {
        private var downX = 0f
        private var downY = 0f

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    val slop = android.view.ViewConfiguration.get(context).scaledTouchSlop
                    // The touch slop is the system's move threshold: with a slop of 8 px, a 5 px
                    // drift is a tap and a 10 px drag is not.
                    if (Math.abs(event.x - downX) < slop && Math.abs(event.y - downY) < slop) {
                        onClickContentWebView?.onClick(v)
                    }
                }
            }
            // Returning false leaves the event to the web view, so scrolling keeps working.
            return false
        }
    }

    companion object {
        private const val MAX_PICTURE_WIDTH = 720

        /**
         * Each URL is HTML-escaped before going into the src attribute, so quotes or ampersands
         * cannot break the tag; the viewport blocks zoom, and images shrink to the page width.
         */
        fun buildHtml(pictureUrls: List<String>): String =
            "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\" />" +
                "<style>img{max-width: 100%; width:auto; height: auto;}</style></head><body style=\"margin: 0\">" +
                pictureUrls.joinToString("") { "<img src=\"${TextUtils.htmlEncode(it)}\">" } +
                "</body></html>"
    }
}
