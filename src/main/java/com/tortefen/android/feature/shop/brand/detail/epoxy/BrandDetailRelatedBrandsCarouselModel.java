/*
 * Describes a horizontally scrolling carousel as an Epoxy model whose view is built in code. It
 * carries padding, item-count, fixed-size and child-model settings. The full bind applies every
 * setting to the view, while the diffing bind pushes only values that differ from the previous
 * model. The changedFields bits pick one of several exclusive padding and item-count options.
 * Every setter calls onMutation before writing, addTo rejects a model whose child list was never
 * set, and the bind hooks check that the model was not changed after it was added.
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

public class BrandDetailRelatedBrandsCarouselModel extends com.airbnb.epoxy.EpoxyModel<BrandDetailRelatedBrandsCarousel> implements com.airbnb.epoxy.GeneratedModel<BrandDetailRelatedBrandsCarousel>, BrandDetailCarouselModelBuilder2 {
    /**
     * Called in handlePostBind once the view is bound; equals and hashCode look only at whether it
     * is set.
     */
    private OnModelBoundListener<BrandDetailRelatedBrandsCarouselModel, BrandDetailRelatedBrandsCarousel> boundListener;
    private OnModelUnboundListener<BrandDetailRelatedBrandsCarouselModel, BrandDetailRelatedBrandsCarousel> unboundListener;
    /**
     * Although named for visibility state, this field holds the visibility-change listener, and
     * onVisibilityChanged calls it.
     */
    private OnModelVisibilityChangedListener<BrandDetailRelatedBrandsCarouselModel, BrandDetailRelatedBrandsCarousel> visibilityStateChangedListener;
    /**
     * Holds the visibility-state listener, which onVisibilityStateChanged calls.
     */
    private OnModelVisibilityStateChangedListener<BrandDetailRelatedBrandsCarouselModel, BrandDetailRelatedBrandsCarousel> visibilityChangedListener;
    // Bits mark which attributes were set explicitly (1-2: item count options, 3-5: padding options, 6: models)
    private final BitSet changedFields = new BitSet(7);
    private boolean hasFixedSize_Boolean = false;
    /**
     * When neither bit 1 nor bit 2 is set, bind still passes this value to
     * setNumViewsToShowOnScreen, so the view gets 0.0F.
     */
    private float numViewsToShowOnScreen_Float = 0.0F;
    private int initialPrefetchItemCount_Int = 0;
    @DimenRes
    private int paddingRes_Int = 0;
    @Dimension(unit = Dimension.DP)
    private int paddingDp_Int = -1;
    @Nullable
    private Carousel.Padding padding_Padding = null;
    /**
     * Stays null until models() runs. addTo throws if bit 6 was never set, so a model added without
     * models is rejected.
     */
    @NonNull
    private List<? extends com.airbnb.epoxy.EpoxyModel<?>> models_List;

    public BrandDetailRelatedBrandsCarouselModel() {
    }

    @Override
    public void bind(BrandDetailRelatedBrandsCarousel object) {
        super.bind(object);
        // Padding options are tried in order: resource, then dp, then Padding object. For example,
        // after padding(p) only bit 5 is set, so setPadding(p) runs. With no bits set,
        // setPaddingDp(-1) runs.
        if (this.changedFields.get(3)) {
            object.setPaddingRes(this.paddingRes_Int);
        } else if (this.changedFields.get(4)) {
            object.setPaddingDp(this.paddingDp_Int);
        } else if (this.changedFields.get(5)) {
            object.setPadding(this.padding_Padding);
        } else {
            object.setPaddingDp(this.paddingDp_Int);
        }

        // hasFixedSize has no bit and is applied on every full bind.
        object.setHasFixedSize(this.hasFixedSize_Boolean);
        // Item-count options follow the same first-set-wins order; with neither bit set, the
        // default float is applied.
        if (this.changedFields.get(1)) {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        } else if (this.changedFields.get(2)) {
            object.setInitialPrefetchItemCount(this.initialPrefetchItemCount_Int);
        } else {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        }

        // models() refuses null and addTo requires bit 6, so a model that reaches bind has a list
        // here.
        object.setModels(this.models_List);
    }

    @Override
    public void bind(BrandDetailRelatedBrandsCarousel object, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so every attribute
        // is applied.
        if (!(previousModel instanceof BrandDetailRelatedBrandsCarouselModel)) {
            this.bind(object);
        } else {
            BrandDetailRelatedBrandsCarouselModel that = (BrandDetailRelatedBrandsCarouselModel)previousModel;
            super.bind(object);
            // Each padding branch compares only the same field on the previous model and skips the
            // setter when the value is unchanged.
            if (this.changedFields.get(3)) {
                if (this.paddingRes_Int != that.paddingRes_Int) {
                    object.setPaddingRes(this.paddingRes_Int);
                }
            } else if (this.changedFields.get(4)) {
                if (this.paddingDp_Int != that.paddingDp_Int) {
                    object.setPaddingDp(this.paddingDp_Int);
                }
            } else if (this.changedFields.get(5)) {
                // If the previous model did not use a Padding object, the view may hold another
                // kind of padding, so the object is pushed even when it compares equal. Otherwise
                // the comparison is null-safe.
                if (that.changedFields.get(5)) {
                    if (this.padding_Padding != null) {
                        if (!this.padding_Padding.equals(that.padding_Padding)) {
                            object.setPadding(this.padding_Padding);
                        }
                    } else if (that.padding_Padding != null) {
                        object.setPadding(this.padding_Padding);
                    }
                } else {
                    object.setPadding(this.padding_Padding);
                }
            } else if (that.changedFields.get(3) || that.changedFields.get(4) || that.changedFields.get(5)) {
                object.setPaddingDp(this.paddingDp_Int);
            }

            if (this.hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
                object.setHasFixedSize(this.hasFixedSize_Boolean);
            }

            if (this.changedFields.get(1)) {
                // Float.compare treats NaN as equal to itself and tells 0.0F apart from -0.0F,
                // which == does not.
                if (Float.compare(that.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
                    object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
                }
            } else if (this.changedFields.get(2)) {
                if (this.initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
                    object.setInitialPrefetchItemCount(this.initialPrefetchItemCount_Int);
                }
            } else if (that.changedFields.get(1) || that.changedFields.get(2)) {
                object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
            }

            // List.equals compares the lists element by element using each child model's equals,
            // so setModels is skipped when the children match.
            if (this.models_List != null) {
                if (!this.models_List.equals(that.models_List)) {
                    object.setModels(this.models_List);
                }
            } else if (that.models_List != null) {
                object.setModels(this.models_List);
            }

        }
    }

    @Override
    public BrandDetailRelatedBrandsCarousel buildView(ViewGroup parent) {
        // The view is created from the parent's context instead of being inflated from a layout.
        BrandDetailRelatedBrandsCarousel brandDetailRelatedBrandsCarousel = new BrandDetailRelatedBrandsCarousel(parent.getContext());
        // The view takes the full width and its content sets the height.
        brandDetailRelatedBrandsCarousel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return brandDetailRelatedBrandsCarousel;
    }

    @Override
    public void handlePostBind(BrandDetailRelatedBrandsCarousel object, int position) {
        // The bound listener runs after bind has finished and before the mutation check.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }

        // This checks against the state recorded by addWithDebugValidation in addTo, and fails if
        // the listener or bind changed the model.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public BrandDetailCarouselModelBuilder2 setId(@Nullable CharSequence id) {
        return this.id(id);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BrandDetailRelatedBrandsCarousel object, int position) {
        // Catches changes made after addTo but before this bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BrandDetailRelatedBrandsCarouselModel hasFixedSize(boolean hasFixedSize_Boolean) {
        // onMutation runs before the write so that Epoxy can reject changes to a model that is
        // already added.
        this.onMutation();
        this.hasFixedSize_Boolean = hasFixedSize_Boolean;
        return this;
    }

    @Override
    public BrandDetailRelatedBrandsCarouselModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BrandDetailRelatedBrandsCarouselModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public BrandDetailRelatedBrandsCarouselModel models(@NonNull List<? extends com.airbnb.epoxy.EpoxyModel<?>> models_List) {
        // @NonNull is not checked at runtime, so null is rejected here by hand.
        if (models_List == null) {
            throw new IllegalArgumentException("models cannot be null");
        } else {
            // Bit 6 is what addTo checks. It is set before the list is stored.
            this.changedFields.set(6);
            this.onMutation();
            this.models_List = models_List;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof BrandDetailRelatedBrandsCarouselModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            BrandDetailRelatedBrandsCarouselModel that = (BrandDetailRelatedBrandsCarouselModel)o;
            if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                return false;
            } else if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                return false;
            } else if (this.hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
                return false;
            } else if (Float.compare(that.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
                return false;
            } else if (this.initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
                return false;
            } else if (this.paddingRes_Int != that.paddingRes_Int) {
                return false;
            } else if (this.paddingDp_Int != that.paddingDp_Int) {
                return false;
            } else {
                if (this.padding_Padding != null) {
                    if (!this.padding_Padding.equals(that.padding_Padding)) {
                        return false;
                    }
                } else if (that.padding_Padding != null) {
                    return false;
                }

                if (this.models_List != null) {
                    return this.models_List.equals(that.models_List);
                } else return that.models_List == null;
            }
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BrandDetailRelatedBrandsCarousel object) {
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BrandDetailRelatedBrandsCarousel object) {
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public BrandDetailRelatedBrandsCarouselModel padding(@Nullable Carousel.Padding padding_Padding) {
        this.changedFields.set(5);
        this.changedFields.clear(3);
        this.paddingRes_Int = 0;
        this.changedFields.clear(4);
        this.paddingDp_Int = -1;
        this.onMutation();
        this.padding_Padding = padding_Padding;
        return this;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field with a multiplier of 31. Each listener adds 1 or 0
        // depending on whether it is set.
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.hasFixedSize_Boolean ? 1 : 0);
        // A 0.0F count contributes 0; any other value contributes its floatToIntBits bits.
        result = 31 * result + (this.numViewsToShowOnScreen_Float != 0.0F ? Float.floatToIntBits(this.numViewsToShowOnScreen_Float) : 0);
        result = 31 * result + this.initialPrefetchItemCount_Int;
        result = 31 * result + this.paddingRes_Int;
        result = 31 * result + this.paddingDp_Int;
        result = 31 * result + (this.padding_Padding != null ? this.padding_Padding.hashCode() : 0);
        result = 31 * result + (this.models_List != null ? this.models_List.hashCode() : 0);
        return result;
    }

    @Override
    public void unbind(BrandDetailRelatedBrandsCarousel object) {
        super.unbind(object);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, object);
        }

        object.clear();
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelGroup) {
        super.addTo(modelGroup);
        this.addWithDebugValidation(modelGroup);
        if (!this.changedFields.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public String toString() {
        return "BrandDetailRelatedBrandsCarouselModel{hasFixedSize_Boolean=" + this.hasFixedSize_Boolean + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen_Float + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount_Int + ", paddingRes_Int=" + this.paddingRes_Int + ", paddingDp_Int=" + this.paddingDp_Int + ", padding_Padding=" + this.padding_Padding + ", models_List=" + this.models_List + "}" + super.toString();
    }

    /**
     * Views are built in code by buildView, so there is no layout resource to return.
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

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }
}
