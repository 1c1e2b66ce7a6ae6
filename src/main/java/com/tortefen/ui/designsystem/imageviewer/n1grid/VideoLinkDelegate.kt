/*
 * Holds an icon and label resource with the action run on click.
 */
package com.tortefen.ui.designsystem.imageviewer.n1grid

data class VideoLinkDelegate(
    val iconResource: Int,
    val labelResource: Int,
    val onVideoLinkClicked: () -> Unit
)
