/*
 * A no-argument callback that reloads initial data through the fragment's view model.
 */
package com.tortefen.android.feature.shop.brand.detail

class RefreshAction(private val builder: ModelBuilder) : () -> Unit {

    override fun invoke() {
        builder.fragment.viewModel.loadInitialData()
    }
}
