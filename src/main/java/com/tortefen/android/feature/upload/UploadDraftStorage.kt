/*
 * Persists a style upload draft as a JSON string in app preferences and reads it back. Gson gets
 * custom adapters so that the polymorphic BrandTag and UploadSelectMedia types round-trip, with
 * deserializers registered on the base types and serializers on each subtype. Each save replaces
 * whatever draft was stored before.
 */
package com.tortefen.android.feature.upload

import com.google.gson.GsonBuilder
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.feature.upload.json.UploadSelectMediaDeserializer
import com.tortefen.android.feature.upload.json.UploadSelectMediaSerializer
import com.tortefen.network.deserializer.BrandTagDeserializer
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.network.serializer.BrandTagSerializer

class UploadDraftStorage(private val sharedPreferenceManager: AppPreferences) {
    /**
     * registerTypeAdapter matches exact types, so a serializer is registered for each concrete
     * subtype that Gson meets at runtime.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(BrandTag::class.java, BrandTagDeserializer())
        .registerTypeAdapter(BrandTag.Arbitrary::class.java, BrandTagSerializer())
        .registerTypeAdapter(BrandTag.Brand::class.java, BrandTagSerializer())
        .registerTypeAdapter(UploadSelectMedia::class.java, UploadSelectMediaDeserializer())
        .registerTypeAdapter(UploadSelectMedia.Image::class.java, UploadSelectMediaSerializer())
        .registerTypeAdapter(UploadSelectMedia.Video::class.java, UploadSelectMediaSerializer())
        .create()

    fun clear() {
        sharedPreferenceManager.clearUploadDraft()
    }

    fun load(): StyleUploadDrafts? {
        // Any failure while reading or parsing wipes the stored draft and returns null, so corrupt
        // JSON is not read again.
        return try {
            sharedPreferenceManager.getUploadDraftJson()
                .let { gson.fromJson(it, StyleUploadDrafts::class.java) }
        } catch (e: Exception) {
            e.printStackTrace()
            clear()
            null
        }
    }

    fun save(draft: StyleUploadDraft) {
        StyleUploadDrafts(listOf(draft))
            .let { gson.toJson(it, StyleUploadDrafts::class.java) }
            .let { sharedPreferenceManager.setUploadDraftJson(it) }
    }
}
