/*
 * Declares the setters ListH56LeftIconTextModel implements, each returning the builder so row
 * properties can be set in one chained expression.
 */
package com.tortefen.ui.designsystem.list.h56;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

public interface ListH56LeftIconTextModelBuilder {
   ListH56LeftIconTextModelBuilder onClick(View.OnClickListener listener);

   ListH56LeftIconTextModelBuilder leftIconRes(@DrawableRes Integer colorRes);

   ListH56LeftIconTextModelBuilder rightIconRes(@DrawableRes Integer colorRes);

   ListH56LeftIconTextModelBuilder iconTint(@ColorRes Integer colorRes);

   ListH56LeftIconTextModelBuilder textAppearance(@StyleRes Integer colorRes);

   ListH56LeftIconTextModelBuilder label(@Nullable CharSequence label);

   ListH56LeftIconTextModelBuilder id(@Nullable CharSequence id);

   /**
    * The numeric and multi-key id forms mirror the id overloads of the model.
    */
   ListH56LeftIconTextModelBuilder id(@Nullable Number... ids);

   ListH56LeftIconTextModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);
}
