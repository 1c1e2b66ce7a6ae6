/*
 * A follow/unfollow button for one other user. bind stores the user, screen names and callbacks,
 * hides the button when there is no id or the id is the signed-in user's, and otherwise either
 * uses the given follow state or asks the server for it. The server lookup is kept in lookups,
 * which is cleared on detach; lookupPending lets onAttachedToWindow run bind again to restart it.
 * performClick flips the shown state at once, sends the matching request through meRepository,
 * posts a KUser event when it completes, and flips back with a toast if it fails.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tortefen.android.R
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.analytics2.ClickFollowEvent
import com.tortefen.android.repository.MeRepository
import com.tortefen.common.util.setTextRes
import com.tortefen.network.model.KUser
import com.tortefen.network.model.user.User
import com.tortefen.ui.widgets.FollowButton
import com.tortefen.ui.widgets.showToast
import app.tracking.TrackerHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class UserFollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FollowButton(context, attrs, defStyle) {

    private val storage: ApiServiceManager

    private val meRepository: MeRepository

    private var user: User? = null
    private var userId: Int? = null
    private var currentScreen: String? = null
    private var previousScreen: String? = null

    private var following: Boolean = false
    private var onChanged: ((Boolean) -> Unit)? = null
    private var onFollowClick: (() -> Unit)? = null

    private val disposables = CompositeDisposable()

    /**
     * Only the follow-state lookup: it stops when the view is detached and runs again when it is
     * attached. Follow and unfollow requests stay in disposables and finish.
     */
    private val lookups = CompositeDisposable()
    /**
     * True from the start of a server lookup until it succeeds or fails, so a true value with an
     * empty lookups means the lookup was disposed before it finished.
     */
    private var lookupPending = false

    /**
     * Set only by a successful server lookup; a bind with an explicit following value leaves it
     * unchanged.
     */
    var initialized: Boolean = false

    init {
        storage = TorteFenApp.getInstance().storage
        meRepository = TorteFenApp.getInstance().daggerComponent.getMeRepository()

        isClickable = true
        isFocusable = true
    }

    private fun hide() {
        visibility = View.INVISIBLE
        isEnabled = false
    }

    private fun setFollowing(following: Boolean) {
        this.following = following
        this.followingStatus =
            if (following) FollowButton.FollowingState.FOLLOWING else FollowButton.FollowingState.NOT_FOLLOWING
    }

    fun bind(user: User?, currentScreen: String?, previousScreen: String?, following: Boolean? = null, onChanged: ((Boolean) -> Unit)? = null, onFollowClick: (()-> Unit)? = null) {
        this.user = user
        this.userId = user?.id
        this.currentScreen = currentScreen
        this.previousScreen = previousScreen
        this.onChanged = onChanged
        this.onFollowClick = onFollowClick

        val userId = this.userId
        // The callbacks are still stored on this path, but onChanged is not called.
        if (userId == null || userId == TorteFenApp.getInstance().appComponent.userStore.state.user?.id) {
            hide()
            return
        }
        // hide() from an earlier bind disabled the button, so a reused view must be enabled again
        // here.
        isEnabled = true

        // following 파라미터가 null 면 직접 서버로 확인
        if (following == null) {
            // Set before subscribing, so a detach during the request leaves it true for
            // onAttachedToWindow.
            lookupPending = true
            lookups.add(
                storage.getFollowingCount(userId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { visibility = View.INVISIBLE }
                    .doOnSuccess { visibility = View.VISIBLE }
                    .subscribe({ response ->
                        lookupPending = false
                        initialized = true
                        setFollowing(response.data)
                        onChanged?.invoke(response.data)
                    }, { error ->
                        lookupPending = false
                        error.printStackTrace()
                        onChanged?.invoke(false)
                    })
            )
        } else {
            visibility = View.VISIBLE
            setFollowing(following)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After onDetachedFromWindow clears lookups its size is 0, so this runs bind again with
        // the stored values and a null following, which starts a new lookup.
        if (lookupPending && lookups.size() == 0) {
            bind(user, currentScreen, previousScreen, null, onChanged, onFollowClick)
        }
    }

    override fun onDetachedFromWindow() {
        // Only the lookup is disposed; requests in disposables keep running after detach.
        lookups.clear()
        super.onDetachedFromWindow()
    }

    private var onFollowingChanged: ((userId: Int, following: Boolean) -> Unit)? = null

    fun setOnFollowingChanged(onFollowingChanged: (userId: Int, following: Boolean) -> Unit) {
        this.onFollowingChanged = onFollowingChanged
    }

    override fun performClick(): Boolean {
        // Flipped first, so following now holds the target state: not following becomes true, and
        // followUser is chosen below.
        setFollowing(!following)

        // With no user id the flipped state stays, no request is sent, and super.performClick is
        // skipped.
        val userId = this.userId ?: return true
        val action =
            if (following) {
                // A non-null onFollowClick returns Unit, so the elvis skips the ClickFollowEvent;
                // tracking runs only when no callback was given.
                onFollowClick?.invoke() ?: TrackerHolder.eventTracker.track(ClickFollowEvent(userId, previousScreen, currentScreen))
                // UserFollowed is posted only when a User was bound, since it carries the whole
                // object.
                meRepository.followUser(userId).doOnComplete { user?.let {
                KUser.event.onNext(KUser.Event.UserFollowed(it))
            }
            }
            } else {
                // Event 발생 : 유저 Unfollow
                meRepository.unfollowUser(userId).doOnComplete {
                    KUser.event.onNext(KUser.Event.UserUnfollowed(userId))
                }
            }

        disposables.add(
            action
                .subscribe({
                    // following is read when the request completes, not when the click happened.
                    onFollowingChanged?.invoke(userId, following)
                }, {
                    // Restores the state shown before the click.
                    setFollowing(!following)
                    context.showToast(R.string.failed)
                    it.printStackTrace()
                })
        )

        return super.performClick()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // The label follows the selected state: following text when selected, follow text
        // otherwise.
        this.setTextRes(if (selected) R.string.following else R.string.follow)
    }
}
