/*
 * Turns a BrandTag into a Gson JSON object whose "type" field names the variant. A Brand becomes
 * "brand" with id, name and category, and an Arbitrary becomes "arbitrary" with text and category.
 * Gson calls serialize, and a null tag or context throws ParseException.
 */
package com.tortefen.network.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.tortefen.network.model.upload.BrandTag
import java.lang.reflect.Type
import java.text.ParseException

class BrandTagSerializer : JsonSerializer<BrandTag> {
    override fun serialize(tag: BrandTag?, type: Type?, context: JsonSerializationContext?): JsonElement {
        // Both context and tag must be non-null, and either one being null fails the whole
        // serialization with ParseException at offset 0.
        if(context == null) throw ParseException("parser error $tag", 0)
        if(tag == null) throw ParseException("parser error $tag", 0)
        when(tag){
            is BrandTag.Brand -> {
                return JsonObject().apply {
                    this.addProperty("type", "brand")
                    // A null id, name, text or category is left out of the object rather than
                    // written as JSON null.
                    tag.id?.let {
                        this.addProperty("id", it)
                    }
                    tag.name?.let {
                        this.addProperty("name", it)
                    }
                    tag.category?.let {
                        this.addProperty("category", it.raw)
                    }
                }
            }
            is BrandTag.Arbitrary -> {
                return JsonObject().apply {
                    this.addProperty("type", "arbitrary")
                    tag.text?.let {
                        this.addProperty("text", it)
                    }
                    tag.category?.let {
                        this.addProperty("category", it.raw)
                    }
                }
            }
        }
    }
}
