/*
 * A 70dp-high tooltip row that starts shrunk to zero scale, so it takes up layout space but shows
 * nothing until show is called. show waits 600 ms, grows the view from its bottom-left corner with
 * an overshoot, and then calls hide on a second timer. hide shrinks the view back to zero over 200
 * ms and can also be called directly.
 */
package com.tortefen.android.feature.shared.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import com.tortefen.android.R
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class ShoppingMallGuideTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shopping_mall_guide_tooltip, this)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getContext().dip(70)
        )
        // Zero scale keeps the inflated content invisible while it is still measured and laid out.
        scaleX = 0f
        scaleY = 0f
        backgroundResource = R.color.transparent
    }

    /**
     * The accelerate interpolator makes the shrink speed up toward the end; there is no delay, so
     * it starts immediately.
     */
    fun hide() {
        animate()
            .scaleX(0f).scaleY(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(200)
            .start()
    }

    // Pops the tooltip in after a short delay and hides it again three seconds later.
    @SuppressLint("CheckResult")
    fun show() {
        // RxJava timers emit on a background scheduler, so observeOn moves the view changes onto
        // the main thread.
        Completable.timer(600L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(Action {
                // With the pivot at x 0 and y equal to the full 70dp height, the view grows out of
                // its bottom-left corner.
                pivotX = 0f
                pivotY = context.dip(70).toFloat()

                // An overshoot tension of 1.3 pushes the scale slightly past 1 before it settles,
                // within 150 ms.
                animate()
                    .scaleX(1f).scaleY(1f)
                    .setInterpolator(OvershootInterpolator(1.3f))
                    .setDuration(150)
                    .start()
            })
            .subscribe(
                Action {
                    // This timer starts as soon as the grow animation is launched, so hide begins
                    // about 3600 ms after show is called.
                    Single.timer(3000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<Long> { hide() })
                },
                Consumer<Throwable> { t: Throwable -> t.printStackTrace() }
            )
    }
}
