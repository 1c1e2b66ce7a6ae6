/*
 * Reflective property reference to MyReviewWrittenListState.reviewList, reading that nullable list
 * from a state.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written

import kotlin.jvm.internal.PropertyReference1Impl

object ReviewListProperty : PropertyReference1Impl(
    MyReviewWrittenListState::class.java,
    "reviewList",
    "getReviewList()Ljava/util/List;",
    0
) {
    /**
     * The unchecked cast throws for a null or foreign receiver.
     */
    override fun get(receiver: Any?): Any? = (receiver as MyReviewWrittenListState).reviewList
}
