/*
 * Maps enum constants to small case numbers so a switch can branch on a plain int. Each array is
 * indexed by a constant's ordinal() and holds the case number for the constants listed. Any
 * constant not assigned keeps the array default of 0. The tab-type array is sized at its
 * declaration, while the content-type array is created in the static block just before it is
 * filled.
 */
package com.tortefen.android.feature.shop.goods.detail;

import com.tortefen.network.model.goods.GoodsRelatedContent;

// Ordinal lookup tables for switches over the contents tab type and the related content type.
public final class GoodsDetailSwitchMap {
    public static final int[] $SwitchMap$com$tortefen$android$feature$shop$goods$detail$GoodsDetailContentsTab$TabType = new int[GoodsDetailContentsTab.TabType.values().length];
    public static final int[] $SwitchMap$com$tortefen$network$model$goods$GoodsRelatedContent$ContentType;

    static {
        // For example, QNA always reads back as 3 whatever its ordinal is, because the index comes
        // from ordinal() when this class initializes.
        $SwitchMap$com$tortefen$android$feature$shop$goods$detail$GoodsDetailContentsTab$TabType[GoodsDetailContentsTab.TabType.DESCRIPTION.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$shop$goods$detail$GoodsDetailContentsTab$TabType[GoodsDetailContentsTab.TabType.REVIEW.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$shop$goods$detail$GoodsDetailContentsTab$TabType[GoodsDetailContentsTab.TabType.QNA.ordinal()] = 3;
        $SwitchMap$com$tortefen$android$feature$shop$goods$detail$GoodsDetailContentsTab$TabType[GoodsDetailContentsTab.TabType.POLICY.ordinal()] = 4;
        // The field is final with no initializer, so it is created here. It must exist before the
        // two writes below.
        $SwitchMap$com$tortefen$network$model$goods$GoodsRelatedContent$ContentType = new int[GoodsRelatedContent.ContentType.values().length];
        $SwitchMap$com$tortefen$network$model$goods$GoodsRelatedContent$ContentType[GoodsRelatedContent.ContentType.Styles.ordinal()] = 1;
        $SwitchMap$com$tortefen$network$model$goods$GoodsRelatedContent$ContentType[GoodsRelatedContent.ContentType.Recommended.ordinal()] = 2;
    }
}
