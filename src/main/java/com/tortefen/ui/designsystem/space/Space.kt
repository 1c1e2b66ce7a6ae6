/*
 * Thin spacer View whose setters take nullable values: a null width or margin leaves the view
 * unchanged, and a null color falls back to white.
 */
package com.tortefen.ui.designsystem.space

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.Px
import app.ui.ColorIds
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setLeftMargin
import com.tortefen.common.util.setRightMargin

class Space @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    fun setBackgroundColor(@ColorRes background: Int?) {
        setBackgroundRes(background ?: ColorIds.white)
    }

    fun setHeight(@Px h: Int) {
        when (val p = layoutParams) {
            // With no layout params yet, new ones are created that fill the parent's width;
            // otherwise only the height changes.
            null -> layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h)
            else -> p.height = h
        }
    }

    fun setMarginEnd(@Px marginEnd: Int?) {
        marginEnd?.also {
            setRightMargin(it)
        }
    }

    fun setMarginStart(@Px marginStart: Int?) {
        marginStart?.also {
            setLeftMargin(it)
        }
    }

    fun setWidth(@Px w: Int?) {
        w?.also {
        when (val p = layoutParams) {
            // Mirrors setHeight, so new params fill the parent's height.
            null -> layoutParams = ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT)
            else -> p.width = w
        }}
    }
}
