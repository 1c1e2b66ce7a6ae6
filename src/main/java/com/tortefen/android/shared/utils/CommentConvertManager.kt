/*
 * Converts comment text between a JSON markup array of plain strings and mention objects, and a
 * spannable in which each mention is a colored MentionForegroundColorSpan. toSpannable reads
 * markup through toMarkupList, which collapses long runs of mentions into a count marker.
 * toMarkupJson goes the other way, walking spans in start order and resolving each mention's id
 * from a caller map. findSpanAt and removeSpan let an editor find and delete a whole mention.
 */
package com.tortefen.android.shared.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tortefen.common.GsonProvider
import com.tortefen.common.IdUtils
import com.tortefen.common.util.IntegerUtils
import com.tortefen.network.model.comment.Mention
import java.util.Arrays
import java.util.Locale

object CommentConvertManager {

    private val gson: Gson = GsonProvider.gson

    private fun toMarkupList(array: JsonArray): List<String>? {
        val size = array.size()
        if (size == 0) return null

        val result = arrayListOf<String>()

        var mention_tag_count = 0
        var is_counted = false
        var mention_count = 0
        for (i in 0 until size) {
            val element = array[i]
            if (element.isJsonObject) {
                mention_tag_count++
                if (!is_counted) {
                    val mention = element.asJsonObject
                    result.add("@".plus(mention["text"].asString).plus(" "))
                    mention_count++
                    if (mention_count == 5) is_counted = true
                }
            } else {
                val value = element.asString
                // Single-character strings and a lone space do not end a run, so mentions
                // separated only by them keep counting together.
                if (value != null && value.length > 1 && value != " ") {
                    if (mention_tag_count >= 5)
                        result.add(String.format(Locale.ENGLISH, "TAG_COUNT_%d", mention_tag_count))
                    mention_tag_count = 0
                    is_counted = false
                    mention_count = 0
                }
                result.add(element.asString)
            }
        }

        return result.toList()
    }

    private fun sortSpans(spans: Array<MentionForegroundColorSpan>?, editable: Editable): Array<MentionForegroundColorSpan>? {
        if (spans == null) return null

        // Sorted in place by start offset so callers can walk spans left to right.
        Arrays.sort(spans, MentionSpanComparator(editable))

        return spans
    }

    fun createMentionSpannable(text: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        val span = MentionForegroundColorSpan(Color.parseColor("#4d00eb"))
        span.text = text
        builder.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * Any entry starting with @ and containing a space is drawn as a mention with every @ removed.
     * A marker such as "TAG_COUNT_7" is split on underscores, and "7" is passed as a string
     * argument to nOthersMentioned. Any exception, including the one from the non-null assertion
     * on an empty array's null, yields an empty builder.
     */
    fun toSpannable(markup: JsonArray, nOthersMentioned: String): SpannableStringBuilder {
        val builder: SpannableStringBuilder

        try {
            builder = SpannableStringBuilder()
            toMarkupList(markup)!!.forEach {
                if (it.startsWith("@") && it.contains(" ")) {
                    builder.append(createMentionSpannable(it.replace("@".toRegex(), "")))
                } else if (it.startsWith("TAG_COUNT")) {
                    val splits = it.split("_".toRegex())
                    val count = splits.subList(0, splits.indexOfLast { `val` -> !`val`.isEmpty() } + 1)
                    if (count.size > 2) {
                        val text = String.format(nOthersMentioned, count[2])
                        builder.append(createMentionSpannable(text))
                    }
                } else {
                    builder.append(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SpannableStringBuilder(IdUtils.empty())
        }

        return builder
    }

    /**
     * @return JSON object whose "markup" array holds plain text strings and mention objects
     */
    fun toMarkupJson(commentEditable: Editable, map: HashMap<String, String>?): String? {
        // Text between spans is stored as plain strings, and each span's text, trimmed of edge
        // spaces, is looked up in map for its id. For example, "Hi Ann x" with a span on "Ann "
        // and map["Ann"] = "12" gives "Hi ", Mention(12, "mention", "Ann "), "x".
        val value = commentEditable.toString()
        val root = JsonObject()
        val array = JsonArray()

        var spans = commentEditable.getSpans(0, commentEditable.toString().length, MentionForegroundColorSpan::class.java)
        spans = sortSpans(spans, commentEditable)
        if (spans == null || spans.isEmpty()) {
            array.add(gson.toJsonTree(commentEditable.toString()))
        } else {
            var endPrev = 0
            for (span in spans) {
                val start = commentEditable.getSpanStart(span)
                val end = commentEditable.getSpanEnd(span)
                if (endPrev != start) {
                    val plain = value.substring(endPrev, start)
                    array.add(gson.toJsonTree(plain))
                }
                val mention = value.substring(start, end)

                //remove spaces
                var left = 0
                var right = mention.length - 1
                var bLeft = false
                while (left <= right) {
                    val isSpace = mention[if (!bLeft) left else right] == ' '
                    if (!bLeft) {
                        if (!isSpace) bLeft = true else left++
                    } else {
                        if (!isSpace) break else right--
                    }
                }
                val trimmed = mention.subSequence(left, right + 1).toString()
                var id: Int? = null
                if (map != null) {
                    val idString = map[trimmed]
                    if (idString != null)
                        id = idString.toIntOrNull()
                }
                // A mention with no parsed id, or one IntegerUtils.isNullOrZero rejects, is left
                // out together with its text; a kept mention stores its untrimmed text.
                if (!IntegerUtils.isNullOrZero(id)) {
                    array.add(gson.toJsonTree(Mention(id!!, "mention", mention)))
                }
                endPrev = end
            }
            val last = value.length
            val rest = value.substring(endPrev, last)
            // Text after the last span is kept only if it has a character other than a space.
            if (last != endPrev && last > endPrev && !rest.replace(" ", "").isEmpty()) {
                array.add(gson.toJsonTree(rest))
            }
        }

        root.add("markup", array)

        return if (root.isJsonNull) null else root.toString()
    }

    /**
     * Returns the first span in start order whose range contains at, with both ends inclusive, so
     * a cursor right after a mention still finds it; where two spans touch, the earlier one wins.
     */
    fun findSpanAt(commentEditable: Editable, at: Int): MentionForegroundColorSpan? {
        val end = commentEditable.toString().length
        var spans = commentEditable.getSpans(0, end, MentionForegroundColorSpan::class.java)
        spans = sortSpans(spans, commentEditable)

        spans?.forEach {
            val start = commentEditable.getSpanStart(it)
            val end = commentEditable.getSpanEnd(it)
            if (start <= at && end >= at) {
                return it
            }
        }
        return null
    }

    /**
     * Deletes the span's range from a copy and leaves commentEditable unchanged; offsets read from
     * the original fit the copy because the text is the same.
     */
    fun removeSpan(commentEditable: Editable, span: MentionForegroundColorSpan): Editable {
        val editable = SpannableStringBuilder(commentEditable)
        val start = commentEditable.getSpanStart(span)
        val end = commentEditable.getSpanEnd(span)
        return editable.delete(start, end)
    }

    @SuppressLint("ResourceAsColor")
    class MentionForegroundColorSpan(color: Int) : ForegroundColorSpan(color) {
        var text: String = IdUtils.empty()
    }
}
