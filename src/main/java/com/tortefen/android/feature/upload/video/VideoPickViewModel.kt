/*
 * Drives the video picker. loadBuckets and selectBucket each subscribe to a loader's Single
 * through execute, which writes Loading, then Success or Fail, into the matching VideoPickState
 * field.
 */
package com.tortefen.android.feature.upload.video

import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory

class VideoPickViewModel(
    initialState: VideoPickState,
    private val getLocalVideosUseCase: GetLocalVideosUseCase,
    private val getLocalVideoBucketsUseCase: VideoBucketLoader
) : MvRxViewModel<VideoPickState>(initialState) {
    fun loadBuckets() {
        getLocalVideoBucketsUseCase.loadVideoBuckets()
            .execute { copy(buckets = it) }
    }

    fun selectBucket(localVideoBucket: LocalVideoBucket) {
        // Each selection starts a new query with the default minimum duration of 1000 ms.
        getLocalVideosUseCase.observeVideos(localVideoBucket.bucketName).execute { copy(videos = it) }
    }

    companion object : MvRxViewModelFactory<VideoPickViewModel, VideoPickState>(VideoPickViewModel::class)
}
