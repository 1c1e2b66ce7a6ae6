package com.tortefen.ui.designsystem;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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
 * Model for Icon140Bg. icon is a primitive drawable id defaulting to 0, so unlike the chip models
 * it has no null case.
 */
public class Icon140BgModel extends u<Icon140Bg> implements a0<Icon140Bg> {
  private v0<Icon140BgModel, Icon140Bg> boundListener;

  private z0<Icon140BgModel, Icon140Bg> unboundListener;

  private b1<Icon140BgModel, Icon140Bg> visibilityListener;

  private a1<Icon140BgModel, Icon140Bg> visibilityStateListener;


  /**
   * If a visibility-state listener is set, it runs before the superclass call.
   */
  @Override
  public void P7(float percentHeight, float percentWidth, int visibleHeight, int visibleWidth, Icon140Bg icon140Bg) {
    a1<Icon140BgModel, Icon140Bg> listener = this.visibilityStateListener;
    if (listener != null) listener.a(this, icon140Bg, percentHeight, percentWidth, visibleHeight, visibleWidth);
    super.P7(percentHeight, percentWidth, visibleHeight, visibleWidth, icon140Bg);
  }

  /**
   * If a visibility listener is set, it runs before the superclass call.
   */
  @Override
  public void Q7(int visibilityState, Icon140Bg icon140Bg) {
    b1<Icon140BgModel, Icon140Bg> listener = this.visibilityListener;
    if (listener != null) listener.a(this, icon140Bg, visibilityState);
    super.Q7(visibilityState, icon140Bg);
  }

    /**
     * 0 is the value bound when setIcon is never called, and it is passed to the view unchanged.
     */
    @DrawableRes
  private int icon = 0;

  public Icon140BgModel setIcon(@DrawableRes int icon) {
    this.M7();
    this.icon = icon;
    return this;
  }

  private View.OnClickListener onIconClick = null;

  public Icon140BgModel setOnIconClick(View.OnClickListener onIconClick) {
    this.M7();
    this.onIconClick = onIconClick;
    return this;
  }

  @Override
  public Icon140BgModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public Icon140BgModel E7(@Nullable CharSequence charSequence) {
    super.E7(charSequence);
    return this;
  }

  /**
   * Built in code with WRAP_CONTENT sizing, so w7 always throws.
   */
  @Override
  protected Icon140Bg v7(ViewGroup viewGroup) {
    Icon140Bg view = new Icon140Bg(viewGroup.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void q1(Icon140Bg object, int position) {
    v0<Icon140BgModel, Icon140Bg> var = boundListener;
    if (var != null) {
      var.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x controller, Icon140Bg object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int z7(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
    
  @Override
  protected int A7() {
    return 0;
  }

  /**
   * Only onIconClick is set to null on unbind.
   */
  @Override
  public void U7(Icon140Bg object) {
    super.U7(object);
    z0<Icon140BgModel, Icon140Bg> var = unboundListener;
    if (var != null) {
      var.a(this, object);
    }
    object.setOnIconClick(null);
  }

  @Override
  public void s7(Icon140Bg object) {
    super.s7(object);
    object.setIcon(icon);
    object.setOnIconClick(onIconClick);
  }

  /**
   * A previous model of another class gets a full bind. Otherwise only a changed icon id, or a
   * change in onIconClick's null-ness, is pushed.
   */
  @Override
  public void t7(Icon140Bg object, u previousModel) {
    if (!(previousModel instanceof Icon140BgModel)) {
      s7(object);
      return;
    }
    Icon140BgModel that = (Icon140BgModel) previousModel;
    super.s7(object);
    // Plain int comparison, because icon is a primitive.
    if (icon!= that.icon) {
      object.setIcon(icon);
    }
    // Swapping one non-null click listener for another is not pushed to the view.
    if (((onIconClick == null) != (that.onIconClick == null))) {
      object.setOnIconClick(onIconClick);
    }
  }

  @Override
  public void q7(p parent) {
    super.q7(parent);
    r7(parent);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof Icon140BgModel)) return false;
    if (!super.equals(o)) return false;
    Icon140BgModel that = (Icon140BgModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if (icon != that.icon) {
      return false;
    }
    if (((onIconClick == null) != (that.onIconClick == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    // This adds exactly icon itself: 0 maps to 0 and any other id maps to itself.
    result = 31 * result + (icon != 0 ? icon : 0);
    result = 31 * result + (onIconClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Icon140BgModel_{" +
        "icon_Int=" + icon +
        ", onIconClick_OnClickListener=" + onIconClick +
        "}" + super.toString();
  }
}
