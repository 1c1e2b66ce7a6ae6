package com.tortefen.android.feature.feed.beauty

import android.view.View

import com.airbnb.epoxy.preload.ViewMetadata

/**
 * Stateless single instance; each call passes the view to ViewMetadata.getDefault and returns that result.
 */
internal object ViewToPreloadHolder : (View) -> ViewMetadata? {

    override fun invoke(it: View): ViewMetadata? = ViewMetadata.getDefault(it)

}
