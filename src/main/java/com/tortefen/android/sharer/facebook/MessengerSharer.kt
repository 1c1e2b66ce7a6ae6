/*
 * Shares a link through Facebook Messenger as a lazy Completable. On subscription it checks that
 * the Messenger package is installed, builds plain link content, and opens a MessageDialog. A
 * missing app or a dialog that cannot show becomes onError with the matching SharerException.
 */
package com.tortefen.android.sharer.facebook

import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.share.Sharer
import com.facebook.share.model.ShareContent
import com.facebook.share.widget.MessageDialog
import com.tortefen.android.sharer.AppNotInstalledException
import com.tortefen.android.sharer.LoginInfoNotExistedException
import com.tortefen.android.sharer.SharerAppType
import com.tortefen.common.util.isApplicationInstalled
import io.reactivex.Completable

class MessengerSharer(
    private val facebookContentCreator: FacebookContentCreator
) {

    private fun showMessengerDialog(
        fragment: Fragment,
        content: ShareContent<*, *>,
        callbackManager: CallbackManager?,
        facebookCallback: FacebookCallback<Sharer.Result>?
    ) {
        val messageDialog = MessageDialog(fragment)

        // Registration needs both values; if either is null, no share result is reported.
        if(callbackManager != null && facebookCallback != null) {
            messageDialog.registerCallback(callbackManager, facebookCallback)
        }

        // When the SDK reports that it cannot show the content, this is raised as missing login
        // info for Messenger.
        if(!messageDialog.canShow(content)) {
            throw LoginInfoNotExistedException(SharerAppType.FACEBOOK_MESSENGER)
        }

        messageDialog.show(content)
    }

    fun shareLink(
        fragment: Fragment,
        contentUrl: String,
        callbackManager: CallbackManager?,
        facebookCallback: FacebookCallback<Sharer.Result>?
    ): Completable {
        return Completable.fromCallable {
            // A missing context is treated like a missing Messenger app
            if(fragment.context?.isApplicationInstalled("com.facebook.orca") == true) {
                // Only the URL is passed, so the quote and hashtag default to null.
                val content = facebookContentCreator.createLinkContent(contentUrl)
                showMessengerDialog(
                    fragment = fragment,
                    content = content,
                    callbackManager = callbackManager,
                    facebookCallback = facebookCallback
                )
            } else {
                throw AppNotInstalledException(SharerAppType.FACEBOOK_MESSENGER)
            }
        }
    }

    companion object MessengerSharerCompanion
}
