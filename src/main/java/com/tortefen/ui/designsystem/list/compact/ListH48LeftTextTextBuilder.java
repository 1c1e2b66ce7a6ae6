/*
 * Declares chainable setters for the id, a nullable label and a text appearance style resource,
 * each returning the builder so they can be chained.
 */
package com.tortefen.ui.designsystem.list.compact;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

public interface ListH48LeftTextTextBuilder {

  ListH48LeftTextTextBuilder id(@Nullable CharSequence key);

  ListH48LeftTextTextBuilder id(@Nullable CharSequence key, @Nullable CharSequence... method);

  ListH48LeftTextTextBuilder label(@Nullable CharSequence charSequence);

  ListH48LeftTextTextBuilder textAppearance(@StyleRes Integer textAppearance);

}
