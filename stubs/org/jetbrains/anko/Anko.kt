// Stand-in for Anko (org.jetbrains.anko: anko-commons, anko-sdk27, anko-sdk27-listeners), which no
// registry here serves: the view, dimension, intent and toast helpers the app calls, written from
// their callers.
package org.jetbrains.anko

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import org.jetbrains.anko.internals.AnkoInternals

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()
fun View.dip(value: Int): Int = context.dip(value)
fun View.dip(value: Float): Int = context.dip(value)

/**
 * Reading this or any other write-only property below throws UnsupportedOperationException here,
 * not the AnkoException that Anko throws.
 */
var View.backgroundResource: Int
    get() = AnkoInternals.noGetter()
    set(value) = setBackgroundResource(value)

var View.backgroundColorResource: Int
    get() = AnkoInternals.noGetter()
    set(value) = setBackgroundColor(ContextCompat.getColor(context, value))

var View.backgroundColor: Int
    get() = AnkoInternals.noGetter()
    set(value) = setBackgroundColor(value)

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }

var View.padding: Int
    get() = AnkoInternals.noGetter()
    set(value) = setPadding(value, value, value, value)

var View.horizontalPadding: Int
    get() = AnkoInternals.noGetter()
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

var View.verticalPadding: Int
    get() = AnkoInternals.noGetter()
    set(value) = setPadding(paddingLeft, value, paddingRight, value)

var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = AnkoInternals.noGetter()
    set(value) {
        leftMargin = value
        rightMargin = value
    }

var ImageView.imageResource: Int
    get() = AnkoInternals.noGetter()
    set(value) = setImageResource(value)

var TextView.textAppearance: Int
    get() = AnkoInternals.noGetter()
    set(value) = TextViewCompat.setTextAppearance(this, value)

var TextView.textResource: Int
    get() = AnkoInternals.noGetter()
    set(value) = setText(value)

var TextView.textColor: Int
    get() = AnkoInternals.noGetter()
    set(value) = setTextColor(value)

var TextView.textColorResource: Int
    get() = AnkoInternals.noGetter()
    set(value) = setTextColor(ContextCompat.getColor(context, value))

var TextView.lines: Int
    get() = AnkoInternals.noGetter()
    set(value) = setLines(value)

var TextView.singleLine: Boolean
    get() = AnkoInternals.noGetter()
    set(value) = setSingleLine(value)

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T

fun View.onClick(l: (v: View?) -> Unit) = setOnClickListener(l)

inline fun <reified T : Any> Context.intentFor(): Intent = Intent(this, T::class.java)

fun Context.toast(message: Int): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
