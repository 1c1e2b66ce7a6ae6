/*
 * Maps enum constants to case numbers counted from 1, using int arrays indexed by ordinal(). Five
 * arrays are kept: two identical ones for Advertisement1GridStyle.Section, two identical ones for
 * FeedViewMode and one for BaseContent.ContentType. All are filled once in the static initializer
 * when the class loads. Constants that are not listed keep Java's default of 0, which matches no
 * case and falls to a switch's default branch.
 */
package com.tortefen.android.feature.feed.hot;

import com.tortefen.android.feature.shared.FeedViewMode;
import com.tortefen.network.model.BaseContent;
import com.tortefen.ui.epoxy.feed.Advertisement1GridStyle;

// Ordinal lookup tables used by switches over the feed enums.
public final class HotFeedSwitchMaps {

    /**
     * Each array is as long as its enum's values(), so every ordinal is a valid index; only this
     * one is allocated at its declaration, and the others are allocated inside the static block.
     */
    public static final int[] $SwitchMap$com$tortefen$ui$epoxy$feed$Advertisement1GridStyle$Section = new int[Advertisement1GridStyle.Section.values().length];
    public static final int[] $SwitchMap$com$tortefen$ui$epoxy$feed$Advertisement1GridStyle$Section$;
    public static final int[] $SwitchMap$com$tortefen$android$feature$shared$FeedViewMode;
    public static final int[] $SwitchMap$com$tortefen$network$model$BaseContent$ContentType;
    public static final int[] $SwitchMap$com$tortefen$android$feature$shared$FeedViewMode$;

    static {
        // HEADER, CONTENT and BUTTON get 1, 2 and 3; the three locals are reused to fill the
        // second Section array with the same numbers.
        Advertisement1GridStyle.Section header = Advertisement1GridStyle.Section.HEADER;
        $SwitchMap$com$tortefen$ui$epoxy$feed$Advertisement1GridStyle$Section[header.ordinal()] = 1;
        Advertisement1GridStyle.Section content = Advertisement1GridStyle.Section.CONTENT;
        $SwitchMap$com$tortefen$ui$epoxy$feed$Advertisement1GridStyle$Section[content.ordinal()] = 2;
        Advertisement1GridStyle.Section button = Advertisement1GridStyle.Section.BUTTON;
        $SwitchMap$com$tortefen$ui$epoxy$feed$Advertisement1GridStyle$Section[button.ordinal()] = 3;
        $SwitchMap$com$tortefen$ui$epoxy$feed$Advertisement1GridStyle$Section$ = new int[Advertisement1GridStyle.Section.values().length];
        $SwitchMap$com$tortefen$ui$epoxy$feed$Advertisement1GridStyle$Section$[header.ordinal()] = 1;
        $SwitchMap$com$tortefen$ui$epoxy$feed$Advertisement1GridStyle$Section$[content.ordinal()] = 2;
        $SwitchMap$com$tortefen$ui$epoxy$feed$Advertisement1GridStyle$Section$[button.ordinal()] = 3;
        $SwitchMap$com$tortefen$android$feature$shared$FeedViewMode = new int[FeedViewMode.values().length];
        FeedViewMode blog = FeedViewMode.BLOG;
        $SwitchMap$com$tortefen$android$feature$shared$FeedViewMode[blog.ordinal()] = 1;
        FeedViewMode thumbnail = FeedViewMode.THUMBNAIL;
        $SwitchMap$com$tortefen$android$feature$shared$FeedViewMode[thumbnail.ordinal()] = 2;
        // Only REVIEW (1) and QUESTION (2) are set; any other ContentType reads 0.
        $SwitchMap$com$tortefen$network$model$BaseContent$ContentType = new int[BaseContent.ContentType.values().length];
        $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.REVIEW.ordinal()] = 1;
        $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.QUESTION.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$shared$FeedViewMode$ = new int[FeedViewMode.values().length];
        $SwitchMap$com$tortefen$android$feature$shared$FeedViewMode$[blog.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$shared$FeedViewMode$[thumbnail.ordinal()] = 2;
    }
}
