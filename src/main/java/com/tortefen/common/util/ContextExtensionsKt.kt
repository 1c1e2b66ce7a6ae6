/*
 * Collects Context helpers that resolve resources, build colored or bold spans, convert dp to
 * pixels, read screen size and WiFi state, open deep links and show toasts. The span builders and
 * color aliases resolve colors through color, which wraps ContextCompat.getColor, and the dp
 * helpers scale by the current display density from resources. Both startDeepLinkActivity forms
 * and buildViewIntent add their query parameters with String.appendQueryParameter before parsing
 * the result into a Uri. The one-line functions at the end forward to the helpers above them under
 * other names and add no behaviour of their own.
 */
package com.tortefen.common.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * 인스톨된 App 여부
 */
fun Context.applicationInstalled(packageName: String): Boolean =
    try {
        // The enabled flag is returned, not mere presence, so a package that is installed but
        // disabled also yields false.
        packageManager.getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        // getApplicationInfo throws NameNotFoundException for an unknown package, and that is
        // turned into false instead of propagating.
        false
    }

/**
 * @return [CharSequence] which created from [text] with [colorRes] from `R.color.*` from [start] to [end]
 * Returned text has bold style
 */
fun Context.boldColorCharSequence(
    text: String,
    @ColorRes colorRes: Int,
    start: Int = 0,
    end: Int = text.length
): CharSequence {
    // Both spans cover the same start..end range, and start and end must lie within 0..text.length
    // with start <= end or setSpan throws. EXCLUSIVE_EXCLUSIVE means text inserted later at either
    // boundary does not take on the bold or the color.
    val stringBuilder = SpannableStringBuilder(text)
    stringBuilder.setSpan(
        StyleSpan(Typeface.BOLD),
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    stringBuilder.setSpan(
        ForegroundColorSpan(color(colorRes)),
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return stringBuilder
}

/**
 * see [Settings.canDrawOverlays]
 * Returns `false` when [context] is `null`.
 */
fun canDrawOverlaysCompat(context: Context?) =
    if (context == null) {
        // Without a context the permission cannot be queried, so it is reported as not granted.
        false
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        Settings.canDrawOverlays(context)
    } else {
        // Settings.canDrawOverlays only exists from API 23 (M), so older versions are reported as
        // allowed without any check.
        true
    }

/**
 * Gives the resolved ARGB value, not the resource id, and every color-taking helper in this file
 * routes through it.
 */
@ColorInt
/** Resolve a color resource id into a value. Shortcut for [ContextCompat.getColor]. */
fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * 문자열 색깔 바꾸기
 * @return CharSequence
 */
fun Context.colorCharSequence(@StringRes stringRes: Int, @ColorRes colorRes: Int): CharSequence {
    // Unlike boldColorCharSequence, the color covers the whole string and no bold style is added.
    val str = getString(stringRes)
    val fcs = ForegroundColorSpan(color(colorRes))
    val sb = SpannableString(str)
    sb.setSpan(fcs, 0, str.length, 0)
    return sb
}

/**
 * 문자열 색상 바꾸기
 * @return CharSequence
 */
fun Context.colorCharSequence(text: String, @ColorRes colorRes: Int): CharSequence {
    // Same shape as the resource overload, but for raw text; an empty text gives a zero-length
    // span.
    val fcs = ForegroundColorSpan(color(colorRes))
    val sb = SpannableString(text)
    sb.setSpan(fcs, 0, text.length, 0)
    return sb
}

/**
 * Converts from dip to px.
 */
fun Context.dip(dp: Float) = (dp * resources.displayMetrics.density).toInt()

/**
 * Converts from dip to px.
 */
fun Context.dip(dp: Int) = (dp * resources.displayMetrics.density).toInt()

/**
 * Converts from dip to px.
 */
fun Context.dipFloat(dp: Float) = dp * resources.displayMetrics.density

/**
 * find [AppCompatActivity]
 */
fun findAppCompatActivity(context: Context?): AppCompatActivity? {
    // Walks the wrapper chain through baseContext, so an activity hidden behind a themed or other
    // ContextWrapper is still found.
    if (context != null) {
        var currentContext = context
        while (true) {
            if (currentContext is ContextWrapper) {
                if (currentContext is AppCompatActivity) {
                    return currentContext
                }

                // Unwraps one level at a time; the loop ends at the first context that is not a
                // ContextWrapper.
                currentContext = currentContext.baseContext
            } else {
                break
            }
        }
    }

    // Null results from a null input, from an Application context, or from a chain whose activity
    // is not an AppCompatActivity.
    return null
}

/**
 * Retrieve the Drawable for the specified resource id.
 */
fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableRes)

/**
 * Retrieve the Resource ID for the specified attribute.
 */
fun Context.getResourceIdByAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // If the theme does not define the attribute, typedValue is left untouched and 0 is returned
    // instead of an exception being thrown.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.resourceId
}

/**
 * 화면의 높이를 반환합니다.
 */
fun Context.getScreenHeight(): Int {
    val metrics = DisplayMetrics()
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // The size is in pixels, as Display.getMetrics reports it for the default display.
    wm.defaultDisplay.getMetrics(metrics)
    return metrics.heightPixels
}

/**
 * 화면의 넓이를 반환합니다.
 */
fun Context.getScreenWidth(): Int {
    val metrics = DisplayMetrics()
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm.defaultDisplay.getMetrics(metrics)
    return metrics.widthPixels
}

/**
 * Returns drawable with tint color.
 */
fun Context.getTintDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable? {
    // Null when the resource yields no drawable. The tint goes through the Drawable.setTint
    // extension, which wraps and mutates before tinting, so other drawables loaded from the same
    // resource are not recolored.
    return ContextCompat.getDrawable(this, drawableRes)?.also { it.setTint(this, colorRes) }
}

/**
 * Get [WindowManager]
 */
fun Context.windowManager(): WindowManager =
    getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * Check whether WiFi is available.
 */
fun Context.isWifiAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Each known network is checked. True needs both a WiFi transport and a connected NetworkInfo,
    // so a WiFi network that exists but is not connected is skipped.
    for (network in connectivityManager.allNetworks) {
        val networkInfo = connectivityManager.getNetworkCapabilities(network)
        // getNetworkCapabilities can return null, and the == true comparison treats that case as
        // not WiFi.
        if (networkInfo?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
            val activeNetworkInfo = connectivityManager.getNetworkInfo(network)
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                return true
            }
        }
    }
    // Also the result when there are no networks at all.
    return false
}

/**
 * Opens [scheme] with `previous_screen` and `medium` query parameters.
 */
fun startDeepLinkActivity(
    context: Context?,
    scheme: String,
    previousScreen: String? = null,
    medium: String? = null,
    bundle: Bundle? = null
) {
    // A null context makes the call a no-op, with nothing thrown.
    context?.run {
        val builder = scheme.appendQueryParameter("previous_screen", previousScreen)
            .appendQueryParameter("medium", medium)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            this.data = Uri.parse(builder)
        }
        // bundle is passed as activity launch options, not as intent extras.
        ContextCompat.startActivity(this, intent, bundle)
    }
}

/**
 * Passes no bundle, so this overload never sets launch options.
 */
fun Context.startDeepLinkActivity(deepLink: String, previousScreen: String? = null, medium: String? = null) =
    startDeepLinkActivity(this, deepLink, previousScreen, medium)

/**
 * The intent that [startDeepLinkActivity] starts, for callers that launch it for a result.
 */
fun Context.buildViewIntent(deepLink: String, previousScreen: String? = null): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse(deepLink.appendQueryParameter("previous_screen", previousScreen)))

/**
 * Shows popup message.
 */
fun Context.toast(
    @StringRes stringRes: Int,
    gravity: Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
    xOffset: Int = 0,
    yOffset: Int = 0
): Toast {
    // Gravity defaults to bottom, centered horizontally, with zero offsets. The toast is shown
    // before it is returned so callers can keep it and cancel it.
    val toast = Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).apply {
        setGravity(gravity, xOffset, yOffset)
    }
    toast.show()
    return toast
}

/**
 * Shows popup message.
 */
fun Context.toast(
    message: CharSequence,
    gravity: Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
    xOffset: Int = 0,
    yOffset: Int = 0
): Toast {
    val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
        setGravity(gravity, xOffset, yOffset)
    }
    toast.show()
    return toast
}

/**
 * The five dp aliases forward their argument unchanged, so any change to dip or dipFloat changes
 * them all.
 */
fun Context.dipToPx(dp: Float) = dip(dp)

fun Context.dipToPxInt(dp: Int) = dip(dp)

fun Context.dipToPxFloat(dp: Float) = dipFloat(dp)

fun Context.dipIntToPixels(dp: Int) = dip(dp)

fun Context.dipToPixels(dp: Float) = dip(dp)

/**
 * Same value as color.
 */
@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = color(colorRes)

fun Context.isApplicationInstalled(packageName: String): Boolean = applicationInstalled(packageName)

fun Context.getColoredString(text: String, @ColorRes colorRes: Int): CharSequence = colorCharSequence(text, colorRes)

/**
 * Offsets are fixed at zero in both showToast forms.
 */
fun Context.showToast(message: CharSequence, gravity: Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL): Toast =
    toast(message, gravity)

fun Context.showToastRes(@StringRes stringRes: Int, gravity: Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL): Toast =
    toast(stringRes, gravity)

/**
 * Any context that is not an Activity, such as an Application, gives false.
 */
fun Context.isActivityRunning(): Boolean = (this as? Activity)?.isRunning() ?: false

fun Context.findActivity(): AppCompatActivity? = findAppCompatActivity(this)

/**
 * Always passes no medium and no bundle.
 */
fun startDeepLinkActivityDefaults(context: Context?, scheme: String, previousScreen: String? = null) =
    startDeepLinkActivity(context, scheme, previousScreen)
