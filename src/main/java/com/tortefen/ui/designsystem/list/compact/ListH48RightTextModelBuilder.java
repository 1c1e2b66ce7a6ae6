/*
 * Declares the chainable setters for the right-text list item; ListH48RightTextModel implements
 * them and returns itself from each call.
 */
package com.tortefen.ui.designsystem.list.compact;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Every method returns the builder, so calls can be chained in one expression.
 */
public interface ListH48RightTextModelBuilder {
  ListH48RightTextModelBuilder setTextStyle(@StyleRes int textStyle);

  ListH48RightTextModelBuilder withId(@Nullable CharSequence key);

  ListH48RightTextModelBuilder setPadding(Rect padding);

  ListH48RightTextModelBuilder setOnTextClick(View.OnClickListener onTextClickListener);

  ListH48RightTextModelBuilder setRightText(@Nullable CharSequence rightText);

  ListH48RightTextModelBuilder setRightTextRes(@StringRes int textRes);
}
