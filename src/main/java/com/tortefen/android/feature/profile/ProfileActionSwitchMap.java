/*
 * Lookup tables that turn enum constants into case numbers for a switch: each array is indexed by
 * ordinal(), and the static block fills in the handled constants once, when the class loads.
 * Unlisted constants keep the int default of 0, which matches no case.
 */
package com.tortefen.android.feature.profile;

import com.tortefen.network.model.BaseContent;

public final class ProfileActionSwitchMap {
    public static final int[] $SwitchMap$com$tortefen$network$model$BaseContent$ContentType = new int[BaseContent.ContentType.values().length];
    public static final int[] $SwitchMap$com$tortefen$android$feature$profile$ProfileFragment$MenuAction;

    static {
        $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.REVIEW.ordinal()] = 1;
        $SwitchMap$com$tortefen$network$model$BaseContent$ContentType[BaseContent.ContentType.QUESTION.ordinal()] = 2;
        // Sized by values().length when this runs, so every MenuAction ordinal is in range;
        // SHARE_USER through UNBLOCK_USER become 1 to 5 in declaration order here.
        $SwitchMap$com$tortefen$android$feature$profile$ProfileFragment$MenuAction = new int[ProfileFragment.MenuAction.values().length];
        $SwitchMap$com$tortefen$android$feature$profile$ProfileFragment$MenuAction[ProfileFragment.MenuAction.SHARE_USER.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$profile$ProfileFragment$MenuAction[ProfileFragment.MenuAction.FLAG_USER.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$profile$ProfileFragment$MenuAction[ProfileFragment.MenuAction.CANCEL_FLAG.ordinal()] = 3;
        $SwitchMap$com$tortefen$android$feature$profile$ProfileFragment$MenuAction[ProfileFragment.MenuAction.BLOCK_USER.ordinal()] = 4;
        $SwitchMap$com$tortefen$android$feature$profile$ProfileFragment$MenuAction[ProfileFragment.MenuAction.UNBLOCK_USER.ordinal()] = 5;
    }
}
