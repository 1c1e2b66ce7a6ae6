/*
 * Loads local videos on the IO scheduler, passing limit as the duration argument, then groups them
 * into per-bucket counts via VideoBucketMapper.
 */
package com.tortefen.android.feature.upload.video

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class VideoBucketLoader(
    private val getLocalVideosUseCase: GetLocalVideosUseCase
) {
    fun loadVideoBuckets(limit: Long = 1000): Single<List<LocalVideoBucket>> = getLocalVideosUseCase.observeVideos(durationMs = limit)
        .subscribeOn(Schedulers.io())
        .map(VideoBucketMapper)
}
