package com.tortefen.android.goods

/**
 * Where a goods list was opened from, sent as the "referrer_type" argument of the goods item dialog.
 */
enum class GoodsReferrerType(val value: String) {
    ARTICLE("article")
}
