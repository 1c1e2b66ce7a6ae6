/*
 * Forwards every click, whatever view it came from, to onAuthorClick with the style author's id as
 * a string.
 */
package com.tortefen.ui.epoxy.feed

import android.view.View
import com.tortefen.network.model.style.BaseStyle

private class AlternateAuthorClickListener(
    private val style: BaseStyle,
    private val onAuthorClick: (String?) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onAuthorClick(style.author.id.toString())
    }
}
