package com.tortefen.android.feature.feed.components.parts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.network.model.search.AdOutLink

/**
 * A style's out-link: its title over the displayed address, on a gray bar. A tap opens the
 * landing URL.
 */
class OutLinkBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val titleView = TextView(context)
    private val urlView = TextView(context)

    init {
        orientation = VERTICAL
        minimumHeight = dipIntToPixels(getItemHeight())
        setPadding(dipIntToPixels(12), dipIntToPixels(8), dipIntToPixels(12), dipIntToPixels(8))
        setBackgroundResource(R.color.gray_20)
        addView(titleView)
        addView(urlView)
        TextViewCompat.setTextAppearance(titleView, R.style.Body2Gray800)
        TextViewCompat.setTextAppearance(urlView, R.style.Caption1Gray500)
    }

    fun bind(outLink: AdOutLink?) {
        titleView.text = outLink?.title
        urlView.text = outLink?.displayUrl
        setOnClickListener { IntentHelpers.openUrl(context, outLink?.landingUrl) }
    }

    companion object {
        /**
         * The banner's minimum height in dp. Style cards also give their out-link slot this
         * number as its view id.
         */
        @JvmStatic
        fun getItemHeight(): Int = 60
    }
}
