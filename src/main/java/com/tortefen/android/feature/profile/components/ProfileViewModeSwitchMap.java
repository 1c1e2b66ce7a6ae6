package com.tortefen.android.feature.profile.components;

import com.tortefen.android.feature.shared.ViewMode;

/**
 * Filled when the class loads. Any ViewMode constant besides THUMBNAIL and BLOG keeps 0 and hits
 * no case.
 */
public final class ProfileViewModeSwitchMap {
    // Maps each view mode's ordinal to its case index in the switch that uses it.
    public static final int[] $SwitchMap$com$tortefen$android$feature$shared$ViewMode = new int[ViewMode.values().length];

    static {
        $SwitchMap$com$tortefen$android$feature$shared$ViewMode[ViewMode.THUMBNAIL.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$shared$ViewMode[ViewMode.BLOG.ordinal()] = 2;
    }
}
