package com.tortefen.android.feature.profile.components;

import com.tortefen.android.feature.shared.ViewMode;

/**
 * Holds the same case numbers as ProfileViewModeSwitchMap. Any other ViewMode constant keeps 0 and
 * matches no case.
 */
public final class ThumbnailViewModeSwitchMap {
    // Maps each view mode's ordinal to its case index in the switch that uses it.
    public static final int[] $SwitchMap$com$tortefen$android$feature$shared$ViewMode = new int[ViewMode.values().length];

    static {
        $SwitchMap$com$tortefen$android$feature$shared$ViewMode[ViewMode.THUMBNAIL.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$shared$ViewMode[ViewMode.BLOG.ordinal()] = 2;
    }
}
