/*
 * Describes one full-width carousel row for an Epoxy list and binds it to a
 * StoreHomeNewGoodsCarousel view. Fluent setters record padding, item sizing, the nested models, a
 * snap callback and a fixed-size flag, and a bit set notes which member of each exclusive group
 * was chosen. A full bind pushes every value to the view, while a bind against a previous model of
 * this type pushes only what differs. equals and hashCode cover all fields, so Epoxy can diff rows
 * and detect changes made after adding, and addTo refuses a model whose nested models were never
 * set.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StoreHomeNewGoodsCarouselModel extends EpoxyModel<StoreHomeNewGoodsCarousel>
        implements GeneratedModel<StoreHomeNewGoodsCarousel>,
                CarouselModelBuilder {
    // Bits 3/4 (view count vs prefetch) and 5/6/7 (padding res/dp/value) are exclusive groups; bit 8 marks models as set.
    private final BitSet assignedAttributes;
    /**
     * The four listeners take part in equals and hashCode only by whether they are set, not by
     * identity.
     */
    private OnModelBoundListener<StoreHomeNewGoodsCarouselModel, StoreHomeNewGoodsCarousel> onBindListener;
    private OnModelUnboundListener<StoreHomeNewGoodsCarouselModel, StoreHomeNewGoodsCarousel> onUnbindListener;
    private OnModelVisibilityStateChangedListener<StoreHomeNewGoodsCarouselModel, StoreHomeNewGoodsCarousel> onVisibilityChangedListener;
    private OnModelVisibilityChangedListener<StoreHomeNewGoodsCarouselModel, StoreHomeNewGoodsCarousel>
            onVisibilityStateChangedListener;
    private Integer position;
    /**
     * Handed to the view on bind and set back to null on unbind, so a recycled view does not keep
     * this row's callback.
     */
    private Function1<? super Integer, Unit> onSnap;
    private boolean hasFixedSize;
    /**
     * Sent to the view when bit 3 is set, and also when neither sizing bit is set, in which case
     * the default 0f goes through.
     */
    private float numViewsToShowOnScreen;
    private int initialPrefetchItemCount;
    @DimenRes private int paddingRes;
    /**
     * Defaults to -1, which bind sends through setPaddingDp when none of the three padding bits is
     * set.
     */
    @Dimension(unit = Dimension.DP) private int paddingDp;
    @Nullable private Carousel.Padding padding;
    /**
     * Required: addTo throws if models was never called, because bit 8 is then still clear.
     */
    @NonNull private List<? extends EpoxyModel<?>> models;

    /**
     * These defaults are what an unset field contributes to equals, hashCode and the fallback
     * branches of bind.
     */
    public StoreHomeNewGoodsCarouselModel() {
        assignedAttributes = new BitSet(9);
        position = null;
        onSnap = null;
        hasFixedSize = false;
        numViewsToShowOnScreen = 0f;
        initialPrefetchItemCount = 0;
        paddingRes = 0;
        paddingDp = -1;
        padding = null;
    }

    /**
     * Notifies the unbind listener while the view still holds this row's data, then drops the snap
     * callback and calls clear on the view before it is reused.
     */
    @Override
    public void unbind(StoreHomeNewGoodsCarousel object) {
        super.unbind(object);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, object);
        }
        object.setOnSnap(null);

        object.clear();
    }

    /**
     * Full bind with no earlier state to compare. Padding uses the first set bit among 5, 6 and 7:
     * after carouselPadding only bit 7 is set, so setPadding runs, while a model with no padding
     * setter called sends setPaddingDp(-1).
     */
    @Override
    public void bind(StoreHomeNewGoodsCarousel object) {
        super.bind(object);
        object.setOnSnap(onSnap);
        if (assignedAttributes.get(5)) {
            object.setPaddingRes(paddingRes);
        } else if (assignedAttributes.get(6)) {
            object.setPaddingDp(paddingDp);
        } else if (assignedAttributes.get(7)) {
            object.setPadding(padding);
        } else {
            object.setPaddingDp(paddingDp);
        }
        object.setHasFixedSize(hasFixedSize);
        // Sizing follows the same rule: bit 3 sends the float ratio, bit 4 the prefetch count, and
        // neither sends the default 0f ratio.
        if (assignedAttributes.get(3)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        } else if (assignedAttributes.get(4)) {
            object.setInitialPrefetchItemCount(initialPrefetchItemCount);
        } else {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        object.setModels(models);
        object.setPosition(position);
    }

    /**
     * Rebinds a view that last showed previousModel, calling a view setter only where this model
     * differs, so unchanged settings are left alone. Any other model type falls back to the full
     * bind.
     */
    @Override
    public void bind(StoreHomeNewGoodsCarousel object, EpoxyModel previousModel) {
        if (!(previousModel instanceof StoreHomeNewGoodsCarouselModel)) {
            bind(object);
            return;
        }
        StoreHomeNewGoodsCarouselModel that = (StoreHomeNewGoodsCarouselModel) previousModel;
        super.bind(object);
        if ((onSnap == null) != (that.onSnap == null)) {
            object.setOnSnap(onSnap);
        }
        if (assignedAttributes.get(5)) {
            if (paddingRes != that.paddingRes) {
                object.setPaddingRes(paddingRes);
            }
        } else if (assignedAttributes.get(6)) {
            if (paddingDp != that.paddingDp) {
                object.setPaddingDp(paddingDp);
            }
        } else if (assignedAttributes.get(7)) {
            // If the previous model also used a Padding value, the two are compared with equals;
            // if it used a resource or dp value, the view holds that padding, so the new value is
            // set unconditionally.
            if (that.assignedAttributes.get(7)) {
                if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
                    object.setPadding(padding);
                }
            } else {
                object.setPadding(padding);
            }
        } else if (that.assignedAttributes.get(5)
                || that.assignedAttributes.get(6)
                || that.assignedAttributes.get(7)) {
            // This model chose no padding but the previous one did, so the view is reset to
            // paddingDp, which is -1 here because no setter in this class changes it.
            object.setPaddingDp(paddingDp);
        }
        if (hasFixedSize != that.hasFixedSize) {
            object.setHasFixedSize(hasFixedSize);
        }
        if (assignedAttributes.get(3)) {
            if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
                object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
            }
        } else if (assignedAttributes.get(4)) {
            if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
                object.setInitialPrefetchItemCount(initialPrefetchItemCount);
            }
        } else if (that.assignedAttributes.get(3) || that.assignedAttributes.get(4)) {
            // This model chose no sizing but the previous one did, so the view goes back to the
            // default 0f ratio.
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        // List.equals compares elements, so a fresh list holding equal models does not trigger
        // setModels.
        if ((models != null ? !models.equals(that.models) : that.models != null)) {
            object.setModels(models);
        }
        if ((position != null ? !position.equals(that.position) : that.position != null)) {
            object.setPosition(position);
        }
    }

    /**
     * Runs before bind and throws if the model's state differs from when it was added to the
     * controller; the check relies on hashCode covering every field.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder controller, StoreHomeNewGoodsCarousel object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The view is built in code from the parent's context, which is why getDefaultLayout throws
     * instead of naming a layout.
     */
    @Override
    public StoreHomeNewGoodsCarousel buildView(ViewGroup parent) {
        StoreHomeNewGoodsCarousel view = new StoreHomeNewGoodsCarousel(parent.getContext());
        // The view takes the full width and the height of its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * The bind listener runs before the check, so a listener that changes this model is caught
     * here.
     */
    @Override
    public void handlePostBind(StoreHomeNewGoodsCarousel object, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CarouselModelBuilder setId(@Nullable CharSequence id) {
        return id(id);
    }

    /**
     * Stores its argument as hasFixedSize, which bind passes to the view's setHasFixedSize;
     * onMutation runs first so Epoxy can reject changes to a model already added.
     */
    @Override
    public StoreHomeNewGoodsCarouselModel nestedScrolling(boolean hasFixedSize) {
        onMutation();
        this.hasFixedSize = hasFixedSize;
        return this;
    }

    /**
     * Asks Epoxy to save and restore this view's state when it is recycled.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public StoreHomeNewGoodsCarouselModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StoreHomeNewGoodsCarouselModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Records the int as initialPrefetchItemCount under bit 4 and clears the ratio bit and value,
     * so numViewsToShow(3) leads bind to call setInitialPrefetchItemCount(3). Zeroing the ratio
     * keeps equals from seeing a stale value.
     */
    @Override
    public StoreHomeNewGoodsCarouselModel numViewsToShow(int numViewsToShowOnScreen) {
        assignedAttributes.set(4);
        this.assignedAttributes.clear(3);
        this.numViewsToShowOnScreen = 0f;
        onMutation();
        initialPrefetchItemCount = numViewsToShowOnScreen;
        return this;
    }

    /**
     * Returns 0 rather than a layout id, since the view comes from buildView.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Takes the whole row in a grid: with totalSpanCount 3 the span is 3 for any position.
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
     * Compares every field bind or the listeners use; listeners and onSnap count only by presence,
     * so two models with different snap lambdas are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoreHomeNewGoodsCarouselModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StoreHomeNewGoodsCarouselModel that = (StoreHomeNewGoodsCarouselModel) o;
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
        if ((onSnap == null) != (that.onSnap == null)) {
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
        if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
            return false;
        }
        if ((models != null ? !models.equals(that.models) : that.models != null)) {
            return false;
        }
        return true;
    }

    /**
     * Null is rejected here instead of at bind; bit 8 records the call for addTo.
     */
    @Override
    public StoreHomeNewGoodsCarouselModel models(@NonNull List<? extends EpoxyModel<?>> models) {
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        assignedAttributes.set(8);
        onMutation();
        this.models = models;
        return this;
    }

    /**
     * Selects the ratio under bit 3 and zeroes the prefetch count; a fractional value such as 2.5f
     * is kept as given and passed to setNumViewsToShowOnScreen.
     */
    @Override
    public StoreHomeNewGoodsCarouselModel numViewsToShowRatio(float numViewsToShowOnScreen) {
        assignedAttributes.set(3);
        this.assignedAttributes.clear(4);
        initialPrefetchItemCount = 0;
        onMutation();
        this.numViewsToShowOnScreen = numViewsToShowOnScreen;
        return this;
    }

    @Override
    public StoreHomeNewGoodsCarouselModel onSnap(Function1<? super Integer, Unit> onSnap) {
        onMutation();
        this.onSnap = onSnap;
        return this;
    }

    /**
     * Mirrors equals field for field, so equal models hash alike. 0f and -0f both add 0 here
     * although Float.compare tells them apart; 2.5f adds its raw bits 0x40200000.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (position != null ? position.hashCode() : 0);
        result = 31 * result + (onSnap != null ? 1 : 0);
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
     * Calls the listener before the base class handles the change.
     */
    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int offsetHeightPx,
            int offsetWidthPx,
            StoreHomeNewGoodsCarousel object) {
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

    @Override
    public void onVisibilityStateChanged(int visibilityState, StoreHomeNewGoodsCarousel object) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Chooses the Padding value under bit 7 and clears bits 5 and 6, resetting paddingRes to 0 and
     * paddingDp to -1 so stale values affect neither equals nor bind. A null padding is stored as
     * chosen and passed to setPadding.
     */
    @Override
    public StoreHomeNewGoodsCarouselModel carouselPadding(@Nullable Carousel.Padding padding) {
        assignedAttributes.set(7);
        this.assignedAttributes.clear(5);
        paddingRes = 0;
        this.assignedAttributes.clear(6);
        paddingDp = -1;
        onMutation();
        this.padding = padding;
        return this;
    }

    /**
     * Registers the model with the controller, then throws if models was never called.
     */
    @Override
    public void addTo(EpoxyController modelGroup) {
        super.addTo(modelGroup);
        addWithDebugValidation(modelGroup);
        if (!assignedAttributes.get(8)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    /**
     * Lists the data fields only; listeners and onSnap are left out.
     */
    @Override
    public String toString() {
        return "StoreHomeNewGoodsCarouselModel{"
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
