/*
 * Declares the chained setters the image model implements. Each returns the builder so calls can
 * be strung together, and withIds forms the model id from one or more keys.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.guide;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface ReviewEditorGuideImageModelBuilder {
    ReviewEditorGuideImageModelBuilder withIds(@Nullable CharSequence id, @Nullable CharSequence... otherIds);

    ReviewEditorGuideImageModelBuilder withImageId(String imageId);

    ReviewEditorGuideImageModelBuilder withOnLoaded(Function1<? super String, Unit> onLoaded);

    ReviewEditorGuideImageModelBuilder withViewVisible(Boolean viewVisible);
}
