/*
 * Shows a fixed-height clickable row that can briefly reveal a tooltip group and hides it again
 * three seconds later. Callers attach a click handler through setOnClick and call showTooltip, and
 * each call restarts the hide timer. The timer's callback is moved to the main thread because it
 * changes view visibility. Whether the tooltip may appear at all is a calendar check, computed
 * once per view instance on first use.
 */
package com.tortefen.android.feature.profile.mypage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.FriendRecommendButtonBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal class FriendRecommendButtonView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passes this view as the parent, so the inflated children are placed inside it.
     */
    private val binding = FriendRecommendButtonBinding.inflate(
        getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    // The tooltip is only offered before March 16, 2022 (Calendar months are zero-based).
    private val tooltipEnabled by lazy {
        Calendar.getInstance().before(
            Calendar.getInstance().apply {
                set(2022, 2, 16, 0, 0, 0)
            }
        )
    }

    /**
     * Holds the pending hide timer so a later showTooltip can cancel it. It stays null until the
     * tooltip is first shown.
     */
    private var tooltipTimer: Disposable? = null

    init {
        // Lets child views draw beyond this view's bounds, which matters because the height is
        // forced in onMeasure.
        clipChildren = false
        setBackgroundResource(R.color.white)
    }

    fun setOnClick(clickListener: OnClickListener?) {
        setOnClickListener(clickListener)
    }

    fun showTooltip() {
        if (tooltipEnabled) {
            binding.tooltipGroup.setVisible()
            // Cancels any earlier timer so it cannot hide the tooltip early. For example, calls at
            // 0s and 2s hide the tooltip at 5s, not at 3s.
            tooltipTimer?.dispose()
            tooltipTimer = Completable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    binding.tooltipGroup.setGone()
                }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Keeps the parent's width spec but forces the height to exactly 58dp, whatever the parent
        // asks for.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(58), View.MeasureSpec.EXACTLY)
        )
    }
}
