package com.tortefen.android.feature.shared.design;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder for {@link EditorialCardLarge16to9Model}.
 */
public interface EditorialCardBuilder {
    /**
     * The listener is typed to this model and view pair, so listeners for other card types do not
     * fit.
     */
    EditorialCardBuilder setClickModelListener(OnModelClickListener<EditorialCardLarge16to9Model, EditorialCardLarge16to9> clickListener);

    /**
     * Set the badge label resource.
     *
     * @param labelRes Resource ID to set for badge label
     */
    EditorialCardBuilder setBadgeLabelRes(@StringRes int labelRes);

    EditorialCardBuilder setCover(String cover);

    /**
     * Key setters return the builder so calls can be chained.
     */
    EditorialCardBuilder setKey(@Nullable CharSequence key);

    EditorialCardBuilder setKeyArgs(@Nullable CharSequence key, @Nullable CharSequence... args);

    /**
     * Set the badge label text.
     *
     * @param labelString Text to set for badge label
     */
    EditorialCardBuilder setBadgeLabel(@NonNull CharSequence labelString);

    EditorialCardBuilder setVisibilityChangedListener(OnModelVisibilityStateChangedListener<EditorialCardLarge16to9Model, EditorialCardLarge16to9> visibilityChangedListener);

    /**
     * Title may be null, unlike the badge label.
     */
    EditorialCardBuilder setTitle(@Nullable CharSequence title);

    EditorialCardBuilder setClickListener(View.OnClickListener clickListener);
}
