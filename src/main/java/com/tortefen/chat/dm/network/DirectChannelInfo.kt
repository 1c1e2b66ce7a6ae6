package com.tortefen.chat.dm.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import e.b.o0.b_2
import e.b.o0.e_2
import org.joda.time.l_2

/**
 * Parcel field order is fixed by writeToParcel below. createFromParcel must read the same fields
 * in exactly the same order.
 */
data class DirectChannelInfo(
    @SerializedName("activeParticipantsCount")
    private val activeParticipantsCount: Int,
    @SerializedName("createdAt")
    private val createdAt: l_2,
    @SerializedName("dbPath")
    val dbPath: DbPath,
    @SerializedName("id")
    val id: String,
    @SerializedName("lastMessageUpdatedAt")
    val lastMessageUpdatedAt: l_2,
    @SerializedName("lastReadAt")
    val lastReadAt: l_2,
    @SerializedName("userId")
    private val userId: String
) : Parcelable {

    companion object {
        // Serialized so it can be emitted to from any thread
        private val subject: e_2<DirectChannelInfo> =
            b_2.Z0<DirectChannelInfo>().X0()

        /**
         * Every caller gets the one shared instance held by the companion.
         */
        fun getSubject(): e_2<DirectChannelInfo> {
            return subject
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DirectChannelInfo> = object :
            Parcelable.Creator<DirectChannelInfo> {
            // Reads mirror writeToParcel step by step. The !! calls throw if a null string was
            // written.
            override fun createFromParcel(parcel: Parcel): DirectChannelInfo =
                DirectChannelInfo(
                    parcel.readInt(),
                    parcel.readSerializable() as l_2,
                    DbPath.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readSerializable() as l_2,
                    parcel.readSerializable() as l_2,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<DirectChannelInfo?> = arrayOfNulls(size)
        }
    }

    data class DbPath(
        @SerializedName("messages")
        val messages: String,
        @SerializedName("users")
        val users: String
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DbPath> {
                override fun createFromParcel(parcel: Parcel): DbPath =
                    DbPath(parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<DbPath?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messages)
            parcel.writeString(users)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(activeParticipantsCount)
        parcel.writeSerializable(createdAt)
        // DbPath is written inline with no null marker, so the reader must call DbPath.CREATOR at
        // exactly this position.
        dbPath.writeToParcel(parcel, 0)
        parcel.writeString(id)
        parcel.writeSerializable(lastMessageUpdatedAt)
        parcel.writeSerializable(lastReadAt)
        parcel.writeString(userId)
    }
}
