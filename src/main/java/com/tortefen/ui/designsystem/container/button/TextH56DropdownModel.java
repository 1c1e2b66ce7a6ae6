package com.tortefen.ui.designsystem.container.button;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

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
 * Model for a TextH56Dropdown built in code. Its listeners count toward equality only by whether
 * they are null. Replacing one non-null listener with another therefore leaves the model equal.
 */
public class TextH56DropdownModel extends u<TextH56Dropdown> implements a0<TextH56Dropdown> {

  private c1 title = new c1((CharSequence)null);
  @Nullable
  private v0<TextH56DropdownModel, TextH56Dropdown> onModelBoundListener_epoxyGeneratedModel;
  @Nullable
  private z0<TextH56DropdownModel, TextH56Dropdown> onModelUnboundListener_epoxyGeneratedModel;
  @Nullable
  private a1<TextH56DropdownModel, TextH56Dropdown> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  @Nullable
  private b1<TextH56DropdownModel, TextH56Dropdown> onModelVisibilityChangedListener_epoxyGeneratedModel;
  @Nullable
  private View.OnClickListener onClick_OnClickListener = null;

  @Override
  public void s7(TextH56Dropdown object) {
    super.s7(object);
    object.setTitle(title.e(object.getContext()));
    object.setOnClick(onClick_OnClickListener);
  }

  /**
   * Pushes to the view only the attributes that differ from previousModel, whereas s7 here pushes
   * every attribute.
   */
  @Override
  public void t7(TextH56Dropdown object, u previousModel) {
    // A previous model of another type gives nothing to compare against, so every attribute is
    // applied through s7.
    if (!(previousModel instanceof TextH56DropdownModel)) {
      s7(object);
      return;
    }
    TextH56DropdownModel that = (TextH56DropdownModel) previousModel;
    super.s7(object);
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.e(object.getContext()));
    }
    // The view gets the new click listener only when it flips between null and non-null. A
    // different non-null listener is not set here.
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      object.setOnClick(onClick_OnClickListener);
    }
  }

  /**
   * Creates the view in code; no layout resource is used.
   */
  @Override
  protected TextH56Dropdown v7(ViewGroup parent) {
    TextH56Dropdown view = new TextH56Dropdown(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void q1(TextH56Dropdown dataBindingModel, int position) {
    v0<TextH56DropdownModel, TextH56Dropdown> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.a(this, dataBindingModel, position);
    }
    super.V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x holder, TextH56Dropdown dataBindingModel, int position) {
    super.V7("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Sets the listener that {@link #Q7(int, TextH56Dropdown)} notifies.
   *
   * @param listener The callback that will be run.
   */
  public TextH56DropdownModel onVisibilityChanged(
      b1<TextH56DropdownModel, TextH56Dropdown> listener) {
    M7();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TextH56DropdownModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TextH56DropdownModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TextH56DropdownModel that = (TextH56DropdownModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return (onClick_OnClickListener == null) == (that.onClick_OnClickListener == null);
  }

  /**
   * Mirrors equals. Each listener adds only 1 or 0, so two models that differ only in which
   * non-null click listener they hold both end with 31 * r + 1 and hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void U7(TextH56Dropdown object) {
    super.U7(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, object);
    }
    // Runs after the unbound listener, so a reused view keeps no reference to this model's click
    // listener. The title stays on the view.
    object.setOnClick(null);
  }

  @Override
  public void q7(p group) {
    super.q7(group);
    r7(group);
  }

  @Override
  public int z7(int totalSpanCount, int position, int itemCount) {
    // Ignores position and itemCount; with 4 total spans it returns 4.
    return totalSpanCount;
  }

  @Override
  protected int A7() {
    return 0;
  }

  public TextH56DropdownModel title(@Nullable CharSequence title) {
    M7();
    this.title.d(title);
    return this;
  }

  public TextH56DropdownModel onClick(@Nullable View.OnClickListener onClick) {
    M7();
    this.onClick_OnClickListener = onClick;
    return this;
  }

  @Override
  public TextH56DropdownModel E7(@Nullable CharSequence str) {
    super.E7(str);
    return this;
  }

  @Override
  public String toString() {
    return "TextH56DropdownModel_{"
        + "title_StringAttributeData=" + title
        + ", onClick_OnClickListener=" + onClick_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int w7() {
    // Always throws, because the view is built in v7.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, TextH56Dropdown dataBindingModel) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.a(this, dataBindingModel, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingModel);
  }

  @Override
  public void Q7(int height, TextH56Dropdown dataBindingModel) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.a(this, dataBindingModel, height);
    }
    super.Q7(height, dataBindingModel);
  }
}
