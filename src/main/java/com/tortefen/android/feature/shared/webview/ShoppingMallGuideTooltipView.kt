package com.tortefen.android.feature.shared.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import c.b.v
import com.tortefen.android.R
import java.util.concurrent.TimeUnit

class ShoppingMallGuideTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shopping_mall_guide_tooltip, this)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            org.jetbrains.anko.c_2.a(getContext(), 70)
        )
        // Starts at zero scale, so it stays invisible until show().
        scaleX = 0f
        scaleY = 0f
        org.jetbrains.anko.d_2.b(this, R.color.transparent)
    }

    /**
     * Shrinks to zero scale rather than removing the view, so show() can run again.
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
        c.b.b_2.a(600L, TimeUnit.MILLISECONDS).a(c.b.a0.c.a_2.a())
            .a(c.b.c0.a_2 {
                // pivotY uses the same value as the height set in init, so the pop-in grows from
                // the bottom-left corner.
                pivotX = 0f
                pivotY = org.jetbrains.anko.c_2.a(context, 70).toFloat()

                animate()
                    .scaleX(1f).scaleY(1f)
                    .setInterpolator(OvershootInterpolator(1.3f))
                    .setDuration(150)
                    .start()
            })
            .a(
                c.b.c0.a_2 {
                    // The hide delay is only scheduled after the pop-in has started.
                    v.c(3000L, TimeUnit.MILLISECONDS)
                        .a(c.b.a0.c.a_2.a())
                        .d(c.b.c0.g_2<Long> { hide() })
                },
                c.b.c0.g_2<Throwable> { t: Throwable -> t.printStackTrace() }
            )
    }
}
