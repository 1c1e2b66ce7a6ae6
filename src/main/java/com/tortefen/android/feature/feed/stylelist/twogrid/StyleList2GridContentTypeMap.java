/*
 * Holds a lookup table indexed by BaseContent.ContentType ordinal: REVIEW maps to 1, QUESTION to
 * 2, and every other type keeps the int array default of 0.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid;

import com.tortefen.network.model.BaseContent;

public final class StyleList2GridContentTypeMap {
    public static final int[] $SwitchMap$com$tortefen$network$model$BaseContent$ContentType = new int[BaseContent.ContentType.values().length];

    static {
        $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.REVIEW.ordinal()] = 1;
        $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.QUESTION.ordinal()] = 2;
    }
}
