/*
 * Abstraction for writing a bitmap into a file; implementations may throw IOException.
 */
package com.tortefen.common

import android.graphics.Bitmap
import java.io.File
import java.io.IOException

interface BitmapSaver {
    @Throws(IOException::class)
    fun save(bitmap: Bitmap, file: File)
}
