package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A builder interface to generate {@link ReviewEditorButtonModel} instances.
 */
public interface ReviewEditorButtonModelBuilder {

  ReviewEditorButtonModelBuilder id(@Nullable CharSequence id);

  /**
   * Returns the builder type, so this call can be chained with id.
   */
  ReviewEditorButtonModelBuilder onClick(View.OnClickListener onClick);
}
