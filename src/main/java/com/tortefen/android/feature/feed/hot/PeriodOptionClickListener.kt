/*
 * Click handler for a period row that sends the row's period to the drawer's onPeriodSelected
 * callback and then closes the drawer.
 */
package com.tortefen.android.feature.feed.hot

import android.view.View
import com.airbnb.epoxy.EpoxyController

class PeriodOptionClickListener(
    private val index: Int,
    private val period: HotFeedPeriod,
    private val isSelected: Boolean,
    private val builder: PeriodOptionsBuilder,
    private val epoxyController: EpoxyController
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(builder) {
            drawer.onPeriodSelected(period)
            drawer.dismiss()
        }
    }
}
