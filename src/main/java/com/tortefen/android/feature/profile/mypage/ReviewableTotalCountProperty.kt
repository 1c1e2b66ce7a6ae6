/*
 * Wraps MyReviewPossibleListState's reviewableTotalCount getter in a singleton one-receiver
 * property reference.
 */
package com.tortefen.android.feature.profile.mypage

import com.tortefen.android.feature.upload.mvrx.review.mylist.possible.MyReviewPossibleListState
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to MyReviewPossibleListState.reviewableTotalCount.
internal object ReviewableTotalCountProperty : PropertyReference1Impl(MyReviewPossibleListState::class.java, "reviewableTotalCount", "getReviewableTotalCount()Ljava/lang/Integer;", 0) {
  /**
   * The getter descriptor returns java.lang.Integer, so the value read may be null; any other
   * receiver type fails the cast.
   */
  override fun get(receiver: Any?): Any? = (receiver as MyReviewPossibleListState).reviewableTotalCount
}
