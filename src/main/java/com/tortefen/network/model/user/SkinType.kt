/*
 * Lists skin type categories, each with a Korean display label. Gson serializes each one as its
 * uppercase constant name, which matches the name BodySpec uses for parcelling and URLs.
 */
package com.tortefen.network.model.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class SkinType(val label: String) : Serializable {
    @SerializedName("OILY")
    OILY("지성"),

    @SerializedName("DRY")
    DRY("건성"),

    @SerializedName("COMBINATION")
    COMBINATION("복합성"),

    @SerializedName("NEUTRAL")
    NEUTRAL("중성"),

    @SerializedName("PROBLEMATIC")
    PROBLEMATIC("트러블성"),

    @SerializedName("SENSITIVE")
    SENSITIVE("민감성")
}
