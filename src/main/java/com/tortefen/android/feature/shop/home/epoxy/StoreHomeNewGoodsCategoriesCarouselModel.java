/*
 * Describes one full-width categories carousel row and binds it to a
 * StoreHomeNewGoodsCategoriesCarousel view. Fluent setters store position, padding, the fixed-size
 * flag and the nested models, with a bit set recording which padding or sizing alternative
 * applies. bind copies everything on a fresh view, and the two-argument bind compares with the
 * previously shown model of this type and calls only the view setters whose values changed. equals
 * and hashCode span all fields, which Epoxy uses for diffing and for checking that a model is not
 * altered after it is added.
 */
package com.tortefen.android.feature.shop.home.epoxy;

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

public class StoreHomeNewGoodsCategoriesCarouselModel
        extends EpoxyModel<StoreHomeNewGoodsCategoriesCarousel>
        implements GeneratedModel<StoreHomeNewGoodsCategoriesCarousel>,
                StoreHomeNewGoodsCategoriesCarouselModelBuilder {
    // Bits 2/3 (view count vs prefetch) and 4/5/6 (padding res/dp/value) are exclusive groups; bit 7 marks models as set.
    private final BitSet assignedAttributes;
    /**
     * Like the other listeners, only its presence counts in equals and hashCode.
     */
    private OnModelBoundListener<StoreHomeNewGoodsCategoriesCarouselModel, StoreHomeNewGoodsCategoriesCarousel>
            onBindListener;
    private OnModelUnboundListener<StoreHomeNewGoodsCategoriesCarouselModel, StoreHomeNewGoodsCategoriesCarousel>
            onUnbindListener;
    private OnModelVisibilityStateChangedListener<StoreHomeNewGoodsCategoriesCarouselModel, StoreHomeNewGoodsCategoriesCarousel>
            onVisibilityChangedListener;
    private OnModelVisibilityChangedListener<StoreHomeNewGoodsCategoriesCarouselModel, StoreHomeNewGoodsCategoriesCarousel>
            onVisibilityStateChangedListener;
    private Integer position;
    private boolean hasFixedSize;
    /**
     * Reaches the view when bit 2 is set or when neither sizing bit is set; by default that sends
     * 0f.
     */
    private float numViewsToShowOnScreen;
    /**
     * Passed to setInitialPrefetchItemCount only under bit 3; otherwise it matters just for
     * equality.
     */
    private int initialPrefetchItemCount;
    @DimenRes private int paddingRes;
    /**
     * Starts at -1 and is the value bind falls back to when bits 4, 5 and 6 are all clear.
     */
    @Dimension(unit = Dimension.DP) private int paddingDp;
    @Nullable private Carousel.Padding padding;
    /**
     * Must be supplied through setModels before addTo, which checks bit 7.
     */
    @NonNull private List<? extends EpoxyModel<?>> models;

    /**
     * The bit set holds bits 0 to 7; every other field starts at the value the fallback branches
     * of bind expect.
     */
    public StoreHomeNewGoodsCategoriesCarouselModel() {
        assignedAttributes = new BitSet(8);
        position = null;
        hasFixedSize = false;
        numViewsToShowOnScreen = 0f;
        initialPrefetchItemCount = 0;
        paddingRes = 0;
        paddingDp = -1;
        padding = null;
    }

    /**
     * The unbind listener sees the view before clear is called on it for reuse.
     */
    @Override
    public void unbind(StoreHomeNewGoodsCategoriesCarousel object) {
        super.unbind(object);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, object);
        }
        object.clear();
    }

    /**
     * Padding priority is bit 4, then 5, then 6, else setPaddingDp with the stored value; after
     * setPadding(p) only bit 6 is set, so the view gets setPadding(p).
     */
    @Override
    public void bind(StoreHomeNewGoodsCategoriesCarousel object) {
        super.bind(object);
        if (assignedAttributes.get(4)) {
            object.setPaddingRes(paddingRes);
        } else if (assignedAttributes.get(5)) {
            object.setPaddingDp(paddingDp);
        } else if (assignedAttributes.get(6)) {
            object.setPadding(padding);
        } else {
            object.setPaddingDp(paddingDp);
        }
        object.setHasFixedSize(hasFixedSize);
        // Sizing picks the ratio under bit 2, the prefetch count under bit 3, and the default
        // ratio when neither is set.
        if (assignedAttributes.get(2)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        } else if (assignedAttributes.get(3)) {
            object.setInitialPrefetchItemCount(initialPrefetchItemCount);
        } else {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        object.setModels(models);
        object.setPosition(position);
    }

    /**
     * Incremental rebind: each view setter runs only when its value differs from previousModel's,
     * and a previous model of any other class leads to a full bind.
     */
    @Override
    public void bind(StoreHomeNewGoodsCategoriesCarousel object, EpoxyModel previousModel) {
        if (!(previousModel instanceof StoreHomeNewGoodsCategoriesCarouselModel)) {
            bind(object);
            return;
        }
        StoreHomeNewGoodsCategoriesCarouselModel that =
                (StoreHomeNewGoodsCategoriesCarouselModel) previousModel;
        super.bind(object);
        if (assignedAttributes.get(4)) {
            if (paddingRes != that.paddingRes) {
                object.setPaddingRes(paddingRes);
            }
        } else if (assignedAttributes.get(5)) {
            if (paddingDp != that.paddingDp) {
                object.setPaddingDp(paddingDp);
            }
        } else if (assignedAttributes.get(6)) {
            // A previous Padding value is compared with equals; if the previous model used another
            // padding kind, the view's padding came from that, so the value is always reapplied.
            if (that.assignedAttributes.get(6)) {
                if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
                    object.setPadding(padding);
                }
            } else {
                object.setPadding(padding);
            }
        } else if (that.assignedAttributes.get(4)
                || that.assignedAttributes.get(5)
                || that.assignedAttributes.get(6)) {
            // Reached when this model chose no padding but the previous one did: the view is reset
            // via setPaddingDp, which is -1 here since setPadding resets it and no other setter
            // changes it.
            object.setPaddingDp(paddingDp);
        }
        if (hasFixedSize != that.hasFixedSize) {
            object.setHasFixedSize(hasFixedSize);
        }
        if (assignedAttributes.get(2)) {
            if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
                object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
            }
        } else if (assignedAttributes.get(3)) {
            if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
                object.setInitialPrefetchItemCount(initialPrefetchItemCount);
            }
        } else if (that.assignedAttributes.get(2) || that.assignedAttributes.get(3)) {
            // Likewise resets sizing to the default ratio when only the previous model had chosen
            // one.
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        // Element-wise List.equals means an equal but newly built list leaves the view's models
        // untouched.
        if ((models != null ? !models.equals(that.models) : that.models != null)) {
            object.setModels(models);
        }
        if ((position != null ? !position.equals(that.position) : that.position != null)) {
            object.setPosition(position);
        }
    }

    /**
     * Throws before binding if the model was changed after being added to the controller.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder controller, StoreHomeNewGoodsCategoriesCarousel object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Created from the parent's context with full width and content height; no layout resource is
     * involved, so getDefaultLayout throws.
     */
    @Override
    public StoreHomeNewGoodsCategoriesCarousel buildView(ViewGroup parent) {
        StoreHomeNewGoodsCategoriesCarousel view =
                new StoreHomeNewGoodsCategoriesCarousel(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Listener first, then the check, so changes made by the listener during bind are detected.
     */
    @Override
    public void handlePostBind(StoreHomeNewGoodsCategoriesCarousel object, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Delegates to id(CharSequence) and returns the builder type.
     */
    @Override
    public StoreHomeNewGoodsCategoriesCarouselModelBuilder setId(@Nullable CharSequence id) {
        return id(id);
    }

    /**
     * onMutation runs before the assignment so Epoxy can reject the change if the model is already
     * added.
     */
    @Override
    public StoreHomeNewGoodsCategoriesCarouselModel setHasFixedSize(boolean hasFixedSize) {
        onMutation();
        this.hasFixedSize = hasFixedSize;
        return this;
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public StoreHomeNewGoodsCategoriesCarouselModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StoreHomeNewGoodsCategoriesCarouselModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * A null list throws at once; bit 7 marks the value as supplied for addTo.
     */
    @Override
    public StoreHomeNewGoodsCategoriesCarouselModel setModels(@NonNull List<? extends EpoxyModel<?>> models) {
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        assignedAttributes.set(7);
        onMutation();
        this.models = models;
        return this;
    }

    /**
     * 0 stands in place of a layout id because buildView creates the view.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Always spans the full row: totalSpanCount 4 gives 4.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Field-by-field comparison matching hashCode; listeners are compared only by whether they are
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoreHomeNewGoodsCategoriesCarouselModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StoreHomeNewGoodsCategoriesCarouselModel that = (StoreHomeNewGoodsCategoriesCarouselModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null)
                != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((position != null ? !position.equals(that.position) : that.position != null)) {
            return false;
        }
        if (hasFixedSize != that.hasFixedSize) {
            return false;
        }
        // Float.compare makes NaN equal to itself and separates 0f from -0f.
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
        if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
            return false;
        }
        if ((models != null ? !models.equals(that.models) : that.models != null)) {
            return false;
        }
        return true;
    }

    /**
     * The listener receives the visibility percentages and offsets before the base class runs.
     */
    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int offsetHeightPx,
            int offsetWidthPx,
            StoreHomeNewGoodsCategoriesCarousel object) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityChanged(
                    this,
                    object,
                    percentVisibleHeight,
                    percentVisibleWidth,
                    offsetHeightPx,
                    offsetWidthPx);
        }
        super.onVisibilityChanged(
                percentVisibleHeight, percentVisibleWidth, offsetHeightPx, offsetWidthPx, object);
    }

    /**
     * Forwards the visibility state to the listener, then to the base class.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, StoreHomeNewGoodsCategoriesCarousel object) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Sets bit 6 and clears bits 4 and 5, putting paddingRes back to 0 and paddingDp to -1 so old
     * values cannot leak into equals or the fallback bind. Null is stored as given.
     */
    @Override
    public StoreHomeNewGoodsCategoriesCarouselModel setPadding(@Nullable Carousel.Padding padding) {
        assignedAttributes.set(6);
        this.assignedAttributes.clear(4);
        paddingRes = 0;
        this.assignedAttributes.clear(5);
        paddingDp = -1;
        onMutation();
        this.padding = padding;
        return this;
    }

    /**
     * Combines fields in the same order as equals with multiplier 31; a float of 0f or -0f
     * contributes 0, any other its IEEE bits.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (position != null ? position.hashCode() : 0);
        result = 31 * result + (hasFixedSize ? 1 : 0);
        result =
                31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
        result = 31 * result + initialPrefetchItemCount;
        result = 31 * result + paddingRes;
        result = 31 * result + paddingDp;
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        result = 31 * result + (models != null ? models.hashCode() : 0);
        return result;
    }

    /**
     * position is compared in both bind paths and passed to setPosition on the view.
     */
    @Override
    public StoreHomeNewGoodsCategoriesCarouselModel setPosition(Integer position) {
        onMutation();
        this.position = position;
        return this;
    }

    /**
     * Adds the model to the controller, then throws if setModels was never called.
     */
    @Override
    public void addTo(EpoxyController modelGroup) {
        super.addTo(modelGroup);
        addWithDebugValidation(modelGroup);
        if (!assignedAttributes.get(7)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    /**
     * Prints position, sizing, padding and models followed by the base description; listeners are
     * omitted.
     */
    @Override
    public String toString() {
        return "StoreHomeNewGoodsCategoriesCarouselModel{"
                + "position_Integer="
                + position
                + ", hasFixedSize_Boolean="
                + hasFixedSize
                + ", numViewsToShowOnScreen_Float="
                + numViewsToShowOnScreen
                + ", initialPrefetchItemCount_Int="
                + initialPrefetchItemCount
                + ", paddingRes_Int="
                + paddingRes
                + ", paddingDp_Int="
                + paddingDp
                + ", padding_Padding="
                + padding
                + ", models_List="
                + models
                + "}"
                + super.toString();
    }
}
