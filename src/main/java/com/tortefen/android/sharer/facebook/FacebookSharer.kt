/*
 * Wraps Facebook sharing as lazy RxJava Completables. Link and photo shares turn a
 * FacebookTemplate into SDK content through FacebookContentCreator and open a ShareDialog on the
 * given fragment. Story shares delegate to StoryShareTask. Nothing runs until the Completable is
 * subscribed, and any exception thrown inside reaches the subscriber as onError.
 */
package com.tortefen.android.sharer.facebook

import android.net.Uri
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.share.Sharer
import com.facebook.share.model.ShareContent
import com.facebook.share.widget.ShareDialog
import io.reactivex.Completable

class FacebookSharer(
    private val facebookContentCreator: FacebookContentCreator
) {

    private fun showShareDialog(
        fragment: Fragment,
        content: ShareContent<*, *>,
        callbackManager: CallbackManager?,
        facebookCallback: FacebookCallback<Sharer.Result>?
    ) {
        val shareDialog = ShareDialog(fragment)

        // The result callback is registered only when both the manager and the callback are given;
        // if either is null, the dialog opens and no result is delivered.
        if(callbackManager != null && facebookCallback != null) {
            shareDialog.registerCallback(callbackManager, facebookCallback)
        }

        // AUTOMATIC mode lets the SDK choose how the dialog is presented.
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC)
    }

    fun shareLink(
        fragment: Fragment,
        linkTemplate: FacebookTemplate.Link,
        callbackManager: CallbackManager?,
        facebookCallback: FacebookCallback<Sharer.Result>?
    ): Completable {
        // fromCallable defers the work to subscription time. The Completable completes once show
        // returns, not when the user finishes sharing.
        return Completable.fromCallable {
            val content = facebookContentCreator.createLinkContent(
                contentUrl = linkTemplate.contentUrl,
                quote = linkTemplate.quote,
                hashtag = linkTemplate.hashtag
            )

            showShareDialog(
                fragment = fragment,
                content = content,
                callbackManager = callbackManager,
                facebookCallback = facebookCallback
            )
        }
    }

    fun sharePhoto(
        fragment: Fragment,
        photoTemplate: FacebookTemplate.Photo,
        callbackManager: CallbackManager?,
        facebookCallback: FacebookCallback<Sharer.Result>?
    ): Completable {
        return Completable.fromCallable {
            val content = facebookContentCreator.createPhotoContent(
                imageUrls = photoTemplate.imageUrls,
                hashtag = photoTemplate.hashtag
            )

            showShareDialog(
                fragment = fragment,
                content = content,
                callbackManager = callbackManager,
                facebookCallback = facebookCallback
            )
        }
    }

    /**
     * The default colors are passed through unchanged as the story background extras.
     */
    fun shareStory(
        fragment: Fragment,
        uri: Uri,
        requestCode: Int,
        topBackgroundColor: String = "#000000",
        bottomBackgroundColor: String = "#000000"
    ): Completable {
        // The task is typed Unit so it fits fromCallable. Its exceptions, such as the app not
        // being installed or the activity not being found, become onError.
        return Completable.fromCallable(StoryShareTask<Unit>(
            fragment = fragment,
            uri = uri,
            topBackgroundColor = topBackgroundColor,
            bottomBackgroundColor = bottomBackgroundColor,
            requestCode = requestCode
        ))
    }

    companion object FacebookSharerCompanion
}
