/*
 * Declares chainable setters for a styled text model: a style resource, text as a string resource
 * or a CharSequence, padding as a Rect, and an id, each returning the builder.
 */
package com.tortefen.android.feature.shared.design;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

public interface StyledTextModelBuilder {
  StyledTextModelBuilder styleRes(@StyleRes int styleRes);

  StyledTextModelBuilder textRes(@StringRes int resId);

  StyledTextModelBuilder text(@NonNull CharSequence text);

  StyledTextModelBuilder padding(Rect padding);

  StyledTextModelBuilder id(@Nullable CharSequence id);
}
