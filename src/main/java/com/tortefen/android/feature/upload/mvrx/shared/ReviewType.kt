/*
 * Review filter kinds; ALL carries a null code, unlike the other two.
 */
package com.tortefen.android.feature.upload.mvrx.shared

enum class ReviewType(val code: String?, val label: String, val displayName: String) {
    ALL(null, "전체", "ALL"),
    STYLE("style", "사진 후기", "Picture"),
    TEXT("text", "텍스트 후기", "Text");
}
