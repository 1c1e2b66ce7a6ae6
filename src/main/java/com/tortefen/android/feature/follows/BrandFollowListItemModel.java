/*
 * Describes one brand row with a follow state for an Epoxy controller and pushes its values onto a
 * BrandFollowListItem view. Chainable setters record the name, logo, follow flag, status, product
 * count, padding and two click callbacks. Epoxy then calls buildView to create the view in code,
 * handlePreBind, bind and handlePostBind to fill it, and unbind when the view is recycled. The
 * bind that takes a previous model writes only the properties that changed, using the same
 * per-field tests as equals, and hashCode follows those tests so that equal models hash alike.
 * Listeners and callbacks count only by whether they are set.
 */
package com.tortefen.android.feature.follows;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.StringAttributeData;
import com.tortefen.network.model.shop.brand.Brand;

/**
 * An Epoxy model representing a {@link BrandFollowListItem}.
 */
public class BrandFollowListItemModel extends com.airbnb.epoxy.EpoxyModel<BrandFollowListItem> implements com.airbnb.epoxy.GeneratedModel<BrandFollowListItem>, BrandFollowListItemModelBuilder {

  /**
   * Optional bind listener, called from handlePostBind with the adapter position; in equals and
   * hashCode only whether it is set counts.
   */
  private com.airbnb.epoxy.OnModelBoundListener<BrandFollowListItemModel, BrandFollowListItem> onBindListener_epoxyGeneratedModel;

  /**
   * Optional unbind listener, called from unbind after super.unbind.
   */
  private com.airbnb.epoxy.OnModelUnboundListener<BrandFollowListItemModel, BrandFollowListItem> onUnbindListener_epoxyGeneratedModel;

  /**
   * Called from onVisibilityStateChanged before the superclass handler; like the other listeners,
   * it is compared only by whether it is null.
   */
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<BrandFollowListItemModel, BrandFollowListItem> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<BrandFollowListItemModel, BrandFollowListItem> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Compared only by whether it is null in equals, hashCode and the partial bind, and cleared from
   * the view in unbind.
   */
  private android.graphics.drawable.Drawable logoErrorDrawable_android_graphics_drawable_Drawable = null;
  private String logoUrl_String = null;
  /**
   * Boxed so it can be left null; equals uses Integer.equals, so 3 and 3 match even when they are
   * different objects.
   */
  private java.lang.Integer newProductCount_Integer = null;
  private com.tortefen.network.model.shop.brand.Brand.Status status_Status = null;
  /**
   * Primitive flag that stays false until following() is called, so a model that never sets it
   * still binds setFollowing(false).
   */
  private boolean isFollowing_Boolean = false;
  private android.graphics.Rect padding_Rect = null;
  /**
   * Created once with a null value. name() changes its contents through setValue instead of
   * replacing it, so this field stays non-null and the null tests on it never take the null
   * branch.
   */
  private StringAttributeData name_StringAttributeData = new StringAttributeData(null);
  /**
   * Kotlin no-argument callbacks; like the drawable, they take part in equals, hashCode and the
   * partial bind only by whether they are null.
   */
  private kotlin.jvm.functions.Function0<kotlin.Unit> onClick_Function0 = null;
  private kotlin.jvm.functions.Function0<kotlin.Unit> onClickFollowButton_Function0 = null;

  public BrandFollowListItemModel() {
    super();
  }

  @Override
  public void bind(final BrandFollowListItem object) {
    // Every property is written, null or not, so a view reused from another row is fully
    // overwritten; the name is turned into text with the view's own context.
    super.bind(object);
    object.setName(name_StringAttributeData.toString(object.getContext()));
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
   * model is of another class, it falls back to a full bind; otherwise it sets only the properties
   * that differ.
   */
  @Override
  public void bind(final BrandFollowListItem object, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof BrandFollowListItemModel)) {
      bind(object);
      return;
    }
    // This cast cannot fail, because the instanceof check above returned for every other class.
    BrandFollowListItemModel that = (BrandFollowListItemModel) previousModel;
    super.bind(object);
    if ((name_StringAttributeData == null) ? that.name_StringAttributeData != null : !name_StringAttributeData.equals(that.name_StringAttributeData)) {
      object.setName(name_StringAttributeData.toString(object.getContext()));
    }
    if ((padding_Rect == null) ? that.padding_Rect != null : !padding_Rect.equals(that.padding_Rect)) {
      object.setPadding(padding_Rect);
    }
    // The primitive flag is compared with !=, so only a real change from true to false or back is
    // written.
    if (isFollowing_Boolean != that.isFollowing_Boolean) {
      object.setFollowing(isFollowing_Boolean);
    }
    // Only a change between set and unset calls the setter, the same test equals uses for this
    // field; both callbacks below follow the same rule.
    if ((logoErrorDrawable_android_graphics_drawable_Drawable == null) != (that.logoErrorDrawable_android_graphics_drawable_Drawable == null)) {
      object.setLogoErrorDrawable(logoErrorDrawable_android_graphics_drawable_Drawable);
    }
    // Example: previous logoUrl null and new null makes no call; previous "a" and new "b" makes
    // equals false and setLogoUrl runs; previous "a" and new null takes the null branch, sees a
    // non-null old value and calls setLogoUrl(null).
    if ((logoUrl_String == null) ? that.logoUrl_String != null : !logoUrl_String.equals(that.logoUrl_String)) {
      object.setLogoUrl(logoUrl_String);
    }
    if ((onClickFollowButton_Function0 == null) != (that.onClickFollowButton_Function0 == null)) {
      object.setOnClickFollowButton(onClickFollowButton_Function0);
    }
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      object.setOnClick(onClick_Function0);
    }
    // Integer.equals compares values, so a count of 5 after 5 skips setNewProductCount even when
    // the two boxes differ.
    if ((newProductCount_Integer == null) ? that.newProductCount_Integer != null : !newProductCount_Integer.equals(that.newProductCount_Integer)) {
      object.setNewProductCount(newProductCount_Integer);
    }
    if ((status_Status == null) ? that.status_Status != null : !status_Status.equals(that.status_Status)) {
      object.setStatus(status_Status);
    }
  }

  /**
   * The bind listener runs first, then validateStateHasNotChangedSinceAdded with the position, and bindItem runs last.
   */
  @Override
  public void handlePostBind(BrandFollowListItem object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the bind listener, so changes made during bind or by that listener are
    // both reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.bindItem();
  }

  /**
   * Views are built in code at full width and wrap-content height. getDefaultLayout throws, so this model must
   * never go through a layout resource.
   */
  @Override
  public BrandFollowListItem buildView(ViewGroup parent) {
    // Using the parent's context gives the new view the parent's theme and resources.
    BrandFollowListItem brandFollowListItem = new BrandFollowListItem(parent.getContext());
    brandFollowListItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return brandFollowListItem;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BrandFollowListItem object, int position) {
    // Runs before bind, so a model changed after being handed to the controller is caught before
    // any property reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getViewType() {
    // A fixed view type of 0 is reported instead of a layout id, since this model has no layout
    // resource to give.
    return 0;
  }

  @Override
  public int getSpanSize(int widthSpanCount, int position, int totalSpanCount) {
    // Takes the full span width: in a grid of 3 columns this returns 3, so the row stands alone.
    return widthSpanCount;
  }

  @Override
  public BrandFollowListItemModelBuilder idSequence(@Nullable CharSequence id) {
    // Forwards to id(CharSequence), so both methods set the same id.
    return id(id);
  }

  /**
   * id and id are overridden only to return this concrete type, so chained setter calls keep
   * working.
   */
  @Override
  public BrandFollowListItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BrandFollowListItemModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Every setter calls onMutation before writing its field. New setters should keep that first call.
   */
  @Override
  public BrandFollowListItemModel following(boolean isFollowing) {
    onMutation();
    this.isFollowing_Boolean = isFollowing;
    return this;
  }

  @Override
  public BrandFollowListItemModel logoErrorDrawable(Drawable logoErrorDrawable) {
    onMutation();
    this.logoErrorDrawable_android_graphics_drawable_Drawable = logoErrorDrawable;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BrandFollowListItemModel)) return false;
    // super.equals runs before the field tests, so models whose base state differs are unequal
    // whatever these fields hold.
    if (!super.equals(o)) return false;
    BrandFollowListItemModel that = (BrandFollowListItemModel) o;
    // Listeners, the drawable and both callbacks count only by whether they are null, so two
    // different non-null lambdas leave the models equal.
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

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each field is folded in as 31 * result + part, using 1 or 0 for fields that equals compares
    // by null-ness, so equal models give equal hashes. Example: a super hash of 2 with a bind
    // listener set gives 31 * 2 + 1 = 63 after this line.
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

  @Override
  public String toString() {
    // Listeners and callbacks are left out; the superclass text is appended after the closing
    // brace.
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
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The model's own visibility listener is notified before super.onVisibilityChanged. onVisibilityStateChanged follows the same order.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, BrandFollowListItem object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BrandFollowListItem object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BrandFollowListItemModel padding(Rect padding) {
    onMutation();
    this.padding_Rect = padding;
    return this;
  }

  @Override
  public BrandFollowListItemModel logoUrl(String logoUrl) {
    onMutation();
    this.logoUrl_String = logoUrl;
    return this;
  }

  @Override
  public BrandFollowListItemModel newProductCount(java.lang.Integer newProductCount) {
    onMutation();
    // null is accepted here and later passed to setNewProductCount unchanged.
    this.newProductCount_Integer = newProductCount;
    return this;
  }

  @Override
  public BrandFollowListItemModel name(@Nullable CharSequence name) {
    onMutation();
    // Changes the existing StringAttributeData in place instead of assigning a new one; a null
    // name is stored as given.
    name_StringAttributeData.setValue(name);
    return this;
  }

  @Override
  public BrandFollowListItemModel onClick(
      kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
    onMutation();
    this.onClick_Function0 = onClick;
    return this;
  }

  @Override
  public BrandFollowListItemModel onClickFollowButton(
      kotlin.jvm.functions.Function0<kotlin.Unit> onClickFollowButton) {
    onMutation();
    this.onClickFollowButton_Function0 = onClickFollowButton;
    return this;
  }

  @Override
  public BrandFollowListItemModel status(Brand.Status status) {
    onMutation();
    this.status_Status = status;
    return this;
  }

  /**
   * super.unbind and the unbind listener run first. Then the drawable and both click callbacks are
   * cleared on the view, so a recycled view holds none of them. The other properties stay until
   * the next bind.
   */
  @Override
  public void unbind(BrandFollowListItem object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setLogoErrorDrawable(null);
    object.setOnClick(null);
    object.setOnClickFollowButton(null);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // super.addTo adds the model to the controller first; addWithDebugValidation then runs against
    // that same controller.
    addWithDebugValidation(controller);
  }
}
