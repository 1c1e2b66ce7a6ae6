/*
 * Carries a user record from a response and turns it into a User model through toUser. Every field
 * is nullable or has a default, so an instance can exist with only some fields set. The Throwable
 * constructor hands an error to BaseResult instead of user data.
 */
package com.tortefen.network.model.auth

import com.tortefen.network.model.user.User
import java.util.Locale

class SSUserResult : BaseResult {

    var id: String? = null
    var admin: Boolean? = null
    var bio: String? = null
    var birthdate: String? = null
    var collectionsCount: Int? = null
    var country: String? = null
    var email: String? = null
    var followersCount: Int? = null
    var followingsCount: Int = 0
    var gender: String? = null
    var uploadedStylesCount: Int? = null
    var likesCount: Int? = null
    var isOfficial: Boolean? = null
    var username: String? = null
    var nickname: String? = null
    var profilePictureId: String? = null
    var website: String? = null

    var isDormant: Boolean? = null

    var linkEnabled: Boolean = false
    var canCreateVideoStyle: Boolean? = null
    var canCreatePartnership: Boolean? = null

    constructor() : super()

    constructor(e: Throwable) : super(e)

    /**
     * Builds a User from these fields. id must be a non-null decimal string, otherwise !! throws
     * NullPointerException or parseInt throws NumberFormatException. Gender is lowercased with the
     * default locale, so "MALE" becomes "male", and a null gender becomes "female".
     * followingsCount and linkEnabled are not copied across.
     */
    fun toUser(): User {

        return User(
                id = Integer.parseInt(
                        id!!
                ),
                admin = admin,
                bio = bio,
                birthdate = birthdate,
                username = username,
                nickname = nickname,
                country = country,
                email = email,
                website = website,
                profilePictureId = profilePictureId,
                gender = gender?.lowercase(Locale.getDefault()) ?: "female",
                followersCount = followersCount,
                uploadedStylesCount = uploadedStylesCount,
                collectionsCount = collectionsCount,
                likesCount = likesCount,
                isOfficial = isOfficial,
                canCreatePartnership = canCreatePartnership,
                canCreateVideoStyle = canCreateVideoStyle,
                isDormant = isDormant
        )
    }
}
