/*
 * Reads and writes CoreContainerItem as a JSON object of nine optional fields, each handed to a
 * nullable adapter built once from the Moshi instance. fromJson walks the object, storing each
 * known value and clearing that field's bit in a mask. It then builds the item either directly or
 * through Kotlin's defaults constructor, which is found by reflection once and cached in
 * constructorRef. toJson writes all nine names in a fixed order whether or not their values are
 * null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoreContainerItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoreContainerItem>() {
  /**
   * Indexes here match the when branches in fromJson and the bit positions in mask0, so reordering
   * one list means reordering all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "theme", "twoGridStyles",
      "twoGridGoods", "threeGridGoods", "twoGridPosts", "compactGoodsCarousel", "groupedItems",
      "editorContents")

  /**
   * Shared by both type and theme, although it was requested under the name type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableCoreContainerTwoGridStylesItemAdapter: JsonAdapter<CoreContainerTwoGridStylesItem?> =
      moshi.adapter(CoreContainerTwoGridStylesItem::class.java, emptySet(), "twoGridStyles")

  private val nullableCoreContainerTwoGridGoodsItemAdapter: JsonAdapter<CoreContainerTwoGridGoodsItem?> =
      moshi.adapter(CoreContainerTwoGridGoodsItem::class.java, emptySet(), "twoGridGoods")

  private val nullableCoreContainerThreeGridGoodsItemAdapter:
      JsonAdapter<CoreContainerThreeGridGoodsItem?> =
      moshi.adapter(CoreContainerThreeGridGoodsItem::class.java, emptySet(), "threeGridGoods")

  private val nullableCoreContainerTwoGridPostsItemAdapter: JsonAdapter<CoreContainerTwoGridPostsItem?> =
      moshi.adapter(CoreContainerTwoGridPostsItem::class.java, emptySet(), "twoGridPosts")

  private val nullableCoreContainerCompactGoodsCarouselItemAdapter:
      JsonAdapter<CoreContainerCompactGoodsCarouselItem?> =
      moshi.adapter(CoreContainerCompactGoodsCarouselItem::class.java, emptySet(),
      "compactGoodsCarousel")

  private val nullableGroupedStylesItemAdapter: JsonAdapter<GroupedStylesItem?> =
      moshi.adapter(GroupedStylesItem::class.java, emptySet(), "groupedItems")

  private val nullableEditorContentsListViewAdapter: JsonAdapter<EditorContentsListView?> =
      moshi.adapter(EditorContentsListView::class.java, emptySet(), "editorContents")

  @Volatile
  private var constructorRef: Constructor<CoreContainerItem>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CoreContainerItem")
      append(')')
  }

  /**
   * Returns a new item on every call; fields not present come from the constructor defaults,
   * unknown names are skipped, and errors from nested adapters propagate unchanged.
   */
  override fun fromJson(reader: JsonReader): CoreContainerItem {
    var type: String? = null
    var theme: String? = null
    var twoGridStyles: CoreContainerTwoGridStylesItem? = null
    var twoGridGoods: CoreContainerTwoGridGoodsItem? = null
    var threeGridGoods: CoreContainerThreeGridGoodsItem? = null
    var twoGridPosts: CoreContainerTwoGridPostsItem? = null
    var compactGoodsCarousel: CoreContainerCompactGoodsCarouselItem? = null
    var groupedItems: GroupedStylesItem? = null
    var editorContents: EditorContentsListView? = null
    // Each present property clears its bit; set bits select the constructor defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          // Bit 0 belongs to type, and each later branch clears the next bit, up to bit 8 for
          // editorContents. A JSON null still clears the bit, so the field is set to null rather
          // than taking its default, which is also null here.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          theme = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          twoGridStyles = nullableCoreContainerTwoGridStylesItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          twoGridGoods = nullableCoreContainerTwoGridGoodsItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          threeGridGoods = nullableCoreContainerThreeGridGoodsItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          twoGridPosts = nullableCoreContainerTwoGridPostsItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          compactGoodsCarousel =
              nullableCoreContainerCompactGoodsCarouselItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          groupedItems = nullableGroupedStylesItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          editorContents = nullableEditorContentsListViewAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before construction on both paths, so the reader is left positioned after
    // this object.
    reader.endObject()
    // With all nine low bits cleared the mask equals 0xfffffe00; with only type and theme present
    // it is 0xfffffffc, which fails this test and takes the reflective branch.
    if (mask0 == 0xfffffe00.toInt()) {
      // All properties were present, call the constructor directly
      return CoreContainerItem(
        type = type,
        theme = theme,
        twoGridStyles = twoGridStyles,
        twoGridGoods = twoGridGoods,
        threeGridGoods = threeGridGoods,
        twoGridPosts = twoGridPosts,
        compactGoodsCarousel = compactGoodsCarousel,
        groupedItems = groupedItems,
        editorContents = editorContents
      )
    } else {
      // Call the synthetic defaults constructor reflectively
      val localConstructor: Constructor<CoreContainerItem> = this.constructorRef
          ?: CoreContainerItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, CoreContainerTwoGridStylesItem::class.java,
          CoreContainerTwoGridGoodsItem::class.java, CoreContainerThreeGridGoodsItem::class.java,
          CoreContainerTwoGridPostsItem::class.java,
          CoreContainerCompactGoodsCarouselItem::class.java, GroupedStylesItem::class.java,
          EditorContentsListView::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in the mask tells the defaults constructor to replace that parameter with its
      // default, and the trailing null fills the marker parameter of type
      // Util.DEFAULT_CONSTRUCTOR_MARKER. In the 0xfffffffc example, type and theme keep the parsed
      // values and the other seven use their defaults.
      return localConstructor.newInstance(
        type,
        theme,
        twoGridStyles,
        twoGridGoods,
        threeGridGoods,
        twoGridPosts,
        compactGoodsCarousel,
        groupedItems,
        editorContents,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CoreContainerItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written even when its value is null; the nullable adapters pass null to the
    // writer, whose serializeNulls setting decides whether the pair is kept.
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("theme")
    nullableStringAdapter.toJson(writer, value.theme)
    writer.name("twoGridStyles")
    nullableCoreContainerTwoGridStylesItemAdapter.toJson(writer, value.twoGridStyles)
    writer.name("twoGridGoods")
    nullableCoreContainerTwoGridGoodsItemAdapter.toJson(writer, value.twoGridGoods)
    writer.name("threeGridGoods")
    nullableCoreContainerThreeGridGoodsItemAdapter.toJson(writer, value.threeGridGoods)
    writer.name("twoGridPosts")
    nullableCoreContainerTwoGridPostsItemAdapter.toJson(writer, value.twoGridPosts)
    writer.name("compactGoodsCarousel")
    nullableCoreContainerCompactGoodsCarouselItemAdapter.toJson(writer,
        value.compactGoodsCarousel)
    writer.name("groupedItems")
    nullableGroupedStylesItemAdapter.toJson(writer, value.groupedItems)
    writer.name("editorContents")
    nullableEditorContentsListViewAdapter.toJson(writer, value.editorContents)
    writer.endObject()
  }
}
