/*
 * Holds the attributes for one row view with a left thumbnail, label, sub label and trailing
 * arrow, and pushes them onto a ListH48LeftThumbnailTextArrow when the row is bound. A full bind
 * sets every attribute. A bind against a previous model of the same class re-applies only the
 * attributes that changed. Unbind strips the click listener, fallback drawable and thumbnail from
 * the view. Setters call onMutation, write one field and return this for chaining, and equals and
 * hashCode decide whether a row counts as changed. Optional bound, unbound and visibility
 * listeners are called at each of those points, before the base implementation where one exists.
 */
package com.tortefen.ui.designsystem.list.compact;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

/**
 * Epoxy model for {@link ListH48LeftThumbnailTextArrow}: left thumbnail / text / arrow
 */
@SuppressWarnings("all")
public class LeftThumbnailArrowModel extends EpoxyModel<ListH48LeftThumbnailTextArrow>
    implements GeneratedModel<ListH48LeftThumbnailTextArrow>, ListH48IconBuilder {
  /**
   * Optional lifecycle listeners. equals and hashCode only look at whether each one is set, so
   * replacing one non-null listener with another does not make two models differ.
   */
  private OnModelBoundListener<LeftThumbnailArrowModel, ListH48LeftThumbnailTextArrow> boundListener;

  private OnModelUnboundListener<LeftThumbnailArrowModel, ListH48LeftThumbnailTextArrow> unboundListener;

  private OnModelVisibilityStateChangedListener<LeftThumbnailArrowModel, ListH48LeftThumbnailTextArrow> visibilityStateListener;

  private OnModelVisibilityChangedListener<LeftThumbnailArrowModel, ListH48LeftThumbnailTextArrow> visibilityListener;

  /**
   * Row attributes are nullable boxed values that a full bind passes to the view unchanged, null
   * included.
   */
  private String thumbnailUrl_String = null;

  private Integer iconResId_Integer = null;

  private Drawable fallbackDrawable_Drawable = null;

  private Integer labelMarginStart_Integer = null;

  private Integer iconSize_Integer = null;

  /**
   * The label and sub label hold a null default rather than being null fields, and are turned into
   * text with the view's context only at bind time.
   */
  private StringAttributeData label_StringAttributeData = new StringAttributeData(null);

  private StringAttributeData subLabel_StringAttributeData = new StringAttributeData(null);

  private View.OnClickListener onClickItem_OnClickListener = null;

  @Override
  public void bind(ListH48LeftThumbnailTextArrow object) {
    super.bind(object);
    object.setThumbnailUrl(thumbnailUrl_String);
    object.setIconResId(iconResId_Integer);
    object.setLabelMarginStart(labelMarginStart_Integer);
    object.setLabel(label_StringAttributeData.toString(object.getContext()));
    object.setIconSize(iconSize_Integer);
    object.setOnClickItem(onClickItem_OnClickListener);
    object.setSubLabel(subLabel_StringAttributeData.toString(object.getContext()));
    object.setFallbackDrawable(fallbackDrawable_Drawable);
  }

  @Override
  public void bind(ListH48LeftThumbnailTextArrow object, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared field by field, so the view gets a full
    // bind instead.
    if (!(previousModel instanceof LeftThumbnailArrowModel)) {
      bind(object);
      return;
    }
    LeftThumbnailArrowModel that = (LeftThumbnailArrowModel) previousModel;
    super.bind(object);
    // From here on, each setter runs only when the value differs from the previous model's. For
    // example, thumbnailUrl "a" before and "a" now skips setThumbnailUrl, while "a" followed by
    // null pushes null to the view.
    if ((thumbnailUrl_String != null ? !thumbnailUrl_String.equals(that.thumbnailUrl_String) : that.thumbnailUrl_String != null)) {
      object.setThumbnailUrl(thumbnailUrl_String);
    }
    if ((iconResId_Integer != null ? !iconResId_Integer.equals(that.iconResId_Integer) : that.iconResId_Integer != null)) {
      object.setIconResId(iconResId_Integer);
    }
    if ((labelMarginStart_Integer != null ? !labelMarginStart_Integer.equals(that.labelMarginStart_Integer) : that.labelMarginStart_Integer != null)) {
      object.setLabelMarginStart(labelMarginStart_Integer);
    }
    if ((label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)) {
      object.setLabel(label_StringAttributeData.toString(object.getContext()));
    }
    if ((iconSize_Integer != null ? !iconSize_Integer.equals(that.iconSize_Integer) : that.iconSize_Integer != null)) {
      object.setIconSize(iconSize_Integer);
    }
    // The click listener and, below, the fallback drawable are compared only by whether they are
    // null, as in equals. Swapping one non-null listener for another therefore leaves the earlier
    // one on the view.
    if ((onClickItem_OnClickListener == null) != (that.onClickItem_OnClickListener == null)) {
      object.setOnClickItem(onClickItem_OnClickListener);
    }
    if ((subLabel_StringAttributeData != null ? !subLabel_StringAttributeData.equals(that.subLabel_StringAttributeData) : that.subLabel_StringAttributeData != null)) {
      object.setSubLabel(subLabel_StringAttributeData.toString(object.getContext()));
    }
    if ((fallbackDrawable_Drawable == null) != (that.fallbackDrawable_Drawable == null)) {
      object.setFallbackDrawable(fallbackDrawable_Drawable);
    }
  }

  @Override
  public ListH48LeftThumbnailTextArrow buildView(ViewGroup parent) {
    // The row is built in code from the parent's context, with MarginLayoutParams set to full
    // width and wrap-content height.
    final ListH48LeftThumbnailTextArrow view = new ListH48LeftThumbnailTextArrow(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(ListH48LeftThumbnailTextArrow object, int position) {
    // Runs after bind in this order: the bound listener sees the filled view, then a check
    // confirms the listener did not change the model, then refresh is called once all setters have
    // run.
    OnModelBoundListener<LeftThumbnailArrowModel, ListH48LeftThumbnailTextArrow> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.refresh();
  }

  @Override
  public LeftThumbnailArrowModel text(String thumbnailUrl) {
    onMutation();
    this.thumbnailUrl_String = thumbnailUrl;
    return this;
  }

  @Override
  public LeftThumbnailArrowModel icon(Drawable fallbackDrawable) {
    onMutation();
    this.fallbackDrawable_Drawable = fallbackDrawable;
    return this;
  }

  @Override
  public LeftThumbnailArrowModel label(@Nullable CharSequence label) {
    onMutation();
    // The CharSequence is kept inside the attribute data and only becomes a string when bound.
    this.label_StringAttributeData.setValue(label);
    return this;
  }

  @Override
  public LeftThumbnailArrowModel onClick(View.OnClickListener onClickItem) {
    onMutation();
    this.onClickItem_OnClickListener = onClickItem;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ListH48LeftThumbnailTextArrow object, int position) {
    // Fails if the model was changed after it was added to the controller and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int spanSize, int position, int totalSpanCount) {
    // Keeps the span size offered by the layout, so the row takes the default number of span
    // cells.
    return spanSize;
  }

  @Override
  public LeftThumbnailArrowModel id(long id) {
    // The id overloads only narrow the return type, so a chain can go on with this class's own
    // setters.
    super.id(id);
    return this;
  }

  @Override
  public LeftThumbnailArrowModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LeftThumbnailArrowModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Two models are equal only if the base class finds them equal. Value attributes are then
    // compared with equals, and listeners and the fallback drawable only by whether they are set.
    if (o == this) return true;
    if (!(o instanceof LeftThumbnailArrowModel)) return false;
    if (!super.equals(o)) return false;
    LeftThumbnailArrowModel that = (LeftThumbnailArrowModel) o;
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
    if ((thumbnailUrl_String != null ? !thumbnailUrl_String.equals(that.thumbnailUrl_String) : that.thumbnailUrl_String != null)) {
      return false;
    }
    if ((iconResId_Integer != null ? !iconResId_Integer.equals(that.iconResId_Integer) : that.iconResId_Integer != null)) {
      return false;
    }
    if ((fallbackDrawable_Drawable == null) != (that.fallbackDrawable_Drawable == null)) {
      return false;
    }
    if ((labelMarginStart_Integer != null ? !labelMarginStart_Integer.equals(that.labelMarginStart_Integer) : that.labelMarginStart_Integer != null)) {
      return false;
    }
    if ((iconSize_Integer != null ? !iconSize_Integer.equals(that.iconSize_Integer) : that.iconSize_Integer != null)) {
      return false;
    }
    if ((label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)) {
      return false;
    }
    if ((subLabel_StringAttributeData != null ? !subLabel_StringAttributeData.equals(that.subLabel_StringAttributeData) : that.subLabel_StringAttributeData != null)) {
      return false;
    }
    if ((onClickItem_OnClickListener == null) != (that.onClickItem_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Each null-compared field adds 1 or 0, and each value field adds its hash,
    // all folded with the factor 31. For example, a base hash of 2 with boundListener set gives
    // 31*2+1 = 63 after the first step.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (thumbnailUrl_String != null ? thumbnailUrl_String.hashCode() : 0);
    result = 31 * result + (iconResId_Integer != null ? iconResId_Integer.hashCode() : 0);
    result = 31 * result + (fallbackDrawable_Drawable != null ? 1 : 0);
    result = 31 * result + (labelMarginStart_Integer != null ? labelMarginStart_Integer.hashCode() : 0);
    result = 31 * result + (iconSize_Integer != null ? iconSize_Integer.hashCode() : 0);
    result = 31 * result + (label_StringAttributeData != null ? label_StringAttributeData.hashCode() : 0);
    result = 31 * result + (subLabel_StringAttributeData != null ? subLabel_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onClickItem_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the value attributes and the click listener, then appends the base model's string. The
    // lifecycle listeners are not included.
    return "ListH48LeftThumbnailTextArrowModel_{"
        + "thumbnailUrl_String=" + thumbnailUrl_String
        + ", iconResId_Integer=" + iconResId_Integer
        + ", fallbackDrawable_Drawable=" + fallbackDrawable_Drawable
        + ", labelMarginStart_Integer=" + labelMarginStart_Integer
        + ", iconSize_Integer=" + iconSize_Integer
        + ", label_StringAttributeData=" + label_StringAttributeData
        + ", subLabel_StringAttributeData=" + subLabel_StringAttributeData
        + ", onClickItem_OnClickListener=" + onClickItem_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ListH48LeftThumbnailTextArrow object) {
    // The base unbind runs first, then the unbound listener. After that the view loses its
    // fallback drawable, click listener and thumbnail, so a view reused for another row does not
    // keep them.
    super.unbind(object);
    OnModelUnboundListener<LeftThumbnailArrowModel, ListH48LeftThumbnailTextArrow> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setFallbackDrawable(null);
    object.setOnClickItem(null);
    object.clearThumbnail();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ListH48LeftThumbnailTextArrow object) {
    // The listener receives the visible percentages and pixel sizes unchanged before the base
    // class handles them.
    OnModelVisibilityChangedListener<LeftThumbnailArrowModel, ListH48LeftThumbnailTextArrow> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ListH48LeftThumbnailTextArrow object) {
    // The state listener runs before the base class, with the state value passed through as given.
    OnModelVisibilityStateChangedListener<LeftThumbnailArrowModel, ListH48LeftThumbnailTextArrow> listener = visibilityStateListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Views come from buildView, so no layout resource exists, and asking for one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first, and the debug validation step follows, which the
    // pre-bind and post-bind state checks rely on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
