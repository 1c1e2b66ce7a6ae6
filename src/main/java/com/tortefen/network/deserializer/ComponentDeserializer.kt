/*
 * Maps a JSON object to a Component by checking two discriminators in order. The first is a
 * "component" name whose payload sits under "data"; the second is a "__type__" name whose payload
 * is the whole object. Each match returns straight out of deserialize through the inline let, and
 * Gson's context does the field mapping. Most branches fall back to a default-constructed instance
 * when the context gives null, but UserOverview throws instead. Input that matches neither check,
 * or is null, becomes Undefined.
 */
package com.tortefen.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.tortefen.network.model.component.BrandGoodsCarousel
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.component.GoodsCarousel
import com.tortefen.network.model.component.HashtagCarousel
import com.tortefen.network.model.component.HashtagChipCarousel
import com.tortefen.network.model.component.HashtagItem
import com.tortefen.network.model.component.StyleListItem
import com.tortefen.network.model.component.ThreeGrid
import com.tortefen.network.model.component.TrendingBrandCarousel
import com.tortefen.network.model.component.TrendingUserCarousel
import com.tortefen.network.model.component.Undefined
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

import java.lang.reflect.Type

class ComponentDeserializer : JsonDeserializer<Component> {
	override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Component {

		return json?.run {
			val objectJson = this.asJsonObject
			// The elvis guards a null object by returning Undefined early; elements that are not
			// objects already throw in asJsonObject.
			val jsonObject = objectJson ?: return Undefined()

			jsonObject["component"]?.asString?.let { typeString ->
				when (typeString) {
					"TrendingBrandCarousel" -> {
						// A null result from the context, for example when the context itself is
						// null, falls back to an empty TrendingBrandCarousel; the other component
						// branches follow the same pattern.
						return context?.deserialize<TrendingBrandCarousel>(
							objectJson.getAsJsonObject("data"),
							TrendingBrandCarousel::class.java
						) ?: TrendingBrandCarousel()
					}
					"TrendingUserCarousel" -> {
						return context?.deserialize<TrendingUserCarousel>(
							objectJson.getAsJsonObject("data"),
							TrendingUserCarousel::class.java
						) ?: TrendingUserCarousel()
					}
					"HashtagCarousel" -> {
						return context?.deserialize<HashtagCarousel>(
							objectJson.getAsJsonObject("data"),
							HashtagCarousel::class.java
						) ?: HashtagCarousel()
					}
					"StyleCard" -> {
						// StyleCard and ThreeGridStyleCard both read their data as BaseStyle, so
						// the result does not record which card name it came from.
						return context?.deserialize<BaseStyle>(
							objectJson.getAsJsonObject("data"),
							BaseStyle::class.java
						) ?: BaseStyle()
					}
					"ThreeGridStyleCard" -> {
						return context?.deserialize<BaseStyle>(
							objectJson.getAsJsonObject("data"),
							BaseStyle::class.java
						) ?: BaseStyle()
					}
					"BrandGoodsCarousel" -> {
						return context?.deserialize<BrandGoodsCarousel>(
							objectJson.getAsJsonObject("data"),
							BrandGoodsCarousel::class.java
						) ?: BrandGoodsCarousel()
					}
					"HashtagChipCarousel" -> {
						return context?.deserialize<HashtagChipCarousel>(
							objectJson.getAsJsonObject("data"),
							HashtagChipCarousel::class.java
						) ?: HashtagChipCarousel()
					}
					"StyleListItem" -> {
						return context?.deserialize<StyleListItem>(
							objectJson.getAsJsonObject("data"),
							StyleListItem::class.java
						) ?: StyleListItem()
					}

					"GoodsCarousel" -> {
						return context?.deserialize<GoodsCarousel>(
							objectJson.getAsJsonObject("data"),
							GoodsCarousel::class.java
						) ?: GoodsCarousel()
					}
					"ThreeGrid" -> {
						return context?.deserialize<ThreeGrid>(
							objectJson.getAsJsonObject("data"),
							ThreeGrid::class.java
						) ?: ThreeGrid()
					}

					else -> Unit
				}
			}
			// Reached only when "component" is absent or unrecognised; these branches pass the
			// whole object, not a nested "data" member.
			jsonObject.get("__type__")?.asString?.let { rawType ->
				when (rawType) {
					"Hashtag" -> {
						return context?.deserialize<HashtagItem>(
							json.asJsonObject,
							HashtagItem::class.java
						) ?: HashtagItem()
					}
					"UserOverview" -> {
						// There is no default User here, so a null context result is raised as
						// JsonParseException with the object in the message.
						return context?.deserialize<User>(
							json.asJsonObject,
							User::class.java
						) ?: throw JsonParseException("UserOverview deserialize 실패! $objectJson")
					}
					"GoodsOverview" -> {
						return context?.deserialize<GoodsOverviewContent>(
							json.asJsonObject,
							GoodsOverviewContent::class.java
						) ?: GoodsOverviewContent()
					}
					"Brand", "BrandOverview"-> {
						// "Brand" and "BrandOverview" both map to Brand.
						return context?.deserialize<Brand>(
							json.asJsonObject,
							Brand::class.java
						) ?: Brand()
					}
					else -> Unit
				}
			}

			// Neither discriminator matched a known name.
			Undefined()
		} ?: Undefined()
	}
}
