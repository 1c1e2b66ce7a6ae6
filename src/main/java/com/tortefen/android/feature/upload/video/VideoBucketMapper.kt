package com.tortefen.android.feature.upload.video

import io.reactivex.functions.Function

internal object VideoBucketMapper : Function<List<LocalVideo>, List<LocalVideoBucket>> {
    override fun apply(videos: List<LocalVideo>): List<LocalVideoBucket> {
        val byBucket = videos.groupBy { it.bucket }
            .map { LocalVideoBucket(it.key, it.value.size) }

        val newList = mutableListOf<LocalVideoBucket>()
        // The summed entry is only added when at least one
        // bucket exists.
        if (byBucket.isNotEmpty()) {
            // Leading entry carries the summed count of all buckets
            newList.add(
                LocalVideoBucket("bucket_name_all", byBucket.sumBy { it.bucketItemCount })
            )
        }
        // Example: buckets A(2) and B(3) give [bucket_name_all(5), A(2), B(3)], with the buckets
        // in first-seen order.
        newList.addAll(byBucket)
        return newList
    }
}
