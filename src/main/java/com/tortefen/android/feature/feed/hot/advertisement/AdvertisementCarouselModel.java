/*
 * Describes a carousel row of child Epoxy models shown in a SnapCarousel. Epoxy calls buildView to
 * create the view in code, then bind, either in full or against the previously bound model, to
 * apply the snap callback, padding, fixed size, sizing and child models, and unbind to remove the
 * callback and clear the view. The assignedFields bits pick one option from the exclusive padding
 * group and one from the sizing group. equals and hashCode combine the settings, the child models
 * and whether each listener is set, so Epoxy can diff models. models, onSnap and
 * onVisibilityStateChanged call onMutation before storing, and models must be set before addTo.
 */
package com.tortefen.android.feature.feed.hot.advertisement;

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

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public class AdvertisementCarouselModel extends EpoxyModel<SnapCarousel> implements GeneratedModel<SnapCarousel>, AdvertisementCarouselModelBuilder {
    /**
     * Records which setters have been called. Bit 2 is numViewsToShowOnScreen, 3
     * initialPrefetchItemCount, 4 paddingRes, 5 paddingDp, 6 padding and 7 models. Binding uses
     * these bits to pick one option from each exclusive group. addTo requires bit 7.
     */
    private final BitSet assignedFields = new BitSet(8);
    /**
     * Stays null until models() assigns it, so equals, hashCode and the diffing bind all allow for
     * null.
     */
    @NonNull
    private List<? extends EpoxyModel<?>> models;
    private OnModelBoundListener<AdvertisementCarouselModel, SnapCarousel> bindListener;
    private boolean hasFixedSize = false;
    private int initialPrefetchItemCount = 0;
    /**
     * -1 is the value that bind passes to setPaddingDp when none of bits 4, 5 and 6 is set.
     */
    @Dimension(unit = 0)
    private int paddingDp = -1;
    /**
     * 0 while unset; bind applies it only when bit 4 is set.
     */
    @DimenRes
    private int paddingRes = 0;
    @Nullable
    private Carousel.Padding padding = null;
    /**
     * Snap callback handed to the carousel on bind; null is passed through as is.
     */
    private Function3<? super Integer, ? super Integer, ? super Integer, Unit> onSnapListener = null;
    /**
     * 0.0f by default; bind passes it whenever bits 2 and 3 are both unset, not only when bit 2 is
     * set.
     */
    private float numViewsToShowOnScreen = 0.0f;
    private OnModelUnboundListener<AdvertisementCarouselModel, SnapCarousel> unboundListener;
    private OnModelVisibilityChangedListener<AdvertisementCarouselModel, SnapCarousel> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<AdvertisementCarouselModel, SnapCarousel> visibilityStateChangedListener;

    @Override
    protected int getViewType() {
        // Returns 0 instead of a layout id, as getDefaultLayout has none to give.
        return 0;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save and restore the carousel's view state when its view is recycled and
        // bound again.
        return true;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the full row of a grid: with 3 spans in total it uses all 3.
        return totalSpanCount;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view is created in buildView, so there is no layout resource to give. Calling this always
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(SnapCarousel snapCarousel) {
        super.bind(snapCarousel);
        snapCarousel.setOnSnap(this.onSnapListener);
        // The padding options are exclusive and checked in the order 4, 5, 6; the first bit set
        // wins. With none set, paddingDp's default of -1 is applied.
        if (this.assignedFields.get(4)) {
            snapCarousel.setPaddingRes(this.paddingRes);
        } else if (this.assignedFields.get(5)) {
            snapCarousel.setPaddingDp(this.paddingDp);
        } else if (this.assignedFields.get(6)) {
            snapCarousel.setPadding(this.padding);
        } else {
            snapCarousel.setPaddingDp(this.paddingDp);
        }
        snapCarousel.setHasFixedSize(this.hasFixedSize);
        // Sizing is chosen the same way: bit 2 applies numViewsToShowOnScreen, else bit 3 applies
        // initialPrefetchItemCount, else the default 0.0f is applied through
        // setNumViewsToShowOnScreen.
        if (this.assignedFields.get(2)) {
            snapCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if (this.assignedFields.get(3)) {
            snapCarousel.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
        } else {
            snapCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
        // For a model that passed addTo this is not null, since addTo requires bit 7 and models()
        // rejects null.
        snapCarousel.setModels(this.models);
    }

    // Rebinds only the values that differ from the previously bound model.
    @Override
    public void bind(SnapCarousel snapCarousel, EpoxyModel previouslyBoundModel) {
        // A previous model of another class gives nothing to compare against, so every setting is
        // applied in full.
        if (!(previouslyBoundModel instanceof AdvertisementCarouselModel)) {
            bind(snapCarousel);
            return;
        }
        AdvertisementCarouselModel that = (AdvertisementCarouselModel) previouslyBoundModel;
        super.bind(snapCarousel);
        Function3<? super Integer, ? super Integer, ? super Integer, Unit> onSnapListener = this.onSnapListener;
        // Callbacks are compared only by whether each is set, as in equals; setOnSnap runs when
        // one model has a callback and the other has none.
        if ((onSnapListener == null) != (that.onSnapListener == null)) {
            snapCarousel.setOnSnap(onSnapListener);
        }
        if (this.assignedFields.get(4)) {
            int paddingRes = this.paddingRes;
            if (paddingRes != that.paddingRes) {
                snapCarousel.setPaddingRes(paddingRes);
            }
        } else if (this.assignedFields.get(5)) {
            int paddingDp = this.paddingDp;
            if (paddingDp != that.paddingDp) {
                snapCarousel.setPaddingDp(paddingDp);
            }
        } else if (this.assignedFields.get(6)) {
            // If the previous model also used bit 6, padding is reapplied only when the two
            // Padding values differ by equals, with null handled. Otherwise it is applied, as the
            // view carries padding from another option.
            if (that.assignedFields.get(6)) {
                Carousel.Padding padding = this.padding;
                if (padding != null) {
                    if (!padding.equals(that.padding)) {
                        snapCarousel.setPadding(this.padding);
                    }
                } else if (that.padding != null) {
                    snapCarousel.setPadding(this.padding);
                }
            } else {
                snapCarousel.setPadding(this.padding);
            }
        } else if (that.assignedFields.get(4) || that.assignedFields.get(5) || that.assignedFields.get(6)) {
            snapCarousel.setPaddingDp(this.paddingDp);
        }
        boolean hasFixedSize = this.hasFixedSize;
        if (hasFixedSize != that.hasFixedSize) {
            snapCarousel.setHasFixedSize(hasFixedSize);
        }
        // Sizing is diffed like padding. Float.compare treats 0.0f and -0.0f as different, so
        // changing between them reapplies the value.
        if (this.assignedFields.get(2)) {
            if (Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                snapCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }
        } else if (this.assignedFields.get(3)) {
            int initialPrefetchItemCount = this.initialPrefetchItemCount;
            if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
                snapCarousel.setInitialPrefetchItemCount(initialPrefetchItemCount);
            }
        } else if (that.assignedFields.get(2) || that.assignedFields.get(3)) {
            snapCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
        List<? extends EpoxyModel<?>> models = this.models;
        List<? extends EpoxyModel<?>> thatModels = that.models;
        // Lists are compared with equals, so a new list holding equal child models does not
        // trigger setModels.
        if (models != null) {
            if (!models.equals(thatModels)) {
                snapCarousel.setModels(this.models);
            }
        } else if (thatModels != null) {
            snapCarousel.setModels(this.models);
        }
    }

    @Override
    public SnapCarousel buildView(ViewGroup viewGroup) {
        // Built in code from the parent's Context, with match_parent width and wrap_content
        // height.
        SnapCarousel snapCarousel = new SnapCarousel(viewGroup.getContext());
        snapCarousel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return snapCarousel;
    }

    @Override
    public AdvertisementCarouselModel id(long id) {
        // Each id overload returns this so chained calls keep this model's type.
        super.id(id);
        return this;
    }

    @Override
    public AdvertisementCarouselModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AdvertisementCarouselModel idWithKeys(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        // Builds one id from key and otherKeys through Epoxy's id(CharSequence, CharSequence...).
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AdvertisementCarouselModel models(@NonNull List<? extends EpoxyModel<?>> models) {
        // The annotation does not stop a null at runtime, so it is rejected here with
        // IllegalArgumentException.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        // Bit 7 records that models was given; addTo checks it.
        this.assignedFields.set(7);
        onMutation();
        this.models = models;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SnapCarousel snapCarousel, int position) {
        // Epoxy compares the model's hash code with the one recorded in addTo and fails if a
        // setter changed the model in between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo adds the model and addWithDebugValidation records its state for the later
        // checks. Then IllegalStateException is thrown if models was never set.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFields.get(7)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdvertisementCarouselModel)) {
            return false;
        }
        // super.equals compares Epoxy's base state such as id and layout.
        if (!super.equals(o)) {
            return false;
        }
        AdvertisementCarouselModel that = (AdvertisementCarouselModel) o;
        // Listeners count only as set or unset, so two models with different non-null listeners
        // can be equal.
        if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // numViewsToShowOnScreen uses Float.compare, so NaN equals NaN while 0.0f and -0.0f
        // differ.
        if ((this.onSnapListener == null) != (that.onSnapListener == null) || this.hasFixedSize != that.hasFixedSize || Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0 || this.initialPrefetchItemCount != that.initialPrefetchItemCount || this.paddingRes != that.paddingRes || this.paddingDp != that.paddingDp) {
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

    @Override
    public AdvertisementCarouselModel onSnap(Function3<? super Integer, ? super Integer, ? super Integer, Unit> onSnapListener) {
        // onMutation runs before the assignment so Epoxy can reject a change to a model already
        // added to a controller.
        onMutation();
        this.onSnapListener = onSnapListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SnapCarousel snapCarousel) {
        // The visibility listener runs before the superclass handling. onVisibilityStateChanged follows the same order.
        OnModelVisibilityChangedListener<AdvertisementCarouselModel, SnapCarousel> visibilityChangedListener = this.visibilityChangedListener;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, snapCarousel, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, snapCarousel);
    }

    @Override
    public AdvertisementCarouselModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AdvertisementCarouselModel, SnapCarousel> listener) {
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public int hashCode() {
        int numViewsHashCode;
        // Values are folded in with factor 31 in the same order as equals, with 1 or 0 for each
        // listener. With base hash h, no listeners and hasFixedSize false, this prefix is h times
        // 31 to the 7th power, with int overflow wrapping.
        int hashCode = ((((((((((((super.hashCode() * 31) + (this.bindListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.onSnapListener == null ? 0 : 1)) * 31) + (this.hasFixedSize ? 1 : 0)) * 31;
        float numViewsToShowOnScreen = this.numViewsToShowOnScreen;
        int modelsHashCode = 0;
        // 0.0f and -0.0f both hash to 0, since -0.0f != 0.0f is false; other values use their
        // float bits, so 1.0f gives 0x3F800000.
        if (numViewsToShowOnScreen != 0.0f) {
            numViewsHashCode = Float.floatToIntBits(numViewsToShowOnScreen);
        } else {
            numViewsHashCode = 0;
        }
        int hashCodeThroughPaddingDp = (((((((hashCode + numViewsHashCode) * 31) + this.initialPrefetchItemCount) * 31) + this.paddingRes) * 31) + this.paddingDp) * 31;
        Carousel.Padding padding = this.padding;
        int hashCodeThroughPadding = (hashCodeThroughPaddingDp + (padding != null ? padding.hashCode() : 0)) * 31;
        // A null models list adds 0, matching equals, which treats two null lists as equal.
        List<? extends EpoxyModel<?>> models = this.models;
        if (models != null) {
            modelsHashCode = models.hashCode();
        }
        return hashCodeThroughPadding + modelsHashCode;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SnapCarousel snapCarousel) {
        OnModelVisibilityStateChangedListener<AdvertisementCarouselModel, SnapCarousel> visibilityStateChangedListener = this.visibilityStateChangedListener;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, snapCarousel, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, snapCarousel);
    }

    @Override
    public void unbind(SnapCarousel snapCarousel) {
        super.unbind(snapCarousel);
        // The unbound listener runs after the superclass unbind and before the carousel is reset.
        OnModelUnboundListener<AdvertisementCarouselModel, SnapCarousel> unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, snapCarousel);
        }
        // Removing the snap callback and clearing the carousel leaves the recycled view holding no
        // callback from this model.
        snapCarousel.setOnSnap(null);
        snapCarousel.clear();
    }

    @Override
    public String toString() {
        return "HotFeedAdvertisementCarouselModel_{hasFixedSize_Boolean=" + this.hasFixedSize + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount + ", paddingRes_Int=" + this.paddingRes + ", paddingDp_Int=" + this.paddingDp + ", padding_Padding=" + this.padding + ", models_List=" + this.models + "}" + super.toString();
    }

    @Override
    public void handlePostBind(SnapCarousel snapCarousel, int position) {
        // The bound listener runs after binding, then Epoxy checks that neither bind nor the
        // listener changed the model.
        OnModelBoundListener<AdvertisementCarouselModel, SnapCarousel> bindListener = this.bindListener;
        if (bindListener != null) {
            bindListener.onModelBound(this, snapCarousel, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
