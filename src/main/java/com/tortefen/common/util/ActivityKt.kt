/*
 * Activity helpers for starting view intents and checking whether the activity is still alive.
 * buildIntentResultForWithUri appends optional query parameters to a scheme string through
 * addQueryParameter and wraps the result in an ACTION_VIEW intent. openGooglePlay first tries the
 * market: scheme and falls back to the web listing when no installed app can handle it.
 */
package com.tortefen.common.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

fun Activity.buildIntentResultForWithUri(
    scheme: String,
    previousScreen: String? = null,
    @Suppress("SpellCheckingInspection")
    medium: String? = null
): Intent {
    // The parameters are appended in order, previous_screen first and then medium; null values are
    // handled by addQueryParameter.
    val builder = scheme
        .addQueryParameter("previous_screen", previousScreen)
        .addQueryParameter("medium", medium)
    return Intent(Intent.ACTION_VIEW, Uri.parse(builder))
}

fun Activity.isRunning(): Boolean {
    // This is false as soon as finish() has been called, even while the activity is still on
    // screen, and it is also false after onDestroy.
    return !isFinishing && !isDestroyed
}

fun Activity.openGooglePlay(appPackageName: String, requestCode: Int? = null) {
    try {
        // A null requestCode starts the intent without expecting a result; otherwise the outcome
        // comes back to onActivityResult with that code.
        if (requestCode == null) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } else {
            startActivityForResult(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                ),
                requestCode
            )
        }
    } catch (e: ActivityNotFoundException) {
        if (requestCode == null) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        } else {
            startActivityForResult(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                ),
                requestCode
            )
        }
    }
}
