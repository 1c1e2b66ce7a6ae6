package com.tortefen.android.feature.profile.editprofile;

import android.view.View;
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
 * Epoxy model for an EditProfileUrl view, holding the URL text and a click listener. The view is
 * built in code, not inflated.
 */
public class EditProfileUrlModel extends u<EditProfileUrl> implements a0<EditProfileUrl>, EditProfileUrlModelBuilder {
  private v0<EditProfileUrlModel, EditProfileUrl> onBoundListener;

  private z0<EditProfileUrlModel, EditProfileUrl> onUnboundListener;

  private b1<EditProfileUrlModel, EditProfileUrl> onVisibilityChangedListener;

  private a1<EditProfileUrlModel, EditProfileUrl> onVisibilityStateChangedListener;

  private c1 url = new c1(null);
  private View.OnClickListener onClick = null;

  @Override
  public void s7(EditProfileUrl object) {
    super.s7(object);
    object.setOnClick(onClick);
    object.setUrl(url.e(object.getContext()));
  }

  /**
   * Rebinds only the attributes that differ from the previously bound model.
   */
  @Override
  public void t7(EditProfileUrl object, u previousModel) {
    // A previous model of another class cannot be diffed, so everything is bound again.
    if (!(previousModel instanceof EditProfileUrlModel)) {
      s7(object);
      return;
    }
    EditProfileUrlModel that = (EditProfileUrlModel) previousModel;
    super.s7(object);
    // setOnClick runs here only when the click listener goes from set to unset or back. This
    // matches equals, which compares onClick only by presence.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
    // The URL is reapplied only when it differs from the previous model's URL; null on both sides
    // counts as unchanged.
    if (url != null ? !url.equals(that.url) : that.url != null) {
      object.setUrl(url.e(object.getContext()));
    }
  }

  @Override
  protected EditProfileUrl v7(ViewGroup parent) {
    EditProfileUrl o = new EditProfileUrl(parent.getContext());
    // Full parent width, height from content; no layout file supplies these params.
    o.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return o;
  }

  @Override
  public void q1(EditProfileUrl object, int position) {
    v0<EditProfileUrlModel, EditProfileUrl> listener = onBoundListener;
    if (listener != null) {
      listener.a(this, object, position);
    }
    // This runs after the bound listener, so the check named by this message also covers the
    // listener call.
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public EditProfileUrlModelBuilder id(@Nullable CharSequence key) {
    return E7(key);
  }

  @Override
  public void d7(x modelBuilder, EditProfileUrl object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EditProfileUrlModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public EditProfileUrlModel E7(@Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  @Override
  public EditProfileUrlModel setOnClick(View.OnClickListener onClick) {
    // This is called before the field changes, as in every setter of this model.
    M7();
    this.onClick = onClick;
    return this;
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int top, EditProfileUrl view) {
    a1<EditProfileUrlModel, EditProfileUrl> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.a(this, view, percentVisibleHeight, percentVisibleWidth, visibilityState, top);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibilityState, top, view);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EditProfileUrlModel)) return false;
    if (!super.equals(o)) return false;
    EditProfileUrlModel that = (EditProfileUrlModel) o;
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
    if (url != null ? !url.equals(that.url) : that.url != null) {
      return false;
    }
    // The click listener counts only by presence, like the four listeners above. A different
    // non-null listener alone does not make the models unequal.
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void Q7(int visibilityState, EditProfileUrl view) {
    b1<EditProfileUrlModel, EditProfileUrl> listener = onVisibilityChangedListener;
    if (listener != null) {
      listener.a(this, view, visibilityState);
    }
    super.Q7(visibilityState, view);
  }

  @Override
  public void U7(EditProfileUrl object) {
    super.U7(object);
    z0<EditProfileUrlModel, EditProfileUrl> listener = onUnboundListener;
    if (listener != null) {
      listener.a(this, object);
    }
    // The click listener is cleared after unbinding, so the reused view keeps no reference to this
    // model's listener.
    object.setOnClick(null);
  }

  @Override
  public EditProfileUrlModel setUrl(@Nullable CharSequence url) {
    M7();
    this.url.d(url);
    return this;
  }


  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    // Adds 1 or 0 for onClick, mirroring the presence-only test in equals.
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public void q7(com.airbnb.epoxy.p holder) {
    super.q7(holder);
    r7(holder);
  }

  @Override
  public String toString() {
    return "EditProfileUrlModel_{"
        + "url_StringAttributeData=" + url
        + ", onClick_OnClickListener=" + onClick
        + "}"
        + super.toString();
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

  @Override
  public int z7(int totalSpanCount, int position, int itemCount) {
    // Always the full row width, e.g. 2 of 2 columns.
    return totalSpanCount;
  }
}
