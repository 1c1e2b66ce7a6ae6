/*
 * Maps ThumbnailType ordinals to small case numbers: BLOG to 1 and THUMBNAIL to 2, with every
 * other constant left at the int default of 0; the two arrays hold the same entries but are
 * separate objects.
 */
package com.tortefen.android.feature.shop.goods.detail.review;

import com.tortefen.android.feature.shared.ThumbnailType;

/* Ordinal lookup tables used by switches over ThumbnailType. */
public final class FeedViewModeSwitchMap {
    /**
     * Sized from values().length, so every constant's ordinal is a valid index even when it has no
     * mapping.
     */
    public static final int[] $SwitchMap$com$tortefen$android$feature$shared$ThumbnailType = new int[ThumbnailType.values().length];
    public static final int[] $SwitchMap$com$tortefen$android$feature$shared$ThumbnailType$;

    static {
        ThumbnailType blog = ThumbnailType.BLOG;
        $SwitchMap$com$tortefen$android$feature$shared$ThumbnailType[blog.ordinal()] = 1;
        ThumbnailType thumbnail = ThumbnailType.THUMBNAIL;
        $SwitchMap$com$tortefen$android$feature$shared$ThumbnailType[thumbnail.ordinal()] = 2;
        // Filled with the same two entries as the first table, so a lookup through either array
        // gives the same number.
        $SwitchMap$com$tortefen$android$feature$shared$ThumbnailType$ = new int[ThumbnailType.values().length];
        $SwitchMap$com$tortefen$android$feature$shared$ThumbnailType$[blog.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$shared$ThumbnailType$[thumbnail.ordinal()] = 2;
    }
}
