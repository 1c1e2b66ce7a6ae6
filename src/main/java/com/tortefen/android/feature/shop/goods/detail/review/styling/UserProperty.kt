/*
 * Holds a property reference to UserState.user, a property of UserState rather than
 * StylingListState.
 */
package com.tortefen.android.feature.shop.goods.detail.review.styling

import com.tortefen.android.user.UserState

private object UserProperty {
    val property = UserState::user
}
