package com.tortefen.android.feature.photopicker

/**
 * Stickers use the same Photo entry type as album items.
 */
interface PhotoPickerSource {
  fun getGroups(): List<PhotoPickerEntry.Album>
  fun getStickers(): List<PhotoPickerEntry.Photo>
  fun getStickersAt(index: Int): List<PhotoPickerEntry.Photo>
}
