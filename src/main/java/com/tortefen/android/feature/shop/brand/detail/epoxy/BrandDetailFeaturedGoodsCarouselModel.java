/*
 * Epoxy model that configures a BrandDetailFeaturedGoodsCarousel view with nested models, padding
 * and sizing. The assignedAttributes bits decide which carousel setter each group uses. Bits 3, 4
 * and 5 pick the padding source, bits 1 and 2 pick the sizing source, and bit 6 records that
 * models() was called. bind() applies the selected options in full. The two-argument bind()
 * compares against the previous model and calls a setter only when the value or the chosen option
 * has changed. addTo() rejects a model without models, and unbind() clears the carousel after
 * notifying the unbound listener.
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

public class BrandDetailFeaturedGoodsCarouselModel extends EpoxyModel<BrandDetailFeaturedGoodsCarousel> implements BrandDetailFeaturedGoodsCarouselModelBuilder,
        GeneratedModel<BrandDetailFeaturedGoodsCarousel>{

    // Tracks which attributes were set; padding (3-5) and sizing (1-2) options are mutually exclusive
    private final BitSet assignedAttributes = new BitSet(7);
    private OnModelBoundListener<BrandDetailFeaturedGoodsCarouselModel, BrandDetailFeaturedGoodsCarousel> boundListener;
    private OnModelUnboundListener<BrandDetailFeaturedGoodsCarouselModel, BrandDetailFeaturedGoodsCarousel> unboundListener;
    private OnModelVisibilityStateChangedListener<BrandDetailFeaturedGoodsCarouselModel, BrandDetailFeaturedGoodsCarousel> visibilityStateListener;
    private OnModelVisibilityChangedListener<BrandDetailFeaturedGoodsCarouselModel, BrandDetailFeaturedGoodsCarousel> visibilityListener;

    /**
     * Defaults to false and is passed to setHasFixedSize on every full bind.
     */
    private boolean hasFixedSize = false;

    /**
     * Default 0, which bind passes to setNumViewsToShowOnScreen when no sizing bit is set.
     */
    private float numViewsToShowOnScreen = 0;
    /**
     * numViewsToShowOnScreen() resets this to 0 when it clears bit 2, so the stale count cannot
     * affect equals or hashCode.
     */
    private int initialPrefetchItemCount = 0;

    @DimenRes
    private int paddingRes = 0;
    /**
     * Unit 0 is Dimension.DP. padding() writes -1 back here when it clears bit 4, and the fallback
     * branches of bind pass this value to setPaddingDp.
     */
    @Dimension(
            unit = 0
    )
    private int paddingDp = -1;
    /**
     * Null until padding() is called; null is also accepted there, and bit 5 records the choice
     * either way.
     */
    @Nullable
    private Carousel.Padding padding = null;
    /**
     * No initial value: addTo() throws unless models() set bit 6 first.
     */
    @NonNull
    private List<? extends EpoxyModel<?>> models;



    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public BrandDetailFeaturedGoodsCarouselModel models(@NonNull List<? extends EpoxyModel<?>> models) {
        // Checked at runtime because @NonNull is not enforced; a null list is rejected before any
        // state changes.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        } else {
            // Bit 6 is the flag addTo() requires.
            this.assignedAttributes.set(6);
            this.onMutation();
            this.models = models;
            return this;
        }
    }

    @Override
    public BrandDetailFeaturedGoodsCarouselModel padding(@Nullable Carousel.Padding padding) {
        // Choosing a Padding object clears the resource and dp options and resets their fields to
        // 0 and -1, so equals and hashCode, which compare all three fields, see no leftover
        // values.
        this.assignedAttributes.set(5);
        this.assignedAttributes.clear(3);
        this.paddingRes = 0;
        this.assignedAttributes.clear(4);
        this.paddingDp = -1;
        this.onMutation();
        this.padding = padding;
        return this;
    }

    @Override
    public BrandDetailFeaturedGoodsCarouselModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
        // Example: after numViewsToShowOnScreen(2.5f), bit 1 is set, bit 2 is clear and any stored
        // prefetch count is reset to 0, so bind calls only setNumViewsToShowOnScreen(2.5f).
        this.assignedAttributes.set(1);
        this.assignedAttributes.clear(2);
        this.initialPrefetchItemCount = 0;
        this.onMutation();
        this.numViewsToShowOnScreen = numViewsToShowOnScreen;
        return this;
    }

    @Override
    public BrandDetailFeaturedGoodsCarousel buildView(ViewGroup parent) {
        BrandDetailFeaturedGoodsCarousel carousel = new BrandDetailFeaturedGoodsCarousel(parent.getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        carousel.setLayoutParams(params);
        return carousel;
    }

    @Override
    public void bind(BrandDetailFeaturedGoodsCarousel carousel) {
        super.bind(carousel);
        // Padding precedence is bit 3, then 4, then 5. With none set, paddingDp is applied, which
        // is -1 unless changed.
        if (this.assignedAttributes.get(3)) {
            carousel.setPaddingRes(this.paddingRes);
        } else if (this.assignedAttributes.get(4)) {
            carousel.setPaddingDp(this.paddingDp);
        } else if (this.assignedAttributes.get(5)) {
            carousel.setPadding(this.padding);
        } else {
            carousel.setPaddingDp(this.paddingDp);
        }

        carousel.setHasFixedSize(this.hasFixedSize);
        // With neither sizing bit set, the default numViewsToShowOnScreen of 0 is applied.
        if (this.assignedAttributes.get(1)) {
            carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if (this.assignedAttributes.get(2)) {
            carousel.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
        } else {
            carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }

        // Models are always pushed on a full bind; the two-argument bind skips this only when the
        // lists are equal.
        carousel.setModels(this.models);
    }

    @Override
    public void bind(BrandDetailFeaturedGoodsCarousel carousel, EpoxyModel previousModel) {
        // A previous model of another type gives no baseline, so everything is bound in full.
        if (!(previousModel instanceof BrandDetailFeaturedGoodsCarouselModel)) {
            this.bind(carousel);
        } else {
            BrandDetailFeaturedGoodsCarouselModel that = (BrandDetailFeaturedGoodsCarouselModel)previousModel;
            super.bind(carousel);
            if (this.assignedAttributes.get(3)) {
                if (this.paddingRes != that.paddingRes) {
                    carousel.setPaddingRes(this.paddingRes);
                }
            } else if (this.assignedAttributes.get(4)) {
                if (this.paddingDp != that.paddingDp) {
                    carousel.setPaddingDp(this.paddingDp);
                }
            } else if (this.assignedAttributes.get(5)) {
                // If the previous model used another padding option, the view still holds that
                // padding, so setPadding runs even when both padding fields are equal. For
                // example, both are null when the previous model had paddingDp 8 and this one
                // calls padding(null).
                if (!that.assignedAttributes.get(5)) {
                    carousel.setPadding(this.padding);
                } else {
                    if (this.padding != null ? !this.padding.equals(that.padding) : that.padding != null) {
                        carousel.setPadding(this.padding);
                    }
                }
            } else if (that.assignedAttributes.get(3) || that.assignedAttributes.get(4) || that.assignedAttributes.get(5)) {
                carousel.setPaddingDp(this.paddingDp);
            }

            if (this.hasFixedSize != that.hasFixedSize) {
                carousel.setHasFixedSize(this.hasFixedSize);
            }

            if (this.assignedAttributes.get(1)) {
                // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f,
                // unlike ==.
                if (Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                    carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
                }
            } else if (this.assignedAttributes.get(2)) {
                if (this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                    carousel.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
                }
            } else if (that.assignedAttributes.get(1) || that.assignedAttributes.get(2)) {
                carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }

            // List.equals compares the nested models element by element through their own equals,
            // so an unchanged list skips setModels.
            if (this.models != null) {
                if (!this.models.equals(that.models)) {
                    carousel.setModels(this.models);
                }
            } else if (that.models != null) {
                carousel.setModels(this.models);
            }

        }
    }

    @Override
    public void handlePostBind(BrandDetailFeaturedGoodsCarousel carousel, int position) {
        // The listener runs before validation, so a mutation made inside the listener is still
        // detected.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, carousel, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BrandDetailFeaturedGoodsCarousel carousel, int position) {
        // Runs before the view is touched, so changes made after addTo are reported before they
        // reach the carousel.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BrandDetailFeaturedGoodsCarouselModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BrandDetailFeaturedGoodsCarouselModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, BrandDetailFeaturedGoodsCarousel carousel) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, carousel, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, carousel);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BrandDetailFeaturedGoodsCarousel carousel) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, carousel, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, carousel);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof BrandDetailFeaturedGoodsCarouselModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            BrandDetailFeaturedGoodsCarouselModel that = (BrandDetailFeaturedGoodsCarouselModel)o;
            // Listeners are compared by presence only, matching their 1-or-0 hash terms.
            if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
                return false;
            } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else if (this.hasFixedSize != that.hasFixedSize) {
                return false;
            } else if (Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                return false;
            } else if (this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                return false;
            } else if (this.paddingRes != that.paddingRes) {
                return false;
            } else if (this.paddingDp != that.paddingDp) {
                return false;
            } else if (this.padding != null ? !this.padding.equals(that.padding) : that.padding != null) {
                return false;
            } else {
                if (this.models != null) {
                    if (!this.models.equals(that.models)) {
                        return false;
                    }
                } else if (that.models != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.hasFixedSize ? 1 : 0);
        // 0.0f and -0.0f both add 0 here, because -0.0f != 0.0f is false. Other values add their
        // bit pattern, so models equal under Float.compare also hash alike.
        result = 31 * result + (this.numViewsToShowOnScreen != 0.0F ? Float.floatToIntBits(this.numViewsToShowOnScreen) : 0);
        result = 31 * result + this.initialPrefetchItemCount;
        result = 31 * result + this.paddingRes;
        result = 31 * result + this.paddingDp;
        result = 31 * result + (this.padding != null ? this.padding.hashCode() : 0);
        result = 31 * result + (this.models != null ? this.models.hashCode() : 0);
        return result;
    }

    @Override
    public void unbind(BrandDetailFeaturedGoodsCarousel carousel) {
        super.unbind(carousel);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, carousel);
        }
        // clear() runs after the unbound listener, so the listener still sees the carousel as it
        // was bound.
        carousel.clear();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // This check runs after the model has been handed to the controller and the debug state is
        // recorded. A missing models() call surfaces as IllegalStateException.
        if (!this.assignedAttributes.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public String toString() {
        // Lists every configurable field, including those an unused option reset, followed by the
        // base class description.
        return "BrandDetailFeaturedGoodsCarouselModel{hasFixedSize_Boolean=" + this.hasFixedSize + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount + ", paddingRes_Int=" + this.paddingRes + ", paddingDp_Int=" + this.paddingDp + ", padding_Padding=" + this.padding + ", models_List=" + this.models + "}" + super.toString();
    }
}
