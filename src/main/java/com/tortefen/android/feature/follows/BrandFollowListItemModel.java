package com.tortefen.android.feature.follows;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.c1;
import com.tortefen.network.model.shop.brand.Brand;

/**
 * An Epoxy model representing a {@link BrandFollowListItem}.
 */
public class BrandFollowListItemModel extends com.airbnb.epoxy.u<BrandFollowListItem> implements com.airbnb.epoxy.a0<BrandFollowListItem>, BrandFollowListItemModelBuilder {

  private com.airbnb.epoxy.v0<BrandFollowListItemModel, BrandFollowListItem> onBindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.z0<BrandFollowListItemModel, BrandFollowListItem> onUnbindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.b1<BrandFollowListItemModel, BrandFollowListItem> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.a1<BrandFollowListItemModel, BrandFollowListItem> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * isFollowing defaults to false and every other property defaults to null, except name, which
   * lives in name_StringAttributeData. An unset property reaches the view as null or false.
   */
  private android.graphics.drawable.Drawable logoErrorDrawable_android_graphics_drawable_Drawable = null;
  private String logoUrl_String = null;
  private java.lang.Integer newProductCount_Integer = null;
  private com.tortefen.network.model.shop.brand.Brand.Status status_Status = null;
  private boolean isFollowing_Boolean = false;
  private android.graphics.Rect padding_Rect = null;
  /**
   * This holder is created once per model. setName updates it through d rather than replacing the
   * field.
   */
  private c1 name_StringAttributeData = new c1(null);
  private kotlin.b0.c.a<kotlin.v> onClick_Function0 = null;
  private kotlin.b0.c.a<kotlin.v> onClickFollowButton_Function0 = null;

  public BrandFollowListItemModel() {
    super();
  }

  /**
   * This is the full bind. It pushes all nine properties onto the view unconditionally, and passes
   * name through e with the view's own context.
   */
  @Override
  public void s7(final BrandFollowListItem object) {
    super.s7(object);
    object.setName(name_StringAttributeData.e(object.getContext()));
    object.setPadding(padding_Rect);
    object.setFollowing(isFollowing_Boolean);
    object.setLogoErrorDrawable(logoErrorDrawable_android_graphics_drawable_Drawable);
    object.setLogoUrl(logoUrl_String);
    object.setOnClickFollowButton(onClickFollowButton_Function0);
    object.setOnClick(onClick_Function0);
    object.setNewProductCount(newProductCount_Integer);
    object.setStatus(status_Status);
  }

  /**
   * This is the partial bind against the model previously shown in this view. If the previous
   * model is of another class, it falls back to a full s7; otherwise it sets only the properties
   * that differ.
   */
  @Override
  public void t7(final BrandFollowListItem object, com.airbnb.epoxy.u previousModel) {
    if (!(previousModel instanceof BrandFollowListItemModel)) {
      s7(object);
      return;
    }
    BrandFollowListItemModel that = (BrandFollowListItemModel) previousModel;
    super.s7(object);
    if ((name_StringAttributeData == null) ? that.name_StringAttributeData != null : !name_StringAttributeData.equals(that.name_StringAttributeData)) {
      object.setName(name_StringAttributeData.e(object.getContext()));
    }
    if ((padding_Rect == null) ? that.padding_Rect != null : !padding_Rect.equals(that.padding_Rect)) {
      object.setPadding(padding_Rect);
    }
    if (isFollowing_Boolean != that.isFollowing_Boolean) {
      object.setFollowing(isFollowing_Boolean);
    }
    // The error drawable and both click callbacks are compared only by whether they are null.
    // Replacing one non-null value with another non-null one therefore does not reach the view
    // here.
    if ((logoErrorDrawable_android_graphics_drawable_Drawable == null) != (that.logoErrorDrawable_android_graphics_drawable_Drawable == null)) {
      object.setLogoErrorDrawable(logoErrorDrawable_android_graphics_drawable_Drawable);
    }
    if ((logoUrl_String == null) ? that.logoUrl_String != null : !logoUrl_String.equals(that.logoUrl_String)) {
      object.setLogoUrl(logoUrl_String);
    }
    if ((onClickFollowButton_Function0 == null) != (that.onClickFollowButton_Function0 == null)) {
      object.setOnClickFollowButton(onClickFollowButton_Function0);
    }
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      object.setOnClick(onClick_Function0);
    }
    if ((newProductCount_Integer == null) ? that.newProductCount_Integer != null : !newProductCount_Integer.equals(that.newProductCount_Integer)) {
      object.setNewProductCount(newProductCount_Integer);
    }
    if ((status_Status == null) ? that.status_Status != null : !status_Status.equals(that.status_Status)) {
      object.setStatus(status_Status);
    }
  }

  /**
   * The bind listener runs first, then V7 with the position, and bindItem runs last.
   */
  @Override
  public void q1(BrandFollowListItem object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
    object.bindItem();
  }

  /**
   * Views are built in code at full width and wrap-content height. w7 throws, so this model must
   * never go through a layout resource.
   */
  @Override
  protected BrandFollowListItem v7(ViewGroup parent) {
    BrandFollowListItem brandFollowListItem = new BrandFollowListItem(parent.getContext());
    brandFollowListItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return brandFollowListItem;
  }

  @Override
  public void d7(com.airbnb.epoxy.x holder, BrandFollowListItem object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int A7() {
    return 0;
  }

  /**
   * The item always spans the full widthSpanCount given and ignores position and totalSpanCount.
   * For example, with widthSpanCount 3 it takes 3 spans.
   */
  @Override
  public int z7(int widthSpanCount, int position, int totalSpanCount) {
    return widthSpanCount;
  }

  @Override
  public BrandFollowListItemModelBuilder setIdSequence(@Nullable CharSequence id) {
    return E7(id);
  }

  /**
   * D7 and E7 are overridden only to return this concrete type, so chained setter calls keep
   * working.
   */
  @Override
  public BrandFollowListItemModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public BrandFollowListItemModel E7(@Nullable CharSequence id) {
    super.E7(id);
    return this;
  }

  /**
   * Every setter calls M7 before writing its field. New setters should keep that first call.
   */
  @Override
  public BrandFollowListItemModel setFollowing(boolean isFollowing) {
    M7();
    this.isFollowing_Boolean = isFollowing;
    return this;
  }

  @Override
  public BrandFollowListItemModel setLogoErrorDrawable(Drawable logoErrorDrawable) {
    M7();
    this.logoErrorDrawable_android_graphics_drawable_Drawable = logoErrorDrawable;
    return this;
  }

  /**
   * Listeners, the error drawable and the callbacks count only by being null or not. Two models
   * that differ only in which non-null lambda they hold are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BrandFollowListItemModel)) return false;
    if (!super.equals(o)) return false;
    BrandFollowListItemModel that = (BrandFollowListItemModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((logoErrorDrawable_android_graphics_drawable_Drawable == null) != (that.logoErrorDrawable_android_graphics_drawable_Drawable == null)) {
      return false;
    }
    if ((logoUrl_String == null) ? that.logoUrl_String != null : !logoUrl_String.equals(that.logoUrl_String)) {
      return false;
    }
    if ((newProductCount_Integer == null) ? that.newProductCount_Integer != null : !newProductCount_Integer.equals(that.newProductCount_Integer)) {
      return false;
    }
    if ((status_Status == null) ? that.status_Status != null : !status_Status.equals(that.status_Status)) {
      return false;
    }
    if (isFollowing_Boolean != that.isFollowing_Boolean) {
      return false;
    }
    if ((padding_Rect == null) ? that.padding_Rect != null : !padding_Rect.equals(that.padding_Rect)) {
      return false;
    }
    if ((name_StringAttributeData == null) ? that.name_StringAttributeData != null : !name_StringAttributeData.equals(that.name_StringAttributeData)) {
      return false;
    }
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      return false;
    }
    if ((onClickFollowButton_Function0 == null) != (that.onClickFollowButton_Function0 == null)) {
      return false;
    }
    return true;
  }

  /**
   * This must agree with equals. Value-compared fields add their hashCode, and nullness-only
   * fields add 1 or 0. Example: flipping only isFollowing from false to true raises the result by
   * 31^4 = 923521, because four more fields are folded in after it.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (logoErrorDrawable_android_graphics_drawable_Drawable != null ? 1 : 0);
    _result = 31 * _result + (logoUrl_String != null ? logoUrl_String.hashCode() : 0);
    _result = 31 * _result + (newProductCount_Integer != null ? newProductCount_Integer.hashCode() : 0);
    _result = 31 * _result + (status_Status != null ? status_Status.hashCode() : 0);
    _result = 31 * _result + (isFollowing_Boolean ? 1 : 0);
    _result = 31 * _result + (padding_Rect != null ? padding_Rect.hashCode() : 0);
    _result = 31 * _result + (name_StringAttributeData != null ? name_StringAttributeData.hashCode() : 0);
    _result = 31 * _result + (onClick_Function0 != null ? 1 : 0);
    _result = 31 * _result + (onClickFollowButton_Function0 != null ? 1 : 0);
    return _result;
  }

  /**
   * Listeners and click callbacks are left out of the text.
   */
  @Override
  public String toString() {
    return "BrandFollowListItemModel_{"
        + "logoErrorDrawable_Drawable=" + logoErrorDrawable_android_graphics_drawable_Drawable
        + ", logoUrl_String=" + logoUrl_String
        + ", newProductCount_Integer=" + newProductCount_Integer
        + ", status_Status=" + status_Status
        + ", isFollowing_Boolean=" + isFollowing_Boolean
        + ", padding_Rect=" + padding_Rect
        + ", name_StringAttributeData=" + name_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The model's own visibility listener is notified before super.P7. Q7 follows the same order.
   */
  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, BrandFollowListItem object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void Q7(int visibilityState, BrandFollowListItem object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.a(this, object, visibilityState);
    }
    super.Q7(visibilityState, object);
  }

  @Override
  public BrandFollowListItemModel setPadding(Rect padding) {
    M7();
    this.padding_Rect = padding;
    return this;
  }

  @Override
  public BrandFollowListItemModel setLogoUrl(String logoUrl) {
    M7();
    this.logoUrl_String = logoUrl;
    return this;
  }

  @Override
  public BrandFollowListItemModel setNewProductCount(java.lang.Integer newProductCount) {
    M7();
    this.newProductCount_Integer = newProductCount;
    return this;
  }

  @Override
  public BrandFollowListItemModel setName(@Nullable CharSequence name) {
    M7();
    name_StringAttributeData.d(name);
    return this;
  }

  @Override
  public BrandFollowListItemModel setOnClick(
      kotlin.b0.c.a<kotlin.v> onClick) {
    M7();
    this.onClick_Function0 = onClick;
    return this;
  }

  @Override
  public BrandFollowListItemModel setOnClickFollowButton(
      kotlin.b0.c.a<kotlin.v> onClickFollowButton) {
    M7();
    this.onClickFollowButton_Function0 = onClickFollowButton;
    return this;
  }

  @Override
  public BrandFollowListItemModel setStatus(Brand.Status status) {
    M7();
    this.status_Status = status;
    return this;
  }

  /**
   * super.U7 and the unbind listener run first. Then the drawable and both click callbacks are
   * cleared on the view, so a recycled view holds none of them. The other properties stay until
   * the next bind.
   */
  @Override
  public void U7(BrandFollowListItem object) {
    super.U7(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.a(this, object);
    }
    object.setLogoErrorDrawable(null);
    object.setOnClick(null);
    object.setOnClickFollowButton(null);
  }

  @Override
  public void q7(com.airbnb.epoxy.p controller) {
    super.q7(controller);
    r7(controller);
  }
}
