/*
 * Declares chainable setters for the model-level bind and click callbacks, the label and the
 * label's text appearance style; the implementing model returns itself from each.
 */
package com.tortefen.ui.designsystem.list.compact;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;

public interface ListH48LeftTextTextMargin16Builder {

  ListH48LeftTextTextMargin16Builder onBind(OnModelBoundListener<ListH48LeftTextTextMargin16Model, ListH48LeftTextTextMargin16> listener);

  ListH48LeftTextTextMargin16Builder id(@Nullable CharSequence key, @Nullable CharSequence... method);

  ListH48LeftTextTextMargin16Builder label(@Nullable CharSequence charSequence);

  ListH48LeftTextTextMargin16Builder labelTextAppearance(@StyleRes Integer labelTextAppearance);

  /**
   * The listener receives the model and its view, not a plain View click.
   */
  ListH48LeftTextTextMargin16Builder onClick(OnModelClickListener<ListH48LeftTextTextMargin16Model, ListH48LeftTextTextMargin16> clickListener);

}
