package com.tortefen.ui.designsystem.imageviewer.n1grid

interface ItemActionListener {
    fun onRetry()
    fun onLoadMore()
    /**
     * The remaining time may be null, so implementers must handle items without one.
     */
    fun onItemRemoved(remainingMillis: Long?)
}
