/*
 * Drives a full-width SnapCarousel that holds a list of child Epoxy models, with a snap callback,
 * a fixed-size flag, a sizing option and a padding option. A BitSet records which options were
 * set: bits 2 and 3 pick between views-on-screen and prefetch count, bits 4, 5 and 6 pick one of
 * three padding forms, and bit 7 marks that models were given. A setter in a group clears the
 * other bits of that group, so only one form is active, and both bind overloads read the bits to
 * choose which view setter to call. addTo rejects a model whose child models were never set.
 */
package com.tortefen.android.feature.feed.hot.epoxy.live;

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
 * CAROUSEL
 */
public class FeaturedLiveContentsCarouselModel_
    extends EpoxyModel<SnapCarousel>
    implements GeneratedModel<SnapCarousel> {

  /**
   * Flags for which options were set explicitly; 8 is the initial size, and indexes 2 to 7 are
   * used here.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);
  private OnModelBoundListener<FeaturedLiveContentsCarouselModel_, SnapCarousel> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FeaturedLiveContentsCarouselModel_, SnapCarousel> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FeaturedLiveContentsCarouselModel_, SnapCarousel> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FeaturedLiveContentsCarouselModel_, SnapCarousel> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One-argument Kotlin callback passed to setOnSnap; equals and the partial bind compare it only
   * by whether it is null.
   */
  private Function1<? super Integer, Unit> onSnap_Function1 = null;
  /**
   * Required: setModels rejects null and sets bit 7, which addTo checks.
   */
  private @NonNull List<? extends EpoxyModel<?>> models;
  private boolean hasFixedSize_Boolean = false;
  /**
   * 0 is what bind passes to setNumViewsToShowOnScreen when neither bit 2 nor bit 3 is set.
   */
  private float numViewsToShowOnScreen_Float = 0;
  private int initialPrefetchItemCount_Int = 0;
  private @DimenRes int paddingRes_Int = 0;
  /**
   * -1 is the value left when no padding form is chosen; bind passes it to setPaddingDp in that
   * case, and setPadding resets it to -1.
   */
  private @Dimension(unit = Dimension.DP) int paddingDp_Int = -1;
  /**
   * Applied only when bit 6 is set, and may be null.
   */
  private @Nullable
  Carousel.Padding padding_Padding = null;


  /**
   * Full bind: sets the snap callback, padding, fixed size, sizing and finally the child models,
   * choosing within each group by the BitSet.
   */
  @Override
  public void bind(SnapCarousel object) {
    super.bind(object);
    object.setOnSnap(onSnap_Function1);
    // Padding order is resource (bit 4), then dp (bit 5), then Padding object (bit 6); with none
    // set, paddingDp_Int (default -1) is passed.
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (assignedAttributes_epoxyGeneratedModel.get(6)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    // Sizing order is views on screen (bit 2), then prefetch count (bit 3); with neither set,
    // numViewsToShowOnScreen_Float (default 0) is passed.
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // Models come last, after every layout option is in place.
    object.setModels(models);
  }

  /**
   * Partial rebind against a previous model of this class: an option is reapplied only when its
   * value, or the chosen form, differs.
   */
  @Override
  public void bind(SnapCarousel view, EpoxyModel previousModel) {
    if (!(previousModel instanceof FeaturedLiveContentsCarouselModel_)) {
      bind(view);
      return;
    }
    FeaturedLiveContentsCarouselModel_ that = (FeaturedLiveContentsCarouselModel_) previousModel;
    super.bind(view);
    if ((onSnap_Function1 == null) != (that.onSnap_Function1 == null)) {
      view.setOnSnap(onSnap_Function1);
    }
    // When this model uses the resource form, only the resource value is compared with the
    // previous model's.
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      if (paddingRes_Int != that.paddingRes_Int) {
        view.setPaddingRes(paddingRes_Int);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        view.setPaddingDp(paddingDp_Int);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(6)) {
      // If the previous model did not also use a Padding object there is nothing to compare, so
      // the padding is applied unconditionally.
      if (that.assignedAttributes_epoxyGeneratedModel.get(6)) {
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
          view.setPadding(padding_Padding);
        }
      } else {
        view.setPadding(padding_Padding);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(4) 
            || that.assignedAttributes_epoxyGeneratedModel.get(5) 
            || that.assignedAttributes_epoxyGeneratedModel.get(6)) {
      // This model chose no padding form but the previous one did, so the default is reapplied;
      // for example, after a model with setPadding, an unpadded model passes -1 here.
      view.setPaddingDp(paddingDp_Int);
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      view.setHasFixedSize(hasFixedSize_Boolean);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, the same test
      // that equals uses.
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        view.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(2) 
            || that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      // Neither sizing form is set here but one was set before, so the default
      // numViewsToShowOnScreen_Float is pushed to undo it.
      view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // List.equals compares the child models in order, so a change to any child or to their order
    // resets the carousel's models.
    if (models != null ? !models.equals(that.models) : that.models != null) {
      view.setModels(models);
    }
  }

  /**
   * Built in code from the parent's Context, at full width and wrapped height.
   */
  @Override
  public SnapCarousel buildView(ViewGroup parent) {
    SnapCarousel view = new SnapCarousel(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * The bound listener fires first, then a check that bind did not change this model.
   */
  @Override
  public void handlePostBind(SnapCarousel object, int position) {
    OnModelBoundListener<FeaturedLiveContentsCarouselModel_, SnapCarousel> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null)
      listener.onModelBound(this, object, position);
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SnapCarousel view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * onMutation runs before the write so changes to a model already added to a controller can be
   * rejected.
   */
  public FeaturedLiveContentsCarouselModel_ setHasFixedSize(boolean hasFixedSize) {
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  @Override
  public FeaturedLiveContentsCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }


  @Override
  public FeaturedLiveContentsCarouselModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Rejects null before any state changes, then marks bit 7 to meet the requirement checked in
   * addTo.
   */
  public FeaturedLiveContentsCarouselModel_ setModels(@NonNull List<? extends EpoxyModel<?>> models) {
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.models = models;
    return this;
  }

  /**
   * The BitSet itself is not compared; equality rests on the stored values, which the setters
   * reset to defaults when a competing form is chosen.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FeaturedLiveContentsCarouselModel_)) return false;
    // super.equals covers the base state, such as the id.
    if (!super.equals(o)) return false;
    FeaturedLiveContentsCarouselModel_ that = (FeaturedLiveContentsCarouselModel_) o;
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
    if ((onSnap_Function1 == null) != (that.onSnap_Function1 == null)) {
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
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onSnap_Function1 != null ? 1 : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // Both 0.0f and -0.0f add 0, because != treats them as equal; any other value adds its bit
    // pattern from floatToIntBits.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    // Ints are added directly, so the default paddingDp_Int of -1 adds -1.
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    return result;
  }

  /**
   * Leaves out the snap callback and the listeners.
   */
  @Override
  public String toString() {
    return "FeaturedLiveContentsCarouselModel_{" +
        "hasFixedSize_Boolean=" + hasFixedSize_Boolean +
        ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float +
        ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int +
        ", paddingRes_Int=" + paddingRes_Int +
        ", paddingDp_Int=" + paddingDp_Int +
        ", padding_Padding=" + padding_Padding +
        ", models_List=" + models +
        "}" + super.toString();
  }

  /**
   * Takes the full row, for example 4 of a 4-span grid.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Sets bit 2, clears bit 3 and resets the prefetch count to 0, so bind uses the views-on-screen
   * form.
   */
  public FeaturedLiveContentsCarouselModel_ setNumViewsToShowOnScreen(float numViewsToShowOnScreen) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    initialPrefetchItemCount_Int = 0;
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  /**
   * Since only nullness is compared, replacing one non-null callback with another does not change
   * equals.
   */
  public FeaturedLiveContentsCarouselModel_ setOnSnap(Function1<? super Integer, Unit> onSnap) {
    onMutation();
    this.onSnap_Function1 = onSnap;
    return this;
  }

  /**
   * This view has no layout resource, so asking for one throws.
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
   * Lets Epoxy save the carousel's view state, such as its scroll position, across recycling.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  /**
   * The optional listener is told first, then the base class handles the change.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SnapCarousel object) {
    OnModelVisibilityChangedListener<FeaturedLiveContentsCarouselModel_, SnapCarousel> listener = onVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SnapCarousel object) {
    OnModelVisibilityStateChangedListener<FeaturedLiveContentsCarouselModel_, SnapCarousel> listener = onVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)
      listener.onVisibilityStateChanged(this, object, visibilityState);
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Chooses the Padding-object form: sets bit 6, clears bits 4 and 5 and resets their values to 0
   * and -1, so equals and hashCode see no stale resource or dp value.
   */
  public FeaturedLiveContentsCarouselModel_ setPadding(@Nullable Carousel.Padding padding) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    assignedAttributes_epoxyGeneratedModel.clear(4);
    paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(5);
    paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }



  /**
   * After base unbind and the optional listener run, the snap callback is dropped and the view
   * cleared before reuse.
   */
  @Override
  public void unbind(SnapCarousel view) {
    super.unbind(view);
    OnModelUnboundListener<FeaturedLiveContentsCarouselModel_, SnapCarousel> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, view);
    }
    view.setOnSnap(null);
    view.clear();
  }

  /**
   * The models check runs after the model is already added and registered, so a missing setModels
   * call shows up as an IllegalStateException from addTo.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(7)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }
}
