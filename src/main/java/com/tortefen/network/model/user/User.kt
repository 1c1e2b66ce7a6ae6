/*
 * User is a user profile model that Gson fills, with the JSON key "isFollowing" mapped to
 * isFollowedByMe, and that Android passes between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel share one fixed field order, so they must always change together. In
 * that order, a nullable number or flag is written as a presence int followed by its value, and a
 * string is written on its own. toSSUserResult copies part of the profile into an SSUserResult and
 * normalises id and gender on the way. profileImageUrl picks a 64-pixel avatar URL from whichever
 * picture source is present.
 */
package com.tortefen.network.model.user

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.tortefen.common.image.ImageSize
import com.tortefen.common.ImageUrls
import com.tortefen.network.model.auth.SSUserResult
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.media.Picture
import java.util.Locale

/**
 * Every field except id is nullable and defaults to null. Creator.createFromParcel passes its
 * values to this constructor by position, so reordering these parameters breaks unparcelling.
 */
data class User (
        val id: Int,
        val admin: Boolean? = null,
        val bio: String? = null,
        val birthdate: String? = null,
        val username: String? = null,
        val nickname: String? = null,
        val country: String? = null,
        val email: String? = null,
        val website: String? = null,
        val profilePictureId: String? = null,
        val gender: String? = null,
        val followersCount: Int? = null,
        val userFollowingCount: Int? = null,
        val brandFollowingCount: Int? = null,
        val uploadedStylesCount: Int? = null,
        val collectionsCount: Int? = null,
        val likesCount: Int? = null,
        val isOfficial: Boolean? = null,
        val canCreatePartnership: Boolean? = null,
        val canCreateVideoStyle: Boolean? = null,
        val isDormant: Boolean? = null,
        val styleCreatedAt: String? = null,

        val profilePicture: Picture? = null,
        val bodySpec: BodySpec? = null,
        @SerializedName("isFollowing")
        val isFollowedByMe: Boolean? = null

) : Parcelable, FeedComponent, Component {

        // Prefers the URL built from the picture id, else the attached picture's resized URL
        val profileImageUrl: String?
                get() = profilePictureId?.let { ImageUrls.sizedUrl(it, ImageSize.S_64.size, ImageSize.S_64.size) } ?:
                        profilePicture?.getResizedRatioUrl(ImageSize.S_64.size, ImageSize.S_64.size)

        /**
         * Builds a new SSUserResult each call. userFollowingCount, brandFollowingCount,
         * styleCreatedAt, profilePicture, bodySpec and isFollowedByMe are not copied. The Int id
         * becomes its decimal string, so 42 becomes "42".
         */
        fun toSSUserResult(): SSUserResult {
                return SSUserResult().apply {
                        this.id = this@User.id.toString()
                        this.admin = this@User.admin
                        this.bio = this@User.bio
                        this.birthdate = this@User.birthdate
                        this.username = this@User.username
                        this.nickname = this@User.nickname
                        this.country = this@User.country
                        this.email = this@User.email
                        this.website = this@User.website
                        this.profilePictureId = this@User.profilePictureId
                        // Gender is lowercased with the device's default locale, so "MALE" gives
                        // "male". A missing gender becomes "female" rather than staying null.
                        this.gender = this@User.gender?.lowercase(Locale.getDefault()) ?: "female"
                        this.followersCount = this@User.followersCount
                        this.uploadedStylesCount = this@User.uploadedStylesCount
                        this.collectionsCount = this@User.collectionsCount
                        this.likesCount = this@User.likesCount
                        this.isOfficial = this@User.isOfficial
                        this.canCreatePartnership = this@User.canCreatePartnership
                        this.canCreateVideoStyle = this@User.canCreateVideoStyle
                        this.isDormant = this@User.isDormant
                }
        }

        /**
         * Returns 0 because no field writes a file descriptor into the parcel.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes fields in constructor order. For each nullable Int or Boolean it writes a flag
         * int: 1 followed by the value, or just 0 when null. Booleans are stored as 1 or 0.
         * Strings go straight to writeString, which records null itself.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with (out) {
                writeInt(id)
                // For example, admin = true writes 1, 1, admin = false writes 1, 0, and admin =
                // null writes a single 0.
                if (admin != null) { writeInt(1); writeInt(if (admin) 1 else 0) } else writeInt(0)
                writeString(bio)
                writeString(birthdate)
                writeString(username)
                writeString(nickname)
                writeString(country)
                writeString(email)
                writeString(website)
                writeString(profilePictureId)
                writeString(gender)
                // Counts are written the same way: followersCount = 12 writes 1, 12, and a null
                // count writes only 0. A stored count of 0 is still flagged, so it is never
                // confused with null.
                if (followersCount != null) { writeInt(1); writeInt(followersCount) } else writeInt(0)
                if (userFollowingCount != null) { writeInt(1); writeInt(userFollowingCount) } else writeInt(0)
                if (brandFollowingCount != null) { writeInt(1); writeInt(brandFollowingCount) } else writeInt(0)
                if (uploadedStylesCount != null) { writeInt(1); writeInt(uploadedStylesCount) } else writeInt(0)
                if (collectionsCount != null) { writeInt(1); writeInt(collectionsCount) } else writeInt(0)
                if (likesCount != null) { writeInt(1); writeInt(likesCount) } else writeInt(0)
                if (isOfficial != null) { writeInt(1); writeInt(if (isOfficial) 1 else 0) } else writeInt(0)
                if (canCreatePartnership != null) { writeInt(1); writeInt(if (canCreatePartnership) 1 else 0) } else writeInt(0)
                if (canCreateVideoStyle != null) { writeInt(1); writeInt(if (canCreateVideoStyle) 1 else 0) } else writeInt(0)
                if (isDormant != null) { writeInt(1); writeInt(if (isDormant) 1 else 0) } else writeInt(0)
                writeString(styleCreatedAt)
                // Nested objects are written inline after a presence flag, with flags 0. The
                // reader must then use the creator of the same type at the same position.
                if (profilePicture != null) { writeInt(1); profilePicture.writeToParcel(out, 0) } else writeInt(0)
                if (bodySpec != null) { writeInt(1); bodySpec.writeToParcel(out, 0) } else writeInt(0)
                // This is the last field written. A new field has to be added here and at the
                // matching argument in createFromParcel, or every later read would be shifted.
                if (isFollowedByMe != null) { writeInt(1); writeInt(if (isFollowedByMe) 1 else 0) } else writeInt(0)

        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<User> = Creator()
        }

        class Creator : Parcelable.Creator<User> {
                /**
                 * Reads values in exactly the order writeToParcel wrote them. In each `if
                 * (readInt() != 0)` the first call consumes the presence flag, and the value is
                 * read only when that flag is set. Reading one value too many or too few misaligns
                 * every read after it.
                 */
                override fun createFromParcel(`in`: Parcel): User {
                        // Arguments are positional and follow the constructor. A nullable Boolean
                        // is rebuilt by comparing its stored int with 0, so stored 1 gives true.
                        return User(
                                `in`.readInt(),
                                if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                `in`.readString(),
                                if (`in`.readInt() != 0) `in`.readInt() else null,
                                if (`in`.readInt() != 0) `in`.readInt() else null,
                                if (`in`.readInt() != 0) `in`.readInt() else null,
                                if (`in`.readInt() != 0) `in`.readInt() else null,
                                if (`in`.readInt() != 0) `in`.readInt() else null,
                                if (`in`.readInt() != 0) `in`.readInt() else null,
                                if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
                                if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
                                if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
                                if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
                                `in`.readString(),
                                if (`in`.readInt() != 0) parcelableCreator<Picture>().createFromParcel(`in`) else null,
                                if (`in`.readInt() != 0) BodySpec.CREATOR.createFromParcel(`in`) else null,
                                if (`in`.readInt() != 0) `in`.readInt() != 0 else null
                        )
                }

                /**
                 * Returns an array of nulls of the requested size, as Parcel expects when it
                 * unpacks arrays of User.
                 */
                override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
}
