/*
 * Fluent setter contract for ReviewEditorDescriptionModel. Each call returns the builder so calls
 * can be chained.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link ReviewEditorDescriptionModel} instances.
 */
public interface ReviewEditorDescriptionModelBuilder {

  /**
   * Sets the Epoxy model id.
   */
  ReviewEditorDescriptionModelBuilder id(@Nullable CharSequence id);

  ReviewEditorDescriptionModelBuilder initialDescription(String initialDescription);

  /**
   * Boxed, so null is accepted and passed to the view as it is.
   */
  ReviewEditorDescriptionModelBuilder popupTopGuideY(Integer popupTopGuideY);

  ReviewEditorDescriptionModelBuilder keyboardHeight(Integer keyboardHeight);

  /**
   * Only whether this is null affects model equality.
   */
  ReviewEditorDescriptionModelBuilder onTextChanged(Function1<? super String, Unit> onTextChanged);
}
