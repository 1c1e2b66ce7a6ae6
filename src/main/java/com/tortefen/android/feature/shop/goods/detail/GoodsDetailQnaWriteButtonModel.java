/*
 * Describes one write-button row in an Epoxy list. The model holds an optional click listener,
 * buildView creates a full-width GoodsDetailQnaWriteButton, bind hands the listener to that view,
 * and unbind hands it null. onClick() and the id setters return this model for chaining, and
 * onClick() calls onMutation() before storing anything. addTo registers the model and records its
 * state for the checks in handlePreBind and handlePostBind. The click listener counts only by
 * whether it is set, both in equals and hashCode and in the two-argument bind.
 */
package com.tortefen.android.feature.shop.goods.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public class GoodsDetailQnaWriteButtonModel extends com.airbnb.epoxy.EpoxyModel<GoodsDetailQnaWriteButton> implements com.airbnb.epoxy.GeneratedModel<GoodsDetailQnaWriteButton>, GoodsDetailQnaWriteButtonModelBuilder {
  private com.airbnb.epoxy.OnModelBoundListener<GoodsDetailQnaWriteButtonModel, GoodsDetailQnaWriteButton> onBindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener<GoodsDetailQnaWriteButtonModel, GoodsDetailQnaWriteButton> onUnbindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<GoodsDetailQnaWriteButtonModel, GoodsDetailQnaWriteButton> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener<GoodsDetailQnaWriteButtonModel, GoodsDetailQnaWriteButton> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Null means the button gets no click handler. Comparisons elsewhere in this class look only at
   * whether it is null.
   */
  private android.view.View.OnClickListener onClick_OnClickListener = null;


  @Override
  public void bind(GoodsDetailQnaWriteButton object) {
    super.bind(object);
    // A full bind always pushes the current listener, including null.
    object.setOnClick(onClick_OnClickListener);
  }

  @Override
  public void bind(GoodsDetailQnaWriteButton object, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another class gives no old listener to compare, so the full bind runs.
    if (!(previousModel instanceof GoodsDetailQnaWriteButtonModel)) {
      bind(object);
      return;
    }
    GoodsDetailQnaWriteButtonModel that = (GoodsDetailQnaWriteButtonModel) previousModel;
    super.bind(object);
    // Calls setOnClick only when exactly one of the two models has a listener. This is the same
    // presence test that equals applies.
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      object.setOnClick(onClick_OnClickListener);
    }
  }

  @Override
  public GoodsDetailQnaWriteButton buildView(ViewGroup parent) {
    GoodsDetailQnaWriteButton v = new GoodsDetailQnaWriteButton(parent.getContext());
    // The width fills the parent and the height wraps the content, so the button row spans the
    // list's width.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(GoodsDetailQnaWriteButton object, int prevPosition) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check below, so any change it makes to this model is
      // caught by that check.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, prevPosition);
    }
    // Compares the model against the state recorded when it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", prevPosition);
  }

  @Override
  public GoodsDetailQnaWriteButtonModelBuilder setId(@Nullable CharSequence id) {
    // Delegates to id(CharSequence), so the returned builder is this same model.
    return id(id);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, GoodsDetailQnaWriteButton object, int prevPosition) {
    // Runs just before binding, so a change made between addTo and this bind is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", prevPosition);
  }

  @Override
  public GoodsDetailQnaWriteButtonModel id(long id) {
    // Forwards to the base class and returns this model with its own type so chaining can
    // continue.
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailQnaWriteButtonModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }
  @Override
  public GoodsDetailQnaWriteButtonModel onClick(View.OnClickListener onClick) {
    // onMutation() runs before the field changes, so Epoxy can reject edits to a model already
    // added to a controller.
    onMutation();
    this.onClick_OnClickListener = onClick;
    return this;
  }
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoodsDetailQnaWriteButton view) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The model's own listener is notified first, then the base class handles the event.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any other class, including null, is unequal.
    if (!(o instanceof GoodsDetailQnaWriteButtonModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsDetailQnaWriteButtonModel that = (GoodsDetailQnaWriteButtonModel) o;
    // Listeners count only by presence, not identity.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The click listener is judged the same way: two different non-null listeners pass this step.
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoodsDetailQnaWriteButton view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void unbind(GoodsDetailQnaWriteButton object) {
    // The base unbind and the unbind listener run first. Then the view's click handler is cleared,
    // so a recycled view does not keep this model's listener.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnClick(null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds 1 only if that listener is set. With every listener null
    // and no click listener, the result is super.hashCode() times 31 five times. This matches the
    // presence-only comparison in equals.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // After the base add, this records the model for the debug checks run at bind time.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "GoodsDetailQnaWriteButtonModel{"
        + "onClick_OnClickListener=" + onClick_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Views come from buildView(parent), so there is no layout resource and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the button take the whole width in a grid layout.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // getDefaultLayout() throws, so the view type cannot be taken from a layout id. A fixed 0 is
    // returned instead.
    return 0;
  }

}
