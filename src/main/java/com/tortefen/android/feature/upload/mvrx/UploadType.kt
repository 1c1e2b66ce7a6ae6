/*
 * Lists the upload categories, each pairing a drawable icon with a Korean display label, and maps
 * a stored lowercase name back to a category.
 */
package com.tortefen.android.feature.upload.mvrx

import androidx.annotation.DrawableRes
import com.tortefen.android.R
import java.util.Locale

enum class UploadType(
    @DrawableRes val iconRes: Int,
    val label: String
) {
    FASHION(R.drawable.ic_icon_fashionstyle_36_line, "패션스타일"),
    BEAUTY(R.drawable.ic_icon_beautystyle_36_line, "뷰티스타일"),
    REVIEW(R.drawable.ic_icon_bag_64_line, "상품 후기"),
    QNA(R.drawable.ic_icon_question_36_line, "질문하기"),
    LIFESTYLE(R.drawable.ic_icon_lifestyle_36_line, "라이프스타일");

    companion object {
        /**
         * Only an exact lowercase name matches, so "review" gives REVIEW, while "REVIEW" or an
         * unknown string falls back to FASHION.
         */
        fun fromValue(value: String): UploadType =
            values().firstOrNull { it.name.lowercase(Locale.ROOT) == value } ?: FASHION
    }
}
