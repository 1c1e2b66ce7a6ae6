/*
 * Binds an OptionState and a click listener onto a GoodsDetailOptionButton built in code, as the
 * concrete model behind OptionButtonModelBuilder. The builder methods state, onClick and the
 * multi-key id all return this class, so a caller can chain them before the model is added to an
 * EpoxyController. bind applies both values. When the previous model is of this class, bind
 * reapplies the state only when it differs by equals, and the listener only when it switches
 * between set and unset. equals and hashCode use the same comparison, and unbind removes only the
 * click listener.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

public class GoodsDetailOptionButtonModel extends EpoxyModel<GoodsDetailOptionButton> implements GeneratedModel<GoodsDetailOptionButton>, OptionButtonModelBuilder {
  private OnModelBoundListener<GoodsDetailOptionButtonModel, GoodsDetailOptionButton> onModelBoundListener;

  private OnModelUnboundListener<GoodsDetailOptionButtonModel, GoodsDetailOptionButton> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<GoodsDetailOptionButtonModel, GoodsDetailOptionButton> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<GoodsDetailOptionButtonModel, GoodsDetailOptionButton> onModelVisibilityChangedListener;

  /**
   * Null until state() is called; bind hands it to the view as is.
   */
  private GoodsDetailOptionButton.OptionState state = null;

  private View.OnClickListener onClick = null;

  @Override
  public GoodsDetailOptionButton buildView(ViewGroup parent) {
    GoodsDetailOptionButton v = new GoodsDetailOptionButton(parent.getContext());
    // Fills the parent's width, with height from the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(GoodsDetailOptionButton object) {
    super.bind(object);
    object.setOnOptionClickListener(onClick);
    object.setState(state);
  }

  @Override
  public void bind(GoodsDetailOptionButton object, EpoxyModel previousModel) {
    // Another model class means no comparable fields, so everything is applied through the full
    // bind.
    if (!(previousModel instanceof GoodsDetailOptionButtonModel)) {
      bind(object);
      return;
    }
    GoodsDetailOptionButtonModel that = (GoodsDetailOptionButtonModel) previousModel;
    super.bind(object);
    // Listener presence is checked before state, matching the order of the full bind.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnOptionClickListener(onClick);
    }
    // A state equal to the previous model's is not reapplied; null against null also counts as
    // equal.
    if ((state != null ? !state.equals(that.state) : that.state != null)) {
      object.setState(state);
    }
  }

  @Override
  public void handlePostBind(GoodsDetailOptionButton object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Catches changes made to the model by the bound listener during binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsDetailOptionButton object, int position) {
    // Catches changes made between adding the model to the controller and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoodsDetailOptionButtonModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailOptionButtonModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailOptionButtonModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GoodsDetailOptionButtonModel state(GoodsDetailOptionButton.OptionState state) {
    // onMutation runs before the store, so changes to a model already added to a controller are
    // caught first.
    onMutation();
    this.state = state;
    return this;
  }

  @Override
  public GoodsDetailOptionButtonModel onClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the current state so the pre-bind and post-bind checks have something to compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(GoodsDetailOptionButton object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Only the click listener is cleared; the state stays on the view until the next bind.
    object.setOnOptionClickListener(null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, GoodsDetailOptionButton object) {
    if (onModelVisibilityChangedListener != null) {
      // The model-specific listener runs before the base class handles the change.
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoodsDetailOptionButton object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Full row: spanCount 2 gives 2.
    return spanCount;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // buildView constructs the view, so any request for a layout resource throws instead of
    // returning an id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Zero leaves the view type to Epoxy's per-class assignment.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoodsDetailOptionButtonModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsDetailOptionButtonModel that = (GoodsDetailOptionButtonModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    // State is compared by equals, and the listeners above only by presence.
    if ((state != null ? !state.equals(that.state) : that.state != null)) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 or 0 after multiplying by 31, and the state adds its own hash, or 0
    // when null.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (state != null ? state.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the state and listener, then the base class's description.
    return "GoodsDetailOptionButtonModel{"
        + "state_State=" + state
        + ", onClick_OnClickListener=" + onClick
        + "}"
        + super.toString();
  }
}
