/*
 * Fluent setter contract for ReviewEditorBodySpecInputButtonModel. Each method returns the builder
 * so calls can be chained.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A builder interface to generate {@link ReviewEditorBodySpecInputButtonModel} instances.
 */
public interface ReviewEditorBodySpecInputButtonModelBuilder {

  /**
   * The model uses this value as its id.
   */
  ReviewEditorBodySpecInputButtonModelBuilder title(@Nullable CharSequence title);

  ReviewEditorBodySpecInputButtonModelBuilder onClick(View.OnClickListener onClick);
}
