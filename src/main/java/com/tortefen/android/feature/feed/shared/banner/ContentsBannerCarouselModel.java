/*
 * Describes one horizontal banner carousel row for an Epoxy list. Callers chain setters for the
 * nested item models, a page-selected callback, padding and visible-item count, then add the model
 * to an EpoxyController. A BitSet records which setters ran, and bind uses it to pick one of
 * several competing padding options and one of two sizing options for the BannerCarousel view. The
 * two-argument bind compares against the previously bound model and only pushes values that
 * changed, while equals and hashCode feed the same fields into Epoxy's change detection. unbind
 * detaches the snap callback and clears the view.
 */
package com.tortefen.android.feature.feed.shared.banner;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bit layout of assignedAttributes_Carousel: 2 numViewsToShowOnScreen, 3 initialPrefetchItemCount,
 * 4 paddingRes, 5 paddingDp, 6 padding, 7 models. The setters keep bits 2-3 exclusive of each
 * other, and bits 4-6 likewise.
 */
public class ContentsBannerCarouselModel extends EpoxyModel<BannerCarousel>
    implements GeneratedModel<BannerCarousel>, BannerCarouselModelBuilder {
  // Tracks which attributes have been explicitly assigned.
  private final BitSet assignedAttributes_Carousel = new BitSet(8);
  /**
   * The four listeners are held only to be called back; equals and hashCode look at whether each
   * one is null, never at which listener it is.
   */
  private OnModelBoundListener<ContentsBannerCarouselModel, BannerCarousel> onBindListener_EpoxyGeneratedModel;
  private OnModelUnboundListener<ContentsBannerCarouselModel, BannerCarousel> onUnbindListener_EpoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ContentsBannerCarouselModel, BannerCarousel> onVisibilityStateChangedListener_EpoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ContentsBannerCarouselModel, BannerCarousel> onVisibilityChangedListener_EpoxyGeneratedModel;
  /**
   * Kotlin callback taking an Integer. bind passes it to the view's setOnSnap, and unbind sets
   * that back to null.
   */
  private Function1<? super Integer, Unit> onPageSelected = null;
  private boolean hasFixedSize_Boolean = false;

  /**
   * 0F is also the value bind sends when neither bit 2 nor bit 3 is set.
   */
  private float numViewsToShowOnScreen_Float = 0F;

  private int initialPrefetchItemCount_Int = 0;
  @DimenRes
  private int paddingRes_Int = 0;

  /**
   * -1 is the value bind sends through setPaddingDp when none of the padding bits 4-6 is set;
   * padding() resets the field to -1 as well.
   */
  @Dimension(unit = 0)
  private int paddingDp_Int = -1;
  @Nullable
  private Carousel.Padding padding_Padding = null;
  /**
   * Null until models() is called; addTo throws if bit 7 was never set.
   */
  @NonNull
  private List<? extends EpoxyModel<?>> models_List;

  /**
   * Full bind for a view with no usable previous model: every attribute is pushed, with models set
   * last after padding and sizing.
   */
  @Override
  public void bind(BannerCarousel object) {
    super.bind(object);
    object.setOnSnap(onPageSelected);
    // Exactly one padding setter runs, tried in the order paddingRes, paddingDp, Padding object.
    // If none was assigned, setPaddingDp(-1) applies the default.
    if (assignedAttributes_Carousel.get(4)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (assignedAttributes_Carousel.get(5)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (assignedAttributes_Carousel.get(6)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    // Prefetch count is used only when the visible count was not chosen; with neither chosen,
    // setNumViewsToShowOnScreen(0F) runs.
    if (assignedAttributes_Carousel.get(2)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (assignedAttributes_Carousel.get(3)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setModels(models_List);
  }

  /**
   * Diff bind for a view that last showed previousModel. A previous model of another class gets a
   * full bind; otherwise each attribute is re-sent only when it differs from that model's value.
   */
  @Override
  public void bind(BannerCarousel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ContentsBannerCarouselModel)) {
      bind(object);
      return;
    }
    ContentsBannerCarouselModel that = (ContentsBannerCarouselModel) previousModel;
    super.bind(object);
    // Only a switch between null and non-null reaches the view. Swapping one non-null callback for
    // another does not call setOnSnap, matching equals, which also compares only nullness.
    if ((onPageSelected == null) != (that.onPageSelected == null)) {
      object.setOnSnap(onPageSelected);
    }
    if (assignedAttributes_Carousel.get(4)) {
      if (paddingRes_Int != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes_Int);
      }
    } else if (assignedAttributes_Carousel.get(5)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    } else if (assignedAttributes_Carousel.get(6)) {
      // If the previous model also used a Padding object, the two are compared. Otherwise the view
      // last got a resource or dp padding, so the Padding object is applied unconditionally.
      if (that.assignedAttributes_Carousel.get(6)) {
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }
    } else if (that.assignedAttributes_Carousel.get(4) || that.assignedAttributes_Carousel.get(5) || that.assignedAttributes_Carousel.get(6)) {
      // This model chose no padding but the previous one did, so the view is reset to the default.
      // For example, if the previous model set paddingDp 8 (bit 5) and this one set nothing,
      // setPaddingDp(-1) runs.
      object.setPaddingDp(paddingDp_Int);
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    if (assignedAttributes_Carousel.get(2)) {
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (assignedAttributes_Carousel.get(3)) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else if (that.assignedAttributes_Carousel.get(2) || that.assignedAttributes_Carousel.get(3)) {
      // Same reset for sizing. For example, if the previous model set a prefetch count of 3 and
      // this one set neither option, setNumViewsToShowOnScreen(0F) runs.
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // List equality decides whether nested models are re-sent, so an equal but distinct list skips
    // setModels.
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      object.setModels(models_List);
    }
  }

  @Override
  public BannerCarousel buildView(ViewGroup parent) {
    // The view is created in code with margin-capable params: full parent width and height
    // wrapping its content.
    BannerCarousel carousel = new BannerCarousel(parent.getContext());
    ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    carousel.setLayoutParams(layoutParams);
    return carousel;
  }

  @Override
  public void handlePostBind(final BannerCarousel object, final int position) {
    // Runs after bind. The optional bound listener fires first, then the model is checked against
    // the state it had when added.
    if (onBindListener_EpoxyGeneratedModel != null) {
      onBindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }


  @Override
  public ContentsBannerCarouselModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContentsBannerCarouselModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContentsBannerCarouselModel models(@NonNull List<? extends EpoxyModel<?>> models) {
    // Null is rejected before any state changes, so bit 7 is set only when a real list is stored.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_Carousel.set(7);
    // onMutation runs before the write so the base model can refuse changes to a model already
    // added to a controller.
    onMutation();
    this.models_List = models;
    return this;
  }

  @Override
  public ContentsBannerCarouselModel numViewsToShowOnScreen(final float numViewsToShowOnScreen) {
    // Choosing a visible count turns off the prefetch option: bit 3 is cleared and its value reset
    // to 0, so bind, equals and hashCode see only the count.
    assignedAttributes_Carousel.set(2);
    assignedAttributes_Carousel.clear(3);
    initialPrefetchItemCount_Int = 0;
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, BannerCarousel object, int position) {
    // Before binding, checks that the model was not changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Compares every attribute, but compares listeners and onPageSelected only as null or non-null.
   * Two models that differ only in which callback they hold are therefore equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ContentsBannerCarouselModel)) return false;
    if (!super.equals(o)) return false;
    ContentsBannerCarouselModel that = (ContentsBannerCarouselModel) o;
    if ((onBindListener_EpoxyGeneratedModel == null) != (that.onBindListener_EpoxyGeneratedModel == null))
      return false;
    if ((onUnbindListener_EpoxyGeneratedModel == null) != (that.onUnbindListener_EpoxyGeneratedModel == null))
      return false;
    if ((onVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModel == null))
      return false;
    if ((onVisibilityChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModel == null))
      return false;
    if ((onPageSelected == null) != (that.onPageSelected == null)) return false;
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) return false;
    // Float.compare treats 0.0f and -0.0f as different and NaN as equal to NaN, unlike ==.
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) return false;
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) return false;
    if (paddingRes_Int != that.paddingRes_Int) return false;
    if (paddingDp_Int != that.paddingDp_Int) return false;
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)
      return false;
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) return false;
    return true;
  }

  @Override
  public ContentsBannerCarouselModel onPageSelected(Function1<? super Integer, Unit> onPageSelected) {
    // The callback is stored without a BitSet bit; bind always passes it to setOnSnap, even when
    // it is null.
    onMutation();
    this.onPageSelected = onPageSelected;
    return this;
  }

  @Override
  public ContentsBannerCarouselModel onVisibilityChanged(
      OnModelVisibilityChangedListener<ContentsBannerCarouselModel, BannerCarousel> onVisibilityChanged) {
    onMutation();
    this.onVisibilityChangedListener_EpoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  /**
   * Forwards visibility updates to the optional listener before the base class handles them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, BannerCarousel object) {
    if (onVisibilityChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Mirrors equals field by field using the 31-multiplier scheme; each listener and onPageSelected
   * adds 1 if present and 0 if not. int overflow simply wraps.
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
    result = 31 * result + (onPageSelected != null ? 1 : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // Both 0.0f and -0.0f add 0 here, because -0.0f != +0.0f is false.
    result = 31 * result
        + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public ContentsBannerCarouselModel onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContentsBannerCarouselModel, BannerCarousel> onVisibilityStateChanged) {
    onMutation();
    this.onVisibilityStateChangedListener_EpoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BannerCarousel object) {
    if (onVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ContentsBannerCarouselModel padding(@Nullable Carousel.Padding padding) {
    // Choosing a Padding object clears the other two padding options and resets their fields to 0
    // and -1. For example, paddingDp(8) followed by padding(p) leaves only bit 6 set and
    // paddingDp_Int back at -1.
    assignedAttributes_Carousel.set(6);
    assignedAttributes_Carousel.clear(4);
    paddingRes_Int = 0;
    assignedAttributes_Carousel.clear(5);
    paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  @Override
  public void unbind(BannerCarousel object) {
    // The base class unbinds first, then the optional listener gets the view before the snap
    // callback is removed and clear() runs.
    super.unbind(object);
    if (onUnbindListener_EpoxyGeneratedModel != null) {
      onUnbindListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnSnap(null);
    object.clear();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is handed to the controller before the required-models check, which throws
    // IllegalStateException if models() was never called.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_Carousel.get(7)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public String toString() {
    return "ContentsBannerCarouselModel_{"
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

  /**
   * No layout resource backs this model because buildView creates the view, so asking for a layout
   * id fails.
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
   * true asks the adapter to save and restore this view's state when it is recycled.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  /**
   * Takes every span, so in a grid the carousel fills a whole row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
