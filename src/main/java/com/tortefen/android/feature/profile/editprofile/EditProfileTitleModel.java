package com.tortefen.android.feature.profile.editprofile;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Epoxy model for an EditProfileTitle view. Its only attribute is the title, and the view is built
 * in code rather than inflated from a layout.
 */
public class EditProfileTitleModel extends u<EditProfileTitle> implements a0<EditProfileTitle>, EditProfileTextFieldModelBuilder {
  private v0<EditProfileTitleModel, EditProfileTitle> onBoundListener;

  private z0<EditProfileTitleModel, EditProfileTitle> onUnboundListener;

  private b1<EditProfileTitleModel, EditProfileTitle> onVisibilityChangedListener;

  private a1<EditProfileTitleModel, EditProfileTitle> onVisibilityStateChangedListener;

  private c1 title = new c1(null);

  @Override
  public void s7(EditProfileTitle object) {
    super.s7(object);
    object.setTitle(title.e(object.getContext()));
  }

  /**
   * Rebinds only the attributes that differ from the previously bound model.
   */
  @Override
  public void t7(EditProfileTitle object, u previousModel) {
    // A previous model of another class has no fields to diff against, so every attribute is bound
    // again from scratch.
    if (!(previousModel instanceof EditProfileTitleModel)) {
      s7(object);
      return;
    }
    EditProfileTitleModel that = (EditProfileTitleModel) previousModel;
    super.s7(object);
    // The title is reapplied only when it differs from the previous model's title. This is the
    // same test equals uses, so a null title on both sides counts as unchanged.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.e(object.getContext()));
    }
  }

  @Override
  protected EditProfileTitle v7(ViewGroup parent) {
    EditProfileTitle o = new EditProfileTitle(parent.getContext());
    // Full parent width, with height taken from the content. The params are set here because no
    // layout file supplies them.
    o.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return o;
  }

  @Override
  public void q1(EditProfileTitle object, int position) {
    v0<EditProfileTitleModel, EditProfileTitle> listener = onBoundListener;
    if (listener != null) {
      listener.a(this, object, position);
    }
    // This runs after the bound listener, so the check named by this message also covers the
    // listener call.
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public EditProfileTextFieldModelBuilder id(@Nullable CharSequence key) {
    return E7(key);
  }

  @Override
  public void d7(x modelBuilder, EditProfileTitle object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EditProfileTitleModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public EditProfileTitleModel E7(@Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int top, EditProfileTitle view) {
    a1<EditProfileTitleModel, EditProfileTitle> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.a(this, view, percentVisibleHeight, percentVisibleWidth, visibilityState, top);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibilityState, top, view);
  }

  @Override
  public void Q7(int visibilityState, EditProfileTitle view) {
    b1<EditProfileTitleModel, EditProfileTitle> listener = onVisibilityChangedListener;
    if (listener != null) {
      listener.a(this, view, visibilityState);
    }
    super.Q7(visibilityState, view);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EditProfileTitleModel)) return false;
    // Listeners are compared only by whether they are set. Two models holding different non-null
    // listeners stay equal.
    if (!super.equals(o)) return false;
    EditProfileTitleModel that = (EditProfileTitleModel) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public EditProfileTitleModel title(@Nullable CharSequence title) {
    // This is called before the title changes. Keep that order in any setter added later.
    M7();
    this.title.d(title);
    return this;
  }

  @Override
  public void U7(EditProfileTitle object) {
    super.U7(object);
    z0<EditProfileTitleModel, EditProfileTitle> listener = onUnboundListener;
    if (listener != null) {
      listener.a(this, object);
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, which only looks at whether it is set. This
    // keeps equal models hashing the same.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public void q7(com.airbnb.epoxy.p holder) {
    super.q7(holder);
    r7(holder);
  }

  @Override
  public String toString() {
    return "EditProfileTitleModel_{"
        + "title_StringAttributeData=" + title
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int w7() {
    // There is no layout resource because v7 builds the view. Any caller asking for one gets this
    // exception.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int A7() {
    return 0;
  }

  @Override
  public int z7(int totalSpanCount, int position, int itemCount) {
    // The item always spans the whole row, e.g. all 3 columns when totalSpanCount is 3.
    return totalSpanCount;
  }
}
