/*
 * Writes a Media value as a small Gson JSON reference: a "__type__" discriminator plus the id.
 * Picture and Video are told apart by runtime type, and each gets its own type string. A null
 * media or context throws ParseException at offset 0.
 */
package com.tortefen.network.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.tortefen.network.model.media.Media
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import java.lang.reflect.Type
import java.text.ParseException

class MediaSerializer : JsonSerializer<Media> {
    override fun serialize(media: Media?, type: Type?, context: JsonSerializationContext?): JsonElement {
        if(context == null) throw ParseException("parser error $media", 0)
        if(media == null) throw ParseException("parser error $media", 0)
        when(media){
            is Picture -> {
                return JsonObject().apply {
                    // The "__type__" key names the concrete class so a reader can tell Picture
                    // from Video, and only it and id are written.
                    this.addProperty("__type__", "Picture")
                    this.addProperty("id", media.id)
                }
            }
            is Video -> {
                return JsonObject().apply {
                    this.addProperty("__type__", "Video")
                    this.addProperty("id", media.id)
                }
            }
        }
    }
}
