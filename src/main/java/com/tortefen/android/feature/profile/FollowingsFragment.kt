/*
 * Shows the list of users being followed, with the same flow as the followers screen but backed by
 * a FollowingListFetcher. On create it fetches that object with getViewModel, hands it the
 * ApiServiceManager, subscribes to its view data and asks for the first page. The first
 * LOAD_USERS_COMPLETE creates the adapter and an endless-scroll listener; each
 * LOAD_MORE_USERS_COMPLETE overwrites the adapter's lists. A user without a follow state here
 * defaults to followed.
 */
package com.tortefen.android.feature.profile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.analytics2.ClickFollowEvent
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.binding.FollowingFragmentBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.profile.UserListPresenter.Action.LoadMoreUsers
import com.tortefen.android.feature.profile.UserListPresenter.Action.LoadUsers
import com.tortefen.android.feature.profile.UserListPresenter.Action.UserFollowStatusChanged
import com.tortefen.android.feature.profile.UserListPresenter.State
import com.tortefen.android.feature.shared.components.UserFollowItemView
import com.tortefen.android.kore.getViewModel
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import app.tracking.TrackerHolder
import com.tortefen.network.model.user.User
import javax.inject.Inject

class FollowingsFragment : BaseDi2Fragment<FollowingFragmentBinding>(FollowingFragmentBinding::inflate) {
    @Inject
    lateinit var meRepository: MeRepository

    @Inject
    lateinit var apiServiceManager: ApiServiceManager

    lateinit var userFollowingKore: UserListPresenter

    companion object {
        /**
         * These keys are also used by FollowersFragment's newInstance and its lazy readers.
         */
        const val EXTRA_CURRENT_SCREEN = "EXTRA_CURRENT_SCREEN"
        const val EXTRA_PREVIOUS_SCREEN = "EXTRA_PREVIOUS_SCREEN"

        fun newInstance(previousScreen: String?, currentScreen: String) =
            FollowingsFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_CURRENT_SCREEN, currentScreen)
                    putString(EXTRA_PREVIOUS_SCREEN, previousScreen)
                }
            }
    }

    /**
     * Resolved lazily from arguments; stays null if the fragment was made without newInstance.
     */
    private val currentScreen by lazy { arguments?.getString(EXTRA_CURRENT_SCREEN) }
    private val previousScreen by lazy { arguments?.getString(EXTRA_PREVIOUS_SCREEN) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Held as UserListPresenter, so only its generic actions and subscription are used. Throws
        // if the context is not a FragmentActivity; the service manager must be set before the
        // LoadUsers dispatch at the end of onCreate.
        userFollowingKore = getViewModel(context as FragmentActivity, FollowingListFetcher::class.java).apply {
            this.apiServiceManager = this@FollowingsFragment.apiServiceManager
        }

        userFollowingKore.subscribeViewData {
            when (it.state) {
                State.LOADING_USERS -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                State.LOAD_USERS_COMPLETE -> {
                    binding.progressBar.visibility = View.GONE

                    binding.userList.apply {
                        // The callback is assigned inside apply, before the adapter reaches the
                        // RecyclerView, because each UserViewHolder reads it while being
                        // constructed.
                        adapter = UserListAdapter().apply {
                            users = it.users
                            followStates = it.followingStatusMap
                            notifyDataSetChanged()

                            // Forwards every toggle to the presenter and tracks a ClickFollowEvent
                            // only when the user was previously followed.
                            onFollowButtonClick = { isPreviouslyFollowed: Boolean, userId: Int ->
                                userFollowingKore.dispatch(UserFollowStatusChanged(isPreviouslyFollowed, userId))
                                if (isPreviouslyFollowed)
                                    TrackerHolder.eventTracker
                                        .track(ClickFollowEvent(userId, currentScreen, previousScreen))
                            }
                        }

                        addOnScrollListener(object : EndlessScrollListener() {
                            override fun onLoadMore() {
                                userFollowingKore.dispatch(LoadMoreUsers)
                            }
                        })
                    }
                }
                // Replaces the whole lists rather than appending; if the adapter is absent or of
                // another type the safe cast skips the update.
                State.LOAD_MORE_USERS_COMPLETE -> {
                    binding.userList.apply {
                        (adapter as? UserListAdapter)?.apply {
                            users = it.users
                            followStates = it.followingStatusMap
                            notifyDataSetChanged()
                        }
                    }
                }
                else -> {}
            }
        }.disposeOnDestroyView()

        // Sent only after the subscription exists, so the loading states reach the observer.
        userFollowingKore.dispatch(LoadUsers)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.userList.layoutManager = LinearLayoutManager(context)
    }

    inner class UserListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var users = emptyList<User>()
        var followStates = emptyMap<Int, Boolean>()
        lateinit var onFollowButtonClick: (isPreviouslyFollowed: Boolean, userId: Int) -> Unit

        override fun getItemCount(): Int = users.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder = UserViewHolder(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Positions past the list end return early and leave the holder as it was.
            val user = users.getOrNull(position) ?: return
            val v = holder.itemView as UserFollowItemView
            // Unlike the followers list, a missing entry counts as followed: a user with id 7
            // absent from followStates is bound with true.
            v.bind(user, followStates.get(user.id) ?: true, currentScreen)
        }

        inner class UserViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            UserFollowItemView(parent.context).apply {
                /**
                 * Captured at construction, so the adapter's callback must already be set and
                 * later changes to it are not seen by this holder.
                 */
                onFollowButtonClick = this@UserListAdapter.onFollowButtonClick
                apiServiceManager = this@FollowingsFragment.apiServiceManager
                meRepository = this@FollowingsFragment.meRepository
            }
        )
    }
}
