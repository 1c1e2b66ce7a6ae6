/*
 * Epoxy model for a full-width GoodsBundleFilterResetButton created in code, carrying an optional
 * tint color resource and a click listener. Setters go through onMutation, and a full bind pushes
 * both values to the view. A rebind from an earlier model of this class pushes the tint only if it
 * differs, and the listener only if it went from set to unset or back. unbind clears the click
 * listener, and equals and hashCode follow the same rules as the partial bind.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * GoodsBundleFilterResetButtonModel
 */
public class GoodsBundleFilterResetButtonModel extends EpoxyModel<GoodsBundleFilterResetButton> implements GeneratedModel<GoodsBundleFilterResetButton> {

  /**
   * These lifecycle callbacks each count only as set or unset in equals and hashCode.
   */
  private OnModelBoundListener<GoodsBundleFilterResetButtonModel, GoodsBundleFilterResetButton> onBindListener;
  private OnModelUnboundListener<GoodsBundleFilterResetButtonModel, GoodsBundleFilterResetButton> onUnbindListener;
  private OnModelVisibilityStateChangedListener<GoodsBundleFilterResetButtonModel, GoodsBundleFilterResetButton> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<GoodsBundleFilterResetButtonModel, GoodsBundleFilterResetButton> onVisibilityChangedListener;
  /**
   * This is a color resource id, boxed so null is passed to setTintColor unchanged. null counts as
   * different from any id in equals and the two-argument bind.
   */
  @ColorRes
  private Integer tintColor_Integer;

  /**
   * Only whether this is set counts in equals, hashCode and the two-argument bind, so replacing
   * one non-null listener with another leaves the model equal.
   */
  private View.OnClickListener onClick_OnClickListener;

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The full span count puts the button on a row of its own in a grid.
    return totalSpanCount;
  }

  /**
   * Setters call onMutation() before writing the field. Keep that order in new setters.
   */
  public GoodsBundleFilterResetButtonModel setTintColor(@ColorRes Integer tintColor) {
    onMutation();
    this.tintColor_Integer = tintColor;
    return this;
  }

  /**
   * Like setTintColor, this goes through onMutation. The listener reaches the view in bind and is
   * removed again in unbind.
   */
  public GoodsBundleFilterResetButtonModel setOnClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick_OnClickListener = onClick;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsBundleFilterResetButton object, int position) {
    // This catches changes made between addTo and binding, before any value reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bind listener runs before validateStateHasNotChangedSinceAdded, so changes it makes come before that check.
   */
  @Override
  public void handlePostBind(GoodsBundleFilterResetButton object, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(GoodsBundleFilterResetButton object) {
    // super.unbind runs first, then the unbind listener, and the click is cleared last. The
    // listener therefore still sees the bound view, and a recycled button keeps no reference to
    // this model's listener.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    object.setOnClick(null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, GoodsBundleFilterResetButton object) {
    // The listener is told first, then super, with the arguments in the order they were received.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,
          visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * The view is built in code by buildView, so asking for a layout resource always throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoodsBundleFilterResetButton object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void bind(GoodsBundleFilterResetButton object) {
    super.bind(object);
    // Both values are set on every full bind, whatever the view held before.
    object.setTintColor(tintColor_Integer);
    object.setOnClick(onClick_OnClickListener);
  }

  @Override
  public void bind(GoodsBundleFilterResetButton object, EpoxyModel previousModel) {
    // A model of another type tells nothing about the view, so both values are set again.
    if (!(previousModel instanceof GoodsBundleFilterResetButtonModel)) {
      bind(object);
      return;
    }
    GoodsBundleFilterResetButtonModel that = (GoodsBundleFilterResetButtonModel) previousModel;

    super.bind(object);
    // For example, a tint going from null to an id calls setTintColor with that id, while two
    // equal ids skip the call.
    if (tintColor_Integer != null ? !tintColor_Integer.equals(that.tintColor_Integer)
        : that.tintColor_Integer != null) {
      object.setTintColor(tintColor_Integer);
    }
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      object.setOnClick(onClick_OnClickListener);
    }
  }

  @Override
  public GoodsBundleFilterResetButton buildView(ViewGroup parent) {
    GoodsBundleFilterResetButton view = new GoodsBundleFilterResetButton(parent.getContext());
    // The button takes its icon's size beside the filter chips.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public GoodsBundleFilterResetButtonModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsBundleFilterResetButtonModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // The model is added through super.addTo and then registered for the validation checks run at
    // bind time.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getViewType() {
    // This is a fixed 0 rather than a type taken from a layout, since getDefaultLayout throws.
    return 0;
  }

  @Override
  public String toString() {
    return "GoodsBundleFilterResetButtonModel{" +
        "tintColor_Integer=" + tintColor_Integer +
        ", onClick_OnClickListener=" + onClick_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GoodsBundleFilterResetButtonModel)) return false;
    // This class's own fields are compared only once super.equals agrees.
    if (!super.equals(o)) return false;

    GoodsBundleFilterResetButtonModel that = (GoodsBundleFilterResetButtonModel) o;

    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener
        == null)) {
      return false;
    }
    if (tintColor_Integer != null ? !tintColor_Integer.equals(that.tintColor_Integer)
        : that.tintColor_Integer != null) {
      return false;
    }
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    // Integer.hashCode is the id value itself, so a tint of 0 and no tint give the same term here.
    // equals still tells them apart through its null check.
    result = 31 * result + (tintColor_Integer != null ? tintColor_Integer.hashCode() : 0);
    result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
    return result;
  }
}
