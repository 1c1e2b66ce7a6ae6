/*
 * Fluent setter contract for a chip: each method returns a ChipsBuilder, so calls chain across
 * text, click handling, icon tint and a download status.
 */
package com.tortefen.ui.designsystem;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ChipsBuilder {
  ChipsBuilder setIconTint(@ColorRes int iconTint);

    ChipsBuilder setOnClick(View.OnClickListener onClick);

    ChipsBuilder setState(ShoppableCouponView.DownloadStatus state);

    ChipsBuilder setSubtitle(@NonNull CharSequence subtitle);

    ChipsBuilder setDescription(@NonNull CharSequence description);

    ChipsBuilder setTitle(@NonNull CharSequence title);

    ChipsBuilder setTagName(String tagName);

    /**
     * Takes one possibly null tag name plus any number of further ones as a varargs array.
     */
    ChipsBuilder setTexts(@Nullable CharSequence tagName, @Nullable CharSequence... otherTagNames);
}
