/*
 * Adapts an injected ApiService into calls the app can use. Most methods return RxJava Single or
 * Completable values with subscribeOn(Schedulers.io()) applied. Some are suspend functions that
 * forward the call directly, and a few wrap suspend endpoints with rxSingle or rxCompletable on
 * the injected CoroutineDispatcher. Several comment methods publish a CommentEvent on
 * CommentEvent.subject once the server call succeeds, so other screens can react without holding a
 * reference to this class. The nested ContentType factory turns files and markup bytes into OkHttp
 * request bodies. The class holds no state of its own beyond its two constructor values.
 */
package com.tortefen.android.api

import app.api.ApiService

import com.google.gson.JsonObject
import com.tortefen.android.event.CommentEvent
import com.tortefen.common.TorteFenInfo
import com.tortefen.network.model.BlackUserList
import com.tortefen.network.model.BooleanResponse
import com.tortefen.network.model.DeactivateToken
import com.tortefen.network.model.ListResponse
import com.tortefen.network.model.NotificationUnReadCount
import com.tortefen.network.model.Old_Collection
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.ServerStatusNotice
import com.tortefen.network.model.StyleList
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.StyleUserReaction
import com.tortefen.network.model.UserList
import com.tortefen.network.model.auth.AccountUserResult
import com.tortefen.network.model.auth.JoinValidationResult
import com.tortefen.network.model.auth.ResetPasswordRequest
import com.tortefen.network.model.auth.ResetPasswordToken
import com.tortefen.network.model.auth.SSUserResult
import com.tortefen.network.model.auth.Validation
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.content.CollectionContent
import com.tortefen.network.model.content.article.Article
import com.tortefen.network.model.content.article.ArticleComment
import com.tortefen.network.model.content.article.ArticleComments
import com.tortefen.network.model.content.comment.CommentList
import com.tortefen.network.model.content.style.RelatedStyleGoodsList
import com.tortefen.network.model.content.style.RelatedStyleList
import com.tortefen.network.model.feed.BatchCommentData
import com.tortefen.network.model.feed.StyleFeed
import com.tortefen.network.model.feed.banner.FeedBanners
import com.tortefen.network.model.feed.beauty.BaseContentList
import com.tortefen.network.model.feed.dailylook.DailyLookFeeds
import com.tortefen.network.model.feed.hot.featured.FeaturedContentList
import com.tortefen.network.model.feed.secondhand.SecondhandRecommendedKeywords
import com.tortefen.network.model.feed.secondhand.SecondhandUser
import com.tortefen.network.model.mypage.Collections
import com.tortefen.network.model.mypage.StyleContents
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.rest.IntegerData
import com.tortefen.network.model.rest.Paging
import com.tortefen.network.model.review.ReviewStatistics
import com.tortefen.network.model.setting.notification.Condition
import com.tortefen.network.model.setting.sns.Credentials
import com.tortefen.network.model.shop.RealBalance
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.content.GoodsOverviewList
import com.tortefen.network.model.shop.point.SPoint
import com.tortefen.network.model.store.BestProducts
import com.tortefen.network.model.store.BestReviews
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.HashTag
import com.tortefen.network.model.user.User

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File

/**
 * Wraps [ApiService] calls; most of them are subscribed on [Schedulers.io].
 */

class ApiServiceManager(private val dispatcher: CoroutineDispatcher,private val apiServiceInterface: ApiService) {

    /**
     * Each constant pairs a label with a media-type string. The companion factories parse that
     * string with toMediaTypeOrNull to tag the request bodies they build.
     */
    enum class ContentType(val value: String) {
        FileType("file"),
        ImageType("image/jpeg"),
        TextType("text/plain"),
        JsonType("application/json");

        /**
         * Because the companion is named factory, callers in this file reach its helpers as
         * ContentType.createFromBytes(...) without naming the companion.
         */
        companion object factory {
            /**
             * A null file yields a null body rather than an exception. A non-null file is tagged
             * image/jpeg whatever its real format, and the body reads the file's contents from
             * disk when OkHttp writes the request.
             */
            fun createFromFile(file: File?): RequestBody? =
                file?.let {
                    it.asRequestBody(ImageType.value.toMediaTypeOrNull())
                }

            /**
             * Wraps the whole array as an application/json body and sends the bytes unchanged, so
             * the caller must pass markup that is already JSON. The comment-writing methods below
             * call this when they are invoked, not when their result is subscribed, so the body
             * exists even if nobody subscribes.
             */
            fun createFromBytes(jsonByteArray: ByteArray): RequestBody {
                return jsonByteArray.toRequestBody(JsonType.value.toMediaTypeOrNull())
            }
        }
    }

    fun getCollection(id: String): Single<Old_Collection> =
            apiServiceInterface.getCollection(id).subscribeOn(Schedulers.io())

    fun isFollowing(id: String): Single<BooleanResponse> =
            apiServiceInterface.getCollectionFollowingStatus(id).subscribeOn(Schedulers.io())

    fun getCollectionCount(styleId: String): Single<IntegerData> =
            apiServiceInterface.getCommentsCount(styleId).subscribeOn(Schedulers.io())

    /**
     * is_14AboveAgree defaults to true, so callers that omit it send the agreement as given.
     * email, birthday and gender may be null.
     */
    fun join(userName: String,
                         email: String?,
                         password1: String,
                         password2: String,
                         profileName: String,
                         profileEmail: String,
                         birthday:String?,
                         gender:String?,
                         deviceIdentifier: String,
                         marketingAgreement: Boolean,
                         is_14AboveAgree: Boolean = true): Single<User> =
            apiServiceInterface.join(username = userName,
                    picture =  email ?: "",
                    password = password1,
                    confirm = password2,
                    nickname = profileName,
                    email = profileEmail,
                    birthdate = birthday ?: "",
                    gender = gender ?: "",
                    deviceId = deviceIdentifier,
                    marketingAgreement = marketingAgreement,
                    over14YearsAgreement = is_14AboveAgree).subscribeOn(Schedulers.io())

    fun getBatchComments(commentIds: String): Single<BatchCommentData> =
            apiServiceInterface.getBatchCommentData(commentIds).subscribeOn(Schedulers.io())

    fun getOldGoodsJson(ids: String): Single<JsonObject> =
            apiServiceInterface.getStyleCommentsMap(ids).subscribeOn(Schedulers.io())


    /**
     * Takes the same arguments as join except profileUrl in place of email, and calls
     * joinSocial instead of join.
     */
    fun joinSocial(userName: String,
                    profileUrl: String,
                    password1: String,
                    password2: String,
                    profileName: String,
                    profileEmail: String,
                    birthday:String?,
                    gender:String?,
                    deviceIdentifier: String,
                    marketingAgreement: Boolean,
                    is_14AboveAgree: Boolean = true): Single<User> =
            apiServiceInterface.joinSocial(username = userName,
                    picture =  profileUrl,
                    password = password1,
                    confirm = password2,
                    nickname = profileName,
                    email = profileEmail,
                    birthdate = birthday ?: "",
                    gender = gender ?: "",
                    deviceId = deviceIdentifier,
                    marketingAgreement = marketingAgreement,
                    over14YearsAgreement = is_14AboveAgree).subscribeOn(Schedulers.io())

    fun getFeedBanners(): Single<FeedBanners> =
            apiServiceInterface.getFeedBanners().subscribeOn(Schedulers.io())

    fun getDailyLookFeeds(url: String): Single<DailyLookFeeds> =
            apiServiceInterface.getDailyLookFeeds(url).subscribeOn(Schedulers.io())

    /**
     * Unlike likeStyleComment, this article-comment like publishes no CommentEvent, so listeners
     * on CommentEvent.subject are not told about it.
     */
    fun likeArticleComment(articleId: String, commentId: String): Completable =
            apiServiceInterface.likeArticleComment(articleId, commentId).subscribeOn(Schedulers.io())

    fun getDeactivateToken(): Single<DeactivateToken> =
            apiServiceInterface.getDeactivateToken().subscribeOn(Schedulers.io())

    /**
     * doOnComplete sits after subscribeOn, so the LikeComment event is emitted on the io thread
     * and only after the server call completes; an error skips it. The event carries no style or
     * comment id.
     */
    fun likeStyleComment(styleId: String, commentId: String): Completable =
            apiServiceInterface.likeStyleComment(styleId, commentId)
                    .subscribeOn(Schedulers.io())
                    .doOnComplete { CommentEvent.subject.onNext(CommentEvent.LikeComment) }

    /**
     * Suspend wrappers like this one call ApiService directly. They run in the caller's coroutine
     * context, do not use the injected dispatcher, and surface failures as thrown exceptions
     * rather than through onError.
     */
    suspend fun getFeaturedContent(url: String?): FeaturedContentList = apiServiceInterface.getFeaturedContentListByUrl(url)

    /**
     * Every field this branch reads is forced with !!, so a missing field throws
     * NullPointerException when this method is called, not later through onError. Type.TorteFen
     * needs id, password, deviceToken and recaptchaToken. The other types need the token fields
     * their branch reads, plus id and deviceToken. Because this is a when expression, a new
     * AccountUserResult.Type value needs its own branch here.
     */
    fun login(userResult: AccountUserResult): Single<SSUserResult> = loginWithAccount(userResult)

    fun loginWithAccount(userResult: AccountUserResult): Single<SSUserResult> =
            when (userResult.type) {
                // These branches pair subscribeOn(io) with observeOn(main thread), so their
                // success and error callbacks run on the Android main thread.
                AccountUserResult.Type.TorteFen -> apiServiceInterface.login(userResult.id!!,
                        userResult.password!!,
                        userResult.deviceToken!!,
                        userResult.recaptchaToken!!).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                AccountUserResult.Type.Facebook -> apiServiceInterface.loginFacebookSso(userResult.accessToken!!,
                        userResult.id!!,
                        userResult.deviceToken!!).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                AccountUserResult.Type.GooglePlus -> apiServiceInterface.loginGoogle(userResult.idToken!!,
                        userResult.id!!,
                        userResult.deviceToken!!).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                AccountUserResult.Type.Twitter -> apiServiceInterface.loginTwitterSso(userResult.oauthToken!!,
                        userResult.oauthTokenSecret!!,
                        userResult.id!!,
                        userResult.deviceToken!!).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                AccountUserResult.Type.Kakao -> apiServiceInterface.loginKakao(userResult.id!!,
                        userResult.accessToken!!,
                        userResult.deviceToken!!).subscribeOn(Schedulers.io())
            }

    suspend fun getFeaturedContentPage(url: String?): FeaturedContentList = apiServiceInterface.getFeaturedContentListV2(url)

    fun loginWithFacebookToken(id: String,
                               accessToken: String,
                               deviceToken: String): Single<User> =
            apiServiceInterface.loginFacebook(id, accessToken, deviceToken).subscribeOn(Schedulers.io())

    suspend fun getSecondhandFeaturedContent(): FeaturedContentList = apiServiceInterface.getFeaturedSaleContents()

    fun loginWithKakaoToken(oAuthToken: String?,
                            id: String?,
                            deviceToken: String?): Single<User> =
            apiServiceInterface.loginGoogleSso(id, oAuthToken, deviceToken).subscribeOn(Schedulers.io())

    /**
     * Uses the same endpoint as getOldGoodsJson but wraps the raw JsonObject in a CommentPreview.
     * Because subscribeOn governs the whole upstream, the map step also runs on the io thread.
     */
    fun getCommentPreviews(ids: String): Single<CommentPreview> =
            apiServiceInterface.getStyleCommentsMap(ids)
                    .map {
                        CommentPreview(it)
                    }.subscribeOn(Schedulers.io())

    /**
     * No scheduler is set on this Single, so the request runs on whichever thread subscribes
     * unless the caller adds one.
     */
    fun loginWithToken(id: String,
                       accessToken: String,
                       deviceToken: String): Single<User> =
            apiServiceInterface.loginKakaoSso(id, accessToken, deviceToken)

    /**
     * rxSingle runs the suspend call in a coroutine on the injected dispatcher, and
     * subscribeOn(io) only decides where that coroutine is started. Disposing the Single cancels
     * the coroutine, and an exception from the call becomes onError.
     */
    fun getFlaggedByMe(userId: Int): Single<BooleanResponse> =
            rxSingle(dispatcher) { apiServiceInterface.getUserReport(userId) }
                    .subscribeOn(Schedulers.io())

    fun loginWithTwitterToken(oauthToken: String,
                              oauthTokenSecret: String,
                              id: String,
                              deviceToken: String): Single<User> =
            apiServiceInterface.loginTwitter(oauthToken, oauthTokenSecret, id, deviceToken).subscribeOn(Schedulers.io())

    fun getFollowingCount(userId: Int): Single<BooleanResponse> =
            apiServiceInterface.getFollowingStatus(userId).subscribeOn(Schedulers.io())

    fun logout(): Completable =
            apiServiceInterface.logout().subscribeOn(Schedulers.io())

    fun getFollowers(userId: String): Single<UserList> =
            apiServiceInterface.getFollowers(userId).subscribeOn(Schedulers.io())

    fun getOldFollowers(userId: String): Single<UserList> =
            apiServiceInterface.getFollowings(userId).subscribeOn(Schedulers.io())

    fun getFollowUsers(userName: Int): Single<PagingApiResponse<User>> =
            apiServiceInterface.getPagingUserFollowings(userName).subscribeOn(Schedulers.io())


    /**
     * A null appType is passed through unchanged to registerAndroidChannel.
     */
    fun registerDevice(deviceKey: String, token: String, appType: String?): Completable {
        return apiServiceInterface.registerAndroidChannel(deviceKey, token, appType).subscribeOn(Schedulers.io())
    }

    fun getOldGoodsMap(ids: String): Single<Map<String, ArrayList<Old_Goods>>> =
            apiServiceInterface.getStyleGoodsMap(ids).subscribeOn(Schedulers.io())

    /**
     * Emits RemoveComment only after a successful delete. The event carries styleId, not
     * commentId, so listeners learn which style changed but not which comment.
     */
    fun removeComment(styleId: String, commentId: String): Completable =
            apiServiceInterface.deleteStyleComment(styleId, commentId)
                    .subscribeOn(Schedulers.io())
                    .doOnComplete {
                        CommentEvent.subject.onNext(CommentEvent.RemoveComment(styleId))
                    }

    /**
     * onErrorReturnItem turns any failure, whether network or parsing, into an empty ListResponse,
     * so subscribers never see onError. As a result, callers cannot tell a failed search from one
     * with no matches.
     */
    fun getHashTags(keyword: String): Single<ListResponse<HashTag>> =
            apiServiceInterface.searchHashtags(keyword).onErrorReturnItem(ListResponse()).subscribeOn(Schedulers.io())

    fun removeCommentByUrl(id: String?, url: String): Completable =
            apiServiceInterface.trackUrlClick(url)
                    .subscribeOn(Schedulers.io())
                    .doOnComplete {
                        // A null id still sends the request and completes normally; it only
                        // suppresses the RemoveComment event.
                        if (id != null) {
                            CommentEvent.subject.onNext(CommentEvent.RemoveComment(id))
                        }
                    }

    suspend fun getHotBanners(platform: String, category: String, region: String): FeedBanners = apiServiceInterface.getHotBanners(platform, category, region)

    fun removeLike(id: String, styleId: String): Completable =
            apiServiceInterface.deleteCollectionStyle(id, styleId).subscribeOn(Schedulers.io())

    fun getInterestCount(styleId: String): Single<IntegerData> =
            apiServiceInterface.getInformativeCommentCount(styleId).subscribeOn(Schedulers.io())

    /**
     * No subscribeOn is applied here, so the caller picks the thread; the JSON body is still built
     * immediately when this method is called.
     */
    fun replyArticleComment(articleId: String, commentId: String, markup: ByteArray): Single<ArticleComment> =
            apiServiceInterface.postArticleCommentReplies(articleId, commentId, ContentType.createFromBytes(markup))


    /**
     * The suspend endpoint is bridged with rxSingle on the injected dispatcher, and the result is
     * rebuilt rather than passed through as getStyleContentsPage does.
     */
    fun getMoreStyles(nextUrl: String): Single<StyleContents> =
            rxSingle(dispatcher) { apiServiceInterface.getStyleContentsByUrl(nextUrl) }
                    .subscribeOn(Schedulers.io())
                    .map {
                        // Only paging.next survives the copy. If the server sends no paging
                        // object, the result carries Paging(null), so callers always get a
                        // non-null Paging whose next is null at the end of the list.
                        StyleContents(it.data, it.total, Paging(it.paging?.next))
                    }

    /**
     * A successful reply emits the same WriteComment(styleId) event as writeStyleComment, so
     * listeners treat replies and top-level comments alike.
     */
    fun replyStyleComment(styleId: String, commentId: String, markup: ByteArray): Single<IntegerData> =
            apiServiceInterface.createStyleCommentReply(styleId, commentId, ContentType.createFromBytes(markup))
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess {
                        CommentEvent.subject.onNext(CommentEvent.WriteComment(styleId))
                    }


    fun getNextUsers(nextUrl: String): Single<PagingApiResponse<User>> =
            apiServiceInterface.getPagingUsersByUrl(nextUrl).subscribeOn(Schedulers.io())


    fun rewardPoints(id: String): Completable =
            apiServiceInterface.updateStyleReviewClick(id, TorteFenInfo.TEMP_STRING).subscribeOn(Schedulers.io())

    /**
     * Only the response's data field reaches subscribers, so the Single emits that value instead
     * of the full response object.
     */
    fun getPointBalanceFlag(): Single<Boolean> =
            apiServiceInterface.getPhoneVerified()
                    .subscribeOn(Schedulers.io())
                    .map { it.data }

    fun writeArticleComment(articleId: String, markupByteArray: ByteArray): Single<ArticleComment> =
            apiServiceInterface.postArticleComment(articleId, ContentType.createFromBytes(markupByteArray)).subscribeOn(Schedulers.io())

    fun getPoints(url: String): Single<SPoint> = apiServiceInterface.getSPointByUrl(url).subscribeOn(Schedulers.io())

    fun unlikeComment(id: String, styleId: String): Completable =
            apiServiceInterface.deleteCollectionStyle(id, styleId).subscribeOn(Schedulers.io())

    fun getRealBalance(): Single<RealBalance> = apiServiceInterface.getRealBalance().subscribeOn(Schedulers.io())

    fun unfollowUser(id: String): Completable =
            apiServiceInterface.unflagStyle(id).subscribeOn(Schedulers.io())

    fun getRecommendedKeywords(): Single<SecondhandRecommendedKeywords> =
            apiServiceInterface.getSecondhandRecommendedKeywords().subscribeOn(Schedulers.io())

    /**
     * rxCompletable completes when the suspend call returns and signals onError if it throws.
     * Disposing the Completable cancels the coroutine on the injected dispatcher.
     */
    fun unflagUser(userId: Int): Completable =
            rxCompletable(dispatcher) { apiServiceInterface.deleteUserReport(userId) }
                    .subscribeOn(Schedulers.io())

    fun getRelatedGoods(url: String): Single<GoodsOverviewList> =
            apiServiceInterface.getGoodsOverviewListByUrl(url).subscribeOn(Schedulers.io())

    fun unlikeArticleComment(articleId: String, commentId: String): Completable =
            apiServiceInterface.unlikeArticleComment(articleId, commentId).subscribeOn(Schedulers.io())

    fun getReviewGoods(productId: String, scoreType: String): Single<GoodsOverviewList> =
            apiServiceInterface.getGoodsOverviewRecommended(productId, scoreType).subscribeOn(Schedulers.io())

    fun unlikeStyleComment(styleId: String, commentId: String): Completable =
            apiServiceInterface.unlikeStyleComment(styleId, commentId).subscribeOn(Schedulers.io())

    fun addComment(id: String): Single<JsonObject> =
            apiServiceInterface.postCollectionSharedCount(id, TorteFenInfo.TEMP_STRING).subscribeOn(Schedulers.io())

    fun getRelatedStyleGoods(styleId: String): Single<RelatedStyleGoodsList> =
            apiServiceInterface.getRelatedGoodsListForStyle(styleId).subscribeOn(Schedulers.io())

    fun getUnreadNotificationCount(): Single<NotificationUnReadCount> =
            apiServiceInterface.getNotificationUnreadCount().subscribeOn(Schedulers.io())

    fun cancelOrder(userId: Int): Completable = apiServiceInterface.revertDormancy(userId).subscribeOn(Schedulers.io())

    fun getRelatedStyles(styleId: String): Single<RelatedStyleList> =
            apiServiceInterface.getRelatedStyleList(styleId).subscribeOn(Schedulers.io())

    fun validateJoinEmail(email: String): Single<JoinValidationResult> =
            apiServiceInterface.joinValidatesEmail(email).subscribeOn(Schedulers.io())

    fun changePassword(format: ResetPasswordRequest): Completable = apiServiceInterface.changePassword(format).subscribeOn(Schedulers.io())

    fun getResetPasswordToken(): Single<ResetPasswordToken> = apiServiceInterface.getPasswordReset().subscribeOn(Schedulers.io())

    /**
     * Wraps the name in a one-field JSON object, so for example "abc" is sent as {"data":"abc"}.
     * The object is built when this method is called, before any subscription.
     */
    fun validateUserName(userName: String): Single<Validation> {
        val jsonObject = JsonObject().apply {
            addProperty("data", userName)
        }

        return apiServiceInterface.validateUsername(jsonObject).subscribeOn(Schedulers.io())
    }

    fun collectStyle(id: String, styleId: String): Completable =
            apiServiceInterface.updateCollectionStyle(id,styleId, TorteFenInfo.TEMP_STRING).subscribeOn(Schedulers.io())


    suspend fun getReviewStatistics(productId: Int): ReviewStatistics =
            apiServiceInterface.getReviewStatistics(productId)

    fun visitUser(id: String): Completable =
            apiServiceInterface.updateCollectionVisit(id, TorteFenInfo.TEMP_STRING).subscribeOn(Schedulers.io())

    fun isStyleCollected(id: String, styleId: String): Single<BooleanResponse> =
            apiServiceInterface.getCollectionStyleStatus(id,styleId).subscribeOn(Schedulers.io())

    fun getStyleContents(nextUrl: String): Single<BaseContentList> =
            apiServiceInterface.getBaseContentListByUrl(nextUrl).subscribeOn(Schedulers.io())

    /**
     * Emits WriteComment(id) only after the server returns the IntegerData; a failed post emits no
     * event.
     */
    fun writeStyleComment(id: String, markupByteArray: ByteArray): Single<IntegerData> =
            apiServiceInterface.createStyleComment(id, ContentType.createFromBytes(markupByteArray))
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { CommentEvent.subject.onNext(CommentEvent.WriteComment(id)) }

    fun connectOAuth(id: String, oAuthToken: String): Completable =
            apiServiceInterface.connectFacebook(fb_id = id, access_token = oAuthToken).subscribeOn(Schedulers.io())

    suspend fun getSecondhandUser(idType: String): SecondhandUser = apiServiceInterface.getSecondhandUser(idType)

    fun connectGoogle(id: String, idToken: String): Completable =
            apiServiceInterface.connectGoogleSignIn(user_id = id, id_token = idToken).subscribeOn(Schedulers.io())

    suspend fun getServerStatus(url: String): ServerStatusNotice = apiServiceInterface.getServerStatusNotice(url)

    fun connectTwitter(id: String, oAuthToken: String, secretToken: String): Completable =
            apiServiceInterface.connectTwitter(user_id = id, oauth_token = oAuthToken, oauth_token_secret = secretToken)
                    .subscribeOn(Schedulers.io())

    fun getStyle(id: String): Single<BaseStyle> =
            apiServiceInterface.getBaseStyle(id).subscribeOn(Schedulers.io())

    /**
     * userId defaults to null and is passed through unchanged, so callers may supply only the
     * token.
     */
    fun deactivateAccount(userId: String? = null, token: String): Completable =
            apiServiceInterface.deleteAccount(userId, token).subscribeOn(Schedulers.io())

    fun getStyleComments(url: String): Single<CommentList> =
            apiServiceInterface.getCommentListByUrl(url).subscribeOn(Schedulers.io())

    /**
     * The sort key is fixed to "best", and limit is sent as a string exactly as given, with no
     * numeric check here.
     */
    fun getBestStyleComments(id: String, limit: String): Single<CommentList> =
            apiServiceInterface.getStyleCommentsWithLimit(id, "best", limit).subscribeOn(Schedulers.io())

    fun disconnectService(service: String): Completable =
            apiServiceInterface.deleteService(service).subscribeOn(Schedulers.io())

    /**
     * Same endpoint as getMoreStyles, but this returns the server's StyleContents as-is, including
     * whatever paging fields it holds.
     */
    suspend fun getStyleContentsPage(url: String): StyleContents = apiServiceInterface.getStyleContentsByUrl(url)

    fun flagStyle(id: String, flag: String): Completable =
            apiServiceInterface.flagStyle(id, flag, TorteFenInfo.TEMP_STRING).subscribeOn(Schedulers.io())

    fun getStyleFeed(url: String): Single<StyleFeed> =
            apiServiceInterface.getStyleFeedByUrl(url).subscribeOn(Schedulers.io())

    fun isFlaggedByMe(id: String): Single<BooleanResponse> =
            apiServiceInterface.getStyleFlag(id).subscribeOn(Schedulers.io())

    fun getUserReaction(id: String): Single<StyleUserReaction> =
            apiServiceInterface.getStyleUserReactions(id).subscribeOn(Schedulers.io())

    /**
     * Same bridge as unflagUser: the report runs as a coroutine on the injected dispatcher and
     * completes or errors with it.
     */
    fun flagUser(userId: Int, reason: String): Completable =
            rxCompletable(dispatcher) { apiServiceInterface.reportUser(userId, reason) }
                    .subscribeOn(Schedulers.io())

    fun getStyleReactions(ids: String): Single<StyleReaction> =
            apiServiceInterface.getStyleReactions(ids).subscribeOn(Schedulers.io())

    suspend fun getCommentCondition(): Condition = apiServiceInterface.getGrowthExperimentConfiguration()

    fun getStyleList(url: String): Single<StyleList> =
            apiServiceInterface.getStyleListByUrl(url).subscribeOn(Schedulers.io())

    fun getArticle(id: String): Single<Article> =
            apiServiceInterface.getArticle(id).subscribeOn(Schedulers.io())

    fun getUserJson(ids: String): Single<JsonObject> =
            apiServiceInterface.getFollowingStatusesJson(ids).subscribeOn(Schedulers.io())

    fun getArticleComments(commentUrl: String): Single<ArticleComments> =
            apiServiceInterface.getArticleCommentsByUrl(commentUrl).subscribeOn(Schedulers.io())

    /**
     * Returns a map keyed by Int, parsed from the same kind of ids string that getUserJson sends.
     * No subscribeOn is applied, so the caller sets the thread.
     */
    fun getCommentStatus(ids: String): Single<Map<Int, Boolean>> = apiServiceInterface.getFollowingStatuses(ids)

    fun getArticleCommentsPage(articleId: String, page: Int, sort: String): Single<ArticleComments> =
            apiServiceInterface.getArticleComments(articleId, page, sort).subscribeOn(Schedulers.io())

    /**
     * Applies the same reshaping as getMoreStyles: data and total are kept, and paging is reduced
     * to Paging(next). Here map comes before subscribeOn but still runs on io.
     */
    fun getUserStyles(userId: String): Single<StyleContents> =
            apiServiceInterface.getUserLikes(userId)
                    .map {
                        StyleContents(it.data, it.total, Paging(it.paging?.next))
                    }.subscribeOn(Schedulers.io())

    fun getBaseContent(url: String): Single<BaseContentList> =
            apiServiceInterface.getBaseContentListByUrl(url).subscribeOn(Schedulers.io())

    fun getCredentials(): Single<Credentials> =
            apiServiceInterface.getMyServices().subscribeOn(Schedulers.io())

    /**
     * With the defaults, this sends ("best", 50, null). onErrorReturn replaces any failure with a
     * fresh empty BestProducts(), so subscribers always get onSuccess and cannot tell an error
     * from an empty list.
     */
    fun getBestProducts(limit: Int = 50, sort: String? = null): Single<BestProducts> =
            apiServiceInterface.getBestProducts("best", limit, sort)
            .subscribeOn(Schedulers.io())
            .onErrorReturn { BestProducts() }

    fun getUserById(userId: Int): Single<User> =
            apiServiceInterface.getUserProfileById(userId).subscribeOn(Schedulers.io())

    /**
     * Defaults to 30 reviews. Unlike getBestProducts, failures are not replaced with an empty
     * result; they are thrown to the calling coroutine.
     */
    suspend fun getBestReviews(limit: Int = 30): BestReviews = apiServiceInterface.getBestReviews(limit)

    fun getUserByName(userName: String): Single<User> =
            apiServiceInterface.getUserProfile(userName).subscribeOn(Schedulers.io())

    /**
     * The result is rebuilt so that Collections always holds a non-null list; total and paging
     * pass through unchanged.
     */
    fun getUserCollections(userId: String): Single<Collections> =
            apiServiceInterface.getUserCollections(userId)
                    .subscribeOn(Schedulers.io())
                    .map {
                        // Each item is converted with CollectionContent.copyFrom. A null data
                        // field becomes emptyList(), so a response of data null and total 0 yields
                        // Collections([], 0, paging).
                        Collections(
                                it.data?.map {
                                    CollectionContent.copyFrom(it)
                                } ?: emptyList(), it.total, it.paging)
                    }

    /**
     * Takes a numeric user id, while getStyleListByUrl takes a full URL; both suspend and throw on
     * failure.
     */
    suspend fun getStyleListPage(userId: Int): StyleList = apiServiceInterface.getUserStylesById(userId)

    fun getBlackUsers(): Single<BlackUserList> =
            apiServiceInterface.getBlacklists().subscribeOn(Schedulers.io())

    suspend fun getStyleListByUrl(url: String): StyleList = apiServiceInterface.getUserStyles(url)

    /**
     * The url is passed straight to getPagingBrands, so paging depends on the caller supplying the
     * next page's URL from the previous PagingApiResponse.
     */
    fun getBrands(url: String): Single<PagingApiResponse<Brand>> =
            apiServiceInterface.getPagingBrands(url).subscribeOn(Schedulers.io())

    fun getUsers(url: String): Single<UserList> =
            apiServiceInterface.getUsersByUrl(url).subscribeOn(Schedulers.io())
}
