/*
 * Describes one best-reviews carousel row for an Epoxy controller and pushes its values onto a
 * BrandDetailBestReviewsCarousel built in code. Setters store values and mark choices in setFlags,
 * and addTo rejects a model whose child models were never given. Padding has three sources and
 * sizing has two. Bind picks one of each by flag priority and falls back to the dp padding field
 * and the views-on-screen count when none was chosen. The two-argument bind calls only the setters
 * whose values differ from a previous model of this class.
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

public class BrandDetailBestReviewsCarouselModel
    extends com.airbnb.epoxy.EpoxyModel<BrandDetailBestReviewsCarousel>
    implements com.airbnb.epoxy.GeneratedModel<BrandDetailBestReviewsCarousel>, BrandDetailBestReviewsCarouselBuilder {
  /**
   * Optional callbacks for bind, visibility-state, visibility and unbind events. Each handler
   * copies its field into a local and calls it only when it is non-null, while equals and hashCode
   * look only at whether each one is set.
   */
  private OnModelBoundListener<BrandDetailBestReviewsCarouselModel, BrandDetailBestReviewsCarousel> onBindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BrandDetailBestReviewsCarouselModel, BrandDetailBestReviewsCarousel> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BrandDetailBestReviewsCarouselModel, BrandDetailBestReviewsCarousel> onVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BrandDetailBestReviewsCarouselModel, BrandDetailBestReviewsCarousel> onUnbindListener_epoxyGeneratedModel;
  // Tracks which attributes have been explicitly assigned
  private final BitSet setFlags = new BitSet(7);
  /**
   * Has no flag bit: the full bind always applies it, and the partial bind applies it only when it
   * differs from the previous model's value.
   */
  private boolean hasFixedSize_Boolean = false;

  /**
   * Applied when bit 1 is set, and also as the fallback when neither bit 1 nor bit 2 is set; in
   * that case its starting value 0f reaches the view.
   */
  private float numViewsToShowOnScreen_Float = 0f;

  /**
   * Reaches the view only when bit 2 is set and bit 1 is not; numViewsToShowOnScreen clears bit 2
   * and sets this back to 0.
   */
  private int initialPrefetchItemCount_Int = 0;

  /**
   * Bind checks padding in this order: this resource under bit 3, the dp value under bit 4, then
   * the Padding object under bit 5. With none set, it passes paddingDp_Int, which is -1 unless
   * changed.
   */
  @DimenRes
  private int paddingRes_Int = 0;

  @Dimension(unit = Dimension.DP)
  private int paddingDp_Int = -1;

  @Nullable
  private Carousel.Padding padding_Padding = null;
  /**
   * Has no initializer, so it is null until models() runs; models() also sets bit 6, which addTo
   * requires.
   */
  @NonNull
  private List<? extends com.airbnb.epoxy.EpoxyModel<?>> models_List;

  /**
   * Full bind, used for a fresh view or a previous model of another class. Example: after
   * padding(p) and numViewsToShowOnScreen(2.5f), bits 5 and 1 are set, so the view gets
   * setPadding(p), setHasFixedSize(false), setNumViewsToShowOnScreen(2.5f) and then the models.
   * With neither call it gets setPaddingDp(-1) and setNumViewsToShowOnScreen(0f).
   */
  @Override
  public void bind(BrandDetailBestReviewsCarousel object) {
    super.bind(object);
    if (setFlags.get(3)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (setFlags.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (setFlags.get(5)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    if (setFlags.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (setFlags.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setModels(models_List);
  }

  /**
   * Partial bind: anything other than this model class falls back to a full bind. Otherwise a
   * setter runs only when its value differs from the previous model's value, so an unchanged row
   * leaves the view alone.
   */
  @Override
  public void bind(BrandDetailBestReviewsCarousel object, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof BrandDetailBestReviewsCarouselModel)) {
      bind(object);
      return;
    }
    BrandDetailBestReviewsCarouselModel that = (BrandDetailBestReviewsCarouselModel) previousModel;
    super.bind(object);
    if (setFlags.get(3)) {
      if (this.paddingRes_Int != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes_Int);
      }
    } else if (setFlags.get(4)) {
      if (this.paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    } else if (setFlags.get(5)) {
      // If the previous model also chose a Padding object, the two are compared with a null-safe
      // equals. If it chose a resource or dp value instead, the view holds that padding, so
      // setPadding runs unconditionally.
      if (that.setFlags.get(5)) {
        if ((padding_Padding != null
          ? !padding_Padding.equals(that.padding_Padding)
              : that.padding_Padding != null)) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }
    } else if (that.setFlags.get(3) || that.setFlags.get(4) || that.setFlags.get(5)) {
      object.setPaddingDp(paddingDp_Int);
    }
    if (this.hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    if (setFlags.get(1)) {
      // Float.compare, unlike !=, treats 0f and -0f as different and NaN as equal to itself.
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0)  {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (setFlags.get(2)) {
      if (this.initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else if (that.setFlags.get(1) || that.setFlags.get(2)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // List.equals compares element by element, so a new list that holds equal models skips
    // setModels.
    if ((models_List != null
      ? !models_List.equals(that.models_List)
          : that.models_List != null)) {
      object.setModels(models_List);
    }
  }

  @Override
  public BrandDetailBestReviewsCarousel buildView(ViewGroup parent) {
    // Built in code at full width and wrap-content height, so getDefaultLayout has no layout to
    // return.
    BrandDetailBestReviewsCarousel view = new BrandDetailBestReviewsCarousel(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Calls the bind listener, if set, with the adapter position, then checks that the model was not
   * changed during binding. Because the check comes after the listener, it also follows anything
   * the listener changed.
   */
  @Override
  public void handlePostBind(BrandDetailBestReviewsCarousel object, int position) {
    OnModelBoundListener<BrandDetailBestReviewsCarouselModel, BrandDetailBestReviewsCarousel> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }


  /**
   * Before binding, checks that the model has not changed since it was added to the controller.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BrandDetailBestReviewsCarousel object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BrandDetailBestReviewsCarouselModel hasFixedSize(boolean hasFixedSize) {
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  @Override
  public BrandDetailBestReviewsCarouselModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BrandDetailBestReviewsCarouselModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public BrandDetailBestReviewsCarouselModel models(@NonNull List<? extends com.airbnb.epoxy.EpoxyModel<?>> models) {
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    // Bit 6 is what addTo checks before allowing the model to be added.
    setFlags.set(6);
    onMutation();
    this.models_List = models;
    return this;
  }

  /**
   * Compares super.equals, listener presence and every stored value, including values that bind
   * skips under the current flags; setFlags itself is not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BrandDetailBestReviewsCarouselModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BrandDetailBestReviewsCarouselModel that = (BrandDetailBestReviewsCarouselModel) o;
    // Listeners count only by presence, so two models holding different bind listener objects can
    // still be equal.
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

  @Override
  public BrandDetailBestReviewsCarouselModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    // Views on screen and prefetch count exclude each other: this clears bit 2 and resets the
    // count to 0. After initialPrefetchItemCount 3 then numViewsToShowOnScreen(2.5f), bind applies
    // 2.5 and the count field reads 0.
    setFlags.set(1);
    setFlags.clear(2);
    this.initialPrefetchItemCount_Int = 0;
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  /**
   * Passes the event to the visibility listener, if set, with this model and the view first, and
   * then to EpoxyModel.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BrandDetailBestReviewsCarousel view) {
    OnModelVisibilityChangedListener<BrandDetailBestReviewsCarouselModel, BrandDetailBestReviewsCarousel> listener = onVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BrandDetailBestReviewsCarousel view) {
    OnModelVisibilityStateChangedListener<BrandDetailBestReviewsCarouselModel, BrandDetailBestReviewsCarousel> listener = onVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Folds the same values as equals with multiplier 31 and counts listeners as 1 or 0, so models
   * that are equal under equals hash the same.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // Both 0f and -0f add 0, since -0f != +0.0f is false; any other value adds its
    // Float.floatToIntBits pattern.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  /**
   * Sets bit 5 and clears bits 3 and 4, putting their fields back to 0 and -1, so bind's priority
   * reaches this object. A null padding is accepted and reaches setPadding as null.
   */
  @Override
  public BrandDetailBestReviewsCarouselModel padding(@Nullable Carousel.Padding padding) {
    setFlags.set(5);
    setFlags.clear(3);
    this.paddingRes_Int = 0;
    setFlags.clear(4);
    this.paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * super.unbind runs before the unbind listener, which receives this model and the view.
   */
  @Override
  public void unbind(BrandDetailBestReviewsCarousel object) {
    super.unbind(object);
    OnModelUnboundListener<BrandDetailBestReviewsCarouselModel, BrandDetailBestReviewsCarousel> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // clear() on the view runs after the unbind listener.
    object.clear();
  }

  /**
   * The check comes after super.addTo and addWithDebugValidation, so a model without models()
   * throws IllegalStateException at the moment it is added.
   */
  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  /**
   * Prints every stored value, then appends EpoxyModel's own toString; listeners and setFlags are
   * left out.
   */
  @Override
  public String toString() {
    return "BrandDetailBestReviewsCarouselModel{"
        + "hasFixedSize_Boolean=" + hasFixedSize_Boolean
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
   * Returning true asks Epoxy to save and restore this carousel's view state.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  /**
   * Passes the incoming span size through unchanged.
   */
  @Override
  public int getSpanSize(int spanSize, int position, int totalSpanCount) {
    return spanSize;
  }
}
