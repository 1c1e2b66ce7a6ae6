package com.tortefen.common

import com.tortefen.android.R

/**
 * R's text appearances under the names the common views read.
 */
object TextStyles {
    val Body2BoldGray800 = R.style.Body2BoldGray800
}
