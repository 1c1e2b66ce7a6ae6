/*
 * Adapts a ShimmerStub view to Epoxy, carrying a single value, a layout resource id, from the
 * layoutResourceId setter to the view in bind. The setter goes through onMutation, addTo records
 * the model's state, and handlePreBind and handlePostBind report any change made since then. When
 * the view last showed another ShimmerStubModel_, bind writes the id only if it differs. equals
 * and hashCode compare that id plus whether each lifecycle listener is set.
 */
package com.tortefen.android.feature.profile.epoxy;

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

public class ShimmerStubModel_ extends EpoxyModel<ShimmerStub>
    implements GeneratedModel<ShimmerStub>, ShimmerStubModelBuilder {
  /**
   * Lifecycle listeners count in equals and hashCode only as set or unset.
   */
  private OnModelBoundListener<ShimmerStubModel_, ShimmerStub> onModelBoundListener;
  private OnModelUnboundListener<ShimmerStubModel_, ShimmerStub> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ShimmerStubModel_, ShimmerStub> onVisibilityChangedListener;
  private OnModelVisibilityChangedListener<ShimmerStubModel_, ShimmerStub> onVisibilityStateChangedListener;
  /**
   * Stays 0 until layoutResourceId is called, and bind passes the 0 to the view even then.
   */
  @LayoutRes
  private int layoutResourceId_Int= 0;


  @Override
  public void bind(ShimmerStub object) {
    super.bind(object);
    object.setLayoutResourceId(layoutResourceId_Int);
  }

  @Override
  public void bind(ShimmerStub object, EpoxyModel previousModel) {
    // A previous model of any other class means there is nothing to diff, so the full bind runs.
    if (!(previousModel instanceof ShimmerStubModel_)) {
      bind(object);
      return;
    }
    ShimmerStubModel_ that = (ShimmerStubModel_) previousModel;
    super.bind(object);
    // Primitive comparison: the same id in both models skips the view call.
    if (layoutResourceId_Int != that.layoutResourceId_Int) {
      object.setLayoutResourceId(layoutResourceId_Int);
    }
  }

  @Override
  public ShimmerStub buildView(ViewGroup parent) {
    ShimmerStub v = new ShimmerStub(parent.getContext());
    // Fills the parent in both directions, while the header and follow button models wrap their
    // height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePostBind(ShimmerStub object, int position) {
    // The bound listener runs before the check, so a change it makes to the model is reported.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ShimmerStub object,
      int position) {
    // Reports changes made to the model between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Takes a full row in a grid, for example 2 of 2 spans.
    return spanCount;
  }

  @Override
  public ShimmerStubModel_ layoutResourceId(@LayoutRes int layoutResourceId) {
    // onMutation must precede the write so Epoxy can refuse changes to a model that has already
    // been added.
    onMutation();
    this.layoutResourceId_Int = layoutResourceId;
    return this;
  }

  /**
   * Always throws; the stored layout id is never returned from here, only passed to the view in
   * bind.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ShimmerStubModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShimmerStubModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected int getViewType() {
    // Fixed at 0 so the view type is not taken from getDefaultLayout, which throws.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ShimmerStubModel_)) return false;
    // The base class compares its own state, such as the id, first.
    if (!super.equals(o)) return false;
    ShimmerStubModel_ that = (ShimmerStubModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (layoutResourceId_Int != that.layoutResourceId_Int) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    // The last step of the 31-multiplier hash: for example, a previous result of 10 and an id
    // value of 3 give 31*10+3 = 313.
    result = 31 * result + layoutResourceId_Int;
    return result;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ShimmerStub view) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ShimmerStub view) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void unbind(ShimmerStub object) {
    // No view state is cleared here, since this model sets no listener on the view.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model first, then records its state for the bind-time checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // Lifecycle listeners are left out, and the base-class text follows the brace.
    return "ShimmerStubModel_{" +
        "layoutResourceId_Int=" + layoutResourceId_Int +
        "}" + super.toString();
  }
}
