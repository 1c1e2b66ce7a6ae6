/*
 * Exposes MyReviewPossibleListState.reviewableTotalCount as a KProperty1 object, so code that
 * selects state by property reference can read that count through get.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist

import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListState
import kotlin.jvm.internal.PropertyReference1Impl

internal object ReviewableTotalCountProperty : PropertyReference1Impl(MyReviewPossibleListState::class.java, "reviewableTotalCount", "getReviewableTotalCount()Ljava/lang/Integer;", 0) {
    /**
     * A receiver that is not a MyReviewPossibleListState, including null, fails the cast and
     * throws.
     */
    override fun get(receiver: Any?): Any? = (receiver as MyReviewPossibleListState).reviewableTotalCount
}
