/*
 * Builder contract that ReviewEditorTagsModel implements: each method sets one value and returns
 * the builder, so calls chain until the model is added to a controller.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy;

import android.view.View;

import androidx.annotation.Nullable;

import com.tortefen.network.model.upload.BrandTag;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReviewEditorTagsModelBuilder {
  ReviewEditorTagsModelBuilder withId(@Nullable CharSequence id);

  ReviewEditorTagsModelBuilder onAddTagClick(View.OnClickListener clickListener);

  ReviewEditorTagsModelBuilder brandTags(List<? extends BrandTag> brandTags);

  ReviewEditorTagsModelBuilder onDeleteBrandTagButtonClick(Function1<? super BrandTag, Unit> listener);
}
