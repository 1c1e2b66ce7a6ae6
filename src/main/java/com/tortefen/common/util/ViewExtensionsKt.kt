/*
 * View helpers that mostly funnel into a small core of padding, margin, visibility, background,
 * resource and dip-conversion functions, with many alias names delegating to them. Padding comes
 * in two styles: bottomPadding-style helpers keep the other sides, while setPaddingBottom-style
 * helpers reset them to zero. Margin helpers change nothing when the layout params are not margin
 * params. The visible property is the shared switch, and setting it to false means GONE.
 */
package com.tortefen.common.util

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * The listener is never removed, so onChanged runs on every later global layout of the tree, not
 * only the next one.
 */
fun <T : View> T.onGlobalLayoutChanged(onChanged: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            onChanged()
        }
    })
}

fun View.bottomPadding(bot: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, bot)
}

fun View.topPadding(top: Int) {
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}

fun View.horizontalPadding(pad: Int) {
    setPadding(pad, paddingTop, pad, paddingBottom)
}

/**
 * A null rect leaves the padding alone, and the call returns null.
 */
fun View.setPaddingRect(rect: Rect?) =
    rect?.run {
        setPadding(left, top, right, bottom)
    }

fun View.leftPadding(pad: Int) {
    setPadding(pad, paddingTop, paddingRight, paddingBottom)
}

fun View.rightPadding(pad: Int) {
    setPadding(paddingLeft, paddingTop, pad, paddingBottom)
}

/**
 * Writes into the existing params without requesting a layout; views whose params are not margin
 * params are skipped.
 */
fun View.leftMargin(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.leftMargin = margin
    }
}

fun View.rightMargin(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.rightMargin = margin
    }
}

fun View.backgroundColor(color: Int) {
    setBackgroundColor(color)
}

fun View.backgroundColorResource(@ColorRes colorRes: Int) {
    setBackgroundColor(getColor(colorRes))
}

fun View.backgroundResource(@DrawableRes drawableRes: Int) {
    setBackgroundResource(drawableRes)
}

/**
 * Half the width in the view's own coordinates, rounded down by integer division: a width of 301
 * gives 150.
 */
val View.centerX: Int
    get() = this.width / 2

fun View.dip(dip: Float) = context.dipToPx(dip)

/**
 * The Int and Float overloads differ only in argument type, and the aliases below pick one by the
 * type they pass.
 */
fun View.dip(dip: Int) = context.dipToPxInt(dip)

fun View.dipFloat(dip: Float) = context.dipToPxFloat(dip)

fun View.fadeIn(duration: Long): ViewPropertyAnimator = animate().alpha(1f).setDuration(duration)

fun View.getColor(@ColorRes color: Int) = ContextCompat.getColor(context, color)

fun View.getDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(context, id)

/**
 * getLocationInWindow fills x at index 0 and y at index 1; only y is returned.
 */
fun View.getLocationYinWindow(): Int = IntArray(2).also { getLocationInWindow(it) }.get(1)

/**
 * Reads the default display's metrics from the WindowManager, so the result is the display width
 * in pixels, not this view's width.
 */
fun View.getScreenWidth(): Int {
    val displayMetrics = DisplayMetrics()
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        .defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

fun View.getString(@StringRes stringrRes: Int): String = context.getString(stringrRes)

fun View.getString(@StringRes resId: Int, vararg formatArgs: Any): String =
    context.getString(resId, *formatArgs)

/**
 * Returns null when no drawable is found for the id; otherwise the tint is applied before the
 * drawable is returned.
 */
fun View.getTintDrawable(@DrawableRes id: Int, @ColorRes color: Int): Drawable? {
    return ContextCompat.getDrawable(context, id)?.apply {
        setTint(context, color)
    }
}

/**
 * Adds the top and bottom margins, so 8 and 12 give 20; a view without margin params gives 0.
 */
val View.verticalMargin: Int
    get() {
        val marginLayoutParams by lazy { layoutParams as? ViewGroup.MarginLayoutParams }
        return (marginLayoutParams?.topMargin ?: 0) + (marginLayoutParams?.bottomMargin ?: 0)
    }

/**
 * Uses this view's window token, and does nothing when no input method service is returned.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)

}

fun View.isGone() = visibility == View.GONE

// Reading is true only for VISIBLE; assigning false hides the view with GONE.
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(shouldBeVisible) {
        visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
    }

/**
 * INVISIBLE and GONE both read as false.
 */
fun View.isVisible() = visibility == View.VISIBLE

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setPadding(all: Int) {
    setPadding(all, all, all, all)
}

fun View.setPadding(vertical: Int, horizontal: Int) {
    setPadding(horizontal, vertical, horizontal, vertical)
}

/**
 * Unlike bottomPadding, this resets the other three sides to 0, and the setPaddingX helpers below
 * do the same for every side they don't name.
 */
fun View.setPaddingBottom(bottom: Int) {
    setPadding(0, 0, 0, bottom)
}

fun View.setPaddingHorizontal(padding: Int) {
    setPadding(padding, 0, padding, 0)
}

fun View.setPaddingLeft(left: Int) {
    setPadding(left, 0, 0, 0)
}

/**
 * Omitted sides default to 0 rather than keeping their current padding.
 */
fun View.setPaddings(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    setPadding(left, top, right, bottom)
}

fun View.setPaddingTop(top: Int) {
    setPadding(0, top, 0, 0)
}

fun View.setPaddingVertical(padding: Int) {
    setPadding(0, padding, 0, padding)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.setVisible() = visible()

fun View.setGone() = gone()

fun View.setInvisible() = invisible()

/**
 * Routes through visible, so false gives GONE, never INVISIBLE.
 */
fun View.setVisibleWhen(condition: Boolean) {
    visible = condition
}

fun View.setBackgroundRes(@DrawableRes drawableRes: Int) = backgroundResource(drawableRes)

fun View.setBackgroundColorResource(@ColorRes colorRes: Int) = backgroundColorResource(colorRes)

/**
 * Picks the Int overload of dip; the aliases that follow differ only in which overload their
 * argument type selects.
 */
fun View.dipIntToPixels(dip: Int) = dip(dip)

fun View.dipToPixels(dip: Float) = dip(dip)

fun View.dipToPixels(dip: Int) = dip(dip)

fun View.dipToFloatPixels(dip: Float) = dipFloat(dip)

fun View.dipFloatPixels(dip: Float) = dipFloat(dip)

fun View.floatDpToPx(dip: Float) = dip(dip)

fun View.dp(dip: Int) = dip(dip)

fun View.dpToPx(dip: Int) = dip(dip)

fun View.dpToPx(dip: Float) = dip(dip)

fun View.dpToPixel(dip: Int) = dip(dip)

fun View.dpToPixels(dip: Int) = dip(dip)

fun View.dpToPixelsFloat(dip: Float) = dipFloat(dip)

fun View.setPaddingAll(padding: Int) = setPadding(padding)

/**
 * Reorders the arguments for setPadding(vertical, horizontal): (16, 8) gives 16 left and right and
 * 8 top and bottom.
 */
fun View.setPaddingSymmetric(horizontal: Int, vertical: Int) = setPadding(vertical, horizontal)

fun View.setHorizontalPadding(padding: Int) = horizontalPadding(padding)

fun View.setTopPadding(padding: Int) = topPadding(padding)

fun View.setBottomPadding(padding: Int) = bottomPadding(padding)

fun View.setLeftPadding(padding: Int) = leftPadding(padding)

fun View.setRightPadding(padding: Int) = rightPadding(padding)

fun View.setPaddingRight(padding: Int) = rightPadding(padding)

fun View.setLeftMargin(margin: Int) = leftMargin(margin)

fun View.setRightMargin(margin: Int) = rightMargin(margin)

/**
 * Each side is cast and written on its own; if the params are not margin params, neither side
 * changes.
 */
fun View.setHorizontalMargin(margin: Int) {
    leftMargin(margin)
    rightMargin(margin)
}

/**
 * setMargins writes all four sides at once; other layout params are left as they are.
 */
fun View.setMargin(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(margin, margin, margin, margin)
}

fun View.setBackgroundDrawableRes(@DrawableRes drawableRes: Int) = backgroundResource(drawableRes)

fun View.setBackgroundDrawableResource(@DrawableRes drawableRes: Int) = backgroundResource(drawableRes)

fun View.setBackgroundResourceCompat(@DrawableRes drawableRes: Int) = backgroundResource(drawableRes)

fun View.setBackgroundCompat(@DrawableRes drawableRes: Int) = backgroundResource(drawableRes)

fun View.applyBackgroundResource(@DrawableRes drawableRes: Int) = backgroundResource(drawableRes)

/**
 * Top-level form that takes the view as an argument, for callers without a receiver.
 */
fun setBackgroundResource(view: View, @DrawableRes drawableRes: Int) = view.backgroundResource(drawableRes)

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) = backgroundColorResource(colorRes)

fun View.applyBackgroundColor(color: Int) = backgroundColor(color)

fun View.setBackgroundColorCompat(color: Int) = backgroundColor(color)

/**
 * The JVM name avoids a clash with the verticalMargin property getter, which compiles to the same
 * getVerticalMargin(View) signature.
 */
@JvmName("verticalMarginOf")
fun View.getVerticalMargin(): Int = verticalMargin

fun View.getLocationYInWindow(): Int = getLocationYinWindow()

fun View.getTintedDrawable(@DrawableRes id: Int, @ColorRes color: Int): Drawable? = getTintDrawable(id, color)

fun View.addOnGlobalLayoutAction(action: () -> Unit) = onGlobalLayoutChanged(action)

fun View.show() = visible()

fun View.hide() = gone()

fun View.goneIt() = gone()

/**
 * The renamed accessors keep the setter from clashing on the JVM with the setVisibleWhen(Boolean)
 * function above.
 */
@get:JvmName("isVisibleWhen")
@set:JvmName("assignVisibleWhen")
var View.visibleWhen: Boolean
    get() = visible
    set(value) {
        visible = value
    }

/**
 * isShown needs this view and all its ancestors to be visible and attached, and
 * getGlobalVisibleRect adds that some part of the view is not clipped away.
 */
fun View.isVisibleOnScreen(): Boolean = isShown && getGlobalVisibleRect(Rect())

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun View.dpToPxFloat(dip: Float) = dipFloat(dip)

fun View.fractionalDpToPx(dip: Float) = dip(dip)

fun View.getResolvedColor(@ColorRes color: Int) = getColor(color)
