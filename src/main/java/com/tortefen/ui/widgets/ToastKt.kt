package com.tortefen.ui.widgets

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.fragmentDipToPxInt

/**
 * Helper extension that builds and shows a [CustomToast] for this [Context], which accepts
 * a message resourceID
 *
 * @param messageResId Message resourceID for the toast text
 * @param alignment Sealed representation of a position state, defaults to
 * [CustomToast.Position.BottomPosition] of 76 dp off the bottom
 * @return [CustomToast] for the given context
 */
fun Context.toast(
    @StringRes
    messageResId: Int,
    alignment: CustomToast.Position = CustomToast.Position.BottomPosition(dipToPxInt(76))
) = CustomToast.buildFromResId(this, messageResId, alignment).apply {
    // The toast is shown as soon as it is built. It is returned so the caller can cancel it. The
    // default 76 dp offset is converted with this context's density.
    show()
}

/**
 * Helper extension that builds and shows a [CustomToast] for this [Context], which accepts
 * a message charSequence
 *
 * @param message Message CharSequence for the toast text
 * @param alignment Sealed representation of a position state, defaults to
 * [CustomToast.Position.BottomPosition] of 76 dp off the bottom
 * @return [CustomToast] for the given context
 */
fun Context.toast(
    message: CharSequence,
    alignment: CustomToast.Position = CustomToast.Position.BottomPosition(dipToPxInt(76))
) = CustomToast.buildFromText(this, message, alignment).apply {
    // Same as the resource variant, but the text is used as given. The Fragment variants delegate
    // to these only while an activity is attached; otherwise nothing is shown and null is
    // returned.
    show()
}

/**
 * Helper extension that builds and shows a [CustomToast] for this [Fragment], which accepts
 * a message resourceID
 *
 * See [Context.toast] for granular details
 *
 * @param messageResId Message resourceID for the toast text
 * @param alignment Sealed representation of a position state, defaults to
 * [CustomToast.Position.BottomPosition] of 76 dp off the bottom
 * @return [CustomToast] for the given fragment, null if the fragment's host activity is null
 */
fun Fragment.toast(
    @StringRes
    messageResId: Int,
    alignment: CustomToast.Position = CustomToast.Position.BottomPosition(fragmentDipToPxInt(76))
) = activity?.toast(messageResId, alignment)

/**
 * Helper extension that builds and shows a [CustomToast] for this [Fragment], which accepts
 * a message charSequence
 *
 * See [Context.toast] for granular details
 *
 * @param message Message CharSequence for the toast text
 * @param alignment Sealed representation of a position state, defaults to
 * [CustomToast.Position.BottomPosition] of 76 dp off the bottom
 * @return [CustomToast] for the given fragment, null if the fragment's host activity is null
 */
fun Fragment.toast(
    message: CharSequence,
    alignment: CustomToast.Position = CustomToast.Position.BottomPosition(fragmentDipToPxInt(76))
) = activity?.toast(message, alignment)

fun Context.showToast(@StringRes messageResId: Int) = toast(messageResId)

fun Context.showTextToast(message: CharSequence) = toast(message)

fun Fragment.showFragmentToast(@StringRes messageResId: Int) = toast(messageResId)

fun Fragment.showFragmentTextToast(message: CharSequence) = toast(message)
