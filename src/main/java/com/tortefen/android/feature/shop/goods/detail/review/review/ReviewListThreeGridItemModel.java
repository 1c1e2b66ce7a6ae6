package com.tortefen.android.feature.shop.goods.detail.review.review;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

import kotlin.v;

/**
 * Model for one ReviewListThreeGridItem. The view is built in code, not inflated, so this model
 * has no layout resource.
 */
public class ReviewListThreeGridItemModel extends u<ReviewListThreeGridItem>
    implements a0<ReviewListThreeGridItem>, ReviewListThreeGridItemModelBuilder {
  private Integer styleId = null;

  private String imageUrl = null;

  @DrawableRes
  private Integer icon = null;

  private Rect padding = null;

  private kotlin.b0.c.l_2<? super Integer, v> onClick = null;

  private a1<ReviewListThreeGridItemModel, ReviewListThreeGridItem> onVisibilityChangedListener;

  private b1<ReviewListThreeGridItemModel, ReviewListThreeGridItem> onVisibilityStateChangedListener;

  private v0<ReviewListThreeGridItemModel, ReviewListThreeGridItem> onBindListener;

  private z0<ReviewListThreeGridItemModel, ReviewListThreeGridItem> onUnbindListener;

  /**
   * Pushes every field to the view, nulls included, so a reused view keeps nothing from an earlier
   * item.
   */
  @Override
  public void s7(ReviewListThreeGridItem object) {
    super.s7(object);
    object.setImageUrl(imageUrl);
    object.setIcon(icon);
    object.setPadding(padding);
    object.setStyleId(styleId);
    object.setOnClick(onClick);
  }

  @Override
  public void t7(ReviewListThreeGridItem object, u previousModel) {
    // With a null previous model or one of another type there is nothing to compare, so do a full
    // bind.
    if (!(previousModel instanceof ReviewListThreeGridItemModel)) {
      s7(object);
      return;
    }
    ReviewListThreeGridItemModel that = (ReviewListThreeGridItemModel) previousModel;
    // Past this point, only fields that differ from the previous model are pushed to the view.
    super.s7(object);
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
    // Callbacks are compared only by being null or not. Replacing one non-null onClick with
    // another does not reach the view on this path.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  protected ReviewListThreeGridItem v7(ViewGroup parent) {
    ReviewListThreeGridItem view = new ReviewListThreeGridItem(parent.getContext());
    // Takes the full parent width, and the height follows the item's content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
        ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void q1(ReviewListThreeGridItem view, int position) {
    if (onBindListener != null) {
      onBindListener.a(this, view, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x holder, ReviewListThreeGridItem object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ReviewListThreeGridItemModel setStyleId(Integer styleId) {
    M7();
    this.styleId = styleId;
    return this;
  }

  @Override
  public ReviewListThreeGridItemModel setImageUrl(String imageUrl) {
    M7();
    this.imageUrl = imageUrl;
    return this;
  }

  @Override
  public ReviewListThreeGridItemModel setIcon(@DrawableRes Integer icon) {
    M7();
    this.icon = icon;
    return this;
  }

  @Override
  public ReviewListThreeGridItemModel setPadding(Rect padding) {
    M7();
    this.padding = padding;
    return this;
  }

  @Override
  public ReviewListThreeGridItemModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public ReviewListThreeGridItemModel E7(@Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  @Override
  public ReviewListThreeGridItemModel setIdKeys(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.G7(key, otherKeys);
    return this;
  }

  /**
   * Listeners and onClick count only by presence, not identity; the data fields compare by value.
   * Two models with the same data and different non-null onClick values are equal.
   */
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
    // Mirrors equals: listeners and onClick add 1 or 0, so equal models always get equal hashes.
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
    // Listeners and onClick are left out of the text.
    return "ReviewListThreeGridItemModel_{"
        + "styleId_Integer=" + styleId
        + ", imageUrl_String=" + imageUrl
        + ", icon_Integer=" + icon
        + ", padding_Rect=" + padding
        + "}"
        + super.toString();
  }

  @Override
  public ReviewListThreeGridItemModel setOnClick(
      kotlin.b0.c.l_2<? super Integer, v> onClick) {
    M7();
    this.onClick = onClick;
    return this;
  }

  @Override
  public ReviewListThreeGridItemModel setOnBind(b1<ReviewListThreeGridItemModel, ReviewListThreeGridItem> onModelBoundListener) {
    M7();
    this.onVisibilityStateChangedListener = onModelBoundListener;
    return this;
  }

  @Override
  public void Q7(int position, ReviewListThreeGridItem object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.a(this, object, position);
    }
    super.Q7(position, object);
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ReviewListThreeGridItem object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ReviewListThreeGridItemModel setSpanSizeOverride(
      @Nullable u.b_2 spanSizeOverride) {
    super.T7(spanSizeOverride);
    return this;
  }

  @Override
  @LayoutRes
  protected int w7() {
    // Views come from v7 instead, so any request for a layout id throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int A7() {
    return 0;
  }

  @Override
  public void U7(ReviewListThreeGridItem object) {
    // The unbind listener runs while the view still holds its click callback. The callback is
    // cleared afterwards so a recycled view cannot call the old item's callback.
    super.U7(object);
    if (onUnbindListener != null) {
      onUnbindListener.a(this, object);
    }
    object.setOnClick(null);
  }

  @Override
  public int z7(int spanCount, int position, int itemCount) {
    // Always spans the whole row. For example, with spanCount 3 this returns 3 at any position.
    return spanCount;
  }

  @Override
  public void q7(com.airbnb.epoxy.p controller) {
    super.q7(controller);
    r7(controller);
  }
}
