/*
 * Posts an AdvertisementClickEvent carrying the pager's currentAbsPosition to the event bus when
 * the view it is attached to is clicked; AdvertisementFlickCardView hands one instance to each
 * pager adapter.
 */
package com.tortefen.android.feature.feed.components.advertisement

import android.view.View
import app.framework.event.EventBus
import com.tortefen.android.event.AdvertisementClickEvent
import com.tortefen.android.feed.AdvertisementPager

internal class PagerClickListener(private val pager: AdvertisementPager) : View.OnClickListener {

    override fun onClick(view: View) {
        // notify which advertisement was clicked
        EventBus.instance.bus().post(AdvertisementClickEvent(pager.currentAbsPosition))
    }
}
