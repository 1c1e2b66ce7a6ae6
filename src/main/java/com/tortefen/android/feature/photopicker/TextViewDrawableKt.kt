/*
 * Puts a drawable resource on a TextView's right side and clears the other three sides.
 */
package com.tortefen.android.feature.photopicker

import android.widget.TextView
import androidx.annotation.DrawableRes

fun TextView.setDrawableRight(@DrawableRes res: Int) {
  setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)
}
