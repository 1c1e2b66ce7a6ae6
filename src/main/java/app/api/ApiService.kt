/*
 * Declares the Retrofit contract the app's network layer uses to reach its server: each method
 * maps one HTTP call to a path, its path, query, form or multipart values, and the model the
 * response is decoded into. Calls come in two styles. RxJava Single or Completable methods run
 * only when subscribed and report failure as an error signal. Kotlin suspend methods run inside a
 * coroutine and throw on failure. Paths without a leading slash resolve under the base URL's path,
 * paths with one resolve from the host root, full URLs replace the host, and @Url methods take a
 * complete address from the caller. Several endpoints are declared more than once with different
 * parameter or result types, so callers can pick the shape they need.
 */
package app.api

import com.google.gson.JsonObject
import com.tortefen.common.IdUtils
import com.tortefen.network.model.ApiResponse
import com.tortefen.network.model.BlackUserList
import com.tortefen.network.model.BooleanResponse
import com.tortefen.network.model.DeactivateToken
import com.tortefen.network.model.Impressions
import com.tortefen.network.model.ListResponse
import com.tortefen.network.model.NotificationUnReadCount
import com.tortefen.network.model.Old_Collection
import com.tortefen.network.model.Old_CollectionList
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.ServerStatusNotice
import com.tortefen.network.model.StringData
import com.tortefen.network.model.StyleEditable
import com.tortefen.network.model.StyleList
import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.StyleUserReaction
import com.tortefen.network.model.UserList
import com.tortefen.network.model.auth.JoinValidationResult
import com.tortefen.network.model.auth.ResetPasswordRequest
import com.tortefen.network.model.auth.ResetPasswordToken
import com.tortefen.network.model.auth.SSUserResult
import com.tortefen.network.model.auth.Validation
import com.tortefen.network.model.brand.BrandFeaturedProductList
import com.tortefen.network.model.collection.Collection
import com.tortefen.network.model.collection.CollectionList
import com.tortefen.network.model.content.article.Article
import com.tortefen.network.model.content.article.ArticleComment
import com.tortefen.network.model.content.article.ArticleComments
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.content.comment.CommentList
import com.tortefen.network.model.content.review.ReviewGoodsQuestions
import com.tortefen.network.model.content.review.ReviewUpdateRequest
import com.tortefen.network.model.content.review.ReviewableGoodsInfo
import com.tortefen.network.model.content.style.RelatedStyleGoodsList
import com.tortefen.network.model.content.style.RelatedStyleList
import com.tortefen.network.model.content.style.RelatedStyles
import com.tortefen.network.model.content.style.StyleOverviews
import com.tortefen.network.model.feed.BatchCommentData
import com.tortefen.network.model.feed.StyleFeed
import com.tortefen.network.model.feed.StyleMyReactionsMap
import com.tortefen.network.model.feed.banner.FeedBanners
import com.tortefen.network.model.feed.beauty.BaseContentList
import com.tortefen.network.model.feed.dailylook.DailyLookFeeds
import com.tortefen.network.model.feed.following.FollowingFeeds
import com.tortefen.network.model.feed.hashtag.HashtagKeyword
import com.tortefen.network.model.feed.hashtag.NewHashtagFeeds
import com.tortefen.network.model.feed.hashtag.TrendingHashtagFeeds
import com.tortefen.network.model.feed.hot.DanchuEventStatus
import com.tortefen.network.model.feed.hot.HotFeeds
import com.tortefen.network.model.feed.hot.featured.FeaturedContentList
import com.tortefen.network.model.feed.hot.featured.FeaturedUsers
import com.tortefen.network.model.feed.qna.QnaFeeds
import com.tortefen.network.model.feed.secondhand.SecondhandRecommendedKeywords
import com.tortefen.network.model.feed.secondhand.SecondhandUser
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.goods.GoodsRelatedContents
import com.tortefen.network.model.goods.RecommendedGoods
import com.tortefen.network.model.hashtag.HomeHashtag
import com.tortefen.network.model.mypage.LikeArticles
import com.tortefen.network.model.mypage.StyleContents
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.onboarding.OnboardingFeaturedUsers
import com.tortefen.network.model.onboarding.OnboardingMissions
import com.tortefen.network.model.payloads.UpdateUserPayload
import com.tortefen.network.model.profile.BlockedUsers
import com.tortefen.network.model.rest.IntegerData
import com.tortefen.network.model.review.ReviewStatistics
import com.tortefen.network.model.setting.notification.Condition
import com.tortefen.network.model.setting.sns.Credentials
import com.tortefen.network.model.shop.GoodsReactions
import com.tortefen.network.model.shop.RealBalance
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.cart.Cart
import com.tortefen.network.model.shop.cart.CartCount
import com.tortefen.network.model.shop.content.GoodsOverviewList
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.shop.point.SPoint
import com.tortefen.network.model.store.BestProducts
import com.tortefen.network.model.store.BestReviews
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.HashTag
import com.tortefen.network.model.upload.StickersResponse
import com.tortefen.network.model.user.BodySpecData
import com.tortefen.network.model.user.User
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1Response
import com.tortefen.openapi.webapi.model.GetMyReviewsV1200Response
import com.tortefen.openapi.webapi.model.GetReviewableOptions200V1Response
import com.tortefen.openapi.webapi.model.GoodsReviewUpdate200V1Response

import io.reactivex.Single

import io.reactivex.Completable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    //anyone style
    @GET("anyone/{styleId}")
    fun getBaseStyle(
        @Path("styleId") styleId: String
    ): Single<BaseStyle>

    /**
     * The StyleEditable body is serialized by the converter the Retrofit instance was built with.
     * Completable carries no value: it completes on a success status and errors otherwise, so any
     * response body is discarded.
     */
    @PUT("anyone/{styleId}")
    fun updateStyle(
        @Path("styleId") styleId: String,
        @Body style: StyleEditable
    ): Completable

    /**
     * Shares the anyone/{styleId} path with getBaseStyle and updateStyle; only the verb differs,
     * so all three must change together if the path moves.
     */
    @DELETE("anyone/{styleId}")
    fun deleteStyle(@Path("styleId") styleId: String): Completable

    //article
    @GET("api/v1/articles/{articleId}")
    fun getArticle(
        @Path("articleId") articleId: String
    ): Single<Article>

    //Comment of article
    @GET("api/v1/articles/{articleId}/comments")
    fun getArticleComments(
        @Path("articleId") articleId: String,
        @Query("limit") limit: Int,
        @Query("sort") sort: String
    ): Single<ArticleComments>

    //Connect a google sign-in service to a user
    @FormUrlEncoded
    @POST("me/services/googlesignin/connect")
    fun connectGoogleSignIn(
        @Field("user_id") user_id: String,
        @Field("id_token") id_token: String): Completable

    //Business Data
    @PUT("api/view/review/{reviewId}/v1")
    suspend fun updateReview(@Path("reviewId") reviewId: Int, @Body reviewUpdateRequest: ReviewUpdateRequest) : GoodsReviewUpdate200V1Response

    /**
     * The annotation holds a full URL, so this call ignores the base URL's host and path entirely.
     * perPage becomes the per_page query value; 20, for example, produces ?per_page=20.
     */
    @GET("https://tags-home.example/hashtag/home")
    suspend fun getHomeHashtag(@Query("per_page") perPage: Int) : HomeHashtag

    /**
     * goodsId is an Int here while most ids elsewhere are Strings; Retrofit turns it into text, so
     * 123 yields api/view/review/v1/goods/123/questions.
     */
    @GET("api/view/review/v1/goods/{goodsId}/questions")
    suspend fun getReviewGoodsQuestions(
        @Path("goodsId") id: Int
    ): ReviewGoodsQuestions

    /**
     * The leading slash makes this path resolve from the host root, dropping any path segment in
     * the base URL, unlike the relative review paths around it.
     */
    @GET("/me/reviewable/options/{orderItemOptionId}")
    suspend fun getReviewableGoodsInfo(
        @Path("orderItemOptionId") orderItemOptionId: Int
    ) : ReviewableGoodsInfo

    /**
     * The path places v1 before review, the reverse of getReviewGoodsQuestions above, so the two
     * review calls do not share a prefix.
     */
    @GET("api/v1/review/goods/{goodsId}/statistics")
    suspend fun getReviewStatistics(
        @Path("goodsId") id: Int
    ): ReviewStatistics

    //onBoarding
    @GET("onboarding/featured-users")
    fun getOnboardingFeaturedUsers(): Single<OnboardingFeaturedUsers>

    @GET
    fun getOnboardingFeaturedUsersByUrl(@Url url: String): Single<OnboardingFeaturedUsers>

    @GET("onboarding/missions")
    fun getOnboardingMissionsList(): Single<OnboardingMissions>

    /**
     * Returns one OnboardingMissions.Mission rather than the whole list, and missionType is
     * inserted as a single percent-encoded path segment.
     */
    @GET("onboarding/missions/{missionType}")
    fun getOnboardingMission(@Path("missionType") missionType: String): Single<OnboardingMissions.Mission>

    @POST("onboarding/missions/{missionType}/danchu")
    fun completeDanchuMission(@Path("missionType") missionType: String): Completable

    //brand
    @GET("/api/v1/brands/{brandId}")
    fun getBrand(@Path("brandId") brandId: String): Single<ApiResponse<Brand>>

    @GET("/api/v1/brands/followings/collections")
    fun getBrandFollowedCollections(): Single<PagingApiResponse<Brand>>

    /**
     * Decodes into the same PagingApiResponse<Brand> as the two fixed-path brand lists beside it,
     * so one caller can feed them all into the same paging code.
     */
    @GET
    fun getPagingBrands(@Url url: String): Single<PagingApiResponse<Brand>>

    @GET("/brands/featured")
    fun getFeaturedBrands(): Single<PagingApiResponse<Brand>>

    /**
     * The same followings path serves three verbs: PUT follows, GET below reads the state as
     * ApiResponse<Boolean>, and DELETE undoes it. Keep the three paths identical when changing
     * one.
     */
    @PUT("/api/v1/brands/{brandId}/followings")
    fun followBrand(@Path("brandId") brandId: String): Completable

    @GET("/api/v1/brands/{brandId}/followers")
    fun getBrandFollowers(@Path("brandId") brandId: String): Single<PagingApiResponse<User>>

    @GET("/api/v1/brands/{brandId}/followings")
    fun getBrandFollowingStatus(@Path("brandId") brandId: String): Single<ApiResponse<Boolean>>

    @DELETE("/api/v1/brands/{brandId}/followings")
    fun unfollowBrand(@Path("brandId") brandId: String): Completable

    /**
     * All brand ids travel in the single brand_ids string, so callers must join them first. The
     * reply is decoded straight into a String-to-String map, so it must be a flat JSON object of
     * string values.
     */
    @GET("/api/v1/brands/coupon-statuses")
    fun getBrandCouponStatuses(@Query("brand_ids") brandIds: String): Single<Map<String, String>>

    //Brand Featured
    @GET("/api/v1/brands/{brandId}/featured-goods-list")
    suspend fun getBrandFeaturedGoods(@Path("brandId") brandId: String?) : BrandFeaturedProductList

    //baseContent
    @GET("{userId}/collections")
    fun getUserCollections(@Path("userId") userId: String): Single<Old_CollectionList>

    @GET
    fun getFollowingFeedsByUrl(@Url url: String): Single<FollowingFeeds>

    @GET
    fun getBaseContents(@Url url: String): Single<BaseContentList>

    @GET
    fun getStylesByUrl(@Url url: String): Single<StyleList>

    /**
     * Declared the same as getStylesByUrl above: both take a full address and decode a StyleList,
     * differing only in name.
     */
    @GET
    fun getStyleListByUrl(@Url url: String): Single<StyleList>

    @GET
    fun getStyleFeedByUrl(@Url url: String): Single<StyleFeed>

    @GET
    fun getOldCollectionListByUrl(@Url url: String): Single<Old_CollectionList>

    /**
     * Removes the link between a collection and a style; the PUT and GET below use the identical
     * path to add it and to read it.
     */
    @DELETE("collections/{collectionId}/styles/{styleId}")
    fun deleteCollectionStyle(
        @Path("collectionId") collectionId: String,
        @Path("styleId") styleId: String
    ): Completable

    /**
     * body is a plain String passed through the configured converter; the two path values alone
     * identify which collection and style are meant.
     */
    @PUT("collections/{collectionId}/styles/{styleId}")
    fun updateCollectionStyle(
        @Path("collectionId") collectionId: String,
        @Path("styleId") styleId: String,
        @Body body: String
    ): Completable

    @GET("collections/{collectionId}/styles/{styleId}")
    fun getCollectionStyleStatus(
        @Path("collectionId") collectionId: String,
        @Path("styleId") styleId: String
    ): Single<BooleanResponse>

    /**
     * style_id names one style, and collection_ids carries every collection id in one string. The
     * reply is decoded into a map from String key to Boolean.
     */
    @GET("api/collecting-statuses")
    fun getCollectingStatuses(
        @Query("style_id") styleId: String,
        @Query("collection_ids") collectionIds: String
    ): Single<Map<String, Boolean>>

    @DELETE("collections/{collectionId}")
    fun deleteCollection(@Path("collectionId") collectionId: String): Completable

    /**
     * Each part name embeds a closing quote and a filename, so the Content-Disposition header ends
     * up carrying filename="cover_image.png" and the cover is sent as a file part. Parts passed as
     * null, such as a missing cover or coverId, are left out of the request.
     */
    @Multipart
    @POST("me/collections")
    fun createCollection(
        @Part("title") title: RequestBody,
        @Part("cover\"; filename=\"cover_image.png\" ") cover: RequestBody?,
        @Part("coverId") coverId: RequestBody?,
        @Part("description") description: RequestBody?
    ): Single<Collection>

    /**
     * Posts to the same me/collections path as createCollection, but it also sends collaborate and
     * align, leaves out coverId, and decodes the reply into Old_Collection.
     */
    @Multipart
    @POST("me/collections")
    fun Old_createCollection(
        @Part("title") title: RequestBody,
        @Part("cover\"; filename=\"cover_image.png\" ") cover: RequestBody?,
        @Part("description") desc: RequestBody?, // 컬렉션 소개
        @Part("collaborate") collaborate: RequestBody,
        @Part("align") align: RequestBody,
    ): Single<Old_Collection>

    /**
     * A multipart PUT on the collection path. title and align are always sent, while cover and
     * description are omitted when null; cover uses the same filename trick as the create calls.
     */
    @Multipart
    @PUT("collections/{collectionId}")
    fun updateOldCollection(
        @Path("collectionId") collectionId: String,
        @Part("cover\"; filename=\"cover_image.png\" ") cover: RequestBody?,
        @Part("align") align: RequestBody,
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody?
    ): Single<Old_Collection>

    @GET("collections/{collectionId}")
    fun getCollection(@Path("collectionId") collectionId: String): Single<Old_Collection>

    @GET("collections/{collectionId}/followers/me")
    fun getCollectionFollowingStatus(@Path("collectionId") collectionId: String): Single<BooleanResponse>

    /**
     * Returns the raw Gson JsonObject instead of a model, so callers read its fields by name and
     * see no decoding error if those fields change.
     */
    @POST("collections/{collectionId}/shared-count")
    fun postCollectionSharedCount(
        @Path("collectionId") collectionId: String, @Body body: String
    ): Single<JsonObject>

    //Trendy Feed Data
    @GET("feeds/hot/featured")
    suspend fun getFeaturedContents(@Query("country") country: String?) : FeaturedContentList

    /**
     * Uses a root-relative path, unlike the relative feeds/hot paths beside it, yet decodes into
     * the same FeaturedContentList.
     */
    @GET("/api/home/v1/featured-sale-contents")
    suspend fun getFeaturedSaleContents() : FeaturedContentList

    @GET
    suspend fun getFeaturedContentListByUrl(@Url url: String?) : FeaturedContentList

    /**
     * The same country query as getFeaturedContents, but the list path. Both decode into
     * FeaturedContentList, so the switch between them is invisible to callers.
     */
    @GET("feeds/hot/featured/list")
    suspend fun getFeaturedContentListV2(@Query("country") country: String?) : FeaturedContentList

    @GET("feeds/hot/featured-users")
    suspend fun getHotFeaturedUsers() : FeaturedUsers

    /**
     * All three values are non-null and always appended as platform, country and gender query
     * pairs; there is no default, so callers must supply each one.
     */
    @GET("feeds/hot/banners")
    suspend fun getHotBanners(@Query("platform") platform: String,
                      @Query("country") country: String,
                      @Query("gender") gender: String) : FeedBanners

    @GET("feeds/dailylook/styles")
    suspend fun getDailyLookStyles() : DailyLookFeeds

    /**
     * Same endpoint as getHotFeeds2 below plus an exp query value. The second form sends no exp at
     * all, which is the only difference between them.
     */
    @GET("feeds/hot/{category}/{period}")
    suspend fun getHotFeeds(
        @Path("category") category: String,
        @Path("period") period : String,
        @Query("exp") exp : String) : HotFeeds

    @GET("feeds/hot/{category}/{period}")
    suspend fun getHotFeeds2(
        @Path("category") category: String,
        @Path("period") period : String) : HotFeeds

    @GET
    suspend fun getHotFeedsByUrl(@Url url: String) : HotFeeds


    /**
     * sort is required and always sent; the QnaFeeds reply can then be continued through
     * getQnaFeedsByUrl.
     */
    @GET("feeds/qna/styles")
    suspend fun getQnaStyles(@Query("sort") sort: String): QnaFeeds

    @GET
    suspend fun getQnaFeedsByUrl(@Url url: String): QnaFeeds

    /**
     * Reads the status notice from whatever address the caller passes, so it can live on a
     * different host from the API.
     */
    @GET
    suspend fun getServerStatusNotice(@Url url: String): ServerStatusNotice

    @GET("feeds/secondhand/recommended-keywords")
    fun getSecondhandRecommendedKeywords(): Single<SecondhandRecommendedKeywords>

    @GET("categories/{categoryId}/goods")
    fun getBestProducts(
        @Path("categoryId") categoryId: String,
        @Query("limit") limit: Int,
        @Query("score_type") scoreType: String?
    ): Single<BestProducts>

    /**
     * Offset paging: offset 20 and limit 20 are sent as ?offset=20&limit=20, and the caller
     * advances offset itself.
     */
    @GET("me/collections")
    fun getCollections(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<CollectionList>

    /**
     * A PUT with a String body on the visit path; the Completable reports only whether the server
     * accepted it.
     */
    @PUT("collections/{collectionId}/visit")
    fun updateCollectionVisit(
        @Path("collectionId") collectionId: String, @Body body: String
    ): Completable

    /**
     * Uses the cards segment, whereas deleteCollectionStyle above uses styles, even though both
     * take a style id.
     */
    @DELETE("collections/{collectionId}/cards/{styleId}")
    fun deleteCollectionCard(
        @Path("collectionId") collectionId: String,
        @Path("styleId") styleId: String
    ): Completable

    /**
     * Same profile endpoint as getUserProfileById below; one takes the id as a String and the
     * other as an Int, and both produce the same path text.
     */
    @GET("{userId}/profile")
    fun getUserProfile(@Path("userId") userId: String): Single<User>

    @GET("{userId}/profile")
    fun getUserProfileById(@Path("userId") userId: Int): Single<User>

    @GET("{userId}/followers")
    fun getFollowers(@Path("userId") userId: String): Single<UserList>

    @GET("{userId}/followings")
    fun getFollowings(@Path("userId") userId: String): Single<UserList>

    /**
     * Same endpoint and query as getFollowingStatuses below. This form keeps the raw JsonObject,
     * while the other lets the converter decode it into a map with Int keys and Boolean values.
     */
    @GET("api/following-statuses")
    fun getFollowingStatusesJson(@Query("user_ids") userIds: String): Single<JsonObject>

    @GET("api/following-statuses")
    fun getFollowingStatuses(@Query("user_ids") userIds: String): Single<Map<Int, Boolean>>

    /**
     * Callers that omit body get IdUtils.defaultBody(), computed on the caller's side when the
     * call is made, so most call sites pass only userId.
     */
    @PUT("me/followings/{userId}")
    fun followUser(
        @Path("userId") userId: Int,
        @Body body: String = IdUtils.defaultBody()
    ): Completable

    @DELETE("me/followings/{userId}")
    fun unfollowUser(@Path("userId") userId: Int): Completable

    /**
     * Same path as getFollowingStatusResponse below; only the model the Boolean is read from
     * differs, BooleanResponse here and ApiResponse<Boolean> there.
     */
    @GET("me/followings/{userId}")
    fun getFollowingStatus(@Path("userId") userId: Int): Single<BooleanResponse>

    @GET("me/followings/{userId}")
    fun getFollowingStatusResponse(@Path("userId") userId: Int): Single<ApiResponse<Boolean>>

    @GET
    fun getPagingUsersByUrl(@Url url: String): Single<PagingApiResponse<User>>

    /**
     * Int-id, paging-shaped counterpart of getFollowings above, decoded into
     * PagingApiResponse<User> instead of UserList.
     */
    @GET("{userId}/followings")
    fun getPagingUserFollowings(@Path("userId") userId: Int): Single<PagingApiResponse<User>>

    @GET("{userId}/styles")
    suspend fun getUserStylesById(@Path("userId") userId: Int) : StyleList

    /**
     * Same styles path as the two suspend calls beside it, but it adds a limit and decodes into
     * StyleOverviews rather than StyleList.
     */
    @GET("{userId}/styles")
    suspend fun getUserStylesWithLimit(@Path("userId") userId: Int, @Query("limit") limit: Int): StyleOverviews

    @GET("{userId}/styles")
    suspend fun getUserStyles(@Path("userId") userId: String) : StyleList

    @GET("{userId}/likes")
    fun getUserLikes(@Path("userId") userId: String): Single<StyleList>

    @GET
    fun getUsersByUrl(@Url url: String): Single<UserList>

    @GET
    fun getPagingUsers(@Url url: String): Single<PagingApiResponse<User>>

    // 대댓글
    @POST("/api/v1/articles/{articleId}/comments/{commentId}/replies")
    fun postArticleCommentReplies(
        @Path("articleId") articleId: String,
        @Path("commentId") commentId: String,
        @Body body: RequestBody
    ): Single<ArticleComment>

    /**
     * The body is a raw RequestBody, so the caller chooses both its content and its media type;
     * the converter is not involved.
     */
    @POST("api/v1/articles/{articleId}/comments")
    fun postArticleComment(
        @Path("articleId") articleId: String,
        @Body body: RequestBody
    ): Single<ArticleComment>

    @FormUrlEncoded
    @POST("me/services/facebook/connect")
    fun connectFacebook(@Field("fb_id") fb_id: String,
                        @Field("access_token") access_token: String) : Completable

    @FormUrlEncoded
    @POST("me/services/twitter/connect")
    fun connectTwitter(@Field("user_id") user_id: String,
                       @Field("oauth_token") oauth_token: String,
                       @Field("oauth_token_secret") oauth_token_secret: String) : Completable

    @GET("me/profile")
    suspend fun getMyProfile(): User

    /**
     * A suspend call, so a non-success status is thrown as an exception instead of being returned;
     * the updated User is the decoded reply.
     */
    @PUT("me/profile")
    suspend fun updateProfile(@Body payload: UpdateUserPayload): User

    /**
     * Uses the same part-name trick as the collection uploads, so the file is sent with
     * filename="profile_image.png".
     */
    @Multipart
    @PUT("me/profile-picture")
    suspend fun uploadImage(@Part("file\"; filename=\"profile_image.png\" ") file: RequestBody) : StringData

    /**
     * Has no declared result, so it returns Unit and the response body is never decoded.
     */
    @DELETE("me/profile-picture")
    suspend fun deleteProfilePicture()

    /**
     * Sends the entire Cart as the body, so the whole cart is transmitted on every update.
     */
    @PUT("me/cart")
    fun updateCart(@Body cart: Cart): Completable

    /**
     * name picks the service to disconnect by its path segment, the counterpart of the connect
     * calls for each service.
     */
    @DELETE("me/services/{name}")
    fun deleteService(@Path("name") name: String): Completable

    @GET("me/phone-number-verified")
    fun getPhoneVerified(): Single<BooleanResponse>

    @GET("me/cart/count")
    fun getCartCount(): Single<CartCount>

    @GET("api/v1/shop/real-balance")
    fun getRealBalance(): Single<RealBalance>

    /*
        BEAUTY
     */
    @GET("api/v2/feeds/hashtag/trending")
    fun getTrendingHashtagFeeds(@Query("keyword") keyword: String?): Single<TrendingHashtagFeeds>

    @GET
    fun getTrendingHashtagFeedsByUrl(@Url url: String): Single<TrendingHashtagFeeds>

    @GET("api/v1/feeds/hashtag/new")
    fun getNewHashtagFeeds(@Query("keyword") keyword: String?): Single<NewHashtagFeeds>

    @GET
    fun getNewHashtagFeedsByUrl(@Url url: String): Single<NewHashtagFeeds>

    @GET
    fun getBaseContentListByUrl(@Url url: String): Single<BaseContentList>

    @GET("api/v1/feeds/following")
    fun getFollowingFeeds(): Single<FollowingFeeds>

    @GET("search/hashtags")
    fun searchHashtags(@Query("keyword") keyword: String): Single<ListResponse<HashTag>>

    @GET("feeds/dailylook/banners")
    fun getFeedBanners(): Single<FeedBanners>

    @GET
    fun getDailyLookFeeds(@Url url: String): Single<DailyLookFeeds>

    /**
     * The keyword is percent-encoded into one path segment, so spaces or slashes in a hashtag
     * cannot add extra segments. The PUT and DELETE below share this exact path.
     */
    @GET("/api/v1/keyword/{keyword}/followings")
    fun getKeywordFollowingStatus(@Path("keyword") keyword: String) : Single<BooleanResponse>

    @PUT("/api/v1/keyword/{keyword}/followings")
    fun followKeyword(@Path("keyword") keyword: String): Completable

    @DELETE("/api/v1/keyword/{keyword}/followings")
    fun deleteKeywordFollowing(@Path("keyword") keyword: String): Completable

    /**
     * A full URL in the annotation, so this call goes to its own host regardless of the base URL.
     */
    @GET("https://tags.example/hashtags/{feedId}")
    suspend fun getHashtagKeyword(@Path("feedId") feedId: String): HashtagKeyword

    @GET
    fun getCommentListByUrl(@Url url: String): Single<CommentList>

    @DELETE("api/v1/blocked-users/{userId}")
    fun unblockUser(@Path("userId") userId: Int): Completable

    /**
     * Blocking sends a JsonObject body built by the caller, while unblocking above puts the id in
     * the path.
     */
    @POST("api/v1/blocked-users")
    fun blockUser(@Body body: JsonObject): Completable

    @GET("api/style-comments")
    fun getStyleCommentsMap(@Query("style_ids") styleIds: String): Single<JsonObject>

    /**
     * limit is a String here, not an Int, so callers format the number themselves.
     */
    @GET("anyone/{styleId}/comments")
    fun getStyleCommentsWithLimit(@Path("styleId") styleId: String, @Query("with") with: String,
                                  @Query("limit") limit: String): Single<CommentList>

    /**
     * Same endpoint as getRelatedGoodsListForStyle below: this is the suspend form, and that one
     * returns a Single with type defaulting to null so the query is dropped.
     */
    @GET("anyone/{styleId}/related-goods")
    suspend fun getRelatedStyleGoodsList(@Path("styleId") styleId: String, @Query("type") type : String?) : RelatedStyleGoodsList

    @GET("anyone/{styleId}/related-goods")
    fun getRelatedGoodsListForStyle(
        @Path("styleId") styleId: String?,
        @Query("type") type: String? = null
    ): Single<RelatedStyleGoodsList>

    @GET("anyone/{styleId}/comments-count")
    fun getCommentsCount(@Path("styleId") styleId: String): Single<IntegerData>

    @GET
    fun getArticleCommentsByUrl(@Url url: String): Single<ArticleComments>

    /**
     * Same resource as getBaseStyle but with a leading slash and as a suspend call; the two reach
     * one address only when the base URL has no path segment.
     */
    @GET("/anyone/{styleId}")
    suspend fun getAnyoneStyle(@Path("styleId") styleId: String) : BaseStyle

    @POST("anyone/{styleId}/comments")
    fun createStyleComment(
        @Path("styleId") styleId: String,
        @Body body: RequestBody
    ): Single<IntegerData>

    /**
     * The reply path uses comment/{commentId}/comments, a different form from the
     * comments/{commentId} segment used by the delete and like calls.
     */
    @POST("anyone/{styleId}/comment/{commentId}/comments")
    fun createStyleCommentReply(
        @Path("styleId") styleId: String,
        @Path("commentId") commentId: String,
        @Body body: RequestBody
    ): Single<IntegerData>

    @DELETE("anyone/{styleId}/comments/{commentId}")
    fun deleteStyleComment(
        @Path("styleId") styleId: String,
        @Path("commentId") commentId: String
    ): Completable

    @GET("anyone/{styleId}/comments/informative/count")
    fun getInformativeCommentCount(
        @Path("styleId") styleId: String
    ): Single<IntegerData>

    /**
     * Liking a style comment uses PUT, while liking an article comment below uses POST on a
     * matching path; DELETE undoes either.
     */
    @PUT("anyone/{styleId}/comments/{commentId}/likes/me")
    fun likeStyleComment(@Path("styleId") styleId: String, @Path("commentId") commentId: String): Completable
    @DELETE("anyone/{styleId}/comments/{commentId}/likes/me")
    fun unlikeStyleComment(@Path("styleId") styleId: String, @Path("commentId") commentId: String): Completable
    @DELETE("api/v1/articles/{articleId}/comments/{commentId}/likes/me")
    fun unlikeArticleComment(@Path("articleId") articleId: String, @Path("commentId") commentId: String): Completable
    @POST("api/v1/articles/{articleId}/comments/{commentId}/likes/me")
    fun likeArticleComment(@Path("articleId") articleId: String, @Path("commentId") commentId: String): Completable

    @GET
    suspend fun getLikedArticlesByUrl(@Url url: String): LikeArticles

    @GET
    suspend fun getStyleContentsByUrl(@Url url: String): StyleContents

    @GET("me/likes/articles")
    suspend fun getLikedArticles(): LikeArticles

    /**
     * Both context and context_id are required and always sent with the like.
     */
    @PUT("me/likes/{styleId}")
    fun likeStyle(
        @Path("styleId") styleId: String,
        @Query("context") context: String,
        @Query("context_id") contextId: String
    ): Completable

    @DELETE("me/likes/{styleId}")
    fun unlikeStyle(@Path("styleId") styleId: String): Completable

    /**
     * Same endpoint as getStyleGoods below. This Single form decodes into ArrayList values, while
     * the suspend form uses List; both are keyed by a String.
     */
    @GET("api/style-goods")
    fun getStyleGoodsMap(
        @Query("style_ids") styleIds: String
    ): Single<Map<String, ArrayList<Old_Goods>>>

    @GET("api/style-goods")
    suspend fun getStyleGoods(
        @Query("style_ids") styleIds: String
    ): Map<String, List<Old_Goods>>

    /**
     * Same endpoint as getStyleMyReactions below but decoded into StyleReaction instead of
     * StyleMyReactionsMap.
     */
    @GET("api/style-reactions")
    fun getStyleReactions(@Query("style_ids") styleIds: String): Single<StyleReaction>

    @GET("anyone/{styleId}/reactions")
    fun getStyleUserReactions(@Path("styleId") styleId: String): Single<StyleUserReaction>

    @PUT("anyone/{styleId}/review-click")
    fun updateStyleReviewClick(@Path("styleId") styleId: String, @Body body: String): Completable

    @GET("api/style-reactions")
    suspend fun getStyleMyReactions(
        @Query("style_ids") styleIds: String
    ): StyleMyReactionsMap

    @GET("api/style-comments")
    suspend fun getStyleMyComments(
        @Query("style_ids") styleIds: String
    ): Map<String, List<Comment>>

    @GET("api/v1/stickers")
    fun getStickers(): Single<StickersResponse>

    /**
     * A PUT with no body that still returns the event status, decoded as DanchuEventStatus.
     */
    @PUT("_danchu/{eventName}/join")
    fun joinDanchuEvent(@Path("eventName") event_name: String): Single<DanchuEventStatus>

    // Related Style
    @GET("api/v1/styles/{styleId}/related-styles")
    suspend fun getRelatedStyles(@Path("styleId") styleId: String, @Query("exp") exp: String?) : RelatedStyles

    @GET("anyone/{styleId}/related-qnas")
    fun getRelatedStyleList(@Path("styleId") styleId: String): Single<RelatedStyleList>

    /**
     * Tracking uses GET with the id in the query; nothing is read back.
     */
    @GET("_tracking/{type}/click")
    fun trackClick(
        @Path("type") type: String,
        @Query("id") id: String
    ): Completable

    @POST("_tracking/impressions")
    fun postImpressions(@Body impressions: Impressions): Completable

    /**
     * Each map entry becomes one form field, so an empty map sends the event name with an empty
     * body.
     */
    @FormUrlEncoded
    @POST("+analytics/event/{name}")
    fun trackAnalyticsEvent(
        @Path("name") name: String,
        @FieldMap fields: Map<String, String>
    ): Completable

    /**
     * The reason goes in the query and a String body is sent alongside it; GET and DELETE on the
     * same path read and remove the flag.
     */
    @PUT("me/flags/{styleId}")
    fun flagStyle(
        @Path("styleId") styleId: String,
        @Query("reason") reason: String,
        @Body body: String
    ): Completable

    @DELETE("me/flags/{styleId}")
    fun unflagStyle(@Path("styleId") styleId: String): Completable

    @GET("me/flags/{styleId}")
    fun getStyleFlag(@Path("styleId") styleId: String): Single<BooleanResponse>

    /**
     * A null screen drops current_screen from the query; id and position_id are always sent.
     */
    @GET("_tracking/advertisement/click")
    fun trackAdvertisementClick(@Query("id") id: String,
                                        @Query("position_id") position_id: String,
                                        @Query("current_screen") screen: String?) : Completable

    /**
     * These three review calls decode into generated OpenAPI response classes, and the caller
     * supplies the full URL, query included.
     */
    @GET
    suspend fun getMyReviews(@Url url: String): GetMyReviewsV1200Response

    @GET
    suspend fun getLatestGoodsReview(@Url url: String) : GetLatestGoodsReview200V1Response

    @GET
    suspend fun getReviewableOptions(@Url url: String) : GetReviewableOptions200V1Response

    /**
     * Issues a DELETE to whatever address is given and reports only completion or error.
     */
    @DELETE
    fun trackUrlClick(@Url url: String): Completable

    @GET("store/best-reviews")
    suspend fun getBestReviews(@Query("limit") limit: Int) : BestReviews

    @GET("goods/{goodsId}")
    suspend fun getGoods(@Path("goodsId") goodsId: String) : Goods

    /**
     * Same path as getGoodsOverviewRecommended below; this is the suspend form decoding
     * RecommendedGoods. Its query name is scoreType, not the score_type used by getBestProducts.
     */
    @GET("goods/{goodsId}/recommended-goods")
    suspend fun getRecommendedGoods(@Path("goodsId") goodsId: String, @Query("scoreType") scoreType : String) : RecommendedGoods

    @GET("goods/{goodsId}/recommended-contents")
    suspend fun getRecommendedContents(@Path("goodsId") goodsId: String) : GoodsRelatedContents

    /**
     * detail goods
     */
    @GET
    fun getGoodsOverviewListByUrl(@Url url: String): Single<GoodsOverviewList>

    @GET
    fun getPagingGoodsOverviews(@Url url: String): Single<PagingGoodsOverviews>

    /**
     * The productId path value fills the same goods/{id} slot as goodsId above, and the result is
     * GoodsOverviewList.
     */
    @GET("goods/{productId}/recommended-goods")
    fun getGoodsOverviewRecommended(@Path("productId") productId: String, @Query("scoreType") scoreType: String): Single<GoodsOverviewList>

    @GET
    fun getSPointByUrl(@Url url: String): Single<SPoint>

    @GET("anyone/{styleId}/seller")
    suspend fun getSecondhandUser(@Path("styleId") styleId: String) : SecondhandUser

    @GET("me/notification/push-configuration/growth_experiment")
    suspend fun getGrowthExperimentConfiguration(): Condition

    @GET("api/users/v1/body-spec/me")
    suspend fun getBodySpec() : BodySpecData

    /**
     * goods_ids carries every id in one string, and the reply is decoded into a map from String
     * key to GoodsReactions.
     */
    @GET("goods/counts")
    suspend fun getGoodsCounts(@Query("goods_ids") goodsIds: String) : Map<String, GoodsReactions>

    //notification
    @GET("me/notifications/unread-count")
    fun getNotificationUnreadCount(): Single<NotificationUnReadCount>

    /**
     * Registration is a GET that carries the token in the query. A null adid is dropped, while
     * deviceId and gcmtoken are always sent.
     */
    @GET("me/notification/android-channel/{deviceId}")
    fun registerAndroidChannel(
        @Path("deviceId") deviceId: String,
        @Query("gcmtoken") gcmToken: String,
        @Query("adid") adid: String?
    ): Completable

    //auth
    @FormUrlEncoded
    @POST("join/social")
    fun joinSocial(
        @Field("username") username: String,
        @Field("picture") picture: String,
        @Field("password") password: String,
        @Field("confirm") confirm: String,
        @Field("nickname") nickname: String,
        @Field("email") email: String,
        @Field("gender") gender: String,
        @Field("birthdate") birthdate: String,
        @Field("device_id") deviceId: String,
        @Field("marketing_agreement") marketingAgreement: Boolean,
        @Field("over_14_years_agreement") over14YearsAgreement: Boolean
    ): Single<User>

    /**
     * Same fields as joinSocial but posted to join. Booleans are form-encoded with toString, so
     * they arrive as true or false.
     */
    @FormUrlEncoded
    @POST("join")
    fun join(
        @Field("username") username: String,
        @Field("picture") picture: String,
        @Field("password") password: String,
        @Field("confirm") confirm: String,
        @Field("nickname") nickname: String,
        @Field("email") email: String,
        @Field("gender") gender: String,
        @Field("birthdate") birthdate: String,
        @Field("device_id") deviceId: String,
        @Field("marketing_agreement") marketingAgreement: Boolean,
        @Field("over_14_years_agreement") over14YearsAgreement: Boolean
    ): Single<User>

    /**
     * The body is a JsonObject built by the caller, unlike the form-encoded login calls around it.
     */
    @POST("login/validate/username")
    fun validateUsername(@Body body: JsonObject?): Single<Validation>

    @FormUrlEncoded
    @POST("join/validates-email")
    fun joinValidatesEmail(@Field("data") data: String): Single<JoinValidationResult>

    /**
     * Posts to the same endpoint as loginGoogleSso below, but with non-null fields in a different
     * order and decoding into SSUserResult instead of User.
     */
    @FormUrlEncoded
    @POST("login/googlesignin")
    fun loginGoogle(
        @Field("id_token") idToken: String,
        @Field("user_id") userId: String,
        @Field("device_id") deviceId: String
    ): Single<SSUserResult>

    /**
     * login sso
     */
    @FormUrlEncoded
    @POST("login/googlesignin")
    fun loginGoogleSso(
        @Field("user_id") userId: String?,
        @Field("id_token") idToken: String?,
        @Field("device_id") deviceId: String?
    ): Single<User>

    /**
     * Null fields are omitted from the form body, so calling with a null device id sends only
     * fb_id and access_token.
     */
    @FormUrlEncoded
    @POST("login/facebook")
    fun loginFacebook(
        @Field("fb_id") fbId: String?,
        @Field("access_token") accessToken: String?,
        @Field("device_id") deviceId: String?
    ): Single<User>

    /**
     * login_sso
     */
    @FormUrlEncoded
    @POST("login/facebook")
    fun loginFacebookSso(
        @Field("access_token") accessToken: String?,
        @Field("fb_id") fbId: String?,
        @Field("device_id") deviceId: String?
    ): Single<SSUserResult>

    /**
     * Same endpoint as loginKakaoSso below, differing only in result type: SSUserResult here, User
     * there.
     */
    @FormUrlEncoded
    @POST("login/kakao")
    fun loginKakao(
        @Field("kakao_id") kakaoId: String?,
        @Field("access_token") accessToken: String?,
        @Field("device_id") deviceId: String?
    ): Single<SSUserResult>

    /**
     * login_kakao_sso
     *
     */
    @FormUrlEncoded
    @POST("login/kakao")
    fun loginKakaoSso(
        @Field("kakao_id") kakaoId: String?,
        @Field("access_token") accessToken: String?,
        @Field("device_id") deviceId: String?
    ): Single<User>

    @FormUrlEncoded
    @POST("login/twitter")
    fun loginTwitter(
        @Field("oauth_token") oauthToken: String?,
        @Field("oauth_token_secret") oauthTokenSecret: String?,
        @Field("user_id") userId: String?,
        @Field("device_id") deviceId: String?
    ): Single<User>

    @FormUrlEncoded
    @POST("login/twitter")
    fun loginTwitterSso(
        @Field("oauth_token") oauthToken: String?,
        @Field("oauth_token_secret") oauthTokenSecret: String?,
        @Field("user_id") userId: String?,
        @Field("device_id") deviceId: String?
    ): Single<SSUserResult>

    /**
     * recaptchaToken and deviceId may be null and are then left out, while username and password
     * are always sent.
     */
    @FormUrlEncoded
    @POST("login")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("device_id") deviceId: String?,
        @Field("recaptcha_token") recaptchaToken: String?
    ): Single<SSUserResult>

    @GET("me/services")
    fun getMyServices(): Single<Credentials>

    /**
     * Logout is a GET with no parameters; the result is only completion or error.
     */
    @GET("logout")
    fun logout(): Completable

    @GET("me/password/reset")
    fun getPasswordReset(): Single<ResetPasswordToken>

    /**
     * Sends a ResetPasswordRequest body, and getPasswordReset above is the call that returns a
     * ResetPasswordToken.
     */
    @POST("api/v1/password/change")
    fun changePassword(@Body body: ResetPasswordRequest?): Completable

    @GET("me/delete-account")
    fun getDeactivateToken(): Single<DeactivateToken>

    /**
     * Takes a requestToken field. getDeactivateToken above is the GET on the same
     * me/delete-account path that returns a DeactivateToken.
     */
    @FormUrlEncoded
    @POST("me/delete-account")
    fun deleteAccount(
        @Field("reason") reason: String?,
        @Field("requestToken") token: String?
    ): Completable

    @GET("me/reports/{userId}")
    suspend fun getUserReport(@Path("userId") userId: Int): BooleanResponse

    /**
     * A form-encoded suspend POST with no declared result, so it returns Unit; GET and DELETE on
     * the same path read and remove the report.
     */
    @FormUrlEncoded
    @POST("me/reports/{userId}")
    suspend fun reportUser(
        @Path("userId") userId: Int,
        @Field("reason") reason: String
    )

    @DELETE("me/reports/{userId}")
    suspend fun deleteUserReport(@Path("userId") userId: Int): Unit

    /**
     * Returns Completable, so no body is decoded; callers learn only whether the server answered
     * with a success status.
     */
    @GET("api/v1/blocked-users/{userId}")
    fun getBlockedUser(@Path("userId") userId: Int): Completable

    @GET("api/v1/blocked-users")
    fun getBlockedUsers(): Single<BlockedUsers>

    @GET("blacklists")
    fun getBlacklists(): Single<BlackUserList>

    @PUT("api/v1/dormancy/revert/{user_id}")
    fun revertDormancy(@Path("user_id") userId: Int): Completable

    /**
     * comment_ids is nullable; a null value sends the request with no query at all.
     */
    @GET("api/comment-reactions")
    fun getBatchCommentData(@Query("comment_ids") comment_ids: String?): Single<BatchCommentData>
}
