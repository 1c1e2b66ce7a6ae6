/*
 * Holds the MvRx screen state for the style guide feature. It tracks the status of the initial
 * load, the list request and the load-more request, along with the loaded topics, the content
 * list, the next-page URL, a subscribing flag and the topic, keyword and focused-topic ids. The
 * nested Arguments class carries launch parameters across process boundaries as a Parcelable, and
 * the secondary constructor seeds a fresh state from it. writeToParcel and createFromParcel must
 * keep the same field order.
 */
package com.tortefen.android.feature.styleguide

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.styleguide.StyleGuideContent
import com.tortefen.network.model.styleguide.StyleGuidePgcList
import com.tortefen.network.model.styleguide.Topic

data class StyleGuideState(
    val initialRequest: Async<Unit> = Uninitialized,
    val pgcListRequest: Async<StyleGuidePgcList> = Uninitialized,
    val pgcListLoadMoreRequest: Async<StyleGuidePgcList> = Uninitialized,
    val topics: List<Topic> = emptyList(),
    val pgcList: List<StyleGuideContent> = emptyList(),
    val pgcNextUrl: String? = null,
    val isSubscribing: Boolean = false,
    val topicId: Int? = null,
    val keywordId: Int? = null,
    val focusedTopicId: Int? = null
) : MvRxState {

    /**
     * Only topicId and keywordId come from the arguments; previousScreen, contentId, contentType
     * and subscribeByDeeplink do not reach the state, and every other field starts at its default.
     */
    constructor(args: Arguments) : this(
        topicId = args.topicId,
        keywordId = args.keywordId,
    )

    data class Arguments(
        val previousScreen: String? = null,
        val topicId: Int? = null,
        val keywordId: Int? = null,
        val contentId: Int? = null,
        val contentType: String? = null,
        val subscribeByDeeplink: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        // Each nullable Int is written as a presence flag followed by the value only when present:
        // topicId = 7 writes 1 then 7, while null writes just 0. The Boolean is written as 1 or 0.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(previousScreen)
                if (topicId != null) {
                    writeInt(1)
                    writeInt(topicId)
                } else {
                    writeInt(0)
                }
                if (keywordId != null) {
                    writeInt(1)
                    writeInt(keywordId)
                } else {
                    writeInt(0)
                }
                if (contentId != null) {
                    writeInt(1)
                    writeInt(contentId)
                } else {
                    writeInt(0)
                }
                writeString(contentType)
                writeInt(if (subscribeByDeeplink) 1 else 0)
            }
        }

        class ArgumentsCreator : Parcelable.Creator<Arguments> {
            override fun createFromParcel(parcel: Parcel): Arguments {
                // Reads values in exactly the order writeToParcel wrote them and passes them
                // positionally. For each id, the flag is read first and the value only when the
                // flag is nonzero. Reordering fields in either method breaks the round trip.
                return Arguments(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Arguments?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = ArgumentsCreator()
        }

    }
}
