/*
 * Two review list tabs, each carrying the label shown for it.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist

enum class ReviewStatus(val label: String) {
    POSSIBLE("작성 가능 후기"), WRITTEN("작성한 후기")
}
