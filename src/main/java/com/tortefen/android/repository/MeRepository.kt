/*
 * Handles the signed-in user's own actions: following, blocking, liking styles, creating, editing
 * and deleting collections and styles, posting reviews and reading profile data. The Rx methods
 * subscribe on the io scheduler, and their side effects run in doOnSuccess or doOnComplete, so
 * they happen only after the server call succeeds. Those side effects signal a change through a
 * refresh LiveData, a subject or the like-change LiveData, and they adjust counters on the user
 * held in the user store. The suspend methods mostly return the API result unchanged. Callers
 * watch the exposed fields and streams to know when to reload.
 */
package com.tortefen.android.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.tortefen.android.media.RequestBodies
import com.tortefen.android.feature.upload.mvrx.review.ReviewEvent
import com.tortefen.common.Event
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.Old_Collection
import com.tortefen.network.model.StringData
import com.tortefen.network.model.StyleEditable
import com.tortefen.network.model.StyleUploadable
import com.tortefen.network.model.collection.Collection
import com.tortefen.network.model.content.review.ReviewCreateRequest
import com.tortefen.network.model.content.style.LikeStyleOutOfDate
import com.tortefen.network.model.feed.hot.DanchuEventStatus
import com.tortefen.network.model.mypage.LikeArticles
import com.tortefen.network.model.payloads.UpdateUserPayload
import com.tortefen.network.model.profile.BlockedUsers
import com.tortefen.network.model.shop.cart.CartCount
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.BodySpec
import com.tortefen.network.model.user.User
import com.tortefen.openapi.webapi.model.GoodsReviewCreate201Response
import app.api.ApiService
import app.user.store.UserStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * userStore is state shared with the rest of the app, and many methods below rewrite its user
 * through setState after a successful call.
 */
class MeRepository(
    private val apiServiceInterface: ApiService,
    private val uploadRepository: UploadRepository,
    private val userStore: UserStore
) {

    /**
     * This subject is serialized because onNext is called from io threads, and uploadStyle and
     * uploadQuestion may both emit at the same time.
     */
    private val styleCreated: Subject<BaseStyle> = PublishSubject.create<BaseStyle>().toSerialized()
    /**
     * The subject is exposed as a read-only Observable, so only this class can emit created
     * styles.
     */
    val styleCreatedStream: Observable<BaseStyle>
        get() = styleCreated
    val danchuEventStatusOutOfDate = RefreshLiveData()
    val collectionOutOfDate = RefreshLiveData()
    val styleOutOfDate = RefreshLiveData()
    /**
     * Writes to this LiveData use postValue because the callbacks run on io threads, where
     * setValue is not allowed.
     */
    val likeStyleOutOfDate = MutableLiveData<LikeStyleOutOfDate>()

    /**
     * This subject is not serialized. Instead, followUser and unfollowUser lock on it around
     * onNext so their emissions do not overlap.
     */
    val followEvents = PublishSubject.create<UserFollowStatus>()
    val userRefresh = PublishSubject.create<Unit>()

    /** The signed-in user from the user store, while observed; each change of user is posted. */
    fun getMeLiveData(): LiveData<User?> = object : LiveData<User?>() {
        // A fresh job is launched on each activation and cancelled on deactivation, so the store
        // is collected only while someone observes.
        private var job: Job? = null
        override fun onActive() {
            // The Main dispatcher is needed because value is assigned directly, which LiveData
            // permits only on the main thread.
            job = CoroutineScope(Dispatchers.Main).launch {
                userStore.getStateFlow().map { it.user }.distinctUntilChanged().collect { value = it }
            }
        }
        override fun onInactive() {
            job?.cancel()
        }
    }

    suspend fun getCurrentUser(): User? {
        return apiServiceInterface.getMyProfile()
    }

    fun isFollowing(userId: Int): Single<Boolean> {
        // The response wrapper is reduced to its data flag.
        return apiServiceInterface.getFollowingStatusResponse(userId).map { it.data }.subscribeOn(Schedulers.io())
    }

    fun getUserFollowStatuses(userIds: List<Int>): Single<Map<Int, Boolean>> {
        // The ids are sent as one comma-separated string: for example, [3, 7] becomes "3,7". The
        // result maps each id to its follow status.
        return apiServiceInterface.getFollowingStatuses(userIds.joinToString(","))
            .subscribeOn(Schedulers.io())
    }

    fun getCartCount(): Single<CartCount> {
        return apiServiceInterface.getCartCount().subscribeOn(Schedulers.io())
    }

    fun unblockUser(userId: Int): Completable {
        return apiServiceInterface.unblockUser(userId).subscribeOn(Schedulers.io())
    }

    fun joinDanchuEvent(event: String): Single<DanchuEventStatus> {
        return apiServiceInterface.joinDanchuEvent(event)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { danchuEventStatusOutOfDate.trigger() }
    }

    suspend fun getLikedArticlesById(articleId: String): LikeArticles {
        return apiServiceInterface.getLikedArticlesByUrl(articleId)
    }

    suspend fun getLikedArticles(): LikeArticles {
        return apiServiceInterface.getLikedArticles()
    }

    fun likeStyle(styleId: String, extraData: String? = null, mediaType: String? = null): Completable {
        // Null extra data and a null media type are sent as empty strings, not left out.
        return apiServiceInterface.likeStyle(styleId, extraData.orEmpty(), mediaType.orEmpty()).subscribeOn(Schedulers.io())
            .doOnComplete {
                // This posts a liked event for the style, then adds one to the stored likesCount.
                // If the user or the count is null, it stays null.
                likeStyleOutOfDate.postValue(LikeStyleOutOfDate(styleId, true))
                userStore.setState {
                    copy(
                        user = user?.copy(
                            likesCount = user?.likesCount?.plus(1)
                        )
                    )
                }
            }
    }

    suspend fun readUserReport(userId: Int): Boolean {
        // Only the data flag of the report response is returned.
        return apiServiceInterface.getUserReport(userId).data
    }

    fun unfollowUser(userId: Int): Completable {
        return apiServiceInterface.unfollowUser(userId).subscribeOn(Schedulers.io())
            .doOnComplete { synchronized(followEvents) { followEvents.onNext(UserFollowStatus(userId, false)) } }
    }

    fun unlikeStyle(styleId: String): Completable {
        return apiServiceInterface.unlikeStyle(styleId).subscribeOn(Schedulers.io())
            .doOnComplete {
                // This posts an unliked event for the style before the count is lowered.
                likeStyleOutOfDate.postValue(LikeStyleOutOfDate(styleId, false))
                userStore.setState {
                    // never drops below zero; an unknown count becomes zero
                    val newLikeCount = max(user?.likesCount?.minus(1) ?: 0, 0)
                    copy(
                        user = user?.copy(
                            likesCount = newLikeCount
                        )
                    )
                }
            }
    }

    val editCollectionResult = MutableLiveData<Event<Pair<Int, Old_Collection>>>()

    /**
     * Only the cover file and theme id are optional, and each is passed as null when absent. align
     * and title are always sent as text parts.
     */
    fun editCollection(collectionId: String, file: File?, align: String, title: String, collectionThemeId: String?): Single<Old_Collection> {
        val coverImage = file?.run { RequestBodies.factory.jpegBody(this) }
        val alignBody = RequestBodies.factory.textBody(align)
        val titleBody = RequestBodies.factory.textBody(title)
        val themeId = if (collectionThemeId == null) null else RequestBodies.factory.textBody(collectionThemeId)
        return apiServiceInterface.updateOldCollection(collectionId, coverImage, alignBody, titleBody, themeId)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { collectionOutOfDate.trigger() }
    }

    /**
     * The file is sent as a JPEG body, and the server's string reply is returned.
     */
    suspend fun uploadImage(image: File): StringData {
        return apiServiceInterface.uploadImage(RequestBodies.factory.jpegBody(image))
    }

    fun editStyle(styleId: String, editable: StyleEditable): Completable {
        return apiServiceInterface.updateStyle(styleId, editable).subscribeOn(Schedulers.io())
            .doOnComplete { styleOutOfDate.trigger() }
    }

    suspend fun updateUser(requestBody: UpdateUserPayload): User {
        return apiServiceInterface.updateProfile(requestBody)
    }

    fun createCollaborativeCollection(
        title: String,
        file: File?,
        aboutCollection: String?,
        collaborate: String,
        align: String
    ): Single<Old_Collection> {
        // title, collaborate and align are always sent. The image and description become null
        // parts when absent.
        return apiServiceInterface
            .Old_createCollection(
                RequestBodies.factory.textBody(title),
                file?.let { RequestBodies.factory.jpegBody(it) },
                aboutCollection?.let { RequestBodies.factory.textBody(it) },
                RequestBodies.factory.textBody(collaborate),
                RequestBodies.factory.textBody(align)
            )
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // Creating a collection raises uploadedStylesCount, not a separate collection
                // count. A null count stays null.
                collectionOutOfDate.trigger()
                userStore.setState {
                    copy(
                        user = user?.copy(
                            uploadedStylesCount = user?.uploadedStylesCount?.plus(
                                1
                            )
                        )
                    )
                }
            }
    }

    fun blockUser(userId: Int): Completable {
        val requestBody = JsonObject()
        // The body sent is a JSON object with a single userId property, for example {"userId":42}.
        requestBody.addProperty("userId", userId)
        return apiServiceInterface.blockUser(requestBody).subscribeOn(Schedulers.io())
    }

    fun getBlockedUsers(): Single<BlockedUsers> {
        return apiServiceInterface.getBlockedUsers().subscribeOn(Schedulers.io())
    }

    /**
     * Works like createCollaborativeCollection, but it returns the newer Collection model and
     * takes an optional theme id in place of the collaborate and align fields.
     */
    fun createCollection(title: String, collectionImage: File?, collectionDescription: String?, collectionThemeId: String?): Single<Collection> {
        return apiServiceInterface
            .createCollection(
                RequestBodies.factory.textBody(title),
                collectionImage?.let { RequestBodies.factory.jpegBody(it) },
                collectionDescription?.let { RequestBodies.factory.textBody(it) },
                collectionThemeId?.let { RequestBodies.factory.textBody(it) })
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                collectionOutOfDate.trigger()
                userStore.setState {
                    copy(
                        user = user?.copy(
                            uploadedStylesCount = user?.uploadedStylesCount?.plus(
                                1
                            )
                        )
                    )
                }
            }
    }

    fun uploadQuestion(payload: StyleUploadable): Single<BaseStyle> {
        // The upload itself goes through the quick-style call of the upload repository.
        return uploadRepository.uploadQuickStyle(payload)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // On success, style lists are refreshed and the count is raised, in that order.
                // Last, the returned style is emitted to styleCreatedStream.
                styleOutOfDate.trigger()
                userStore.setState {
                    copy(
                        user = user?.copy(
                                uploadedStylesCount = user?.uploadedStylesCount?.plus(
                                        1
                                )
                        )
                    )
                }
                styleCreated.onNext(it) }
    }

    /**
     * Because this is a suspend call, a failure in uploadRepository.createReview throws before any
     * event or count change below.
     */
    suspend fun createReview(reviewCreate: ReviewCreateRequest): GoodsReviewCreate201Response {
        val result = uploadRepository.createReview(reviewCreate)
        // The upload count is raised only when the review's style has at least one media item. A
        // review with no style or an empty media list leaves it unchanged.
        if (!reviewCreate.goodsReview.style?.media.isNullOrEmpty()) {
            styleOutOfDate.trigger()
            userStore.setState {
                copy(
                    user = user?.copy(
                            uploadedStylesCount = user?.uploadedStylesCount?.plus(
                                    1
                            )
                    )
                )
            }
        }
        // Only the first media item is used to describe the review.
        val mediaBodyObj = reviewCreate.goodsReview.style?.media?.firstOrNull()
        val mediaType = mediaBodyObj?.let { it.`__type__` }
        // The thumbnail URL is built from the media id with the S_40 pixel size as both width and
        // height.
        val mediaUrl = mediaBodyObj?.let { ImageUrls.sizedUrl(it.id.toString(), ImageSize.S_40.pixelSize, ImageSize.S_40.pixelSize) }
        // The review event is emitted on every successful create. Without media, its type and URL
        // are null.
        ReviewEvent.subject.onNext(ReviewEvent.Create(reviewCreate.goodsReview.orderItemOptionId, mediaType, mediaUrl))
        return result
    }

    fun uploadStyle(payload: StyleUploadable): Single<BaseStyle> {
        // This mirrors uploadQuestion, but it uses the full style upload path.
        return uploadRepository.uploadStyle(payload)
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    styleOutOfDate.trigger()
                    userStore.setState {
                        copy(
                            user = user?.copy(
                                    uploadedStylesCount = user?.uploadedStylesCount?.plus(
                                            1
                                    )
                            )
                        )
                    }
                    styleCreated.onNext(it) }
    }

    suspend fun updateUserStatus(userId: Int, status: String) {
        apiServiceInterface.reportUser(userId, status)
    }

    fun deleteCollection(collectionId: String): Completable {
        return apiServiceInterface.deleteCollection(collectionId).subscribeOn(Schedulers.io())
            .doOnComplete {
                // Deleting a collection lowers uploadedStylesCount, the same counter that
                // createCollection raises.
                collectionOutOfDate.trigger()
                userStore.setState {
                    copy(
                        user = user?.copy(
                                uploadedStylesCount = max(user?.uploadedStylesCount?.minus(1) ?: 0, 0),
                        )
                    )
                }
            }
    }

    suspend fun clearHistory() {
        apiServiceInterface.deleteProfilePicture()
    }

    suspend fun getBodySpec(): BodySpec {
        // Only the body spec inside the response wrapper is returned.
        return apiServiceInterface.getBodySpec().bodySpec
    }

    fun deleteStyle(styleId: String): Completable {
        return apiServiceInterface.deleteStyle(styleId).subscribeOn(Schedulers.io())
            .doOnComplete {
                // The style lists are refreshed and the count is lowered with the same zero clamp
                // as deleteCollection.
                styleOutOfDate.trigger()
                userStore.setState {
                    copy(
                        user = user?.copy(
                                uploadedStylesCount = max(user?.uploadedStylesCount?.minus(1) ?: 0, 0),
                        )
                    )
                }
            }
    }

    suspend fun removeFollower(userId: Int) {
        apiServiceInterface.deleteUserReport(userId)
    }

    fun followUser(userId: Int): Completable {
        return apiServiceInterface.followUser(userId).subscribeOn(Schedulers.io())
            .doOnComplete { synchronized(followEvents) { followEvents.onNext(UserFollowStatus(userId, true)) } }
    }

    // completion means blocked; any error is treated as not blocked
    fun checkBlocked(userId: Int): Single<Boolean> {
        // toSingleDefault turns the Completable into a Single that yields true on completion.
        // onErrorReturn then maps any failure to false.
        return apiServiceInterface.getBlockedUser(userId)
            .toSingleDefault(true)
            .subscribeOn(Schedulers.io())
            .onErrorReturn { false }
    }
}
