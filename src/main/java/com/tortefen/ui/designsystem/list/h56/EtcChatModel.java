/*
 * Describes one chat row in an Epoxy list: a thumbnail string and three text values that are
 * pushed onto a ListH56EtcChat view built in code. ChatModelBuilder setters mark a mutation and
 * then write a field. addTo registers the model, and the validate calls in handlePreBind and
 * handlePostBind check that nothing changed after it was added. The two-argument bind compares
 * against the model previously bound to the same view, so only changed values reach it. equals and
 * hashCode cover the four values and whether each lifecycle listener is set.
 */
package com.tortefen.ui.designsystem.list.h56;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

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
 * Implements ChatModelBuilder, and its setters return EtcChatModel, a narrower type than the
 * interface asks for.
 */
public class EtcChatModel extends EpoxyModel<ListH56EtcChat>
    implements GeneratedModel<ListH56EtcChat>, ChatModelBuilder {
  /**
   * The four lifecycle listeners start null and are read only behind null checks. equals and
   * hashCode see only whether each is set.
   */
  private OnModelBoundListener<EtcChatModel, ListH56EtcChat> bindListener;
  private OnModelUnboundListener<EtcChatModel, ListH56EtcChat> unbindListener;
  private OnModelVisibilityChangedListener<EtcChatModel, ListH56EtcChat> visibilityChangedListener;
  private OnModelVisibilityStateChangedListener<EtcChatModel, ListH56EtcChat> visibilityStateChangedListener;
  /**
   * The StringAttributeData fields are created once here and are never reassigned in this class, so their null
   * branches in equals, hashCode and the two-argument bind are never taken.
   */
  private String thumbnail_String = null;
  /**
   * Each wrapper holds a raw value that becomes display text only at bind time, through toString
   * with the view's context.
   */
  private StringAttributeData label_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData subLabel_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData subText_StringAttributeData = new StringAttributeData(null);

  /**
   * Every setter calls onMutation() before it writes its field and then returns this. New setters
   * need the same order.
   */
  @Override
  public EtcChatModel thumbnail(String thumbnail) {
    onMutation();
    thumbnail_String = thumbnail;
    return this;
  }

  @Override
  public EtcChatModel label(@Nullable CharSequence label) {
    // Text setters change the content of the existing wrapper with setValue instead of storing the
    // CharSequence itself.
    onMutation();
    this.label_StringAttributeData.setValue(label);
    return this;
  }

  @Override
  public EtcChatModel subLabel(@Nullable CharSequence subLabel) {
    onMutation();
    this.subLabel_StringAttributeData.setValue(subLabel);
    return this;
  }

  @Override
  public EtcChatModel subText(@Nullable CharSequence subText) {
    onMutation();
    this.subText_StringAttributeData.setValue(subText);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EtcChatModel)) return false;
    if (!super.equals(o)) return false;
    EtcChatModel that = (EtcChatModel) o;
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    // The thumbnail uses String.equals, and a null thumbnail matches only another null.
    if (thumbnail_String != null ? !thumbnail_String.equals(that.thumbnail_String) : that.thumbnail_String != null) return false;
    // Text wrappers are compared with StringAttributeData.equals rather than by reference.
    if (label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null) return false;
    if (subLabel_StringAttributeData != null ? !subLabel_StringAttributeData.equals(that.subLabel_StringAttributeData) : that.subLabel_StringAttributeData != null) return false;
    if (subText_StringAttributeData != null ? !subText_StringAttributeData.equals(that.subText_StringAttributeData) : that.subText_StringAttributeData != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // A null thumbnail adds 0. For example, with no listener set and no thumbnail, the value after
    // this line is super.hashCode() times 31 to the fifth, which is 28629151, with int overflow
    // wrapping.
    result = 31 * result + (thumbnail_String != null ? thumbnail_String.hashCode() : 0);
    result = 31 * result + (label_StringAttributeData != null ? label_StringAttributeData.hashCode() : 0);
    result = 31 * result + (subLabel_StringAttributeData != null ? subLabel_StringAttributeData.hashCode() : 0);
    result = 31 * result + (subText_StringAttributeData != null ? subText_StringAttributeData.hashCode() : 0);
    return result;
  }

  /**
   * Full bind that pushes every field to the view. Text values go through toString with the
   * view's context.
   */
  @Override
  public void bind(ListH56EtcChat object) {
    super.bind(object);
    // The setters run in the same order as the checks in the two-argument bind: thumbnail,
    // subText, label, subLabel.
    object.setThumbnail(thumbnail_String);
    object.setSubText(subText_StringAttributeData.toString(object.getContext()));
    object.setLabel(label_StringAttributeData.toString(object.getContext()));
    object.setSubLabel(subLabel_StringAttributeData.toString(object.getContext()));
  }

  /**
   * Partial bind. A previous model of another type gets a full bind. Otherwise only fields that
   * differ from the previous model reach the view. For example, if only label changed, only
   * setLabel runs.
   */
  @Override
  public void bind(ListH56EtcChat object, EpoxyModel previousModel) {
    // A null previous model also fails instanceof, so it takes the full-bind path too.
    if (!(previousModel instanceof EtcChatModel)) {
      bind(object);
      return;
    }
    EtcChatModel that = (EtcChatModel) previousModel;

    // super.bind runs on both paths before any field is compared.
    super.bind(object);
    // This is the same null-safe test as in equals. A thumbnail that goes from a value to null
    // counts as changed, so setThumbnail(null) runs.
    if ((thumbnail_String != null ? !thumbnail_String.equals(that.thumbnail_String) : that.thumbnail_String != null)) {
      object.setThumbnail(thumbnail_String);
    }
    if ((subText_StringAttributeData != null ? !subText_StringAttributeData.equals(that.subText_StringAttributeData) : that.subText_StringAttributeData != null)) {
      object.setSubText(subText_StringAttributeData.toString(object.getContext()));
    }
    if ((label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)) {
      object.setLabel(label_StringAttributeData.toString(object.getContext()));
    }
    if ((subLabel_StringAttributeData != null ? !subLabel_StringAttributeData.equals(that.subLabel_StringAttributeData) : that.subLabel_StringAttributeData != null)) {
      object.setSubLabel(subLabel_StringAttributeData.toString(object.getContext()));
    }
  }

  /**
   * The view always comes from buildView, so there is no layout resource to return.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EtcChatModel id(@Nullable CharSequence id2) {
    super.id(id2);
    return this;
  }

  @Override
  public ListH56EtcChat buildView(ViewGroup parent) {
    // The view is created with the parent's context and set to the parent's full width and to wrap
    // its content height.
    ListH56EtcChat v = new ListH56EtcChat(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * The bind listener runs before the validateStateHasNotChangedSinceAdded call that carries the
   * during-bind message.
   */
  @Override
  public void handlePostBind(ListH56EtcChat object, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ListH56EtcChat object) {
    // The superclass unbinds before the unbind listener is told.
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model goes to the controller first and then to addWithDebugValidation, which the
    // validate calls in handlePreBind and handlePostBind are paired with.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Same as id(CharSequence), but typed for ChatModelBuilder chains.
   */
  @Override
  public ChatModelBuilder textId(@Nullable CharSequence id) {
    return id(id);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller,
      ListH56EtcChat object, int position) {
    // The check before binding carries the added-to-bound message, so a change made after addTo
    // but before binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    // Prints the four value fields by name and then appends the superclass string.
    return "ListH56EtcChatModel_{"
        + "thumbnail_String=" + thumbnail_String
        + ", label_StringAttributeData=" + label_StringAttributeData
        + ", subLabel_StringAttributeData=" + subLabel_StringAttributeData
        + ", subText_StringAttributeData=" + subText_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanSize, int position, int totalSpanCount) {
    // Returns the proposed span size unchanged. For example, a proposed 2 of 4 spans stays 2 at
    // any position.
    return spanSize;
  }

  @Override
  public EtcChatModel id(long id2) {
    // Forwards to the superclass and keeps the chain typed as EtcChatModel.
    super.id(id2);
    return this;
  }

  @Override
  public void onVisibilityChanged(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int totalViewHeight,
      int totalViewWidth,
      ListH56EtcChat object) {
    // The listener receives the raw percentages and sizes before the superclass handles them.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int state, ListH56EtcChat object) {
    // The state value is passed to the listener and then to the superclass, in the same order as
    // the other visibility callback.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, state);
    }
    super.onVisibilityStateChanged(state, object);
  }

  @Override
  protected int getViewType() {
    // Returns the constant 0 for every instance, so the view type never depends on a layout
    // resource.
    return 0;
  }
}
