/*
 * Declares a style-comments fragment whose binding its base class inflates; invalidate leaves the
 * view unchanged on each state update.
 */
package com.tortefen.android.feature.style.comment

import com.tortefen.android.binding.StyleCommentsFragmentBinding
import com.tortefen.android.mavericks.BaseMavericksFragment

class StyleCommentsFragment : BaseMavericksFragment<StyleCommentsFragmentBinding>(StyleCommentsFragmentBinding::inflate) {

    override fun invalidate() {
    }
}
