/*
 * Writes a bitmap to a file as a JPEG at quality 100, closing the file's stream even if
 * compression throws.
 */
package com.tortefen.android.feature.upload.video

import android.graphics.Bitmap
import com.tortefen.common.BitmapSaver
import java.io.File

class JpegFileWriter : BitmapSaver {
    override fun save(
        bitmap: Bitmap,
        file: File
    ) {
        file.outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }
}
