/*
 * Describes one stored credential and makes it Parcelable. writeToParcel writes each property in
 * declaration order, and Creator reads them back in that same order. The boolean is carried as an
 * int, and the timestamp is carried as a serialized object.
 */
package com.tortefen.network.model.auth

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.LocalDateTime

data class Credential(
        val id: String? = null,
        val type: String? = null,
        val name: String? = null,
        val profileName: String? = null,
        val key: String? = null,
        val `public`: Boolean = false,
        val createdAt: LocalDateTime? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(type)
            writeString(name)
            writeString(profileName)
            writeString(key)
            // Parcel has no boolean write here, so true becomes 1; any nonzero value reads back as
            // true.
            writeInt(if (`public`) 1 else 0)
            // createdAt may be null; the reader casts the result back to LocalDateTime?.
            writeSerializable(createdAt)
        }
    }

    class Creator : Parcelable.Creator<Credential> {
        override fun createFromParcel(source: Parcel): Credential {
            // Named arguments make the mapping clear, but they are evaluated in this order, which
            // must match the writes.
            return Credential(
                    id = source.readString(),
                    type = source.readString(),
                    name = source.readString(),
                    profileName = source.readString(),
                    key = source.readString(),
                    `public` = source.readInt() != 0,
                    createdAt = source.readSerializable() as LocalDateTime?
            )
        }

        override fun newArray(size: Int): Array<Credential?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Credential> = Creator()
    }
}
