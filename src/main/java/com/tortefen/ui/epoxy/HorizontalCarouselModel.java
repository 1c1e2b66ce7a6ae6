/*
 * An Epoxy model that builds a HorizontalCarousel view in code and pushes its settings onto it:
 * padding, fixed size, visible-item count or prefetch count, and the list of child models. Each
 * setter first calls onMutation and then stores its value. Setters for options that exclude one
 * another also mark a bit in assignedFields. bind writes every property, choosing within each
 * group by those bits. The two-argument bind writes only what differs from the model the view last
 * showed. equals and hashCode compare property values and whether each listener is set. addTo
 * refuses a model whose child list was never given.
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

public class HorizontalCarouselModel extends EpoxyModel<HorizontalCarousel> implements GeneratedModel<HorizontalCarousel>, ClipChildrenCarouselModelBuilder {
    // Records which of the mutually exclusive properties were set explicitly.
    private final BitSet assignedFields = new BitSet(7);
    /**
     * Listeners are only read in this class. equals and hashCode look only at whether each one is
     * null, never at which instance it is.
     */
    private OnModelBoundListener<HorizontalCarouselModel, HorizontalCarousel> boundListener;
    private OnModelUnboundListener<HorizontalCarouselModel, HorizontalCarousel> unboundListener;
    /**
     * Holds the visibility-state listener. setOnVisibilityChangedListener assigns it and
     * onVisibilityStateChanged fires it.
     */
    private OnModelVisibilityStateChangedListener<HorizontalCarouselModel, HorizontalCarousel> visibilityChangedListener;
    /**
     * Holds the percent-visibility listener that onVisibilityChanged fires.
     */
    private OnModelVisibilityChangedListener<HorizontalCarouselModel, HorizontalCarousel> visibilityStateChangedListener;
    private boolean hasFixedSize = false;

    /**
     * Chosen when bit 1 is set. When neither this nor the prefetch count (bit 2) is set, bind
     * still passes this default 0F.
     */
    private float numViewsToShowOnScreen_Float = 0F;

    /**
     * Bit 2. setNumViewsToShowOnScreen resets it to 0.
     */
    private int initialPrefetchItemCount_Int = 0;

    /**
     * Bit 3, first in bind's padding order. setPadding resets it to 0.
     */
    @DimenRes
    private int paddingRes_Int = 0;

    /**
     * Bit 4. When no padding option is set, bind passes this default -1 through setPaddingDp.
     * setPadding restores -1.
     */
    @Dimension(unit = Dimension.DP)
    private int paddingDp_Int = -1;

    /**
     * Bit 5. A null here still counts as chosen once setPadding has run.
     */
    @Nullable
    private Carousel.Padding padding_Padding = null;

    /**
     * Bit 6, which addTo requires. It stays null until setModels runs.
     */
    @NonNull
    private List<? extends EpoxyModel<?>> models_List;

    public HorizontalCarouselModel() {
        super();
    }

    /**
     * Full bind for a new view or one last bound to another model class. In each exclusive group,
     * the first set bit wins: res, then dp, then Padding; and visible count, then prefetch. With
     * no bit set, the default goes through the fallback setter, so a reused view does not keep
     * another model's setting.
     */
    @Override
    public void bind(HorizontalCarousel object) {
        super.bind(object);
        if (assignedFields.get(3)) {
            object.setPaddingRes(paddingRes_Int);
        } else if (assignedFields.get(4)) {
            object.setPaddingDp(paddingDp_Int);
        } else if (assignedFields.get(5)) {
            object.setPadding(padding_Padding);
        } else {
            object.setPaddingDp(paddingDp_Int);
        }
        object.setHasFixedSize(hasFixedSize);
        if (assignedFields.get(1)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        } else if (assignedFields.get(2)) {
            object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
        } else {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        }
        object.setModels(models_List);
    }

    /**
     * Epoxy passes the model this view last showed. A previous model of another class gets a full
     * bind. Otherwise each property is written only when it differs, which saves redundant view
     * updates.
     */
    @Override
    public void bind(HorizontalCarousel object, EpoxyModel previousModel) {
        if (!(previousModel instanceof HorizontalCarouselModel)) {
            bind(object);
            return;
        }
        HorizontalCarouselModel that = (HorizontalCarouselModel) previousModel;
        super.bind(object);
        if (assignedFields.get(3)) {
            if (paddingRes_Int != that.paddingRes_Int) {
                object.setPaddingRes(paddingRes_Int);
            }
        } else if (assignedFields.get(4)) {
            if (paddingDp_Int != that.paddingDp_Int) {
                object.setPaddingDp(paddingDp_Int);
            }
        } else if (assignedFields.get(5)) {
            // The Padding value is compared only if the previous model also chose Padding. If it
            // chose res or dp, the view holds that padding, so the Padding is applied
            // unconditionally.
            if (that.assignedFields.get(5)) {
                if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
                    object.setPadding(padding_Padding);
                }
            } else {
                object.setPadding(padding_Padding);
            }
        } else if (that.assignedFields.get(3) || that.assignedFields.get(4) || that.assignedFields.get(5)) {
            object.setPaddingDp(paddingDp_Int);
        }
        if (hasFixedSize != that.hasFixedSize) {
            object.setHasFixedSize(hasFixedSize);
        }
        if (assignedFields.get(1)) {
            // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as different from
            // -0.0f, matching equals.
            if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
                object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
            }
        } else if (assignedFields.get(2)) {
            if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
                object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
            }
        } else if (that.assignedFields.get(1) || that.assignedFields.get(2)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        }
        // List.equals compares element by element. A new list of equal models therefore does not
        // reset the carousel.
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            object.setModels(models_List);
        }
    }

    @Override
    public HorizontalCarousel buildView(ViewGroup parent) {
        HorizontalCarousel v = new HorizontalCarousel(parent.getContext());
        // The width fills the parent and the height wraps the content. Margin-capable params let a
        // parent apply margins.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(HorizontalCarousel object, int position) {
        // The listener runs before validation, so a model change made inside the listener is also
        // reported.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ClipChildrenCarouselModelBuilder setId(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, HorizontalCarousel object, int position) {
        // Fails if the model changed after being added to the controller and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public HorizontalCarouselModel setHasFixedSize(boolean hasFixedSize) {
        // onMutation runs before the assignment, so a change Epoxy rejects leaves the field as it
        // was.
        onMutation();
        this.hasFixedSize = hasFixedSize;
        return this;
    }

    @Override
    public HorizontalCarouselModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HorizontalCarouselModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HorizontalCarouselModel setModels(@NonNull List<? extends EpoxyModel<?>> models) {
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        assignedFields.set(6);
        onMutation();
        this.models_List = models;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HorizontalCarouselModel)) return false;
        if (!super.equals(o)) return false;
        HorizontalCarouselModel that = (HorizontalCarouselModel) o;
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
    public HorizontalCarouselModel setNumViewsToShowOnScreen(float numViewsToShowOnScreen) {
        assignedFields.set(1);
        assignedFields.clear(2);
        initialPrefetchItemCount_Int = 0;
        onMutation();
        this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HorizontalCarousel object) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public HorizontalCarouselModel setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<HorizontalCarouselModel, HorizontalCarousel> onVisibilityStateChanged) {
        onMutation();
        this.visibilityChangedListener = onVisibilityStateChanged;
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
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
    public void onVisibilityStateChanged(int visibilityState, HorizontalCarousel object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public HorizontalCarouselModel setPadding(@Nullable Carousel.Padding padding) {
        assignedFields.set(5);
        assignedFields.clear(3);
        paddingRes_Int = 0;
        assignedFields.clear(4);
        paddingDp_Int = -1;
        onMutation();
        this.padding_Padding = padding;
        return this;
    }

    @Override
    public void unbind(HorizontalCarousel object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        object.clear();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFields.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }
    @Override
    public String toString() {
        return "HorizontalCarouselModel_{"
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
