package com.tortefen.ui.designsystem.imageviewer.n1grid

interface ItemActionListener {
    fun onRetry()
    fun onLoadMore()
    /**
     * The id may be null, so implementers must handle items without an id.
     */
    fun onItemRemoved(itemId: Long?)
}
