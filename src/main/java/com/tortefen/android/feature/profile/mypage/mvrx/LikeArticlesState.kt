/*
 * Holds the state of a paged list of liked articles: the status of the first and of later page
 * loads, the articles gathered so far, the ids unliked in this session and the URL of the next
 * page. The screen's Parcelable Arguments carry only previousScreen into this state.
 */
package com.tortefen.android.feature.profile.mypage.mvrx

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.content.article.ArticleOverView
import com.tortefen.network.model.mypage.LikeArticles

data class LikeArticlesState(
    val initialFetch: Async<LikeArticles> = Uninitialized,
    val loadMoreFetch: Async<LikeArticles> = Uninitialized,

    val articles: List<ArticleOverView> = emptyList(),
    val unlikeArticlesIds: List<String> = emptyList(),
    val nextUrl: String? = null,

    val previousScreen: String? = null
) : MavericksState {

    /**
     * Mavericks can build the initial state from the screen's arguments through this constructor,
     * and every other field keeps its default.
     */
    constructor(args: Arguments) : this(previousScreen = args.previousScreen)

    data class Arguments(val previousScreen: String? = null) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = object : Parcelable.Creator<Arguments> {
                // Reads back the one string that writeToParcel writes, so both must keep the same
                // field order.
                override fun createFromParcel(source: Parcel): Arguments = Arguments(source.readString())
                override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(previousScreen)
        }

        override fun describeContents(): Int = 0
    }
}
