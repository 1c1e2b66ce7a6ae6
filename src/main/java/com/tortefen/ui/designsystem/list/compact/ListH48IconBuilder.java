/*
 * Declares chainable setters for an icon, label, text, click handler and composite id, each
 * returning the builder so calls can be strung together.
 */
package com.tortefen.ui.designsystem.list.compact;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

public interface ListH48IconBuilder {

  ListH48IconBuilder id(@Nullable CharSequence key, @Nullable CharSequence... method);

  ListH48IconBuilder icon(Drawable icon);

  ListH48IconBuilder label(@Nullable CharSequence charSequence);

  ListH48IconBuilder text(String text);

  ListH48IconBuilder onClick(View.OnClickListener clickListener);

}
