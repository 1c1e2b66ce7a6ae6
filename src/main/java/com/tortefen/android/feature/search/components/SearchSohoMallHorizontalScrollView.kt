/*
 * Inflates the mall goods layout into a gray50 background and, once at construction, computes a
 * width and height for each of three images across the screen and looks up the view-all button.
 */
package com.tortefen.android.feature.search.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.misc.display.DisplayUtil
import com.tortefen.android.util.PriceFormatter
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class SearchSohoMallHorizontalScrollView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    val imageWidth: Int
    val imageHeight: Int
    val viewAllButton: View

    init {
        backgroundResource = R.color.gray50
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_search_sohomall_goods, this)
        val screenPadding = this.context.dip(16) * 2
        val marginTotalWidth = this.context.dip(8) * 2
        // Screen width minus 16dp padding on each side and 8dp on each side for margins, split
        // three ways; at density 3 on a 1080px screen that is (1080 - 96 - 48) / 3 = 312px.
        imageWidth = (DisplayUtil.ScreenMetrics.getScreenWidth(context) - screenPadding - marginTotalWidth) / 3
        // Height comes from the width through the 3:4 ratio helper and is truncated to whole
        // pixels.
        imageHeight = PriceFormatter.heightForRatio(imageWidth, 3.0f, 4.0f).toInt()
        viewAllButton = findViewById<TextView>(ViewIds.sohoMallViewAllButton)
    }
}
