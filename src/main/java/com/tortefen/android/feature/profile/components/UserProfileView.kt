/*
 * Renders a user's profile header: avatar, nickname with an official badge, @username, bio,
 * follower and following counts, and the click handlers on them. The host calls bindProfile with
 * the user, whether it is the viewer's own profile, and a loading flag. Each bind with a user
 * resets visibility and replaces the listeners, which capture that user and flag. Count taps post
 * an analytics event tagged with currentScreen and open the own-profile or other-user follow list.
 * On the own profile, tapping the avatar offers edit and delete, which are handed back through the
 * two nullable callbacks.
 */
package com.tortefen.android.feature.profile.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import app.tracking.TrackerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.binding.UserProfileBinding2
import com.tortefen.android.feature.profile.FollowerFollowingActivity
import com.tortefen.android.feature.profile.mypage.MyUnifiedFollowActivity
import com.tortefen.android.analytics2.ClickFollower
import com.tortefen.android.analytics2.ClickFollowing
import com.tortefen.common.IdUtils
import com.tortefen.common.util.IntegerUtils
import com.tortefen.common.util.findAppCompatActivity
import com.tortefen.common.util.getString
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.setBackgroundColorRes
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setRightDrawable
import com.tortefen.network.model.user.User

class UserProfileView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

	private val binding: UserProfileBinding2
	/**
	 * Built once in init and shared by every avatar load, so each image cross-fades in over the
	 * placeholder.
	 */
	private val imageRequestOptions: DrawableCrossFadeFactory

	var onRequestPhotoPicker: (() -> Unit)? = null
	var onRequestProfileDelete: (() -> Unit)? = null
	/**
	 * Sent with both click events and passed as the previous screen to the follow list. It stays
	 * null unless setCurrentScreen is called before a tap.
	 */
	private var currentScreen: String? = null

	init {
		val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		binding = UserProfileBinding2.inflate(layoutInflater, this)
		imageRequestOptions = DrawableCrossFadeFactory.Builder()
			.setCrossFadeEnabled(true)
			.build()

		setBackgroundColorRes(R.color.white)
	}

	fun setCurrentScreen(currentScreen: String?) {
		this.currentScreen = currentScreen
	}

	private fun showEditMenu(isMyProfile: Boolean) {
		if (!isMyProfile) {
			return
		}
		// The dialog needs an AppCompatActivity found from the view's context, and when there is
		// none no menu appears. Item index 0 is edit and 1 is delete, matching the array order. If
		// the matching callback is unset, that choice only closes the dialog.
		findAppCompatActivity(context)?.let {
			AlertDialog.Builder(it)
				.setItems(arrayOf(getString(R.string.edit), getString(R.string.delete))) { dialog, which ->
					when (which) {
						0 -> onRequestPhotoPicker?.invoke()
						1 -> onRequestProfileDelete?.invoke()
					}
					dialog.dismiss()
				}
				.create()
				.show()
		}
	}

	private fun navigateToFollowList(user: User, isMyProfile: Boolean) {
		TrackerHolder.eventTracker.post(ClickFollower(currentScreen))
		val userId = user.id
		val nickname = user.nickname ?: IdUtils.empty()
		val userFollowersCount = user.followersCount ?: 0
		// The own profile counts followed users and brands together, so 10 users and 3 brands give
		// 13. A null brand count adds 0, and a null user count gives 0 whatever the brand count
		// is.
		val userFollowingCount = if (isMyProfile) {
			user.userFollowingCount?.plus(user.brandFollowingCount ?: 0) ?: 0
		} else {
			user.userFollowingCount ?: 0
		}
		when(isMyProfile) {
			true -> MyUnifiedFollowActivity.start(context, userId, nickname, userFollowersCount, userFollowingCount, previousScreen = currentScreen)
			false -> FollowerFollowingActivity.start(
				context,
				userId,
				nickname,
				userFollowersCount,
				userFollowingCount,
				previousScreen = currentScreen
			)
		}
	}
	/**
	 * Works like navigateToFollowList, except that it posts ClickFollowing instead of
	 * ClickFollower. It also passes true as an extra positional argument before the screen, where
	 * the follower path leaves that argument at its default.
	 */
	private fun navigateToFollowListWithLog(user: User, isMyProfile: Boolean) {
		TrackerHolder.eventTracker.post(ClickFollowing(currentScreen))
		val userId = user.id
		val nickname = user.nickname ?: IdUtils.empty()
		val userFollowersCount = user.followersCount ?: 0
		val userFollowingCount = if (isMyProfile) {
			user.userFollowingCount?.plus(user.brandFollowingCount ?: 0) ?: 0
		} else {
			user.userFollowingCount ?: 0
		}
		when(isMyProfile) {
			true -> MyUnifiedFollowActivity.start(context, userId, nickname, userFollowersCount, userFollowingCount, true, currentScreen)
			false -> FollowerFollowingActivity.start(
				context,
				userId,
				nickname,
				userFollowersCount,
				userFollowingCount,
				true,
				currentScreen
			)
		}
	}

	private fun setFollowerCount(followersCount: Int?) {
		// A null count sets the text to null, leaving the label empty rather than showing 0.
		val followersCountText = followersCount?.let { IntegerUtils.formatWithCommas(it) }
		binding.followersCount.text = followersCountText
	}

	private fun setFollowingCount(totalFollowingCount: Int?) {
		val totalFollowingCountText = totalFollowingCount?.let { IntegerUtils.formatWithCommas(it) }
		binding.followingsCount.text = totalFollowingCountText
	}

	@SuppressLint("SetTextI18n")
	fun bindProfile(user: User?, isMyProfile: Boolean, isLoading: Boolean) {
		// INVISIBLE rather than GONE keeps the group's space while there is no user. The upload
		// button is hidden up front and shown again only once a user is bound as the viewer's own.
		binding.profileUiGroup.visibility = if (user == null) {
			View.INVISIBLE
		} else {
			View.VISIBLE
		}

		binding.profileImageUploadButton.setGone()

		binding.progressBar.visibility = if (isLoading) {
			View.VISIBLE
		} else {
			View.GONE
		}

		// With no user, only visibility and progress are updated. Listeners set by an earlier bind
		// stay in place.
		if (user == null) {
			return
		}
		Glide.with(this)
			.load(user.profileImageUrl)
			.placeholder(R.drawable.icon_avatar_21)
			.circleCrop()
			.transition(DrawableTransitionOptions.withCrossFade(imageRequestOptions))
			.into(binding.profileImage)

		binding.profileImageUploadButton.visibility = if (isMyProfile) {
			View.VISIBLE
		} else {
			View.GONE
		}

		binding.nickname.text = user.nickname

		// isOfficial is nullable, so null counts as not official. Setting the drawable to null
		// removes a badge left by an earlier bind.
		if (user.isOfficial == true) {
			binding.nickname.setRightDrawable(context.getTintDrawable(R.drawable.ic_officialmark_16, R.color.color_point_light_mode))
		} else {
			binding.nickname.setRightDrawable(null)
		}

		binding.username.text = "@${user.username}"

		binding.bioView.text = user.bio ?: IdUtils.empty()

		setFollowerCount(user.followersCount)

		// Unlike the navigation helpers, a null user following count stays null here, so the label
		// is empty instead of 0.
		val totalFollowingCount = if (isMyProfile) {
			user.userFollowingCount?.plus(user.brandFollowingCount ?: 0)
		} else {
			user.userFollowingCount
		}

		setFollowingCount(totalFollowingCount)

		// The number and its label open the same list. The lambdas capture this bind's user and
		// isMyProfile, and a later bind with a user replaces them.
		binding.followersCount.setOnClickListener {
			navigateToFollowList(user, isMyProfile)
		}

		binding.followersCountLabel.setOnClickListener {
			navigateToFollowList(user, isMyProfile)
		}

		binding.followingsCountLabel.setOnClickListener {
			navigateToFollowListWithLog(user, isMyProfile)
		}

		binding.followingsCount.setOnClickListener {
			navigateToFollowListWithLog(user, isMyProfile)
		}

		binding.profileImage.setOnClickListener {
			showEditMenu(isMyProfile)
		}
	}
}
