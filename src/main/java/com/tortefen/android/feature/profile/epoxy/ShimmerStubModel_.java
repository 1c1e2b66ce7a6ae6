package com.tortefen.android.feature.profile.epoxy;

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
 * Model for a ShimmerStub view built in code. Its only attribute is the layout resource id, which
 * stays 0 until layoutResourceId is called.
 */
public class ShimmerStubModel_ extends u<ShimmerStub>
    implements a0<ShimmerStub>, ShimmerStubModelBuilder {
  private v0<ShimmerStubModel_, ShimmerStub> onModelBoundListener;
  private z0<ShimmerStubModel_, ShimmerStub> onModelUnboundListener;
  private b1<ShimmerStubModel_, ShimmerStub> onVisibilityChangedListener;
  private a1<ShimmerStubModel_, ShimmerStub> onVisibilityStateChangedListener;
  @LayoutRes
  private int layoutResourceId_Int= 0;


  @Override
  public void s7(ShimmerStub object) {
    super.s7(object);
    // Passed on every full bind, including the default 0 when nothing was set.
    object.setLayoutResourceId(layoutResourceId_Int);
  }

  @Override
  public void t7(ShimmerStub object, u previousModel) {
    // A model of another class has no layoutResourceId to compare, so a full bind runs.
    if (!(previousModel instanceof ShimmerStubModel_)) {
      s7(object);
      return;
    }
    ShimmerStubModel_ that = (ShimmerStubModel_) previousModel;
    super.s7(object);
    // setLayoutResourceId is skipped when the id matches the previous model's.
    if (layoutResourceId_Int != that.layoutResourceId_Int) {
      object.setLayoutResourceId(layoutResourceId_Int);
    }
  }

  @Override
  protected ShimmerStub v7(ViewGroup parent) {
    ShimmerStub v = new ShimmerStub(parent.getContext());
    // Unlike the profile models, the stub fills its parent in both width and height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void q1(ShimmerStub object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x holder, ShimmerStub object,
      int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Returning spanCount makes the stub take a whole row in a grid layout.
   */
  @Override
  public int z7(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public ShimmerStubModel_ layoutResourceId(@LayoutRes int layoutResourceId) {
    M7();
    this.layoutResourceId_Int = layoutResourceId;
    return this;
  }

  @Override
  public ShimmerStubModelBuilder id(@Nullable CharSequence key) {
    return E7(key);
  }

  /**
   * Always throws; the stored layout id is never returned from here, only passed to the view in
   * s7.
   */
  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ShimmerStubModel_ D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public ShimmerStubModel_ E7(@Nullable CharSequence id) {
    super.E7(id);
    return this;
  }

  @Override
  protected int A7() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ShimmerStubModel_)) return false;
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

  /**
   * Example: with no listeners set, base h and layout id L give h·28629151 + L (31⁵ = 28629151),
   * with int overflow wrapping.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + layoutResourceId_Int;
    return result;
  }

  @Override
  public void Q7(int visibilityState, ShimmerStub view) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.a(this, view, visibilityState);
    }
    super.Q7(visibilityState, view);
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ShimmerStub view) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.a(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * There is no click listener to clear, so unbind only notifies the unbound listener.
   */
  @Override
  public void U7(ShimmerStub object) {
    super.U7(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.a(this, object);
    }
  }

  @Override
  public void q7(p controller) {
    super.q7(controller);
    r7(controller);
  }

  @Override
  public String toString() {
    return "ShimmerStubModel_{" +
        "layoutResourceId_Int=" + layoutResourceId_Int +
        "}" + super.toString();
  }
}
