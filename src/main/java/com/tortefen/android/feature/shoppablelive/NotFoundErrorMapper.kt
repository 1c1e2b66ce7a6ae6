/*
 * Turns a failed sibling-id lookup into a page action: a not-found HTTP status yields
 * PageIdsNotFound, and any other error still shows the requested live as a single page.
 */
package com.tortefen.android.feature.shoppablelive

import com.tortefen.android.feature.shoppablelive.PageIdsReducer.PageIdsAction
import com.tortefen.android.media.config.NetworkErrors
import io.reactivex.functions.Function

internal class NotFoundErrorMapper(private val action: PageIdsAction) : Function<Throwable, PageIdsAction> {
    override fun apply(throwable: Throwable): PageIdsAction {
        val errorMessage = NetworkErrors.toErrorMessage(throwable)
        // A null error message also takes the fallback branch.
        return if (errorMessage?.mCode == NetworkErrors.HttpStatus.NotFound.code)
            PageIdsAction.PageIdsNotFound
        else
            // Any other failure falls back to a page list holding only the requested live
            (action as PageIdsAction.GetPageIds).liveId.let {
                PageIdsAction.NotifyPageIds(it, listOf(it))
            }
    }
}
