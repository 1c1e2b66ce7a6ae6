/*
 * Drives a coupon's download button as a Lottie animation that also fades a companion label in and
 * out. bind picks a still frame from the coupon status. requestDownload plays the first clip and
 * hands the coupon id to the caller. The caller later reports success through setDownloadComplete
 * or failure through setErrorTo. A listener added in every constructor advances downloadStep on
 * each loop or end, switching clips so the view goes from Ready, to Downloading in a loop, to
 * Complete, and back to Ready.
 */
package com.tortefen.android.feature.shop.components.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.event.EventTracker
import com.airbnb.lottie.LottieAnimationView
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickCouponDownloadButton
import com.tortefen.android.media.config.NetworkErrors
import com.tortefen.common.util.setImageRes
import com.tortefen.network.model.shop.coupon.Coupon
import retrofit2.HttpException

class CouponDownloadAnimationView : LottieAnimationView {

    enum class DownloadStep(private val code: Int) {
        Ready(0),
        Downloading(1),
        Complete(2),
    }

    var onDownloadCouponClick: ((String) -> Unit)? = null

    /**
     * Loops counted since the last setStep; only the Downloading-to-Complete check reads it.
     */
    var animatinRepeatCount = 0
    /**
     * Set by the caller once the download succeeds; it is cleared just before each callback, so
     * the looping clip keeps running until it turns true.
     */
    var isDownloadComplete: Boolean = false
    var downloadTextView: TextView? = null
    var couponId: String? = null
    var downloadStep: DownloadStep = DownloadStep.Ready

    constructor(context: Context) : super(context) {
        // Every constructor halves the drawn size and attaches one listener, so each instance
        // reacts to its own clip events however it is inflated.
        scaleX = 0.5F; scaleY = 0.5F
        addAnimatorListener(AnimationListener(this))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        scaleX = 0.5F; scaleY = 0.5F
        addAnimatorListener(AnimationListener(this))
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        scaleX = 0.5F; scaleY = 0.5F
        addAnimatorListener(AnimationListener(this))
    }

    /**
     * Keeps the label, id and callback for later steps; statuses other than Receivable and Usable
     * leave the current clip untouched.
     */
    fun bind(coupon: Coupon, textView: TextView, onClick: ((String) -> Unit)?) {
        downloadTextView = textView
        couponId = coupon.id
        onDownloadCouponClick = onClick
        when (coupon.couponStatus) {
            Coupon.StatusType.Receivable -> showReceivableAnimation()
            Coupon.StatusType.Usable -> showUsableAnimation()
            else -> {}
        }
    }

    fun requestDownload() {
        // Without an id from bind, nothing is tracked or played.
        val id = couponId ?: return
        enableDownloadIconTracking()

        fadeDownloadText(false)
        // Plays the first clip once; its end is what moves the step from Ready to Downloading.
        playAnimation()
        invokeDownloadCallback(id)
    }

    fun setDownloadComplete() {
        isDownloadComplete = true
    }

    /**
     * A 404 marks the coupon as unusable and swaps this view's image for the disabled icon. Other
     * HTTP codes leave the view as it is, and any non-HTTP error returns it to Ready so the button
     * can be pressed again.
     */
    fun setErrorTo(e: Exception) {
        val downloadTextView = downloadTextView
        if (e is HttpException) {
            val httpStatus = NetworkErrors.HttpStatus.fromCode(e.code())
            when (httpStatus) {
                NetworkErrors.HttpStatus.NotFound -> {
                    downloadTextView?.apply {
                        text = context.getString(R.string.coupon_unusable)
                        this@CouponDownloadAnimationView.setImageRes(R.drawable.ic_coupon_status_disable)
                        fadeDownloadText(true)
                    }
                }
                else                              -> Unit
            }
        } else {
            resetToReady()
        }
    }

    // Moves through the download steps as each animation loops or ends.
    private class AnimationListener(private val view: CouponDownloadAnimationView) :
        Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            view.animatinRepeatCount++

            if (view.downloadStep == DownloadStep.Downloading && view.isDownloadComplete && view.animatinRepeatCount >= 1) {
                view.showCompleteState()
                view.setStep(DownloadStep.Complete)
            }
        }

        /**
         * Ready ends only after the first clip started by requestDownload; Complete ends after the
         * final clip, whose last frame stays shown while the step returns to Ready.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (view.downloadStep == DownloadStep.Ready) {
                view.setStep(DownloadStep.Downloading)
                view.showDownloadingAnimation()
            }

            if (view.downloadStep == DownloadStep.Complete) {
                view.setStep(DownloadStep.Ready)
            }
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationStart(animation: Animator) = Unit
    }

    private fun invokeDownloadCallback(id: String) {
        // Cleared before the callback, so a callback that reports success right away is not
        // undone.
        isDownloadComplete = false
        onDownloadCouponClick?.invoke(id)
    }

    private fun showDownloadingAnimation() {
        // Hidden while the clip is swapped, then shown again 100 ms later, when looping playback
        // starts.
        visibility = View.INVISIBLE
        clearAnimation()
        setAnimation("coupon/ani_coupon_downloading2.json")
        postDelayed({
                        loop(true)
                        playAnimation()
                        visibility = View.VISIBLE
                    }, 100L)
    }

    private fun showCompleteState() {
        setAnimation("coupon/ani_coupon_downloading3.json")
        loop(false)
        playAnimation()
        downloadTextView?.text = context.getString(R.string.coupon_usable)
        fadeDownloadText(true)
    }

    private fun resetToReady() {
        setStep(DownloadStep.Ready)
        showReceivableAnimation()
        // Rewinds to the first frame of the Receivable clip.
        progress = 0F
        downloadTextView?.visibility = View.VISIBLE
        fadeDownloadText(true)
    }

    private fun showUsableAnimation() {
        loop(false)
        setAnimation("coupon/ani_coupon_downloading3.json")
        // Shows the last frame of the completed clip without playing it.
        progress = 1F
    }

    private fun showReceivableAnimation() {
        loop(false)
        setAnimation("coupon/ani_coupon_downloading1.json")
    }

    /**
     * Both branches run a 300 ms alpha animation on the label; nothing happens if no label was
     * bound.
     */
    private fun fadeDownloadText(shouldShow: Boolean) {
        if (shouldShow) {
            downloadTextView
                ?.animate()
                ?.setDuration(300L)
                ?.alpha(1F)
                ?.start()
        } else {
            downloadTextView
                ?.animate()
                ?.setDuration(300L)
                ?.alpha(0F)
                ?.start()
        }
    }

    private fun setStep(downloadStep: DownloadStep) {
        this.downloadStep = downloadStep
        // Resetting here means the Complete check counts only loops of the current step.
        animatinRepeatCount = 0
    }

    fun enableDownloadIconTracking() {
        // Reads fromReferrer and couponId at call time, so both should be set before
        // requestDownload.
        EventTracker.getInstance().track(ClickCouponDownloadButton(fromReferrer, couponId))
    }

    var fromReferrer: String? = null
}
