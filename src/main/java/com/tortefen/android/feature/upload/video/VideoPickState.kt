/*
 * MvRx screen state for the video picker; both lists stay Uninitialized until the view model loads
 * them.
 */
package com.tortefen.android.feature.upload.video

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class VideoPickState(
    val buckets: Async<List<LocalVideoBucket>> = Uninitialized,
    val videos: Async<List<LocalVideo>> = Uninitialized
) : MvRxState
