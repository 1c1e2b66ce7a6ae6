/*
 * A RelativeLayout that also implements AdvertisementCardComponent. It holds the component's state
 * as mutable properties: the shown advertisement, a view width and a referrer, which start as
 * null, zero and null. Only the two-argument constructor accepts a null AttributeSet.
 */
package com.tortefen.android.feature.feed.components.single

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.tortefen.android.feature.feed.components.AdvertisementCardComponent
import com.tortefen.network.model.Advertisement

class AdvertisementCardView : RelativeLayout, AdvertisementCardComponent {
    override var currentAdvertisement: Advertisement? = null
    override var viewWidth: Int = 0
    override var referrer: String? = null

    /**
     * Every constructor calls attachToLayout, so the card's layout is attached whichever way the
     * view is built.
     */
    constructor(context: Context) : super(context) {
        attachToLayout(this)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        attachToLayout(this)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        attachToLayout(this)
    }
}
