/*
 * Contract for pulling a bitmap frame from a video at a time, bounded by maxLength and
 * aspectRatio; release may throw IOException.
 */
package com.tortefen.common

import android.graphics.Bitmap
import android.net.Uri
import java.io.IOException

interface VideoFrameSource {
    fun setDataSource(uri: Uri)
    fun getFrame(time: Long, maxLength: Int, aspectRatio: String): Bitmap?
    @Throws(IOException::class)
    fun release()
}
