/*
 * Enumerates source screens and converts them to and from integers by declaration order, so
 * reordering or inserting entries changes every existing code.
 */
package com.tortefen.android.shared.utils

enum class SourceScreen {
    ExternalCode,
    CropImage,
    WearingSelectTagCategory,
    Facebook,
    Twitter,
    GooglePlus,
    DetailView,
    NewStyleInCollectionDetailView,
    Tutorial,
    EditCollection,
    CreateCollectionFromGNB,
    WriteGoodsQNA,
    CodeCheckPermission,
    VideoDetailView,
    CollectionDetailView,
    CreateGoodsReview,
    CommentDetail,
    WebView,
    ActionView,
    CouponList,
    RefundDetail,
    OrderHistoryDetail;

    companion object {
        fun fromOrdinal(ordinal: Int): SourceScreen {
            // There are 22 entries, so any ordinal of 22 or above falls back to ExternalCode.
            if (ordinal >= values().size) {
                return ExternalCode
            }

            return values()[ordinal]
        }

        fun requestCodeOf(code: SourceScreen): Int {
            // The result equals the entry's ordinal; for example, CropImage gives 1, so
            // fromOrdinal(requestCodeOf(x)) returns x.
            for (i in values().indices) {
                val source = values()[i]
                if (code == source) {
                    return i
                }
            }

            return -1
        }
    }
}
