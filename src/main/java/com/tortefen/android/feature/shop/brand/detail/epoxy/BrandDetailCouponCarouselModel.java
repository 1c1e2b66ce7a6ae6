/*
 * Describes a coupon carousel row for a list built with Epoxy. Builder methods store values and
 * mark them in setProperties, and bind then pushes them onto a BrandDetailCouponCarousel view.
 * Padding (resource, dp or Carousel.Padding) and sizing (views on screen or prefetch count) each
 * act as a one-of group: the last setter called wins, and bind follows the marked bit or falls
 * back to a default. When the view is rebound over a previous model of the same class, only
 * changed values are pushed. A models list is required, and addTo throws if it was never supplied.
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

/**
 * Takes the full span in a grid and builds its view in code, so it never inflates a layout
 * resource.
 */
public class BrandDetailCouponCarouselModel extends EpoxyModel<BrandDetailCouponCarousel> implements GeneratedModel<BrandDetailCouponCarousel>, BrandDetailCarouselModelBuilder {
    /**
     * Each listener takes part in equals and hashCode only by whether it is null, never by which
     * instance it is.
     */
    private OnModelBoundListener<BrandDetailCouponCarouselModel, BrandDetailCouponCarousel> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<BrandDetailCouponCarouselModel, BrandDetailCouponCarousel> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<BrandDetailCouponCarouselModel, BrandDetailCouponCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<BrandDetailCouponCarouselModel, BrandDetailCouponCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Stays null until models() is called, which rejects null; addTo checks bit 6 to catch a model
     * added without it.
     */
    @NonNull
    private List<? extends EpoxyModel<?>> models;

    // Tracks which attributes were explicitly set; bit 6 marks the required models list.
    private final BitSet setProperties = new BitSet(7);

    private boolean hasFixedSize;

    /**
     * Applied when bit 1 is set, or when neither sizing bit is set, in which case its default 0f
     * is passed.
     */
    private float numViewsToShowOnScreen;

    /**
     * numViewsToShowOnScreen() zeroes this value, so a discarded choice cannot make equals or
     * hashCode differ.
     */
    private int initialPrefetchItemCount;

    /**
     * padding() resets this to 0 and clears bit 3.
     */
    @DimenRes
    private int paddingRes;

    /**
     * -1 is both the starting value and the value padding() restores; bind passes it to
     * setPaddingDp when no padding bit is set.
     */
    @Dimension(unit = Dimension.DP)
    private int paddingDp = -1;

    @Nullable
    private Carousel.Padding padding;

    @Override
    public void bind(BrandDetailCouponCarousel object) {
        super.bind(object);
        if (setProperties.get(3)) {
            object.setPaddingRes(paddingRes);
        } else if (setProperties.get(4)) {
            object.setPaddingDp(paddingDp);
        } else if (setProperties.get(5)) {
            object.setPadding(padding);
        } else {
            object.setPaddingDp(paddingDp);
        }
        object.setHasFixedSize(hasFixedSize);
        // Bit 1 takes priority over bit 2. With neither bit set, the default 0f from
        // numViewsToShowOnScreen is passed.
        if (setProperties.get(1)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        } else if (setProperties.get(2)) {
            object.setInitialPrefetchItemCount(initialPrefetchItemCount);
        } else {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        object.setModels(models);
    }

    @Override
    public void bind(BrandDetailCouponCarousel object, EpoxyModel previousModel) {
        if (!(previousModel instanceof BrandDetailCouponCarouselModel)) {
            bind(object);
            return;
        }

        BrandDetailCouponCarouselModel that = (BrandDetailCouponCarouselModel) previousModel;

        super.bind(object);
        if (setProperties.get(3)) {
            if (paddingRes != that.paddingRes) {
                object.setPaddingRes(paddingRes);
            }
        } else if (setProperties.get(4)) {
            if (paddingDp != that.paddingDp) {
                object.setPaddingDp(paddingDp);
            }
        } else if (setProperties.get(5)) {
            // If the previous model did not use a Padding object, the view may still hold resource
            // or dp padding, so the Padding is applied even when both Padding values are null.
            if (that.setProperties.get(5)) {
                if ((padding != null) ? !padding.equals(that.padding) : that.padding != null) {
                    object.setPadding(padding);
                }
            } else {
                object.setPadding(padding);
            }
        } else if (that.setProperties.get(3) || that.setProperties.get(4) || that.setProperties.get(5)) {
            object.setPaddingDp(paddingDp);
        }

        if (hasFixedSize != that.hasFixedSize) {
            object.setHasFixedSize(hasFixedSize);
        }
        if (setProperties.get(1)) {
            // Float.compare treats NaN as equal to NaN and treats 0.0f and -0.0f as different,
            // unlike ==.
            if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
                object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
            }
        } else if (setProperties.get(2)) {
            if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
                object.setInitialPrefetchItemCount(initialPrefetchItemCount);
            }
        } else if (that.setProperties.get(1) || that.setProperties.get(2)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        // List.equals compares the child models pairwise, in order, using each model's equals.
        if ((models != null) ? !models.equals(that.models) : that.models != null) {
            object.setModels(models);
        }
    }

    @Override
    public BrandDetailCouponCarousel buildView(ViewGroup parent) {
        // MarginLayoutParams with full width and wrapped height let the row span the list while
        // its height follows the carousel content.
        BrandDetailCouponCarousel v = new BrandDetailCouponCarousel(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(final BrandDetailCouponCarousel carousel, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, carousel, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Returns the builder interface type so that calls stay chainable through
     * BrandDetailCarouselModelBuilder.
     */
    public BrandDetailCarouselModelBuilder withId(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BrandDetailCouponCarousel object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BrandDetailCouponCarouselModel hasFixedSize(boolean hasFixedSize) {
        onMutation();
        this.hasFixedSize = hasFixedSize;
        return this;
    }

    @Override
    public BrandDetailCouponCarouselModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BrandDetailCouponCarouselModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BrandDetailCouponCarouselModel models(@NonNull List<? extends EpoxyModel<?>> models) {
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        setProperties.set(6);
        onMutation();
        this.models = models;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BrandDetailCouponCarouselModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BrandDetailCouponCarouselModel that = (BrandDetailCouponCarouselModel) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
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
        if ((padding != null) ? !padding.equals(that.padding) : that.padding != null) {
            return false;
        }
        if ((models != null) ? !models.equals(that.models) : that.models != null) {
            return false;
        }
        return true;
    }

    @Override
    public BrandDetailCouponCarouselModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
        // Bits 1 and 2 are kept mutually exclusive: choosing this value discards any prefetch
        // count.
        setProperties.set(1);
        setProperties.clear(2);
        initialPrefetchItemCount = 0;
        onMutation();
        this.numViewsToShowOnScreen = numViewsToShowOnScreen;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, BrandDetailCouponCarousel object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BrandDetailCouponCarousel object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (hasFixedSize ? 1 : 0);
        // Both +0.0f and -0.0f add 0 here, while equals tells them apart. That is allowed, because
        // unequal objects may share a hash.
        result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
        result = 31 * result + initialPrefetchItemCount;
        result = 31 * result + paddingRes;
        result = 31 * result + paddingDp;
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        result = 31 * result + (models != null ? models.hashCode() : 0);
        return result;
    }

    @Override
    public BrandDetailCouponCarouselModel padding(@Nullable Carousel.Padding padding) {
        // Makes the Padding object the only padding source by clearing bits 3 and 4 and restoring
        // paddingRes and paddingDp to their starting values.
        setProperties.set(5);
        setProperties.clear(3);
        paddingRes = 0;
        setProperties.clear(4);
        paddingDp = -1;
        onMutation();
        this.padding = padding;
        return this;
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public void unbind(BrandDetailCouponCarousel carousel) {
        // The unbound listener runs before clear(), so it still sees the carousel as it was bound.
        super.unbind(carousel);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, carousel);
        }
        carousel.clear();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!setProperties.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public String toString() {
        return "BrandDetailCouponCarouselModel{" + "hasFixedSize_Boolean=" + hasFixedSize + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount + ", paddingRes_Int=" + paddingRes + ", paddingDp_Int=" + paddingDp + ", padding_Padding=" + padding + ", models_List=" + models + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
