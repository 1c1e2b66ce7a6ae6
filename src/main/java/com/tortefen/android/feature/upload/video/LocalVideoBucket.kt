/*
 * Names a video album and its item count; "bucket_name_all" means every album.
 */
package com.tortefen.android.feature.upload.video

data class LocalVideoBucket(val bucketName: String, val bucketItemCount: Int) {
    companion object;
}
