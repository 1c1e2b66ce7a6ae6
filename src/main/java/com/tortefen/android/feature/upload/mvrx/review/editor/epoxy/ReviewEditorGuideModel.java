/*
 * Epoxy model that builds a full-width ReviewEditorGuide view in code and hands it one click
 * listener. The controller adds the model through addTo, and Epoxy checks its state before and
 * after each bind. bind pushes the listener to the view, and unbind takes it off again. equals,
 * hashCode and the diffing bind all look only at whether each listener is set, never at which
 * listener it is.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ReviewEditorGuideModel extends EpoxyModel<ReviewEditorGuide> implements GeneratedModel<ReviewEditorGuide>, ReviewEditorButtonModelBuilder {
  private OnModelBoundListener<ReviewEditorGuideModel, ReviewEditorGuide> onModelBound;
  private OnModelUnboundListener<ReviewEditorGuideModel, ReviewEditorGuide> onModelUnbound;
  private OnModelVisibilityChangedListener<ReviewEditorGuideModel, ReviewEditorGuide> onVisibilityChanged;
  private OnModelVisibilityStateChangedListener<ReviewEditorGuideModel, ReviewEditorGuide> onVisibilityStateChanged;
  /**
   * Null until onClick is called, and passed to the view exactly as stored.
   */
  private android.view.View.OnClickListener onClickListener = null;


  @Override
  public void bind(ReviewEditorGuide object) {
    super.bind(object);

    object.setOnClick(onClickListener);
  }

  @Override
  public void bind(ReviewEditorGuide object, EpoxyModel previousModel) {
    // Any other previous model type gives nothing to diff against, so the view is fully rebound.
    if (!(previousModel instanceof ReviewEditorGuideModel)) {
      bind(object);
      return;
    }
    ReviewEditorGuideModel that = (ReviewEditorGuideModel) previousModel;
    super.bind(object);

    // A change from null to set, or back, is pushed to the view. Two different non-null listeners
    // count as the same, so the view keeps the one it already holds.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.setOnClick(onClickListener);
    }
  }

  @Override
  public ReviewEditorGuide buildView(ViewGroup parent) {
    ReviewEditorGuide view = new ReviewEditorGuide(parent.getContext());
    // Width fills the parent and height wraps the content. MarginLayoutParams lets the parent
    // apply margins to the row.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(ReviewEditorGuide object, int position) {
    OnModelBoundListener<ReviewEditorGuideModel, ReviewEditorGuide> listener = onModelBound;
    if (listener != null)  {
      // The bound listener runs before validation, so a listener that changes the model trips the
      // "changed during the bind call" check.
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ReviewEditorGuide object, int position) {
    // Compares the model against the state Epoxy recorded when it was added, so edits made between
    // addTo and binding are reported.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  // Builder-typed variant of id(CharSequence)
  public ReviewEditorButtonModelBuilder withId(@Nullable CharSequence id) {
    // Delegates to id(CharSequence) and hands back this same instance, so a null id behaves as it
    // does there.
    return id(id);
  }

  @Override
  public int getSpanSize(int position, int viewportWidth, int spanCount) {
    return position;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

    @Override
  public ReviewEditorGuideModel id(long id) {
    super.id(id);
    return this;
  }

    @Override
  public ReviewEditorGuideModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

    @Override
    public ReviewEditorGuideModel onClick(android.view.View.OnClickListener onClick) {
    // onMutation runs before the field changes, so Epoxy's validation can reject edits to a model
    // that a controller already holds.
    onMutation();
    this.onClickListener = onClick;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ReviewEditorGuideModel)) return false;
    if (!super.equals(o)) return false;

    ReviewEditorGuideModel that = (ReviewEditorGuideModel) o;

    if ((onModelBound == null) != (that.onModelBound == null)) {
      return false;
    }
    if ((onModelUnbound == null) != (that.onModelUnbound == null)) {
      return false;
    }
    if ((onVisibilityStateChanged == null) != (that.onVisibilityStateChanged == null)) {
      return false;
    }
    if ((onVisibilityChanged == null) != (that.onVisibilityChanged == null)) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 by presence, matching equals, so equal models hash equally. With
    // only onClickListener set, the five steps give base times 31^5 plus 1.
    result = 31 * result + (onModelBound != null ? 1 : 0);
    result = 31 * result + (onModelUnbound != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChanged != null ? 1 : 0);
    result = 31 * result + (onVisibilityChanged != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation lets Epoxy record the model's state at add time for the later
    // validate calls.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "ReviewEditorGuideModel_{"
        + "onClick_OnClickListener=" + onClickListener
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Views come only from buildView, so there is no layout resource, and any caller asking for
    // one gets this exception.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityChanged(float widthPercentage, float heightPercentage, int left, int top,
      ReviewEditorGuide object) {
    OnModelVisibilityChangedListener<ReviewEditorGuideModel, ReviewEditorGuide> listener = onVisibilityChanged;
    if (listener != null) {
      // The model's own listener runs before the base class handling, for both visibility
      // callbacks.
      listener.onVisibilityChanged(this, object, widthPercentage, heightPercentage, left, top);
    }
    super.onVisibilityChanged(widthPercentage, heightPercentage, left, top, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ReviewEditorGuide object) {
    OnModelVisibilityStateChangedListener<ReviewEditorGuideModel, ReviewEditorGuide> listener = onVisibilityStateChanged;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(ReviewEditorGuide object) {
    super.unbind(object);
    OnModelUnboundListener<ReviewEditorGuideModel, ReviewEditorGuide> listener = onModelUnbound;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // Taking the listener off stops a recycled view from calling this model's handler.
    object.setOnClick(null);
  }
}
