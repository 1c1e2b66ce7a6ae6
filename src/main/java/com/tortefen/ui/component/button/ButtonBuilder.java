/*
 * A chainable setter interface for a button, implemented by ButtonH34LineModel. Each method
 * returns the builder, so title, label, padding, label style and click handler can be set in one
 * expression.
 */
package com.tortefen.ui.component.button;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

public interface ButtonBuilder {

  ButtonBuilder setTitle(@Nullable CharSequence title);

  ButtonBuilder setTitles(@Nullable CharSequence title, @Nullable CharSequence... subtitles);

  ButtonBuilder setOnClick(View.OnClickListener listener);

  ButtonBuilder setPadding(Rect padding);

  ButtonBuilder setLabel(@Nullable CharSequence label);

  ButtonBuilder setLabelTextAppearance(@StyleRes Integer labelTextAppearance);


}
