/*
 * Declares chainable id setters, each returning the builder so calls can be strung together.
 */
package com.tortefen.ui.designsystem.list.compact;

import androidx.annotation.Nullable;

public interface ListH48BasicModelBuilder {

  ListH48BasicModelBuilder id(@Nullable CharSequence key);

  ListH48BasicModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... method);
}
