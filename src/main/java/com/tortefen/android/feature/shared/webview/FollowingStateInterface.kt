/*
 * Lets page JavaScript report follow and unfollow changes for brands, hashtags and users. Each
 * method decodes its JSON argument with the shared Gson into a private state class. It then picks
 * a followed or unfollowed event from isFollowing and pushes it onto the matching shared subject:
 * Brand.event, HashtagEvent.subject or KUser.event. Native subscribers to those subjects then see
 * the change made in the page.
 */
package com.tortefen.android.feature.shared.webview

import android.webkit.JavascriptInterface

import com.google.gson.annotations.SerializedName
import com.tortefen.android.event.HashtagEvent
import com.tortefen.android.feature.shared.webview.interfaces.JavaScriptInterface
import com.tortefen.common.GsonProvider
import com.tortefen.network.model.KUser
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.user.User

class FollowingStateInterface : JavaScriptInterface {
    /**
     * The simple class name, "FollowingStateInterface".
     */
    override val name = FollowingStateInterface::class.java.simpleName

    @JavascriptInterface
    fun updateBrandFollowingState(jsonArgument: String) {
        // Malformed JSON makes fromJson throw before any event is built, so nothing is pushed.
        val brandFollowingState =
            GsonProvider.gson.fromJson(jsonArgument, BrandFollowingState::class.java)

        val event = if (brandFollowingState.isFollowing) {
            // A follow carries a Brand built from the id alone, while an unfollow needs only the
            // id.
            Brand(id = brandFollowingState.brandId).let {
                Brand.Event.BrandFollowed(it)
            }
        } else {
            Brand.Event.BrandUnfollowed(brandFollowingState.brandId)
        }

        Brand.event.onNext(event)
    }

    @JavascriptInterface
    fun updateHashtagFollowingState(jsonArgument: String) {
        val hashtagFollowingState =
            GsonProvider.gson.fromJson(jsonArgument, HashtagFollowingState::class.java)

        val event = if (hashtagFollowingState.isFollowing) {
            // Hashtag events carry only the keyword text, with no wrapping model object.
            HashtagEvent.HashtagFollowed(hashtagFollowingState.keyword)
        } else {
            HashtagEvent.HashtagUnfollowed(hashtagFollowingState.keyword)
        }

        HashtagEvent.subject.onNext(event)
    }

    @JavascriptInterface
    fun updateUserFollowingState(jsonArgument: String) {
        val userFollowingState =
            GsonProvider.gson.fromJson(jsonArgument, UserFollowingState::class.java)

        val event = if (userFollowingState.isFollowing) {
            // The user is marked isFollowedByMe = true, so receivers get the new follow state on
            // the User itself.
            User(id = userFollowingState.userId, isFollowedByMe = true).let {
                KUser.Event.UserFollowed(it)
            }
        } else {
            KUser.Event.UserUnfollowed(userFollowingState.userId)
        }

        KUser.event.onNext(event)
    }

    private data class UserFollowingState(
        @SerializedName("userID")
        val userId: Int,
        val isFollowing: Boolean
    )

    /**
     * The brand id arrives under the "brandID" key as a string, not a number.
     */
    private data class BrandFollowingState(
        @SerializedName("brandID")
        val brandId: String,
        val isFollowing: Boolean
    )

    /**
     * Field names match the JSON keys directly: "keyword" and "isFollowing".
     */
    private data class HashtagFollowingState(
        val keyword: String,
        val isFollowing: Boolean
    )
}
