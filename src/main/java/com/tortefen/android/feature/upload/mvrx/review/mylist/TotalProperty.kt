/*
 * Exposes MyReviewWrittenListState.total as a property reference object; get casts its receiver to
 * that state and returns its total.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist

import com.tortefen.android.feature.upload.mvrx.review.mylist.written.MyReviewWrittenListState
import kotlin.jvm.internal.PropertyReference1Impl

internal object TotalProperty : PropertyReference1Impl(MyReviewWrittenListState::class.java, "total", "getTotal()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MyReviewWrittenListState).total
}
