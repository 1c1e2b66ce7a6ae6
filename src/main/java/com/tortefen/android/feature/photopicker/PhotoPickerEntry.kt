/*
 * Reads images from the device MediaStore for a picker: all images, the images in one bucket, and
 * the list of buckets with their image counts. Photo queries keep only the numeric _ID, from which
 * AlbumDetailEntry rebuilds a content URI on demand. Bucket listing fetches one row per image,
 * collapses the rows into per-bucket entries, then sorts those entries by name.
 */
package com.tortefen.android.feature.photopicker

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import com.tortefen.common.IdUtils.defaultString

class PhotoPickerEntry(private val contentResolver: ContentResolver) : PhotoPickerSource {
    private var sortOrder: String = "${MediaStore.Images.Media.DATE_TAKEN} DESC, ${MediaStore.Images.Media._ID} DESC"

    override fun getStickersAt(index: Int): List<AlbumDetailEntry> {
        // The index is used directly as a bucket id, not as a position in the getGroups result.
        return getPhotosInBucket(contentResolver, index)
    }

    override fun getGroups(): List<BucketEntry> {
        return getAlbums(contentResolver)
    }

    /**
     * Newest _ID first; a null cursor gives an empty list.
     */
    override fun getStickers(): List<AlbumDetailEntry> {
        val externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return queryPhotos(contentResolver, externalUri, PHOTO_PROJECTION, null, MediaStore.Images.Media._ID + " DESC")
    }

    private fun getAlbums(resolver: ContentResolver): List<BucketEntry> {
        try {
            val externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // String.compareTo is case-sensitive, so uppercase names sort before lowercase ones,
            // and the stable sort keeps query order for equal names. Any exception yields an empty
            // list instead of propagating.
            return queryAlbums(resolver, externalUri).sortedWith(Comparator { o1, o2 -> o1.mBucketName.compareTo(o2.mBucketName) })
        } catch (e: Exception) {
            e.printStackTrace()
            return listOf()
        }
    }

    private fun getPhotosInBucket(resolver: ContentResolver, bucketId: Int): List<AlbumDetailEntry> {
        val externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val where = MediaStore.Images.ImageColumns.BUCKET_ID + " = \'" + bucketId + "\'"
        return queryPhotos(resolver, externalUri, PHOTO_PROJECTION, where, MediaStore.Images.Media._ID + " DESC")
    }

    private fun queryPhotos(resolver: ContentResolver, uri: Uri, projection: Array<String>, where: String?, orderBy: String): List<AlbumDetailEntry> {
        val cursor = resolver.query(uri, projection, where, null, orderBy)
        val photos = mutableListOf<AlbumDetailEntry>()

        cursor?.use {
            if (it.moveToFirst()) {
                do {
                    // Column 3 is _ID in PHOTO_PROJECTION, so reordering that array changes what
                    // is read here.
                    val photo = AlbumDetailEntry(it.getLong(3))
                    photos.add(photo)
                } while (it.moveToNext())
            }
        }
        return photos
    }

    private fun queryAlbums(resolver: ContentResolver, uri: Uri): List<BucketEntry> {
        val entries = mutableListOf<BucketEntry>()
        val cursor = resolver.query(uri, BUCKET_PROJECTION, null, null, sortOrder)
        cursor?.use {
            while (it.moveToNext()) {
                // Columns 0 and 1 follow BUCKET_PROJECTION; a null name becomes defaultString().
                val entry = BucketEntry(it.getInt(0), it.getString(1) ?: defaultString())
                entries.add(entry)
            }
        }

        // One row per image: collapse them into one entry per bucket carrying the image count
        val albums = entries.groupBy({ it.mBucketId to it.mBucketName }, { it })
        // groupBy keeps first-seen order: three rows of (7, Camera) and one of (2, Shots) give two
        // entries with counts 3 and 1. The same id under two names yields two entries.
        return albums.map { item -> BucketEntry(item.key.first, item.key.second).apply { count = item.value.size } }
    }

    data class AlbumDetailEntry(private val mOrgId: Long) {
        /**
         * Computed on every access rather than stored.
         */
        val uriString:String
            get() = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mOrgId).toString()

    }

    data class BucketEntry(val mBucketId: Int, val mBucketName: String) {
        /**
         * Declared outside the constructor, so it takes no part in equals, hashCode or copy.
         */
        internal var count: Int = 0
    }

    companion object {
        private val BUCKET_PROJECTION = arrayOf(
                "bucket_id", "bucket_display_name")

        private val PHOTO_PROJECTION = arrayOf(
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID)
    }
}
