/*
 * Builds the back stack for a shoppable-video deep link, with the splash screen first and the live
 * screen on top.
 */
package com.tortefen.android.deeplink

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.tortefen.android.feature.intro.SplashActivity
import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivity

@Suppress("unused")
object DeepLinkDispatchLauncher {

    /**
     * Static, so Java code can call it without going through the object instance.
     */
    @JvmStatic
    fun startShoppableVideo(context: Context): TaskStackBuilder {
        // Intents stack in the order added, so Back from the live screen lands on the splash
        // screen.
        return TaskStackBuilder.create(context)
            .addNextIntent(Intent(context, SplashActivity::class.java))
            .addNextIntent(Intent(context, ShoppableLiveActivity::class.java))
    }
}
