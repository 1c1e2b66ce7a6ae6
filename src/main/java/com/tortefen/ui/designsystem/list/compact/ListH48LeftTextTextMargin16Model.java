package com.tortefen.ui.designsystem.list.compact;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.h1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.x0;
import com.airbnb.epoxy.z0;

/**
 * Row model that builds its view in code and pushes the label, label style and click listener onto
 * it at bind.
 */
public class ListH48LeftTextTextMargin16Model extends u<ListH48LeftTextTextMargin16> implements a0<ListH48LeftTextTextMargin16>, ListH48LeftTextTextMargin16Builder {

  private v0<ListH48LeftTextTextMargin16Model, ListH48LeftTextTextMargin16> onModelBoundListener;

  private z0<ListH48LeftTextTextMargin16Model, ListH48LeftTextTextMargin16> onModelUnboundListener;

  private b1<ListH48LeftTextTextMargin16Model, ListH48LeftTextTextMargin16> onModelVisibilityStateChangedListener;

  private a1<ListH48LeftTextTextMargin16Model, ListH48LeftTextTextMargin16> onModelVisibilityChangedListener;

  @StyleRes
  private Integer labelTextAppearance;

  /**
   * Built once with null. label() calls into this same object rather than assigning a new one.
   */
  private c1 labelData = new c1(null);

  private View.OnClickListener clickListener;

  /**
   * Full bind. Every field is pushed to the view, including a null label style or listener.
   */
  @Override
  public void s7(ListH48LeftTextTextMargin16 view) {
    super.s7(view);
    view.setLabel(labelData.e(view.getContext()));
    view.setLabelTextAppearance(labelTextAppearance);
    view.setOnClick(clickListener);
  }

  /**
   * Partial rebind. If the previous model is another type, fall back to a full bind. Otherwise,
   * set only the label and style that differ.
   */
  @Override
  public void t7(ListH48LeftTextTextMargin16 view, u previousModel) {
    if (!(previousModel instanceof ListH48LeftTextTextMargin16Model)) {
      s7(view);
      return;
    }
    ListH48LeftTextTextMargin16Model that = (ListH48LeftTextTextMargin16Model) previousModel;
    super.s7(view);
    // The label is resolved against the view's context on each bind, not stored as a finished
    // string.
    if ((labelData != null ? !labelData.equals(that.labelData) : that.labelData != null)) {
      view.setLabel(labelData.e(view.getContext()));
    }
    if ((labelTextAppearance != null ? !labelTextAppearance.equals(that.labelTextAppearance) : that.labelTextAppearance != null)) {
      view.setLabelTextAppearance(labelTextAppearance);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      view.setOnClick(clickListener);
    }
  }

  /**
   * Rows are created in code at the parent's full width and full height. The plain text row uses
   * wrapped height instead.
   */
  @Override
  protected ListH48LeftTextTextMargin16 v7(ViewGroup parent) {
    ListH48LeftTextTextMargin16 view = new ListH48LeftTextTextMargin16(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void q1(ListH48LeftTextTextMargin16 view, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.a(this, view, position);
    }
    V7("The model was changed during the bind call.", position);

  }

  @Override
  public void d7(x holder, ListH48LeftTextTextMargin16 view, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public ListH48LeftTextTextMargin16Model D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public ListH48LeftTextTextMargin16Model E7(@Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  @Override
  public ListH48LeftTextTextMargin16Model id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.G7(key, otherKeys);
    return this;
  }

  /**
   * The bind callback is handed to the parent. This class keeps no field for it.
   */
  @Override
  public ListH48LeftTextTextMargin16Model onBind(@Nullable u.b_2 callback) {

    super.T7(callback);
    return this;
  }

  /**
   * Each setter makes the same parent call before touching state. Keep it first in any new setter.
   */
  @Override
  public ListH48LeftTextTextMargin16Model label(@Nullable CharSequence charSequence) {
    M7();
    labelData.d(charSequence);
    return this;
  }

  @Override
  public ListH48LeftTextTextMargin16Model labelTextAppearance(@StyleRes Integer labelTextAppearance) {
    M7();
    this.labelTextAppearance = labelTextAppearance;
    return this;
  }

  /**
   * Null clears the click. A non-null listener is wrapped so it fits the View.OnClickListener
   * field.
   */
  @Override
  public ListH48LeftTextTextMargin16Model onClick(x0<ListH48LeftTextTextMargin16Model, ListH48LeftTextTextMargin16> clickListener) {
    M7();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new h1<>(clickListener);
    }
    return this;
  }

  /**
   * Style and label compare by value. The click listener and the four model listeners compare by
   * presence only.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListH48LeftTextTextMargin16Model)) return false;
    if (!super.equals(o)) return false;
    ListH48LeftTextTextMargin16Model that = (ListH48LeftTextTextMargin16Model) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((labelTextAppearance != null ? !labelTextAppearance.equals(that.labelTextAppearance) : that.labelTextAppearance != null)) {
      return false;
    }
    if ((labelData != null ? !labelData.equals(that.labelData) : that.labelData != null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }

    return true;
  }

  /**
   * Mirrors equals: value hashes for style and label, and 1 or 0 for each listener slot.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (labelTextAppearance != null ? labelTextAppearance.hashCode() : 0);
    result = 31 * result + (labelData != null ? labelData.hashCode() : 0);
    result = 31 * result + (clickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public void q7(p controller) {
    super.q7(controller);
    r7(controller);
  }

  /**
   * Clearing the click after unbind keeps a recycled view from firing this model's listener.
   */
  @Override
  public void U7(ListH48LeftTextTextMargin16 view) {
    super.U7(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.a(this, view);
    }
    view.setOnClick(null);
  }

  @Override
  public String toString() {
    return "ListH48LeftTextTextMargin16Model_{"
        + "labelTextAppearance_Integer=" + labelTextAppearance
        + ", label_StringAttributeData=" + labelData
        + ", onClick_OnClickListener=" + clickListener
        + "}" + super.toString();
  }

  /**
   * The view comes from v7, so there is no layout resource to return, and asking for one throws.
   */
  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int A7() {
    return 0;
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ListH48LeftTextTextMargin16 view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.a(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void Q7(int visibilityState, ListH48LeftTextTextMargin16 view) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.a(this, view, visibilityState);
    }
    super.Q7(visibilityState, view);
  }

  /**
   * Returns the full span count whatever the position or item count.
   */
  @Override
  public int z7(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
