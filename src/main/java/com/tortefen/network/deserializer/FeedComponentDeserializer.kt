/*
 * Turns a JSON object into one concrete FeedComponent by reading its "__type__" discriminator and
 * handing the same object back to the Gson context as the matching model class. Null input, a
 * missing discriminator or an unlisted value all yield an Undefined placeholder, so parsing a feed
 * does not fail on kinds this code does not know. Most kinds fall back to an empty default
 * instance when the context is absent or returns null. RecommendedUser and UserOverview throw
 * JsonParseException in that case instead.
 */
package com.tortefen.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.tortefen.network.model.component.HashtagItem
import com.tortefen.network.model.component.Undefined
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.component.feed.FollowingFeedEmptyHeaderItem
import com.tortefen.network.model.component.feed.HeaderFeedItem
import com.tortefen.network.model.component.feed.ListFeedItem
import com.tortefen.network.model.component.feed.RecommendedUserFeedItem
import com.tortefen.network.model.component.feed.RecommendedUserHeaderFeedItem
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import java.lang.reflect.Type

class FeedComponentDeserializer : JsonDeserializer<FeedComponent> {

    /**
     * Returns rather than throws for unrecognised input, so callers only see exceptions from the
     * two user kinds or from malformed elements.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FeedComponent {
        // A null element gives Undefined, but a JSON array or primitive makes asJsonObject throw
        // IllegalStateException before any type check.
        val jsonObject = json?.asJsonObject ?: return Undefined()
        // A "__type__" of "Style" and one of "StyleOverview" both map to BaseStyle. Any value not
        // listed below, for example "Banner", falls to the else branch.
        val objectType = jsonObject.get("__type__")?.asString ?: return Undefined()

        // Each branch returns from inside let, so a non-null result exits at once. The elvis part
        // runs only when the context is null or the nested deserialize produced null.
        when (objectType) {
            "Hashtag" -> context?.deserialize<HashtagItem>(jsonObject, HashtagItem::class.java)
                ?.let { return it }
                ?: return HashtagItem()
            "FeedItem" -> context?.deserialize<FeedItem>(jsonObject, FeedItem::class.java)
                ?.let { return it }
                ?: return FeedItem()
            "Brand" -> context?.deserialize<Brand>(jsonObject, Brand::class.java)
                ?.let { return it }
                ?: return Brand()
            "Header" -> context?.deserialize<HeaderFeedItem>(jsonObject, HeaderFeedItem::class.java)
                ?.let { return it }
                ?: return HeaderFeedItem()
            "List" -> context?.deserialize<ListFeedItem>(jsonObject, ListFeedItem::class.java)
                ?.let { return it }
                ?: return ListFeedItem()
            "FollowingFeedEmptyHeader" -> context?.deserialize<FollowingFeedEmptyHeaderItem>(jsonObject, FollowingFeedEmptyHeaderItem::class.java)
                ?.let { return it }
                ?: return FollowingFeedEmptyHeaderItem()
            "RecommendedUserHeader" -> context?.deserialize<RecommendedUserHeaderFeedItem>(jsonObject, RecommendedUserHeaderFeedItem::class.java)
                ?.let { return it }
                ?: return RecommendedUserHeaderFeedItem()
            "RecommendedUser" -> context?.deserialize<RecommendedUserFeedItem>(jsonObject, RecommendedUserFeedItem::class.java)
                ?.let { return it } ?: throw JsonParseException("RecommendedUser deserialize 실패! $jsonObject")
            "UserOverview" -> context?.deserialize<User>(jsonObject, User::class.java)
                ?.let { return it } ?: throw JsonParseException("UserOverview deserialize 실패! $jsonObject")
            "GoodsOverview" -> context?.deserialize<GoodsOverviewContent>(jsonObject, GoodsOverviewContent::class.java)
                ?.let { return it }
                ?: return GoodsOverviewContent()
            "Style", "StyleOverview" -> context?.deserialize<BaseStyle>(jsonObject, BaseStyle::class.java)
                ?.let { return it }
                ?: return BaseStyle()

            else -> return Undefined()
        }
    }
}
