/*
 * Lists device videos from MediaStore as LocalVideo values, off the main thread. observeVideos
 * runs queryLocalVideos on the internal and then the external video URI, each filtered by a
 * minimum duration and optionally by one bucket. It merges both lists newest first with
 * DateDescendingComparator. The work sits lazily in a Single on the io scheduler, so nothing is
 * queried until subscription.
 */
package com.tortefen.android.feature.upload.video

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class GetLocalVideosUseCase(private val contentResolver: ContentResolver) {
    fun observeVideos(
        bucketName: String = "bucket_name_all",
        durationMs: Long = 1_000
    ): Single<List<LocalVideo>> {
        return Single.fromCallable {
            val internalStorage =
                queryLocalVideos(MediaStore.Video.Media.INTERNAL_CONTENT_URI, bucketName, durationMs)
            val externalStorage =
                queryLocalVideos(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, bucketName, durationMs)
            (internalStorage + externalStorage).sortedWith(DateDescendingComparator)
        }.subscribeOn(Schedulers.io())
    }

    private fun queryLocalVideos(uri: Uri, bucketName: String, durationMs: Long): List<LocalVideo> {
        var selection = "duration >= ?"
        var selectionArgs = arrayOf(durationMs.toString())
        // The "bucket_name_all" sentinel drops the bucket filter; otherwise the name becomes a
        // second bound argument, giving args ["1000", "Camera"] for the default duration.
        if (bucketName != "bucket_name_all") {
            selection = "$selection and ${MediaStore.Video.Media.BUCKET_DISPLAY_NAME} = ?"
            selectionArgs += bucketName
        }
        val videos = arrayListOf<LocalVideo>()

        // A null cursor leaves the list empty; use closes the cursor even if reading a row throws.
        contentResolver.query(
            uri,
            arrayOf(
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media._ID
            ),
            selection,
            selectionArgs,
            "${MediaStore.Video.Media.DATE_TAKEN} desc"
        )?.use {
            while (it.moveToNext()) {
                // Rows without a bucket name or a resolution are skipped
                val bucket = it.getString(0) ?: continue
                val resolution = it.getString(1) ?: continue
                // Column indexes 0 to 3 follow the projection order above.
                val duration = it.getLong(2)
                val date = DateTime(it.getLong(3))
                val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                // The row id is appended to the queried URI, so internal and external rows keep
                // distinct content URIs.
                val videoUri = ContentUris.withAppendedId(
                    uri,
                    id
                )
                videos.add(LocalVideo(bucket, videoUri, duration, date))
            }
        }
        return videos
    }

    private object DateDescendingComparator : Comparator<LocalVideo> {
        override fun compare(o1: LocalVideo, o2: LocalVideo): Int {
            // The arguments are swapped for descending order: when o1 is dated earlier than o2 the
            // result is positive, so the later video sorts first.
            return compareValues(o2.date, o1.date)
        }
    }
}
