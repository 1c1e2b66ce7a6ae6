/*
 * A list row that shows a user's avatar, nickname, official badge and bio next to a follow button.
 * bind puts the User in the view's tag; the row click reads it to open the profile, and the button
 * click reads it to follow or unfollow. A button click first flips the row state through
 * onFollowButtonClicked, then picks the request from the new state, and on failure flips it again
 * and shows a toast. meRepository and onFollowButtonClick are lateinit and must be assigned before
 * the follow button is clicked.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.UserFollowItemBinding as ViewUserFollowItemBinding
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.repository.MeRepository
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.KUser
import com.tortefen.network.model.user.User
import com.tortefen.ui.widgets.FollowButton
import com.tortefen.ui.widgets.showToast
import io.reactivex.android.schedulers.AndroidSchedulers

class UserFollowItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewUserFollowItemBinding.inflate(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
    private val crossFadeOptions = DrawableCrossFadeFactory.Builder()
        .setCrossFadeEnabled(true)
        .build()

    private var previousScreen: String? = null

    lateinit var apiServiceManager: ApiServiceManager
    lateinit var meRepository: MeRepository
    lateinit var onFollowButtonClick: (Boolean, Int) -> Unit

    init {
        // Fixed 64dp height and full width; a parent may replace these params when it adds the
        // row.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dipIntToPixels(64))
        isClickable = true
        // Without a User in the tag the click does nothing.
        setOnClickListener {
            (it.tag as? User)?.let { user -> UserProfileActivity.start(context, user.id.toString(), previousScreen) }
        }

        binding.followButton.setOnClickListener {
            tag?.let { tag ->
                (tag as? User)?.let { user ->
                    val userId = user.id
                    // Flipping first means isSelected already holds the target: an unselected
                    // button becomes selected, so followUser runs.
                    onFollowButtonClicked(userId)

                    if (binding.followButton.isSelected) {
                        meRepository.followUser(userId).doOnComplete {
                            KUser.event.onNext(KUser.Event.UserFollowed(user))
                        }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({}, {
                                    // Calling it again flips the state back and reports the
                                    // restored value to onFollowButtonClick.
                                    onFollowButtonClicked(userId)
                                    context.showToast(R.string.failed)
                                })
                    } else {
                        // Event 발생 : 유저 Unfollow
                        meRepository.unfollowUser(userId).doOnComplete {
                            KUser.event.onNext(KUser.Event.UserUnfollowed(userId))
            }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({}, {
                                    onFollowButtonClicked(userId)
                                    context.showToast(R.string.failed)
                                })
                    }
                }
            }
        }
    }

    private fun onFollowButtonClicked(userId: Int) {
        val newValue = !binding.followButton.isSelected
        setFollowState(newValue)
        // Reports the state after the flip; this runs both on a click and on a failed request.
        onFollowButtonClick(binding.followButton.isSelected, userId)
    }

    private fun setFollowState(following: Boolean) {
        // Setting selected on a ViewGroup also selects its children, which is how
        // followButton.isSelected gets the value read on click.
        isSelected = following
        binding.followButton.followingStatus = if (following) FollowButton.FollowingState.FOLLOWING else FollowButton.FollowingState.NOT_FOLLOWING
    }

    fun bind(user: User?, following: Boolean, previousScreen: String?) {
        // A null user leaves the row, including its tag, as it was.
        user?.let {
            this.previousScreen = previousScreen
            tag = it
            Glide.with(this)
                    .load(it.profileImageUrl)
                    .placeholder(R.drawable.icon_avatar_21)
                    .transform(CircleCrop())
                    .transition(DrawableTransitionOptions.with(crossFadeOptions))
                    .into(binding.userImage)
            binding.userNickName.text = it.nickname
            if (it.isOfficial == true) {
                binding.officialBadge.setVisible()
            } else {
                binding.officialBadge.setGone()
            }
            if (it.bio.isNullOrBlank()) {
                binding.userBio.setGone()
            } else {
                binding.userBio.text = it.bio
                binding.userBio.setVisible()
            }

            // 자기자신일 경우 follow 버튼 감춤
            val id = it.id
            // On the signed-in user's row the button is hidden but keeps its space, and
            // setFollowState is not called, so the selected state from an earlier bind remains.
            if (id == TorteFenApp.getInstance().appComponent.userStore.state.user?.id) {
                binding.followButton.setInvisible()
                binding.followButton.isEnabled = false
            } else {
                binding.followButton.setVisible()
                binding.followButton.isEnabled = true
                setFollowState(following)
            }
        }
    }
}
