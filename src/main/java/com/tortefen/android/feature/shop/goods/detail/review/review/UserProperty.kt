/*
 * Operator get returns the user held by a UserState.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review

import com.tortefen.android.user.UserState

internal object UserProperty {
    operator fun get(state : UserState) = state.user
}
