/*
 * Writes an UploadSelectMedia as a flat JSON object tagged with a "type" string, in the same key
 * layout the deserializer reads back. An image carries its id and thumbnail path, and a video adds
 * its duration and a nested videoEditConfig that is serialized through the Gson context. Both a
 * null context and a null source fail with a ParseException, so a null media value is never
 * written.
 */
package com.tortefen.android.feature.upload.json

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.tortefen.android.feature.upload.UploadSelectMedia
import java.lang.reflect.Type
import java.text.ParseException

class UploadSelectMediaSerializer : JsonSerializer<UploadSelectMedia> {
    override fun serialize(
        src: UploadSelectMedia?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement {

        val jsonContext = context ?: throw ParseException("parser error $src", 0)
        val uploadSelectMedia = src ?: throw ParseException("parser error $src", 0)

        val jsonObject = JsonObject()

        when (uploadSelectMedia) {
            is UploadSelectMedia.Image -> {
                jsonObject.addProperty(KEY_TYPE, VALUE_IMAGE)
                jsonObject.addProperty(KEY_ID, uploadSelectMedia.id)
                jsonObject.addProperty(KEY_THUMBNAIL_PATH, uploadSelectMedia.thumbnailPath)
            }
            is UploadSelectMedia.Video -> {
                jsonObject.addProperty(KEY_TYPE, VALUE_VIDEO)
                jsonObject.addProperty(KEY_ID, uploadSelectMedia.id)
                jsonObject.addProperty(KEY_THUMBNAIL_PATH, uploadSelectMedia.thumbnailPath)
                jsonObject.addProperty(KEY_DURATION_MS, uploadSelectMedia.durationMs)
                // A null videoEditConfig becomes JsonNull here, which the deserializer turns back
                // into a null config.
                jsonObject.add(KEY_VIDEO_EDIT_CONFIG, jsonContext.serialize(uploadSelectMedia.videoEditConfig))
            }
        }
        return jsonObject
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_ID = "id"
        private const val KEY_THUMBNAIL_PATH = "thumbnailPath"
        private const val KEY_DURATION_MS = "durationMs"
        private const val KEY_VIDEO_EDIT_CONFIG = "videoEditConfig"

        /**
         * Changing these strings breaks reading of media saved earlier, because the deserializer
         * matches them exactly.
         */
        private const val VALUE_IMAGE = "image"
        private const val VALUE_VIDEO = "video"
    }
}
