/*
 * Provides a top bar with a back button, a title and an overflow button that can be shown or
 * hidden. Callers supply click listeners, the title text and the overflow visibility through the
 * setters. Each setter acts directly on the views inflated into this layout at construction.
 */
package com.tortefen.ui.designsystem.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.NavigationTopBasicBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setVisibleWhen

class NavigationTopBasic @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: NavigationTopBasicBinding

    init {
        binding = NavigationTopBasicBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )
    }

    /**
     * Width follows the parent's spec unchanged. Height is always forced to dipIntToPixels(56)
     * with EXACTLY, computed again on each measure pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                dipIntToPixels(56),
                View.MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * Passing null clears the back button's listener, and each call replaces the previous one.
     */
    fun setOnBackButtonClickListener(backButtonListener: OnClickListener?) {
        binding.backButton.setOnClickListener(backButtonListener)
    }

    fun setOnOverflowButtonClickListener(overflowButtonlistener: OnClickListener?) {
        binding.overflowButton.setOnClickListener(overflowButtonlistener)
    }

    fun setOverflowButtonVisible(visible: Boolean) {
        binding.overflowButton.setVisibleWhen(visible)
    }

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }
}
