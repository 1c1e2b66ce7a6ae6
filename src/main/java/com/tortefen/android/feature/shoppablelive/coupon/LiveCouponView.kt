/*
 * A coupon card that shows a 30-second countdown and then swaps to a coupon code, which can be
 * copied with a click. The bind methods set the texts and the valid flag, and reveal() only pushes
 * a delay into delaySubject. The Rx chain from subscribeCountdown then waits that delay, fades the
 * card in, ticks the countdown and calls transitionToCoupon at zero. That chain is subscribed in
 * init and subscribed again on attach if detaching disposed it. isFaded records that the swap
 * happened, so a later reveal shows the code at once instead of restarting the countdown.
 */
package com.tortefen.android.feature.shoppablelive.coupon

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickShoppableLiveCoupon
import com.tortefen.android.analytics2.ClickShoppableReplayCoupon
import com.tortefen.android.binding.ViewLiveCouponBinding
import com.tortefen.android.feature.shared.ItemCallback
import com.tortefen.android.feature.shoppablelive.chat.LiveCoupon
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundResource
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.network.model.shoppablelive.Old_LiveCoupon
import com.tortefen.ui.widgets.CustomToast
import com.tortefen.ui.widgets.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class LiveCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ItemCallback<Old_LiveCoupon> {

    companion object

    private val binding =
        ViewLiveCouponBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /** Invoked when the coupon bound by [bindCouponItem] is clicked. */
    var onDownloadCouponClicked: View.OnClickListener? = null

    /**
     * Gates reveal. bind sets it from the coupon's validity, so an invalid coupon is never
     * revealed, and the other bind methods set it to true.
     */
    private var valid = false

    /**
     * Set only in transitionToCoupon and never cleared, so once the code has been shown it stays
     * the shown state.
     */
    private var isFaded = false

    var relatedLiveId: String? = null
    /**
     * Zero posts the live-coupon click event and any other value posts the replay-coupon event,
     * each carrying relatedLiveId.
     */
    var relatedType: Int = 0

    @SuppressLint("SetTextI18n")
    override fun bind(item: Old_LiveCoupon) {
        this.valid = item.isValid()
        this.couponSubtitle = null
        with(binding) {
            couponDiscountRate.text = "${item.discountRate}% COUPON"
            tvCouponCode.text = item.code
        }
    }

    fun bindWithLabel(labelTitle: String, item: LiveCoupon) {
        this.valid = true
        this.couponSubtitle = item.type
        with(binding) {
            couponDiscountRate.text = labelTitle
            tvCouponCode.text = item.code
        }
    }

    /**
     * Shows the code views immediately and skips the countdown, and clicks go to
     * onDownloadCouponClicked rather than the clipboard. If a countdown later reaches zero,
     * transitionToCoupon replaces this click listener.
     */
    fun bindCouponItem(item: LiveCoupon) {
        this.valid = true
        this.couponSubtitle = item.type
        with(binding) {
            couponDiscountRate.text = item.title
            tvCouponCode.text = item.subTitle

            visibility = View.VISIBLE
            with(countdownViews) {
                visibility = View.INVISIBLE
                requestLayout()
            }
            with(couponCodeViews) {
                visibility = View.VISIBLE
                requestLayout()
            }
        }
        setOnClickListener {
            onDownloadCouponClicked?.onClick(this)
        }
    }

    fun reveal(delay: Long = 0L) {
        if (!valid) {
            return
        }
        visibility = View.VISIBLE
        if (isFaded) {
            binding.apply {
                with(countdownViews) {
                    visibility = View.INVISIBLE
                    requestLayout()
                }
                with(couponCodeViews) {
                    visibility = View.VISIBLE
                    requestLayout()
                }
            }
            return
        }
        // The card stays transparent until the timer in subscribeCountdown completes and fades it
        // back in.
        alpha = 0f
        // Because of switchMap, a new delay cancels any timer or countdown still running from an
        // earlier reveal.
        delaySubject.onNext(delay)
    }

    /**
     * Ends the running countdown through takeUntil before it reaches zero, so the display stops on
     * its last number and no swap to the code happens.
     */
    fun refresh() {
        refreshSubject.onNext(Unit)
    }

    private val delaySubject = PublishSubject.create<Long>()
    private val refreshSubject = PublishSubject.create<Any>()

    private var disposable: Disposable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // True when the subscription is null or disposed, so the one made in init is not
        // duplicated on the first attach.
        if (disposable?.isDisposed != false) {
            disposable = subscribeCountdown()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

    private fun copyCouponCodeToClipboard() {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.apply {
            val clip = ClipData.newPlainText("COUPON CODE", binding.tvCouponCode.text.toString())
            setPrimaryClip(clip)
        }
    }

    private fun dimAfterDelay() {
        // Lowers the card to 45% opacity five seconds after it has fully faded in.
        postDelayed({
            animate()
                .alpha(0.45f)
                .setDuration(200L)
                .start()
        }, 5000L)
    }

    /**
     * Fades out over 400 ms, swaps the countdown for the code views, waits 100 ms, then fades back
     * in over 400 ms. The new click listener tracks the click, dims the card, copies the code and
     * shows a toast.
     */
    private fun transitionToCoupon() {
        isFaded = true
        animate()
            .alpha(0f)
            .setDuration(400L)
            .withEndAction {
                with(binding.countdownViews) {
                    visibility = View.INVISIBLE
                    requestLayout()
                }
                with(binding.couponCodeViews) {
                    visibility = View.VISIBLE
                    requestLayout()
                }
                postDelayed({
                    animate()
                        .alpha(1f)
                        .setDuration(400L)
                        .withEndAction {
                            dimAfterDelay()
                        }
                        .start()

                    setOnClickListener {

                        if (relatedType == 0)
                            TrackerHolder.eventTracker.post(ClickShoppableLiveCoupon(relatedLiveId))
                        else
                            TrackerHolder.eventTracker.post(ClickShoppableReplayCoupon(relatedLiveId))
                        alpha = 0.45f
                        copyCouponCodeToClipboard()
                        // The toast is centered and given a negative offset of 74 dp converted to
                        // pixels.
                        context.toast(
                            "쿠폰 코드가 복사되었습니다.\n결제 화면에서 쿠폰 코드를 입력하세요.",
                            CustomToast.Position.CenterPosition(-this@LiveCouponView.dipIntToPixels(74))
                        )
                    }
                }, 100)
            }
            .start()
    }

    private var couponSubtitle: String? = null

    init {
        setBackgroundResource(R.drawable.grphc_live_coupon)
        // Each view the countdown widget creates is a GradientTextView with the bold white style
        // and no font padding, so the digits are drawn with the gradient.
        binding.countdown.setFactory {
            val textView = GradientTextView(context)
            textView.setTextAppearanceCompat(R.style.H2BoldWhite)
            textView.includeFontPadding = false
            return@setFactory textView
        }
        // Subscribing here lets reveal work even before the view is attached.
        disposable = subscribeCountdown()
    }

    private fun subscribeCountdown(): Disposable {
        // After the requested delay, counts down from 30 seconds and shows the coupon code at zero.
        return delaySubject.switchMap {
            // For example, reveal(2) waits 2 s and fades the card in. The interval then emits 0,
            // 1, 2 and so on, which map to 30, 29 and down to 0. Values 30 through 1 become the
            // text, 0 triggers the swap about 30 s later, and the next value, -1, ends the
            // countdown through takeWhile.
            Observable.timer(it, TimeUnit.SECONDS)
                .doOnComplete {
                    // doOnComplete runs on the timer's background scheduler, so the fade-in is
                    // posted to the view's thread.
                    post {
                        animate()
                            .alpha(1f)
                            .setDuration(400L)
                            .start()
                    }
                }
                .flatMap {
                    Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .takeUntil(refreshSubject)
                        .map {
                            30 - it
                        }
                        .takeWhile { it >= 0 }
                }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it > 0) {
                    binding.countdown.setText(it.toString())
                } else {
                    transitionToCoupon()
                }
            }
    }

}
