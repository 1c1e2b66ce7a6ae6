/*
 * Holds the see-more cell's click listener, builds the cell view in code and passes the listener
 * to it on bind. A full bind always sets the listener. A bind against a previous model of the same
 * class sets it only if it went from set to unset, or back. Bind and visibility hooks forward to
 * optional listeners, and equals and hashCode compare every field only by whether it is set.
 */
package com.tortefen.android.feature.feed.fashion;

import android.view.View;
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

/**
 * Epoxy model that builds and binds a {@link FashionFeedHashtagItemSeeMore}.
 */
public class FashionFeedHashtagItemSeeMoreModel
    extends EpoxyModel<FashionFeedHashtagItemSeeMore>
    implements GeneratedModel<FashionFeedHashtagItemSeeMore> {
  private OnModelBoundListener<FashionFeedHashtagItemSeeMoreModel, FashionFeedHashtagItemSeeMore> onBindListener;
  private OnModelUnboundListener<FashionFeedHashtagItemSeeMoreModel, FashionFeedHashtagItemSeeMore> onUnbindListener;
  private OnModelVisibilityStateChangedListener<FashionFeedHashtagItemSeeMoreModel, FashionFeedHashtagItemSeeMore> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<FashionFeedHashtagItemSeeMoreModel, FashionFeedHashtagItemSeeMore> onVisibilityChangedListener;
  /**
   * Kept as a plain View.OnClickListener; the setter stores it and bind hands it to the view.
   */
  private View.OnClickListener onClick = null;


  @Override
  protected int getViewType() {
    // Returns 0 because no layout resource backs this view; see getDefaultLayout.
    return 0;
  }

  @Override
  public void bind(FashionFeedHashtagItemSeeMore object) {
    super.bind(object);
    object.setOnClick(onClick);
  }

  @Override
  public void bind(FashionFeedHashtagItemSeeMore object,
      EpoxyModel previousModel) {
    if (!(previousModel instanceof FashionFeedHashtagItemSeeMoreModel)) {
      // A previous model of another class, or null, cannot be compared, so the full bind sets the
      // listener.
      bind(object);
      return;
    }
    FashionFeedHashtagItemSeeMoreModel that = (FashionFeedHashtagItemSeeMoreModel) previousModel;
    // This calls the base bind, not this class's, so the click listener is set only when its
    // presence changed.
    super.bind(object);
    // The click listener is compared by presence only.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public FashionFeedHashtagItemSeeMore buildView(ViewGroup parent) {
    FashionFeedHashtagItemSeeMore d = new FashionFeedHashtagItemSeeMore(parent.getContext());
      // Width wraps the content while height matches the parent, unlike the image cell, which
      // wraps both.
      d.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
      return d;
  }

  @Override
  public void handlePostBind(FashionFeedHashtagItemSeeMore object, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    // The bind listener runs first, so any change it makes to the model is caught by this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FashionFeedHashtagItemSeeMore object,
      int position) {
    // Reports a change made between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FashionFeedHashtagItemSeeMoreModel id(long id) {
    // Returns this, typed as this model, so chained calls keep its setters.
    super.id(id);
    return this;
  }

  @Override
  public FashionFeedHashtagItemSeeMoreModel id(
      @Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public FashionFeedHashtagItemSeeMoreModel id(
      @Nullable CharSequence keyFirst, @Nullable CharSequence... keyOther) {
    super.id(keyFirst, keyOther);
    return this;
  }

  public FashionFeedHashtagItemSeeMoreModel onClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FashionFeedHashtagItemSeeMore object) {
    if (onVisibilityChangedListener != null) {
      // Called before the base handler, with the model and view placed ahead of the measurements.
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FashionFeedHashtagItemSeeMore object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(FashionFeedHashtagItemSeeMore object) {
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    // Detaches the listener after the unbind listener has run, so the recycled view holds no click
    // handler from this model.
    object.setOnClick(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the add-time state that the pre-bind and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always returns the full span count, so the cell fills a whole grid row.
    return spanCount;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Any call throws, since buildView makes the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }


  public FashionFeedHashtagItemSeeMoreModel() {
    super();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FashionFeedHashtagItemSeeMoreModel)) return false;
    if (!super.equals(o)) return false;

    FashionFeedHashtagItemSeeMoreModel that = (FashionFeedHashtagItemSeeMoreModel) o;

    // Every field here, the click listener included, is compared by presence only, so models with
    // different non-null listeners are equal once the base fields match.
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
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field adds 1 or 0, in step with the presence-only equals.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Unlike equals, the text shows the listener object itself.
    return "FashionFeedHashtagItemSeeMoreModel_{" +
        "onClick_OnClickListener=" + onClick +
        "}" + super.toString();
  }
}
