/*
 * Describes a full-width NonNestedCarousel row in an Epoxy list: it holds the child models,
 * padding, a fixed-size flag and either a views-on-screen count or a prefetch count. A BitSet
 * records which alternatives were chosen, so that bind applies the right padding and sizing setter
 * and falls back to defaults otherwise. addTo throws unless setModels was called. Rebinding
 * against an earlier FeedCarouselModel pushes only the values that changed, and it resets a
 * property to its default when the earlier model had set it and this one has not. The class also
 * implements FeedCarouselModelBuilder, so its setters can be called through that interface.
 */
package com.tortefen.ui.epoxy.feed;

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

/**
 * Model for {@link NonNestedCarousel} views that are built programmatically.
 */
public class FeedCarouselModel extends EpoxyModel<NonNestedCarousel> implements GeneratedModel<NonNestedCarousel>, FeedCarouselModelBuilder {
  /**
   * The four listeners are called, when non-null, from handlePostBind, unbind and the visibility
   * callbacks; equals and hashCode only see whether each one is set.
   */
  private OnModelBoundListener<FeedCarouselModel, NonNestedCarousel> onBindListener;
  private OnModelUnboundListener<FeedCarouselModel, NonNestedCarousel> onUnbindListener;
  private OnModelVisibilityStateChangedListener<FeedCarouselModel, NonNestedCarousel> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<FeedCarouselModel, NonNestedCarousel> onVisibilityChangedListener;
  private boolean hasFixedSize_Boolean = false;
  /**
   * This default of 0.0f is what bind's fallback branches pass to the view when neither bit 1 nor
   * bit 2 is set.
   */
  private float numViewsToShowOnScreen_Float = 0.0f;
  private int initialPrefetchItemCount_Int = 0;
  @DimenRes
  private int paddingRes_Int = 0;
  /**
   * -1 is both the starting value and the value setPadding resets this to, and it is what bind
   * pushes when no padding bit is set.
   */
  @Dimension(unit = Dimension.DP)
  private int paddingDp_Int = -1;
  @Nullable
  private Carousel.Padding padding_Padding = null;
  /**
   * Null until setModels runs; addTo throws while bit 6 is clear.
   */
  @NonNull
  private List<? extends EpoxyModel<?>> models_List;
  /**
   * bind and addTo read these bits: 1 views on screen, 2 prefetch count, 3 padding resource, 4
   * padding dp, 5 Padding object, 6 models. Within 1 to 2 and within 3 to 5, bind uses the lowest
   * set bit.
   */
  private final BitSet assignedFields = new BitSet(7);

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void bind(NonNestedCarousel object) {
    super.bind(object);
    // Padding precedence is resource, then dp, then Padding object. For example, after
    // setPadding(p) bits 3 and 4 are clear and bit 5 is set, so setPadding(p) is called.
    if (assignedFields.get(3)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (assignedFields.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (assignedFields.get(5)) {
      object.setPadding(padding_Padding);
    } else {
      // With no padding bit set, the view gets the default dp value of -1.
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    if (assignedFields.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (assignedFields.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      // With neither sizing bit set, the view gets the default of 0.0f views on screen.
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // The list is pushed on every full bind, even when it is equal to the one the view already
    // holds.
    object.setModels(models_List);
  }

  @Override
  public void bind(NonNestedCarousel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof FeedCarouselModel)) {
      bind(object);
      return;
    }

    FeedCarouselModel that = (FeedCarouselModel) previousModel;
    super.bind(object);
    // Each padding branch compares against the previous model only when that model used the same
    // field; the Padding branch also checks bit 5 on the previous model.
    if (assignedFields.get(3)) {
      if (paddingRes_Int != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes_Int);
      }
    } else if (assignedFields.get(4)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    } else if (assignedFields.get(5)) {
      if (that.assignedFields.get(5)) {
        if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
          object.setPadding(padding_Padding);
        }
      } else {
        // The previous model did not use a Padding object, so its view may carry resource or dp
        // padding, and the Padding object is pushed without comparing.
        object.setPadding(padding_Padding);
      }
    } else {
      // This model sets no padding, so the default dp value is written back only if the previous
      // model had applied some padding. If neither did, the view already shows the default.
      if (that.assignedFields.get(3) || that.assignedFields.get(4) || that.assignedFields.get(5)) {
        object.setPaddingDp(paddingDp_Int);
      }
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    if (assignedFields.get(1)) {
      // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, so those cases
      // decide whether the view is updated.
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (assignedFields.get(2)) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else {
      // This resets to the default views-on-screen value only when the previous model had set
      // either sizing option.
      if (that.assignedFields.get(1) || that.assignedFields.get(2)) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    }
    // List.equals compares the lists element by element, so each child model's equals decides
    // whether the carousel gets a new list.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      object.setModels(models_List);
    }
  }

  @Override
  public boolean shouldSaveViewState() {
    // Returning true makes Epoxy save and restore this view's state, such as its scroll position,
    // across recycling.
    return true;
  }

  /**
   * @return the given span count, so the view takes the full span.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public NonNestedCarousel buildView(ViewGroup parent) {
    NonNestedCarousel view = new NonNestedCarousel(parent.getContext());
    // Width is MATCH_PARENT and height WRAP_CONTENT, matching the full span that getSpanSize
    // returns.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(NonNestedCarousel object, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }

    // This check runs after the bound listener, so it also covers any change the listener makes to
    // the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, NonNestedCarousel object, int position) {
    // Checks, before the view is bound, that the model still matches the state it had when it was
    // added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FeedCarouselModel setHasFixedSize(boolean hasFixedSize) {
    // onMutation runs before the field is written, which lets the base class refuse a change to a
    // model that has already been added.
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  @Override
  public FeedCarouselModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FeedCarouselModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeedCarouselModel setIds(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    // The base class turns the key and every key in otherKeys into a single id.
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FeedCarouselModel)) return false;
    // The base model's state is compared first; after that, every field below counts, including
    // the alternatives that bind ignores.
    if (!super.equals(o)) return false;
    FeedCarouselModel that = (FeedCarouselModel) o;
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
    if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
      return false;
    }
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      return false;
    }

    return true;
  }

  /**
   * The view is created in code, so there is no layout resource.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FeedCarouselModel setModels(@NonNull List<? extends EpoxyModel<?>> models) {
    // The null check runs before bit 6 is set, so a rejected call leaves the model still failing
    // addTo.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    this.assignedFields.set(6);
    onMutation();
    this.models_List = models;
    return this;
  }

  @Override
  public FeedCarouselModel setNumViewsToShowOnScreen(float numViewsToShowOnScreen) {
    this.assignedFields.set(1);
    // Choosing views on screen clears the prefetch alternative and resets its count to 0, so a
    // stale count cannot affect equals or hashCode.
    this.assignedFields.clear(2);
    this.initialPrefetchItemCount_Int = 0;
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NonNestedCarousel object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // In Java, -0.0f != +0.0f is false, so both zeros hash to 0 even though equals tells them
    // apart with Float.compare. That is allowed, because unequal models may share a hash. A value
    // such as 1.5f contributes its floatToIntBits pattern.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public FeedCarouselModel setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<FeedCarouselModel, NonNestedCarousel> onVisibilityStateChangedListener) {
    // Stores the listener that onVisibilityStateChanged calls; onVisibilityChangedListener is left
    // as it was.
    onMutation();
    this.onVisibilityStateChangedListener = onVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, NonNestedCarousel object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FeedCarouselModel setPadding(@Nullable Carousel.Padding padding) {
    this.assignedFields.set(5);
    // Choosing a Padding object clears the resource and dp alternatives and resets them to 0 and
    // -1, so bind takes the bit 5 branch. A null padding is still recorded as chosen.
    this.assignedFields.clear(3);
    this.paddingRes_Int = 0;
    this.assignedFields.clear(4);
    this.paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  @Override
  public void unbind(NonNestedCarousel object) {
    super.unbind(object);
    if (onUnbindListener != null) {
      // The unbind listener runs before the carousel's clear call.
      onUnbindListener.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This throws unless setModels has stored a list. The check runs after the base add and the
    // debug validation.
    if (!assignedFields.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public String toString() {
    // Lists every property value but none of the listeners.
    return "CanScrollHorizontallyTrueCarouselModel_{" +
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
