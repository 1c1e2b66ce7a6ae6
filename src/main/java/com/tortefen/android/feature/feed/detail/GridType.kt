/*
 * Names the two view modes that the related-style title's buttons select and highlight.
 */
package com.tortefen.android.feature.feed.detail

enum class GridType {
    ONE_GRID,
    TWO_GRID
}
