/*
 * Describes one ChipsH32Rounded chip for an Epoxy list. Callers chain setters for icon, tint,
 * background, tag text, text appearance, max width and two click listeners, then add the model to
 * an EpoxyController. Epoxy creates the view through buildView and copies the fields onto it in
 * bind, or only the changed ones when it has a previous model of this class. equals and hashCode
 * cover the same fields and serve both Epoxy's diffing and its mutation check: addTo records the
 * state, and handlePreBind and handlePostBind verify it is unchanged. unbind clears both click
 * listeners so a recycled view drops them.
 */
package com.tortefen.ui.designsystem;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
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

public class ChipsH32RoundedModel extends EpoxyModel<ChipsH32Rounded> implements GeneratedModel<ChipsH32Rounded> {
  /**
   * The four listener fields are only read by the callbacks below and counted by presence, not
   * identity, in equals and hashCode.
   */
  private OnModelBoundListener<ChipsH32RoundedModel, ChipsH32Rounded> boundListener;

  private OnModelUnboundListener<ChipsH32RoundedModel, ChipsH32Rounded> unboundListener;

  private OnModelVisibilityStateChangedListener<ChipsH32RoundedModel, ChipsH32Rounded> visibilityStateListener;

  private OnModelVisibilityChangedListener<ChipsH32RoundedModel, ChipsH32Rounded> visibilityListener;


  /**
   * The registered listener is notified first and the base handler second, with the same
   * percentages and pixel sizes passed through unchanged; with no listener only the base runs.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChipsH32Rounded chipsH32Rounded) {
    OnModelVisibilityChangedListener<ChipsH32RoundedModel, ChipsH32Rounded> listener = this.visibilityListener;
    if (listener != null) listener.onVisibilityChanged(this, chipsH32Rounded, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, chipsH32Rounded);
  }

  /**
   * The state listener gets the model, the view and the new state before the base handler runs.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ChipsH32Rounded chipsH32Rounded) {
    OnModelVisibilityStateChangedListener<ChipsH32RoundedModel, ChipsH32Rounded> listener = this.visibilityStateListener;
    if (listener != null) listener.onVisibilityStateChanged(this, chipsH32Rounded, visibilityState);
    super.onVisibilityStateChanged(visibilityState, chipsH32Rounded);
  }

  /**
   * Every Integer field here starts null, and bind hands null straight to the view's setter, so
   * the view receives null whenever a value was never set.
   */
  @StyleRes
  private Integer tagNameTextAppearance = null;

  private Integer tagNameMaxWidth = null;

  /**
   * Each setter calls onMutation() before writing its field. Keep that call first in any new setter.
   */
  public ChipsH32RoundedModel setTagNameTextAppearance(@StyleRes Integer tagNameTextAppearance) {
    this.onMutation();
    this.tagNameTextAppearance = tagNameTextAppearance;
    return this;
  }

  public ChipsH32RoundedModel setTagNameMaxWidth(Integer tagNameMaxWidth) {
    this.onMutation();
    this.tagNameMaxWidth = tagNameMaxWidth;
    return this;
  }

  @DrawableRes
  private Integer icon = null;

  public ChipsH32RoundedModel setIcon(@DrawableRes Integer icon) {
    this.onMutation();
    this.icon = icon;
    return this;
  }

  @ColorRes
  private Integer iconTint = null;

  public ChipsH32RoundedModel setIconTint(@ColorRes Integer iconTint) {
    this.onMutation();
    this.iconTint = iconTint;
    return this;
  }

  @DrawableRes
  private Integer background = null;

  public ChipsH32RoundedModel setBackground(@DrawableRes Integer background) {
    this.onMutation();
    this.background = background;
    return this;
  }

  /**
   * This single instance is created once and updated in place by setTagName; it starts out
   * wrapping null.
   */
  private StringAttributeData tagName = new StringAttributeData(null);

  /**
   * tagName holds a StringAttributeData rather than the raw text, so equals, hashCode and the two-argument bind compare it through
   * StringAttributeData.equals.
   */
  public ChipsH32RoundedModel setTagName(@Nullable CharSequence tagName) {
    this.onMutation();
    this.tagName.setValue(tagName);
    return this;
  }

  /**
   * Click listeners take part in equality only by whether they are set, never by which handler
   * they are.
   */
  private View.OnClickListener onIconClick = null;

  public ChipsH32RoundedModel setOnIconClick(View.OnClickListener onIconClick) {
    this.onMutation();
    this.onIconClick = onIconClick;
    return this;
  }

  private View.OnClickListener onClick = null;

  public ChipsH32RoundedModel setOnClick(View.OnClickListener onClick) {
    this.onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public ChipsH32RoundedModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChipsH32RoundedModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Joins key and otherKeys into one id through the base class; the override only returns this so
   * the chain keeps its concrete type.
   */
  public ChipsH32RoundedModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * The view is created in code with WRAP_CONTENT for both width and height. For that reason getDefaultLayout
   * has no layout to return.
   */
  @Override
  public ChipsH32Rounded buildView(ViewGroup viewGroup) {
    ChipsH32Rounded view = new ChipsH32Rounded(viewGroup.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(ChipsH32Rounded object, int position) {
    // The bound listener runs after the fields are pushed, and the validation that follows catches
    // any change that bind or the listener made to this model.
    OnModelBoundListener<ChipsH32RoundedModel, ChipsH32Rounded> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ChipsH32Rounded object, int position) {
    // Runs before any field reaches the view, so a model edited after addTo fails here with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The chip always fills the whole row of a grid: with 3 spans it takes all 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
    
  /**
   * Returning 0 lets Epoxy assign a view type per model class instead of relying on
   * getDefaultLayout, which throws here.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * The unbound listener sees the view while it still holds its click listeners; they are cleared
   * only afterwards, so a recycled view keeps no handler from this model.
   */
  @Override
  public void unbind(ChipsH32Rounded object) {
    super.unbind(object);
    OnModelUnboundListener<ChipsH32RoundedModel, ChipsH32Rounded> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnIconClick(null);
    object.setOnClick(null);
  }

  /**
   * A full bind pushes all eight fields, nulls included, whatever the view held before.
   */
  @Override
  public void bind(ChipsH32Rounded object) {
    super.bind(object);
    object.setIcon(icon);
    object.setIconTint(iconTint);
    // The StringAttributeData is resolved to text with the view's Context on every full bind.
    object.setTagName(tagName.toString(object.getContext()));
    object.setTagNameTextAppearance(tagNameTextAppearance);
    object.setOnIconClick(onIconClick);
    object.setBackground(background);
    object.setOnClick(onClick);
    object.setTagNameMaxWidth(tagNameMaxWidth);
  }

  /**
   * A previous model of another class gets a full bind. Otherwise only fields that differ are
   * pushed. super.bind is called here rather than bind, so the fields are not all set a second time.
   */
  @Override
  public void bind(ChipsH32Rounded object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ChipsH32RoundedModel)) {
      bind(object);
      return;
    }
    ChipsH32RoundedModel that = (ChipsH32RoundedModel) previousModel;
    super.bind(object);
    // Each check treats two nulls as equal; for example, a previous tagNameMaxWidth of 120 against
    // a new 120 skips the call, while a new null against 120 pushes setTagNameMaxWidth(null).
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      object.setIcon(icon);
    }
    if ((iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null)) {
      object.setIconTint(iconTint);
    }
    // tagName is never null, since it is created with the model, so this always compares through
    // StringAttributeData.equals.
    if ((tagName != null ? !tagName.equals(that.tagName) : that.tagName != null)) {
      object.setTagName(tagName.toString(object.getContext()));
    }
    if ((tagNameTextAppearance != null ? !tagNameTextAppearance.equals(that.tagNameTextAppearance) : that.tagNameTextAppearance != null)) {
      object.setTagNameTextAppearance(tagNameTextAppearance);
    }
    // Listeners are compared only by whether they are set, so this call runs only when one side is
    // null and the other is not.
    if (((onIconClick == null) != (that.onIconClick == null))) {
      object.setOnIconClick(onIconClick);
    }
    if ((background != null ? !background.equals(that.background) : that.background != null)) {
      object.setBackground(background);
    }
    if (((onClick == null) != (that.onClick == null))) {
      object.setOnClick(onClick);
    }
    if ((tagNameMaxWidth != null ? !tagNameMaxWidth.equals(that.tagNameMaxWidth) : that.tagNameMaxWidth != null)) {
      object.setTagNameMaxWidth(tagNameMaxWidth);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the base add, addWithDebugValidation records this model's state for the later checks
    // in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    // Same object matches at once, any other class never matches, and then the base-class state
    // must match before fields are compared.
    if (o == this) return true;
    if (!(o instanceof ChipsH32RoundedModel)) return false;
    if (!super.equals(o)) return false;
    ChipsH32RoundedModel that = (ChipsH32RoundedModel) o;
    // Listeners count only by presence, so two models holding different non-null handlers compare
    // equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Integer fields compare by value and treat two nulls as equal, matching the checks in the
    // two-argument bind.
    if ((tagNameTextAppearance != null ? !tagNameTextAppearance.equals(that.tagNameTextAppearance) : that.tagNameTextAppearance != null)) {
      return false;
    }
    if ((tagNameMaxWidth != null ? !tagNameMaxWidth.equals(that.tagNameMaxWidth) : that.tagNameMaxWidth != null)) {
      return false;
    }
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      return false;
    }
    if ((iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null)) {
      return false;
    }
    if ((background != null ? !background.equals(that.background) : that.background != null)) {
      return false;
    }
    if ((tagName != null ? !tagName.equals(that.tagName) : that.tagName != null)) {
      return false;
    }
    if (((onIconClick == null) != (that.onIconClick == null))) {
      return false;
    }
    if (((onClick == null) != (that.onClick == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field so equal models hash alike; a field added to one but not the
    // other escapes diffing or the mutation checks. Example: two models that differ only in
    // whether onClick is set end up exactly 1 apart, since that term is added last.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (tagNameTextAppearance != null ? tagNameTextAppearance.hashCode() : 0);
    result = 31 * result + (tagNameMaxWidth != null ? tagNameMaxWidth.hashCode() : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (iconTint != null ? iconTint.hashCode() : 0);
    result = 31 * result + (background != null ? background.hashCode() : 0);
    result = 31 * result + (tagName != null ? tagName.hashCode() : 0);
    result = 31 * result + (onIconClick != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the bindable fields with their types and appends the base-class string; listeners
    // print through their own toString.
    return "ChipsH32RoundedModel_{" +
        "tagNameTextAppearance_Integer=" + tagNameTextAppearance +
        ", tagNameMaxWidth_Integer=" + tagNameMaxWidth +
        ", icon_Integer=" + icon +
        ", iconTint_Integer=" + iconTint +
        ", background_Integer=" + background +
        ", tagName_StringAttributeData=" + tagName +
        ", onIconClick_OnClickListener=" + onIconClick +
        ", onClick_OnClickListener=" + onClick +
        "}" + super.toString();
  }
}
