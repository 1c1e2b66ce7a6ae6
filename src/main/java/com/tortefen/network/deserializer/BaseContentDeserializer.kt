/*
 * Picks a concrete BaseContent subclass for a JSON object by its "__type__" string and hands the
 * field mapping back to Gson's context. Live content is wrapped in HotFeaturedLiveContent rather
 * than returned directly, and types that are not listed are read as BaseStyle. A null element, or
 * a null result from the context, gives an empty StyleOverview instead of null.
 */
package com.tortefen.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.BaseContent.ContentType
import com.tortefen.network.model.content.CollectionContent
import com.tortefen.network.model.content.article.ArticleOverView
import com.tortefen.network.model.feed.hot.featured.CatalogOverview
import com.tortefen.network.model.feed.hot.featured.HotFeaturedLiveContent
import com.tortefen.network.model.feed.hot.featured.StyleOverview
import com.tortefen.network.model.shoppablelive.LiveContent
import com.tortefen.network.model.style.BaseStyle

import java.lang.reflect.Type

class BaseContentDeserializer : JsonDeserializer<BaseContent> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BaseContent {

        return json?.run {/*execute if json is not null*/
            // asJsonObject throws IllegalStateException for arrays and primitives, so only objects
            // reach the type switch.
            val jsonObject = this.asJsonObject

            jsonObject?.run {
                when(ContentType.getTypeByValue(this.get("__type__")?.asString)){
                    ContentType.ARTICLE ->{
                        context?.deserialize<ArticleOverView>(this, ArticleOverView::class.java)
                    }

                    ContentType.CATALOG_OVERVIEW ->{
                        context?.deserialize<CatalogOverview>(this, CatalogOverview::class.java)

                    }
                    ContentType.STYLE_OVERVIEW ->{
                        context?.deserialize<StyleOverview>(this, StyleOverview::class.java)
                    }
                    ContentType.COLLECTION -> {
                        context?.deserialize<CollectionContent>(this, CollectionContent::class.java)
                    }
                    ContentType.LIVE_CONTENT -> {
                        // This branch never yields null: a missing context leaves liveContent null
                        // but still returns the wrapper.
                        HotFeaturedLiveContent(liveContent = context?.deserialize<LiveContent>(this, LiveContent::class.java))
                    }
                    else -> {
                        // Every other result of getTypeByValue lands here and is read as
                        // BaseStyle.
                        context?.deserialize<BaseStyle>(this, BaseStyle::class.java)
                    }
                }
            } ?: StyleOverview()
        } ?: StyleOverview()
    }

}
