/*
 * A counter for the main banner carousel that shows the current position, a divider and the total
 * count, all drawn in a color taken from a per-page list of color strings. Setting indicatorColors
 * fixes the total and shows or hides the three labels. Setting itemChangeEvent subscribes to page
 * positions, and each position updates the current label and recolors all three views. The
 * subscription is held in a CompositeDisposable that is cleared when the subject is reassigned and
 * when dispose is called.
 */
package com.tortefen.android.feature.shop.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.android.databinding.ViewStoreHomeMainBannerCarouselIndicatorBinding
import com.tortefen.common.util.applyBackgroundColor
import com.tortefen.common.util.applyTextColor
import com.tortefen.common.util.getResolvedColor
import com.tortefen.common.util.visible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class StoreHomeMainBannerCarouselIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val viewBinding: ViewStoreHomeMainBannerCarouselIndicatorBinding =
        ViewStoreHomeMainBannerCarouselIndicatorBinding
            .inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    private val disposables = CompositeDisposable()

    /**
     * An empty list hides the labels without touching their text. A non-empty list shows them and
     * redraws using the stored currentPosition, which is not reset here.
     */
    var indicatorColors: List<String> = emptyList()
        set(value) {
            field = value

            if (value.isEmpty()) {
                viewBinding.currentPosition.visible(false)
                viewBinding.divider.visible(false)
                viewBinding.totalCount.visible(false)
            } else {
                viewBinding.currentPosition.visible(true)
                viewBinding.divider.visible(true)
                viewBinding.totalCount.visible(true)
                updateLabels()
            }
        }

    /**
     * Zero-based, and shown to the user plus one.
     */
    private var currentPosition = 0

    var itemChangeEvent: PublishSubject<Int>? = null
        set(value) {
            field = value

            // Clearing first drops the previous subscription, so at most one subject feeds the
            // labels at a time.
            disposables.clear()

            // Assigning null drops the previous subscription and subscribes to nothing new.
            if (value != null) {
                disposables += (
                    value.subscribeBy { position ->
                        currentPosition = position
                        // Labels are updated even while indicatorColors is empty and the views are
                        // hidden.
                        updateLabels()
                    }
                )
            }
        }

    @SuppressLint("SetTextI18n")
    private fun updateLabels() {
        // Position 0 shows as 1; for example, position 2 with five colors reads 3 and 5.
        viewBinding.currentPosition.text = "${currentPosition+1}"
        viewBinding.totalCount.text = "${indicatorColors.size}"

        // A position past the end of the list falls back to "#FFFFFF", and a string that
        // Color.parseColor rejects falls back to the white color resource.
        val indicatorColor = try {
            Color.parseColor(indicatorColors.getOrNull(currentPosition) ?: "#FFFFFF")
        } catch (e: Exception) {
            getResolvedColor(R.color.white)
        }

        viewBinding.currentPosition.applyTextColor(indicatorColor)
        viewBinding.divider.applyBackgroundColor(indicatorColor)
        viewBinding.totalCount.applyTextColor(indicatorColor)
    }

    /**
     * Only stops the subscription. itemChangeEvent keeps its reference, and assigning a subject to
     * it again subscribes anew.
     */
    fun dispose() {
        disposables.clear()
    }
}
