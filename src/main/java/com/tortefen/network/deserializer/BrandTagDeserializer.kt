/*
 * Turns a JSON object into a BrandTag variant chosen by its "type" field, with an optional
 * category lookup shared by both variants.
 */
package com.tortefen.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.tortefen.network.model.upload.BrandCategory
import com.tortefen.network.model.upload.BrandTag

import java.lang.reflect.Type
import java.text.ParseException

class BrandTagDeserializer : JsonDeserializer<BrandTag> {
	override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BrandTag {

		return json?.run {
			val jsonObject = this.asJsonObject

			jsonObject?.run {
				// An absent category leaves the value null; otherwise findByRaw maps the raw
				// string.
				val category: BrandCategory? = this.get("category")?.asString?.let {
					BrandCategory.findByRaw(it)
				}

				when(this.get("type")?.asString) {
					"arbitrary" -> {
						BrandTag.Arbitrary(category = category, text = this.get("text")?.asString)
					}
					"brand" -> {
						BrandTag.Brand(category = category, id = this.get("id")?.asLong, name = this.get("name")?.asString)
					}
					else -> {
						// Any "type" other than the two known ones, or a missing one, is rejected
						// rather than given a default.
						throw JsonSyntaxException("data format error $json")
					}
				}
			}
		} ?: throw ParseException("parser error $json", 0)
	}
}
