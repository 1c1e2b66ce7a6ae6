package com.tortefen.common

import com.tortefen.android.R

/**
 * R's colours under the names the common views read.
 */
object ColorValues {
    val black = R.color.black

    val gray100 = R.color.gray100

    val white = R.color.white

    val white_alpha_60 = R.color.white_alpha_60
}
