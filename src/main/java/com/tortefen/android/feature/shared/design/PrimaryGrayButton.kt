/*
 * A fixed-height, full-width grey button made of a single text view inside a frame. The inner view
 * takes the clicks, the selector drawables and the text styling. The frame itself only supplies
 * the outer padding.
 */
package com.tortefen.android.feature.shared.design

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setTextColorRes

class PrimaryGrayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This inner view, not the frame, is the click target, so setOnClick must attach its listener
     * here.
     */
    private val titleView = AppCompatTextView(context)

    init {
        // The height is fixed at 48 dp and the width matches the frame. Padding set on the frame
        // shrinks the space around this view but not its height.
        titleView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, titleView.dipIntToPixels(48))
            .apply { gravity = Gravity.CENTER }

        titleView.setTextAppearanceCompat(R.style.H5BoldWhite)
        titleView.setTextColorRes(R.color.selector_primary_gray_button)
        titleView.setBackgroundRes(R.drawable.selector_primary_gray_button)
        titleView.gravity = Gravity.CENTER
        titleView.isClickable = true
        // Long titles stay on one line and are cut with an ellipsis at the end.
        titleView.maxLines = 1
        titleView.ellipsize = TextUtils.TruncateAt.END

        addView(titleView)
    }

    /**
     * A null action still installs a delegate. The button stays clickable and shows its pressed
     * state but does nothing.
     */
    fun setOnClick(action: (() -> Unit)?) {
        titleView.setOnClickListener(ClickDelegate(action))
    }

    fun setPadding(rect: Rect?) {
        setPaddingRect(rect)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /**
     * A style that sets its own text colour replaces the selector colour applied in init.
     */
    fun setTitleStyle(@StyleRes style: Int) {
        titleView.setTextAppearanceCompat(style)
    }

    /**
     * Wraps the optional action so that a listener is always set, and invokes the action only when
     * it is not null.
     */
    private class ClickDelegate(val action: (() -> Unit)?) : View.OnClickListener {
        override fun onClick(v: View?) {
            action?.invoke()
        }
    }
}
