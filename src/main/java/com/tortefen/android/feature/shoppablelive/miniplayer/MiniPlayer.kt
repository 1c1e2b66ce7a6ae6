/*
 * Process-wide singleton that floats one MiniPlayerView over app content through the
 * WindowManager. Each show call releases and removes the previous view before building a new one.
 * The whole view is dropped when the app process goes to the background. The last gravity the view
 * reports is kept across views, so a new mini player opens where the previous one was left, and a
 * swipe-out resets it to null.
 */
package com.tortefen.android.feature.shoppablelive.miniplayer

import android.content.Context
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.exoplayer2.ExoPlayer

class MiniPlayer
private constructor(private val context: Context) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var view: MiniPlayerView? = null
    private var gravity: MiniPlayerView.MiniPlayerPosition? = null

    // ON_STOP from ProcessLifecycleOwner fires when the app as a whole leaves the foreground, not
    // when a single activity stops, so the mini player survives screen changes inside the app.
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @Suppress("UNUSED")
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onMoveToBackground() {
                removeView()
            }
        })
    }

    fun removeView() {
        // A null windowToken means the view is not attached to a window, so it is neither
        // dismissed nor cleared here.
        if (view?.windowToken != null) {
            view?.dismiss()
            view = null
        }
    }

    fun show(relatedLiveId: String?, streamingType: Int, siblingIds: List<String>, player: ExoPlayer?) {
        // With either argument null the call does nothing and any mini player already shown stays
        // on screen.
        if (player == null || relatedLiveId == null) {
            return
        }
        // The old view's player is released before the view is replaced.
        view?.player?.release()
        removeView()
        view = MiniPlayerView(context).apply {
            this.relatedLiveId = relatedLiveId
            this.streamingType = streamingType
            relatedSiblingIds = siblingIds
            setPlayer(player)
            onGravityChanged = {
                gravity = it
            }
            onSwipedOut = {
                gravity = null
            }
            // Passing the remembered gravity makes the new view appear at the last position, or
            // wherever the view chooses for a null gravity.
            attachToWindow(windowManager, gravity)
        }
    }

    fun pause() {
        view?.pausePlayer()
    }

    companion object {
        @Volatile
        private var instance: MiniPlayer? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second null check inside the lock stops two threads from each creating one. The
         * application context is stored so no activity is kept alive by the singleton.
         */
        fun get(context: Context): MiniPlayer {
            return instance ?: synchronized(this) {
                instance
                    ?: MiniPlayer(context.applicationContext)
                        .also { instance = it }
            }
        }
    }
}
