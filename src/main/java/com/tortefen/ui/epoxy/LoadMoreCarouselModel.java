/*
 * An Epoxy model for a LoadMoreCarousel view created in code. It carries the same carousel
 * settings as a plain carousel model, plus an onLoadMore callback passed to the view. Setters call
 * onMutation before storing. Exclusive options record their choice in assignedFields bits 2 to 7,
 * and bind reads those bits to decide which setter to call. The two-argument bind updates only
 * changed properties. unbind detaches the callback from the view. addTo requires the child model
 * list (bit 7).
 */
package com.tortefen.ui.epoxy;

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
import kotlin.jvm.functions.Function0;

public class LoadMoreCarouselModel extends EpoxyModel<LoadMoreCarousel> implements GeneratedModel<LoadMoreCarousel>, LoadMoreCarouselModelBuilder {
    // Records which of the mutually exclusive properties were set explicitly.
    private final BitSet assignedFields = new BitSet(8);
    /**
     * Listeners count only as set or unset in equals and hashCode.
     */
    private OnModelBoundListener<LoadMoreCarouselModel, LoadMoreCarousel> boundListener;
    private OnModelUnboundListener<LoadMoreCarouselModel, LoadMoreCarousel> unboundListener;
    /**
     * Holds the visibility-state listener, assigned nowhere in this class and fired from
     * onVisibilityStateChanged.
     */
    private OnModelVisibilityStateChangedListener<LoadMoreCarouselModel, LoadMoreCarousel> visibilityChangedListener;
    private OnModelVisibilityChangedListener<LoadMoreCarouselModel, LoadMoreCarousel> visibilityStateChangedListener;
    /**
     * The callback handed to the view. Equality and the two-argument bind look only at whether it
     * is null.
     */
    private Function0<Unit> onLoadMore = null;
    private boolean hasFixedSize = false;

    /**
     * Bit 2. This 0F default is also what bind sends when neither it nor prefetch (bit 3) is
     * chosen.
     */
    private float numViewsToShowOnScreen_Float = 0F;

    /**
     * Bit 3, second choice after the visible count.
     */
    private int initialPrefetchItemCount_Int = 0;

    /**
     * Bit 4, first in the padding order. padding() resets it to 0.
     */
    @DimenRes
    private int paddingRes_Int = 0;

    /**
     * Bit 5. With no padding option chosen, bind passes this default -1 to setPaddingDp.
     */
    @Dimension(unit = Dimension.DP)
    private int paddingDp_Int = -1;

    /**
     * Bit 6. It is set by padding(), even with null.
     */
    @Nullable
    private Carousel.Padding padding_Padding = null;

    /**
     * Bit 7, checked by addTo. It is null until models() runs.
     */
    @NonNull
    private List<? extends EpoxyModel<?>> models_List;

    public LoadMoreCarouselModel() {
        super();
    }

    @Override
    public void bind(LoadMoreCarousel object) {
        super.bind(object);
        object.setOnLoadMore(onLoadMore);
        if (assignedFields.get(4)) {
            object.setPaddingRes(paddingRes_Int);
        } else if (assignedFields.get(5)) {
            object.setPaddingDp(paddingDp_Int);
        } else if (assignedFields.get(6)) {
            object.setPadding(padding_Padding);
        } else {
            object.setPaddingDp(paddingDp_Int);
        }
        object.setHasFixedSize(hasFixedSize);
        if (assignedFields.get(2)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        } else if (assignedFields.get(3)) {
            object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
        } else {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        }
        object.setModels(models_List);
    }

    /**
     * Falls back to a full bind when previousModel is another class. Otherwise it writes only what
     * differs from previousModel.
     */
    @Override
    public void bind(LoadMoreCarousel object, EpoxyModel previousModel) {
        if (!(previousModel instanceof LoadMoreCarouselModel)) {
            bind(object);
            return;
        }
        LoadMoreCarouselModel that = (LoadMoreCarouselModel) previousModel;
        super.bind(object);
        // Only a change between null and non-null reaches the view. A new non-null callback
        // replacing an old one is not written here.
        if ((onLoadMore == null) != (that.onLoadMore == null)) {
            object.setOnLoadMore(onLoadMore);
        }
        if (assignedFields.get(4)) {
            if (paddingRes_Int != that.paddingRes_Int) {
                object.setPaddingRes(paddingRes_Int);
            }
        } else if (assignedFields.get(5)) {
            if (paddingDp_Int != that.paddingDp_Int) {
                object.setPaddingDp(paddingDp_Int);
            }
        } else if (assignedFields.get(6)) {
            // If the previous model used res or dp, the Padding is applied even when both Padding
            // values are null.
            if (that.assignedFields.get(6)) {
                if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
                    object.setPadding(padding_Padding);
                }
            } else {
                object.setPadding(padding_Padding);
            }
        } else if (that.assignedFields.get(4) || that.assignedFields.get(5) || that.assignedFields.get(6)) {
            object.setPaddingDp(paddingDp_Int);
        }
        if (hasFixedSize != that.hasFixedSize) {
            object.setHasFixedSize(hasFixedSize);
        }
        if (assignedFields.get(2)) {
            // Float.compare keeps NaN equal to NaN and separates 0.0f from -0.0f, as equals does.
            if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
                object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
            }
        } else if (assignedFields.get(3)) {
            if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
                object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
            }
        } else if (that.assignedFields.get(2) || that.assignedFields.get(3)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        }
        // Equal element lists skip setModels, even if the list object is new.
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            object.setModels(models_List);
        }
    }

    @Override
    public LoadMoreCarousel buildView(ViewGroup parent) {
        LoadMoreCarousel v = new LoadMoreCarousel(parent.getContext());
        // Full-width, content-height params that also accept margins.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(LoadMoreCarousel object, int position) {
        // Validation follows the listener, so edits the listener makes to the model are caught.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LoadMoreCarouselModelBuilder withId(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, LoadMoreCarousel object, int position) {
        // Reports a model changed after being added and before being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LoadMoreCarouselModel hasFixedSize(boolean hasFixedSize) {
        onMutation();
        this.hasFixedSize = hasFixedSize;
        return this;
    }

    @Override
    public LoadMoreCarouselModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LoadMoreCarouselModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LoadMoreCarouselModel models(@NonNull List<? extends EpoxyModel<?>> models) {
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        assignedFields.set(7);
        onMutation();
        this.models_List = models;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoadMoreCarouselModel)) return false;
        if (!super.equals(o)) return false;
        LoadMoreCarouselModel that = (LoadMoreCarouselModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((onLoadMore == null) != (that.onLoadMore == null)) {
            return false;
        }
        if (hasFixedSize != that.hasFixedSize) {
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
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            return false;
        }
        return true;
    }

    @Override
    public LoadMoreCarouselModel setOnLoadMore(Function0<Unit> onLoadMore) {
        onMutation();
        this.onLoadMore = onLoadMore;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LoadMoreCarousel object) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LoadMoreCarousel object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onLoadMore != null ? 1 : 0);
        result = 31 * result + (hasFixedSize ? 1 : 0);
        result = 31 * result + (numViewsToShowOnScreen_Float != 0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
        result = 31 * result + initialPrefetchItemCount_Int;
        result = 31 * result + paddingRes_Int;
        result = 31 * result + paddingDp_Int;
        result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        return result;
    }

    @Override
    public LoadMoreCarouselModel padding(@Nullable Carousel.Padding padding) {
        assignedFields.set(6);
        assignedFields.clear(4);
        paddingRes_Int = 0;
        assignedFields.clear(5);
        paddingDp_Int = -1;
        onMutation();
        this.padding_Padding = padding;
        return this;
    }

    @Override
    public void unbind(LoadMoreCarousel object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        object.setOnLoadMore(null);
        object.clear();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFields.get(7)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public String toString() {
        return "LoadMoreCarouselModel_{"
                + "hasFixedSize_Boolean=" + hasFixedSize
                + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
                + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
                + ", paddingRes_Int=" + paddingRes_Int
                + ", paddingDp_Int=" + paddingDp_Int
                + ", padding_Padding=" + padding_Padding
                + ", models_List=" + models_List
                + "}"
                + super.toString();
    }

    @LayoutRes
    @Override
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
