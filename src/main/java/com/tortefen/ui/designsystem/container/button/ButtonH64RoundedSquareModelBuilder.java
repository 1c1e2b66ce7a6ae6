/*
 * Declares the chained configuration calls for the rounded square button model: a visibility-state
 * listener, a click listener, label, badge, a multi-number id and an icon resource. Each returns
 * the builder, and ButtonH64RoundedSquareModel implements all six.
 */
package com.tortefen.ui.designsystem.container.button;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for creating ButtonH64RoundedSquareModel.
 */
public interface ButtonH64RoundedSquareModelBuilder {

    ButtonH64RoundedSquareModelBuilder onVisibilityChanged(OnModelVisibilityStateChangedListener<ButtonH64RoundedSquareModel, ButtonH64RoundedSquare> onVisibilityChangedListener);

    ButtonH64RoundedSquareModelBuilder onClick(View.OnClickListener onClickListener);

    ButtonH64RoundedSquareModelBuilder label(@Nullable CharSequence label);

    ButtonH64RoundedSquareModelBuilder badge(@Nullable CharSequence badge);

    ButtonH64RoundedSquareModelBuilder ids(@Nullable Number... ids);

    ButtonH64RoundedSquareModelBuilder iconRes(@DrawableRes Integer iconRes);
}
