/*
 * Inflates the user-message row and binds a ChatMessage.UserChatMessage. It sets the message text
 * and the sender's profile nickname, and loads encodedText through Glide as a circular bitmap.
 */
package com.tortefen.android.feature.shoppablelive.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.feature.shared.BindableViewHolder
import com.tortefen.android.feature.shoppablelive.chat.ChatMessage

class UserMessageViewHolder(
    parent: ViewGroup
) : BindableViewHolder<ChatMessage>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_shoppable_live_user_message, parent, false)
) {
    private val profileImage: AppCompatImageView = itemView.requireViewById(R.id.iv_chat_user_profile)
    private val nicknameView: AppCompatTextView = itemView.requireViewById(R.id.tv_chat_user_nickname)
    private val messageView: AppCompatTextView = itemView.requireViewById(R.id.tv_chat_user_message)

    override fun bind(item: ChatMessage) {
        // Other message types return early and leave the recycled row's previous contents in
        // place.
        if (item !is ChatMessage.UserChatMessage) return

        messageView.text = item.text
        nicknameView.text = item.user.profile.nickname

        // asBitmap is required so that the bitmap cross-fade transition matches the request type.
        // Unlike the system row, a null encodedText gets no default image, so what shows is left
        // to Glide's null handling.
        Glide.with(itemView.context)
            .asBitmap()
            .load(item.encodedText)
            .placeholder(R.drawable.shape_circle_gray_200)
            .error(R.drawable.profile_140x140)
            .transition(BitmapTransitionOptions.withCrossFade())
            .circleCrop()
            .into(profileImage)
    }
}
