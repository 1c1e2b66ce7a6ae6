/*
 * Declares six chainable setters: key, a boxed index, an id group, title, subtitle and a click
 * listener. Each one returns the builder.
 */
package com.tortefen.ui.designsystem.list.h56;

import android.view.View;

import androidx.annotation.Nullable;

public interface OptionModelBuilder {
  OptionModelBuilder key(String key);
  OptionModelBuilder index(Integer index);
  OptionModelBuilder idGroup(@Nullable CharSequence id, @Nullable CharSequence... idGroups);
  OptionModelBuilder title(@Nullable CharSequence title);
  OptionModelBuilder subtitle(@Nullable CharSequence subtitle);
  OptionModelBuilder onClick(View.OnClickListener listener);
}
