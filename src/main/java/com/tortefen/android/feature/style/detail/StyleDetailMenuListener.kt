/*
 * Connects the style menu dialog's choices to the style detail fragment. Sharing, editing,
 * deleting and flagging go to the fragment or its view models, and copying the link is tracked.
 */
package com.tortefen.android.feature.style.detail

import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.network.model.style.BaseStyle

class StyleDetailMenuListener(
    private val menuFragment: StyleMenuDialogFragment,
    private val fragment: StyleDetailFragment,
    private val style: BaseStyle,
    private val isHideMenuShare: Boolean
) : StyleMenuDialogFragment.StyleMenuListener {
    override fun isShareOverridden(): Boolean {
        // The fragment shares the style itself, and returning true tells the menu its share is
        // overridden.
        fragment.shareStyle(menuFragment.requireContext(), style)
        return true
    }

    override fun onDeleted(position: Int) {
        fragment.viewModel.deleteStyle()
    }

    override fun onEdit() {
        fragment.showEditor(style)
    }

    override fun onUncollected(position: Int) {
        // Nothing happens
    }

    override fun onFlagChanged(isFlagged: Boolean) {
        // The flag state is stored as the style's liked state in the reactions view model.
        fragment.styleReactionsViewModel.setLiked(style.id, isFlagged)
    }

    override fun onLinkCopied() {
        fragment.eventTracker.track(ClickShareStyleMenuItem(style.id, currentScreen = StyleDetailFragment.screenType.screenName, item = "url_copy"))
    }
}
