/*
 * Shows a like guide tooltip that pops in from its bottom-left corner and shrinks away on its own.
 * The view starts at zero scale, so it is invisible until show runs. Show waits 600 ms, grows the
 * view to full size, then schedules hide 3 s later.
 */
package com.tortefen.android.feature.shop.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.RelativeLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Action
import io.reactivex.Single
import com.tortefen.android.R
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip

class GoodsDetailLikeGuideTooltipView : RelativeLayout {

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attributeSet, defStyleAttr) {
        init()
    }

    private fun init() {
        LayoutInflater.from(context)
                .inflate(R.layout.view_goods_detail_like_guide_tooltip_view, this)

        // The same 70 dp height is used in show as the pivot, so scaling anchors at the bottom
        // edge.
        val h = context.dip(70)

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h)

        scaleX = 0f
        scaleY = 0f

        backgroundColorResource = R.color.transparent
    }

    fun hide() {
        // Shrinks around whatever pivot show last set; it can also be called directly to dismiss
        // early.
        val tooltipAnimator = animate().scaleX(0f).scaleY(0f)
        tooltipAnimator.interpolator = AccelerateInterpolator()
        tooltipAnimator.duration = 200
        tooltipAnimator.start()
    }

    fun show() {
        // Both timers fire off the main thread, so each observes on the main thread before
        // touching view properties.
        Completable.timer(600L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(Action {
                    pivotX = 0f
                    pivotY = context.dip(70).toFloat()

                    val tooltipAnimator = animate().scaleX(1f).scaleY(1f)
                    tooltipAnimator.interpolator = OvershootInterpolator(1.3f)
                    tooltipAnimator.duration = 150
                    tooltipAnimator.start()
                })
                .andThen(CompletableSource {
                    // This 3000 ms timer starts as soon as the 150 ms grow animation starts, so
                    // the tooltip stays at full size for about 2850 ms before shrinking.
                    Single.timer(3000L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { _ -> hide() }
                })
                .subscribe()
    }

}
