package com.tortefen.android.feature.upload.mvrx.review.editor.guide;

import androidx.annotation.Nullable;

import kotlin.b0.c.l_2;
import kotlin.v;

/**
 * Chained setters for the guide image model. Each returns the builder so that calls can be strung
 * together.
 */
public interface ReviewEditorGuideImageModelBuilder {
    ReviewEditorGuideImageModelBuilder withIds(@Nullable CharSequence id, @Nullable CharSequence... otherIds);

    ReviewEditorGuideImageModelBuilder withImageId(String imageId);

    ReviewEditorGuideImageModelBuilder withOnLoaded(l_2<? super String, v> onLoaded);

    ReviewEditorGuideImageModelBuilder withViewVisible(Boolean viewVisible);
}
