/*
 * Holds one direct chat channel as Gson parses it from the chat API, and lets it pass between
 * Android components as a Parcelable. writeToParcel and the CREATOR's createFromParcel must handle
 * the fields in the same order, with the nested DbPath written inline in third place. A shared
 * companion subject offers a stream of channel values to any subscriber, and values emitted before
 * a subscription are not replayed to it.
 */
package com.tortefen.chat.dm.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.joda.time.LocalDateTime

data class DirectChannelInfo(
    @SerializedName("activeParticipantsCount")
    private val activeParticipantsCount: Int,
    @SerializedName("createdAt")
    private val createdAt: LocalDateTime,
    @SerializedName("dbPath")
    val dbPath: DbPath,
    @SerializedName("id")
    val channelId: String,
    @SerializedName("lastMessageUpdatedAt")
    val lastMessageUpdatedAt: LocalDateTime,
    @SerializedName("lastReadAt")
    val lastReadAt: LocalDateTime,
    @SerializedName("userId")
    private val userId: String
) : Parcelable {

    companion object {
        // Serialized so it can be emitted to from any thread
        private val subject: Subject<DirectChannelInfo> =
            PublishSubject.create<DirectChannelInfo>().toSerialized()

        /**
         * Returns the same subject instance on every call, so callers both emit and subscribe
         * through it.
         */
        fun updates(): Subject<DirectChannelInfo> {
            return subject
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DirectChannelInfo> = object :
            Parcelable.Creator<DirectChannelInfo> {
            // Reads in exactly the order writeToParcel writes; the casts and !! throw if the
            // parcel was written with a different layout or held nulls.
            override fun createFromParcel(parcel: Parcel): DirectChannelInfo =
                DirectChannelInfo(
                    parcel.readInt(),
                    parcel.readSerializable() as LocalDateTime,
                    DbPath.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<DirectChannelInfo?> = arrayOfNulls(size)
        }
    }

    data class DbPath(
        @SerializedName("messages")
        val messages: String,
        @SerializedName("users")
        val participants: String
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DbPath> {
                // Reads messages and then participants, matching writeToParcel's order.
                override fun createFromParcel(parcel: Parcel): DbPath =
                    DbPath(parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<DbPath?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messages)
            parcel.writeString(participants)
        }

    }

    override fun describeContents(): Int = 0

    /**
     * DbPath is written inline rather than through writeParcelable, so createFromParcel must read
     * it directly with DbPath.CREATOR at this same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(activeParticipantsCount)
        parcel.writeSerializable(createdAt)
        dbPath.writeToParcel(parcel, 0)
        parcel.writeString(channelId)
        parcel.writeSerializable(lastMessageUpdatedAt)
        parcel.writeSerializable(lastReadAt)
        parcel.writeString(userId)
    }
}
