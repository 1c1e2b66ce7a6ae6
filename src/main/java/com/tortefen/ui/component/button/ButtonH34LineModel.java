package com.tortefen.ui.component.button;

import android.graphics.Rect;
import android.view.View;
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
 * Model representation of {@link ButtonH34Line}.
 *
 */
public class ButtonH34LineModel
    extends u<ButtonH34Line>
    implements a0<ButtonH34Line>, ButtonBuilder {
  private v0<ButtonH34LineModel, ButtonH34Line> onBindListener;
  private z0<ButtonH34LineModel, ButtonH34Line> onUnbindListener;
  private b1<ButtonH34LineModel, ButtonH34Line> onVisibilityStateChangedListener;
  private a1<ButtonH34LineModel, ButtonH34Line> onVisibilityChangedListener;
  @StyleRes
  private Integer labelTextAppearance = null;
  private Rect padding = null;
  /**
   * The label object is never reassigned; setLabel updates it in place, so it is never null.
   */
  private c1 label = new c1(null);
  private View.OnClickListener onClick = null;

  @Override
  public void s7(ButtonH34Line object) {
    super.s7(object);
    object.setPadding(padding);
    object.setLabel(label.e(object.getContext()));
    object.setLabelTextAppearance(labelTextAppearance);
    object.setOnClick(onClick);
  }

  /**
   * When the previous model is another ButtonH34LineModel, only fields that differ from it are
   * pushed to the view. Any other previous model gets the full s7 pass.
   */
  @Override
  public void t7(ButtonH34Line object, u previousModel) {
    if (!(previousModel instanceof ButtonH34LineModel)) {
      s7(object);
      return;
    }
    ButtonH34LineModel that = (ButtonH34LineModel) previousModel;
    // Calls super.s7 rather than this.s7, so unchanged fields are not set on the view again.
    super.s7(object);
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
      object.setPadding(padding);
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      object.setLabel(label.e(object.getContext()));
    }
    if (labelTextAppearance != null
        ? !labelTextAppearance.equals(that.labelTextAppearance)
        : that.labelTextAppearance != null) {
      object.setLabelTextAppearance(labelTextAppearance);
    }
    // A click listener counts only as set or unset, as in equals and hashCode. Swapping one
    // non-null listener for another is not pushed here.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  protected ButtonH34Line v7(ViewGroup parent) {
    // The view is built in code with full width and content height, which is why w7 cannot return
    // a layout.
    ButtonH34Line v = new ButtonH34Line(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void q1(ButtonH34Line object, int position) {
    if (onBindListener != null) {
      onBindListener.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public ButtonBuilder setTitle(@Nullable CharSequence title) {
    // The title is passed on as the key argument of E7.
    return E7(title);
  }

  @Override
  public void d7(x controller, ButtonH34Line object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ButtonH34LineModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public ButtonH34LineModel E7(@Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  @Override
  public ButtonH34LineModel setTitles(@Nullable CharSequence title, @Nullable CharSequence... subtitles) {
    super.G7(title, subtitles);
    return this;
  }

  @Override
  public ButtonH34LineModel setLabel(@Nullable CharSequence label) {
    // Every setter calls M7() before writing its field; new setters should keep that order.
    M7();
    this.label.d(label);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ButtonH34LineModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ButtonH34LineModel that = (ButtonH34LineModel) o;
    // Listeners affect equality only by whether they are set, never by identity; hashCode mirrors
    // this with 1 or 0.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null)
        != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (labelTextAppearance != null
        ? !labelTextAppearance.equals(that.labelTextAppearance)
        : that.labelTextAppearance != null) {
      return false;
    }
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
      return false;
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }

    return true;
  }

  @Override
  public ButtonH34LineModel setLabelTextAppearance(@StyleRes Integer labelTextAppearance) {
    M7();
    this.labelTextAppearance = labelTextAppearance;
    return this;
  }

  @Override
  public ButtonH34LineModel setOnClick(View.OnClickListener onClick) {
    M7();
    this.onClick = onClick;
    return this;
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ButtonH34Line object) {
    // The visibility listener runs before the superclass call; Q7 follows the same order.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.a(this, object, percentVisibleHeight, percentVisibleWidth,
          visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int hashCode() {
    // Must stay consistent with equals: the same fields, with listeners reduced to 1 or 0.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (labelTextAppearance != null ? labelTextAppearance.hashCode() : 0);
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public void Q7(int visibilityState, ButtonH34Line object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.a(this, object, visibilityState);
    }
    super.Q7(visibilityState, object);
  }

  @Override
  public ButtonH34LineModel setPadding(Rect padding) {
    M7();
    this.padding = padding;
    return this;
  }

  @Override
  public void U7(ButtonH34Line object) {
    super.U7(object);
    if (onUnbindListener != null) {
      onUnbindListener.a(this, object);
    }
    // Clears the click listener so the view keeps none after unbinding.
    object.setOnClick(null);
  }

  @Override
  public void q7(p controller) {
    super.q7(controller);
    r7(controller);
  }

  @Override
  public String toString() {
    return "ButtonH34LineModel_{"
        + "labelTextAppearance_Integer=" + labelTextAppearance
        + ", padding_Rect=" + padding
        + ", label_StringAttributeData=" + label
        + ", onClick_OnClickListener=" + onClick
        + "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created"
        + " programmatically.");
  }

  @Override
  protected int A7() {
    return 0;
  }

  @Override
  public int z7(int totalSpanCount, int position, int itemCount) {
    // The item spans the whole row, for example 4 of 4 spans.
    return totalSpanCount;
  }

}
