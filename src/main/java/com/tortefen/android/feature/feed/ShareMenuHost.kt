/*
 * Lets a screen open a share menu for a style from a fragment, an activity or a plain context. The
 * fragment and activity variants drop null styles and pass the rest to the implementer's
 * showShareMenu. The context variant skips that method and shows FeedShareMenuDialogFragment
 * directly through the activity's support fragment manager.
 */
package com.tortefen.android.feature.feed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tortefen.android.feed.FeedShareMenuDialogFragment
import com.tortefen.network.model.style.BaseStyle

interface ShareMenuHost {
    fun showShareMenu(context: Context, style: BaseStyle, position: Int, adapterItemId: String?)

    fun showShareMenuForFragment(fragment: Fragment, style: BaseStyle?, position: Int, adapterItemId: String?) {
        // Stops for fragments that are not resumed or have no context, so requireContext below
        // cannot throw.
        if (!fragment.isResumed || fragment.context == null) return

        style?.let {
            val context = fragment.requireContext()
            dispatchShareMenu(context, it, position, adapterItemId)
        }
    }

    fun showShareMenuForActivity(fragmentActivity: FragmentActivity, style: BaseStyle?, position: Int, adapterItemId: String?) {
        style?.let {
            dispatchShareMenu(fragmentActivity, it, position, adapterItemId)
        }
    }

    fun showShareMenuForContext(context: Context, style: BaseStyle?, position: Int, adapterItemId: String?) {
        style?.let {
            // A context that is not a FragmentActivity gives no fragment manager, so nothing is
            // shown.
            val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager
            fragmentManager?.let { FeedShareMenuDialogFragment.showShareMenu(it, style, position, adapterItemId) }
        }
    }

    /**
     * Shared route that the fragment and activity variants use to reach the abstract
     * showShareMenu.
     */
    private fun dispatchShareMenu(context: Context, style: BaseStyle, position: Int, adapterItemId: String?) {
        showShareMenu(context, style, position, adapterItemId)
    }
}
