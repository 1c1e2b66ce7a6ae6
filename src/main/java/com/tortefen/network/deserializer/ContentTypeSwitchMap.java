/*
 * Maps each BaseContent.ContentType constant, by its ordinal, to a fixed case number from 1 to 5,
 * so switch code can branch on plain ints.
 */
package com.tortefen.network.deserializer;

import com.tortefen.network.model.BaseContent;

public final class ContentTypeSwitchMap {
    /**
     * The array has one slot per enum constant, and any constant not assigned below keeps 0, which
     * matches none of the case numbers.
     */
    public static final int[] $SwitchMap$com$tortefen$network$model$BaseContent$ContentType = new int[BaseContent.ContentType.values().length];

    static {
        $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.COLLECTION.ordinal()] = 1;
        $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.ARTICLE.ordinal()] = 2;
        $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.CATALOG_OVERVIEW.ordinal()] = 3;
        $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.STYLE_OVERVIEW.ordinal()] = 4;
        $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.LIVE_CONTENT.ordinal()] = 5;
    }
}
