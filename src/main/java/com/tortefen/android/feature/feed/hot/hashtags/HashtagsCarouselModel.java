/*
 * Describes a carousel row of child Epoxy models shown in a PlainCarousel. Epoxy calls buildView
 * to create the view in code, bind to apply padding, fixed size, sizing and child models, either
 * in full or only where they differ from the previously bound model, and unbind to clear the view.
 * numViewsToShowOnScreen and padding set their bit in assignedFields and clear and reset the other
 * options of their exclusive group; bind reads those bits to choose one option per group. models
 * must be set before addTo, and equals and hashCode cover the settings, the child models and
 * whether each listener is set, so Epoxy can diff models.
 */
package com.tortefen.android.feature.feed.hot.hashtags;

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

public class HashtagsCarouselModel extends EpoxyModel<PlainCarousel> implements GeneratedModel<PlainCarousel> {
    /**
     * Bit 1 is numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes, 4 paddingDp, 5
     * padding and 6 models. addTo requires bit 6.
     */
    private final BitSet assignedFields = new BitSet(7);
    /**
     * Null until models() assigns it; equals, hashCode and the diffing bind allow for null.
     */
    @NonNull
    private List<? extends EpoxyModel<?>> models;
    private OnModelBoundListener<HashtagsCarouselModel, PlainCarousel> bindListener;
    private boolean hasFixedSize = false;
    private int initialPrefetchItemCount = 0;
    /**
     * -1 is what bind applies when none of bits 3, 4 and 5 is set.
     */
    @Dimension(unit = 0)
    private int paddingDp = -1;
    @DimenRes
    private int paddingRes = 0;
    @Nullable
    private Carousel.Padding padding = null;
    /**
     * 0.0f by default; bind applies it when neither bit 1 nor bit 2 is set.
     */
    private float numViewsToShowOnScreen = 0.0f;
    private OnModelUnboundListener<HashtagsCarouselModel, PlainCarousel> unboundListener;
    private OnModelVisibilityChangedListener<HashtagsCarouselModel, PlainCarousel> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<HashtagsCarouselModel, PlainCarousel> visibilityStateChangedListener;

    @Override
    protected int getViewType() {
        // Returns 0 instead of a layout id, since the view is built in buildView.
        return 0;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save and restore the carousel's view state across recycling.
        return true;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span of a grid row: with a span count of 2 it returns 2.
        return totalSpanCount;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view is created in buildView, so there is no layout resource. This always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(PlainCarousel plainCarousel) {
        super.bind(plainCarousel);
        // Padding options are exclusive and checked in the order 3, 4, 5. Example: after
        // padding(p), only bit 5 is set, so setPadding(p) runs. With no bit set, setPaddingDp(-1)
        // runs.
        if (this.assignedFields.get(3)) {
            plainCarousel.setPaddingRes(this.paddingRes);
        } else if (this.assignedFields.get(4)) {
            plainCarousel.setPaddingDp(this.paddingDp);
        } else if (this.assignedFields.get(5)) {
            plainCarousel.setPadding(this.padding);
        } else {
            plainCarousel.setPaddingDp(this.paddingDp);
        }
        // hasFixedSize has no bit and is applied on every full bind.
        plainCarousel.setHasFixedSize(this.hasFixedSize);
        // Bit 1 applies numViewsToShowOnScreen, else bit 2 applies initialPrefetchItemCount, else
        // the default 0.0f is applied.
        if (this.assignedFields.get(1)) {
            plainCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if (this.assignedFields.get(2)) {
            plainCarousel.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
        } else {
            plainCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
        // Not null here for a model that passed addTo, as addTo requires bit 6 and models()
        // rejects null.
        plainCarousel.setModels(this.models);
    }

    // Rebinds only the values that differ from the previously bound model.
    @Override
    public void bind(PlainCarousel plainCarousel, EpoxyModel previouslyBoundModel) {
        // A previous model of another class cannot be diffed, so every setting is applied in full.
        if (!(previouslyBoundModel instanceof HashtagsCarouselModel)) {
            bind(plainCarousel);
            return;
        }
        HashtagsCarouselModel that = (HashtagsCarouselModel) previouslyBoundModel;
        super.bind(plainCarousel);
        if (this.assignedFields.get(3)) {
            int paddingRes = this.paddingRes;
            if (paddingRes != that.paddingRes) {
                plainCarousel.setPaddingRes(paddingRes);
            }
        } else if (this.assignedFields.get(4)) {
            int paddingDp = this.paddingDp;
            if (paddingDp != that.paddingDp) {
                plainCarousel.setPaddingDp(paddingDp);
            }
        } else if (this.assignedFields.get(5)) {
            // If the previous model also used bit 5, padding is reapplied only when the values
            // differ by equals, with null handled; otherwise it is applied outright.
            if (that.assignedFields.get(5)) {
                Carousel.Padding padding = this.padding;
                if (padding != null) {
                    if (!padding.equals(that.padding)) {
                        plainCarousel.setPadding(this.padding);
                    }
                } else if (that.padding != null) {
                    plainCarousel.setPadding(this.padding);
                }
            } else {
                plainCarousel.setPadding(this.padding);
            }
        } else if (that.assignedFields.get(3) || that.assignedFields.get(4) || that.assignedFields.get(5)) {
            plainCarousel.setPaddingDp(this.paddingDp);
        }
        boolean hasFixedSize = this.hasFixedSize;
        if (hasFixedSize != that.hasFixedSize) {
            plainCarousel.setHasFixedSize(hasFixedSize);
        }
        // Float.compare decides whether numViewsToShowOnScreen changed, so 0.0f and -0.0f count as
        // different.
        if (this.assignedFields.get(1)) {
            if (Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                plainCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }
        } else if (this.assignedFields.get(2)) {
            int initialPrefetchItemCount = this.initialPrefetchItemCount;
            if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
                plainCarousel.setInitialPrefetchItemCount(initialPrefetchItemCount);
            }
        } else if (that.assignedFields.get(1) || that.assignedFields.get(2)) {
            plainCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
        List<? extends EpoxyModel<?>> models = this.models;
        List<? extends EpoxyModel<?>> thatModels = that.models;
        // Equal lists of child models skip setModels, even when they are different list objects.
        if (models != null) {
            if (!models.equals(thatModels)) {
                plainCarousel.setModels(this.models);
            }
        } else if (thatModels != null) {
            plainCarousel.setModels(this.models);
        }
    }

    @Override
    public PlainCarousel buildView(ViewGroup viewGroup) {
        // Built in code from the parent's Context, with match_parent width and wrap_content
        // height.
        PlainCarousel plainCarousel = new PlainCarousel(viewGroup.getContext());
        plainCarousel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return plainCarousel;
    }

    public HashtagsCarouselModel hasFixedSize(boolean hasFixedSize) {
        // Sets no bit, since hasFixedSize belongs to no exclusive group.
        onMutation();
        this.hasFixedSize = hasFixedSize;
        return this;
    }

    @Override
    public HashtagsCarouselModel id(long id) {
        // Returns this so chained calls keep this model's type; the CharSequence overload does the
        // same.
        super.id(id);
        return this;
    }

    @Override
    public HashtagsCarouselModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public HashtagsCarouselModel models(@NonNull List<? extends EpoxyModel<?>> models) {
        // Rejects null with IllegalArgumentException, as the annotation does not stop it at
        // runtime.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        // Bit 6 records that models was given; addTo checks it.
        this.assignedFields.set(6);
        onMutation();
        this.models = models;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PlainCarousel plainCarousel, int position) {
        // Epoxy compares the hash code recorded in addTo with the current one and fails if the
        // model changed before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo adds the model and addWithDebugValidation records its state; then
        // IllegalStateException is thrown when models was never set.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFields.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HashtagsCarouselModel)) {
            return false;
        }
        // super.equals compares Epoxy's base state such as id and layout.
        if (!super.equals(o)) {
            return false;
        }
        HashtagsCarouselModel that = (HashtagsCarouselModel) o;
        // Listeners are compared only by whether each is set.
        if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        // numViewsToShowOnScreen uses Float.compare, so NaN equals NaN while 0.0f and -0.0f
        // differ.
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null) || this.hasFixedSize != that.hasFixedSize || Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0 || this.initialPrefetchItemCount != that.initialPrefetchItemCount || this.paddingRes != that.paddingRes || this.paddingDp != that.paddingDp) {
            return false;
        }
        Carousel.Padding padding = this.padding;
        if (padding == null ? that.padding != null : !padding.equals(that.padding)) {
            return false;
        }
        List<? extends EpoxyModel<?>> models = this.models;
        List<? extends EpoxyModel<?>> thatModels = that.models;
        if (models != null) {
            if (!models.equals(thatModels)) {
                return false;
            }
        } else if (thatModels != null) {
            return false;
        }
        return true;
    }

    public HashtagsCarouselModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
        // Choosing a view count clears the prefetch option and resets it to 0. Example: after
        // initialPrefetchItemCount was chosen, numViewsToShowOnScreen(2.5f) leaves only bit 1, so
        // bind calls setNumViewsToShowOnScreen(2.5f).
        this.assignedFields.set(1);
        this.assignedFields.clear(2);
        this.initialPrefetchItemCount = 0;
        onMutation();
        this.numViewsToShowOnScreen = numViewsToShowOnScreen;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PlainCarousel plainCarousel) {
        OnModelVisibilityChangedListener<HashtagsCarouselModel, PlainCarousel> visibilityChangedListener = this.visibilityChangedListener;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, plainCarousel, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, plainCarousel);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PlainCarousel plainCarousel) {
        OnModelVisibilityStateChangedListener<HashtagsCarouselModel, PlainCarousel> visibilityStateChangedListener = this.visibilityStateChangedListener;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, plainCarousel, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, plainCarousel);
    }

    @Override
    public int hashCode() {
        // Values are folded in with factor 31 in the same order as equals, with 1 or 0 for each
        // listener. With base hash h, no listeners and hasFixedSize false, this prefix is h times
        // 31 to the 6th power, wrapping on overflow.
        int hashCode = ((((((((((super.hashCode() * 31) + (this.bindListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener == null ? 0 : 1)) * 31) + (this.hasFixedSize ? 1 : 0)) * 31;
        float numViewsToShowOnScreen = this.numViewsToShowOnScreen;
        int numViewsHashCode = 0;
        // 0.0f and -0.0f both hash to 0, since -0.0f != 0.0f is false; other values use their
        // float bits.
        if (numViewsToShowOnScreen != 0.0f) {
            numViewsHashCode = Float.floatToIntBits(numViewsToShowOnScreen);
        }
        int hashCodeThroughPaddingDp = (((((((hashCode + numViewsHashCode) * 31) + this.initialPrefetchItemCount) * 31) + this.paddingRes) * 31) + this.paddingDp) * 31;
        Carousel.Padding padding = this.padding;
        int hashCodeThroughPadding = (hashCodeThroughPaddingDp + (padding != null ? padding.hashCode() : 0)) * 31;
        List<? extends EpoxyModel<?>> models = this.models;
        int modelsHashCode = 0;
        if (models != null) {
            modelsHashCode = models.hashCode();
        }
        return hashCodeThroughPadding + modelsHashCode;
    }

    public HashtagsCarouselModel padding(@Nullable Carousel.Padding padding) {
        // Choosing a Padding clears the resource and dp options and resets them to 0 and -1.
        // Example: after paddingDp was chosen, padding(p) leaves only bit 5, so bind calls
        // setPadding(p). A null Padding still counts as chosen.
        this.assignedFields.set(5);
        this.assignedFields.clear(3);
        this.paddingRes = 0;
        this.assignedFields.clear(4);
        this.paddingDp = -1;
        onMutation();
        this.padding = padding;
        return this;
    }

    @Override
    public void unbind(PlainCarousel plainCarousel) {
        // The unbound listener runs after the superclass unbind, and clear() then resets the
        // carousel for reuse.
        super.unbind(plainCarousel);
        OnModelUnboundListener<HashtagsCarouselModel, PlainCarousel> unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, plainCarousel);
        }
        plainCarousel.clear();
    }

    @Override
    public String toString() {
        return "HashtagsCarouselModel_{hasFixedSize_Boolean=" + this.hasFixedSize + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount + ", paddingRes_Int=" + this.paddingRes + ", paddingDp_Int=" + this.paddingDp + ", padding_Padding=" + this.padding + ", models_List=" + this.models + "}" + super.toString();
    }

    @Override
    public void handlePostBind(PlainCarousel plainCarousel, int position) {
        // The bound listener runs after binding, then Epoxy checks that neither bind nor the
        // listener changed the model.
        OnModelBoundListener<HashtagsCarouselModel, PlainCarousel> bindListener = this.bindListener;
        if (bindListener != null) {
            bindListener.onModelBound(this, plainCarousel, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
