/*
 * Rebuilds an UploadSelectMedia from a JSON object, choosing the Image or Video subtype from its
 * "type" string. A missing id, thumbnail path or duration falls back to 0 or empty(), while an
 * unknown type string fails with JsonSyntaxException. The Video branch passes its nested
 * videoEditConfig to the Gson context, so VideoEditConfig is read by whatever adapter that context
 * has registered.
 */
package com.tortefen.android.feature.upload.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.android.feature.upload.video.VideoEditConfig
import com.tortefen.common.empty
import java.lang.reflect.Type
import java.text.ParseException

class UploadSelectMediaDeserializer : JsonDeserializer<UploadSelectMedia> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): UploadSelectMedia {

        // A null element is rejected with a ParseException at offset 0 rather than producing null.
        if (json == null) throw ParseException("parser error $json", 0)

        val jsonObject = json.asJsonObject
        // The "type" key is required, because reading it as a string throws before any branch is
        // chosen if it is absent.
        return when (jsonObject.get("type").asString) {
            VALUE_IMAGE -> {
                val id = jsonObject.get("id")?.asLong ?: 0L
                val thumbnailPath = jsonObject.get("thumbnailPath")?.asString ?: empty()
                UploadSelectMedia.Image(id = id, thumbnailPath = thumbnailPath)
            }
            VALUE_VIDEO -> {
                val id = jsonObject.get("id")?.asLong ?: 0L
                val thumbnailPath = jsonObject.get("thumbnailPath")?.asString ?: empty()
                val durationMs = jsonObject.get("durationMs")?.asLong ?: 0L
                // A null context, or a JsonNull value written for a null config, leaves the video
                // with a null videoEditConfig.
                val videoEditConfig =
                    context?.deserialize<VideoEditConfig>(
                        jsonObject.get("videoEditConfig"),
                        VideoEditConfig::class.java
                    )
                UploadSelectMedia.Video(
                    id = id,
                    thumbnailPath = thumbnailPath,
                    durationMs = durationMs,
                    videoEditConfig = videoEditConfig
                )
            }
            else -> {
                throw JsonSyntaxException("data format error $json")
            }
        }
    }

    companion object {
        /**
         * These tags must match the serializer's VALUE_IMAGE and VALUE_VIDEO.
         */
        private const val VALUE_IMAGE = "image"
        private const val VALUE_VIDEO = "video"
    }
}
