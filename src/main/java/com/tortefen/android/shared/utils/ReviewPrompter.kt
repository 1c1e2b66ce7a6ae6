/*
 * Counts engagement events such as follows, likes and comments in preferences and, once 30 have
 * accumulated, resets the count and asks the Play in-app review API to show its prompt over the
 * current activity. Counting starts only after subscribeToEvents is called; each subscription
 * listens on the io scheduler and handles events on the main thread, and dispose cancels them all.
 * requestReview can also be called directly, and a failed review-info request is reported to the
 * event tracker.
 */
package com.tortefen.android.shared.utils

import android.app.Activity
import android.content.Context
import app.event.EventTracker
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.event.CommentEvent
import com.tortefen.android.event.GoodsEvent
import com.tortefen.android.event.HashtagEvent
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.cart.AppPreferences
import com.tortefen.common.util.isActivityRunning
import com.tortefen.network.model.KUser
import com.tortefen.network.model.shop.brand.Brand
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class ReviewPrompter(
    private val torteFenApp: TorteFenApp,
    private val preferenceManager: AppPreferences,
    private val eventTracker: EventTracker
) {

    /**
     * Holds every subscription made by subscribeToEvents so that dispose can cancel them together.
     */
    private val disposables = CompositeDisposable()

    private fun getReviewManager(context: Context): ReviewManager {
        return ReviewManagerFactory.create(context)
    }

    private fun incrementAndPrompt() {
        // The count lives in preferences rather than in a field; for example, at 29 one more event
        // stores 30, which meets the threshold, so it is reset to 0 before any prompt.
        preferenceManager.setSoftActionCount(preferenceManager.getSoftActionCount() + 1)

        val newActionCount = preferenceManager.getSoftActionCount()
        if (newActionCount >= MIN_ACTION_COUNT_FOR_REVIEW) {

            // Reset
            preferenceManager.setSoftActionCount(0)
            // The count is reset even when there is no current activity, so that batch of events
            // prompts nothing.
            val activity = torteFenApp.currentActivity
            if (activity != null) {
                requestReview(activity)
            }
        }
    }

    fun requestReview(activity: Activity) {
        val instance = getReviewManager(activity)

        // Runs once the review-info request finishes; the flow launches only on success while the
        // activity is still running, because the activity may have finished during the wait.
        val getReviewFlowListener = OnCompleteListener<ReviewInfo> { result: Task<ReviewInfo> ->
            if (result.isSuccessful && activity.isActivityRunning()) {
                val flow = instance.launchReviewFlow(activity, result.result)
                flow.addOnCompleteListener { }
            } else {
                val exception = result.exception
                if (exception != null) {
                    eventTracker.trackError(exception)
                }
            }
        }

        instance.requestReviewFlow().addOnCompleteListener(getReviewFlowListener)
    }

    companion object {
        private const val MIN_ACTION_COUNT_FOR_REVIEW = 30
    }

    /**
     * Calling this twice without dispose registers every handler twice, so each event would be
     * counted twice.
     */
    fun subscribeToEvents() {
        disposables += KUser.event.ofType<KUser.Event.UserFollowed>()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                incrementAndPrompt()
            }

        disposables += Brand.event.ofType<Brand.Event.BrandFollowed>(Brand.Event.BrandFollowed::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                incrementAndPrompt()
            }

        disposables += HashtagEvent.subject.ofType<HashtagEvent.HashtagFollowed>()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                incrementAndPrompt()
            }

        disposables += GoodsEvent.subject.ofType<GoodsEvent.LikeGoods>()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                incrementAndPrompt()
            }

        disposables += StyleEvent.subject.ofType<StyleEvent.StyleLiked>()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                incrementAndPrompt()
            }

        disposables += StyleEvent.subject.ofType<StyleEvent.StyleLikedChangedOnWebView>()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Only a change to liked counts; an unlike does not.
                if (it.isLiked) incrementAndPrompt()
            }

        disposables += StyleEvent.subject.ofType<StyleEvent.StyleCollectionUpdated>()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Only updates that added at least one item count.
                if (it.addedCount > 0) incrementAndPrompt()
            }

        disposables += CommentEvent.subject.ofType<CommentEvent.WriteComment>()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                incrementAndPrompt()
            }

        disposables += CommentEvent.subject.ofType<CommentEvent.Empty>()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                incrementAndPrompt()
            }
    }

    fun dispose() {
        // clear cancels the subscriptions but leaves the container usable, so subscribeToEvents
        // can be called again afterwards.
        disposables.clear()
    }

}
