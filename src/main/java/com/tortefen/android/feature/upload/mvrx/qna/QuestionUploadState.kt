/*
 * Holds the state of the question upload screen and the Parcelable launch arguments it is built
 * from. Arguments carry four nullable strings through an intent. The secondary constructor copies
 * them into a fresh state whose medias list starts empty.
 */
package com.tortefen.android.feature.upload.mvrx.qna

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.mvrx.MvRxState
import com.tortefen.android.feature.upload.UploadSelectMedia

data class QuestionUploadState(
    val previousScreen: String? = null,
    val medium: String? = null,
    val medias: List<UploadSelectMedia> = emptyList(),
    val title: String? = null,
    val description: String? = null
) : MvRxState {
    data class Arguments(
        val previousScreen: String? = null,
        val medium: String? = null,
        val title: String? = null,
        val description: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Strings are read back by position, so this write order must match the read order in
         * createFromParcel. Reordering either side would swap, for example, title and description.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(previousScreen)
            dest.writeString(medium)
            dest.writeString(title)
            dest.writeString(description)
        }

        class ArgumentsCreator : Parcelable.Creator<Arguments> {
            override fun createFromParcel(source: Parcel): Arguments {
                return Arguments(source.readString(), source.readString(), source.readString(), source.readString())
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

    constructor(args: Arguments): this(
        medium = args.medium,
        title = args.title,
        description = args.description,
        previousScreen = args.previousScreen
    )
}
