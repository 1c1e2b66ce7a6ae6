/*
 * Holds the profile, token and error data gathered from one sign-in, tagged with the provider it
 * came from, and carries it between Android components as a Parcelable. writeToParcel writes the
 * fields one after another, and Creator.createFromParcel reads them back in exactly the same
 * order. Any field that is added or moved must change both methods together. The CREATOR field is
 * how the platform finds the Creator when it rebuilds an instance.
 */
package com.tortefen.network.model.auth

import android.os.Parcel
import android.os.Parcelable

data class AccountUserResult(
        var type: Type = Type.TorteFen,
        var id: String? = null,
        var name: String? = null,
        var email: String? = null,
        var link: String? = null,
        var birthday: String? = null,
        var profileUrl: String? = null,
        var gender: String = "female",

        var accessToken: String? = null,
        var deviceToken: String? = null,
        var oauthToken: String? = null,
        var idToken: String? = null,
        var oauthTokenSecret: String? = null,

        var error: Throwable? = null,
        var password: String? = null,
        var recaptchaToken: String? = null,
        var allowedTerms: List<ServiceTerm>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The constant's name is written, not rawValue, because the reader rebuilds the type
            // with Type.valueOf.
            writeString(type.name)
            writeString(id)
            writeString(name)
            writeString(email)
            writeString(link)
            writeString(birthday)
            writeString(profileUrl)
            writeString(gender)

            writeString(accessToken)
            writeString(deviceToken)
            writeString(oauthToken)
            writeString(idToken)
            writeString(oauthTokenSecret)

            // Throwable is Serializable, so the error is written as a serialized object; a null
            // error is also accepted.
            writeSerializable(error)

            writeString(password)
            writeString(recaptchaToken)

            // A local copy of the mutable property lets the null check smart-cast it for the block
            // below.
            val allowedTerms = allowedTerms
            if (allowedTerms != null) {
                // The flag keeps a null list apart from an empty one; for example, two terms write
                // 1, 2, then both names, while null writes only 0.
                writeInt(1)
                writeInt(allowedTerms.size)
                allowedTerms.forEach {
                    writeString(it.name)
                }
            } else {
                writeInt(0)
            }
        }
    }

    /**
     * rawValue is a separate label from the constant name; for example, GooglePlus has rawValue
     * "google plus", but parcels store "GooglePlus".
     */
    enum class Type(val rawValue: String) {
        TorteFen("email"),
        Facebook("facebook"),
        GooglePlus("google plus"),
        Twitter("twitter"),
        Kakao("kakao")
    }

    class Creator : Parcelable.Creator<AccountUserResult> {
        override fun createFromParcel(source: Parcel): AccountUserResult {
            // The non-null assertion holds because type is a non-null property and is always
            // written.
            val type = Type.valueOf(source.readString()!!)
            val id = source.readString()
            val name = source.readString()
            val email = source.readString()
            val link = source.readString()
            val birthday = source.readString()
            val profileUrl = source.readString()
            // gender is also non-null when written, so its read is asserted in the same way.
            val gender = source.readString()!!

            val accessToken = source.readString()
            val deviceToken = source.readString()
            val oauthToken = source.readString()
            val idToken = source.readString()
            val oauthTokenSecret = source.readString()

            val error = source.readSerializable() as Throwable?

            val password = source.readString()
            val recaptchaToken = source.readString()

            // The presence flag is read first, then the count, then that many names, following the
            // order of the writer.
            val hasTerms = source.readInt() != 0
            val allowedTerms: List<ServiceTerm>? = if (hasTerms) {
                val listSize = source.readInt()
                val terms = ArrayList<ServiceTerm>(listSize)
                repeat(listSize) {
                    terms.add(ServiceTerm.valueOf(source.readString()!!))
                }
                terms
            } else {
                null
            }

            // Positional arguments must follow the constructor's declaration order, or values
            // would land in the wrong fields.
            return AccountUserResult(type, id, name, email, link, birthday, profileUrl, gender,
                    accessToken, deviceToken, oauthToken, idToken, oauthTokenSecret,
                    error, password, recaptchaToken, allowedTerms)
        }

        override fun newArray(size: Int): Array<AccountUserResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountUserResult> = Creator()
    }
}
