/*
 * Converts the server's reply to a goods review update into a parcelable model holding the
 * review's id, answers, description text, optional style with its media, and optional rating. The
 * companion's from copies each field out of the reply's nested goodsReview object. It builds a
 * Style only when the reply has one. Each media entry becomes a Video or a Picture, and entries
 * carrying neither are dropped.
 */
package com.tortefen.network.model.review

import android.os.Parcelable
import com.tortefen.network.model.media.Media
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import com.tortefen.openapi.webapi.model.GoodsReviewUpdate200V1Response
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every property type,
 * including Style and its Media list, has to be writable to a Parcel.
 */
@Parcelize
data class UpdateReviewResponse(
    val id: Int,
    val answers: List<String>,
    val description: String,
    val style: Style? = null,
    val rating: Int? = null
) :
    Parcelable {

    /**
     * Keeps the reply's media order, minus any entry that has neither a video nor a picture.
     */
    @Parcelize
    data class Style(val id: Int, val media: List<Media>) :
        Parcelable

    companion object {
        /**
         * style and rating stay null whenever the reply's values are null, matching the
         * constructor defaults.
         */
        fun from(goodsReviewUpdate200V1Response: GoodsReviewUpdate200V1Response): UpdateReviewResponse {
            return UpdateReviewResponse(
                id = goodsReviewUpdate200V1Response.goodsReview.id,
                answers = goodsReviewUpdate200V1Response.goodsReview.answers,
                description = goodsReviewUpdate200V1Response.goodsReview.text.description,
                style = goodsReviewUpdate200V1Response.goodsReview.style?.let {
                    Style(
                        it.id,
                        it.media.mapNotNull { mediaSimple ->
                            val video = mediaSimple.video
                            val picture = mediaSimple.picture
                            // Video is checked first, so an entry with both a video and a picture
                            // yields only a Video. An entry with neither gives null, which
                            // mapNotNull removes, so three entries with one empty give a list of
                            // two.
                            when {
                                // Missing original dimensions become 0. thumbnails holds one copy of
                                // the same cover. files is null when there is no HLS file, otherwise
                                // a map with the single key "hls".
                                video != null -> Video(
                                    id = video.id.toString(),
                                    cover = Picture(
                                        id = video.cover.id,
                                        originalWidth = video.cover.originalWidth
                                            ?: 0,
                                        originalHeight = video.cover.originalHeight
                                            ?: 0
                                    ),
                                    thumbnails = listOf(
                                        Picture(
                                            id = video.cover.id,
                                            originalWidth = video.cover.originalWidth
                                                ?: 0,
                                            originalHeight = video.cover.originalHeight
                                                ?: 0
                                        )
                                    ),
                                    originalWidth = video.originalWidth
                                        ?: 0,
                                    originalHeight = video.originalHeight
                                        ?: 0,
                                    duration = video.duration.toLong(),
                                    files = video.files.hls?.let { mapOf("hls" to it) }
                                )
                                // Uses the same 0 fallback for missing dimensions as the video
                                // branch.
                                picture != null -> Picture(
                                    id = picture.id,
                                    originalWidth = picture.originalWidth
                                        ?: 0,
                                    originalHeight = picture.originalHeight
                                        ?: 0
                                )
                                else -> null
                            }
                        }
                    )
                },
                rating = goodsReviewUpdate200V1Response.goodsReview.rating
            )
        }
    }
}
