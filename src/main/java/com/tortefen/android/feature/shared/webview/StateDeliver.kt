/*
 * Forwards app-wide style, comment, follow and article events into a single WebView page, so the
 * page reflects changes made elsewhere in the app. startObservingGlobalEvents subscribes to
 * several Rx event streams. Each subscription hops to the main thread and turns its event into a
 * message for the page, either through postMessage or by loading a javascript: URL built by
 * UpdateFollowingStatePostMessageBuilder or ArticleStateInterface. All subscriptions live in one
 * CompositeDisposable, so stopObservingGlobalEvents must be called to release them, and a later
 * start can subscribe again.
 */
package com.tortefen.android.feature.shared.webview

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.tortefen.android.event.ArticleEvent
import com.tortefen.android.event.CommentEvent
import com.tortefen.android.event.HashtagEvent
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.shared.webview.interfaces.ArticleStateInterface
import com.tortefen.android.feature.shared.webview.interfaces.postmessage.AddStyleComment
import com.tortefen.android.feature.shared.webview.interfaces.postmessage.RemoveStyleComment
import com.tortefen.android.feature.shared.webview.interfaces.postmessage.UpdateStyleCollectCount
import com.tortefen.android.feature.shared.webview.interfaces.postmessage.UpdateStyleCommentPreview
import com.tortefen.android.feature.shared.webview.interfaces.postmessage.UpdateStyleLike
import com.tortefen.android.feature.shared.webview.interfaces.postmessage.postMessage
import com.tortefen.common.util.isActivityRunning
import com.tortefen.common.util.isRunning
import com.tortefen.common.verbose
import com.tortefen.network.model.KUser
import com.tortefen.network.model.shop.brand.Brand
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * context decides whether style, comment and follow events are delivered; originalUrl labels the
 * log lines and decides which article events apply to this page.
 */
class StateDeliver(
        private val context: Context,
        private val webView: WebView,
        private val originalUrl: String
) {
    /**
     * Holds every subscription made by startObservingGlobalEvents, and its size doubles as the
     * "already started" flag.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only an Activity context can pass; any other Context, such as an application context, falls
     * to else and makes every guarded subscriber drop its event.
     */
    private fun isRunning(context: Context) = when (val target: Any = context) {
        is Activity -> target.isActivityRunning()
        is Fragment -> target.isRunning()
        else -> false
    }

    fun startObservingGlobalEvents() {
        // Repeated calls return here, so no event is forwarded twice; after
        // stopObservingGlobalEvents clears the set its size is 0 again and subscribing works anew.
        if (disposables.size() > 0) return

        verbose("startObservingGlobalEvents >> $originalUrl")

        // subscribeOn moves the subscription to an io thread and observeOn brings each event back
        // to the main thread, where WebView must be used; every block below repeats this pattern.
        disposables += StyleEvent.subject
                .ofType(StyleEvent.StyleCollectionUpdated::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { event ->
                    if (!isRunning(context)) return@subscribeBy

                    // The page gets the net change, not a total: 3 added and 1 removed sends 2,
                    // and more removals than additions send a negative number.
                    webView.postMessage(UpdateStyleCollectCount(event.styleId, event.addedCount - event.removedCount))
                }

        disposables += StyleEvent.subject
                .ofType(StyleEvent.StyleLiked::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { event ->
                    if (!isRunning(context)) return@subscribeBy

                    // Liked and unliked both send style.isLiked from the event's style, so the
                    // page receives the state the event carries rather than a fixed true or false.
                    webView.postMessage(UpdateStyleLike(event.style.id, event.style.isLiked))
                }

        disposables += StyleEvent.subject
                .ofType(StyleEvent.StyleUnliked::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { event ->
                    if (!isRunning(context)) return@subscribeBy

                    webView.postMessage(UpdateStyleLike(event.style.id, event.style.isLiked))
                }

        disposables += CommentEvent.subject
                .ofType(CommentEvent.WriteComment::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { event ->
                    if (!isRunning(context)) return@subscribeBy

                    // Each write sends two messages, first for the comment itself and then to
                    // refresh the preview; removal below keeps the same order.
                    webView.postMessage(AddStyleComment(event.styleId))
                    webView.postMessage(UpdateStyleCommentPreview(event.styleId))
                }

        disposables += CommentEvent.subject
                .ofType(CommentEvent.RemoveComment::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { event ->
                    if (!isRunning(context)) return@subscribeBy

                    webView.postMessage(RemoveStyleComment(event.styleId))
                    webView.postMessage(UpdateStyleCommentPreview(event.styleId))
                }

        disposables += KUser.event
                .ofType(KUser.Event.UserFollowed::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { event ->
                    if (!isRunning(context)) return@subscribeBy

                    // The user id is turned into a string here, and for USER the builder inserts
                    // it unquoted, so id 42 appears in the script as 42. The result is a
                    // javascript: URL, and loading it runs the script in the current page instead
                    // of navigating away.
                    val postMessage = UpdateFollowingStatePostMessageBuilder.USER.makePostMessage(id = event.user.id.toString(), isFollowing = true)
                    webView.loadUrl(postMessage)
                }

        disposables += KUser.event
                .ofType(KUser.Event.UserUnfollowed::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { event ->
                    if (!isRunning(context)) return@subscribeBy

                    // Unfollow events carry only userId, not a whole user as the follow event
                    // does.
                    val postMessage = UpdateFollowingStatePostMessageBuilder.USER.makePostMessage(id = event.userId.toString(), isFollowing = false)
                    webView.loadUrl(postMessage)
                }

        disposables += Brand.event
                .ofType(Brand.Event.BrandFollowed::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { event ->
                    if (!isRunning(context)) return@subscribeBy

                    // event.brand.id is passed as it is, and BRAND also places it unquoted in the
                    // payload.
                    val postMessage = UpdateFollowingStatePostMessageBuilder.BRAND.makePostMessage(id = event.brand.id, isFollowing = true)
                    webView.loadUrl(postMessage)
                }

        disposables += Brand.event
                .ofType(Brand.Event.BrandUnfollowed::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { event ->
                    if (!isRunning(context)) return@subscribeBy

                    val postMessage = UpdateFollowingStatePostMessageBuilder.BRAND.makePostMessage(id = event.brandId, isFollowing = false)
                    webView.loadUrl(postMessage)
                }

        disposables += HashtagEvent.subject
                .ofType(HashtagEvent.HashtagFollowed::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { event ->
                    if (!isRunning(context)) return@subscribeBy

                    // One leading '#' is stripped, so '#summer' is sent as 'summer' and 'summer'
                    // stays unchanged; the builder then escapes it into a quoted JS string.
                    val postMessage = UpdateFollowingStatePostMessageBuilder.HASHTAG.makePostMessage(id = event.keyword.removePrefix("#"), isFollowing = true)
                    webView.loadUrl(postMessage)
                }

        disposables += HashtagEvent.subject
                .ofType(HashtagEvent.HashtagUnfollowed::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { event ->
                    if (!isRunning(context)) return@subscribeBy

                    val postMessage = UpdateFollowingStatePostMessageBuilder.HASHTAG.makePostMessage(id = event.keyword.removePrefix("#"), isFollowing = false)
                    webView.loadUrl(postMessage)
                }

        // The article blocks do not call isRunning; they filter only on whether event.articleId
        // belongs to the article in originalUrl.
        disposables += ArticleEvent.subject
                .ofType(ArticleEvent.UpdateArticleComments::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { event ->
                    val isSameArticleId = ArticleStateInterface.equalArticleId(url = originalUrl, articleId = event.articleId)
                    if (!isSameArticleId) return@subscribeBy

                    // The id that is sent is re-read from originalUrl, not taken from the event;
                    // if none can be read, the update is dropped silently.
                    val articleId = ArticleStateInterface.getArticleId(url = originalUrl)
                    if (articleId != null)
                        webView.loadUrl(ArticleStateInterface.buildJsCommentPostMessage(articleId = articleId))
                }

        disposables += ArticleEvent.subject
                .ofType(ArticleEvent.LikeArticle::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { event ->
                    val isSameArticleId = ArticleStateInterface.equalArticleId(url = originalUrl, articleId = event.articleId)
                    if (!isSameArticleId) return@subscribeBy

                    val articleId = ArticleStateInterface.getArticleId(url = originalUrl)
                    if (articleId != null)
                        // Like and unlike differ only in the isLiked flag, which is fixed to true
                        // here and to false below.
                        webView.loadUrl(ArticleStateInterface.buildJsLikePostMessage(articleId = articleId, isLiked = true))
                }

        disposables += ArticleEvent.subject
                .ofType(ArticleEvent.UnlikeArticle::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { event ->
                    val isSameArticleId = ArticleStateInterface.equalArticleId(url = originalUrl, articleId = event.articleId)
                    if (!isSameArticleId) return@subscribeBy

                    val articleId = ArticleStateInterface.getArticleId(url = originalUrl)
                    if (articleId != null)
                        webView.loadUrl(ArticleStateInterface.buildJsLikePostMessage(articleId = articleId, isLiked = false))
                }
    }

    /**
     * clear disposes every subscription and empties the set, unlike dispose, so the instance can
     * be started again. Until it is called, the subscriptions keep this object, its context and
     * webView referenced.
     */
    fun stopObservingGlobalEvents() {
        verbose("stopObservingGlobalEvents >> $originalUrl")

        disposables.clear()
    }
}
