package com.tortefen.ui.designsystem.list.h56;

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
 * Model for a ListH56EtcChat view that is built in code. The thumbnail and the three text fields
 * feed equals, hashCode and binding. Listeners count only by being set or unset.
 */
public class EtcChatModel extends u<ListH56EtcChat>
    implements a0<ListH56EtcChat>, ChatModelBuilder {
  private v0<EtcChatModel, ListH56EtcChat> bindListener;
  private z0<EtcChatModel, ListH56EtcChat> unbindListener;
  private a1<EtcChatModel, ListH56EtcChat> visibilityChangedListener;
  private b1<EtcChatModel, ListH56EtcChat> visibilityStateChangedListener;
  /**
   * The c1 fields are created once here and are never reassigned in this class, so their null
   * branches in equals, hashCode and t7 are never taken.
   */
  private String thumbnail_String = null;
  private c1 label_StringAttributeData = new c1(null);
  private c1 subLabel_StringAttributeData = new c1(null);
  private c1 subText_StringAttributeData = new c1(null);

  /**
   * Every setter calls M7 before it writes its field and then returns this. New setters need the
   * same order.
   */
  @Override
  public EtcChatModel thumbnail(String thumbnail) {
    M7();
    thumbnail_String = thumbnail;
    return this;
  }

  @Override
  public EtcChatModel label(@Nullable CharSequence label) {
    M7();
    this.label_StringAttributeData.d(label);
    return this;
  }

  @Override
  public EtcChatModel subLabel(@Nullable CharSequence subLabel) {
    M7();
    this.subLabel_StringAttributeData.d(subLabel);
    return this;
  }

  @Override
  public EtcChatModel subText(@Nullable CharSequence subText) {
    M7();
    this.subText_StringAttributeData.d(subText);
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
    if (thumbnail_String != null ? !thumbnail_String.equals(that.thumbnail_String) : that.thumbnail_String != null) return false;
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
    result = 31 * result + (thumbnail_String != null ? thumbnail_String.hashCode() : 0);
    result = 31 * result + (label_StringAttributeData != null ? label_StringAttributeData.hashCode() : 0);
    result = 31 * result + (subLabel_StringAttributeData != null ? subLabel_StringAttributeData.hashCode() : 0);
    result = 31 * result + (subText_StringAttributeData != null ? subText_StringAttributeData.hashCode() : 0);
    return result;
  }

  /**
   * Full bind that pushes every field to the view. Text values go through e with the view's
   * context.
   */
  @Override
  public void s7(ListH56EtcChat object) {
    super.s7(object);
    object.setThumbnail(thumbnail_String);
    object.setSubText(subText_StringAttributeData.e(object.getContext()));
    object.setLabel(label_StringAttributeData.e(object.getContext()));
    object.setSubLabel(subLabel_StringAttributeData.e(object.getContext()));
  }

  /**
   * Partial bind. A previous model of another type gets a full s7. Otherwise only fields that
   * differ from the previous model reach the view. For example, if only label changed, only
   * setLabel runs.
   */
  @Override
  public void t7(ListH56EtcChat object, u previousModel) {
    if (!(previousModel instanceof EtcChatModel)) {
      s7(object);
      return;
    }
    EtcChatModel that = (EtcChatModel) previousModel;

    // super.s7 runs on both paths before any field is compared.
    super.s7(object);
    if ((thumbnail_String != null ? !thumbnail_String.equals(that.thumbnail_String) : that.thumbnail_String != null)) {
      object.setThumbnail(thumbnail_String);
    }
    if ((subText_StringAttributeData != null ? !subText_StringAttributeData.equals(that.subText_StringAttributeData) : that.subText_StringAttributeData != null)) {
      object.setSubText(subText_StringAttributeData.e(object.getContext()));
    }
    if ((label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)) {
      object.setLabel(label_StringAttributeData.e(object.getContext()));
    }
    if ((subLabel_StringAttributeData != null ? !subLabel_StringAttributeData.equals(that.subLabel_StringAttributeData) : that.subLabel_StringAttributeData != null)) {
      object.setSubLabel(subLabel_StringAttributeData.e(object.getContext()));
    }
  }

  /**
   * The view always comes from v7, so there is no layout resource to return.
   */
  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EtcChatModel E7(@Nullable CharSequence id2) {
    super.E7(id2);
    return this;
  }

  /**
   * Full width and height from content. MarginLayoutParams lets a parent apply margins.
   */
  @Override
  protected ListH56EtcChat v7(ViewGroup parent) {
    ListH56EtcChat v = new ListH56EtcChat(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * The bind listener runs before the V7 call that carries the during-bind message.
   */
  @Override
  public void q1(ListH56EtcChat object, int position) {
    if (bindListener != null) {
      bindListener.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  /**
   * The superclass unbinds before the unbind listener is told.
   */
  @Override
  public void U7(ListH56EtcChat object) {
    super.U7(object);
    if (unbindListener != null) {
      unbindListener.a(this, object);
    }
  }

  @Override
  public void q7(p controller) {
    super.q7(controller);
    r7(controller);
  }

  /**
   * Same as E7, but typed for ChatModelBuilder chains.
   */
  @Override
  public ChatModelBuilder textId(@Nullable CharSequence id) {
    return E7(id);
  }

  @Override
  public void d7(x controller,
      ListH56EtcChat object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    return "ListH56EtcChatModel_{"
        + "thumbnail_String=" + thumbnail_String
        + ", label_StringAttributeData=" + label_StringAttributeData
        + ", subLabel_StringAttributeData=" + subLabel_StringAttributeData
        + ", subText_StringAttributeData=" + subText_StringAttributeData
        + "}"
        + super.toString();
  }

  /**
   * Uses the span size as passed, whatever the position or total span count.
   */
  @Override
  public int z7(int spanSize, int position, int totalSpanCount) {
    return spanSize;
  }

  @Override
  public EtcChatModel D7(long id2) {
    super.D7(id2);
    return this;
  }

  @Override
  public void P7(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int totalViewHeight,
      int totalViewWidth,
      ListH56EtcChat object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.a(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void Q7(int state, ListH56EtcChat object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.a(this, object, state);
    }
    super.Q7(state, object);
  }

  @Override
  protected int A7() {
    return 0;
  }
}
