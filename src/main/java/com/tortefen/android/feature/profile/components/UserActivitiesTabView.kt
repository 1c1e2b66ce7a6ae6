/*
 * Draws the uploads/likes tab pair for a profile. updateTabs marks exactly one tab as selected,
 * sets each label to its string resource followed by the count, and routes taps to the two
 * callbacks.
 */
package com.tortefen.android.feature.profile.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.ViewUserActivitiesTabBinding
import com.tortefen.common.util.setBackgroundResourceCompat

class UserActivitiesTabView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onUploadsTabSelected: (() -> Unit)? = null
    var onLikesTabSelected: (() -> Unit)? = null
    private val binding = ViewUserActivitiesTabBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        setBackgroundResourceCompat(R.color.white)
    }

    @SuppressLint("SetTextI18n")
    fun updateTabs(selectUploads: Boolean, uploadCount: Int, likeCount: Int) {
        if (selectUploads) {
            binding.uploadsTab.isSelected = true
            binding.likesTab.isSelected = false
        } else {
            binding.uploadsTab.isSelected = false
            binding.likesTab.isSelected = true
        }
        // Listeners are reattached on each call and read the callbacks at tap time, so callbacks
        // set later still fire; before the first updateTabs call, taps do nothing.
        binding.uploadsTab.setOnClickListener { onUploadsTabSelected?.invoke() }
        binding.likesTab.setOnClickListener { onLikesTabSelected?.invoke() }
        // For example, uploadCount 5 gives the my_uploads string, a space, then 5.
        binding.uploadsTab.text = "${context.resources.getString(R.string.my_uploads)} $uploadCount"
        binding.likesTab.text = "${context.resources.getString(R.string.my_likes)} $likeCount"
    }
}
