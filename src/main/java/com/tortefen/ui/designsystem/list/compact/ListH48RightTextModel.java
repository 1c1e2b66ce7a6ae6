/*
 * Describes an Epoxy list item for the ListH48RightText view, holding a text style, padding, the
 * right-hand text and a click listener. Its setters come from ListH48RightTextModelBuilder; each
 * calls onMutation and then stores its value. bind copies every value into a view built in code,
 * and the diff bind copies only what changed since the previous model. unbind clears the click
 * listener. equals and hashCode cover the same fields, so Epoxy can diff models and check around
 * binding that nothing changed after the model was added.
 */
package com.tortefen.ui.designsystem.list.compact;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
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

public class ListH48RightTextModel extends EpoxyModel<ListH48RightText> implements GeneratedModel<ListH48RightText>, ListH48RightTextModelBuilder {
  /**
   * These listeners are invoked on bind, unbind and visibility events when set; equals and
   * hashCode count only whether each one is present.
   */
  private OnModelBoundListener<ListH48RightTextModel, ListH48RightText> modelBoundListener;

  private OnModelUnboundListener<ListH48RightTextModel, ListH48RightText> modelUnboundListener;

  private OnModelVisibilityStateChangedListener<ListH48RightTextModel, ListH48RightText> visibilityStateListener;

  private OnModelVisibilityChangedListener<ListH48RightTextModel, ListH48RightText> visibilityListener;

  /**
   * Style resource for the text. It stays 0 until setTextStyle is called and is compared as a
   * plain int.
   */
  @StyleRes
  private int textStyle_Int = 0;

  /**
   * Null until setPadding is called. It is compared with Rect.equals, so a new Rect with the same
   * four edges counts as unchanged.
   */
  private Rect padding_Rect = null;

  /**
   * Filled by setRightText with text or by setRightTextRes with a string resource id; bind
   * resolves it with the view's Context.
   */
  private StringAttributeData rightText_StringAttributeData = new StringAttributeData(null);

  private View.OnClickListener onTextClick_OnClickListener = null;

  /**
   * All spans go to this item, so it sits on its own row in a grid even though its view wraps its
   * width.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Full bind: padding, style, listener and text are all pushed, including null padding and a
   * style of 0.
   */
  @Override
  public void bind(ListH48RightText object) {
    super.bind(object);
    object.setPadding(padding_Rect);
    object.setTextStyle(textStyle_Int);
    object.setOnTextClick(onTextClick_OnClickListener);
    object.setRightText(rightText_StringAttributeData.toString(object.getContext()));
  }

  /**
   * If the previous model is a ListH48RightTextModel, only the changed fields are sent. For
   * example, if only textStyle went from 0 to a style id, only setTextStyle runs. Any other model
   * type falls back to the full bind.
   */
  @Override
  public void bind(ListH48RightText object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ListH48RightTextModel)) {
      bind(object);
      return;
    }
    ListH48RightTextModel that = (ListH48RightTextModel) previousModel;
    super.bind(object);
    if ((padding_Rect != null ? !padding_Rect.equals(that.padding_Rect) : that.padding_Rect != null)) {
      object.setPadding(padding_Rect);
    }
    if (textStyle_Int != that.textStyle_Int) {
      object.setTextStyle(textStyle_Int);
    }
    // The listener is compared by presence only, so swapping one non-null listener for another is
    // not re-sent here.
    if (((onTextClick_OnClickListener == null) != (that.onTextClick_OnClickListener == null))) {
      object.setOnTextClick(onTextClick_OnClickListener);
    }
    // StringAttributeData equality compares the stored value, so the text is resolved and re-sent
    // only when that value differs.
    if ((rightText_StringAttributeData != null ? !rightText_StringAttributeData.equals(that.rightText_StringAttributeData) : that.rightText_StringAttributeData != null)) {
      object.setRightText(rightText_StringAttributeData.toString(object.getContext()));
    }
  }

  /**
   * Built in code, sized to its content in both directions; getDefaultLayout throws because no
   * layout resource exists.
   */
  @Override
  public ListH48RightText buildView(ViewGroup parent) {
    ListH48RightText v = new ListH48RightText(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public ListH48RightTextModel setTextStyle(@StyleRes int textStyle) {
    onMutation();
    this.textStyle_Int = textStyle;
    return this;
  }

  @Override
  public ListH48RightTextModel setPadding(Rect padding) {
    onMutation();
    this.padding_Rect = padding;
    return this;
  }

  @Override
  public ListH48RightTextModel setRightText(@Nullable CharSequence rightText) {
    onMutation();
    rightText_StringAttributeData.setValue(rightText);
    return this;
  }

  /**
   * Stores a string resource id instead of text; it is turned into text only at bind time, using
   * the view's Context.
   */
  @Override
  public ListH48RightTextModel setRightTextRes(@StringRes int textRes) {
    onMutation();
    rightText_StringAttributeData.setValue(textRes);
    return this;
  }

  /**
   * Stores the listener that bind hands to setOnTextClick; unbind later sets it back to null on
   * the view.
   */
  @Override
  public ListH48RightTextModel setOnTextClick(View.OnClickListener onTextClick) {
    onMutation();
    this.onTextClick_OnClickListener = onTextClick;
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The int style is compared directly, the Rect and the text by value, and the listeners by
   * presence; hashCode mirrors each of these choices.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ListH48RightTextModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListH48RightTextModel that = (ListH48RightTextModel) o;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (textStyle_Int != that.textStyle_Int) {
      return false;
    }
    if ((padding_Rect != null ? !padding_Rect.equals(that.padding_Rect) : that.padding_Rect != null)) {
      return false;
    }
    if ((rightText_StringAttributeData != null ? !rightText_StringAttributeData.equals(that.rightText_StringAttributeData) : that.rightText_StringAttributeData != null)) {
      return false;
    }
    if (((onTextClick_OnClickListener == null) != (that.onTextClick_OnClickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + textStyle_Int;
    result = 31 * result + (padding_Rect != null ? padding_Rect.hashCode() : 0);
    result = 31 * result + (rightText_StringAttributeData != null ? rightText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onTextClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListH48RightTextModel_{"
        + "textStyle_Int=" + textStyle_Int
        + ", padding_Rect=" + padding_Rect
        + ", rightText_StringAttributeData=" + rightText_StringAttributeData
        + ", onTextClick_OnClickListener=" + onTextClick_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * After the base class and the unbound listener run, the click listener is removed so the
   * released view holds no callback from this model.
   */
  @Override
  public void unbind(ListH48RightText object) {
    super.unbind(object);
    if (modelUnboundListener != null) {
      modelUnboundListener.onModelUnbound(this, object);
    }
    object.setOnTextClick(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ListH48RightText object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ListH48RightText object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * These overloads return the concrete model type so an id call can be chained with the other
   * setters.
   */
  @Override
  public ListH48RightTextModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListH48RightTextModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Builder entry point that delegates to id(key) and returns the builder type the interface
   * declares.
   */
  @Override
  public ListH48RightTextModelBuilder withId(@Nullable CharSequence key) {
    return id(key);
  }

  /**
   * Runs after bind: it notifies the bound listener, then checks that hashCode still equals the
   * value recorded when the model was added.
   */
  @Override
  public void handlePostBind(ListH48RightText object, int position) {
    if (modelBoundListener != null) {
      modelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before bind and applies the same check, catching changes made between adding the model
   * and binding it.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, ListH48RightText object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * When debug validation is on, addWithDebugValidation records the hashCode that the bind checks
   * compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
