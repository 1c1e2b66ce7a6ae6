/*
 * Describes one banner image item for an Epoxy list, built in code as a ContentsBannerImage view.
 * Callers set an image string and a click listener through chained setters, and bind pushes both
 * to the view. The two-argument bind compares against the previous model so the image is re-sent
 * only when its string changes and the click listener only when it switches between null and
 * non-null. equals and hashCode cover the same fields for change detection, and unbind removes the
 * click listener.
 */
package com.tortefen.android.feature.feed.shared.banner;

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

/**
 * Unlike the carousel models, no attribute is required, so addTo never throws for missing values.
 */
public class ContentsBannerImageModel extends EpoxyModel<ContentsBannerImage>
    implements GeneratedModel<ContentsBannerImage> {
  /**
   * Listeners are used only for callbacks; equals and hashCode check only whether each is null.
   */
  private OnModelBoundListener<ContentsBannerImageModel, ContentsBannerImage> onBindListener_EpoxyGeneratedModel;
  private OnModelUnboundListener<ContentsBannerImageModel, ContentsBannerImage> onUnbindListener_EpoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ContentsBannerImageModel, ContentsBannerImage> onVisibilityStateChangedListener_EpoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ContentsBannerImageModel, ContentsBannerImage> onVisibilityChangedListener_EpoxyGeneratedModel;
  /**
   * Passed as is to setBannerImage; null is stored and sent like any other value.
   */
  private String bannerImage = null;

  /**
   * Compared only by nullness, so replacing one listener with another does not make the model
   * unequal.
   */
  private View.OnClickListener onClick = null;

  /**
   * Full bind: both values are sent, including null.
   */
  @Override
  public void bind(ContentsBannerImage object) {
    super.bind(object);
    object.setBannerImage(bannerImage);
    object.setOnClick(onClick);
  }

  @Override
  public void bind(ContentsBannerImage object, EpoxyModel previousModel) {
    // A previous model of another class gets the full bind.
    if (!(previousModel instanceof ContentsBannerImageModel)) {
      bind(object);
      return;
    }
    ContentsBannerImageModel that = (ContentsBannerImageModel) previousModel;
    super.bind(object);
    // Null-safe string comparison: for example, "a" versus "a" skips setBannerImage, while null
    // versus "a" calls it.
    if (bannerImage != null ? !bannerImage.equals(that.bannerImage) : that.bannerImage != null) {
      object.setBannerImage(bannerImage);
    }
    // The click listener is re-sent only when one side is null and the other is not, matching
    // equals.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public ContentsBannerImage buildView(ViewGroup parent) {
    // Fills the parent in both directions, with margin-capable layout params.
    ContentsBannerImage v = new ContentsBannerImage(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePostBind(final ContentsBannerImage object, final int position) {
    // The optional bound listener runs, then the model is checked against its state when added.
    if (onBindListener_EpoxyGeneratedModel != null) {
      onBindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ContentsBannerImage object, int position) {
    // Detects changes made to the model after addTo but before bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ContentsBannerImageModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContentsBannerImageModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Builds the id from several keys through the base class; the call is not declared as an
   * override.
   */
  public ContentsBannerImageModel ids(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  /**
   * Image strings are compared by value; listeners and onClick are compared only by null or
   * non-null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ContentsBannerImageModel)) return false;
    if (!super.equals(o)) return false;
    ContentsBannerImageModel that = (ContentsBannerImageModel) o;
    if ((onBindListener_EpoxyGeneratedModel == null) != (that.onBindListener_EpoxyGeneratedModel == null))
      return false;
    if ((onUnbindListener_EpoxyGeneratedModel == null) != (that.onUnbindListener_EpoxyGeneratedModel == null))
      return false;
    if ((onVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModel == null))
      return false;
    if ((onVisibilityChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModel == null))
      return false;
    if (bannerImage != null ? !bannerImage.equals(that.bannerImage) : that.bannerImage != null) return false;
    if ((onClick == null) != (that.onClick == null)) return false;
    return true;
  }

  /**
   * onMutation runs first so the base model can refuse the change if the model is already added to
   * a controller.
   */
  public ContentsBannerImageModel onClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ContentsBannerImage object) {
    // The optional listener is notified before the base class handles the visibility change.
    if (onVisibilityChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Same mutation check as onClick before storing the string.
   */
  public ContentsBannerImageModel bannerImage(String bannerImage) {
    onMutation();
    this.bannerImage = bannerImage;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ContentsBannerImage object) {
    if (onVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Mirrors equals: the string's own hash plus 1 or 0 for each listener and for onClick.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result
        + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result
        + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bannerImage != null ? bannerImage.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(ContentsBannerImage object) {
    // Base unbind and the optional unbind listener run before the click listener is removed from
    // the view.
    super.unbind(object);
    if (onUnbindListener_EpoxyGeneratedModel != null) {
      onUnbindListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnClick(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds to the controller with debug validation only; no required-attribute check follows.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "ContentsBannerImageModel_{"
        + "bannerImage_String=" + bannerImage
        + ", onClick_OnClickListener=" + onClick
        + "}" + super.toString();
  }

  /**
   * The view comes from buildView, so asking for a layout id throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Takes every span, filling a full grid row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
