/*
 * Tracking event for a finished photo edit, reporting rotate and crop flags plus their detail
 * values. All four constructor values are non-null, so the parameters map is built once at
 * construction and is not filtered. Equality and hashing go by value over the same four fields, in
 * the same order.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickPhotoEditCompleteIntexp5(
    private val isPhotoRotatedIntexp5: Boolean,
    private val isPhotoCroppedIntexp5: Boolean,
    private val photoRotateInfoIntexp5: Int,
    private val photoCropInfoIntexp5: String
) : TrackingEvent {
    override val eventName: String = "Click Photo Edit Complete Intexp5"

    /**
     * Stored rather than computed in a getter, so every read returns the same map instance built
     * from the constructor values.
     */
    override val parameters: Map<String, Any?> = mapOf(
        "Is Photo Rotated Intexp5" to isPhotoRotatedIntexp5,
        "Is Photo Cropped Intexp5" to isPhotoCroppedIntexp5,
        "Photo Rotate Info Intexp5" to photoRotateInfoIntexp5,
        "Photo Crop Info Intexp5" to photoCropInfoIntexp5
    )

    override fun equals(other: Any?): Boolean {
        return this === other || other is ClickPhotoEditCompleteIntexp5 &&
            this.isPhotoRotatedIntexp5 == other.isPhotoRotatedIntexp5 &&
            this.isPhotoCroppedIntexp5 == other.isPhotoCroppedIntexp5 &&
            this.photoRotateInfoIntexp5 == other.photoRotateInfoIntexp5 &&
            this.photoCropInfoIntexp5 == other.photoCropInfoIntexp5
    }

    override fun hashCode(): Int {
        // Booleans count as 1 or 0
        var result = if (isPhotoRotatedIntexp5) 1 else 0
        result = 31 * result + (if (isPhotoCroppedIntexp5) 1 else 0)
        // Example: rotated true, cropped false and rotate info 90 give 1, then 31, then 1051,
        // before the crop string's hash is mixed in.
        result = 31 * result + photoRotateInfoIntexp5
        result = 31 * result + photoCropInfoIntexp5.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClickPhotoEditCompleteIntexp5(isPhotoRotatedIntexp5=$isPhotoRotatedIntexp5, isPhotoCroppedIntexp5=$isPhotoCroppedIntexp5, photoRotateInfoIntexp5=$photoRotateInfoIntexp5, photoCropInfoIntexp5=$photoCropInfoIntexp5)"
    }
}
