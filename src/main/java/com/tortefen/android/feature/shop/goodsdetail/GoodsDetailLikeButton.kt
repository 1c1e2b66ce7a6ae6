/*
 * Shows a 44dp square text view with a heart icon beside either a like count or the like string.
 * setLiked and setUnliked each set a compound drawable through DrawableHelper and then update the
 * text through setCount. Both icons are loaded and tinted once at construction and are reused on
 * every call.
 */
package com.tortefen.android.feature.shop.goodsdetail

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.util.extensions.DrawableHelper
import com.tortefen.android.util.extensions.tint
import org.jetbrains.anko.dip

class GoodsDetailLikeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * getDrawable may return null; a null icon leaves the previously set drawable in place when
     * its setter runs.
     */
    private val filledIcon = ContextCompat.getDrawable(context, R.drawable.ic_heart_fill_24)?.apply { tint(this@apply, context, R.color.ss_red) }
    private val outlineIcon = ContextCompat.getDrawable(context, R.drawable.ic_heart_24)?.apply { tint(this@apply, context, R.color.gray500) }

    /**
     * A count of zero shows the like string instead of "0"; a count of 12 shows "12".
     */
    private fun setCount(count: Int) {
        text = if (count == 0) {
            context.resources.getString(R.string.like)
        } else {
            count.toString()
        }
    }

    init {
        isClickable = true
        layoutParams = ViewGroup.LayoutParams(
            dip(44),
            dip(44)
        )
        // The icon properties are declared above init, so they are already initialized when this
        // call uses them.
        setLiked(0)
        compoundDrawablePadding = dip(2)
        text = context.resources.getString(R.string.like)
        TextViewCompat.setTextAppearance(this, R.style.Caption2Gray500)
        // Centers the text and the icon inside the fixed 44dp box.
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    }

    fun setLiked(count: Int) {
        outlineIcon?.let {
            DrawableHelper.setDrawable(this, it)
        }
        setCount(count)
    }

    fun setUnliked(count: Int) {
        filledIcon?.let {
            DrawableHelper.setDrawable(this, it)
        }
        setCount(count)
    }
}
