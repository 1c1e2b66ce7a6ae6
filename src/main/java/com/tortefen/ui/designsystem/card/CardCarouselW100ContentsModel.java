/*
 * Describes one CardCarouselW100Contents item for an Epoxy list: an image given by URL, a label
 * with an optional text style, a select button drawable and three click listeners. All of these
 * are set through chained setters and copied onto a view built in code. Setters call onMutation,
 * and the pre- and post-bind hooks check that the model did not change after being added to a
 * controller or during binding. Rebinding from an earlier model of this class touches the view
 * only for fields that differ, using the same null-safe comparisons as equals, where listeners
 * matter only by presence. On unbind the view's three click listeners are set to null.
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

public class CardCarouselW100ContentsModel extends EpoxyModel<CardCarouselW100Contents> implements GeneratedModel<CardCarouselW100Contents> {
  private OnModelBoundListener<CardCarouselW100ContentsModel, CardCarouselW100Contents> onModelBoundListener;

  private OnModelUnboundListener<CardCarouselW100ContentsModel, CardCarouselW100Contents> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<CardCarouselW100ContentsModel, CardCarouselW100Contents> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<CardCarouselW100ContentsModel, CardCarouselW100Contents> onModelVisibilityChangedListener;

  /**
   * Passed to the view exactly as given. Null is allowed and means no URL was set.
   */
  private String imageUrl = null;

  @StyleRes
  private Integer labelTextAppearance = null;

  /**
   * Stays null until setSelectButtonResId is called, and null is forwarded to the view as is.
   */
  @DrawableRes
  private Integer selectButtonResId = null;

  /**
   * Mutated in place by setLabel and turned into text with the view's context on each bind that
   * needs it.
   */
  private StringAttributeData label = new StringAttributeData(null);

  /**
   * Three separate click targets, each forwarded unchanged and each cleared in unbind.
   */
  private View.OnClickListener onSelectButtonClick = null;

  private View.OnClickListener onImageClick = null;

  private View.OnClickListener onClick = null;

  /**
   * A full bind writes all seven attributes in one pass. It is used for a new view or when the
   * previous model had another class.
   */
  @Override
  public void bind(CardCarouselW100Contents object) {
    super.bind(object);
    object.setImageUrl(imageUrl);
    object.setSelectButtonResId(selectButtonResId);
    object.setOnSelectButtonClick(onSelectButtonClick);
    object.setOnImageClick(onImageClick);
    object.setLabel(label.toString(object.getContext()));
    object.setLabelTextAppearance(labelTextAppearance);
    object.setOnClick(onClick);
  }

  @Override
  public void bind(CardCarouselW100Contents object, EpoxyModel<?> previousModel) {
    // A model of another class gives nothing to compare, so every attribute is written.
    if (!(previousModel instanceof CardCarouselW100ContentsModel)) {
      bind(object);
      return;
    }
    CardCarouselW100ContentsModel that = (CardCarouselW100ContentsModel) previousModel;
    super.bind(object);
    // For example, if only imageUrl differs from the previous model, setImageUrl is the only
    // setter called and the rest of the view keeps its state.
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      object.setImageUrl(imageUrl);
    }
    if ((selectButtonResId != null ? !selectButtonResId.equals(that.selectButtonResId) : that.selectButtonResId != null)) {
      object.setSelectButtonResId(selectButtonResId);
    }
    // This is a presence check only. A view already holding a listener keeps it when the new model
    // has a different non-null one.
    if ((onSelectButtonClick == null) != (that.onSelectButtonClick == null)) {
      object.setOnSelectButtonClick(onSelectButtonClick);
    }
    if ((onImageClick == null) != (that.onImageClick == null)) {
      object.setOnImageClick(onImageClick);
    }
    // label is never null in this class, so this comes down to StringAttributeData.equals. The
    // text is resolved only when it differs.
    if ((label != null ? !label.equals(that.label) : that.label != null)) {
      object.setLabel(label.toString(object.getContext()));
    }
    if ((labelTextAppearance != null ? !labelTextAppearance.equals(that.labelTextAppearance) : that.labelTextAppearance != null)) {
      object.setLabelTextAppearance(labelTextAppearance);
    }
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public CardCarouselW100Contents buildView(ViewGroup parent) {
    	    // The margin-capable layout params let a parent apply item margins, and the size wraps
    	    // content both ways.
    	    CardCarouselW100Contents v = new CardCarouselW100Contents(parent.getContext());
    	    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    	    return v;
  }

  @Override
  public void handlePostBind(CardCarouselW100Contents object, int position) {
    // The bound callback fires before validation, so changes it makes to this model are detected.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CardCarouselW100Contents object, int position) {
    // Runs before any view setter, so a change between addTo and binding is reported before the
    // view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CardCarouselW100ContentsModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CardCarouselW100ContentsModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Passes the main key and any extra keys to the base class to form one id. Like the other id
   * overloads, it returns this model for chaining.
   */
  public CardCarouselW100ContentsModel id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
      super.id(key, otherKeys);
    return this;
  }

  public CardCarouselW100ContentsModel setImageUrl(String imageUrl) {
    // onMutation runs before the field changes, so a setter call made once the model is in a
    // controller can be reported.
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The same instance is equal at once. Otherwise the class and the base fields must match
    // first.
    if (o == this) return true;
    if (!(o instanceof CardCarouselW100ContentsModel)) return false;
    if (!super.equals(o)) return false;
    CardCarouselW100ContentsModel that = (CardCarouselW100ContentsModel) o;
    // The four lifecycle callbacks are compared only by whether each is set, so their identity
    // never affects equality.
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
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      return false;
    }
    if ((labelTextAppearance != null ? !labelTextAppearance.equals(that.labelTextAppearance) : that.labelTextAppearance != null)) {
      return false;
    }
    if ((selectButtonResId != null ? !selectButtonResId.equals(that.selectButtonResId) : that.selectButtonResId != null)) {
      return false;
    }
    if ((label != null ? !label.equals(that.label) : that.label != null)) {
      return false;
    }
    if ((onSelectButtonClick == null) != (that.onSelectButtonClick == null)) {
      return false;
    }
    if ((onImageClick == null) != (that.onImageClick == null)) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built with the 31 multiplier over the same fields as equals. Listeners add 1 or 0 by
    // presence, so equal models hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (labelTextAppearance != null ? labelTextAppearance.hashCode() : 0);
    result = 31 * result + (selectButtonResId != null ? selectButtonResId.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (onSelectButtonClick != null ? 1 : 0);
    result = 31 * result + (onImageClick != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  public CardCarouselW100ContentsModel setLabel(@Nullable CharSequence label) {
    onMutation();
    // Writes into the existing holder rather than swapping it, which keeps label non-null for bind
    // and equals.
    this.label.setValue(label);
    return this;
  }

  public CardCarouselW100ContentsModel setOnImageClick(View.OnClickListener onImageClick) {
    onMutation();
    this.onImageClick = onImageClick;
    return this;
  }

  public CardCarouselW100ContentsModel setOnSelectButtonClick(View.OnClickListener onSelectButtonClick) {
    onMutation();
    this.onSelectButtonClick = onSelectButtonClick;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CardCarouselW100Contents object) {
    // The callback receives the percentages and pixel sizes before the base class handles them.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CardCarouselW100Contents object) {
    // The callback sees the new state value before the base class processes it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public CardCarouselW100ContentsModel setSelectButtonResId(@DrawableRes Integer selectButtonResId) {
    onMutation();
    this.selectButtonResId = selectButtonResId;
    return this;
  }

  @Override
  public void unbind(CardCarouselW100Contents object) {
    // The base unbind and the callback run first, while the listeners are still attached.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Removing all three listeners keeps a recycled view from sending clicks to this model's
    // handlers.
    object.setOnSelectButtonClick(null);
    object.setOnImageClick(null);
    object.setOnClick(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Base registration happens first, then addWithDebugValidation, which the bind hooks rely on
    // for their change checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "CardCarouselW100ContentsModel_{" +
        "imageUrl_String=" + imageUrl +
        ", labelTextAppearance_Integer=" + labelTextAppearance +
        ", selectButtonResId_Integer=" + selectButtonResId +
        ", label_StringAttributeData=" + label +
        ", onSelectButtonClick_OnClickListener=" + onSelectButtonClick +
        ", onImageClick_OnClickListener=" + onImageClick +
        ", onClick_OnClickListener=" + onClick +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This model has no layout resource because buildView creates the view directly, so any call
    // here throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row, for example 4 of 4 spans in a four-column grid.
    return totalSpanCount;
  }
}
