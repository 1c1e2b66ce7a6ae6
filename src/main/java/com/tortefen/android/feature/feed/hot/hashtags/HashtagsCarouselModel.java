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

/**
 * Carousel model for a PlainCarousel that is built in code. It matches the advertisement carousel
 * except that it has no snap callback, and its assigned-field bits sit one lower.
 */
public class HashtagsCarouselModel extends EpoxyModel<PlainCarousel> implements GeneratedModel<PlainCarousel> {
    /**
     * Bit 1 is numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes, 4 paddingDp, 5
     * padding and 6 models. addTo requires bit 6.
     */
    private final BitSet assignedFields = new BitSet(7);
    @NonNull
    private List<? extends EpoxyModel<?>> models;
    private OnModelBoundListener<HashtagsCarouselModel, PlainCarousel> bindListener;
    private boolean hasFixedSize = false;
    private int initialPrefetchItemCount = 0;
    @Dimension(unit = 0)
    private int paddingDp = -1;
    @DimenRes
    private int paddingRes = 0;
    @Nullable
    private Carousel.Padding padding = null;
    private float numViewsToShowOnScreen = 0.0f;
    private OnModelUnboundListener<HashtagsCarouselModel, PlainCarousel> unboundListener;
    private OnModelVisibilityChangedListener<HashtagsCarouselModel, PlainCarousel> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<HashtagsCarouselModel, PlainCarousel> visibilityStateChangedListener;

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public int getSpanSize(int i2, int i3, int i4) {
        return i2;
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
        // Padding ranks paddingRes first, then paddingDp, then padding, falling back to the
        // default dp. numViewsToShowOnScreen ranks above initialPrefetchItemCount, falling back to
        // numViewsToShowOnScreen at 0.0f.
        if (this.assignedFields.get(3)) {
            plainCarousel.setPaddingRes(this.paddingRes);
        } else if (this.assignedFields.get(4)) {
            plainCarousel.setPaddingDp(this.paddingDp);
        } else if (this.assignedFields.get(5)) {
            plainCarousel.setPadding(this.padding);
        } else {
            plainCarousel.setPaddingDp(this.paddingDp);
        }
        plainCarousel.setHasFixedSize(this.hasFixedSize);
        if (this.assignedFields.get(1)) {
            plainCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if (this.assignedFields.get(2)) {
            plainCarousel.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
        } else {
            plainCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
        plainCarousel.setModels(this.models);
    }

    // Rebinds only the values that differ from the previously bound model.
    @Override
    public void bind(PlainCarousel plainCarousel, EpoxyModel uVar) {
        // A previous model of another type cannot be compared, so every value is bound.
        if (!(uVar instanceof HashtagsCarouselModel)) {
            bind(plainCarousel);
            return;
        }
        HashtagsCarouselModel hashtagsCarouselModel = (HashtagsCarouselModel) uVar;
        super.bind(plainCarousel);
        if (this.assignedFields.get(3)) {
            int i2 = this.paddingRes;
            if (i2 != hashtagsCarouselModel.paddingRes) {
                plainCarousel.setPaddingRes(i2);
            }
        } else if (this.assignedFields.get(4)) {
            int i3 = this.paddingDp;
            if (i3 != hashtagsCarouselModel.paddingDp) {
                plainCarousel.setPaddingDp(i3);
            }
        } else if (this.assignedFields.get(5)) {
            // If both models used padding, the values are compared null-safely. If the previous
            // one used another option, padding is always re-applied.
            if (hashtagsCarouselModel.assignedFields.get(5)) {
                Carousel.Padding b2 = this.padding;
                if (b2 != null) {
                    if (!b2.equals(hashtagsCarouselModel.padding)) {
                        plainCarousel.setPadding(this.padding);
                    }
                } else if (hashtagsCarouselModel.padding != null) {
                    plainCarousel.setPadding(this.padding);
                }
            } else {
                plainCarousel.setPadding(this.padding);
            }
        } else if (hashtagsCarouselModel.assignedFields.get(3) || hashtagsCarouselModel.assignedFields.get(4) || hashtagsCarouselModel.assignedFields.get(5)) {
            plainCarousel.setPaddingDp(this.paddingDp);
        }
        boolean z = this.hasFixedSize;
        if (z != hashtagsCarouselModel.hasFixedSize) {
            plainCarousel.setHasFixedSize(z);
        }
        if (this.assignedFields.get(1)) {
            if (Float.compare(hashtagsCarouselModel.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                plainCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }
        } else if (this.assignedFields.get(2)) {
            int i4 = this.initialPrefetchItemCount;
            if (i4 != hashtagsCarouselModel.initialPrefetchItemCount) {
                plainCarousel.setInitialPrefetchItemCount(i4);
            }
        } else if (hashtagsCarouselModel.assignedFields.get(1) || hashtagsCarouselModel.assignedFields.get(2)) {
            plainCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
        List<? extends EpoxyModel<?>> list = this.models;
        List<? extends EpoxyModel<?>> list2 = hashtagsCarouselModel.models;
        if (list != null) {
            if (!list.equals(list2)) {
                plainCarousel.setModels(this.models);
            }
        } else if (list2 != null) {
            plainCarousel.setModels(this.models);
        }
    }

    @Override
    public PlainCarousel buildView(ViewGroup viewGroup) {
        PlainCarousel plainCarousel = new PlainCarousel(viewGroup.getContext());
        // Full parent width, with height wrapping the content.
        plainCarousel.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return plainCarousel;
    }

    /**
     * hasFixedSize has no bit. Its value, defaulting to false, is applied on every full bind.
     */
    public HashtagsCarouselModel hasFixedSize(boolean z) {
        onMutation();
        this.hasFixedSize = z;
        return this;
    }

    @Override
    public HashtagsCarouselModel id(long j2) {
        super.id(j2);
        return this;
    }

    @Override
    public HashtagsCarouselModel id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public HashtagsCarouselModel models(@NonNull List<? extends EpoxyModel<?>> list) {
        // Rejects null explicitly, because @NonNull is not enforced at run time.
        if (list == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        this.assignedFields.set(6);
        onMutation();
        this.models = list;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder xVar, PlainCarousel plainCarousel, int i2) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i2);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Adding this model without calling models() throws IllegalStateException.
        if (!this.assignedFields.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HashtagsCarouselModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HashtagsCarouselModel hashtagsCarouselModel = (HashtagsCarouselModel) obj;
        // Listeners count only by presence, so replacing one non-null listener with another leaves
        // the models equal.
        if ((this.bindListener == null) != (hashtagsCarouselModel.bindListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (hashtagsCarouselModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (hashtagsCarouselModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (hashtagsCarouselModel.visibilityChangedListener == null) || this.hasFixedSize != hashtagsCarouselModel.hasFixedSize || Float.compare(hashtagsCarouselModel.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0 || this.initialPrefetchItemCount != hashtagsCarouselModel.initialPrefetchItemCount || this.paddingRes != hashtagsCarouselModel.paddingRes || this.paddingDp != hashtagsCarouselModel.paddingDp) {
            return false;
        }
        Carousel.Padding b2 = this.padding;
        if (b2 == null ? hashtagsCarouselModel.padding != null : !b2.equals(hashtagsCarouselModel.padding)) {
            return false;
        }
        List<? extends EpoxyModel<?>> list = this.models;
        List<? extends EpoxyModel<?>> list2 = hashtagsCarouselModel.models;
        if (list != null) {
            if (!list.equals(list2)) {
                return false;
            }
        } else if (list2 != null) {
            return false;
        }
        return true;
    }

    public HashtagsCarouselModel numViewsToShowOnScreen(float f) {
        // numViewsToShowOnScreen and initialPrefetchItemCount exclude each other. Setting this
        // clears the count's bit and resets the count to 0, so a stale value neither binds nor
        // affects equals.
        this.assignedFields.set(1);
        this.assignedFields.clear(2);
        this.initialPrefetchItemCount = 0;
        onMutation();
        this.numViewsToShowOnScreen = f;
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i2, int i3, PlainCarousel plainCarousel) {
        OnModelVisibilityChangedListener<HashtagsCarouselModel, PlainCarousel> a1Var = this.visibilityChangedListener;
        if (a1Var != null) {
            a1Var.onVisibilityChanged(this, plainCarousel, f, f2, i2, i3);
        }
        super.onVisibilityChanged(f, f2, i2, i3, plainCarousel);
    }

    @Override
    public void onVisibilityStateChanged(int i2, PlainCarousel plainCarousel) {
        OnModelVisibilityStateChangedListener<HashtagsCarouselModel, PlainCarousel> b1Var = this.visibilityStateChangedListener;
        if (b1Var != null) {
            b1Var.onVisibilityStateChanged(this, plainCarousel, i2);
        }
        super.onVisibilityStateChanged(i2, plainCarousel);
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((((((super.hashCode() * 31) + (this.bindListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener == null ? 0 : 1)) * 31) + (this.hasFixedSize ? 1 : 0)) * 31;
        float f = this.numViewsToShowOnScreen;
        int i2 = 0;
        // Both 0.0f and -0.0f pass this check as zero and hash to 0. For example, 2.0f contributes
        // 0x40000000.
        if (f != 0.0f) {
            i2 = Float.floatToIntBits(f);
        }
        int i3 = (((((((hashCode + i2) * 31) + this.initialPrefetchItemCount) * 31) + this.paddingRes) * 31) + this.paddingDp) * 31;
        Carousel.Padding b2 = this.padding;
        int hashCode2 = (i3 + (b2 != null ? b2.hashCode() : 0)) * 31;
        List<? extends EpoxyModel<?>> list = this.models;
        int i4 = 0;
        if (list != null) {
            i4 = list.hashCode();
        }
        return hashCode2 + i4;
    }

    public HashtagsCarouselModel padding(@Nullable Carousel.Padding b2) {
        // Padding excludes paddingRes and paddingDp. Their bits are cleared and their values reset
        // to 0 and -1, so two models with the same padding compare and hash alike.
        this.assignedFields.set(5);
        this.assignedFields.clear(3);
        this.paddingRes = 0;
        this.assignedFields.clear(4);
        this.paddingDp = -1;
        onMutation();
        this.padding = b2;
        return this;
    }

    @Override
    public void unbind(PlainCarousel plainCarousel) {
        // The superclass and the unbind listener run before the view's own cleanup.
        super.unbind(plainCarousel);
        OnModelUnboundListener<HashtagsCarouselModel, PlainCarousel> z0Var = this.unboundListener;
        if (z0Var != null) {
            z0Var.onModelUnbound(this, plainCarousel);
        }
        plainCarousel.clear();
    }

    @Override
    public String toString() {
        return "HashtagsCarouselModel_{hasFixedSize_Boolean=" + this.hasFixedSize + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount + ", paddingRes_Int=" + this.paddingRes + ", paddingDp_Int=" + this.paddingDp + ", padding_Padding=" + this.padding + ", models_List=" + this.models + "}" + super.toString();
    }

    @Override
    public void handlePostBind(PlainCarousel plainCarousel, int i2) {
        OnModelBoundListener<HashtagsCarouselModel, PlainCarousel> v0Var = this.bindListener;
        if (v0Var != null) {
            v0Var.onModelBound(this, plainCarousel, i2);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i2);
    }
}
