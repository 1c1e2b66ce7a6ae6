/*
 * Builds and binds a full-width horizontal carousel of child Epoxy models for the brand detail
 * screen. Each setter stores a value and marks it in a bit set. Options that exclude each other
 * (three padding forms and two sizing forms) clear one another, so only one from each group
 * applies. The full bind pushes every value to the view, while the diffing bind compares with the
 * previous model and calls only the view setters whose values changed. Models must be supplied
 * before addTo, and equals and hashCode cover every field so a controller can detect changes.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public class BrandDetailCatalogsCarouselModel extends EpoxyModel<BrandDetailCatalogsCarousel> implements GeneratedModel<BrandDetailCatalogsCarousel>, BrandDetailCatalogsCarouselModelBuilder {
  /**
   * Marks which options were set: bit 1 is the visible item count, 2 the prefetch count, 3 the
   * padding resource, 4 the padding in dp, 5 the padding object and 6 the child models. Bits 1–2
   * and bits 3–5 each form a group where only one applies, and both bind methods check each group
   * in that order.
   */
  private final BitSet assignedFlags = new BitSet(7);
  private boolean hasFixedSize_Boolean = false;
  private float numViewsToShowOnScreen_Float = 0.0F;
  private int initialPrefetchItemCount_Int = 0;
  @DimenRes
  private int paddingRes_Int = 0;
  /**
   * Stays -1 unless set. When no padding form is chosen, both bind methods still pass this value
   * to setPaddingDp.
   */
  @Dimension(unit = Dimension.DP)
  private int paddingDp_Int = -1;
  @Nullable
  private Carousel.Padding padding_Padding = null;
  /**
   * Has no default value. models() rejects null, and addTo throws if models() was never called.
   */
  @NonNull
  private List<? extends EpoxyModel<?>> models_List;

  /**
   * These listeners count in equals and hashCode only by whether they are set, not by identity.
   */
  private OnModelBoundListener<BrandDetailCatalogsCarouselModel, BrandDetailCatalogsCarousel> boundListener;

  private OnModelUnboundListener<BrandDetailCatalogsCarouselModel, BrandDetailCatalogsCarousel> unboundListener;

  private OnModelVisibilityChangedListener<BrandDetailCatalogsCarouselModel, BrandDetailCatalogsCarousel> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<BrandDetailCatalogsCarouselModel, BrandDetailCatalogsCarousel> visibilityStateChangedListener;

  @Override
  public void onVisibilityStateChanged(int visibilityState, BrandDetailCatalogsCarousel object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BrandDetailCatalogsCarousel object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BrandDetailCatalogsCarousel buildView(ViewGroup parent) {
    // The view is created in code rather than inflated: its width fills the parent and its height
    // wraps its content.
    BrandDetailCatalogsCarousel carousel = new BrandDetailCatalogsCarousel(parent.getContext());
    carousel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return carousel;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "unchecked"
  })
  public BrandDetailCatalogsCarouselModel hasFixedSize(boolean hasFixedSize) {
    // onMutation runs before the write so Epoxy's checks can catch a change to a model already
    // added to a controller.
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the carousel take a whole row in a grid layout.
    return spanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BrandDetailCatalogsCarouselModel)) return false;
    // super.equals compares the base model's own state before the fields below.
    if (!super.equals(o)) return false;
    BrandDetailCatalogsCarouselModel that = (BrandDetailCatalogsCarouselModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) return false;
    // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==.
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) return false;
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) return false;
    if (paddingRes_Int != that.paddingRes_Int) return false;
    if (paddingDp_Int != that.paddingDp_Int) return false;
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) return false;
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) return false;
    return true;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "unchecked"
  })
  public void bind(BrandDetailCatalogsCarousel object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so every value is
    // pushed.
    if (!(previousModel instanceof BrandDetailCatalogsCarouselModel)) {
      bind(object);
      return;
    }
    BrandDetailCatalogsCarouselModel that = (BrandDetailCatalogsCarouselModel) previousModel;
    super.bind(object);
    // For padding, the first set flag among bits 3, 4 and 5 wins, and only a changed value reaches
    // the view.
    if (assignedFlags.get(3)) {
      int paddingRes = this.paddingRes_Int;
      if (paddingRes != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes);
      }
    } else if (assignedFlags.get(4)) {
      int paddingDp = this.paddingDp_Int;
      if (paddingDp != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp);
      }
    } else if (assignedFlags.get(5)) {
      // If the previous model used another padding form, the object is applied even when equal,
      // because the view still holds the other form's padding.
      if (that.assignedFlags.get(5)) {
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }
    } else if (that.assignedFlags.get(3) || that.assignedFlags.get(4) || that.assignedFlags.get(5)) {
      int paddingDp = this.paddingDp_Int;
      object.setPaddingDp(paddingDp);
    }
    // hasFixedSize has no flag, so it is compared with the previous value on every diffing bind.
    boolean hasFixedSize = this.hasFixedSize_Boolean;
    if (hasFixedSize != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize);
    }
    // Sizing follows the same pattern: the visible count (bit 1) wins over the prefetch count (bit
    // 2). If neither is set here but one was set before, the default 0 goes to
    // setNumViewsToShowOnScreen.
    if (assignedFlags.get(1)) {
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (assignedFlags.get(2)) {
      int initialPrefetchItemCount = this.initialPrefetchItemCount_Int;
      if (initialPrefetchItemCount != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount);
      }
    } else if (that.assignedFlags.get(1) || that.assignedFlags.get(2)) {
      float numViewsToShowOnScreen = this.numViewsToShowOnScreen_Float;
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    // The child list is compared with List.equals, so a new list holding equal models does not
    // trigger setModels.
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      object.setModels(models_List);
    }
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "unchecked"
  })
  public void bind(BrandDetailCatalogsCarousel object) {
    super.bind(object);
    // Uses the same priority order as the diffing bind, but every setter is called. With no
    // padding or sizing chosen, the defaults of -1 dp and 0 visible views are sent.
    if (assignedFlags.get(3)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (assignedFlags.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (assignedFlags.get(5)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    if (assignedFlags.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (assignedFlags.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setModels(models_List);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "unchecked"
  })
  public void unbind(BrandDetailCatalogsCarousel object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Runs after the unbound listener, so the listener sees the view before clear() is called on
    // it.
    object.clear();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Only the programmatic buildView path is supported, so any lookup of a layout resource fails
    // here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  // Views are built in code, so the view type is not taken from a layout resource.
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save this view's state when it is unbound and restore it on the next bind, so
    // the carousel can keep its scroll position.
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // Both 0.0 and -0.0 contribute 0 here, since -0.0f != +0.0f is false. Other values use their
    // bit pattern.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePostBind(BrandDetailCatalogsCarousel object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }

    // Validation runs after the bound listener, so changes the listener makes to the model are
    // also checked.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, BrandDetailCatalogsCarousel object, int position) {
    // Checks that no setter was called between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BrandDetailCatalogsCarouselModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BrandDetailCatalogsCarouselModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "unchecked"
  })
  public BrandDetailCatalogsCarouselModel models(@NonNull List<? extends EpoxyModel<?>> models) {
    // The explicit check is needed because @NonNull alone is not enforced at runtime.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    // Bit 6 is the flag that addTo checks.
    assignedFlags.set(6);
    onMutation();
    this.models_List = models;
    return this;
  }

  @Override
  public void addTo(EpoxyController modelGroup) {
    super.addTo(modelGroup);
    addWithDebugValidation(modelGroup);
    // The check comes after the model has been added, so a missing list surfaces as an exception
    // during the controller's build.
    if (!assignedFlags.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "unchecked"
  })
  public BrandDetailCatalogsCarouselModel padding(@Nullable Carousel.Padding padding) {
    // Padding options are exclusive; setting this one resets the others.
    assignedFlags.set(5);
    // The cleared fields return to their defaults so stale values cannot affect equals, hashCode
    // or the bind fallbacks.
    assignedFlags.clear(3);
    paddingRes_Int = 0;
    assignedFlags.clear(4);
    paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "unchecked"
  })
  public BrandDetailCatalogsCarouselModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    // Makes the visible count the active sizing option and drops any prefetch count, resetting it
    // to 0 for equals and hashCode.
    assignedFlags.set(1);
    assignedFlags.clear(2);
    initialPrefetchItemCount_Int = 0;
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  @Override
  public String toString() {
    // Lists every field, then appends the base model's text.
    return "BrandDetailCatalogsCarouselModel{" +
        "hasFixedSize_Boolean=" + hasFixedSize_Boolean +
        ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float +
        ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int +
        ", paddingRes_Int=" + paddingRes_Int +
        ", paddingDp_Int=" + paddingDp_Int +
        ", padding_Padding=" + padding_Padding +
        ", models_List=" + models_List +
        "}" + super.toString();
  }
}
