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

/**
 * Carousel model whose view, a SnapCarousel, is built in code rather than inflated. It binds the
 * assigned carousel options and the child models, and forwards snap and visibility events to
 * optional listeners.
 */
public class AdvertisementCarouselModel extends EpoxyModel<SnapCarousel> implements GeneratedModel<SnapCarousel>, AdvertisementCarouselModelBuilder {
    /**
     * Records which setters have been called. Bit 2 is numViewsToShowOnScreen, 3
     * initialPrefetchItemCount, 4 paddingRes, 5 paddingDp, 6 padding and 7 models. Binding uses
     * these bits to pick one option from each exclusive group. addTo requires bit 7.
     */
    private final BitSet assignedFields = new BitSet(8);
    @NonNull
    private List<? extends EpoxyModel<?>> models;
    private OnModelBoundListener<AdvertisementCarouselModel, SnapCarousel> bindListener;
    private boolean hasFixedSize = false;
    private int initialPrefetchItemCount = 0;
    @Dimension(unit = 0)
    private int paddingDp = -1;
    @DimenRes
    private int paddingRes = 0;
    @Nullable
    private Carousel.Padding padding = null;
    private Function3<? super Integer, ? super Integer, ? super Integer, Unit> onSnapListener = null;
    private float numViewsToShowOnScreen = 0.0f;
    private OnModelUnboundListener<AdvertisementCarouselModel, SnapCarousel> unboundListener;
    private OnModelVisibilityChangedListener<AdvertisementCarouselModel, SnapCarousel> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<AdvertisementCarouselModel, SnapCarousel> visibilityStateChangedListener;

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
        // The view is created in buildView, so there is no layout resource to give. Calling this always
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(SnapCarousel snapCarousel) {
        // Padding options rank paddingRes first, then paddingDp, then padding. If none is
        // assigned, the default paddingDp of -1 is applied. numViewsToShowOnScreen likewise ranks
        // above initialPrefetchItemCount. If neither is set, numViewsToShowOnScreen is applied
        // with its default of 0.0f.
        super.bind(snapCarousel);
        snapCarousel.setOnSnap(this.onSnapListener);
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
        if (this.assignedFields.get(2)) {
            snapCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if (this.assignedFields.get(3)) {
            snapCarousel.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
        } else {
            snapCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
        snapCarousel.setModels(this.models);
    }

    // Rebinds only the values that differ from the previously bound model.
    @Override
    public void bind(SnapCarousel snapCarousel, EpoxyModel uVar) {
        // A previous model of another type holds no comparable state, so a full bind is done
        // instead.
        if (!(uVar instanceof AdvertisementCarouselModel)) {
            bind(snapCarousel);
            return;
        }
        AdvertisementCarouselModel advertisementCarouselModel = (AdvertisementCarouselModel) uVar;
        super.bind(snapCarousel);
        Function3<? super Integer, ? super Integer, ? super Integer, Unit> qVar = this.onSnapListener;
        // Only a change between null and non-null reaches the view here. equals also compares this
        // callback by presence only.
        if ((qVar == null) != (advertisementCarouselModel.onSnapListener == null)) {
            snapCarousel.setOnSnap(qVar);
        }
        if (this.assignedFields.get(4)) {
            int i2 = this.paddingRes;
            if (i2 != advertisementCarouselModel.paddingRes) {
                snapCarousel.setPaddingRes(i2);
            }
        } else if (this.assignedFields.get(5)) {
            int i3 = this.paddingDp;
            if (i3 != advertisementCarouselModel.paddingDp) {
                snapCarousel.setPaddingDp(i3);
            }
        } else if (this.assignedFields.get(6)) {
            // If the previous model also used padding, the values are compared null-safely. If it
            // used paddingRes or paddingDp, the padding is re-applied unconditionally.
            if (advertisementCarouselModel.assignedFields.get(6)) {
                Carousel.Padding b2 = this.padding;
                if (b2 != null) {
                    if (!b2.equals(advertisementCarouselModel.padding)) {
                        snapCarousel.setPadding(this.padding);
                    }
                } else if (advertisementCarouselModel.padding != null) {
                    snapCarousel.setPadding(this.padding);
                }
            } else {
                snapCarousel.setPadding(this.padding);
            }
        } else if (advertisementCarouselModel.assignedFields.get(4) || advertisementCarouselModel.assignedFields.get(5) || advertisementCarouselModel.assignedFields.get(6)) {
            snapCarousel.setPaddingDp(this.paddingDp);
        }
        boolean z = this.hasFixedSize;
        if (z != advertisementCarouselModel.hasFixedSize) {
            snapCarousel.setHasFixedSize(z);
        }
        if (this.assignedFields.get(2)) {
            // Float.compare tells -0.0f from 0.0f and treats NaN as equal to itself, which ==
            // would not do.
            if (Float.compare(advertisementCarouselModel.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                snapCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }
        } else if (this.assignedFields.get(3)) {
            int i4 = this.initialPrefetchItemCount;
            if (i4 != advertisementCarouselModel.initialPrefetchItemCount) {
                snapCarousel.setInitialPrefetchItemCount(i4);
            }
        } else if (advertisementCarouselModel.assignedFields.get(2) || advertisementCarouselModel.assignedFields.get(3)) {
            snapCarousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
        List<? extends EpoxyModel<?>> list = this.models;
        List<? extends EpoxyModel<?>> list2 = advertisementCarouselModel.models;
        if (list != null) {
            if (!list.equals(list2)) {
                snapCarousel.setModels(this.models);
            }
        } else if (list2 != null) {
            snapCarousel.setModels(this.models);
        }
    }

    @Override
    public SnapCarousel buildView(ViewGroup viewGroup) {
        SnapCarousel snapCarousel = new SnapCarousel(viewGroup.getContext());
        // Full parent width, with height wrapping the content.
        snapCarousel.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return snapCarousel;
    }

    @Override
    public AdvertisementCarouselModel id(long j2) {
        super.id(j2);
        return this;
    }

    @Override
    public AdvertisementCarouselModel id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public AdvertisementCarouselModel idWithKeys(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public AdvertisementCarouselModel models(@NonNull List<? extends EpoxyModel<?>> list) {
        // @NonNull is only an annotation, so null is rejected here instead of failing later during
        // bind.
        if (list == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        this.assignedFields.set(7);
        onMutation();
        this.models = list;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder xVar, SnapCarousel snapCarousel, int i2) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i2);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model added to a controller without models() having been called fails with
        // IllegalStateException.
        if (!this.assignedFields.get(7)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdvertisementCarouselModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AdvertisementCarouselModel advertisementCarouselModel = (AdvertisementCarouselModel) obj;
        // Listeners are compared by presence only. Two models that differ only in listener
        // instances are equal, so no rebind happens for that difference alone.
        if ((this.bindListener == null) != (advertisementCarouselModel.bindListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (advertisementCarouselModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (advertisementCarouselModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (advertisementCarouselModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.onSnapListener == null) != (advertisementCarouselModel.onSnapListener == null) || this.hasFixedSize != advertisementCarouselModel.hasFixedSize || Float.compare(advertisementCarouselModel.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0 || this.initialPrefetchItemCount != advertisementCarouselModel.initialPrefetchItemCount || this.paddingRes != advertisementCarouselModel.paddingRes || this.paddingDp != advertisementCarouselModel.paddingDp) {
            return false;
        }
        Carousel.Padding b2 = this.padding;
        if (b2 == null ? advertisementCarouselModel.padding != null : !b2.equals(advertisementCarouselModel.padding)) {
            return false;
        }
        List<? extends EpoxyModel<?>> list = this.models;
        List<? extends EpoxyModel<?>> list2 = advertisementCarouselModel.models;
        if (list != null) {
            if (!list.equals(list2)) {
                return false;
            }
        } else if (list2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public AdvertisementCarouselModel onSnap(Function3<? super Integer, ? super Integer, ? super Integer, Unit> qVar) {
        onMutation();
        this.onSnapListener = qVar;
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i2, int i3, SnapCarousel snapCarousel) {
        // The visibility listener runs before the superclass handling. onVisibilityStateChanged follows the same order.
        OnModelVisibilityChangedListener<AdvertisementCarouselModel, SnapCarousel> a1Var = this.visibilityChangedListener;
        if (a1Var != null) {
            a1Var.onVisibilityChanged(this, snapCarousel, f, f2, i2, i3);
        }
        super.onVisibilityChanged(f, f2, i2, i3, snapCarousel);
    }

    @Override
    public AdvertisementCarouselModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AdvertisementCarouselModel, SnapCarousel> b1Var) {
        onMutation();
        this.visibilityStateChangedListener = b1Var;
        return this;
    }

    @Override
    public int hashCode() {
        int i2;
        // Mirrors equals: each listener contributes 1 or 0 by presence, not its own hash.
        int hashCode = ((((((((((((super.hashCode() * 31) + (this.bindListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.onSnapListener == null ? 0 : 1)) * 31) + (this.hasFixedSize ? 1 : 0)) * 31;
        float f = this.numViewsToShowOnScreen;
        int i3 = 0;
        // -0.0f also passes == 0.0f, so both zeros hash to 0 even though equals tells them apart.
        // For example, 1.5f contributes floatToIntBits 0x3FC00000.
        if (f != 0.0f) {
            i2 = Float.floatToIntBits(f);
        } else {
            i2 = 0;
        }
        int i4 = (((((((hashCode + i2) * 31) + this.initialPrefetchItemCount) * 31) + this.paddingRes) * 31) + this.paddingDp) * 31;
        Carousel.Padding b2 = this.padding;
        int hashCode2 = (i4 + (b2 != null ? b2.hashCode() : 0)) * 31;
        List<? extends EpoxyModel<?>> list = this.models;
        if (list != null) {
            i3 = list.hashCode();
        }
        return hashCode2 + i3;
    }

    @Override
    public void onVisibilityStateChanged(int i2, SnapCarousel snapCarousel) {
        OnModelVisibilityStateChangedListener<AdvertisementCarouselModel, SnapCarousel> b1Var = this.visibilityStateChangedListener;
        if (b1Var != null) {
            b1Var.onVisibilityStateChanged(this, snapCarousel, i2);
        }
        super.onVisibilityStateChanged(i2, snapCarousel);
    }

    @Override
    public void unbind(SnapCarousel snapCarousel) {
        // The superclass and the unbind listener run before the view is cleared.
        super.unbind(snapCarousel);
        OnModelUnboundListener<AdvertisementCarouselModel, SnapCarousel> z0Var = this.unboundListener;
        if (z0Var != null) {
            z0Var.onModelUnbound(this, snapCarousel);
        }
        // Clears the snap callback so that a view reused for another model does not call this
        // model's callback.
        snapCarousel.setOnSnap(null);
        snapCarousel.clear();
    }

    @Override
    public String toString() {
        return "HotFeedAdvertisementCarouselModel_{hasFixedSize_Boolean=" + this.hasFixedSize + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount + ", paddingRes_Int=" + this.paddingRes + ", paddingDp_Int=" + this.paddingDp + ", padding_Padding=" + this.padding + ", models_List=" + this.models + "}" + super.toString();
    }

    @Override
    public void handlePostBind(SnapCarousel snapCarousel, int i2) {
        OnModelBoundListener<AdvertisementCarouselModel, SnapCarousel> v0Var = this.bindListener;
        if (v0Var != null) {
            v0Var.onModelBound(this, snapCarousel, i2);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i2);
    }
}
