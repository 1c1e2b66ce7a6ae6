/*
 * Each call builds a new LoadMoreListener that reaches the fragment through this factory.
 */
package com.tortefen.android.feature.shop.brand.detail

internal class ListenerFactory(@JvmField val fragment: BrandDetailFragment) : () -> LoadMoreListener {
    override fun invoke(): LoadMoreListener {
        return LoadMoreListener(this)
    }
}
