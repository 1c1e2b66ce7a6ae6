/*
 * Keeps the paging state of a shoppable live feed and reduces actions into it. GetPageIds marks
 * the state as loading and passes bindStream a Single carrying the follow-up action, which is
 * NotifyPageIds or PageIdsNotFound. Each branch returns a copy, so fields it doesn't set keep
 * their old values.
 */
package com.tortefen.android.feature.shoppablelive

import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.repository.ShoppableLiveRepository
import io.reactivex.Single

internal class PageIdsReducer(private val repository: ShoppableLiveRepository) : ActionViewModel<PageIdsReducer.PageIdsAction, PageIdsReducer.ViewData>() {
    data class ViewData(
        val state: PageState = PageState.NONE,
        val pageIds: List<String> = listOf(),
        val position: Int = 0,
        val isLockPage: Boolean = false
    ) : SharedFeatureMarker

    sealed class PageIdsAction {
        data class GetPageIds(val liveId: String, val siblingIds: List<String>) : PageIdsAction()
        data class NotifyPageIds(val liveId: String, val pageIds: List<String>) : PageIdsAction()
        object PageIdsNotFound : PageIdsAction()
        object LockPage : PageIdsAction()
        object UnlockPage : PageIdsAction()
    }

    /**
     * PAGE_LOCK_CHANGED is set for both lock and unlock, and isLockPage tells which.
     */
    enum class PageState {
        NONE, PAGE_IDS_LOADING, PAGE_IDS_LOADED, ERROR_PAGE_IDS_NOT_FOUND, PAGE_LOCK_CHANGED
    }

    override fun createInitialViewData(): ViewData = ViewData()

    override fun createReducer(): (ViewData, PageIdsAction) -> ViewData = { viewData, action ->
        when(action) {
            is PageIdsAction.GetPageIds -> {
                // Without known siblings, ask the repository; otherwise use the given ids directly
                if (action.siblingIds.isEmpty()) {
                    // A successful lookup becomes NotifyPageIds through SiblingIdsMapper, and
                    // NotFoundErrorMapper turns any error into an action, so this stream ends with
                    // an action rather than an error.
                    bindStream(repository.getSiblingIds(action.liveId).map(SiblingIdsMapper(action)).onErrorReturn(NotFoundErrorMapper(action)))
                } else {
                    bindStream(Single.just(PageIdsAction.NotifyPageIds(action.liveId, action.siblingIds)))
                }
                // Both branches report loading, even when the ids are already known.
                viewData.copy(state = PageState.PAGE_IDS_LOADING)
            }
            is PageIdsAction.NotifyPageIds -> viewData.copy(state = PageState.PAGE_IDS_LOADED, pageIds = action.pageIds, position = action.pageIds.indexOf(action.liveId).coerceAtLeast(0))
            is PageIdsAction.PageIdsNotFound -> viewData.copy(state = PageState.ERROR_PAGE_IDS_NOT_FOUND)
            is PageIdsAction.LockPage -> viewData.copy(state = PageState.PAGE_LOCK_CHANGED, isLockPage = true)
            is PageIdsAction.UnlockPage -> viewData.copy(state = PageState.PAGE_LOCK_CHANGED, isLockPage = false)
        }
    }
}
