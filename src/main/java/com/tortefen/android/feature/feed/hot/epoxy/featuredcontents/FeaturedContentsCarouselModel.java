/*
 * Describes a full-width horizontal carousel row that holds a list of child models and renders
 * them in a FeaturedContentCarousel built in code. A BitSet records which of several exclusive
 * options was chosen: bits 4 to 6 pick the padding source, bits 2 and 3 pick between
 * numViewsToShowOnScreen and initialPrefetchItemCount, and bit 7 marks the required models list.
 * The one-argument bind applies the chosen options or defaults, and the two-argument bind
 * reapplies only what changed since the previous model. equals and hashCode cover every value for
 * Epoxy's diffing. View state is saved across rebinding, and unbind detaches the snap callback and
 * clears the carousel.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredcontents;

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

public class FeaturedContentsCarouselModel extends EpoxyModel<FeaturedContentCarousel> implements GeneratedModel<FeaturedContentCarousel> {
    private OnModelBoundListener<FeaturedContentsCarouselModel, FeaturedContentCarousel> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FeaturedContentsCarouselModel, FeaturedContentCarousel> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FeaturedContentsCarouselModel, FeaturedContentCarousel> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FeaturedContentsCarouselModel, FeaturedContentCarousel> onVisibilityStateChangedListener_epoxyGeneratedModel;
    /**
     * Required: setModels rejects null, and addTo throws if setModels was never called.
     */
    @NonNull
    private List<? extends EpoxyModel<?>> models_List;
    /**
     * Bit 2 is numViewsToShowOnScreen, 3 initialPrefetchItemCount, 4 paddingRes, 5 paddingDp, 6
     * padding, 7 models.
     */
    private final BitSet assignedFlags_epoxyGeneratedModel = new BitSet(8);
    private Function1<? super Integer, Unit> onSnap_Function1 = null;
    private boolean hasFixedSize_Boolean = false;
    /**
     * numViewsToShowOnScreen defaults to 0.0 and initialPrefetchItemCount to 0;
     * setNumViewsToShowOnScreen puts the prefetch count back to 0.
     */
    private float numViewsToShowOnScreen_Float = 0.0F;
    private int initialPrefetchItemCount_Int = 0;
    @DimenRes
    private int paddingRes_Int = 0;
    /**
     * The default of -1 is what bind passes to setPaddingDp when no padding option was chosen, and
     * what setPadding restores.
     */
    @Dimension(unit = 0)
    private int paddingDp_Int = -1;
    @Nullable
    private Carousel.Padding padding_Padding = null;

    @Override
    public boolean shouldSaveViewState() {
        // Returning true makes Epoxy save the carousel's view state when it is unbound and restore
        // it when the row is bound again.
        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public FeaturedContentsCarouselModel setModels(@NonNull List<? extends EpoxyModel<?>> models) {
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        // The flag is set only after the null check passes, so a rejected call still leaves addTo
        // reporting the list as missing.
        this.assignedFlags_epoxyGeneratedModel.set(7);
        onMutation();
        this.models_List = models;
        return this;
    }

    @Override
    public void bind(FeaturedContentCarousel object) {
        super.bind(object);
        // Pushed even when null, so a recycled carousel does not keep a previous row's snap
        // callback.
        object.setOnSnap(this.onSnap_Function1);
        // Padding sources are tried in order: resource, dp value, Padding object, then the dp
        // default; setPadding clears bits 4 and 5, so after it only bit 6 is set.
        if (this.assignedFlags_epoxyGeneratedModel.get(4)) {
            object.setPaddingRes(this.paddingRes_Int);
        } else if (this.assignedFlags_epoxyGeneratedModel.get(5)) {
            object.setPaddingDp(this.paddingDp_Int);
        } else if (this.assignedFlags_epoxyGeneratedModel.get(6)) {
            object.setPadding(this.padding_Padding);
        } else {
            object.setPaddingDp(this.paddingDp_Int);
        }
        object.setHasFixedSize(this.hasFixedSize_Boolean);
        // Only one of numViewsToShowOnScreen and initialPrefetchItemCount is applied; with neither
        // chosen, numViewsToShowOnScreen is applied with its 0.0 default.
        if (this.assignedFlags_epoxyGeneratedModel.get(2)) {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        } else if (this.assignedFlags_epoxyGeneratedModel.get(3)) {
            object.setInitialPrefetchItemCount(this.initialPrefetchItemCount_Int);
        } else {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        }
        // The child models are set after the layout options above.
        object.setModels(this.models_List);
    }

    @Override
    public void bind(FeaturedContentCarousel object, EpoxyModel previousModel) {
        if (previousModel instanceof FeaturedContentsCarouselModel) {
            FeaturedContentsCarouselModel that = (FeaturedContentsCarouselModel) previousModel;
            super.bind(object);
            // The snap callback is re-set only when it goes from set to unset or back.
            if ((this.onSnap_Function1 == null) != (that.onSnap_Function1 == null)) {
                object.setOnSnap(this.onSnap_Function1);
            }
            // Values are compared only when both models use the same padding source; for example,
            // a previous model with paddingDp 8 and this one with paddingDp 8 makes no call.
            if (this.assignedFlags_epoxyGeneratedModel.get(4)) {
                if (this.paddingRes_Int != that.paddingRes_Int) {
                    object.setPaddingRes(this.paddingRes_Int);
                }
            } else if (this.assignedFlags_epoxyGeneratedModel.get(5)) {
                if (this.paddingDp_Int != that.paddingDp_Int) {
                    object.setPaddingDp(this.paddingDp_Int);
                }
            } else if (this.assignedFlags_epoxyGeneratedModel.get(6)) {
                // When the previous model used a different source, its padding value says nothing
                // about the view, so the Padding object is always applied.
                if (!that.assignedFlags_epoxyGeneratedModel.get(6)) {
                    object.setPadding(this.padding_Padding);
                } else if (this.padding_Padding != null) {
                    if (!this.padding_Padding.equals(that.padding_Padding)) {
                        object.setPadding(this.padding_Padding);
                    }
                } else if (that.padding_Padding != null) {
                    object.setPadding(this.padding_Padding);
                }
            } else if (that.assignedFlags_epoxyGeneratedModel.get(4) || that.assignedFlags_epoxyGeneratedModel.get(5) || that.assignedFlags_epoxyGeneratedModel.get(6)) {
                object.setPaddingDp(this.paddingDp_Int);
            }
            if (this.hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
                object.setHasFixedSize(this.hasFixedSize_Boolean);
            }
            if (this.assignedFlags_epoxyGeneratedModel.get(2)) {
                // Float.compare treats NaN as equal to itself and 0.0 and -0.0 as different,
                // unlike ==.
                if (Float.compare(that.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
                    object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
                }
            } else if (this.assignedFlags_epoxyGeneratedModel.get(3)) {
                if (this.initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
                    object.setInitialPrefetchItemCount(this.initialPrefetchItemCount_Int);
                }
            } else if (that.assignedFlags_epoxyGeneratedModel.get(2) || that.assignedFlags_epoxyGeneratedModel.get(3)) {
                // Neither option was chosen here but one was on the previous model, so the 0.0
                // default is reapplied.
                object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
            }
            // List.equals compares the child models element by element through their own equals.
            if (this.models_List != null) {
                if (!this.models_List.equals(that.models_List)) {
                    object.setModels(this.models_List);
                    return;
                }
                return;
            } else if (that.models_List != null) {
                object.setModels(this.models_List);
                return;
            } else {
                return;
            }
        }
        bind(object);
    }

    @Override
    public FeaturedContentCarousel buildView(ViewGroup parent) {
        FeaturedContentCarousel view = new FeaturedContentCarousel(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(FeaturedContentCarousel object, int position) {
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, FeaturedContentCarousel object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public FeaturedContentsCarouselModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FeaturedContentsCarouselModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    public FeaturedContentsCarouselModel setNumViewsToShowOnScreen(float numViewsToShowOnScreen) {
        // Choosing this option clears bit 3 and resets the prefetch count to 0, so only one option
        // is flagged and equals sees the default value for the other.
        this.assignedFlags_epoxyGeneratedModel.set(2);
        this.assignedFlags_epoxyGeneratedModel.clear(3);
        this.initialPrefetchItemCount_Int = 0;
        onMutation();
        this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FeaturedContentsCarouselModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FeaturedContentsCarouselModel that = (FeaturedContentsCarouselModel) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onSnap_Function1 == null) != (that.onSnap_Function1 == null)) {
            return false;
        }
        if (this.hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
            return false;
        }
        // equals compares every option's value whatever the flags say; the setters' resets keep
        // unchosen values at their defaults so this stays meaningful.
        if (Float.compare(that.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
            return false;
        }
        if (this.initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
            return false;
        }
        if (this.paddingRes_Int != that.paddingRes_Int) {
            return false;
        }
        if (this.paddingDp_Int != that.paddingDp_Int) {
            return false;
        }
        if (this.padding_Padding != null) {
            if (!this.padding_Padding.equals(that.padding_Padding)) {
                return false;
            }
        } else if (that.padding_Padding != null) {
            return false;
        }
        if (this.models_List != null) {
            if (!this.models_List.equals(that.models_List)) {
                return false;
            }
        } else if (that.models_List != null) {
            return false;
        }
        return true;
    }

    public FeaturedContentsCarouselModel setOnSnap(Function1<? super Integer, Unit> onSnap) {
        onMutation();
        this.onSnap_Function1 = onSnap;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FeaturedContentCarousel object) {
        if (this.onVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FeaturedContentCarousel object) {
        if (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int hashCode() {
        int fieldHashCode = 1;
        // As in equals, listeners and the snap callback add only 1 or 0, depending on whether they
        // are set.
        int result = ((((((((((super.hashCode() * 31) + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onSnap_Function1 == null ? 0 : 1)) * 31;
        // hasFixedSize adds 1 when true and 0 when false.
        if (!this.hasFixedSize_Boolean) {
            fieldHashCode = 0;
        }
        result = (result + fieldHashCode) * 31;
        // A nonzero float hashes as its bit pattern, for example 2.5 gives
        // Float.floatToIntBits(2.5F), 1075838976; 0.0 adds 0.
        if (this.numViewsToShowOnScreen_Float != 0.0F) {
            fieldHashCode = Float.floatToIntBits(this.numViewsToShowOnScreen_Float);
        } else {
            fieldHashCode = 0;
        }
        result = ((((((result + fieldHashCode) * 31) + this.initialPrefetchItemCount_Int) * 31) + this.paddingRes_Int) * 31 + this.paddingDp_Int) * 31;
        int hashCode;
        if (this.padding_Padding != null) {
            hashCode = this.padding_Padding.hashCode();
        } else {
            hashCode = 0;
        }
        result = (result + hashCode) * 31;
        // List.hashCode combines each child model's hashCode, so a change in any child changes
        // this value.
        if (this.models_List != null) {
            fieldHashCode = this.models_List.hashCode();
        } else {
            fieldHashCode = 0;
        }
        return result + fieldHashCode;
    }

    public FeaturedContentsCarouselModel setPadding(@Nullable Carousel.Padding padding) {
        // Sets bit 6, clears bits 4 and 5, and restores paddingRes 0 and paddingDp -1, keeping one
        // padding source and default values elsewhere.
        this.assignedFlags_epoxyGeneratedModel.set(6);
        this.assignedFlags_epoxyGeneratedModel.clear(4);
        this.paddingRes_Int = 0;
        this.assignedFlags_epoxyGeneratedModel.clear(5);
        this.paddingDp_Int = -1;
        onMutation();
        this.padding_Padding = padding;
        return this;
    }

    @Override
    public void unbind(FeaturedContentCarousel object) {
        super.unbind(object);
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // The snap callback is detached before clear is called on the carousel, so the view does
        // not keep calling into this model.
        object.setOnSnap(null);
        object.clear();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Only the models list is required; every other option has a default.
        if (!this.assignedFlags_epoxyGeneratedModel.get(7)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "FeaturedContentsCarouselModel_{hasFixedSize_Boolean=" + this.hasFixedSize_Boolean + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen_Float + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount_Int + ", paddingRes_Int=" + this.paddingRes_Int + ", paddingDp_Int=" + this.paddingDp_Int + ", padding_Padding=" + this.padding_Padding + ", models_List=" + this.models_List + "}" + super.toString();
    }
}
