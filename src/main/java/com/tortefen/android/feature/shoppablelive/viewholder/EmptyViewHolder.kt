/*
 * Stands in for chat messages that have no row layout: a bare View set to GONE so it takes no
 * space, and binding does nothing.
 */
package com.tortefen.android.feature.shoppablelive.viewholder

import android.view.View
import android.view.ViewGroup
import com.tortefen.android.feature.shared.BindableViewHolder
import com.tortefen.android.feature.shoppablelive.chat.ChatMessage

class EmptyViewHolder(parent: ViewGroup) : BindableViewHolder<ChatMessage>(View(parent.context)) {
    init {
        itemView.visibility = View.GONE
    }

    override fun bind(item: ChatMessage) {
    }
}
