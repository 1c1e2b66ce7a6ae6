/*
 * Describes a collection: its author, title display settings, creator details, cover and related
 * pictures, description, flags, counts and creation time. Every property except id is nullable and
 * defaults to null, so an instance can be built from partial data.
 */
package com.tortefen.network.model.collection

import com.tortefen.common.IdUtils
import com.tortefen.network.model.user.User
import org.joda.time.LocalDateTime

/**
 * createdAt is a Joda LocalDateTime, so it carries no time zone or offset. The creator fields are
 * separate values that nothing here ties to author.
 */
data class Collection(

        val id: String = IdUtils.empty(),
        val type: String? = null,
        val author: User? = null,

        val title: String? = null,
        val titleAlign: String? = null,
        val titleFont: String? = null,
        val titleShowing: Boolean? = null,
        val titleValign: String? = null,

        val creatorBio: String? = null,
        val creatorId: String? = null,
        val creatorIsOfficial: Boolean? = null,
        val creatorNickname: String? = null,
        val creatorProfilePictureId: String? = null,

        val coverId: String? = null,
        val relatedPictureIds: List<String>? = null,

        val description: String? = null,

        val collaborationType: String? = null,
        val linkEnabled: Boolean? = null,
        val sponsored: Boolean? = null,
        val followersCount: Int? = null,
        val stylesCount: Int? = null,

        val createdAt: LocalDateTime? = null
)
