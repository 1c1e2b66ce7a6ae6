/*
 * Builds a vertical button with an icon over a label, in code. Each constructor adds an ImageView
 * as child 0 and a TextView as child 1, and setIcon and setLabel fetch them by those indexes. Both
 * constructors require an AttributeSet and build identical children, so any change to the layout
 * has to be made in both.
 */
package com.tortefen.android.feature.shared.video

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels

class VideoEndButton : LinearLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Sets its own params to wrap content. A parent that assigns params after construction, as
        // XML inflation does, replaces these.
        setLayoutParams(
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        )
        setOrientation(VERTICAL)
        val icon = ImageView(getContext())
        run {
            run {
                // The icon is a 44dp square with 11dp of space below it before the label, centred
                // across the column.
                val params = LayoutParams(icon.dipIntToPixels(44), icon.dipIntToPixels(44))
                params.bottomMargin = icon.dipIntToPixels(11)
                params.gravity = Gravity.CENTER_HORIZONTAL
                icon.setLayoutParams(params)
            }
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER)
        }
        // Added first, so it is child 0, which setIcon casts to ImageView.
        addView(icon)
        val label = TextView(getContext())
        run {
            run {
                val params: LinearLayout.LayoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                label.setLayoutParams(params)
            }
        }
        // Added second, so it is child 1, the cast target in setLabel.
        addView(label)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setLayoutParams(
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        )
        setOrientation(VERTICAL)
        val icon = ImageView(getContext())
        run {
            run {
                val params =
                    LayoutParams(icon.dipIntToPixels(44), icon.dipIntToPixels(44))
                params.bottomMargin = icon.dipIntToPixels(11)
                params.gravity = Gravity.CENTER_HORIZONTAL
                icon.setLayoutParams(params)
            }
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER)
        }
        addView(icon)
        val label = TextView(getContext())
        run {
            run {
                val params: LinearLayout.LayoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                label.setLayoutParams(params)
            }
        }
        addView(label)
    }

    fun setIcon(@DrawableRes iconResId: Int) {
        // Throws ClassCastException if the child order set up by the constructors changes.
        val icon = getChildAt(0)
        (icon as ImageView).setImageResource(iconResId)
    }

    fun setLabel(@StringRes labelResId: Int) {
        val label = getChildAt(1)
        run {
            val textView = label as TextView
            // The text appearance is applied on every call, overriding any text style set earlier.
            // The text comes from the given resource and is centred.
            TextViewCompat.setTextAppearance(textView, R.style.H5White)

            textView.setText(textView.getContext().getResources().getString(labelResId))
            textView.setGravity(Gravity.CENTER)
        }
    }
}
