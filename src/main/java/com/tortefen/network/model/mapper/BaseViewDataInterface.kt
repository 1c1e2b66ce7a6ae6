/*
 * Turns a list of raw JSON objects into typed BaseContent items, choosing each concrete class from
 * the object's "__type__" field. convertToList builds a configured Gson, passes every object
 * through a when on BaseContent.ContentType, and collects the results in input order. Objects that
 * fail to parse are dropped without notice, so the output can be shorter than the input.
 * Implementing classes, FeedContentList among them, get this method as a default implementation.
 */
package com.tortefen.network.model.mapper

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.tortefen.network.deserializer.BaseContentDeserializer
import com.tortefen.network.deserializer.BrandTagDeserializer
import com.tortefen.network.deserializer.GoodsListDeserializer
import com.tortefen.network.deserializer.JodaDateTimeDeserializer
import com.tortefen.network.gson.RuntimeTypeAdapterFactory
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.content.CollectionContent
import com.tortefen.network.model.content.QuotesStyleContent
import com.tortefen.network.model.content.article.ArticleOverView
import com.tortefen.network.model.media.Media
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.shop.content.GoodsRecommenededGoodsContent
import com.tortefen.network.model.shop.content.GoodsRelatedCatalogsContent
import com.tortefen.network.model.shop.content.GoodsRelatedStylesContent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.BrandTag

import org.joda.time.LocalDateTime

interface BaseViewDataInterface {
    /**
     * Returns null only when contents is null; an empty input gives an empty list. Example: if the
     * second of three objects throws while parsing, the result is a two-item list holding the
     * first and the third.
     */
    fun convertToList(
        contents: List<JsonObject>?
    ) : ArrayList<BaseContent>? {
        contents?.let {
            // Built on every call, with adapters for nested BaseContent, Joda dates, Old_Goods
            // lists, BrandTag and Media (as AppModule's services read them).
            val deserializer = GsonBuilder().registerTypeAdapter(
                BaseContent::class.java,
                BaseContentDeserializer()
            ).registerTypeAdapter(LocalDateTime::class.java, JodaDateTimeDeserializer())
                .registerTypeAdapter(object : TypeToken<List<Old_Goods>>() {}.type, GoodsListDeserializer())
                .registerTypeAdapter(BrandTag::class.java, BrandTagDeserializer())
                .registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(Media::class.java, "__type__").registerSubtype(Picture::class.java, "Picture").registerSubtype(Video::class.java, "Video"))
                .create()

            val deserializedContents = arrayListOf<BaseContent>()
            contents.forEach { content ->
                val typeString = content.get("__type__")?.asString
                val type : BaseContent.ContentType? = BaseContent.ContentType.getTypeByValue(typeString)

                // Any exception from Gson or from the casts is caught, which turns that one object
                // into null instead of aborting the whole list.
                val parsingTarget : BaseContent? = try {
                    val valueContent = when(type){
                        BaseContent.ContentType.COLLECTION ->
                            deserializer.fromJson(content, CollectionContent::class.java) as BaseContent
                        BaseContent.ContentType.ARTICLE ->
                            deserializer.fromJson(content, ArticleOverView::class.java) as BaseContent
                        BaseContent.ContentType.QUOTE ->
                            deserializer.fromJson(content, QuotesStyleContent::class.java) as BaseContent
                        BaseContent.ContentType.GOODS_RELATED_STYLES ->
                            deserializer.fromJson(content, GoodsRelatedStylesContent::class.java) as BaseContent
                        BaseContent.ContentType.GOODS_RELATED_CATALOGS ->
                            deserializer.fromJson(content, GoodsRelatedCatalogsContent::class.java) as BaseContent
                        BaseContent.ContentType.GOODS_RELATED_RECOMMENDED_GOODS ->
                            deserializer.fromJson(content, GoodsRecommenededGoodsContent::class.java) as BaseContent
                        // Reviews parse into BaseStyle exactly as the default branch does; the
                        // only difference is the isReview flag set below.
                        BaseContent.ContentType.REVIEW ->            //review타입이거나 일반 피드인경우
                        {
                            val r = deserializer.fromJson(content, BaseStyle::class.java) as BaseContent
                            // The cast widens r to BaseContent, so this check narrows it back to
                            // BaseStyle before the flag can be set.
                            if (r is BaseStyle)
                            {
                                r.isReview = true
                            }
                            r
                        }
                        else ->            //review타입이거나 일반 피드인경우
                        {
                            // Any type not listed above, including a null lookup result, is parsed
                            // as BaseStyle, and isReview is left unchanged.
                            val r = deserializer.fromJson(content, BaseStyle::class.java) as BaseContent
                            r
                        }
                    }
                    valueContent
                } catch (e: Exception) {
                    null
                }

                // Skipping the nulls keeps the remaining items in their original relative order.
                if (parsingTarget != null) {
                    deserializedContents.add(parsingTarget)
                }
            }
            return deserializedContents
        }
        return null
    }
}
