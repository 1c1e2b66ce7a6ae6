/*
 * Describes a horizontal UnclippedCarousel for an Epoxy list and copies its child models, padding,
 * sizing hint and fixed-size flag onto the view at bind. A BitSet records which setters ran. From
 * it, bind picks one padding form out of resource, dp value and Carousel.Padding, and one sizing
 * hint out of numViewsToShowOnScreen and initialPrefetchItemCount. The two-argument bind writes
 * only what differs from the previous model of this type, and it rewrites padding or sizing when
 * the chosen form differs. addTo requires setModels, unbind clears the view, and view state is
 * saved across recycling.
 */
package com.tortefen.ui.epoxy;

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
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;
import java.util.List;

public class ClipChildrenCarouselModel extends EpoxyModel<UnclippedCarousel> implements GeneratedModel<UnclippedCarousel> {
  /**
   * The indexes read here are 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes,
   * 4 paddingDp, 5 padding and 6 models. The constructor argument is only an initial capacity.
   */
  private final BitSet assignedAttributes = new BitSet(7);

  private OnModelBoundListener<ClipChildrenCarouselModel, UnclippedCarousel> onBindListener;

  private OnModelUnboundListener<ClipChildrenCarouselModel, UnclippedCarousel> onUnbindListener;

  private OnModelVisibilityStateChangedListener<ClipChildrenCarouselModel, UnclippedCarousel> onVisibilityChangedListener;

  private OnModelVisibilityChangedListener<ClipChildrenCarouselModel, UnclippedCarousel> onVisibilityStateChangedListener;

  /**
   * These defaults reach the view whenever no setter chose another value, for example 0.0 views on
   * screen.
   */
  private boolean hasFixedSize = false;

  private float numViewsToShowOnScreen = 0.0F;

  private int initialPrefetchItemCount = 0;

  @DimenRes
  private int paddingRes = 0;

  /**
   * setPadding resets this to -1, and bind passes -1 when no padding form was chosen.
   */
  @Dimension(unit = Dimension.DP)
  private int paddingDp = -1;

  @Nullable
  private Carousel.Padding padding = null;

  /**
   * Stays null until setModels runs. addTo rejects a model where it was never set.
   */
  @NonNull
  private List<? extends EpoxyModel<?>> models;

  @Override
  public void bind(UnclippedCarousel object) {
    super.bind(object);
    // The padding forms are tried in the order resource, dp, Padding object, so the first set bit
    // wins. If no bit is set, the default paddingDp is written.
    if (assignedAttributes.get(3)) {
      object.setPaddingRes(paddingRes);
    } else if (assignedAttributes.get(4)) {
      object.setPaddingDp(paddingDp);
    } else if (assignedAttributes.get(5)) {
      object.setPadding(padding);
    } else {
      object.setPaddingDp(paddingDp);
    }

    object.setHasFixedSize(hasFixedSize);
    // Only one sizing hint is written. It is numViewsToShowOnScreen when bit 1 is set, otherwise
    // initialPrefetchItemCount when bit 2 is set, otherwise numViewsToShowOnScreen with its
    // default of 0.0.
    if (assignedAttributes.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    } else if (assignedAttributes.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    object.setModels(models);
  }

  @Override
  public void bind(UnclippedCarousel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ClipChildrenCarouselModel)) {
      bind(object);
      return;
    }
    ClipChildrenCarouselModel that = (ClipChildrenCarouselModel) previousModel;
    super.bind(object);
    // Each padding form is compared only against the same field of the previous model, and only
    // when it is the chosen form.
    if (assignedAttributes.get(3)) {
      if (paddingRes != that.paddingRes) {
        object.setPaddingRes(paddingRes);
      }
    } else if (assignedAttributes.get(4)) {
      if (paddingDp != that.paddingDp) {
        object.setPaddingDp(paddingDp);
      }
    } else if (assignedAttributes.get(5)) {
      // If the previous model used another padding form, setPadding is written even when both
      // Padding values are equal, for example both null, because the view still carries the old
      // form.
      if (that.assignedAttributes.get(5)) {
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
          object.setPadding(padding);
        }
      } else {
        object.setPadding(padding);
      }
    } else if (that.assignedAttributes.get(3)
        || that.assignedAttributes.get(4)
        || that.assignedAttributes.get(5)) {
      // This model chose no padding form but the previous one did, so paddingDp resets the view.
      // If neither chose a form, the view already holds the default and nothing is written.
      object.setPaddingDp(paddingDp);
    }
    if (hasFixedSize != that.hasFixedSize) {
      object.setHasFixedSize(hasFixedSize);
    }
    if (assignedAttributes.get(1)) {
      // Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, which == does
      // not do.
      if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
      }
    } else if (assignedAttributes.get(2)) {
      if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount);
      }
    } else if (that.assignedAttributes.get(1)
        || that.assignedAttributes.get(2)) {
      // No sizing hint was chosen here but the previous model had one, so the default
      // numViewsToShowOnScreen is written back.
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    // List.equals compares size and then each element in order, so a new list of equal models
    // skips setModels.
    if (models != null ? !models.equals(that.models) : that.models != null) {
      object.setModels(models);
    }
  }

  @Override
  public UnclippedCarousel buildView(ViewGroup parent) {
    UnclippedCarousel v = new UnclippedCarousel(parent.getContext());
    v.setLayoutParams(
        new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(UnclippedCarousel object, int position) {
    OnModelBoundListener<ClipChildrenCarouselModel, UnclippedCarousel> listener = onBindListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, UnclippedCarousel object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ClipChildrenCarouselModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ClipChildrenCarouselModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  public ClipChildrenCarouselModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public ClipChildrenCarouselModel setModels(@NonNull List<? extends EpoxyModel<?>> models) {
    // Null is rejected before bit 6 is set, so a failed call leaves the model without models and
    // addTo will still throw.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes.set(6);
    this.onMutation();
    this.models = models;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ClipChildrenCarouselModel)) return false;
    if (!super.equals(o)) return false;
    ClipChildrenCarouselModel that = (ClipChildrenCarouselModel) o;
    // Every value field is compared whatever the BitSet holds; the BitSet itself is not compared.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (hasFixedSize != that.hasFixedSize) {
      return false;
    }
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
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
      return false;
    }
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    return true;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTop,
      int visibleBottom, UnclippedCarousel object) {
    OnModelVisibilityChangedListener<ClipChildrenCarouselModel, UnclippedCarousel> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UnclippedCarousel object) {
    OnModelVisibilityStateChangedListener<ClipChildrenCarouselModel, UnclippedCarousel> listener = onVisibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public ClipChildrenCarouselModel setPadding(@Nullable Carousel.Padding padding) {
    assignedAttributes.set(5);
    assignedAttributes.clear(3);
    // paddingRes and paddingDp are reset because equals and hashCode compare all three padding
    // fields. For example, a model that set a dp value and then this Padding then equals a model
    // that set only this Padding.
    paddingRes = 0;
    assignedAttributes.clear(4);
    paddingDp = -1;
    this.onMutation();
    this.padding = padding;
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (hasFixedSize ? 1 : 0);
    // Because -0.0f == +0.0f, both hash to 0, while equals tells them apart; unequal models may
    // share a hash. floatToIntBits maps every NaN to one value, which agrees with equals.
    result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
    result = 31 * result + initialPrefetchItemCount;
    result = 31 * result + paddingRes;
    result = 31 * result + paddingDp;
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    return result;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Epoxy saves and restores this view's state across recycling, keyed by the model id.
    return true;
  }

  @Override
  public void unbind(UnclippedCarousel object) {
    super.unbind(object);
    OnModelUnboundListener<ClipChildrenCarouselModel, UnclippedCarousel> listener = onUnbindListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // clear is called after the unbind listener, so the listener gets the carousel before it is
    // cleared.
    object.clear();
  }

  /**
   * Runs the superclass step and addWithDebugValidation first, then throws IllegalStateException
   * if setModels was never called.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public String toString() {
    return "ClipChildrenCarouselModel_{"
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
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // There is no layout id to serve as the view type, so 0 is returned.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The carousel takes the full span count, so it fills the whole width of a grid.
    return totalSpanCount;
  }
}
