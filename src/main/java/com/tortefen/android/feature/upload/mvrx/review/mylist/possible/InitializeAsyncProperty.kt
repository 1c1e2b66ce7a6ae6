/*
 * Property reference for MyReviewPossibleListState.initializeAsync, letting callers observe the
 * first-load request state through a KProperty1 object.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.possible

import kotlin.jvm.internal.PropertyReference1Impl

internal object InitializeAsyncProperty : PropertyReference1Impl(MyReviewPossibleListState::class.java, "initializeAsync", "getInitializeAsync()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MyReviewPossibleListState).initializeAsync
}
