/*
 * Runnable that attaches an EndlessScrollListener to the card's RecyclerView. Each onLoadMore from
 * that listener invokes the card's onLoadMoreReviewableGoods callback when it is set.
 */
package com.tortefen.android.feature.upload

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.widget.recyclerview.EndlessScrollListener

internal class ScrollListenerRunnable constructor(private val recyclerView: RecyclerView, private val reviewFormCardView: ReviewFormCardView, private val context: Context) :
    java.lang.Runnable {
    override fun run() {
        recyclerView.addOnScrollListener(object : EndlessScrollListener() {
            override fun onLoadMore() {
                reviewFormCardView.onLoadMoreReviewableGoods?.invoke()
            }
        })
    }
}
