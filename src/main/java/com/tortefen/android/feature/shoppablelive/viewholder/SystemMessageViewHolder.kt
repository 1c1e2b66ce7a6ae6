/*
 * Inflates the system-message row and binds a ChatMessage.SystemChatMessage. Its text goes into
 * the message view, and encodedText is loaded as an image through Glide into a circular profile
 * view.
 */
package com.tortefen.android.feature.shoppablelive.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.feature.shared.BindableViewHolder
import com.tortefen.android.feature.shoppablelive.chat.ChatMessage

class SystemMessageViewHolder(parent: ViewGroup) : BindableViewHolder<ChatMessage>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_shoppable_live_system_message, parent, false)
) {
    private val profileImage: AppCompatImageView = itemView.requireViewById(R.id.iv_chat_system_profile)
    private val messageView: AppCompatTextView = itemView.requireViewById(R.id.tv_chat_system_message)

    override fun bind(item: ChatMessage) {
        // Other message types return before touching the views, so a recycled row keeps what it
        // showed last.
        if (item !is ChatMessage.SystemChatMessage) return

        messageView.text = item.text

        // A null encodedText loads the app logo drawable instead. The gray circle shows while
        // loading, the profile drawable shows on failure, and circleCrop rounds the loaded image.
        Glide.with(itemView.context)
            .load(item.encodedText ?: R.drawable.ic_gnb_logo)
            .placeholder(R.drawable.shape_circle_gray_200)
            .error(R.drawable.profile_140x140)
            .transition(DrawableTransitionOptions.withCrossFade())
            .circleCrop()
            .into(profileImage)
    }
}
