/*
 * Describes one style-type carousel row for an Epoxy controller and drives a
 * BrandDetailStyleTypeCarousel created in code at full width and wrap-content height. Setters
 * store values and record the chosen padding and sizing options in setFlags, and models() must be
 * called before addTo. Bind sends padding, fixed size, sizing, child models and a nullable
 * position to the view in that order. The two-argument bind sends only the values that changed
 * since a previous model of this class, and unbind runs the unbind listener before clearing the
 * view. equals and hashCode fold in every stored value, position included, plus whether each
 * listener is set.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;
import java.util.List;

public class BrandDetailStyleTypeCarouselModel
    extends com.airbnb.epoxy.EpoxyModel<BrandDetailStyleTypeCarousel>
    implements com.airbnb.epoxy.GeneratedModel<BrandDetailStyleTypeCarousel>, BrandDetailRelatedBrandsCarouselModelBuilder {
  /**
   * Optional bind, visibility-state, visibility and unbind callbacks. Each is read into a local
   * and invoked only when non-null; equality and hashing see only whether each is present.
   */
  private OnModelBoundListener<BrandDetailStyleTypeCarouselModel, BrandDetailStyleTypeCarousel> onBindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BrandDetailStyleTypeCarouselModel, BrandDetailStyleTypeCarousel> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BrandDetailStyleTypeCarouselModel, BrandDetailStyleTypeCarousel> onVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BrandDetailStyleTypeCarouselModel, BrandDetailStyleTypeCarousel> onUnbindListener_epoxyGeneratedModel;
  // Tracks which attributes have been explicitly assigned
  private final BitSet setFlags = new BitSet(8);
  /**
   * Nullable position that the full bind always passes to setPosition, null included. It has no
   * flag bit and no required check, and it is compared null-safely in the partial bind, equals and
   * hashCode.
   */
  private Integer position_Integer = null;

  /**
   * Untracked by setFlags: the full bind always sends it, and the partial bind sends it only on a
   * change.
   */
  private boolean hasFixedSize_Boolean = false;

  /**
   * Selected by bit 2, while bit 3 selects the prefetch count below. When neither bit is set, bind
   * still sends this field, which starts at 0f.
   */
  private float numViewsToShowOnScreen_Float = 0f;

  private int initialPrefetchItemCount_Int = 0;

  /**
   * Padding sources in bind order: this resource under bit 4, the dp value under bit 5, and the
   * Padding object under bit 6. Otherwise bind sends the dp field, which starts at -1.
   */
  @DimenRes
  private int paddingRes_Int = 0;

  @Dimension(unit = Dimension.DP)
  private int paddingDp_Int = -1;

  @Nullable
  private Carousel.Padding padding_Padding = null;
  /**
   * Null until models() stores a list and sets bit 7; addTo throws while bit 7 is clear.
   */
  @NonNull
  private List<? extends com.airbnb.epoxy.EpoxyModel<?>> models_List;

  /**
   * Example: after only padding(p) and models(list), bits 6 and 7 are set, so the view gets
   * setPadding(p), setHasFixedSize(false), setNumViewsToShowOnScreen(0f), setModels(list) and
   * setPosition(null), in that order.
   */
  @Override
  public void bind(BrandDetailStyleTypeCarousel object) {
    super.bind(object);
    if (setFlags.get(4)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (setFlags.get(5)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (setFlags.get(6)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    if (setFlags.get(2)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (setFlags.get(3)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setModels(models_List);
    object.setPosition(position_Integer);
  }

  /**
   * Partial bind against the previous model. A model of another class gets a full bind; otherwise
   * only values that differ from the previous model reach the view.
   */
  @Override
  public void bind(BrandDetailStyleTypeCarousel object, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof BrandDetailStyleTypeCarouselModel)) {
      bind(object);
      return;
    }
    BrandDetailStyleTypeCarouselModel that = (BrandDetailStyleTypeCarouselModel) previousModel;
    super.bind(object);
    // The resource and dp branches compare only against the previous model's matching field.
    if (setFlags.get(4)) {
      if (this.paddingRes_Int != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes_Int);
      }
    } else if (setFlags.get(5)) {
      if (this.paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    } else if (setFlags.get(6)) {
      // A previous model that also chose a Padding object is compared with a null-safe equals. A
      // previous model that chose a resource or dp value left that padding on the view, so
      // setPadding runs regardless.
      if (that.setFlags.get(6)) {
        if ((padding_Padding != null
          ? !padding_Padding.equals(that.padding_Padding)
              : that.padding_Padding != null)) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }
    } else if (that.setFlags.get(4) || that.setFlags.get(5) || that.setFlags.get(6)) {
      object.setPaddingDp(paddingDp_Int);
    }
    if (this.hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    if (setFlags.get(2)) {
      // Float.compare rather than != keeps this consistent with equals, so 0f and -0f count as a
      // change and two NaN values do not.
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0)  {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (setFlags.get(3)) {
      if (this.initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else if (that.setFlags.get(2) || that.setFlags.get(3)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // List.equals compares element by element, so rebuilding a list with equal models does not
    // call setModels.
    if ((models_List != null
      ? !models_List.equals(that.models_List)
          : that.models_List != null)) {
      object.setModels(models_List);
    }
    // Integer.equals compares values, so 3 after 3 sends nothing, while null after 3 calls
    // setPosition(null).
    if ((position_Integer != null
      ? !position_Integer.equals(that.position_Integer)
          : that.position_Integer != null)) {
      object.setPosition(position_Integer);
    }
  }

  /**
   * The view is constructed directly from the parent's context, and no layout resource is
   * inflated.
   */
  @Override
  public BrandDetailStyleTypeCarousel buildView(ViewGroup parent) {
    BrandDetailStyleTypeCarousel view = new BrandDetailStyleTypeCarousel(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * The bind listener, if any, runs before validateStateHasNotChangedSinceAdded with a message
   * about a change during the bind call.
   */
  @Override
  public void handlePostBind(BrandDetailStyleTypeCarousel object, int position) {
    OnModelBoundListener<BrandDetailStyleTypeCarouselModel, BrandDetailStyleTypeCarousel> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }


  /**
   * Fails the bind if the model changed between being added to the controller and this bind.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BrandDetailStyleTypeCarousel object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Like every field setter here, it calls onMutation() before writing; it sets no flag bit.
   */
  @Override
  public BrandDetailStyleTypeCarouselModel hasFixedSize(boolean hasFixedSize) {
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  /**
   * Both id overloads delegate to EpoxyModel and return this model type so calls can be chained.
   */
  @Override
  public BrandDetailStyleTypeCarouselModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BrandDetailStyleTypeCarouselModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public BrandDetailStyleTypeCarouselModel models(@NonNull List<? extends com.airbnb.epoxy.EpoxyModel<?>> models) {
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    // Bit 7 records that models were given; addTo throws when it is missing.
    setFlags.set(7);
    onMutation();
    this.models_List = models;
    return this;
  }

  /**
   * Checks identity, type and super.equals, then listener presence, then each stored value. Values
   * ignored by bind under the current flags still count, and setFlags is not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BrandDetailStyleTypeCarouselModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BrandDetailStyleTypeCarouselModel that = (BrandDetailStyleTypeCarouselModel) o;
    // Two models with different listener objects of the same kind compare equal, since only null
    // versus non-null is checked.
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
    if ((position_Integer != null
      ? !position_Integer.equals(that.position_Integer)
          : that.position_Integer != null)) {
      return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if ((padding_Padding != null
      ? !padding_Padding.equals(that.padding_Padding)
          : that.padding_Padding != null)) {
      return false;
    }
    if ((models_List != null
      ? !models_List.equals(that.models_List)
          : that.models_List != null)) {
      return false;
    }
    return true;
  }

  /**
   * The visibility listener, if set, gets this model and the view before EpoxyModel sees the
   * event.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BrandDetailStyleTypeCarousel view) {
    OnModelVisibilityChangedListener<BrandDetailStyleTypeCarouselModel, BrandDetailStyleTypeCarousel> listener = onVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * The state listener runs before EpoxyModel's own handling.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, BrandDetailStyleTypeCarousel view) {
    OnModelVisibilityStateChangedListener<BrandDetailStyleTypeCarouselModel, BrandDetailStyleTypeCarousel> listener = onVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public BrandDetailStyleTypeCarouselModel padding(@Nullable Carousel.Padding padding) {
    // Choosing the object padding clears the resource and dp bits and resets their fields to 0 and
    // -1. Otherwise equals and hashCode would still see values that bind ignores.
    setFlags.set(6);
    setFlags.clear(4);
    this.paddingRes_Int = 0;
    setFlags.clear(5);
    this.paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  /**
   * Throws UnsupportedOperationException if asked for a layout, since this view only comes from
   * buildView.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Mirrors equals, with listeners folded as 1 or 0 and position as its Integer hash or 0. Because
   * -0f != +0.0f is false, both zeros add 0 for the views-on-screen count, and any other value
   * adds its Float.floatToIntBits pattern.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (position_Integer != null ? position_Integer.hashCode() : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  /**
   * Accepts null and sets no flag bit, so addTo does not require a position.
   */
  @Override
  public BrandDetailStyleTypeCarouselModel position(Integer position) {
    onMutation();
    this.position_Integer = position;
    return this;
  }

  /**
   * super.unbind runs first, and then the unbind listener gets this model and the view.
   */
  @Override
  public void unbind(BrandDetailStyleTypeCarousel object) {
    super.unbind(object);
    OnModelUnboundListener<BrandDetailStyleTypeCarouselModel, BrandDetailStyleTypeCarousel> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // clear() on the view runs after the unbind listener.
    object.clear();
  }

  /**
   * Runs after super.addTo and addWithDebugValidation, so a model without models() throws
   * IllegalStateException once it has been handed to the controller.
   */
  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(7)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  /**
   * Prints position and every other stored value, then EpoxyModel's toString; listeners and
   * setFlags are omitted.
   */
  @Override
  public String toString() {
    return "BrandDetailStyleTypeCarouselModel{"
         + "position_Integer=" + position_Integer
        + ", hasFixedSize_Boolean=" + hasFixedSize_Boolean
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
        + ", paddingRes_Int=" + paddingRes_Int
        + ", paddingDp_Int=" + paddingDp_Int
        + ", padding_Padding=" + padding_Padding
        + ", models_List=" + models_List
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Returning true asks Epoxy to keep and restore this carousel's view state.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  /**
   * Returns the span size it is given, unchanged.
   */
  @Override
  public int getSpanSize(int spanSize, int position, int totalSpanCount) {
    return spanSize;
  }
}
