/*
 * TextView extensions that set text, color, style, compound drawables and spans. Several short
 * aliases, such as setTextRes, setTextColorRes and setTextStyle, forward to the core helpers so
 * that either name works. Before API 23 the style and color helpers fall back to the deprecated
 * platform overloads. Link detection and "see more" truncation are delegated to LinkUtils and
 * TextTruncator, with defaults of an ellipsis plus space, two lines and a translucent white label.
 * appendClickableText appends a tappable span and also switches the view to LinkMovementMethod,
 * which routes taps to that span.
 */
package com.tortefen.common.util

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat
import androidx.core.widget.doOnTextChanged
import com.tortefen.common.ColorValues
import com.tortefen.common.utils.LinkUtils
import com.tortefen.common.utils.TextTruncator
import com.tortefen.common.utils.colored

fun TextView.textResource(value: Int) {
    setText(value)
}

fun TextView.textColor(value: Int) {
    setTextColor(value)
}

fun TextView.hintTextColor(value: Int) {
    setHintTextColor(value)
}

fun TextView.singleLine(value: Boolean) {
    setSingleLine(value)
}

fun TextView.textAppearance(style: Int) {
    // The single-argument setTextAppearance exists only from API 23 (M); older devices need the
    // overload that takes a Context.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(style)
    } else {
        @Suppress("DEPRECATION")
        setTextAppearance(context, style)
    }
}

fun TextView.setColorSpan(
    targetText: String,
    @ColorRes colorRes: Int
) {
    val originalText = this.text.toString()
    // Only the first occurrence is styled; if targetText is absent, the text is left unchanged.
    val startIndex = originalText.indexOf(targetText)
    val endIndex = startIndex + targetText.length

    if (startIndex == -1) return

    // The span covers [startIndex, endIndex); for example, "abc" in "xxabc" covers characters 2 to
    // 5.
    this.text = context.boldColorCharSequence(
        originalText,
        colorRes,
        startIndex,
        endIndex
    )
}

fun TextView.setPrice(
    discountRate: Int,
    price: Int,
    @ColorRes discountTextColor: Int,
    @ColorRes priceTextColor: Int
) {
    // With discountRate 20, the text becomes "20% " in discountTextColor followed by the formatted
    // price and "원" in priceTextColor. A rate of 0 shows only the price.
    var ssb: CharSequence = price.formatWithCommas().plus("원").colored(context.getColorCompat(priceTextColor))
    if (discountRate != 0) {
        val discountRateSpan = "$discountRate% "
            .colored(
                context.getColorCompat(discountTextColor)
            )
        val discountRateSsb = SpannableStringBuilder(discountRateSpan)
        // SpannableStringBuilder keeps the color spans of both parts when they are joined.
        ssb = discountRateSsb.append(ssb)
    }
    text = ssb
}

fun TextView.textColorResource(resId: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // The theme-aware overload resolves theme attributes inside the color state list; it was
        // added in API 23.
        setTextColor(resources.getColorStateList(resId, context.theme))
    } else {
        @Suppress("DEPRECATION")
        setTextColor(resources.getColorStateList(resId))
    }
}

fun TextView.setDrawableTint(@ColorRes value: Int) {
    // The one tint applies to all four compound drawables.
    TextViewCompat.setCompoundDrawableTintList(
        this,
        ColorStateList.valueOf(getColor(value))
    )
}

fun TextView.underline() {
    // OR-ing the flag keeps existing paint flags such as strike-through.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.setTopDrawable(@DrawableRes resId: Int) {
    // Each of these setters replaces all four compound drawables, so setting one side clears the
    // others. A resource id of 0 means no drawable.
    setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
}

fun TextView.setLeftDrawable(@DrawableRes resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
}

fun TextView.setLeftDrawable(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

fun TextView.setRightDrawable(@DrawableRes resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
}

fun TextView.setRightDrawable(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
}

fun TextView.clearCompoundDrawables() {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun TextView.clearShadowLayer() {
    // A radius of 0 removes the shadow layer.
    setShadowLayer(0f, 0f, 0f, 0)
}

fun TextView.enableLink(
    linkifyEnabled: Boolean = true,
    linkifyWebUrlEnabled: Boolean = true,
    onClick: (LinkUtils.LinkType, String) -> Unit
) {
    LinkUtils.linkify(
        this,
        linkifyEnabled,
        linkifyWebUrlEnabled,
        onClick
    )
}

fun TextView.enableToggleTruncate(
    seeMoreLabel: CharSequence,
    seeMoreSymbol: CharSequence? = null,
    truncate: String = "… ",
    shownLines: Int = 2,
    @ColorInt seeMoreColor: Int = getColor(ColorValues.white_alpha_60)
) {
    TextTruncator.truncateWithSeeMore(
        textView = this,
        seeMoreLabel = seeMoreLabel,
        sequence = seeMoreSymbol,
        color = seeMoreColor,
        truncate = truncate,
        maxLines = shownLines
    )
}

fun TextView.enableTruncate(
    seeMoreLabel: CharSequence,
    truncate: String = "… ",
    shownLines: Int = 2,
    @ColorInt seeMoreColor: Int = getColor(ColorValues.white_alpha_60),
    onTruncate: (() -> Unit)? = null
) {
    TextTruncator.truncateWithCallback(
        textView = this,
        seeMoreLabel = seeMoreLabel,
        color = seeMoreColor,
        truncate = truncate,
        maxLines = shownLines,
        callback = onTruncate
    )
}

fun TextView.setTextAppearanceCompat(style: Int) = textAppearance(style)

fun TextView.setTextRes(@StringRes value: Int) = textResource(value)

fun TextView.setTextColorRes(@ColorRes resId: Int) = textColorResource(resId)

fun TextView.setTextColorValue(@ColorInt color: Int) = textColor(color)

fun TextView.setTextStyle(style: Int) = textAppearance(style)


fun TextView.setLeftDrawableRes(@DrawableRes resId: Int) = setLeftDrawable(resId)

fun TextView.setRightDrawableRes(@DrawableRes resId: Int) = setRightDrawable(resId)

fun TextView.setEndDrawable(@DrawableRes resId: Int) = setRightDrawable(resId)

fun TextView.setTopDrawableRes(@DrawableRes resId: Int) = setTopDrawable(resId)

/**
 * Each call adds another TextWatcher through the AndroidX doOnTextChanged helper.
 */
fun TextView.addOnTextChangedListener(action: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) =
    doOnTextChanged(action)

fun TextView.clearText() = setText("")

/** Appends [text] in [textColor], without underline, and calls [onClick] when it is tapped. */
fun TextView.appendClickableText(text: CharSequence, @ColorInt textColor: Int, onClick: () -> Unit) {
    // The span covers the whole appended text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing
    // over text inserted at either edge.
    append(android.text.SpannableString(text).apply {
        setSpan(object : android.text.style.ClickableSpan() {
            override fun onClick(widget: android.view.View) = onClick()

            // This overrides ClickableSpan's default link color and underline.
            override fun updateDrawState(ds: android.text.TextPaint) {
                ds.color = textColor
                ds.isUnderlineText = false
            }
        }, 0, length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    })
    // ClickableSpan receives taps only through a movement method such as LinkMovementMethod.
    // Setting it replaces any movement method the view already had.
    movementMethod = android.text.method.LinkMovementMethod.getInstance()
}

fun TextView.applyTextColor(@ColorInt color: Int) = setTextColor(color)
