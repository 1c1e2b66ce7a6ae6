/*
 * Reflective property reference to MyReviewWrittenListState.initializeAsync, whose get returns
 * that field from a given state.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written

import kotlin.jvm.internal.PropertyReference1Impl

object InitializeAsyncProperty : PropertyReference1Impl(
    MyReviewWrittenListState::class.java,
    "initializeAsync",
    "getInitializeAsync()Lcom/airbnb/mvrx/Async;",
    0
) {
    /**
     * A receiver that is null or not a MyReviewWrittenListState makes the cast throw.
     */
    override fun get(receiver: Any?): Any? = (receiver as MyReviewWrittenListState).initializeAsync
}
