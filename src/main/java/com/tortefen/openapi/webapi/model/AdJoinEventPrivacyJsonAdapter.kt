/*
 * Converts AdJoinEventPrivacy to and from a JSON object with two required keys, info and
 * infoForVendor. Each key holds a list of AdJoinEventPrivacyInfo, and one list adapter from Moshi
 * handles both. Reading skips unknown keys and builds the object only after the closing brace.
 * Writing emits both keys in fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class AdJoinEventPrivacyJsonAdapter(moshi: Moshi) : JsonAdapter<AdJoinEventPrivacy>() {
  /**
   * The positions matter: selectName returns 0 for info and 1 for infoForVendor, and the when
   * branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("info", "infoForVendor")

  private val listOfAdJoinEventPrivacyInfoAdapter:
      JsonAdapter<List<AdJoinEventPrivacyInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AdJoinEventPrivacyInfo::class.java),
      emptySet(), "info")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AdJoinEventPrivacy").append(')') }

  override fun fromJson(reader: JsonReader): AdJoinEventPrivacy = reader.run { 
      var info: List<AdJoinEventPrivacyInfo>? = null
      var infoForVendor: List<AdJoinEventPrivacyInfo>? = null
      beginObject()
      while (hasNext()) {
        // If a key appears twice, the later value overwrites the earlier one.
        when (selectName(options)) {
          0 -> {
            // An explicit JSON null fails here at once. A key that never appears is caught only
            // after endObject, by missingProperty.
            info = listOfAdJoinEventPrivacyInfoAdapter.fromJson(this) ?: throw
                Util.unexpectedNull("info", "info", this)
          }
          1 -> {
            infoForVendor = listOfAdJoinEventPrivacyInfoAdapter.fromJson(this) ?: throw
                Util.unexpectedNull("infoForVendor", "infoForVendor", this)
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      AdJoinEventPrivacy(
          info = info ?: throw Util.missingProperty("info", "info", this),
          infoForVendor = infoForVendor ?: throw Util.missingProperty("infoForVendor",
              "infoForVendor", this)
      )
    }

  override fun toJson(writer: JsonWriter, privacy: AdJoinEventPrivacy?): Unit = writer.run { 
      // Null input throws instead of being written as JSON null, so callers who need null support
      // wrap this adapter with nullSafe().
      if (privacy == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      beginObject()
      name("info")
      listOfAdJoinEventPrivacyInfoAdapter.toJson(this, privacy.info)
      name("infoForVendor")
      listOfAdJoinEventPrivacyInfoAdapter.toJson(this, privacy.infoForVendor)
      endObject()
    }
}
