/*
 * Loads a single style post and its surrounding sections into StyleDetailState through
 * Mavericks-style execute calls, and runs follow, delete and reward actions for it.
 * fetchStyleWithMyReactions must succeed first, because it fills state.style, and the goods,
 * author-style and recommendation fetchers return early while that is null. Each fetch stores its
 * Async request in state and copies the value only on success, so a failure keeps whatever value
 * was shown before. The private toBaseStyle converter maps the web API response into the older
 * network models the screen uses.
 */
package com.tortefen.android.feature.style.detail

import com.airbnb.mvrx.Loading
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.feed.UserFollowLoader
import com.tortefen.android.feature.feed.secondhand.v.SecondhandUserLoader
import com.tortefen.android.feature.follows.FollowUser
import com.tortefen.android.feature.follows.UnfollowUserUseCase
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.feature.style.factory.RelatedStyleGoodsUseCase
import com.tortefen.android.feature.style.factory.RelatedStylesUseCase
import com.tortefen.android.feature.style.factory.SearchStylesUseCase
import com.tortefen.android.feature.style.factory.StyleOverviewsUseCase
import com.tortefen.android.feature.style.factory.StyleRemovalUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.StyleRepository
import app.review.model.ReviewInformation
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.content.style.RelatedStyles
import com.tortefen.network.model.feed.secondhand.SecondhandUser
import com.tortefen.network.model.goods.GoodsPicture
import com.tortefen.network.model.media.Media
import com.tortefen.network.model.media.MediaList
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.search.AdOutLink
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.BrandCategory
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.network.model.user.BodySpec
import com.tortefen.network.model.user.SkinTone
import com.tortefen.network.model.user.SkinType
import com.tortefen.network.model.user.User
import com.tortefen.openapi.webapi.model.GetStyleDetailV1Response

/**
 * The constructor takes one use case or loader per section, plus the remote config that picks
 * experiment variants. The companion factory below builds it from StyleDetailState.
 */
class StyleDetailViewModel(
    initialState: StyleDetailState,
    private val firebaseRemoteConfigManager: RemoteConfigManager,
    private val styleRepository: StyleRepository,
    private val getSecondhandUser: SecondhandUserLoader,
    private val followUser: FollowUser,
    private val unfollowUser: UnfollowUserUseCase,
    private val getFollowingUser: UserFollowLoader,
    private val deleteStyleUseCase: DeleteStyleUseCase,
    private val recommendGoods: RelatedStyleGoodsUseCase,
    private val latestAuthorStyle: StyleOverviewsUseCase,
    private val stylesRelated: RelatedStylesUseCase,
    private val rewardClickingReviewGoodsTag: StyleRemovalUseCase,
    private val searchStyles: SearchStylesUseCase
) : MvRxViewModel<StyleDetailState>(initialState) {

    /**
     * Loads the style, its secondhand seller and its review in one request. The three results land
     * in state together as a Triple, so all of them fail together when any step throws.
     */
    fun fetchStyleWithMyReactions() = withState { state ->
        // already loading
        if (state.initialStyleRequest is Loading) {
            return@withState
        }

        suspend {
            // styleId is converted with toInt, so a non-numeric id throws NumberFormatException,
            // and the request ends as Fail.
            val response = styleRepository.getStyleDetail(state.styleId.toInt())
            val base = response.toBaseStyle()
            // A missing rating throws inside the try, and the catch turns that into a null review.
            // A style without a rating therefore shows no review block, even if it has answers.
            val review = try {
                val reviewData = response.style.review
                ReviewInformation(
                    rating = reviewData?.rating ?: throw Exception("만족도 정보가 없으면 후기 정보를 보여주지 않습니다."),
                    choiceOptionNames = reviewData?.orderItemOption?.choices?.map { it.value },
                    answers = reviewData?.answers
                )
            } catch (e: Exception) {
                null
            }

            // The seller is only fetched for SECONDHAND styles; other types get an empty
            // SecondhandUser instead of a second network call.
            val user = if (base.styleType == BaseContent.ContentType.SECONDHAND) {
                getSecondhandUser.getUser(state.styleId)
            } else SecondhandUser()

            Triple(base, user, review)
        }.execute { copy(initialStyleRequest = it, style = it()?.first ?: style, secondhandSeller = it()?.second ?: secondhandSeller, reviewInformation = it()?.third ?: reviewInformation) }
    }

    /**
     * Fetches whether the current user follows userId and keeps the second element of the returned
     * pair, with null treated as not following. The call is skipped unless shouldLoad permits a
     * new request.
     */
    fun fetchFollowingUser(userId: Int) = withState { state ->
        if (!state.isFollowingUserRequest.shouldLoad) return@withState

        getFollowingUser.loadUserFollowState(userId)
            .map { it.second ?: false }
            .execute { copy(isFollowingUserRequest = it, isFollowingAuthor = it() ?: isFollowingAuthor) }
    }

    /**
     * The related-goods variant comes from remote config and is read at call time, so a config
     * change affects the next fetch. The fetch needs a loaded style.
     */
    fun fetchRecommendGoods() = withState { state ->
        val style = state.style
        if (!state.recommendGoodsRequest.shouldLoad || style == null) {
            return@withState
        }
        suspend {
            recommendGoods.fetchRelatedStyleGoods(
                style.id,
                firebaseRemoteConfigManager.styleViewRelatedGoodsType
            )
        }.execute {
            copy(recommendGoodsRequest = it, recommendGoods = it() ?: recommendGoods)
        }
    }

    /**
     * Loads other styles by the same author. It depends on style.author, so it does nothing until
     * the main style has loaded.
     */
    fun fetchLatestAuthorStyles() = withState { state ->
        val style = state.style
        if (!state.latestAuthorStylesRequest.shouldLoad || style == null) {
            return@withState
        }
        suspend {
            latestAuthorStyle.fetchStyleOverviews(style.author.id)
        }.execute {
            copy(latestAuthorStylesRequest = it, latestAuthorStyles = it() ?: latestAuthorStyles)
        }
    }

    /**
     * Chooses between two sources for the recommended-styles section, and both write to the same
     * state fields.
     */
    fun fetchRecommendStyles() = withState { state ->
        val style = state.style
        if (style == null || !state.recommendStylesRequest.shouldLoad) {
            return@withState
        }

        // The search branch is taken only when the remote config flag is on, the user came from
        // one of the two search-result screens, and a keyword is present. For example, from
        // search_result_style with keyword "coat", it loads the next page of search results
        // instead of related styles.
        if (firebaseRemoteConfigManager.isStyleDetailKeepSearchContextEnabled && state.previousScreen in arrayOf("search_result_style", "search_result_overall") && state.experimentSearchKeyword.isNullOrBlank().not()) {
            suspend {
                val response = searchStyles
                    .searchStyles(
                        keyword = state.experimentSearchKeyword,
                        offset = state.experimentSearchOffset,
                        styleTypes = state.experimentSearchStyleType,
                        isForceTypo = state.experimentSearchForceTypo,
                        sort = state.experimentSearchSort,
                        limit = 34
                    )

                // Search results are wrapped as RelatedStyles, so the view renders them the same
                // way as normal recommendations. The title interpolates the keyword.
                RelatedStyles(
                    data = RelatedStyles.Data(
                        items = response.data,
                        title = "'${state.experimentSearchKeyword}'의 검색 결과 더 보기"
                    )
                )
            }.execute {
                copy(recommendStylesRequest = it, recommendStyles = it() ?: recommendStyles)
            }

            // The early return keeps the related-styles request below from overwriting the search
            // results.
            return@withState
        }

        // The remote config experiment group is passed as the goodsId argument.
        suspend {
            stylesRelated.fetchRelatedStyles(
                styleId = style.id,
                goodsId = firebaseRemoteConfigManager.styleDetailRelatedStylesExperimentGroup
            )
        }.execute {
            copy(recommendStylesRequest = it, recommendStyles = it() ?: recommendStyles)
        }
    }

    /**
     * Flips the follow state of the author, but only after the follow-state fetch has completed.
     */
    fun toggleFollow(user: User) = withState { state ->

        if (state.followUserRequest is Loading || state.isFollowingUserRequest.shouldLoad) {
            return@withState
        }

        // The direction is captured before the request, so the result is computed from this
        // snapshot and not from state read later.
        val oldFollowedByMe = state.isFollowingAuthor

        val observer = if (oldFollowedByMe) {
            unfollowUser.unfollow(user.id)
        } else {
            followUser.follow(user)
        }

        // The follow and unfollow use cases announce the change themselves.
        observer.toSingleDefault(!oldFollowedByMe)
            .execute {
                // On success the value is the negated snapshot. On failure it() is null, so the
                // flag reverts: following=true triggers unfollow, and it stays true if that call
                // fails.
                copy(followUserRequest = it, isFollowingAuthor = it() ?: oldFollowedByMe)
            }
    }

    /**
     * Fire-and-forget: the outcome is not stored in state. The empty error lambda consumes
     * failures, so no error reaches the UI.
     */
    fun rewardReviewGoodsClick() = withState { state ->
        rewardClickingReviewGoodsTag.remove(state.styleId)
            .subscribe({ }, { })
    }

    /**
     * Deletes the loaded style and does nothing when the style is still null. Completion is
     * exposed only through deleteStyleRequest; the success value is the constant false.
     */
    fun deleteStyle() = withState { state ->
        val style = state.style
        if (style != null) {
            deleteStyleUseCase.deleteStyle(style.id)
                .toSingleDefault(false)
                .execute { copy(deleteStyleRequest = it) }
        }
    }

    /**
     * Converts the API response into BaseStyle. Any exception thrown here surfaces as a Fail of
     * initialStyleRequest.
     */
    private fun GetStyleDetailV1Response.toBaseStyle(): BaseStyle {
        val style = this.style
        val typeByValue = BaseContent.ContentType.getTypeByValue(style.type)

        // SkinTone.valueOf and SkinType.valueOf throw IllegalArgumentException for names that are
        // not enum constants, which fails the whole style load.
        val spec = style.author.bodySpec?.let { bodySpec ->
            BodySpec(
                bodySpec.height,
                bodySpec.weight,
                bodySpec.topSize,
                bodySpec.bottomSize,
                bodySpec.shoesSize,
                bodySpec.skinTone?.let { SkinTone.valueOf(it) },
                bodySpec.skinType1?.let { SkinType.valueOf(it) },
                bodySpec.skinType2?.let { SkinType.valueOf(it) }
            )
        }
        // Missing picture dimensions become 0 here and in every Picture built below.
        val picture = style.author.profilePicture?.let { profilePicture ->
            com.tortefen.network.model.media.Picture(
                profilePicture.id,
                profilePicture.originalWidth ?: 0,
                profilePicture.originalHeight ?: 0
            )
        }
        val user = User(
            style.author.id,
            nickname = style.author.nickname,
            isOfficial = style.author.isOfficial,
            profilePicture = picture,
            bodySpec = spec
        )

        // each entry is either a picture or a video; anything else is skipped
        val mediaItems = style.media.mapNotNull { media ->
            val mediaPicture = media.picture
            val video = media.video
            // The picture is checked first, so an entry carrying both a picture and a video
            // becomes a Picture.
            val item: Media? = if (mediaPicture != null) {
                com.tortefen.network.model.media.Picture(
                    mediaPicture.id,
                    mediaPicture.originalWidth ?: 0,
                    mediaPicture.originalHeight ?: 0
                )
            } else if (video != null) {
                // Only the HLS file is mapped. The cover picture is used both as the single
                // thumbnail and as the cover.
                Video(
                    id = video.id.toString(),
                    duration = video.duration.toLong(),
                    files = mapOf("hls" to video.files.hls),
                    originalHeight = video.originalHeight,
                    originalWidth = video.originalWidth,
                    thumbnails = listOf(
                        com.tortefen.network.model.media.Picture(
                            video.cover.id,
                            video.cover.originalWidth ?: 0,
                            video.cover.originalHeight ?: 0
                        )
                    ),
                    cover = com.tortefen.network.model.media.Picture(
                        video.cover.id,
                        video.cover.originalWidth ?: 0,
                        video.cover.originalHeight ?: 0
                    )
                )
            } else {
                null
            }
            item
        }
        val mediaList = MediaList(list = mediaItems)

        // The count is taken before filtering, so it includes brand entries of unknown type. With
        // three entries, one of them unknown, itemCount is 3 while brands holds 2.
        val brandCount = style.brands.size
        val brandTags = style.brands.mapNotNull { brand ->
            when (brand.type) {
                "brand" -> BrandTag.Brand(
                    category = BrandCategory.findByRaw(brand.category),
                    id = brand.brandId?.toLong(),
                    name = brand.name
                )
                "arbitrary" -> BrandTag.Arbitrary(
                    category = BrandCategory.findByRaw(brand.category),
                    text = brand.name
                )
                else -> null
            }
        }
        // The partnership becomes a Brand tag without a category.
        val partnershipBrand = style.partnership?.let { partnership ->
            BrandTag.Brand(
                id = partnership.brandId?.toLong(),
                name = partnership.name
            )
        }

        // Each tagged goods item is copied field by field into the mutable Old_Goods model.
        // Numeric ids, prices and discount rates become strings.
        val goods = style.goodsList.map { item ->
            Old_Goods().apply {
                id = item.id.toString()
                name = item.name
                this.picture = GoodsPicture().apply {
                    id = item.picture.id
                    originalWidth = item.picture.originalWidth ?: 0
                    originalHeight = item.picture.originalHeight ?: 0
                }
                price = item.price.toString()
                discountRate = item.discountRate.toString()
                brand = Old_Goods.Brand().apply {
                    id = item.brand.id.toString()
                    name = item.brand.name
                }
                status = item.status
            }
        }

        // Parses the ISO timestamp while keeping its offset, then converts it to the device's
        // default zone before dropping the zone. For example, 09:00+09:00 becomes 00:00 on a UTC
        // device.
        val createdAt = org.joda.time.format.ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(style.createdAt).withZone(org.joda.time.DateTimeZone.getDefault()).toLocalDateTime()
        val link = style.outlink?.let { outlink ->
            AdOutLink(outlink.displayUrl, outlink.landingUrl, outlink.title)
        }

        // viewCount and the engagement counts are copied as-is. The author is passed through the
        // _author parameter.
        return BaseStyle(
            style.id.toString(),
            style.description,
            createdAt,
            style.permalink,
            media = mediaList,
            viewCount = style.viewCount,
            itemCount = brandCount,
            taggedGoods = goods,
            brands = brandTags,
            partnership = partnershipBrand,
            sponsored = style.sponsored,
            likeCount = style.likeCount,
            commentCount = style.commentCount,
            collectCount = style.collectCount,
            outlink = link,
            _author = user,
            type = typeByValue
        )
    }

    /**
     * Lets Mavericks create this view model for the screen's StyleDetailState.
     */
    companion object : MvRxViewModelFactory<StyleDetailViewModel, StyleDetailState>(StyleDetailViewModel::class)
}
