/*
 * Builds the profile screen's Epoxy model list from a ProfileState and UserState snapshot each
 * time the controller rebuilds. Models are added in a fixed order: the header or its shimmer, then
 * the follow button, then either the style cards (plus an optional load-more indicator) or a grid
 * shimmer. Every click and visibility listener is built with the profileState of this build, so it
 * acts on the state as it was when the models were built, not as it is when tapped. Each style
 * card's listeners also get the style, its running index, the controller and userState. The
 * fragment's binding is read to learn whether a pull-to-refresh is running.
 */
package com.tortefen.android.feature.profile

import android.graphics.Rect
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Loading
import com.tortefen.android.R
import com.tortefen.android.binding.FragmentProfileBinding
import com.tortefen.android.user.UserState
import com.tortefen.android.feature.feed.getDisplayDescription
import com.tortefen.android.feature.feed.getDisplayNickname
import com.tortefen.android.feature.feed.getQnaThumbnailUrl
import com.tortefen.android.feature.feed.getStyleThumbnailUrl
import com.tortefen.android.feature.feed.getStyleTypeDrawableResId
import com.tortefen.android.feature.feed.isQnaType
import com.tortefen.android.feature.feed.isQnaWithImage
import com.tortefen.android.feature.profile.epoxy.ProfileFollowButtonModel_
import com.tortefen.android.feature.profile.epoxy.ProfileHeaderModel_
import com.tortefen.android.feature.profile.epoxy.ShimmerStubModel_
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyleModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyleModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel
import com.tortefen.ui.epoxy.LoadingIndicatorModel
import com.tortefen.ui.epoxy.skeleton.ShimmerTwoGridFeedModel

/**
 * Implements Function3 so an instance can be passed wherever a (EpoxyController, UserState,
 * ProfileState) -> Unit builder is expected; fragment is public because the listeners reach the
 * fragment through builder.fragment.
 */
class ProfileEpoxyBuilder(val fragment: ProfileFragment) : 
    Function3<EpoxyController, @ParameterName(name = "userState") UserState, @ParameterName(name = "epoxyViewState") ProfileState, Unit> {
    /**
     * Epoxy diffs models by id, so each id added here must be unique within one build and stable
     * across builds for the same item.
     */
    override fun invoke(modelGroup: EpoxyController, userState: UserState, epoxyViewState: ProfileState) {
        val profileState: ProfileState = epoxyViewState
        // With no user loaded yet, a shimmer stub takes the header's place; the follow button
        // below is still added either way.
        if (profileState.user == null) {
            modelGroup.add(
                ShimmerStubModel_().apply {
                    id("profile header loading shimmer")
                    layoutResourceId(R.layout.shimmer_profile_header)
                }
            )
        } else {
            modelGroup.add(
                ProfileHeaderModel_().apply {
                    id("profile header")
                    // The picture URL is requested at ImageSize.S_128 in both width and height; a
                    // null profilePicture gives a null URL.
                    profileImageUrl(profileState.user.profilePicture?.getResizedRatioUrl(ImageSize.S_128.pixelSize, ImageSize.S_128.pixelSize))
                    nickName(profileState.user.nickname)
                    userName(profileState.user.username)
                    styleCount(profileState.user.uploadedStylesCount)
                    followerCount(profileState.user.followersCount)
                    followingUserCount(profileState.user.userFollowingCount)
                    bio(profileState.user.bio)
                    // Both header listeners hold this build's profileState and open a list only
                    // when its user is non-null.
                    onClickFollowerItem(ProfileHeaderFirstClickListener(this@ProfileEpoxyBuilder, profileState))
                    onClickFollowingItem(ProfileHeaderSecondClickListener(this@ProfileEpoxyBuilder, profileState))
                }
            )
        }
        modelGroup.add(
            (ProfileFollowButtonModel_()).apply {
                id("follow button")
                // Branch order sets the priority: Loading first, then blocked, then followed. A
                // blocked user gets unblock even when isFollowedByMe is also true.
                if (profileState.initialRequest is Loading) {
                    setTextRes(R.string.follow_loading_short)
                    setStyle(R.style.S13RegularGray70)
                    setIconRes(R.drawable.selector_button_line_gray_40)
                    setOnClick(NoOpClickListener)
                } else {
                    if (profileState.isBlockedByMe) {
                        setTextRes(R.string.unblock)
                        setStyle(R.style.S13RegularWhite)
                        setIconRes(R.drawable.selector_solid_button_gray_100)
                        setOnClick(ProfileHeaderClickListener(this@ProfileEpoxyBuilder, profileState))
                    } else {
                        if (!profileState.isFollowedByMe) {
                            setTextRes(R.string.follow)
                            setStyle(R.style.S13RegularWhite)
                            setIconRes(R.drawable.selector_solid_button_gray_100)
                            setOnClick(ProfileHeaderRefreshClickListener(this@ProfileEpoxyBuilder, profileState))
                        } else if (profileState.isFollowedByMe) {
                            setTextRes(R.string.following)
                            setStyle(R.style.S13RegularGray70)
                            setIconRes(R.drawable.selector_button_line_gray_40)
                            setOnClick(ProfileRetryClickListener(this@ProfileEpoxyBuilder, profileState))
                        }
                    }
                }
                // The Rect is left, top, right, bottom, so the button gets 12dp on each side, no
                // top padding and 36dp below; at a density of 2.0 that is Rect(24, 0, 24, 72).
                setPadding(Rect(this@ProfileEpoxyBuilder.fragment.fragmentDipToPxInt(12), 0, this@ProfileEpoxyBuilder.fragment.fragmentDipToPxInt(12), this@ProfileEpoxyBuilder.fragment.fragmentDipToPxInt(36)))
                // The visibility callback gets the same state snapshot as the click listener
                // chosen above.
                setOnVisibilityChangedListener(ProfileFollowButtonCallback(this@ProfileEpoxyBuilder, profileState))
            }
        )
        // The cast throws ClassCastException if the fragment's binding is not a
        // FragmentProfileBinding, so this builder needs that layout.
        val refreshLayout = (this.fragment.binding as FragmentProfileBinding).refreshLayout
        // The skeleton is shown only for the first load, not while pull-to-refresh is running.
        if (refreshLayout.isRefreshing || profileState.initialRequest !is Loading) {
            // i counts only the cards added. Every branch below adds one card and then increments
            // i, so i equals the style's index in profileState.styles, not its position among all
            // controller models (the header and button come first).
            var i = 0
            // Cases: initialRequest Loading with a refresh running shows the current styles;
            // Loading without a refresh shows the grid shimmer; any other initialRequest shows the
            // styles whether or not a refresh is running.
            for (style in profileState.styles) {
                // The checks run in this order, so a style that matches both isQnaWithImage and
                // isQnaType gets the image Q&A card; a style matching neither gets the plain style
                // card.
                if (style.isQnaWithImage()) {
                    (Card2Grid30to37QnaImageStyleModel()).apply {
                        // The card-kind string is joined with style.id, so the same style shown as
                        // a different card type gets a different model id.
                        id(style.id, "Style Q&A Card With Image")
                        qnaTitle(style.getDisplayDescription())
                        imageUrl(style.getQnaThumbnailUrl(ImageSize.S_200.pixelSize))
                        likeState(style.isLiked)
                        likeCount(style.likeCount)
                        collectCount(style.collectCount)
                        commentCount(style.commentCount)
                        authorId(style.author.id)
                        nickname(style.getDisplayNickname())
                        description(style.getDisplayDescription())
                        // A null previewComments is passed as an empty list so the card never gets
                        // null.
                        previewComments(style.previewComments ?: emptyList())
                        currentUser(userState.user)
                        clickLike(StyleLikeClickListener(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        clickComment(ProfileStyleRemoveClickListener2(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        clickCollect(ProfileStyleDeleteClickListener2(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        clickCard(QnaFullViewOpenClickListener(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        clickMoreButton(ProfileStyleOptionClickListener(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        visibilityStateChangedListener(ProfileCard2Grid30to37QnaImageLikeCallback(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        // SingleSpanSizeLookup makes this card one grid column wide whatever the
                        // span count.
                        spanSizeOverride(SingleSpanSizeLookup)
                        // The model is added inside apply only after every property is set,
                        // because Epoxy expects a model not to change once it has been added.
                        modelGroup.add(this)
                        i++
                    }
                } else if (style.isQnaType()) {
                    (Card2Grid30to37QnaStyleModel()).apply {
                        id(style.id, "Style Q&A Card")
                        qnaTitle(style.getDisplayDescription())
                        likeState(style.isLiked)
                        likeCount(style.likeCount)
                        collectCount(style.collectCount)
                        commentCount(style.commentCount)
                        authorId(style.author.id)
                        nickname(style.getDisplayNickname())
                        description(style.getDisplayDescription())
                        previewComments(style.previewComments ?: emptyList())
                        currentUser(userState.user)
                        clickLike(ProfileStyleLikeClickListener2(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        clickComment(ProfileStyleRemoveClickListener3(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        clickCollect(ProfileStyleDeleteClickListener3(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        clickCard(QnaClickListener(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        clickMoreButton(ProfileStyleActionClickListener(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        visibilityStateChangedListener(ProfileCard2Grid30to37QnaLikeCallback(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        spanSizeOverride(ProfileGridSpanLookup)
                        modelGroup.add(this)
                        i++
                    }
                } else {
                    (Card2Grid30to37StyleModel()).apply {
                        // The plain style card is set through setter methods, while the Q&A cards
                        // above use the shorter property-style calls.
                        setIdFromStrings(style.id, "StyleCard")
                        setStyleImageUrl(style.getStyleThumbnailUrl(ImageSize.S_200.pixelSize))
                        setStyleTypeIconResId(style.getStyleTypeDrawableResId())
                        setSponsored(style.sponsored)
                        setLikeState(style.isLiked)
                        setLikeCount(style.likeCount)
                        setCollectCount(style.collectCount)
                        setCommentCount(style.commentCount)
                        setAuthorId(style.author.id)
                        // Unlike the Q&A cards, which use getDisplayNickname and
                        // getDisplayDescription, this card reads author.nickname and description
                        // directly, condensing whitespace in the description and using
                        // IdUtils.empty() when either is null.
                        setNickname(style.author.nickname ?: IdUtils.empty())
                        setDescription(style.description?.condenseWhitespace() ?: IdUtils.empty())
                        setPreviewComments(style.previewComments ?: emptyList())
                        setCurrentUser(userState.user)
                        setClickLike(ProfileStyleLikeClickListener(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        setClickComment(ProfileStyleRemoveClickListener(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        setClickCollect(ProfileStyleDeleteClickListener(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        setClickCard(StyleDetailOpenClickListener(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        setClickMoreButton(ProfileStyleMenuClickListener(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        setOnVisibilityStateChangedListener(ProfileCard2Grid30to37LikeCallback(style, i, this@ProfileEpoxyBuilder, modelGroup, userState))
                        // This card and the Q&A card use their own span lookups instead of
                        // SingleSpanSizeLookup.
                        setSpanSizeOverride(ProfileFeedSpanLookup)
                        modelGroup.add(this)
                        i++
                    }
                }
            }
            // The load-more indicator goes after every card, and only while nextUserStyleRequest
            // is Loading.
            if (profileState.nextUserStyleRequest is Loading) {
                // This runs after the loop, so the indicator is added even when styles is empty.
                modelGroup.add(
                    (LoadingIndicatorModel()).apply {
                        withId("load more indicator")
                    }
                )
            }
        } else {
            // Takes the place of the whole style grid while initialRequest is Loading and no refresh
            // is running.
            modelGroup.add(
                (ShimmerTwoGridFeedModel()).apply {
                    setId("styles loading shimmer")
                }
            )
        }
    }
}
