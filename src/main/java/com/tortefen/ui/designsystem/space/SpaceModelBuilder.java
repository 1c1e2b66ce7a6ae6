/*
 * Declares the chained calls for setting a spacer row's margins, background color resource, pixel
 * height and ids, each returning the builder; width is not among them.
 */
package com.tortefen.ui.designsystem.space;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

public interface SpaceModelBuilder {

    SpaceModelBuilder marginEnd(@Px Integer marginEnd);

    SpaceModelBuilder backgroundColor(@ColorRes Integer backgroundColor);

    SpaceModelBuilder marginStart(@Px Integer marginStart);

    SpaceModelBuilder height(@Px int height);

    SpaceModelBuilder idWithKey(@Nullable CharSequence id);

    SpaceModelBuilder ids(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    SpaceModelBuilder idWithLong(@Nullable CharSequence key, long id);
}
