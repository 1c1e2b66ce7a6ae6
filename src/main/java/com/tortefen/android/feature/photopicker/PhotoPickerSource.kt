/*
 * Declares read access to picker bucket entries and sticker album entries, either all at once or
 * by index.
 */
package com.tortefen.android.feature.photopicker

interface PhotoPickerSource {
  fun getGroups(): List<PhotoPickerEntry.BucketEntry>
  fun getStickers(): List<PhotoPickerEntry.AlbumDetailEntry>
  fun getStickersAt(index: Int): List<PhotoPickerEntry.AlbumDetailEntry>
}
