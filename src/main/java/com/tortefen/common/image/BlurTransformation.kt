/*
 * Blurs a bitmap for Glide with the RenderScript intrinsic blur, rendering into a pooled bitmap of
 * the source's size. Cache identity rests on the radius alone: the disk key hashes a fixed tag
 * plus the radius text, and equals and hashCode compare only the radius, so instances with equal
 * radii share cached results.
 */
package com.tortefen.common.image

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BlurTransformation(context: Context, private val radius: Float) : BitmapTransformation() {

    /**
     * One RenderScript context is created per instance and reused by every transform call; nothing
     * here destroys it.
     */
    private val renderScript = RenderScript.create(context)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("blur-bitmap".toByteArray(Key.CHARSET))
        messageDigest.update(radius.toString().toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output takes the source's width, height and config, not outWidth and outHeight, so
        // the blur never resizes.
        val bitmap = pool.get(toTransform.width, toTransform.height, toTransform.config)

        // The script is built for four unsigned 8-bit channels per pixel.
        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        val input = Allocation.createFromBitmap(renderScript, toTransform)
        val output = Allocation.createFromBitmap(renderScript, bitmap)
        script.setRadius(radius)
        script.setInput(input)
        script.forEach(output)
        // copyTo moves the blurred pixels into the pooled bitmap; the script and both allocations
        // are made anew on each call, so they are destroyed right after.
        output.copyTo(bitmap)
        script.destroy()
        input.destroy()
        output.destroy()

        return bitmap
    }

    override fun equals(other: Any?) =
            this === other || (other is BlurTransformation && radius == other.radius)

    override fun hashCode() =
            radius.hashCode()
}
