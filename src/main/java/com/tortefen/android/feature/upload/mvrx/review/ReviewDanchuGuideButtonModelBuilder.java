/*
 * Declares the chained setters that ReviewDanchuGuideButtonModel implements, narrowing each return
 * type to itself. title and maxDanchu accept null, and id takes a nullable CharSequence key.
 */
package com.tortefen.android.feature.upload.mvrx.review;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;

public interface ReviewDanchuGuideButtonModelBuilder {
    public ReviewDanchuGuideButtonModelBuilder id(@Nullable CharSequence charSequence);

    public ReviewDanchuGuideButtonModelBuilder onClick(View.OnClickListener onClickListener);

    public ReviewDanchuGuideButtonModelBuilder padding(Rect rect);

    public ReviewDanchuGuideButtonModelBuilder maxDanchu(@Nullable CharSequence charSequence);

    public ReviewDanchuGuideButtonModelBuilder title(@Nullable CharSequence charSequence);
}
