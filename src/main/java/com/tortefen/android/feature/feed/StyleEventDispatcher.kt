/*
 * Posts a single page-change log event per activity when called with an index, which it ignores.
 * The activity's dispatched flag is checked first and set after posting. Later calls on that
 * activity post nothing while the flag stays set.
 */
package com.tortefen.android.feature.feed

import app.framework.event.EventBus
import com.tortefen.android.logging.StylePageChangeEvent
import com.tortefen.network.model.mapper.StyleCardViewData

class StyleEventDispatcher(
    private val styleCard: StyleCardViewData,
    private val activity: StyleFullViewActivity
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        if (!StyleFullViewActivity.isDispatched(activity)) {
            EventBus.getInstance().post(
                StylePageChangeEvent(
                    styleCard.id, styleCard.type.value,
                    StyleFullViewActivity.getScreenName(activity), activity.previousScreen
                )
            )
            StyleFullViewActivity.setDispatched(activity, true)
        }
    }
}
