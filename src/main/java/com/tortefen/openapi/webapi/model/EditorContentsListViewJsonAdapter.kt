/*
 * Reads and writes list view JSON with two optional keys, "items" (a list of items) and "button".
 * fromJson records in mask0 which keys appeared, clearing bit 0 for items and bit 1 for button.
 * When both are present it calls the constructor directly. Otherwise it invokes the reflective
 * defaults constructor cached in constructorRef, so missing parameters take their declared
 * defaults. toJson writes both keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditorContentsListViewJsonAdapter(moshi: Moshi) : JsonAdapter<EditorContentsListView>() {
  /**
   * The index order here fixes the when branches: 0 is "items", 1 is "button", and -1 is any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "button")

  private val nullableListOfEditorContentsListViewItemAdapter:
      JsonAdapter<List<EditorContentsListViewItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      EditorContentsListViewItem::class.java), emptySet(), "items")

  private val nullableEditorContentsListViewButtonAdapter:
      JsonAdapter<EditorContentsListViewButton?> =
      moshi.adapter(EditorContentsListViewButton::class.java, emptySet(), "button")

  @Volatile
  private var constructorRef: Constructor<EditorContentsListView>? = null

  override fun fromJson(reader: JsonReader): EditorContentsListView {
    var items: List<EditorContentsListViewItem>? = null
    var button: EditorContentsListViewButton? = null
    // All 32 bits start set, and a cleared bit marks a parameter the JSON supplied, null values
    // included.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          items = nullableListOfEditorContentsListViewItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          button = nullableEditorContentsListViewButtonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys present, -1 & 0xfffffffe & 0xfffffffd = 0xfffffffc. With only "items", mask0
    // is 0xfffffffe, so bit 1 stays set and button falls back to its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      EditorContentsListView(
          items = items,
          button = button
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<EditorContentsListView> = this.constructorRef ?:
          EditorContentsListView::class.java.getDeclaredConstructor(List::class.java,
          EditorContentsListViewButton::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order must match the getDeclaredConstructor signature: the two fields, then
      // the mask as an int, then a null marker.
      localConstructor.newInstance(
          items,
          button,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EditorContentsListView?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfEditorContentsListViewItemAdapter.toJson(writer, value_.items)
    // Keys are written even for a null items or button, and the nullable adapters decide the
    // output.
    writer.name("button")
    nullableEditorContentsListViewButtonAdapter.toJson(writer, value_.button)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EditorContentsListView")
      append(')') }
}
