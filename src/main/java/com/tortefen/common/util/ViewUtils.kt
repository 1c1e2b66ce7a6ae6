/*
 * Forwards each call, unchanged, to a View, Context or TextView function, mostly extensions of
 * this package, so Java code can reach them as static methods; the object holds no state.
 */
package com.tortefen.common.util

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * The view helpers of this package, for callers that reach them through an object.
 */
object ViewUtils {
    @JvmStatic
    fun dpToPx(view: View, dp: Int): Int = view.dip(dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = context.dip(dp)

    @JvmStatic
    fun screenWidth(context: Context): Int = context.getScreenWidth()

    @JvmStatic
    fun setBackgroundRes(view: View, @DrawableRes drawableRes: Int) = view.backgroundResource(drawableRes)

    @JvmStatic
    fun setHorizontalPadding(view: View, padding: Int) = view.horizontalPadding(padding)

    @JvmStatic
    fun show(view: View) = view.visible()

    @JvmStatic
    fun hide(view: View) = view.gone()

    /**
     * Makes the same call as dpToPx(View, Int), so the two always give the same result.
     */
    @JvmStatic
    fun getPixels(view: View, dp: Int): Int = view.dip(dp)

    @JvmStatic
    fun setBackgroundColorRes(view: View, @ColorRes colorRes: Int) = view.backgroundColorResource(colorRes)

    /**
     * Makes the same call as setBackgroundRes.
     */
    @JvmStatic
    fun setBackgroundResource(view: View, @DrawableRes drawableRes: Int) = view.backgroundResource(drawableRes)

    /**
     * Takes a colour value, not a resource id, unlike setBackgroundColorRes.
     */
    @JvmStatic
    fun setTextColor(view: TextView, color: Int) = view.setTextColor(color)
}
