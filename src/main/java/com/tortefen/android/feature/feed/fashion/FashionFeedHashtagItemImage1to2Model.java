/*
 * Holds the image cell's style id, width, URL and click callback, builds the cell view in code and
 * pushes those values into it on bind. A full bind sets every property, while a bind against a
 * previous model of the same class sets only the ones that changed. The bind, unbind and
 * visibility hooks forward to optional listeners. In equals and hashCode, callbacks and listeners
 * count only by whether they are set, and the checks around binding compare state against what it
 * was when the model was added.
 */
package com.tortefen.android.feature.feed.fashion;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model that builds and binds a {@link FashionFeedHashtagItemImage1to2}.
 */
public class FashionFeedHashtagItemImage1to2Model
    extends EpoxyModel<FashionFeedHashtagItemImage1to2>
    implements GeneratedModel<FashionFeedHashtagItemImage1to2> {
  /**
   * The four listener fields are read by the bind, unbind and visibility hooks below, and they
   * take part in equals and hashCode only as set or unset.
   */
  private OnModelBoundListener<FashionFeedHashtagItemImage1to2Model, FashionFeedHashtagItemImage1to2> onBindListener;
  private OnModelUnboundListener<FashionFeedHashtagItemImage1to2Model, FashionFeedHashtagItemImage1to2> onUnbindListener;
  private OnModelVisibilityStateChangedListener<FashionFeedHashtagItemImage1to2Model, FashionFeedHashtagItemImage1to2> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<FashionFeedHashtagItemImage1to2Model, FashionFeedHashtagItemImage1to2> onVisibilityChangedListener;
  /**
   * The value fields are boxed so that null can mean unset, and bind passes null through to the
   * view as is.
   */
  private Integer styleId = null;

  private Integer imageWidth = null;

  private String imageUrl = null;

  private Function1<? super Integer, Unit> onClick = null;


  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, because this view has no layout resource; see
    // getDefaultLayout.
    return 0;
  }

  @Override
  public void bind(FashionFeedHashtagItemImage1to2 object) {
    super.bind(object);
    // A full bind sets every property, nulls included, in the order URL, style id, width,
    // callback.
    object.setImageUrl(imageUrl);
    object.setStyleId(styleId);
    object.setImageWidth(imageWidth);
    object.setOnClick(onClick);
  }

  @Override
  public void bind(FashionFeedHashtagItemImage1to2 object,
      EpoxyModel previousModel) {
    // A previous model of another class, or null, gives nothing to compare, so the full bind runs
    // instead.
    if (!(previousModel instanceof FashionFeedHashtagItemImage1to2Model)) {
      bind(object);
      return;
    }
    FashionFeedHashtagItemImage1to2Model that = (FashionFeedHashtagItemImage1to2Model) previousModel;
    // This calls the base bind, not this class's, so the properties are not all pushed before the
    // per-field checks below.
    super.bind(object);
    // Only properties that differ from the previous model are pushed to the view.
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      object.setImageUrl(imageUrl);
    }
    // For example, a previous styleId of 3 and a new one of 3 skip the setter, while a new null
    // against a previous 3 calls it with null.
    if ((styleId != null ? !styleId.equals(that.styleId) : that.styleId != null)) {
      object.setStyleId(styleId);
    }
    if ((imageWidth != null ? !imageWidth.equals(that.imageWidth) : that.imageWidth != null)) {
      object.setImageWidth(imageWidth);
    }
    // The click callback is compared by presence only.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public FashionFeedHashtagItemImage1to2 buildView(ViewGroup parent) {
    // A new view is made from the parent's context on each call and wraps its content in both
    // directions; its values arrive later through bind.
    FashionFeedHashtagItemImage1to2 d = new FashionFeedHashtagItemImage1to2(parent.getContext());
      d.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return d;
  }

  @Override
  public void handlePostBind(FashionFeedHashtagItemImage1to2 object, int position) {
    // The bind listener runs before the validateStateHasNotChangedSinceAdded check and receives the same position.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    // Compares against the state recorded when the model was added, so a listener above that
    // mutates the model is reported under this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FashionFeedHashtagItemImage1to2 object,
      int position) {
    // Runs before bind and reports any change made after the model was added but before it reached
    // the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FashionFeedHashtagItemImage1to2Model id(long id) {
    // The id overrides only narrow the return type, so chained calls keep this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public FashionFeedHashtagItemImage1to2Model id(
      @Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public FashionFeedHashtagItemImage1to2Model id(
      @Nullable CharSequence keyFirst, @Nullable CharSequence... keyOther) {
    super.id(keyFirst, keyOther);
    return this;
  }

  /**
   * Each setter calls onMutation before assigning and returns this so calls chain. Passing null clears the
   * property.
   */
  public FashionFeedHashtagItemImage1to2Model styleId(Integer styleId) {
    onMutation();
    this.styleId = styleId;
    return this;
  }

  public FashionFeedHashtagItemImage1to2Model imageWidth(Integer imageWidth) {
    onMutation();
    this.imageWidth = imageWidth;
    return this;
  }

  public FashionFeedHashtagItemImage1to2Model imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public FashionFeedHashtagItemImage1to2Model onClick(
      Function1<? super Integer, Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public FashionFeedHashtagItemImage1to2Model onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FashionFeedHashtagItemImage1to2Model, FashionFeedHashtagItemImage1to2> onVisibilityStateChanged) {
    onMutation();
    this.onVisibilityStateChangedListener = onVisibilityStateChanged;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FashionFeedHashtagItemImage1to2 object) {
    if (onVisibilityChangedListener != null) {
      // The listener is called before the base handler, with the model and view placed ahead of
      // the four measurements.
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FashionFeedHashtagItemImage1to2 object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(FashionFeedHashtagItemImage1to2 object) {
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    // Clears the callback after the unbind listener has run, so the recycled view keeps no
    // reference to this model's callback.
    object.setOnClick(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adding first and then recording the add-time state gives the later
    // validateStateHasNotChangedSinceAdded calls their baseline.
    addWithDebugValidation(controller);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always returns the full span count, so in a grid of 3 columns the item takes all 3 and sits
    // on its own row.
    return spanCount;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Any call throws, since buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }


  public FashionFeedHashtagItemImage1to2Model() {
    super();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FashionFeedHashtagItemImage1to2Model)) return false;
    // The base fields are compared first, and any difference there ends the check.
    if (!super.equals(o)) return false;

    FashionFeedHashtagItemImage1to2Model that = (FashionFeedHashtagItemImage1to2Model) o;

    // Listeners are compared by presence only: two models that both have a listener, or both lack
    // one, match here.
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
    // Value fields use equals, with two nulls counting as equal.
    if (styleId != null ? !styleId.equals(that.styleId) : that.styleId != null) {
      return false;
    }
    if (imageWidth != null ? !imageWidth.equals(that.imageWidth) : that.imageWidth != null) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    // Two models that differ only in which non-null callback they hold compare equal.
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners and the callback add 1 or 0, matching the presence-only tests in equals, so equal
    // models get equal hashes.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (styleId != null ? styleId.hashCode() : 0);
    result = 31 * result + (imageWidth != null ? imageWidth.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the three value fields, then the base class's text; listeners and the callback
    // are left out.
    return "FashionFeedHashtagItemImage1to2Model_{" +
        "styleId_Integer=" + styleId +
        ", imageWidth_Integer=" + imageWidth +
        ", imageUrl_String=" + imageUrl +
        "}" + super.toString();
  }
}
