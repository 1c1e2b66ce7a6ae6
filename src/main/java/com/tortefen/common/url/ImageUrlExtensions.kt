package com.tortefen.common.url

import com.tortefen.common.ImageUrls

/**
 * The URL of the picture with this id, resized to the given width at its own ratio.
 */
fun String.toImageUrl(size: Int): String = ImageUrls.imagePrefix(this, size)
