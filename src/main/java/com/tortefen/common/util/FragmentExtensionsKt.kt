package com.tortefen.common.util

import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/**
 * Converts from dip to px.
 * Returns `0` when fragment is not attached.
 *
 */
fun Fragment.dip(dp: Float): Int = activity?.dip(dp) ?: 0

/**
 * Converts from dip to px.
 * Returns `0` when fragment is not attached.
 *
 */
fun Fragment.dip(dp: Int): Int = activity?.dip(dp) ?: 0

/**
 * Get [Drawable] from [Context]
 * Returns `null` when fragment is not attached.
 *
 */
fun Fragment.getDrawable(@DrawableRes drawableRes: Int): Drawable? =
    context?.getDrawableCompat(drawableRes)

/**
 * Checks whether [Fragment] has a view, is added, and is neither removing nor detached.
 */
fun Fragment.isRunning() = view != null && isAdded && !isRemoving && !isDetached

fun Fragment.fragmentDipToPxInt(dp: Int): Int = dip(dp)

fun Fragment.fragmentDipToPx(dp: Float): Int = dip(dp)

fun Fragment.dipToPxInt(dp: Int): Int = dip(dp)

fun Fragment.dpToPx(dp: Int): Int = dip(dp)

fun Fragment.dpToPx(dp: Float): Int = dip(dp)

fun Fragment.dipToPx(dp: Int): Int = dip(dp)
