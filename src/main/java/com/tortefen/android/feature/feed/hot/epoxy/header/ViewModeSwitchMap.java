/*
 * Holds a lookup from ThumbnailType ordinal to a small case number, filled once when the class
 * loads.
 */
package com.tortefen.android.feature.feed.hot.epoxy.header;

import com.tortefen.android.feature.shared.ThumbnailType;

public final class ViewModeSwitchMap {

	// Maps each ThumbnailType constant to its switch case index.
	public static final int[] $SwitchMap$com$tortefen$android$feature$shared$ThumbnailType = new int[ThumbnailType.values().length];

	static {
		// BLOG maps to 1 and THUMBNAIL to 2. Any other constant keeps the array default of 0.
		$SwitchMap$com$tortefen$android$feature$shared$ThumbnailType[ThumbnailType.BLOG.ordinal()] = 1;
		$SwitchMap$com$tortefen$android$feature$shared$ThumbnailType[ThumbnailType.THUMBNAIL.ordinal()] = 2;
	}
}
