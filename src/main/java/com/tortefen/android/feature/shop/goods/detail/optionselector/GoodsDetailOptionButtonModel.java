package com.tortefen.android.feature.shop.goods.detail.optionselector;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Puts an option state and a click listener on a GoodsDetailOptionButton that is built in code.
 */
public class GoodsDetailOptionButtonModel extends u<GoodsDetailOptionButton> implements a0<GoodsDetailOptionButton>, OptionButtonModelBuilder {
  private v0<GoodsDetailOptionButtonModel, GoodsDetailOptionButton> onModelBoundListener;

  private z0<GoodsDetailOptionButtonModel, GoodsDetailOptionButton> onModelUnboundListener;

  private b1<GoodsDetailOptionButtonModel, GoodsDetailOptionButton> onModelVisibilityStateChangedListener;

  private a1<GoodsDetailOptionButtonModel, GoodsDetailOptionButton> onModelVisibilityChangedListener;

  private GoodsDetailOptionButton.OptionState state = null;

  private View.OnClickListener onClick = null;

  @Override
  protected GoodsDetailOptionButton v7(ViewGroup parent) {
    GoodsDetailOptionButton v = new GoodsDetailOptionButton(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void s7(GoodsDetailOptionButton object) {
    super.s7(object);
    object.setOnOptionClickListener(onClick);
    object.setState(state);
  }

  /**
   * If the previous model is of another class, both fields are written. Otherwise each is written
   * only when it differs from previousModel.
   */
  @Override
  public void t7(GoodsDetailOptionButton object, u previousModel) {
    if (!(previousModel instanceof GoodsDetailOptionButtonModel)) {
      s7(object);
      return;
    }
    GoodsDetailOptionButtonModel that = (GoodsDetailOptionButtonModel) previousModel;
    super.s7(object);
    // Only a change between set and not set reaches the view. Replacing one non-null listener with
    // another does not.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnOptionClickListener(onClick);
    }
    // State is compared with equals, and a null state on both models counts as unchanged.
    if ((state != null ? !state.equals(that.state) : that.state != null)) {
      object.setState(state);
    }
  }

  @Override
  public void q1(GoodsDetailOptionButton object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x holder, GoodsDetailOptionButton object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoodsDetailOptionButtonModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public GoodsDetailOptionButtonModel E7(@Nullable CharSequence id) {
    super.E7(id);
    return this;
  }

  /**
   * Returns this class rather than the builder interface, so further calls keep this type.
   */
  @Override
  public GoodsDetailOptionButtonModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.G7(key, otherKeys);
    return this;
  }

  @Override
  public GoodsDetailOptionButtonModel state(GoodsDetailOptionButton.OptionState state) {
    M7();
    this.state = state;
    return this;
  }

  @Override
  public GoodsDetailOptionButtonModel onClick(View.OnClickListener onClick) {
    M7();
    this.onClick = onClick;
    return this;
  }

  @Override
  public void q7(p controller) {
    super.q7(controller);
    r7(controller);
  }

  /**
   * The click listener is dropped after the unbound listener has run. The state stays on the view.
   */
  @Override
  public void U7(GoodsDetailOptionButton object) {
    super.U7(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.a(this, object);
    }
    object.setOnOptionClickListener(null);
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, GoodsDetailOptionButton object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public void Q7(int visibilityState, GoodsDetailOptionButton object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.a(this, object, visibilityState);
    }
    super.Q7(visibilityState, object);
  }

  /**
   * Spans the full row for any position or item count. For example, spanCount 4 gives 4.
   */
  @Override
  public int z7(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int A7() {
    return 0;
  }

  /**
   * State counts by value and onClick only by presence, so rebuilding with a new listener object
   * keeps models equal.
   */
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
    if ((state != null ? !state.equals(that.state) : that.state != null)) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  /**
   * onClick adds 1 when set and 0 when null, matching equals, which ignores which listener it is.
   */
  @Override
  public int hashCode() {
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
    return "GoodsDetailOptionButtonModel_{"
        + "state_State=" + state
        + ", onClick_OnClickListener=" + onClick
        + "}"
        + super.toString();
  }
}
