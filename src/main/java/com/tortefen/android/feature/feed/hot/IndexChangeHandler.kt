/*
 * Reacts to a flicked advertisement index change by publishing the new index triple on the
 * fragment's advertisement position subject and tracking two analytics events. Only a change in
 * the third index counts.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.android.analytics2.AdImpressionInFlickingEvent
import com.tortefen.android.analytics2.FlickAdvertisement
import com.tortefen.network.model.component.feed.HotFeedComponent
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class IndexChangeHandler(
    private val siblingIds: List<*>,
    private val position: Int,
    private val component: HotFeedComponent,
    private val fragment: OldHotFeedFragment,
    private val modelGroup: com.airbnb.epoxy.EpoxyController,
    private val index: Int,
    private val thumbnailType: com.tortefen.android.feature.shared.ThumbnailType,
    private val context: android.content.Context,
    private val user: com.tortefen.network.model.user.User,
    private val isFlagged: Boolean,
    private val ref: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val count: Int?,
    private val isActive: Boolean
) : Lambda<Unit>(3), Function3<Int?, Int?, Int?, Unit> {
    /**
     * Any of the three values may be null.
     */
    override fun invoke(p1: Int?, p2: Int?, p3: Int?) {
        with(fragment) {
            // Before the subject has emitted anything this is null, so current?.third is null too.
            val current = advertisementPositionSubject.value
            // Only publish and log when the third index actually changed
            if (current?.third != p3) {
                advertisementPositionSubject.onNext(Triple(p1, p2, p3))
                eventTracker.track(FlickAdvertisement())
                // The impression event is keyed by the second index, p2.
                eventTracker.track(AdImpressionInFlickingEvent(p2))
            }
        }
    }
}
