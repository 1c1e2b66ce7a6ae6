/*
 * An Epoxy model that stores padding, a label, a label text appearance and a click listener for a
 * ButtonH34Line and copies them onto that view. Setters call onMutation() and then record their
 * values, and buildView creates the view in code. bind pushes every field, or only the changed
 * ones when the previous model is another ButtonH34LineModel, and unbind clears the click
 * listener. equals and hashCode cover the same fields but count listeners only as null or
 * non-null, which decides when a rebuilt model counts as changed. The title setters feed the model
 * id, so ButtonBuilder titles become item keys.
 */
package com.tortefen.ui.component.button;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Model representation of {@link ButtonH34Line}.
 *
 */
public class ButtonH34LineModel
    extends EpoxyModel<ButtonH34Line>
    implements GeneratedModel<ButtonH34Line>, ButtonBuilder {
  private OnModelBoundListener<ButtonH34LineModel, ButtonH34Line> onBindListener;
  private OnModelUnboundListener<ButtonH34LineModel, ButtonH34Line> onUnbindListener;
  private OnModelVisibilityStateChangedListener<ButtonH34LineModel, ButtonH34Line> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ButtonH34LineModel, ButtonH34Line> onVisibilityChangedListener;
  /**
   * Null means no text appearance was chosen, and bind passes that null to the view unchanged.
   */
  @StyleRes
  private Integer labelTextAppearance = null;
  private Rect padding = null;
  /**
   * Starts out holding null; the stored value is turned into text only at bind time, using the
   * view's context.
   */
  private StringAttributeData label = new StringAttributeData(null);
  private View.OnClickListener onClick = null;

  @Override
  public void bind(ButtonH34Line object) {
    super.bind(object);
    // A full bind sets all four fields, so a recycled view that was bound by any other model ends
    // up with this model's state.
    object.setPadding(padding);
    object.setLabel(label.toString(object.getContext()));
    object.setLabelTextAppearance(labelTextAppearance);
    object.setOnClick(onClick);
  }

  /**
   * When the previous model is another ButtonH34LineModel, only fields that differ from it are
   * pushed to the view. Any other previous model gets the full bind pass.
   */
  @Override
  public void bind(ButtonH34Line object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ButtonH34LineModel)) {
      bind(object);
      return;
    }
    ButtonH34LineModel that = (ButtonH34LineModel) previousModel;
    // Calls super.bind rather than this.bind, so unchanged fields are not set on the view again.
    super.bind(object);
    // Padding is pushed when exactly one side is null or both are non-null and unequal; null on
    // both sides skips the call.
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
      object.setPadding(padding);
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      object.setLabel(label.toString(object.getContext()));
    }
    if (labelTextAppearance != null
        ? !labelTextAppearance.equals(that.labelTextAppearance)
        : that.labelTextAppearance != null) {
      object.setLabelTextAppearance(labelTextAppearance);
    }
    // Only a switch between null and non-null triggers setOnClick; two different non-null
    // listeners count as the same here, as they do in equals and hashCode.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public ButtonH34Line buildView(ViewGroup parent) {
    // The view is built in code with full width and content height, which is why getDefaultLayout
    // cannot return a layout.
    ButtonH34Line v = new ButtonH34Line(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(ButtonH34Line object, int position) {
    // The bound listener runs before the state check, so a listener that changes the model is
    // caught by the check that follows.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ButtonBuilder setTitle(@Nullable CharSequence title) {
    // The title is passed on as the key argument of id.
    return id(title);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, ButtonH34Line object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Both id overloads return this model's own type, so chained calls keep the ButtonH34LineModel
   * setters available.
   */
  @Override
  public ButtonH34LineModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ButtonH34LineModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ButtonH34LineModel setTitles(@Nullable CharSequence title, @Nullable CharSequence... subtitles) {
    // The id key is built from the title together with the subtitles, so a change to either gives
    // a different id.
    super.id(title, subtitles);
    return this;
  }

  @Override
  public ButtonH34LineModel setLabel(@Nullable CharSequence label) {
    // Every setter calls onMutation() before writing its field; new setters should keep that order.
    onMutation();
    // Stores the CharSequence without resolving it; bind later turns it into text with the view's
    // context.
    this.label.setValue(label);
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
    // Base model equality has to hold before this class's fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    ButtonH34LineModel that = (ButtonH34LineModel) o;
    // Listeners count only as present or absent: two models with different non-null bind listeners
    // are equal when everything else matches.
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
    onMutation();
    this.labelTextAppearance = labelTextAppearance;
    return this;
  }

  @Override
  public ButtonH34LineModel setOnClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ButtonH34Line object) {
    // The visibility listener runs before the superclass call; onVisibilityStateChanged follows the
    // same order.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,
          visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field: each listener adds 1 if set and 0 if not, each value field
    // adds its own hash, and every step multiplies the running result by 31.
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
  public void onVisibilityStateChanged(int visibilityState, ButtonH34Line object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ButtonH34LineModel setPadding(Rect padding) {
    onMutation();
    this.padding = padding;
    return this;
  }

  @Override
  public void unbind(ButtonH34Line object) {
    // The unbind listener sees the view before its click handler is cleared.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    // Clears the handler so that a recycled view does not keep calling this model's listener.
    object.setOnClick(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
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
  protected int getDefaultLayout() {
    // buildView is the only way this model creates its view, so any path that asks for a layout
    // resource fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created"
        + " programmatically.");
  }

  @Override
  protected int getViewType() {
    // With no layout resource there is no layout id to serve as the view type, so 0 is returned.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span in the row; in a grid of 3 spans the button fills all 3 and sits alone on
    // its row.
    return totalSpanCount;
  }

}
