package com.tortefen.ui.designsystem.list.compact;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Row model for a label with a text style. The view is built in code at full width with wrapped
 * height.
 */
public class ListH48LeftTextTextModel extends u<ListH48LeftTextText> implements a0<ListH48LeftTextText>, ListH48LeftTextTextBuilder {

  private v0<ListH48LeftTextTextModel, ListH48LeftTextText> onModelBoundListener;

  private z0<ListH48LeftTextTextModel, ListH48LeftTextText> onModelUnboundListener;

  private b1<ListH48LeftTextTextModel, ListH48LeftTextText> onModelVisibilityStateChangedListener;

  private a1<ListH48LeftTextTextModel, ListH48LeftTextText> onModelVisibilityChangedListener;

  @StyleRes
  private Integer textAppearance;

  /**
   * Built once with null. label() calls into this same object rather than assigning a new one.
   */
  private c1 labelData = new c1(null);

  @Override
  public void s7(ListH48LeftTextText view) {
    super.s7(view);
    view.setLabel(labelData.e(view.getContext()));
    view.setTextAppearance(textAppearance);
  }

  /**
   * Partial rebind. A previous model of another type gets a full bind. Otherwise, only a changed
   * label or style is set.
   */
  @Override
  public void t7(ListH48LeftTextText view, u previousModel) {
    if (!(previousModel instanceof ListH48LeftTextTextModel)) {
      s7(view);
      return;
    }
    ListH48LeftTextTextModel that = (ListH48LeftTextTextModel) previousModel;
    super.s7(view);
    if ((labelData != null ? !labelData.equals(that.labelData) : that.labelData != null)) {
      view.setLabel(labelData.e(view.getContext()));
    }
    if ((textAppearance != null ? !textAppearance.equals(that.textAppearance) : that.textAppearance != null)) {
      view.setTextAppearance(textAppearance);
    }
  }

  @Override
  protected ListH48LeftTextText v7(ViewGroup parent) {
    ListH48LeftTextText view = new ListH48LeftTextText(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * The bound listener runs before the call carrying the "changed during the bind call" message.
   */
  @Override
  public void q1(ListH48LeftTextText view, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.a(this, view, position);
    }
    V7("The model was changed during the bind call.", position);

  }

  /**
   * Builder-facing id. It returns the same object typed as the builder.
   */
  @Override
  public ListH48LeftTextTextBuilder id(@Nullable CharSequence key) {
    return E7(key);
  }

  @Override
  public void d7(x holder, ListH48LeftTextText view, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public ListH48LeftTextTextModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public ListH48LeftTextTextModel E7(@Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  @Override
  public ListH48LeftTextTextModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.G7(key, otherKeys);
    return this;
  }

  /**
   * Each setter makes the same parent call before touching state. Keep it first in any new setter.
   */
  @Override
  public ListH48LeftTextTextModel label(@Nullable CharSequence charSequence) {
    M7();
    labelData.d(charSequence);
    return this;
  }

  @Override
  public ListH48LeftTextTextModel textAppearance(@StyleRes Integer textAppearance) {
    M7();
    this.textAppearance = textAppearance;
    return this;
  }

  /**
   * Style and label compare by value. The four model listeners compare by presence only.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListH48LeftTextTextModel)) return false;
    if (!super.equals(o)) return false;
    ListH48LeftTextTextModel that = (ListH48LeftTextTextModel) o;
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
    if ((textAppearance != null ? !textAppearance.equals(that.textAppearance) : that.textAppearance != null)) {
      return false;
    }
    if ((labelData != null ? !labelData.equals(that.labelData) : that.labelData != null)) {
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
    result = 31 * result + (textAppearance != null ? textAppearance.hashCode() : 0);
    result = 31 * result + (labelData != null ? labelData.hashCode() : 0);
    return result;
  }

  @Override
  public void q7(p controller) {
    super.q7(controller);
    r7(controller);
  }

  /**
   * This row holds no click listener, so unbind only runs the parent and then the unbound
   * listener.
   */
  @Override
  public void U7(ListH48LeftTextText view) {
    super.U7(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.a(this, view);
    }
  }

  @Override
  public String toString() {
    return "ListH48LeftTextTextModel_{"
        + "textAppearance_Integer=" + textAppearance
        + ", label_StringAttributeData=" + labelData
        + "}" + super.toString();
  }

  /**
   * The view comes from v7, so asking for a layout resource throws.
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
  public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ListH48LeftTextText view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.a(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void Q7(int visibilityState, ListH48LeftTextText view) {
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
