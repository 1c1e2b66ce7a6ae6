/*
 * Holds the settings for one horizontal ReviewListTypeCarousel: its child models, a padding
 * choice, fixed-size and count settings. It pushes them onto the view when Epoxy binds it. A
 * BitSet records which optional values were set explicitly. Both bind methods use these bits to
 * pick exactly one padding style and one of visible-count or prefetch-count. Setters call
 * onMutation, setModels is required before addTo succeeds, and equals and hashCode compare every
 * data field for Epoxy's diffing. The view is built in code, and unbind clears the carousel's
 * content.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;
import java.util.List;

/**
 * The carousel always spans the full row, and Epoxy is asked to save its view state.
 */
public class ReviewListTypeCarouselModel extends EpoxyModel<ReviewListTypeCarousel>
    implements GeneratedModel<ReviewListTypeCarousel>, ReviewListTypeCarouselModelBuilder {
  /**
   * One bit per explicitly set field, as read in both bind methods: 1 numViewsToShowOnScreen,
   * 2 initialPrefetchItemCount, 3 paddingRes, 4 paddingDp, 5 padding, 6 models.
   */
  private final BitSet assignedFlags = new BitSet(7);

  /**
   * Not tracked in assignedFlags. The full bind always pushes it, and the diff bind pushes it when
   * it differs.
   */
  private boolean hasFixedSize = false;

  /**
   * Pushed only when bit 1 is set, or as the fallback when neither bit 1 nor bit 2 is set.
   */
  private float numViewsToShowOnScreen = 0;

  private int initialPrefetchItemCount = 0;

  @DimenRes
  private int paddingRes = 0;

  @Dimension(unit = Dimension.DP)
  private int paddingDp = -1;

  @Nullable
  private Carousel.Padding padding = null;

  @NonNull
  private List<? extends EpoxyModel<?>> models;

  private OnModelVisibilityChangedListener<ReviewListTypeCarouselModel, ReviewListTypeCarousel> onVisibilityChangedListener;

  private OnModelVisibilityStateChangedListener<ReviewListTypeCarouselModel, ReviewListTypeCarousel> onVisibilityStateChangedListener;

  private OnModelBoundListener<ReviewListTypeCarouselModel, ReviewListTypeCarousel> onBindListener;

  private OnModelUnboundListener<ReviewListTypeCarouselModel, ReviewListTypeCarousel> onUnbindListener;

  @Override
  public void bind(ReviewListTypeCarousel object) {
    // Padding is picked in priority order: resource (bit 3), then dp (bit 4), then a
    // Carousel.Padding (bit 5). With no bit set, the default dp of -1 is used. Only
    // setPaddingWithValue called means setPadding(padding) runs.
    super.bind(object);
    if (assignedFlags.get(3)) {
      object.setPaddingRes(paddingRes);
    }
    else if (assignedFlags.get(4)) {
      object.setPaddingDp(paddingDp);
    }
    else if (assignedFlags.get(5)) {
      object.setPadding(padding);
    }
    else {
      object.setPaddingDp(paddingDp);
    }
    object.setHasFixedSize(hasFixedSize);
    // Visible-count and prefetch-count exclude each other. Bit 1 wins over bit 2, and with neither
    // set the visible count is pushed with its default 0.
    if (assignedFlags.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    else if (assignedFlags.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount);
    }
    else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    // The child models go last, after padding and sizing are in place.
    object.setModels(models);
  }

  @Override
  public void bind(ReviewListTypeCarousel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ReviewListTypeCarouselModel)) {
      bind(object);
      return;
    }
    ReviewListTypeCarouselModel that = (ReviewListTypeCarouselModel) previousModel;
    super.bind(object);
    if (assignedFlags.get(3)) {
      if (this.paddingRes != that.paddingRes) {
        object.setPaddingRes(paddingRes);
      }
    }
    else if (assignedFlags.get(4)) {
      if (this.paddingDp != that.paddingDp) {
        object.setPaddingDp(paddingDp);
      }
    }
    else if (assignedFlags.get(5)) {
      if (that.assignedFlags.get(5)) {
        // Both models use a Carousel padding, test if they're equal
        if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
          object.setPadding(padding);
        }
      }
      else {
        // Only the current model is using a Carousel padding, so set it
        object.setPadding(padding);
      }
    }
    else if (that.assignedFlags.get(3) || that.assignedFlags.get(4) || that.assignedFlags.get(5)) {
      // The previous model was using a custom padding style and this one doesn't use one, so set to the default padding
      object.setPaddingDp(paddingDp);
    }
    // A change from false to true or back is pushed either way, since it is not tied to a flag.
    if (this.hasFixedSize != that.hasFixedSize) {
      object.setHasFixedSize(hasFixedSize);
    }
    // Same priority as the full bind. When this model sets neither count but the previous one set
    // either, the default visible count is restored.
    if (assignedFlags.get(1)) {
      if (Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
      }
    }
    else if (assignedFlags.get(2)) {
      if (this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount);
      }
    }
    else if (that.assignedFlags.get(1) || that.assignedFlags.get(2)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    // The child lists are compared with List.equals, element by element. An equal list leaves the
    // carousel's current models in place.
    if ((models != null ? !models.equals(that.models) : that.models != null)) {
      object.setModels(models);
    }
  }

  @Override
  public ReviewListTypeCarousel buildView(ViewGroup parent) {
    // The width matches the parent and the height wraps the content.
    ReviewListTypeCarousel view = new ReviewListTypeCarousel(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
        ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(ReviewListTypeCarousel view, int position) {
    // The optional bound listener runs first, then the check that the bind did not change the
    // model.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ReviewListTypeCarousel object, int position) {
    // Fails if the model changed between being added to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ReviewListTypeCarouselModel setHasFixedSize(boolean hasFixedSize) {
    onMutation();
    this.hasFixedSize = hasFixedSize;
    return this;
  }

  @Override
  public ReviewListTypeCarouselModelBuilder setIdentifier(
      @Nullable CharSequence identifier) {
    // Routes to id(CharSequence), so the identifier becomes the model id.
    return id(identifier);
  }

  @Override
  public ReviewListTypeCarouselModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReviewListTypeCarouselModel id(
      @Nullable CharSequence identifier) {
    super.id(identifier);
    return this;
  }

  /**
   * Set the view models to display in the Carousel
   */
  @Override
  public ReviewListTypeCarouselModel setModels(
      @NonNull List<? extends EpoxyModel<?>> models) {
    // The null check comes before the flag is set, so a rejected call leaves bit 6 clear and addTo
    // still fails.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    // Records that models were set, which addTo later requires.
    assignedFlags.set(6);
    onMutation();
    this.models = models;
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save this view's state when it is unbound and restore it on rebind.
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReviewListTypeCarouselModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReviewListTypeCarouselModel that = (ReviewListTypeCarouselModel) o;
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
    if (hasFixedSize != that.hasFixedSize) {
      return false;
    }
    // Float.compare is used so that NaN equals NaN and -0.0f differs from +0.0f.
    if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
      return false;
    }
    if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
      return false;
    }
    if (paddingRes != that.paddingRes) {
      return false;
    }
    if (paddingDp != that.paddingDp) {
      return false;
    }
    if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
      return false;
    }
    if ((models != null ? !models.equals(that.models) : that.models != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (hasFixedSize ? 1 : 0);
    // Both zeros contribute 0 because -0.0f != +0.0f is false. Any other value, such as 2.5f,
    // contributes its floatToIntBits, which keeps equal floats hashing equally.
    result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
    result = 31 * result + initialPrefetchItemCount;
    result = 31 * result + paddingRes;
    result = 31 * result + paddingDp;
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Includes the child list's own toString, so long lists produce long output.
    return "ReviewListTypeCarouselModel{"
        + "hasFixedSize_Boolean=" + hasFixedSize
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount
        + ", paddingRes_Int=" + paddingRes
        + ", paddingDp_Int=" + paddingDp
        + ", padding_Padding=" + padding
        + ", models_List=" + models
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ReviewListTypeCarousel object) {
    // Forwards the visible percentages and pixel sizes to the listener when one is set, then to
    // the base.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int position, ReviewListTypeCarousel object) {
    // The model's listener runs before the base handling, and only if it is set.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, position);
    }
    super.onVisibilityStateChanged(position, object);
  }

  /**
   * Sets the carousel padding and resets any padding resource or dp value set before.
   */
  @Override
  public ReviewListTypeCarouselModel setPaddingWithValue(@Nullable
      Carousel.Padding padding) {
    // Marks Carousel padding as the chosen style. The other two are cleared and reset to their
    // defaults so both bind methods and equals see only this one.
    assignedFlags.set(5);
    assignedFlags.clear(3);
    paddingRes = 0;
    assignedFlags.clear(4);
    paddingDp = -1;
    onMutation();
    this.padding = padding;
    return this;
  }

  @Override
  protected int getViewType() {
    // Fixed at 0, so the view type is not taken from a layout id that getDefaultLayout cannot
    // supply.
    return 0;
  }

  @Override
  public void unbind(ReviewListTypeCarousel object) {
    // Runs the base unbind and the optional unbound listener, then clears the carousel so a
    // recycled view drops this model's children.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Takes every span, so in a 2-column grid the carousel spans both columns.
    return spanCount;
  }

  /**
   * The base and addWithDebugValidation run first. Then a model added without setModels fails here.
   */
  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFlags.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Views come from buildView instead, so any request for a layout id throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
