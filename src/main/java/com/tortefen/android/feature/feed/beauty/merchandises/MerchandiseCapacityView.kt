/*
 * Lays out one horizontal row of short text items for a merchandise entry, separated by thin
 * vertical dividers. bindData appends up to three items in this order: the spec text, the
 * formatted price, and a tappable "출처" label. The label appears only when there is no goods id and
 * the landing URL is non-empty. Tapping it reads the data object stored in the view's tag, opens
 * that object's landing URL and sends a link-click analytics event with its id. Nothing here
 * removes children, so each bindData call appends to whatever is already shown.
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
import core.event.hub.AnalyticsHub
import com.tortefen.android.R
import com.tortefen.android.events.MerchandiseLinkClickEvent
import com.tortefen.android.format.CountFormatter
import com.tortefen.android.shared.utils.KeyboardUtils
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.fractionalDpToPx
import com.tortefen.common.util.setBackgroundColorRes
import com.tortefen.network.model.mapper.MerchandiseViewData

class MerchandiseCapacityView : LinearLayout {
    constructor(context: Context) : super(context){
        orientation = HORIZONTAL
    }
    
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ){
        orientation = HORIZONTAL
    }
    
    /**
     * A divider goes before every item except the first, based on childCount. Example: with one
     * item shown (childCount 1), the next call adds a divider and then the item, giving childCount
     * 3.
     */
    private fun addCapacityItem(text: String, landingUrl: String? = null, appearanceId: Int = R.style.Caption2Gray600, merchandiseViewData: MerchandiseViewData? = null){
        if(childCount > 0){
            addView(createDivider())
        }
        
        val capacityTextView = TextView(context)
        
        capacityTextView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        TextViewCompat.setTextAppearance(capacityTextView, appearanceId)
        capacityTextView.text = text
        
        // The click handler is attached only when landingUrl is given. The URL actually opened
        // comes from the tagged data object, not this parameter, so without merchandiseViewData a
        // tap does nothing.
        if(landingUrl != null){
            capacityTextView.tag = merchandiseViewData
            
            capacityTextView.setOnClickListener(object:OnClickListener{
                override fun onClick(v: View?) {
                    // The safe cast turns a missing or different tag into null, which skips both
                    // opening the URL and sending the event.
                    val tagData = v!!.tag as? MerchandiseViewData
                    
                    if(tagData != null){
                        KeyboardUtils.openUrl(capacityTextView.context, tagData.landingUrl)
                        
                        sendClickEvent(tagData.id)
                    }
                }
            })
        }
        addView(capacityTextView)
    }
    /**
     * 0.5dp wide and full height minus 2.5dp at the top and bottom, with a 6dp gap on each side.
     */
    private fun createDivider() : View{
        val view =View(context)
        view.layoutParams = LayoutParams(view.fractionalDpToPx(0.5f),ViewGroup.LayoutParams.MATCH_PARENT)
        (view.layoutParams as LayoutParams).gravity = Gravity.CENTER_VERTICAL
        (view.layoutParams as LayoutParams).leftMargin = view.dpToPx(6)
        (view.layoutParams as LayoutParams).rightMargin = view.dpToPx(6)
        (view.layoutParams as LayoutParams).topMargin = view.fractionalDpToPx(2.5f)
        (view.layoutParams as LayoutParams).bottomMargin = view.fractionalDpToPx(2.5f)
        
        view.setBackgroundColorRes(R.color.gray200)
        
        return view
    }
    
    /**
     * Sends the event through the shared AnalyticsHub instance.
     */
    private fun sendClickEvent(merchandiseId: String){
        AnalyticsHub.getInstance()
            .send(MerchandiseLinkClickEvent(merchandiseId))
    }
    
    /**
     * Null input adds nothing, and spec and price are each skipped when null or empty.
     */
    fun bindData(merchandiseViewData: MerchandiseViewData?){
        merchandiseViewData?.let {data->
            data.spec?.let{ spec->
                if(spec.isNotEmpty()){
                    addCapacityItem(text = spec)
                }
            }
            data.price?.let{ price ->
                if(price.isNotEmpty()){
                    // The price string is parsed with toInt(), which throws NumberFormatException
                    // for non-digit text or values beyond Int range. Example: "12000" reaches
                    // CountFormatter as 12000.
                    addCapacityItem(text = CountFormatter.formatNumber(price.toInt()))
                }
            }
            if(data.goodsId == null){  // Not a goods
                data.landingUrl?.let{ landingUrl->
                    if(landingUrl.isNotEmpty()){
                        // Uses the lighter Caption2Gray400 style instead of the default
                        // Caption2Gray600, and passes the whole data object so the click handler
                        // can read it from the tag.
                        addCapacityItem(text = "출처", landingUrl = data.landingUrl, appearanceId = R.style.Caption2Gray400, merchandiseViewData = data)
                    }
                }
            }
        }
    }
}
