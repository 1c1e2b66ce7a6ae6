/*
 * Holds a file-private property reference to GoodsReactionsState's reactions.
 */
package com.tortefen.android.feature.profile.wishlist

import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsState

private val instance = GoodsReactionsState::reactions
