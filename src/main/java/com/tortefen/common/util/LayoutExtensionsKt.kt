/*
 * Inflation and margin shortcuts for view groups; the two extra inflate names only delegate to
 * inflate.
 */
package com.tortefen.common.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Passes the group as parent so the layout's root gets matching layout params. With attachToRoot
 * true, the returned view is the group, not the inflated one.
 */
fun ViewGroup.inflate(@LayoutRes resource: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(resource, this, attachToRoot)
}

/**
 * Only writes the fields; nothing here requests a new layout.
 */
fun ViewGroup.MarginLayoutParams.horizontalMargin(margin: Int) {
    leftMargin = margin
    rightMargin = margin
}

fun ViewGroup.MarginLayoutParams.margin(margin: Int) {
    leftMargin = margin
    rightMargin = margin
    topMargin = margin
    bottomMargin = margin
}

fun ViewGroup.inflate64(@LayoutRes resource: Int, attachToRoot: Boolean = false): View = inflate(resource, attachToRoot)

fun ViewGroup.inflateLayout(@LayoutRes resource: Int, attachToRoot: Boolean = false): View = inflate(resource, attachToRoot)
