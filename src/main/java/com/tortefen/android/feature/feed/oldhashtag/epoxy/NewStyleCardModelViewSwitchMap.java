/*
 * Builds two int tables indexed by CardType ordinal and fills them once when the class loads, so a
 * switch can map each card type to a small case number.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy;

// Ordinal lookup tables for switches over NewStyleCardModelView.CardType.
public final class NewStyleCardModelViewSwitchMap {
    /**
     * Sized by values().length, so every ordinal is in range. VIDEO, PRODUCT, MULTIPLE_IMAGE,
     * QNA_WITH_IMAGE and QNA_WITHOUT_IMAGE map to 1 through 5, and any other constant keeps Java's
     * default of 0.
     */
    public static final int[] $SwitchMap$com$tortefen$android$feature$feed$oldhashtag$epoxy$NewStyleCardModelView$CardType = new int[NewStyleCardModelView.CardType.values().length];
    /**
     * Declared final without an initializer, so the static block has to assign it exactly once.
     */
    public static final int[] $SwitchMap$com$tortefen$android$feature$feed$oldhashtag$epoxy$NewStyleCardModelView$CardType$;

    static {
        $SwitchMap$com$tortefen$android$feature$feed$oldhashtag$epoxy$NewStyleCardModelView$CardType[NewStyleCardModelView.CardType.VIDEO.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$feed$oldhashtag$epoxy$NewStyleCardModelView$CardType[NewStyleCardModelView.CardType.PRODUCT.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$feed$oldhashtag$epoxy$NewStyleCardModelView$CardType[NewStyleCardModelView.CardType.MULTIPLE_IMAGE.ordinal()] = 3;
        // The two QnA constants are kept in locals because both tables use them.
        NewStyleCardModelView.CardType qnaWithImage = NewStyleCardModelView.CardType.QNA_WITH_IMAGE;
        $SwitchMap$com$tortefen$android$feature$feed$oldhashtag$epoxy$NewStyleCardModelView$CardType[qnaWithImage.ordinal()] = 4;
        NewStyleCardModelView.CardType qnaWithoutImage = NewStyleCardModelView.CardType.QNA_WITHOUT_IMAGE;
        $SwitchMap$com$tortefen$android$feature$feed$oldhashtag$epoxy$NewStyleCardModelView$CardType[qnaWithoutImage.ordinal()] = 5;
        // The second table covers only the QnA types: QNA_WITH_IMAGE gives 1, QNA_WITHOUT_IMAGE
        // gives 2, and every other ordinal stays 0.
        $SwitchMap$com$tortefen$android$feature$feed$oldhashtag$epoxy$NewStyleCardModelView$CardType$ = new int[NewStyleCardModelView.CardType.values().length];
        $SwitchMap$com$tortefen$android$feature$feed$oldhashtag$epoxy$NewStyleCardModelView$CardType$[qnaWithImage.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$feed$oldhashtag$epoxy$NewStyleCardModelView$CardType$[qnaWithoutImage.ordinal()] = 2;
    }
}
