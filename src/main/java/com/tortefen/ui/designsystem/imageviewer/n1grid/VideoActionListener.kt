/*
 * Callbacks a video item uses to report clicks, play and delete taps, and position changes.
 */
package com.tortefen.ui.designsystem.imageviewer.n1grid

import com.tortefen.network.model.media.Video

interface VideoActionListener {
    fun onVideoClicked(video: Video)
    fun onVideoPlayClicked(video: Video)
    fun onVideoDeleteClicked(video: Video)
    fun onVideoPositionChanged(video: Video, position: Int)
}
