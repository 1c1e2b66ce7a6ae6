/*
 * Holds the display settings for one ReviewListThreeGridItem (style id, image URL, drawable icon,
 * padding and a click callback) and copies them onto the view when Epoxy binds it. Chained setters
 * fill the fields, and each setter calls onMutation first. The full bind copies every field, while
 * the diff bind copies only fields that differ from the previously bound model. equals and
 * hashCode drive Epoxy's diffing: they compare data fields by value, but callbacks and listeners
 * only by whether they are set. The view is built in code rather than from a layout.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

import kotlin.Unit;

/**
 * The item always spans the full row. Its view type is a fixed 0.
 */
public class ReviewListThreeGridItemModel extends EpoxyModel<ReviewListThreeGridItem>
    implements GeneratedModel<ReviewListThreeGridItem>, ReviewListThreeGridItemModelBuilder {
  /**
   * The data fields start as null, and the full bind passes them to the view unchanged, nulls
   * included.
   */
  private Integer styleId = null;

  private String imageUrl = null;

  @DrawableRes
  private Integer icon = null;

  private Rect padding = null;

  /**
   * The click callback receives an Integer. Diffing compares it only by whether it is null, never
   * by which function it is.
   */
  private kotlin.jvm.functions.Function1<? super Integer, Unit> onClick = null;

  /**
   * Only handlePostBind, unbind and the two visibility callbacks read these listeners, and each
   * checks for null first. setOnBind is the only setter shown, and it fills
   * onVisibilityStateChangedListener.
   */
  private OnModelVisibilityChangedListener<ReviewListThreeGridItemModel, ReviewListThreeGridItem> onVisibilityChangedListener;

  private OnModelVisibilityStateChangedListener<ReviewListThreeGridItemModel, ReviewListThreeGridItem> onVisibilityStateChangedListener;

  private OnModelBoundListener<ReviewListThreeGridItemModel, ReviewListThreeGridItem> onBindListener;

  private OnModelUnboundListener<ReviewListThreeGridItemModel, ReviewListThreeGridItem> onUnbindListener;

  @Override
  public void bind(ReviewListThreeGridItem object) {
    // The base bind runs first, then all five values are pushed. A null here clears the view's
    // previous value instead of being skipped.
    super.bind(object);
    object.setImageUrl(imageUrl);
    object.setIcon(icon);
    object.setPadding(padding);
    object.setStyleId(styleId);
    object.setOnClick(onClick);
  }

  @Override
  public void bind(ReviewListThreeGridItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ReviewListThreeGridItemModel)) {
      bind(object);
      return;
    }
    ReviewListThreeGridItemModel that = (ReviewListThreeGridItemModel) previousModel;
    super.bind(object);
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      object.setImageUrl(imageUrl);
    }
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      object.setIcon(icon);
    }
    if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
      object.setPadding(padding);
    }
    if ((styleId != null ? !styleId.equals(that.styleId) : that.styleId != null)) {
      object.setStyleId(styleId);
    }
    // The callback is compared by presence only. A new non-null lambda replacing an old non-null
    // one is not pushed here.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public ReviewListThreeGridItem buildView(ViewGroup parent) {
    // The width matches the parent and the height wraps the content.
    ReviewListThreeGridItem view = new ReviewListThreeGridItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
        ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(ReviewListThreeGridItem view, int position) {
    // The optional bound listener gets the model, the view and the adapter position before the
    // state check runs.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, view, position);
    }
    // Fails if any setter changed the model while the bind was running.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ReviewListThreeGridItem object, int position) {
    // Fails if the model was changed after it was added to the controller and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ReviewListThreeGridItemModel setStyleId(Integer styleId) {
    // onMutation runs before the assignment so the Epoxy base can reject a change to a model that
    // is already added to a controller. The same pattern appears in every setter below.
    onMutation();
    this.styleId = styleId;
    return this;
  }

  @Override
  public ReviewListThreeGridItemModel setImageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  @Override
  public ReviewListThreeGridItemModel setIcon(@DrawableRes Integer icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  @Override
  public ReviewListThreeGridItemModel setPadding(Rect padding) {
    onMutation();
    this.padding = padding;
    return this;
  }

  @Override
  public ReviewListThreeGridItemModel id(long id) {
    // Each id overload delegates to the base and returns this concrete type so chaining continues.
    super.id(id);
    return this;
  }

  @Override
  public ReviewListThreeGridItemModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ReviewListThreeGridItemModel setIdKeys(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    // The first key and the rest are combined by the base into one model id.
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReviewListThreeGridItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReviewListThreeGridItemModel that = (ReviewListThreeGridItemModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((styleId != null ? !styleId.equals(that.styleId) : that.styleId != null)) {
      return false;
    }
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      return false;
    }
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      return false;
    }
    if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Each listener and the click callback add 1 if present and 0 if absent, so
    // models that equals treats as equal hash the same.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (styleId != null ? styleId.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the four data fields, then the base description. The callback and listeners are left
    // out.
    return "ReviewListThreeGridItemModel{"
        + "styleId_Integer=" + styleId
        + ", imageUrl_String=" + imageUrl
        + ", icon_Integer=" + icon
        + ", padding_Rect=" + padding
        + "}"
        + super.toString();
  }

  @Override
  public ReviewListThreeGridItemModel setOnClick(
      kotlin.jvm.functions.Function1<? super Integer, Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public ReviewListThreeGridItemModel setOnBind(OnModelVisibilityStateChangedListener<ReviewListThreeGridItemModel, ReviewListThreeGridItem> onModelBoundListener) {
    onMutation();
    this.onVisibilityStateChangedListener = onModelBoundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int position, ReviewListThreeGridItem object) {
    // The model's listener runs before the base handling, and only if it is set.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, position);
    }
    super.onVisibilityStateChanged(position, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ReviewListThreeGridItem object) {
    // Forwards the visible percentages and pixel sizes to the listener when one is set, then to
    // the base.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ReviewListThreeGridItemModel setSpanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Hands the callback to the base span override and returns this for chaining.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Views come from buildView instead, so any request for a layout id throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Fixed at 0, so the view type is not taken from a layout id that getDefaultLayout cannot
    // supply.
    return 0;
  }

  @Override
  public void unbind(ReviewListThreeGridItem object) {
    // Runs the base unbind and the optional unbound listener, then detaches the click callback so
    // a recycled view does not keep this model's handler.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    object.setOnClick(null);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Takes every span, so in a 3-column grid the item spans 3 columns.
    return spanCount;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // The base add runs first, then Epoxy's debug check for changes made after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
