/*
 * Chained setters for a count model: a nullable id, an Integer count, and a callback that receives
 * an Integer.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReviewEditorCountModelBuilder {

    ReviewEditorCountModelBuilder withId(@Nullable CharSequence id);

    ReviewEditorCountModelBuilder withCount(Integer count);

    ReviewEditorCountModelBuilder onCountChanged(Function1<? super Integer, Unit> onCountChanged);
}
