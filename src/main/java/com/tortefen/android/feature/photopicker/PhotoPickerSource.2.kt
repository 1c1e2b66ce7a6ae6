package com.tortefen.android.feature.photopicker

interface PhotoPickerSource {
    /**
     * PhotoPickerEntry treats index as a bucket ID.
     */
    fun getStickersAt(index: Int): List<PhotoPickerEntry.AlbumDetailEntry>

    fun getGroups(): List<PhotoPickerEntry.BucketEntry>

    fun getStickers(): List<PhotoPickerEntry.AlbumDetailEntry>
}
