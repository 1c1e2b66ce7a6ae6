/*
 * Shows a white tile with a gray arrow icon that opens a link. bind stores the link in the view's
 * tag and sets the icon's click handler. At click time the handler reads the tag back and opens a
 * style list for STYLES, or a two-column goods list titled with the view-all string for any other
 * type. Only the icon takes clicks; the tile itself is not made clickable.
 */
package com.tortefen.android.feature.search.discovery

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.binding.ItemSearchDiscoveryContentsViewAllBinding
import com.tortefen.android.feature.feed.stylelist.oneandthreegrid.StyleListActivity
import com.tortefen.android.feature.shop.GoodsDefaultTwoColumnActivity
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.getDrawable
import com.tortefen.common.util.getString as getString2
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.common.utils.ScreenUtils

class SearchViewAllView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    enum class SearchViewAllType { STYLES, PRODUCTS }

    private val binding = ItemSearchDiscoveryContentsViewAllBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * The tile is a third of the screen width after subtracting 16dp and two 8dp gaps. If
     * dipIntToPixels(16) is 48 and dipIntToPixels(8) is 24 on a 1080px screen, that is (1080 - 48
     * - 48) / 3 = 328px.
     */
    private val itemWidth = (ScreenUtils.getScreenWidthCached(context)-dipIntToPixels(16)-dipIntToPixels(8)*2)/3

    init {
        binding.icon.setImageDrawable(getDrawable(R.drawable.view_all_arrow_right)?.apply {
            setColorFilter(this@SearchViewAllView.getColor(R.color.gray500), PorterDuff.Mode.SRC_IN)
        })
        setBackgroundColorResource(R.color.white)
        layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.icon.isClickable = true
    }

    fun bind(url: String, type: SearchViewAllType) {
        tag = url
        binding.icon.setOnClickListener {
            (tag as? String)?.let { link ->
                when (type) {
                    SearchViewAllType.STYLES -> StyleListActivity.start(context, link, previousScreen = ScreenType.SEARCH_DISCOVERY.screenName)
                    else -> GoodsDefaultTwoColumnActivity.startWithUrl(context, link, title = getString2(R.string.view_all))
                }
            }
        }
    }

    companion object

}
