/*
 * Tab strip for the feed screens that shows a badge on the Following tab. The FeedTab enum pairs
 * each tab's title resource with its analytics screen name. Its companion holds the current tab
 * order, set by initTabs, and every index lookup reads that order. While attached inside an
 * activity, the layout shows the badge on following updates and on brand and shop follow events,
 * and hides it on badge-clear updates; detaching drops those subscriptions. Horizontal scroll
 * changes are passed out through scrollChanged.
 */
package com.tortefen.android.feature.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.tortefen.android.R
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.core.event.ShopEvent
import com.tortefen.android.feature.shared.components.FlexibleFitTabLayout
import com.tortefen.common.TabItem
import com.tortefen.common.util.findActivity
import com.tortefen.common.util.hide
import com.tortefen.common.util.show
import com.tortefen.network.model.shop.brand.Brand
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class FeedTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexibleFitTabLayout(context, attrs, defStyleAttr) {
    /**
     * Holds both attach-time subscriptions; it is cleared on detach so a later attach can add to
     * it again.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Optional listener that receives the new and old horizontal scroll offsets, in that order.
     */
    var scrollChanged: ((Int, Int) -> Unit)? = null

    enum class FeedTab(val titleRes: Int, override val screenName: String) : TabItem {
        HOME(R.string.home, AnalyticsScreen.SERVICE_HOME.screenName), HOT(R.string
                                                                              .hotfeed, AnalyticsScreen.HOT_FEED.screenName), QUESTION(
            R.string.ask_a_question, AnalyticsScreen.QUESTION_FEED.screenName),
        FOLLOWING(R.string.following, AnalyticsScreen.FOLLOWING_FEED.screenName), NEW(R
                                                                                          .string.newfeed, AnalyticsScreen.NEW_FEED.screenName), DAILY_LOOK(
            R.string.daily_look, AnalyticsScreen.DAILYLOOK_FEED.screenName), BEAUTY(R.string
                                                                                         .beauty, AnalyticsScreen.BEAUTY_FEED.screenName), SECONDHAND(
            R.string.secondhand, AnalyticsScreen.SECONDHAND_FEED.screenName);

        companion object {
            /**
             * Starts empty, so until initTabs runs, contains is false and indexOf returns -1 for
             * every tab.
             */
            private var cachedValues = arrayOf<FeedTab>()

            /**
             * Picks the tab order. QUESTION sits at index 2 only when showQuestion is true, which
             * moves FOLLOWING from index 2 to 3 and shifts each later tab by one.
             */
            fun initTabs(showQuestion: Boolean) {
                if (showQuestion) {
                    tabs = arrayOf(
                        HOME, HOT, QUESTION, FOLLOWING, NEW, DAILY_LOOK, BEAUTY, SECONDHAND
                    )
                } else {
                    tabs = arrayOf(HOME, HOT, FOLLOWING, NEW, DAILY_LOOK, BEAUTY, SECONDHAND)
                }
            }

            var tabs: Array<FeedTab>
                get() = cachedValues
                set(tabsValue) {
                    cachedValues = tabsValue
                }

            operator fun contains(tab: FeedTab): Boolean {
                return tabs.contains(tab)
            }

            fun indexOf(tab: FeedTab): Int {
                return tabs.indexOf(tab)
            }
        }
    }

    private fun hideNewBadge() {
        // indexOf yields -1 if FOLLOWING is absent from tabs, and getTabAt returns null for an
        // out-of-range index, so nothing happens then; the badge view is looked up by
        // R.id.newBadge inside the tab's custom view.
        val tab: TabLayout.Tab? = getTabAt(FeedTab.indexOf(FeedTab.FOLLOWING))
        tab?.customView?.findViewById<View?>(R.id.newBadge)?.let { newBadge ->
            newBadge.hide()
        }
    }

    private fun showNewBadge() {
        val tab: TabLayout.Tab? = getTabAt(FeedTab.indexOf(FeedTab.FOLLOWING))
        tab?.customView?.findViewById<View?>(R.id.newBadge)?.let { newBadge ->
            newBadge.show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes only when the context resolves to an activity; otherwise the badge is not
        // updated for this attach.
        context.findActivity()?.let {
            val repository = TorteFenApp.instance().repositories().meRepository()
            // Any emission from the three merged sources shows the badge. observeOn moves the view
            // change to the main thread, and errors are recorded through ErrorLogger.
            disposables += Observable.merge(
                repository.followingUpdates(),
                Brand.event.filter(BrandFollowedFilter),
                ShopEvent.events().filter(ShopEventFilter)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ErrorLogger, onNext = {
                    showNewBadge()
                })
            // Each clear signal hides the badge on the main thread.
            disposables += repository.clearedFollowingBadge()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    hideNewBadge()
                })
        }
    }

    override fun onDetachedFromWindow() {
        // clear disposes the current subscriptions but leaves the composite usable, which
        // onAttachedToWindow relies on when the view is attached again.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
        super.onScrollChanged(l, t, oldL, oldT)
        // Only horizontal positions are forwarded; the vertical t and oldT are dropped.
        scrollChanged?.invoke(l, oldL)
    }
}
