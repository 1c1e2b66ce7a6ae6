/*
 * Forwards every click to onAuthorClick with the style author's id passed as is; the clicked view
 * is ignored.
 */
package com.tortefen.ui.epoxy.feed

import android.view.View
import com.tortefen.network.model.style.BaseStyle

private class AuthorClickListener(
    private val style: BaseStyle,
    private val onAuthorClick: (String?) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onAuthorClick(style.author.id)
    }
}
