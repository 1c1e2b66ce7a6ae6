/*
 * Holds one comment with its author, markup, like state, replies and parent, and turns the markup
 * into styled display text. The markup is a JSON array of plain strings and mention objects
 * carrying a "text" field. getStyledComment flattens it through convertMarkupToArrayString,
 * colours the mentions, collapses long runs of mentions into a count and bolds info labels, then
 * caches the result. The companion does the reverse for an edited Editable, turning its
 * ForegroundColorSpans into mention markup. Custom Java serialization writes the constructor
 * fields in a fixed order and leaves the three caches out.
 */
package com.tortefen.network.model.content.comment

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tortefen.common.ImageUrls
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.Mention
import com.tortefen.network.model.comment.Mention as MentionResult
import com.tortefen.network.model.user.User
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale

/**
 * Only these constructor properties take part in the generated equals, hashCode and copy, so the
 * private caches below never affect comparison and are not carried by copy.
 */
data class Comment(
    var id: String = IdUtils.empty(),
    var createdAt: String? = null,
    var authorId: String? = null,
    var authorNickname: String? = null,
    var authorProfilePictureId: String? = null,
    var authorUsername: String? = null,
    var markup: JsonArray? = null,
    var isInfo: Boolean = false,
    var likesCount: Int = 0,
    var isLiked: Boolean = false,
    var reply: CommentList? = null,
    var parentId: String? = null
) : Serializable {

    /**
     * One slice of the edited text, with mType set to TYPE.PLAIN or TYPE.MENTION.
     */
    class CommentTextInfo(internal var mComments: String, internal var mType: Int)

    interface TYPE {
        companion object {
            const val PLAIN = 0
            const val MENTION = 1
        }
    }

    /**
     * Built on the first getStyledComment call and returned as is after that. Only
     * clearStyledComment resets it; changing markup does not.
     */
    private var savedStyledComment: SpannableStringBuilder? = null
    /**
     * Filled once by convertMarkupToArrayString, and no method here resets it.
     */
    private var truncatedMarkupStringArray: ArrayList<String>? = null
    private var authorProfileImageUrl: String? = null

    /**
     * createdAt is stamped with the device's current local time to whole seconds, with no zone
     * offset, so createdAtDate reads it through its fallback pattern.
     */
    constructor(
        author: User,
        commentId: String,
        markUpData: JsonArray
    ) : this(
        commentId,
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date()),
        author.id.toString(),
        author.nickname,
        author.profilePictureId,
        author.username,
        markUpData,
        false,
        0,
        false,
        null,
        null
    )

    constructor(
        author: User,
        commentId: String,
        markUpData: JsonArray,
        isInfo: Boolean
    ) : this(
        commentId,
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date()),
        author.id.toString(),
        author.nickname,
        author.profilePictureId,
        author.username,
        markUpData,
        isInfo,
        0,
        false,
        null,
        null
    )

    /**
     * S counts milliseconds here, so six letters zero-pad them: 45 ms is written as 000045. The
     * zone offset is appended as, for example, +09:00.
     */
    constructor(
        author: User,
        commentId: String,
        markUpData: JsonArray,
        isInfo: Boolean,
        parentId: String?
    ) : this(
        commentId,
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX", Locale.getDefault()).format(Date()),
        author.id.toString(),
        author.nickname,
        author.profilePictureId,
        author.username,
        markUpData,
        isInfo,
        0,
        false,
        null,
        parentId
    )

    /**
     * The reply list is created on first use, so a comment that never had a child keeps reply as
     * null.
     */
    fun addChild(comment: Comment) {
        if (reply == null) {
            reply = CommentList(data = ArrayList())
        }
        reply?.data?.add(comment)
    }

    fun clearStyledComment() {
        savedStyledComment = null
    }

    /**
     * Reads must follow writeObject's order and types exactly. The constructor does not run here,
     * so the three caches start as null and are rebuilt on demand.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(objectInputStream: ObjectInputStream) {
        id = objectInputStream.readObject() as String
        createdAt = objectInputStream.readObject() as String?
        authorId = objectInputStream.readObject() as String?
        authorNickname = objectInputStream.readObject() as String?
        authorProfilePictureId = objectInputStream.readObject() as String?
        authorUsername = objectInputStream.readObject() as String?
        // markup is stored as its JSON text
        markup = (objectInputStream.readObject() as? String)?.let { JsonParser.parseString(it).asJsonArray }
        isInfo = objectInputStream.readBoolean()
        likesCount = objectInputStream.readInt()
        isLiked = objectInputStream.readBoolean()
        // The reply list is read back as a whole object, which brings its nested comments back
        // through this same method.
        reply = objectInputStream.readObject() as CommentList?
        parentId = objectInputStream.readObject() as String?
    }

    @Throws(IOException::class)
    private fun writeObject(outputStream: ObjectOutputStream) {
        outputStream.writeObject(id)
        outputStream.writeObject(createdAt)
        outputStream.writeObject(authorId)
        outputStream.writeObject(authorNickname)
        outputStream.writeObject(authorProfilePictureId)
        outputStream.writeObject(authorUsername)
        outputStream.writeObject(markup?.toString())
        outputStream.writeBoolean(isInfo)
        outputStream.writeInt(likesCount)
        outputStream.writeBoolean(isLiked)
        // Writing reply as an object requires the whole reply tree to be serializable.
        outputStream.writeObject(reply)
        outputStream.writeObject(parentId)
    }

    val createdAtDate : Date
        get() {
            // createdAt is read with the parentId constructor's pattern, then with the plain
            // seconds pattern of the other constructors. A null createdAt gives the current time.
            val text = createdAt ?: return Date()
            return try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX", Locale.getDefault()).parse(text)
            } catch (e: ParseException) {
                // If this parse also fails, its ParseException reaches the caller.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(text)
            }
        }

    // Flattens the markup into plain strings; after MAX_DISPLAY_USER_NICKNAME mentions in a row
    // the rest are replaced by a TAG_COUNT_<n> placeholder.
    private fun convertMarkupToArrayString(): ArrayList<String>? {
        // An empty array gives null. In getStyledComment that null makes the !! throw, and its
        // catch returns an empty builder.
        markup?.let {
            if (it.size() == 0) {
                return null
            } else {
                if (truncatedMarkupStringArray == null) {
                    truncatedMarkupStringArray = ArrayList()
                    val converted: ArrayList<String> = ArrayList()

                    var tagCount = 0
                    var truncation = false
                    var tagned = 0
                    // Example: seven mentions followed by "hello" give five "@name " entries, then
                    // "TAG_COUNT_7", then "hello". The count covers the whole run, including the
                    // five shown, and exactly five mentions still add "TAG_COUNT_5".
                    it.forEach { element ->
                        if (element.isJsonObject) {
                            tagCount += 1
                            if (!truncation) {
                                converted.add("@" + element.asJsonObject.get("text").asString + " ")
                                tagned += 1
                                if (tagned == MAX_DISPLAY_USER_NICKNAME) {
                                    truncation = true
                                }
                            }
                        } else {
                            // Only a string longer than one character that is not a single space
                            // ends a mention run. Shorter strings are kept, but the run goes on
                            // across them.
                            if (element.asString != null && element.asString.length > 1 && element.asString != " ") {
                                if (tagCount >= MAX_DISPLAY_USER_NICKNAME) {
                                    val taggedUserCount = String.format(Locale.ENGLISH, TAG_COUNT_USER, tagCount)
                                    converted.add(taggedUserCount)
                                }
                                tagCount = 0
                                truncation = false
                                tagned = 0
                            }
                            converted.add(element.asString)
                        }
                    }
                    // A run of mentions that ends the markup gets no count entry, because only a
                    // following string adds one.
                    truncatedMarkupStringArray = converted
                }
                return truncatedMarkupStringArray
            }
        }
        return null
    }

    /**
     * Always false unless this comment is an info comment and profileId is given. Otherwise true
     * when the word begins with any label from getInfoLabels.
     */
    private fun findInfoLabel(word: String, uploaderId: Int?, profileId: Int?): Boolean {
        var is_info = false
        if (isInfo) {
            profileId?.let {
                for (label in getInfoLabels(uploaderId, it)) {
                    if (word.startsWith(label)) {
                        is_info = true
                    }
                }
            }
        }
        return is_info
    }

    /**
     * If more than one label matches, the length of the last one checked wins.
     */
    private fun getInfoLabelLength(word: String, uploaderId: Int?, profileId: Int): Int {
        var label_length = 0
        if (isInfo) {
            for (label in getInfoLabels(uploaderId, profileId)) {
                if (word.startsWith(label)) {
                    label_length = label.length
                }
            }
        }
        return label_length
    }

    /**
     * The second label set is used only when both ids are present and equal. A null uploaderId or
     * any other profile gets the first set.
     */
    private fun getInfoLabels(uploaderId: Int?, profileId: Int) : ArrayList<String> {
        if (uploaderId == null || profileId != uploaderId) {
            return arrayListOf("Not the uploader", "アップローダーではないけど", "업로더는 아니지만")
        }
        return arrayListOf("정보 공유", "Share Information", "情報をシェア")
    }

    private fun getMentionStyleString(text: String, style: Int): SpannableStringBuilder {
        val mentionString = SpannableStringBuilder(text)
        val foregroundColor = ForegroundColorSpan(style)
        mentionString.setSpan(foregroundColor, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return mentionString
    }

    /**
     * Only the matched label prefix is bolded, and the rest of the text stays plain. A null
     * profileId, or any failure while setting the span, gives the text unstyled.
     */
    private fun getInfoLabelStyleString(text: String, uploaderId: Int?, profileId: Int?): SpannableStringBuilder {
        profileId?.let {
            try {
                val spannable: Spannable = SpannableStringBuilder(text)
                val start = 0
                val end = getInfoLabelLength(text, uploaderId, profileId)
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannable as SpannableStringBuilder
            } catch (exception: Exception) {
                return SpannableStringBuilder(text)
            }
        }?:run {
            return SpannableStringBuilder(text)
        }
    }

    /**
     * The three arguments shape only the first build. Later calls return the cached builder, even
     * with other ids or another format string, until clearStyledComment is called.
     */
    fun getStyledComment(uploaderId: Int?, profileId: Int?, nOthersMentioned : String): SpannableStringBuilder {
        val mentionStyle = Color.rgb(77, 0, 235)
        try {
            if (savedStyledComment == null) {
                val spannable = SpannableStringBuilder()
                convertMarkupToArrayString()!!.let { texts ->
                    for (t in texts) {
                        when {
                            // This branch is matched first, so any entry starting with "@" and
                            // containing a space is styled as a mention, even plain markup text.
                            // replace then strips every "@" in it.
                            t.startsWith("@") && t.contains(" ") -> {
                                val mentionText = t.replace("@".toRegex(), "")
                                val mentionString: SpannableStringBuilder =
                                    getMentionStyleString(mentionText, mentionStyle)
                                spannable.append(mentionString)
                            }
                            // For "TAG_COUNT_7" the split gives TAG, COUNT and 7, so "7" is
                            // formatted into nOthersMentioned and coloured like a mention.
                            t.startsWith(TAG_COUNT) -> {
                                val parts = t.split("_")
                                    .dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                if (parts.size > 2) {
                                    val mentionText = String.format(nOthersMentioned, parts[2])
                                    val mentionString: SpannableStringBuilder =
                                        getMentionStyleString(mentionText, mentionStyle)
                                    spannable.append(mentionString)
                                }
                            }
                            // Info labels are checked only after the two mention forms. All other
                            // entries are appended unstyled.
                            findInfoLabel(t, uploaderId, profileId) -> {
                                val infoString = getInfoLabelStyleString(t, uploaderId, profileId)
                                spannable.append(infoString)
                            }
                            else -> {
                                spannable.append(t)
                            }
                        }
                    }
                }
                savedStyledComment = spannable
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SpannableStringBuilder("")
        }
        return savedStyledComment!!
    }

    companion object {
        private const val MAX_DISPLAY_USER_NICKNAME = 5
        private const val TAG_COUNT_USER = "TAG_COUNT_%d"
        private const val TAG_COUNT = "TAG_COUNT"

        /**
         * Sorts the array in place by span start, so later spans are read left to right in the
         * text.
         */
        private fun orderedSpan(spans: Array<ForegroundColorSpan>?, sb: Editable): Array<ForegroundColorSpan>? {
            if (spans == null) {
                return null
            }
            Arrays.sort(
                spans,
                Comparator { a: ForegroundColorSpan, b: ForegroundColorSpan -> sb.getSpanStart(a) - sb.getSpanStart(b) })
            return spans
        }

        /**
         * Builds {"markup": [...], "isInfo": ...} from the edited text and can add a parallel
         * description of each part to tree. mapping takes the trimmed span text to a numeric user
         * id.
         */
        fun convertEditableToJsonString(sb: Editable, tree: JsonArray?, mapping: HashMap<String, String>?, isInfo: Boolean?, gson: Gson): String? {
            var index = 0
            var len_span: Int
            var index_end: Int
            val spans = orderedSpan(sb.getSpans(0, sb.toString().length, ForegroundColorSpan::class.java), sb)
            var commentTextInfo: CommentTextInfo
            val commentTextInfoList = ArrayList<CommentTextInfo>()
            val sb_str = sb.toString()
            val all_comment_jsonObject = JsonObject()
            val comment_jsonArray = JsonArray()

            if (spans != null && spans.isNotEmpty()) {
                // split the text into plain parts and mention spans, in span order
                for (span in spans) {
                    val index_start = sb.getSpanStart(span)
                    index_end = sb.getSpanEnd(span)
                    // Text between spans, even pure whitespace, is kept as a plain part. Example:
                    // "hi @Ann ok" with one span over 3..7 gives "hi ", then "@Ann", then " ok".
                    if (index != index_start) {
                        commentTextInfo = CommentTextInfo(sb.toString().substring(index, index_start), TYPE.PLAIN)
                        commentTextInfoList.add(commentTextInfo)
                    }
                    commentTextInfo = CommentTextInfo(sb.toString().substring(index_start, index_end), TYPE.MENTION)
                    commentTextInfoList.add(commentTextInfo)
                    index = index_end
                }
                len_span = sb.toString().length
                // Text after the last span is kept only if it has a character other than a space.
                if (len_span != index && index < len_span) {
                    commentTextInfo = CommentTextInfo(sb.toString().substring(index, len_span), TYPE.PLAIN)
                    if (commentTextInfo.mComments.replace(" ".toRegex(), "").isNotEmpty()) {
                        commentTextInfoList.add(commentTextInfo)
                    }
                }
                for (cur in commentTextInfoList) {
                    if (cur.mType == TYPE.MENTION) {
                        val replaced_word = cur.mComments.trim { it <= ' ' }
                        // A mapping value that is not a number makes toInt throw out of this
                        // method. A missing or negative id drops the mention, and its text is
                        // dropped with it.
                        val id = mapping?.get(replaced_word)?.toInt()
                        if (id != null && id >= 0) {
                            val markup = Mention("mention", id)
                            // tree receives a user entry holding the id and text, while the JSON
                            // output gets the Mention form built from the same id.
                            val markup_s = MentionResult(type = "user", userId = id, text = replaced_word)
                            tree?.add(gson.toJsonTree(markup_s))
                            comment_jsonArray.add(gson.toJsonTree(markup))
                        }
                    } else {
                        comment_jsonArray.add(gson.toJsonTree(cur.mComments))
                        tree?.add(gson.toJsonTree(cur.mComments))
                    }
                }
            } else {
                // With no coloured spans, the whole text becomes one plain string entry.
                comment_jsonArray.add(gson.toJsonTree(sb_str))
                tree?.add(gson.toJsonTree(sb_str))
            }
            all_comment_jsonObject.add("markup", comment_jsonArray)
            all_comment_jsonObject.addProperty("isInfo", isInfo)
            val jsonComment = all_comment_jsonObject.toString()
            return if (!all_comment_jsonObject.isJsonNull) {
                jsonComment
            } else {
                null
            }
        }
    }

    /**
     * A null or blank picture id gives null. Otherwise the 40-pixel URL is built once and cached,
     * so a later change to authorProfilePictureId does not change it.
     */
    public val authorProfilePicture : String?
        get() {
            if  (authorProfilePictureId.isNullOrBlank()) {
                return null
            }
            if (authorProfileImageUrl == null) {
                val imageSize = ImageSize.S_40.pixelSize
                val imageUrl = ImageUrls.sizedUrl(authorProfilePictureId!!, imageSize, imageSize)
                authorProfileImageUrl = imageUrl
            }
            return authorProfileImageUrl
        }

    fun isParentComment(): Boolean {
        // True only for a top-level comment that has at least one reply.
        return (parentId == null && reply?.data?.isNotEmpty() == true)
    }

    /**
     * Any non-null parentId counts as a reply, whether or not that parent is loaded.
     */
    fun isReplyComment(): Boolean {
        return parentId != null
    }
}
