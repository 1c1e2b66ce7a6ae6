/*
 * A heart button that likes or unlikes a style optimistically. A click flips `liked` and the icon
 * at once, shows a toast, then sends the request through the like or unlike use case. An error
 * rolls both back, and completion tells likeListener. `bind` must first supply a non-null styleId,
 * because until then clicks change nothing. Only likes, not unlikes, are reported to the tracker
 * as ClickLikeEvent.
 */
package com.tortefen.android.feature.feed.components.actionbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import com.tortefen.android.repository.MeRepository
import com.tortefen.common.util.applyBackgroundColor
import com.tortefen.common.util.applyImageResource
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setImageTintColor
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class LikeActionButton(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * This is created on the first like and keeps the repository fetched at that moment for later
     * calls.
     */
    private val likeStyleUseCase: LikeStyleUseCase by lazy {
        LikeStyleUseCase(meRepository)
    }
    private val unlikeStyleUseCase: UnlikeStyleUseCase by lazy {
        UnlikeStyleUseCase(meRepository)
    }
    /**
     * The custom getter looks the repository up from the application component on every access, so
     * TorteFenApp.instance must be ready before the first like or unlike.
     */
    private val meRepository: MeRepository get() = TorteFenApp.instance.appComponent.getMeRepository()

    /**
     * This mirrors the heart on screen. It is flipped before the request is sent and restored if
     * the request fails.
     */
    var liked: Boolean = false
    /**
     * When this is null, clicks still flip the icon, toast and (for likes) track, but send no
     * request and never notify likeListener.
     */
    var style: BaseStyle? = null
    var relatedCollectionId: String? = null
    var authorId: Int? = null
    var previousScreen: String? = null
    var currentScreen: String? = null
    var currentStyleId: String? = null
    var styleType: String? = null

    /**
     * The listener is called only after a request completes, never on the optimistic change or on
     * failure.
     */
    var likeListener: LikeListener? = null

    init {
        scaleType = ImageView.ScaleType.CENTER
        applyBackgroundColor(-1)
        isClickable = true
        // `liked` is still false here, so every button starts with the outline heart in gray500.
        setLikeStatus(liked)
    }

    fun bind(
        style: BaseStyle?,
        styleId: String?,
        authorId: Int?,
        liked: Boolean,
        collectionId: String? = null,
        previousScreen: String? = null,
        currentScreen: String? = null,
        styleType: String? = null
    ) {
        // A null styleId makes bind do nothing, so a recycled view bound with styleId = null keeps
        // its old style, liked state and screens.
        styleId?.let {
            this.style = style
            this.currentStyleId = styleId
            this.previousScreen = previousScreen
            this.currentScreen = currentScreen
            this.styleType = styleType

            setLikeStatus(liked)
            this.liked = liked

            relatedCollectionId = collectionId
            this.authorId = authorId
        }
    }

    /**
     * The state flips before super runs, so the heart has already changed when any OnClickListener
     * fires.
     */
    override fun performClick(): Boolean {
        toggleLike(!liked)
        return super.performClick()
    }

    private fun toggleLike(liked: Boolean) {
        // On an unbound button, clicks fall through to super.performClick with no state change.
        currentStyleId?.let {
            if (liked) {
                onLiked()
                // This event is sent for likes only, even when style is null or the request later
                // fails.
                TrackerHolder.eventTracker.trackEvent(ClickLikeEvent(
                    styleId = currentStyleId,
                    collectionID = relatedCollectionId,
                    styleType = styleType,
                    currentScreen = currentScreen,
                    previousScreen = previousScreen
                ))
            } else {
                onUnliked()
            }
        }
    }

    /**
     * If liked is false and the request errors, the icon goes red, then back to gray, while the
     * toast has already said liked.
     */
    private fun onLiked() {
        Toast.makeText(context, R.string.liked, Toast.LENGTH_SHORT).show()

        liked = true
        setLikeStatus(true)

        style?.let {
            // Callbacks are moved to the main thread because they change the view's flag, image
            // and tint.
            likeStyleUseCase.likeStyle(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        this.liked = false
                        setLikeStatus(false)
                    },
                    onComplete = { likeListener?.onLikeChanged(true) }
                )
        }
    }

    /**
     * This is the reverse of onLiked: an error restores the liked state, and completion reports
     * false to the listener.
     */
    private fun onUnliked() {
        Toast.makeText(context, R.string.unliked, Toast.LENGTH_SHORT).show()

        liked = false
        setLikeStatus(false)
        style?.let {
            unlikeStyleUseCase.unlikeStyle(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        this.liked = true
                        setLikeStatus(true)
                    },
                    onComplete = { likeListener?.onLikeChanged(false) }
                )
        }
    }

    /**
     * Only the visuals change here, so callers must keep `liked` in step themselves.
     */
    private fun setLikeStatus(liked: Boolean) {
        if (liked) {
            applyImageResource(R.drawable.ic_heart_fill_24)
            setImageTintColor(getColor(R.color.ss_red))
        } else {
            applyImageResource(R.drawable.ic_heart_24)
            setImageTintColor(getColor(R.color.gray500))
        }
    }

    interface LikeListener {
        fun onLikeChanged(liked: Boolean)
    }
}
