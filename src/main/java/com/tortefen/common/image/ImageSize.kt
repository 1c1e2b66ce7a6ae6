/*
 * Lists fixed image sizes in dp, each with a pixel size computed once by multiplying by
 * CommonUtils' density scale.
 */
package com.tortefen.common.image

import androidx.annotation.Px
import com.tortefen.common.CommonUtils

enum class ImageSize(private val dpSize: Int) {

    S_1280(1280),
    S_640(640),
    S_480(480),
    S_320(320),
    S_200(200),
    S_128(128),
    S_64(64),
    S_40(40);

    val size: Int get() = dpSize

    @Px
    val pixelSize: Int = dpSize * CommonUtils.getDensityScale()
}
