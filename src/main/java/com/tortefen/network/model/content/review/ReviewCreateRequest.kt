package com.tortefen.network.model.content.review

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Body of the goods review create request. The editor sends style.media empty; the upload service
 * fills it with the ids of the pictures and videos it has uploaded.
 */
data class ReviewCreateRequest(val goodsReview: GoodsReview) : Serializable {

    data class GoodsReview(
        val orderItemOptionId: Int,
        val rating: Int,
        val qnaList: List<Qna>,
        val text: Text,
        val style: Style? = null
    ) : Serializable {

        data class Qna(val questionId: String, val answerId: String) : Serializable

        data class Text(val description: String) : Serializable

        data class Style(val media: List<Media>? = null, val brands: List<Brands>? = null) : Serializable {

            data class Media(val __type__: String, val id: Int) : Serializable

            data class Brands(
                @SerializedName("__type__") val type: String,
                val category: String,
                val id: Int? = null,
                val text: String? = null
            ) : Serializable
        }
    }
}
