/*
 * Wraps the repository's sibling ids in NotifyPageIds, paired with the liveId of the GetPageIds
 * request this mapper was built with.
 */
package com.tortefen.android.feature.shoppablelive

import com.tortefen.android.feature.shoppablelive.PageIdsReducer.PageIdsAction
import io.reactivex.functions.Function

internal class SiblingIdsMapper(private val action: PageIdsAction) : Function<List<String>, PageIdsAction> {
    override fun apply(siblingIds: List<String>): PageIdsAction = PageIdsAction.NotifyPageIds((action as PageIdsAction.GetPageIds).liveId, siblingIds)
}
