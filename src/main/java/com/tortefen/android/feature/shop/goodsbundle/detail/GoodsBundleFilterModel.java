/*
 * An Epoxy model group built from a collection of child models and bound to a ModelGroupHolder. On
 * top of GoodsBundleFilterModelGroup it adds four optional lifecycle listeners, debug validation
 * around adding and binding, and id and layout overrides that return this type. equals and
 * hashCode extend the superclass versions only with whether each listener is set.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.Collection;

/**
 * GoodsBundleFilter_
 */
public class GoodsBundleFilterModel extends GoodsBundleFilterModelGroup implements GeneratedModel<ModelGroupHolder>, GoodsBundleFilterModelBuilder {

  private OnModelBoundListener<GoodsBundleFilterModel, ModelGroupHolder> onBindListener;
  private OnModelUnboundListener<GoodsBundleFilterModel, ModelGroupHolder> onUnbindListener;
  /**
   * Despite its name, this holds the visibility-state listener, and onVisibilityStateChanged is
   * the method that calls it.
   */
  private OnModelVisibilityStateChangedListener<GoodsBundleFilterModel, ModelGroupHolder> onVisibilityChangedListener;
  /**
   * This holds the visibility-changed listener, and onVisibilityChanged is the method that calls
   * it.
   */
  private OnModelVisibilityChangedListener<GoodsBundleFilterModel, ModelGroupHolder> onVisibilityStateChangedListener;

  /**
   * The child models go straight to the superclass; this class keeps no reference to them.
   */
  public GoodsBundleFilterModel(Collection<? extends EpoxyModel<?>> models) {
    super(models);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GoodsBundleFilterModel)) return false;
    if (!super.equals(o)) return false;

    GoodsBundleFilterModel that = (GoodsBundleFilterModel) o;

    // Listener checks are by presence only, which matches the 1 or 0 that hashCode adds for each
    // listener.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener
        == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // With everything else equal, a set onBindListener adds 1 at its step, and the three later
    // steps multiply that by 31 cubed, 29791.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelGroup) {
    // The model is added through super.addTo and then registered for the validate calls in
    // handlePreBind and handlePostBind.
    super.addTo(modelGroup);
    addWithDebugValidation(modelGroup);
  }

  @Override
  public void unbind(ModelGroupHolder object) {
    // Only the unbind listener is called here; nothing on the holder is cleared.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePostBind(ModelGroupHolder object, int i) {
    // The bind listener runs before the check, so a change it makes to the model is caught there.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, i);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyController, ModelGroupHolder object, int i) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public String toString() {
    return "GoodsBundleFilter_{" +
        "}" + super.toString();
  }

  @Override
  public GoodsBundleFilterModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsBundleFilterModel id(@Nullable CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  public GoodsBundleFilterModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleWidth, float percentVisibleHeight, int orientation,
      int visibleWidth, ModelGroupHolder object) {
    // The arguments reach the listener and super in the order they were received.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityChanged(this, object, percentVisibleWidth, percentVisibleHeight,
          orientation, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleWidth, percentVisibleHeight, orientation, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int i, ModelGroupHolder object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityStateChanged(this, object, i);
    }
    super.onVisibilityStateChanged(i, object);
  }
}
