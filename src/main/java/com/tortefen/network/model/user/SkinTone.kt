/*
 * Lists skin tone categories, each with a Korean display label. Gson maps each constant to the
 * same uppercase name, and BodySpec also parcels and queries it by that name.
 */
package com.tortefen.network.model.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class SkinTone(val label: String) : Serializable {
    @SerializedName("UNKNOWN")
    UNKNOWN("알 수 없음"),

    @SerializedName("SUMMER_COOL")
    SUMMER_COOL("여름 쿨톤"),

    @SerializedName("WINTER_COOL")
    WINTER_COOL("겨울 쿨톤"),

    @SerializedName("SPRING_WARM")
    SPRING_WARM("봄 웜톤"),

    @SerializedName("AUTUMN_WARM")
    AUTUMN_WARM("가을 웜톤")
}
