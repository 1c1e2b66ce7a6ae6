/*
 * Typed setters and getters over MediaFormat keys, used for reading track formats and building
 * codec formats.
 */
package app.video.format

import android.media.MediaFormat

/**
 * Extensions for reading and writing [MediaFormat] values.
 */

fun MediaFormat.setFrameRate(rate: Int) =
    setInteger(MediaFormat.KEY_FRAME_RATE, rate)

/**
 * The value is in bits per second.
 */
fun MediaFormat.setBitrate(value: Int) =
    setInteger(MediaFormat.KEY_BIT_RATE, value)

/**
 * The value is in seconds between key frames.
 */
fun MediaFormat.setIFrameInterval(value: Int) =
    setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, value)

fun MediaFormat.setColorFormat(value: Int) =
    setInteger(MediaFormat.KEY_COLOR_FORMAT, value)

fun MediaFormat.setRotation(value: Int) = setInteger(MediaFormat.KEY_ROTATION, value)


/**
 * Throws NullPointerException through !! when the format has no MIME entry.
 */
fun MediaFormat.getMimeType(): String =
    getString(MediaFormat.KEY_MIME)!!

/**
 * This value is in microseconds, unlike getDurationMs on the metadata retriever.
 */
fun MediaFormat.getDurationUs(): Long =
    getLong(MediaFormat.KEY_DURATION)

fun MediaFormat.getHeight(): Int =
    getInteger(MediaFormat.KEY_HEIGHT)


fun MediaFormat.getWidth(): Int =
    getInteger(MediaFormat.KEY_WIDTH)


fun MediaFormat.getMaxInputSize(): Int =
    getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
