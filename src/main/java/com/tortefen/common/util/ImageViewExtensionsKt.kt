/*
 * Gives ImageView one tint helper and many setter aliases, each of which calls setImageResource or
 * setImageBitmap directly. None of them keeps state; each call replaces the view's current image
 * or tint.
 */
package com.tortefen.common.util

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat

/**
 * Sets [bitmap] through [ImageView.setImageBitmap].
 */
fun ImageView.imageBitmap(bitmap: Bitmap?) = setImageBitmap(bitmap)

/**
 * Sets [resId] through [ImageView.setImageResource].
 */
fun ImageView.imageResource(resId: Int) = setImageResource(resId)

/**
 * set tint color to [ImageView].
 * This method calls [ImageViewCompat.setImageTintList]
 */
fun ImageView.setImageTintColor(@ColorInt color: Int) {
    // ColorStateList.valueOf gives one color for every state, so pressed or disabled states are
    // not tinted differently. ImageViewCompat applies the tint on older API levels as well.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

/**
 * This alias and the ones through loadImageResource set the resource synchronously on the calling
 * thread.
 */
fun ImageView.setImageRes(resId: Int) = setImageResource(resId)

fun ImageView.setImageResourceCompat(resId: Int) = setImageResource(resId)

fun ImageView.setImageDrawableRes(resId: Int) = setImageResource(resId)

fun ImageView.setImageDrawableResource(resId: Int) = setImageResource(resId)

fun ImageView.setImageResourceId(resId: Int) = setImageResource(resId)

fun ImageView.setDrawableResource(resId: Int) = setImageResource(resId)

fun ImageView.applyImageResource(resId: Int) = setImageResource(resId)

fun ImageView.loadImageResource(resId: Int) = setImageResource(resId)

/**
 * Forwards the nullable bitmap unchanged to imageBitmap.
 */
fun ImageView.loadBitmap(bitmap: Bitmap?) = imageBitmap(bitmap)

/**
 * Top-level form that takes the view as an argument and has the same effect as calling
 * imageView.setImageResource(resId).
 */
fun setImageResource(imageView: ImageView, resId: Int) = imageView.setImageResource(resId)
