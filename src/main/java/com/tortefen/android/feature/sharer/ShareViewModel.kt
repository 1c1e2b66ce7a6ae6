/*
 * Runs social and text shares for one screen and tracks their progress in a single `async` field
 * of `ShareState`. Each share method reads the current state and returns early while a share is
 * `Loading`. It then either subscribes to a sharer's Rx stream or starts an activity for a result.
 * A share ends in one of three ways: through `facebookCallback`, through a value pushed into
 * `activityResults`, or through the stream's own terminal event. Images downloaded along the way
 * are kept in `downloadedFiles` and deleted when the view model is cleared.
 */
package com.tortefen.android.feature.sharer

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.sharer.facebook.FacebookSharer
import com.tortefen.android.sharer.facebook.FacebookTemplate
import com.tortefen.android.sharer.facebook.MessengerSharer
import com.tortefen.android.sharer.instagram.InstagramSharer
import com.tortefen.android.sharer.kakao.KakaoLinkSharer
import com.tortefen.android.sharer.kakao.KakaoLinkTemplate
import com.tortefen.common.image.ImageFileLoader
import com.tortefen.common.util.getUri
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.io.File

class ShareViewModel(
    state: ShareState,
    private val kakaoLinkSharer: KakaoLinkSharer,
    private val facebookMessengerSharer: MessengerSharer,
    private val imageDownloader: ImageFileLoader,
    private val instagramSharer: InstagramSharer,
    private val facebookSharer: FacebookSharer
) : MvRxViewModel<ShareState>(state) {

    /**
     * Nothing in this class emits into this subject, so activity results reach `callbackManager`
     * or finish a share only when the owner pushes each `onActivityResult` call here as an
     * `OnActivityResult`.
     */
    val activityResults = PublishSubject.create<OnActivityResult>()

    /**
     * Collects every image file fetched for Story and sticker shares, so that `onCleared` can
     * remove them after the share intents no longer need them.
     */
    private val downloadedFiles = mutableListOf<File>()
    /**
     * The same manager is passed to the Photo, Link and Messenger sharers and also receives
     * unmatched activity results, so those SDK dialogs report back through `facebookCallback`.
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Ends the Photo, Link and Messenger shares, which never complete through their own streams'
     * success path here.
     */
    private val facebookCallback = object : FacebookCallback<Sharer.Result> {
        override fun onSuccess(result: Sharer.Result) {
            dispatchStateUpdate { copy(async = Success(Unit)) }
        }

        // A cancelled dialog is recorded as `Success`, not `Fail`, so cancelling leaves no error
        // state and unblocks the next share.
        override fun onCancel() {
            dispatchStateUpdate { copy(async = Success(Unit)) }
        }

        override fun onError(error: FacebookException) {
            dispatchStateUpdate { copy(async = Fail(error ?: Exception("Failed facebook share : Unknown error"))) }
        }
    }

    init {
        configStateChanger()
    }

    private fun trackDisposable(disposable: Disposable) = addDisposable(disposable)

    private fun dispatchStateUpdate(reducer: ShareState.() -> ShareState) = setState(reducer)

    // Results of our own share intents finish the share; everything else goes to the Facebook SDK.
    private fun configStateChanger() = trackDisposable(activityResults.subscribeBy { (requestCode, resultCode, intent) ->
        when (requestCode) {
            // These four codes come from `startActivityForResult` calls in this class. For
            // example, a result with request code 1001 (SMS) sets `Success` whatever its result
            // code, while any other code is forwarded to the SDK.
            REQ_INSTAGRAM_SHARE,
            REQ_SMS_SHARE,
            REQ_CHOOSER_SHARE,
            REQ_FACEBOOK_STORY_SHARE -> dispatchStateUpdate { copy(async = Success(Unit)) }
            else -> callbackManager.onActivityResult(requestCode, resultCode, intent)
        }
    })

    fun shareToFacebook(fragment: Fragment) {
        withState { state ->
            val context = fragment.context ?: return@withState
            // The `Loading` guard drops taps while a share is in flight. Without it, a second
            // subscription could start a parallel share and race on `async`.
            if (state.async is Loading) return@withState

            val facebookShareCompletable = when (state.facebookTemplate) {
                is FacebookTemplate.Photo -> facebookSharer.sharePhoto(fragment, state.facebookTemplate, callbackManager, facebookCallback)
                is FacebookTemplate.Link -> facebookSharer.shareLink(fragment, state.facebookTemplate, callbackManager, facebookCallback)
                is FacebookTemplate.Story -> {
                    // A Story share needs a local file, so the image is downloaded first. It
                    // finishes through the `REQ_FACEBOOK_STORY_SHARE` activity result rather than
                    // `facebookCallback`.
                    imageDownloader.loadImageFile(context, state.facebookTemplate.imageUrl)
                        .flatMapCompletable {
                            downloadedFiles.add(it)
                            facebookSharer.shareStory(fragment, it.getUri(context), REQ_FACEBOOK_STORY_SHARE)
                        }
                }
            }
            // `doOnSubscribe` sets `Loading` before any work starts. Only errors are handled here,
            // so success must come from the callback or the activity result.
            trackDisposable(facebookShareCompletable
                .doOnSubscribe { dispatchStateUpdate { copy(async = Loading()) } }
                .subscribeBy(onError = { dispatchStateUpdate { copy(async = Fail(it)) } }))
        }
    }

    fun shareToFacebookMessenger(fragment: Fragment) {
        withState { state ->
            if (state.async is Loading) return@withState
            trackDisposable(facebookMessengerSharer.shareLink(fragment, state.facebookMessengerShareUrl, callbackManager, facebookCallback)
                .doOnSubscribe { dispatchStateUpdate { copy(async = Loading()) } }
                .subscribeBy(onError = { dispatchStateUpdate { copy(async = Fail(it)) } }))
        }
    }

    fun shareToInstagram(fragment: Fragment) {
        withState { state ->
            val context = fragment.context ?: return@withState
            if (state.async is Loading) return@withState

            // The sticker image is downloaded before the share intent starts, and its file is kept
            // for cleanup. The share finishes through the `REQ_INSTAGRAM_SHARE` activity result.
            trackDisposable(imageDownloader.loadImageFile(context, state.instagramTemplate.stickerAssetLocalUrl)
                .flatMapCompletable {
                    downloadedFiles.add(it)
                    instagramSharer.toCompletable(fragment, it, state.instagramTemplate, REQ_INSTAGRAM_SHARE)
                }
                .doOnSubscribe { dispatchStateUpdate { copy(async = Loading()) } }
                .subscribeBy(onError = { dispatchStateUpdate { copy(async = Fail(it)) } }))
        }
    }

    fun shareToKakao(context: Context) {
        withState { state ->
            if (state.async is Loading) return@withState

            // Unlike the other shares, this stream's own terminal event ends the share. Both
            // `onComplete` and `onSuccess` map to `Success`, so either signal clears `Loading`.
            trackDisposable(when (state.kakaoLinkTemplate) {
                is KakaoLinkTemplate.Feed -> kakaoLinkSharer.createFeed(context, state.kakaoLinkTemplate)
                is KakaoLinkTemplate.Lists -> kakaoLinkSharer.createLists(context, state.kakaoLinkTemplate)
                is KakaoLinkTemplate.Commerce -> kakaoLinkSharer.createCommerce(context, state.kakaoLinkTemplate)
                is KakaoLinkTemplate.Scrap -> kakaoLinkSharer.createScrap(context, state.kakaoLinkTemplate)
                is KakaoLinkTemplate.Custom -> kakaoLinkSharer.createCustom(context, state.kakaoLinkTemplate)
            }
                .doOnSubscribe { dispatchStateUpdate { copy(async = Loading()) } }
                .subscribeBy(
                    onError = { dispatchStateUpdate { copy(async = Fail(it)) } },
                    onComplete = { dispatchStateUpdate { copy(async = Success(Unit)) } },
                    onSuccess = { dispatchStateUpdate { copy(async = Success(Unit)) } }
                ))
        }
    }

    fun shareToSms(fragment: Fragment) {
        withState { state ->
            if (state.async is Loading) return@withState
            // `Loading` is set synchronously because no stream is involved. It is cleared only
            // when a `REQ_SMS_SHARE` result is pushed into `activityResults`.
            dispatchStateUpdate { copy(async = Loading()) }

            val intent = Intent(Intent.ACTION_SENDTO).apply {
                type = "text/plain"
                data = Uri.parse("smsto:")
                putExtra("sms_body", state.smsShareUrl)
            }
            fragment.startActivityForResult(intent, REQ_SMS_SHARE)
        }
    }

    fun shareToChooser(fragment: Fragment) {
        withState { state ->
            if (state.async is Loading) return@withState
            // Same pattern as SMS: `Loading` stays until a `REQ_CHOOSER_SHARE` result arrives
            // through `activityResults`.
            dispatchStateUpdate { copy(async = Loading()) }
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, state.moreShareUrl)
            }
            fragment.startActivityForResult(Intent.createChooser(intent, "공유하기"), REQ_CHOOSER_SHARE)
        }
    }

    /**
     * Deletes the files the share intents were given. Files that no longer exist are skipped.
     */
    override fun onCleared() {
        for (file in downloadedFiles) {
            if (file.exists()) {
                file.delete()
            }
        }
        super.onCleared()
    }

    data class OnActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)

    companion object : MvRxViewModelFactory<ShareViewModel, ShareState>(ShareViewModel::class) {

        /**
         * The four request codes must stay distinct and must not clash with codes the SDK uses.
         * Any code not listed in `configStateChanger` is handed to `callbackManager` instead of
         * ending the share.
         */
        const val REQ_INSTAGRAM_SHARE = 1000
        const val REQ_FACEBOOK_STORY_SHARE = 1003
        const val REQ_SMS_SHARE = 1001
        const val REQ_CHOOSER_SHARE = 1002
    }
}
