/*
 * Epoxy model for a ShimmerTwoGridFeed view, which it builds in code at full parent width and full
 * grid span. It has no values of its own: both bind methods only call the base bind, and equals
 * and hashCode depend only on the base fields and on which of the four listeners are set. It also
 * implements ShimmerTwoGridFeedModelBuilder by passing setId to id.
 */
package com.tortefen.ui.epoxy.skeleton;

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

public class ShimmerTwoGridFeedModel
    extends EpoxyModel<ShimmerTwoGridFeed>
    implements GeneratedModel<ShimmerTwoGridFeed>, ShimmerTwoGridFeedModelBuilder {
  /**
   * As in the row model, only whether each listener is null counts in equals and hashCode.
   */
  private OnModelBoundListener<ShimmerTwoGridFeedModel, ShimmerTwoGridFeed> onModelBoundListener;

  private OnModelVisibilityStateChangedListener<ShimmerTwoGridFeedModel, ShimmerTwoGridFeed> onModelUnboundListener;

  private OnModelVisibilityChangedListener<ShimmerTwoGridFeedModel, ShimmerTwoGridFeed> onVisibilityChangedListener;

  private OnModelUnboundListener<ShimmerTwoGridFeedModel, ShimmerTwoGridFeed> onVisibilityStateChangedListener;

  @Override
  public void bind(ShimmerTwoGridFeed object) {
    // There are no values to copy, so binding is only the base class work.
    super.bind(object);
  }

  @Override
  public void bind(ShimmerTwoGridFeed object, EpoxyModel previousModel) {
    // Both branches end in the base bind, because there are no fields to compare.
    if (!(previousModel instanceof ShimmerTwoGridFeedModel)) {
      bind(object);
      return;
    }
    ShimmerTwoGridFeedModel that = (ShimmerTwoGridFeedModel) previousModel;
    super.bind(object);
  }

  @Override
  public ShimmerTwoGridFeed buildView(ViewGroup parent) {
    ShimmerTwoGridFeed view = new ShimmerTwoGridFeed(parent.getContext());
    // The width fills the parent and the height wraps the content, because no layout resource is
    // used.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(ShimmerTwoGridFeed object, int position) {
    // The listener runs first, and the validation after it catches any change to the model made
    // during the bind.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ShimmerTwoGridFeed object, int position) {
    // Throws if the model's hash changed between being added to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the full row, so with 3 spans the result is 3.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The view is built programmatically, so asking for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ShimmerTwoGridFeedModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShimmerTwoGridFeedModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ShimmerTwoGridFeed object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int position, ShimmerTwoGridFeed object) {
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onVisibilityStateChanged(this, object, position);
    }
    super.onVisibilityStateChanged(position, object);
  }

  @Override
  public ShimmerTwoGridFeedModelBuilder setId(@Nullable CharSequence id) {
    return id(id);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShimmerTwoGridFeedModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShimmerTwoGridFeedModel that = (ShimmerTwoGridFeedModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void unbind(ShimmerTwoGridFeed object) {
    super.unbind(object);
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onModelUnbound(this, object);
    }
  }

  @Override
  public int hashCode() {
    // Uses the same parts as equals, each listener adding 1 or 0 after a multiply by 31.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "ShimmerTwoGridFeedModel_{"
        + "}"
        + super.toString();
  }
}
