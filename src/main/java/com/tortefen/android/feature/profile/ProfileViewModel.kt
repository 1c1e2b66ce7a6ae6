/*
 * Keeps the profile screen's state: the shown user, the followed, blocked and reported flags, and
 * the user's style list with its paging link and request statuses. fetch loads the user, then the
 * three flags, then the first style page, one after another; fetchNext appends more pages only
 * after that load has succeeded. Follow, block, report and like actions write their expected
 * result on Loading and roll it back on Fail, so the screen changes before the server answers. The
 * init subscriptions keep the list and the follow flag in step with events raised elsewhere, and
 * every change goes through setState reducers on the shared ProfileState.
 */
package com.tortefen.android.feature.profile

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.feature.feed.stylelist.twogrid.GetNextStyleListUseCase
import com.tortefen.android.feature.follows.FollowUser
import com.tortefen.android.feature.follows.UnfollowUserUseCase
import com.tortefen.android.feature.profile.factory.FollowCheckUseCase
import com.tortefen.android.feature.profile.factory.FollowStatusUseCase
import com.tortefen.android.feature.profile.factory.GetUserByNameUseCase
import com.tortefen.android.feature.profile.factory.GetUserStyleListUseCase
import com.tortefen.android.feature.profile.factory.MeCompletableUseCase
import com.tortefen.android.feature.profile.factory.SuspendFollowStatusUseCase
import com.tortefen.android.feature.profile.factory.SuspendProfileRefreshUseCase
import com.tortefen.android.feature.profile.factory.UpdateProfileUseCase
import com.tortefen.android.feature.setting.blockuser.UnblockUserUseCase
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.common.util.replaceWhere
import com.tortefen.network.model.KUser
import com.tortefen.network.model.StyleEditable
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class ProfileViewModel(
    initialState: ProfileState,
    private val getUser: GetUserByNameUseCase,
    private val getUserStyleList: GetUserStyleListUseCase,
    private val getNextUserStyles: GetNextStyleListUseCase,
    private val likeStyle: LikeStyleUseCase,
    private val unlikeStyle: UnlikeStyleUseCase,
    private val deleteStyle: DeleteStyleUseCase,
    private val followUser: FollowUser,
    private val unfollowUser: UnfollowUserUseCase,
    private val checkIfUserFollowedByMe: FollowCheckUseCase,
    private val checkIfUserBlockedByMe: FollowStatusUseCase,
    private val checkIfUserReportedByMe: SuspendFollowStatusUseCase,
    private val blockUser: MeCompletableUseCase,
    private val unblockUser: UnblockUserUseCase,
    private val reportUser: UpdateProfileUseCase,
    private val undoUserReport: SuspendProfileRefreshUseCase,
) : MvRxViewModel<ProfileState>(initialState) {

    init {
        // Style events from other screens are mapped onto the local list. An event for a style
        // that is not in the list leaves the list unchanged, and event types not matched here are
        // ignored.
        addDisposable(StyleEvent.subject.subscribeBy(onNext = {
            when (it) {
                is StyleEvent.StyleUpdated -> editStyle(it.styleId, it.styleEditable)
                is StyleEvent.StyleLiked -> syncStyle(it.style)
                is StyleEvent.StyleUnliked -> syncStyle(it.style)
                is StyleEvent.StyleLikedChangedOnWebView -> {
                   setStyleLiked(it.styleId, it.isLiked)
                }
                is StyleEvent.StyleCollectionUpdated -> {
                    // Net change in collections, e.g. 2 added and 1 removed gives +1;
                    // addCollectCount clamps the result at zero.
                    val delta = it.addedCount - it.removedCount
                    addCollectCount(it.styleId, delta)
                }
                is StyleEvent.StyleDeleted -> setState { copy(styles = styles.filter { style -> style.id != it.styleId }) }
                else -> Unit
            }
        }))

        // isFollowedByMe follows these events whichever screen raised them, not only changes
        // started by toggleFollow.
        addDisposable(KUser.event.subscribeBy(onNext = {
            when (it) {
                is KUser.Event.UserFollowed -> setState {
                    copy(isFollowedByMe = true)
                }
                is KUser.Event.UserUnfollowed -> setState {
                    copy(isFollowedByMe = false)
                }
            }
        }))
    }

    /**
     * The early return stops a second tap from counting twice. Loading writes the liked copy with
     * the count raised by one (4 becomes 5). Fail writes back the style as it was captured when
     * this was called. Success keeps the Loading copy.
     */
    private fun likeStyle(style: BaseStyle) {
        if (style.isLiked) return
        val likeCount = style.likeCount + 1
        executeCompletable(likeStyle.likeStyle(style)) {
            when (it) {
                is Loading -> copy(styles = styles.replaceWhere(style.copy(isLiked = true, likeCount = likeCount)) { it.id == style.id })
                is Fail -> copy(styles = styles.replaceWhere(style) { it.id == style.id })
                else -> this
            }
        }
    }

    private fun unlikeStyle(style: BaseStyle) {
        if (!style.isLiked) return
        // Clamped so that a count of 0 stays 0 instead of becoming -1.
        val likeCount = (style.likeCount - 1).coerceAtLeast(0)
        executeCompletable(unlikeStyle.unlikeStyle(style)) {
            when (it) {
                is Loading -> copy(styles = styles.replaceWhere(style.copy(isLiked = false, likeCount = likeCount)) { it.id == style.id })
                is Fail -> copy(styles = styles.replaceWhere(style) { it.id == style.id })
                else -> this
            }
        }
    }

    private fun editStyle(styleId: String, styleEditable: StyleEditable) = withState {
        val style = it.styles.firstOrNull { it.id == styleId } ?: return@withState
        setState {
            // The style is looked up again inside the reducer so that the copy is built from the
            // state the reducer receives.
            val style = styles.firstOrNull { it.id == styleId } ?: return@setState this
            // An empty description or brand list from the edit keeps the old value, as does a null
            // description, brand list or partnership.
            val newStyle = style.copy(
                description = styleEditable.description?.takeIf(String::isNotEmpty) ?: style.description,
                brands = styleEditable.brands?.takeIf { brands -> brands.isNotEmpty() } ?: style.brands,
                partnership = styleEditable.partnership ?: style.partnership
            )
            // The list comes from the reducer's receiver, not from the state read by withState.
            copy(styles = styles.replaceWhere(newStyle) { it.id == styleId })
        }
    }

    /**
     * Adds the delta to the matching style's collectCount with a floor of zero, e.g. 1 plus -3
     * gives 0. Other styles are kept as they are.
     */
    private fun addCollectCount(styleId: String, count: Int) = setState {
        val newStyles = styles.map {
            if (it.id == styleId) {
                it.copy(collectCount = (it.collectCount + count).coerceAtLeast(0))
            } else {
                it
            }
        }
        copy(styles = newStyles)
    }

    /**
     * Only isLiked and likeCount are taken from the event's style; every other field of the local
     * entry is kept.
     */
    private fun syncStyle(style: BaseStyle) {
        setState {
            val original = this.styles.firstOrNull { it.id == style.id } ?: return@setState this
            val newStyle = original.copy(isLiked = style.isLiked, likeCount = style.likeCount)
            copy(styles = styles.replaceWhere(newStyle) { it.id == newStyle.id })
        }
    }

    /**
     * The count moves one step with the new flag and has a floor of zero, e.g. liked = true on 7
     * gives 8, and liked = false on 0 stays 0.
     */
    private fun setStyleLiked(styleId: String, liked: Boolean) {
        setState {
            val newStyles = styles.map {
                if (it.id == styleId) {
                    it.copy(
                        isLiked = liked,
                        likeCount = (it.likeCount + if (liked) 1 else -1).coerceAtLeast(0)
                    )
                } else {
                    it
                }
            }
            copy(styles = newStyles)
        }
    }

    /**
     * Loading already shows the user as blocked and unfollowed. Fail restores the follow flag read
     * before the request and clears isBlockedByMe. unblockUser uses the same userBlockingRequest
     * guard, so neither call can start while the other is running.
     */
    fun blockUser() = withState {
        val user = it.user ?: return@withState
        if (it.userBlockingRequest is Loading) return@withState
        val isPreviouslyFollowed = it.isFollowedByMe
        executeCompletable(blockUser.requestCompletion(user.id)) {
            when (it) {
                is Fail -> copy(userBlockingRequest = it, isFollowedByMe = isPreviouslyFollowed, isBlockedByMe = false)
                is Loading, is Success -> copy(userBlockingRequest = it, isFollowedByMe = false, isBlockedByMe = true)
                else -> this
            }
        }
    }

    /**
     * Clears isReportedByMe at once and sets it back to true on Fail. It shares
     * userReportingRequest with reportUser, so a report and its undo cannot overlap.
     */
    fun cancelUserReport() = withState {
        val user = it.user ?: return@withState
        if (it.userReportingRequest is Loading) return@withState
        suspend { undoUserReport.refresh(user.id) }.execute {
            when (it) {
                is Fail -> copy(userReportingRequest = it, isReportedByMe = true)
                is Loading, is Success -> copy(userReportingRequest = it, isReportedByMe = false)
                else -> this
            }
        }
    }

    /**
     * Runs in viewModelScope, and any failing step lands in the catch block.
     */
    fun fetch() = viewModelScope.launch {
        try {
            // 초기화 요청이 이미 들어왔는지 확인한다.
            val state = awaitState()
            if (state.initialRequest is Loading) {
                return@launch
            }

            setState { copy(initialRequest = Loading()) }

            // 유저 정보 가져오기.
            val user = getUser.getUser(state.userIdOrName).await()
            // The three checks run in sequence, each waiting for the one before. If one throws,
            // the user and flags are never written and initialRequest becomes Fail.
            val isFollowedByMe = checkIfUserFollowedByMe.isFollowed(user.id).await()
            val isBlockedByMe = checkIfUserBlockedByMe.getFollowStatus(user.id).await()
            val isReportedByMe = checkIfUserReportedByMe.fetchFollowStatus(user.id)
            // The user and flags are published before the style list is fetched, while
            // initialRequest is still Loading until the list arrives.
            setState {
                copy(
                    user = user,
                    isFollowedByMe = isFollowedByMe,
                    isBlockedByMe = isBlockedByMe,
                    isReportedByMe = isReportedByMe
                )
            }

            // 유저 등록 스타일 리스트 가져오기
            val contents = getUserStyleList.invoke(user.id)

            // The first page replaces the list instead of adding to it. A missing paging block or
            // next link leaves nextUserStylesApiUrl null, and fetchNext reads that as no more
            // pages.
            setState {
                copy(
                    initialRequest = Success(Unit),
                    styles = contents.data,
                    nextUserStylesApiUrl = contents.paging?.next
                )
            }
        } catch (ex: Exception) {
            setState { copy(initialRequest = Fail(ex)) }
        }
    }

    /**
     * Needs a next link, a successful first load and no page request already running. If any of
     * these is missing, the call does nothing.
     */
    fun fetchNext() = withState {
        val url = it.nextUserStylesApiUrl ?: return@withState
        if (it.initialRequest !is Success) return@withState
        if (it.nextUserStyleRequest is Loading) return@withState

        suspend { getNextUserStyles(url) }.execute {
            // it() gives a value only on Success. On Loading and Fail only the request status is
            // stored and the list is kept.
            val contents = it() ?: return@execute copy(nextUserStyleRequest = it)
            // The new page goes after the existing styles. A null blocked-user map keeps every
            // preview, and a null previewComments list stays null.
            copy(
                nextUserStyleRequest = it,
                styles = styles + contents.data.map { style ->
                    // Preview comments written by blocked users are left out.
                    style.copy(previewComments = style.previewComments?.filter { preview ->
                        TorteFenApp.instance.blockedUsers?.containsKey(preview.authorId) != true
                    })
                },
                nextUserStylesApiUrl = contents.paging?.next
            )
        }
    }

    /**
     * Sets isReportedByMe at once and clears it again on Fail. The reason is sent as given.
     */
    fun reportUser(reason: String) = withState {
        val user = it.user ?: return@withState
        if (it.userReportingRequest is Loading) return@withState
        suspend { reportUser.updateProfile(user.id, reason) }.execute {
            when (it) {
                is Fail -> copy(userReportingRequest = it, isReportedByMe = false)
                is Loading, is Success -> copy(userReportingRequest = it, isReportedByMe = true)
                else -> this
            }
        }
    }

    /**
     * The style is removed only on Success, with no change on Loading. A StyleDeleted event for
     * the same id filters the list again, which leaves it unchanged.
     */
    fun deleteStyle(styleId: String) {
        executeCompletable(deleteStyle.deleteStyle(styleId)) {
           when (it) {
               is Success -> copy(styles = styles.filter { style -> style.id != styleId })
               else -> this
           }
        }
    }

    /**
     * If the style is not in the snapshot, nothing happens. Otherwise the snapshot's copy with the
     * new isCollected replaces the entry in the list.
     */
    fun updateStyleCollected(styleId: String, collected: Boolean) = withState {
        val style = it.styles.firstOrNull { it.id == styleId } ?: return@withState
        setState {
            copy(styles = styles.replaceWhere(style.copy(isCollected = collected)) { it.id == styleId })
        }
    }

    /**
     * Stores the value in isToolbarButtonHidden.
     */
    fun setFlag(value: Boolean) = setState {
        copy(isToolbarButtonHidden = value)
    }

    /**
     * toSingleDefault turns completion into the new flag value, e.g. a followed user gives false.
     * Loading shows that value, and Fail restores oldValue. Unfollow is given the user id, while
     * follow is given the whole user.
     */
    fun toggleFollow() = withState {
        val user = it.user ?: return@withState
        if (it.userFollowingRequest is Loading) return@withState
        val oldValue = it.isFollowedByMe
        val single: Single<Boolean> = (if (oldValue) unfollowUser.unfollow(user.id) else followUser.follow(user))
            .toSingleDefault(!oldValue)
        executeSingle(single) {
            when (it) {
                is Fail -> copy(userFollowingRequest = it, isFollowedByMe = oldValue)
                is Loading, is Success -> copy(userFollowingRequest = it, isFollowedByMe = !oldValue)
                else -> this
            }
        }
    }

    /**
     * The snapshot's liked flag picks the action. likeStyle and unlikeStyle each check the flag
     * again before sending a request.
     */
    fun toggleLike(styleId: String) = withState {
        val style = it.styles.firstOrNull { it.id == styleId } ?: return@withState
        if (style.isLiked) {
            unlikeStyle(style)
        } else {
            likeStyle(style)
        }
    }

    /**
     * Clears isBlockedByMe at once and sets it back on Fail. Unlike blockUser, it leaves
     * isFollowedByMe unchanged.
     */
    fun unblockUser() = withState {
        val user = it.user ?: return@withState
        if (it.userBlockingRequest is Loading) return@withState
        executeCompletable(unblockUser.unblock(user.id)) {
            when (it) {
                is Fail -> copy(userBlockingRequest = it, isBlockedByMe = true)
                is Loading, is Success -> copy(userBlockingRequest = it, isBlockedByMe = false)
                else -> this
            }
        }
    }

    /**
     * The companion object is the MvRxViewModelFactory for this class and its ProfileState.
     */
    companion object : MvRxViewModelFactory<ProfileViewModel, ProfileState>(ProfileViewModel::class)
}
