/*
 * Converts the CoreContainer model to and from a JSON object keyed "header", "items" and
 * "moreButton". Each value goes to a child adapter obtained from the Moshi instance when this
 * adapter is built. fromJson collects the fields in any order. It then builds the object through
 * the plain constructor, or, when moreButton was absent, through the default-argument constructor
 * found by reflection and cached in constructorRef. toJson writes the three names in a fixed
 * order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoreContainerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoreContainer>() {
  /**
   * Names are matched by position: selectName returns 0, 1 or 2 for these entries and -1 for any
   * other key, which is then skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("header",
      "items", "moreButton")

  private val coreContainerHeaderAdapter: JsonAdapter<CoreContainerHeader> =
      moshi.adapter<CoreContainerHeader>(CoreContainerHeader::class.java, emptySet(), "header")

  private val listOfCoreContainerItemAdapter: JsonAdapter<List<CoreContainerItem>> =
      moshi.adapter<List<CoreContainerItem>>(Types.newParameterizedType(List::class.java,
      CoreContainerItem::class.java), emptySet(), "items")

  private val nullableCoreContainerMoreButtonAdapter: JsonAdapter<CoreContainerMoreButton?> =
      moshi.adapter<CoreContainerMoreButton?>(CoreContainerMoreButton::class.java, emptySet(),
      "moreButton")

  /**
   * Holds the default-argument constructor once it is looked up; if two first calls race, each may
   * look it up, but both store an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CoreContainer>? = null

  override fun toString(): String {
    return StringBuilder(35)
      .append("GeneratedJsonAdapter(").append("CoreContainer").append(')')
      .toString()
  }

  override fun fromJson(reader: JsonReader): CoreContainer {
    var header: CoreContainerHeader? = null
    var items: List<CoreContainerItem>? = null
    var moreButton: CoreContainerMoreButton? = null
    // Each set bit asks the constructor to use that parameter's default. Bit 2 (value 4) belongs
    // to moreButton and is cleared only when that key appears, even if its value is null.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for header or items fails at once, while an absent key fails later at
          // construction; a repeated key keeps its last value.
          header = coreContainerHeaderAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("header", "header", reader)
        }
        1 -> {
          items = listOfCoreContainerItemAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("items", "items", reader)
        }
        2 -> {
          moreButton = nullableCoreContainerMoreButtonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // All bits but bit 2 set means moreButton was read. For example, if the key is absent, mask0
    // stays -1 and fails this test, and the reflective path passes -1 so moreButton takes its
    // default.
    if (mask0 == 0xfffffffb.toInt()) {
      return CoreContainer(
          header = header ?: throw Util.missingProperty("header", "header", reader),
          items = items ?: throw Util.missingProperty("items", "items", reader),
          moreButton = moreButton
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CoreContainer::class.java.getDeclaredConstructor(CoreContainerHeader::class.java,
          List::class.java, CoreContainerMoreButton::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          header ?: throw Util.missingProperty("header", "header", reader),
          items ?: throw Util.missingProperty("items", "items", reader),
          moreButton,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all three names, including moreButton when it is null; a null value throws instead of
   * being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: CoreContainer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header")
    coreContainerHeaderAdapter.toJson(writer, value.header)
    writer.name("items")
    listOfCoreContainerItemAdapter.toJson(writer, value.items)
    writer.name("moreButton")
    nullableCoreContainerMoreButtonAdapter.toJson(writer, value.moreButton)
    writer.endObject()
  }
}
