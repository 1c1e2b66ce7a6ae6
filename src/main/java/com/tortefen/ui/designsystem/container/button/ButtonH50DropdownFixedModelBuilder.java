/*
 * Lists the chained configuration calls for the dropdown button model; each returns the builder,
 * and ButtonH50DropdownFixedModel implements all five.
 */
package com.tortefen.ui.designsystem.container.button;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * Builder for creating ButtonH50DropdownFixedModel.
 */
public interface ButtonH50DropdownFixedModelBuilder {

  ButtonH50DropdownFixedModelBuilder icon(@DrawableRes Integer icon);

  ButtonH50DropdownFixedModelBuilder onClick(View.OnClickListener onClickListener);

  ButtonH50DropdownFixedModelBuilder label(@Nullable CharSequence label);

  ButtonH50DropdownFixedModelBuilder activation(boolean activation);

  ButtonH50DropdownFixedModelBuilder idWithKey(@Nullable CharSequence key, long id);
}
