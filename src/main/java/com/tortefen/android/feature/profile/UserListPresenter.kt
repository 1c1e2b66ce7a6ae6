/*
 * Runs a paged list of users as a reducer. Each action turns the current ViewData into a new copy,
 * and the load actions also start an asynchronous request whose result returns as a completion
 * action. A load gets a page from the subclass's source, asks apiServiceManager for a status per
 * user id, and pairs the two results. The first page replaces the list, and each later page uses
 * the stored nextUrl and is appended.
 */
package com.tortefen.android.feature.profile

import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.UserList
import com.tortefen.network.model.user.User
import io.reactivex.Single

abstract class UserListPresenter : ActionViewModel<UserListPresenter.Action, UserListPresenter.ViewData>() {

    /**
     * Used only when a page has users, because an empty page skips the status lookup.
     */
    lateinit var apiServiceManager: ApiServiceManager

    enum class State {
        INITIALIZE, LOADING_USERS, LOAD_USERS_COMPLETE, LOADING_MORE_USERS, LOAD_MORE_USERS_COMPLETE, END_OF_LIST,
        USER_FOLLOWING_STATUS_CHANGED
    }

    /**
     * A new snapshot is made on every action; users holds the whole list, while updatedUsers holds
     * only the users of the latest extra page.
     */
    data class ViewData(
        val state: State = State.INITIALIZE,
        val users: List<User> = emptyList(),
        val usersTotal: Int = 0,
        val nextUrl: String? = null,
        val followingStatusMap: Map<Int, Boolean> = emptyMap(),
        val updatedUsers: List<User> = emptyList()
    ): SharedFeatureMarker

    override fun createInitialViewData() = ViewData()

    /**
     * The reducer returns the loading state at once, and the fetched data arrives later as the
     * completion action built at the end of the bound stream.
     */
    override fun createReducer(): (ViewData, Action) -> ViewData = { viewData, action ->
        when (action) {
            is Action.LoadUsers -> {
                // A failed page request becomes a default UserList with an empty map, so the
                // stream still ends in a completion action.
                bindStream(
                    getLoadUsers(userId).flatMap { userList ->
                        if (userList.data.isNullOrEmpty()) {
                            // A null or empty page skips the status call and is paired with an
                            // empty map.
                            Single.just(userList to emptyMap<Int, Boolean>())
                        } else {
                            // Look up the status of every loaded user by a comma-separated id list
                            val idString = userList.data.map { it.id }.joinToString(",")
                            // If the status call fails, the loaded users are kept and only their
                            // statuses are dropped.
                            apiServiceManager.getCommentStatus(idString)
                                    .onErrorReturn { emptyMap<Int, Boolean>() }
                                    .map { statusMap ->
                                        userList to statusMap
                                    }
                        }
                    }
                            .onErrorReturn { UserList() to emptyMap<Int, Boolean>() }
                            .map { (userList, statusMap) ->
                                Action.LoadUsersComplete(
                                        userList.data?.toList() ?: emptyList(),
                                        userList.paging?.next,
                                        userList.total,
                                        statusMap
                                )
                            })
                viewData.copy(state = State.LOADING_USERS)
            }
            is Action.LoadUsersComplete -> viewData.copy(state = State.LOAD_USERS_COMPLETE, users = action.users,
                    usersTotal = action.total, nextUrl = action.nextUrl, followingStatusMap = action.followingStatusMap)


            Action.LoadMoreUsers -> {
                // This address comes from the last completion, so it is null until a load has
                // completed.
                val url = viewData.nextUrl
                // Null or blank means there is no further page, so no request is sent.
                if (url.isNullOrBlank()) {
                    viewData.copy(state = State.END_OF_LIST)
                } else {
                    // New statuses are merged onto the current map when the page completes,
                    // and a new entry wins over an old one for the same id.
                    bindStream(
                        getLoadMoreUsers(url)
                            .flatMap { userList ->
                                if (userList.data.isNullOrEmpty()) {
                                    Single.just(userList to emptyMap<Int, Boolean>())
                                } else {
                                    val idString = userList.data.map { it.id }.joinToString(",")
                                    apiServiceManager.getCommentStatus(idString)
                                        .onErrorReturn { emptyMap<Int, Boolean>() }
                                        .map { statusMap ->
                                            userList to statusMap
                                        }
                                }
                            }
                            .onErrorReturn { UserList() to emptyMap<Int, Boolean>() }
                            .map { (userList, statusMap) ->
                                Action.LoadMoreUsersComplete(
                                    userList.data?.toList() ?: emptyList(),
                                    userList.paging?.next,
                                    statusMap)
                            })
                    viewData.copy(state = State.LOADING_MORE_USERS)
                }
            }
            is Action.LoadMoreUsersComplete -> {
                // Pages are appended without removing duplicates, so users [A, B] plus a page [C]
                // gives [A, B, C]. A null or blank new nextUrl makes the next LoadMoreUsers end
                // the list.
                val members = viewData.users + action.users
                viewData.copy(state = State.LOAD_MORE_USERS_COMPLETE, users = members, nextUrl = action.nextUrl,
                        followingStatusMap = viewData.followingStatusMap + action.followingStatusMap, updatedUsers = action.users)
            }

            is Action.UserFollowStatusChanged -> viewData.copy(state = State.USER_FOLLOWING_STATUS_CHANGED, followingStatusMap = viewData.followingStatusMap + (action.userId to action.isFollow))
        }
    }

    /**
     * Read when LoadUsers is reduced, so it must be assigned first; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    sealed class Action {
        object LoadUsers : Action()
        data class LoadUsersComplete(val users: List<User> = emptyList(), val nextUrl: String? = null,
                                     val total: Int = 0, val followingStatusMap: Map<Int, Boolean> = emptyMap()) : Action()

        object LoadMoreUsers : Action()
        data class LoadMoreUsersComplete(val users: List<User> = emptyList(), val nextUrl: String? = null, val followingStatusMap: Map<Int, Boolean> = emptyMap()) : Action()

        /**
         * Changes one id's status locally without a request, so {5 to false} becomes {5 to true}
         * for UserFollowStatusChanged(true, 5).
         */
        data class UserFollowStatusChanged(val isFollow: Boolean, val userId: Int) : Action()
    }

    /**
     * Subclasses supply the page source: the first page by user id, and each later page by the
     * full next URL.
     */
    abstract fun getLoadUsers(userId: String): Single<UserList>
    abstract fun getLoadMoreUsers(nextUrl: String): Single<UserList>
}
