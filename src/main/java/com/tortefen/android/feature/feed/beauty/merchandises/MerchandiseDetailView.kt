/*
 * Stacks a merchandise information block, a hairline divider and a related-styles count line
 * vertically on a light gray background. The constructor builds the three children once and keeps
 * references to the information block and the count text. setMerchandise pushes new data into both
 * of them. Binding is skipped for null input, or for data equal to what was last bound.
 */
package com.tortefen.android.feature.feed.beauty.merchandises

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.fractionalDpToPx
import com.tortefen.common.util.setBackgroundColorRes
import com.tortefen.network.model.mapper.MerchandiseViewData

class MerchandiseDetailView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ){
        // Because the class has no primary constructor, the property initializers below run before
        // this body, so the references set while building children are not reset to null.
        this.setBackgroundColorRes(R.color.gray50)
        orientation = LinearLayout.VERTICAL
        addView(createInformationView())
        addView(createDivider())
        addView(createStylesCountView())
    }
    
    private fun createDivider() : View{
        val divider = View(context)
        // Full width, 0.5dp tall, between the information block and the count line.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, divider.fractionalDpToPx(0.5f))
        
        divider.layoutParams = params
        divider.setBackgroundColorRes(R.color.gray100)
        
        return divider
    }
    
    private fun createInformationView(): View {
        val information = MerchandiseInformationView(context)
        information.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Kept so setMerchandise can forward data to this block.
        informationView = information
        return information
    }

    private fun createStylesCountView(): View {
        val stylesCountView = TextView(context)
        
        // 48dp tall, 8dp below the divider and inset 16dp from the left, with the text centered
        // vertically.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, stylesCountView.dpToPx(48))
        
        params.topMargin = stylesCountView.dpToPx(8)
        params.leftMargin = stylesCountView.dpToPx(16)
        
        stylesCountView.layoutParams = params
        
        stylesCountView.gravity = Gravity.CENTER_VERTICAL
        TextViewCompat.setTextAppearance(stylesCountView, R.style.Body2BoldGray800)
        this.stylesCountView = stylesCountView
        
        return stylesCountView
    }
    
    /**
     * The count string fills the n_related_styles pattern, and null becomes "0". Example: "12" is
     * inserted where the pattern takes its argument.
     */
    private fun updateStylesCount(stylesCount: String?) {
        stylesCountView?.text = String.format(resources.getString(R.string.n_related_styles), stylesCount ?: "0")
    }

    private var stylesCountView: TextView? = null
    private var informationView: MerchandiseInformationView? = null
    
    private var merchandise: MerchandiseViewData? = null
    fun setMerchandise(merchandiseViewData: MerchandiseViewData?) {
        // The check uses equals, so an equal object given again does not rebind either child. Null
        // input leaves the previous content on screen.
        if (merchandiseViewData != null && merchandise != merchandiseViewData) {
            merchandise = merchandiseViewData
            informationView?.setMerchandise(merchandiseViewData)
            updateStylesCount(merchandiseViewData.stylesCount)
        }
    }
}
