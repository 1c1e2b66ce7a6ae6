/*
 * Turns any item from the chat connection into EnterAction and ignores the item's value.
 */
package com.tortefen.android.feature.shoppablelive

import io.reactivex.functions.Function

object EnterActionMapper : Function<Any, ShoppableLiveViewModel.ViewAction> {
    override fun apply(it: Any): ShoppableLiveViewModel.ViewAction = ShoppableLiveViewModel.ViewAction.EnterAction
}
