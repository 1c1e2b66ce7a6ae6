/*
 * Shows the followers list: on create it gets a list fetcher through getViewModel, gives it the
 * injected ApiServiceManager, subscribes to its view data and dispatches the first load. The first
 * LOAD_USERS_COMPLETE builds the inner adapter and an endless-scroll listener that asks for more,
 * while later LOAD_MORE_USERS_COMPLETE states swap fresh lists into that adapter. Follow button
 * clicks in each item view go back to the fetcher as status-change actions.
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
import com.tortefen.android.binding.FollowersBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.profile.UserListPresenter.Action
import com.tortefen.android.feature.profile.UserListPresenter.State
import com.tortefen.android.feature.shared.components.UserFollowItemView
import com.tortefen.android.kore.getViewModel
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import app.tracking.TrackerHolder
import com.tortefen.network.model.user.User
import javax.inject.Inject

class FollowersFragment : BaseDi2Fragment<FollowersBinding>(FollowersBinding::inflate) {
    @Inject
    lateinit var meRepository: MeRepository

    @Inject
    lateinit var apiServiceManager: ApiServiceManager

    lateinit var userFollowerKore: FollowerListFetcher

    companion object {
        fun newInstance(previousScreen: String?, currentScreen: String) =
            FollowersFragment().apply {
                // Both screen names are stored under FollowingsFragment's keys, so the two
                // fragments read the same argument names; previousScreen may be null.
                arguments = Bundle().apply {
                    putString(FollowingsFragment.EXTRA_CURRENT_SCREEN, currentScreen)
                    putString(FollowingsFragment.EXTRA_PREVIOUS_SCREEN, previousScreen)
                }
            }
    }

    /**
     * Read once on first use; null when there are no arguments or the key was never put.
     */
    private val currentScreen by lazy { arguments?.getString(FollowingsFragment.EXTRA_CURRENT_SCREEN) }
    private val previousScreen by lazy { arguments?.getString(FollowingsFragment.EXTRA_PREVIOUS_SCREEN) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the fragment's context is not a FragmentActivity. The service manager
        // is set here, before the LoadUsers dispatch below, so the fetcher has it when loading
        // starts.
        userFollowerKore = getViewModel(context as FragmentActivity, FollowerListFetcher::class.java).apply {
            this.apiServiceManager = this@FollowersFragment.apiServiceManager
        }

        userFollowerKore.subscribeViewData {
            when (it.state) {
                State.LOADING_USERS -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                State.LOAD_USERS_COMPLETE -> {
                    binding.progressBar.visibility = View.GONE

                    binding.userList.apply {
                        // The apply block, including the onFollowButtonClick assignment, finishes
                        // before the adapter is attached, so the lateinit callback is set before
                        // any view holder is built.
                        adapter = UserListAdapter().apply {
                            users = it.users
                            followStates = it.followingStatusMap
                            notifyDataSetChanged()

                            // Every click becomes UserFollowStatusChanged; a ClickFollowEvent is
                            // tracked only when isPreviouslyFollowed is true.
                            onFollowButtonClick = { isPreviouslyFollowed, userId ->
                                userFollowerKore.dispatch(Action.UserFollowStatusChanged(isPreviouslyFollowed, userId))
                                if (isPreviouslyFollowed) {
                                    TrackerHolder.eventTracker
                                        .track(ClickFollowEvent(userId, currentScreen, previousScreen))
                                }
                            }
                        }

                        addOnScrollListener(object : EndlessScrollListener() {
                            override fun onLoadMore() {
                                userFollowerKore.dispatch(Action.LoadMoreUsers)
                            }
                        })
                    }
                }
                // The lists are replaced, not appended, so the state must hold every user loaded
                // so far; with no UserListAdapter attached the safe cast yields null and nothing
                // changes.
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

        // Dispatched after subscribeViewData so the observer is registered before loading begins.
        userFollowerKore.dispatch(Action.LoadUsers)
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
            // An out-of-range position leaves the holder unbound instead of throwing.
            val user = users.getOrNull(position) ?: return
            // The cast holds because onCreateViewHolder only builds UserViewHolder, whose item
            // view is a UserFollowItemView.
            val v = holder.itemView as UserFollowItemView
            // A user missing from followStates shows as not followed: if id 7 has no entry, bind
            // gets false.
            v.bind(user, followStates.get(user.id) ?: false, currentScreen)
        }

        inner class UserViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            UserFollowItemView(parent.context).apply {
                /**
                 * The callback is copied when the holder is built, so reassigning it on the
                 * adapter later does not reach existing holders.
                 */
                onFollowButtonClick = this@UserListAdapter.onFollowButtonClick
                apiServiceManager = this@FollowersFragment.apiServiceManager
                meRepository = this@FollowersFragment.meRepository
            }
        )
    }
}
