/*
 * Tab layout that shows a badge on the FOLLOWING tab when a follow event arrives, whether from the
 * me repository, a followed brand or a followed hashtag. It hides the badge when the me repository
 * reports a user refresh. The subscriptions are made on attach, only when the context leads to an
 * activity, and cleared on detach, so they last only while the view is attached. scrollChanged
 * passes horizontal scroll positions to an outside listener.
 */
package com.tortefen.android.feature.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.event.HashtagEvent
import com.tortefen.android.feature.shared.components.FlexibleFitTabLayout
import com.tortefen.common.util.findActivity
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.shop.brand.Brand
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class OldFeedTabLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FlexibleFitTabLayout(context, attrs, defStyleAttr) {

    /**
     * Cleared, not disposed, on detach, so the same container accepts new subscriptions on the
     * next attach.
     */
    val disposables = CompositeDisposable()

    var scrollChanged: ((x: Int, oldX: Int) -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val activity = context.findActivity()
        if (activity != null) {
            val meRepository = TorteFenApp.instance.appComponent.getMeRepository()
            val hashtagFollowedEvent = HashtagEvent.stream.filter { it is HashtagEvent.HashtagFollowed }
            val brandFollowedEvent = Brand.event.filter { it is Brand.Event.BrandFollowed }
            // Both streams are observed on the main thread because their handlers change view
            // visibility.
            disposables += Observable.merge(meRepository.followEvents, brandFollowedEvent, hashtagFollowedEvent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onNext = {
                                showNewBadge()
                            },
                            onError = {
                                TrackerHolder.eventTracker.trackError(it)
                            }
                    )

            disposables += meRepository.userRefresh
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onNext = {
                                hideNewBadge()
                            }
                    )
        }
    }

    override fun onDetachedFromWindow() {
        disposables.clear()

        super.onDetachedFromWindow()
    }

    private fun hideNewBadge() {
        // Each step is null-safe, so a missing tab, custom view or badge makes this a no-op.
        getTabAt(FeedTab.indexOfTab(FeedTab.FOLLOWING))?.customView?.findViewById<View>(R.id.newBadge)
                ?.setGone()
    }

    private fun showNewBadge() {
        getTabAt(FeedTab.indexOfTab(FeedTab.FOLLOWING))?.customView?.findViewById<View>(R.id.newBadge)
                ?.setVisible()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the horizontal values are forwarded: the new x first, then the old x.
        scrollChanged?.invoke(l, oldl)
    }
}
