/*
 * Hosts a style-comment screen and rebuilds its recycler view's models whenever Mavericks calls
 * invalidate.
 */
package com.tortefen.android.feature.style.comment

import com.airbnb.mvrx.fragmentViewModel
import com.tortefen.android.binding.StyleCommentBinding
import com.tortefen.android.mavericks.BaseMavericksFragment

class StyleCommentFragment : BaseMavericksFragment<StyleCommentBinding>(StyleCommentBinding::inflate) {

    override fun invalidate() {
        binding.recyclerView.requestModelBuild()
    }

    /**
     * Created lazily by Mavericks and scoped to this fragment.
     */
    private val viewModel: StyleCommentsViewModel by fragmentViewModel()
}
