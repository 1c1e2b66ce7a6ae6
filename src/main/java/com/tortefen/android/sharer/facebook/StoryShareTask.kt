/*
 * Launches Facebook's add-to-story activity with an image URI and two background colors, as a
 * Callable for Completable.fromCallable. It checks for the Facebook app package, grants that app
 * read access to the URI, and then starts the activity for a result under the given request code,
 * so the fragment receives the outcome in onActivityResult.
 */
package com.tortefen.android.sharer.facebook

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.tortefen.android.R
import com.tortefen.android.sharer.AppNotInstalledException
import com.tortefen.android.sharer.LoginInfoNotExistedException
import com.tortefen.android.sharer.SharerAppType
import com.tortefen.common.util.isApplicationInstalled
import java.util.concurrent.Callable

internal class StoryShareTask<V>(
    private val fragment: Fragment,
    private val uri: Uri,
    private val topBackgroundColor: String,
    private val bottomBackgroundColor: String,
    private val requestCode: Int
): Callable<V> {

    private fun launchStory() {
        // A fragment with no activity cannot launch anything, so this fails with a
        // RuntimeException.
        val activity = fragment.activity ?: throw RuntimeException("Activity 가 null 입니다.")

        if(activity.isApplicationInstalled("com.facebook.katana")) {
            val intent = Intent("com.facebook.stories.ADD_TO_STORY").apply {
                setDataAndType(uri, "image/*")
                putExtra(
                    "com.facebook.platform.extra.APPLICATION_ID",
                    fragment.getString(R.string.app_fd)
                )
                putExtra("top_background_color", topBackgroundColor)
                putExtra("bottom_background_color", bottomBackgroundColor)
            }

            // The grant lets the Facebook app read the image at uri.
            activity.grantUriPermission(
                "com.facebook.katana",
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            try {
                fragment.startActivityForResult(intent, requestCode)
            } catch(error: ActivityNotFoundException) {
                error.printStackTrace()
                // An installed app that lacks the story activity is reported as missing login
                // info.
                throw LoginInfoNotExistedException(SharerAppType.FACEBOOK)
            }
        } else {
            throw AppNotInstalledException(SharerAppType.FACEBOOK)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(): V {
        launchStory()
        // V is erased, so this cast is not checked here; FacebookSharer uses V = Unit.
        return Unit as V
    }
}
