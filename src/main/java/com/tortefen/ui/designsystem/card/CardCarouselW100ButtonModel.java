/*
 * Describes one CardCarouselW100Button item for an Epoxy list. Chained setters record an icon, a
 * button drawable, a label, its text style and two click listeners, and the list later builds the
 * view in code and copies those values onto it. Each setter calls onMutation before writing, and
 * handlePreBind and handlePostBind check that the model did not change after it was added to a
 * controller or while it was being bound. Rebinding from an earlier model of the same class pushes
 * only the values that differ. equals and hashCode use the same fields, counting listeners only by
 * whether they are set.
 */
package com.tortefen.ui.designsystem.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

public class CardCarouselW100ButtonModel extends EpoxyModel<CardCarouselW100Button> implements GeneratedModel<CardCarouselW100Button> {
  /**
   * Optional callbacks fired from handlePostBind, unbind and the two visibility methods. equals
   * and hashCode look only at whether each one is set.
   */
  private OnModelBoundListener<CardCarouselW100ButtonModel, CardCarouselW100Button> onModelBoundListener;

  private OnModelUnboundListener<CardCarouselW100ButtonModel, CardCarouselW100Button> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<CardCarouselW100ButtonModel, CardCarouselW100Button> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<CardCarouselW100ButtonModel, CardCarouselW100Button> onModelVisibilityChangedListener;

  @DrawableRes
  private Integer buttonResId = null;

  @DrawableRes
  private Integer iconResId = null;

  @StyleRes
  private Integer labelTextAppearance = null;

  /**
   * Starts with no value and is converted to text with the view's context at bind time.
   */
  private StringAttributeData label = new StringAttributeData(null);

  /**
   * Two separate click targets, both handed to the view unchanged and both cleared in unbind.
   */
  private View.OnClickListener onButtonClick = null;

  private View.OnClickListener onClick = null;


  /**
   * Pushes every attribute whatever the view showed before. It is used for a fresh view or when
   * the previous model was of another class.
   */
  @Override
  public void bind(CardCarouselW100Button object) {
    super.bind(object);
    object.setIconResId(iconResId);
    object.setButtonResId(buttonResId);
    object.setLabel(label.toString(object.getContext()));
    object.setLabelTextAppearance(labelTextAppearance);
    object.setOnButtonClick(onButtonClick);
    object.setOnClick(onClick);
  }

  @Override
  public void bind(CardCarouselW100Button object, EpoxyModel<?> previousModel) {
    // Without a previous model of this class there is nothing to compare against, so this falls
    // back to a full bind.
    if (!(previousModel instanceof CardCarouselW100ButtonModel)) {
      bind(object);
      return;
    }
    CardCarouselW100ButtonModel that = (CardCarouselW100ButtonModel) previousModel;
    super.bind(object);
    // Each value is compared null-safely, and the setter is skipped when both are null or equal.
    // For example, if iconResId is unchanged while the label changed, only setLabel is called.
    if ((iconResId != null ? !iconResId.equals(that.iconResId) : that.iconResId != null)) {
      object.setIconResId(iconResId);
    }
    if ((buttonResId != null ? !buttonResId.equals(that.buttonResId) : that.buttonResId != null)) {
      object.setButtonResId(buttonResId);
    }
    if ((label != null ? !label.equals(that.label) : that.label != null)) {
      object.setLabel(label.toString(object.getContext()));
    }
    if ((labelTextAppearance != null ? !labelTextAppearance.equals(that.labelTextAppearance) : that.labelTextAppearance != null)) {
      object.setLabelTextAppearance(labelTextAppearance);
    }
    // Listeners are compared by presence alone, as in equals. The setter runs only when one side
    // is null and the other is not, so replacing one non-null listener with another does not reach
    // the view here.
    if ((onButtonClick == null) != (that.onButtonClick == null)) {
      object.setOnButtonClick(onButtonClick);
    }
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public CardCarouselW100Button buildView(ViewGroup parent) {
    	    // The view is created in code rather than inflated and wraps its content in both
    	    // directions. MarginLayoutParams lets margins be set on it.
    	    CardCarouselW100Button v = new CardCarouselW100Button(parent.getContext());
    	    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    	    return v;
  }

  public CardCarouselW100ButtonModel setButtonResId(@DrawableRes Integer buttonResId) {
    // onMutation comes before the write, so a change made after the model was added to a
    // controller can be flagged.
    onMutation();
    this.buttonResId = buttonResId;
    return this;
  }

  @Override
  public void handlePostBind(CardCarouselW100Button object, int position) {
    // The bound callback runs before the check, so a change it makes to this model is caught by
    // the validation below.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CardCarouselW100Button object, int position) {
    // Fails with the given message if the model changed after addTo, before any view setter runs.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public CardCarouselW100ButtonModel setIconResId(@DrawableRes Integer iconResId) {
    onMutation();
    this.iconResId = iconResId;
    return this;
  }

  @Override
  public CardCarouselW100ButtonModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CardCarouselW100ButtonModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners count only by whether they are set. Two models that each have a different click
    // lambda therefore compare equal.
    if (o == this) return true;
    if (!(o instanceof CardCarouselW100ButtonModel)) return false;
    if (!super.equals(o)) return false;
    CardCarouselW100ButtonModel that = (CardCarouselW100ButtonModel) o;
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
    if ((buttonResId != null ? !buttonResId.equals(that.buttonResId) : that.buttonResId != null)) {
      return false;
    }
    if ((iconResId != null ? !iconResId.equals(that.iconResId) : that.iconResId != null)) {
      return false;
    }
    if ((labelTextAppearance != null ? !labelTextAppearance.equals(that.labelTextAppearance) : that.labelTextAppearance != null)) {
      return false;
    }
    if ((label != null ? !label.equals(that.label) : that.label != null)) {
      return false;
    }
    if ((onButtonClick == null) != (that.onButtonClick == null)) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes each field in with the usual 31 multiplier. Listeners add 1 when set and 0 when not,
    // which keeps the hash consistent with equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (buttonResId != null ? buttonResId.hashCode() : 0);
    result = 31 * result + (iconResId != null ? iconResId.hashCode() : 0);
    result = 31 * result + (labelTextAppearance != null ? labelTextAppearance.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (onButtonClick != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  /**
   * Updates the existing StringAttributeData in place instead of replacing it, so label is never
   * null. A null CharSequence is stored as the value.
   */
  public CardCarouselW100ButtonModel setLabel(@Nullable CharSequence label) {
    onMutation();
    this.label.setValue(label);
    return this;
  }

  public CardCarouselW100ButtonModel setOnButtonClick(View.OnClickListener onButtonClick) {
    onMutation();
    this.onButtonClick = onButtonClick;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CardCarouselW100Button object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CardCarouselW100Button object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(CardCarouselW100Button object) {
    // The unbound callback sees the view before its click listeners are cleared below.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clearing the listeners keeps a recycled view from calling this model's handlers.
    object.setOnButtonClick(null);
    object.setOnClick(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first. addWithDebugValidation then sets up the change checks done in
    // handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "CardCarouselW100ButtonModel_{" +
        "buttonResId_Integer=" + buttonResId +
        ", iconResId_Integer=" + iconResId +
        ", labelTextAppearance_Integer=" + labelTextAppearance +
        ", label_StringAttributeData=" + label +
        ", onButtonClick_OnClickListener=" + onButtonClick +
        ", onClick_OnClickListener=" + onClick +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // There is no layout resource because buildView makes the view in code, so asking for one is
    // an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item takes the whole row in a grid. For example, with totalSpanCount 3 it uses all 3
    // spans whatever its position.
    return totalSpanCount;
  }
}
