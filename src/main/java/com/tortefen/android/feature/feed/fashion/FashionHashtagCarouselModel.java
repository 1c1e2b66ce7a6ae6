/*
 * Describes a full-width horizontal carousel for a feed and pushes its settings onto a
 * FashionCarousel view that it builds in code. Setter methods store values and mark which ones
 * were assigned in a BitSet. Both bind methods read those marks to pick one padding form and one
 * sizing rule, and fall back to the dp padding and numViewsToShowOnScreen defaults. The
 * two-argument bind diffs against the previous model so that only changed setters reach the view.
 * A models list must be set before addTo, and bind, unbind and visibility callbacks are forwarded
 * to listeners that are checked for null.
 */
package com.tortefen.android.feature.feed.fashion;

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

public class FashionHashtagCarouselModel extends EpoxyModel<FashionCarousel> implements GeneratedModel<FashionCarousel>, FashionFeedCarouselModelBuilder {
    /**
     * Marks which attributes were assigned, using indexes 1 numViewsToShowOnScreen, 2
     * initialPrefetchItemCount, 3 paddingRes, 4 paddingDp, 5 padding and 6 models; bits 3 to 5
     * choose the padding form and bits 1 and 2 choose the sizing rule.
     */
    private final BitSet assignedAttributes = new BitSet(7);
    private boolean hasFixedSize_Boolean = false;
    @NonNull
    private List<? extends EpoxyModel<?>> models;
    private float numViewsToShowOnScreen_Float = 0.0F;
    private int initialPrefetchItemCount_Int = 0;
    @DimenRes
    private int paddingRes_Int = 0;
    /**
     * This default is what bind sends to setPaddingDp when no padding bit is set, and padding()
     * writes it back when it takes over.
     */
    @Dimension(unit = 0)
    private int paddingDp_Int = -1;
    @Nullable
    private Carousel.Padding padding_Padding = null;

    /**
     * Each listener is optional, and equals and hashCode look only at whether it is null, not at
     * which listener it is.
     */
    private OnModelBoundListener<FashionHashtagCarouselModel, FashionCarousel> onBoundListener;
    private OnModelUnboundListener<FashionHashtagCarouselModel, FashionCarousel> onUnboundListener;
    private OnModelVisibilityStateChangedListener<FashionHashtagCarouselModel, FashionCarousel> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<FashionHashtagCarouselModel, FashionCarousel> onVisibilityChangedListener;

    @Override
    public void bind(FashionCarousel object) {
        super.bind(object);
        // The order is paddingRes, then paddingDp, then the Padding object; with none of bits 3 to
        // 5 set, the view still gets setPaddingDp with the default value.
        if (assignedAttributes.get(3)) {
            object.setPaddingRes(paddingRes_Int);
        } else if (assignedAttributes.get(4)) {
            object.setPaddingDp(paddingDp_Int);
        } else if (assignedAttributes.get(5)) {
            object.setPadding(padding_Padding);
        } else {
            object.setPaddingDp(paddingDp_Int);
        }
        // hasFixedSize has no assignment bit, so its current value is applied on every full bind.
        object.setHasFixedSize(hasFixedSize_Boolean);
        // numViewsToShowOnScreen wins over initialPrefetchItemCount; if neither was assigned, the
        // view gets numViewsToShowOnScreen with its 0.0F default.
        if (assignedAttributes.get(1)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        } else if (assignedAttributes.get(2)) {
            object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
        } else {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        }
        object.setModels(models);
    }

    @Override
    public void bind(FashionCarousel object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so the full bind runs
        // instead.
        if (!(previousModel instanceof FashionHashtagCarouselModel)) {
            bind(object);
            return;
        }
        FashionHashtagCarouselModel that = (FashionHashtagCarouselModel) previousModel;
        super.bind(object);
        // This keeps the same priority as the full bind but calls a setter only when the value
        // differs from the previous model's.
        if (assignedAttributes.get(3)) {
            if (paddingRes_Int != that.paddingRes_Int) {
                object.setPaddingRes(paddingRes_Int);
            }
        } else if (assignedAttributes.get(4)) {
            if (paddingDp_Int != that.paddingDp_Int) {
                object.setPaddingDp(paddingDp_Int);
            }
        } else if (assignedAttributes.get(5)) {
            // If the previous model also used a Padding object, the two are compared with a
            // null-safe equals; if it used another form, the view holds other padding, so the
            // object is applied without comparing.
            if (that.assignedAttributes.get(5)) {
                if ((padding_Padding != null) ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
                    object.setPadding(padding_Padding);
                }
            } else {
                object.setPadding(padding_Padding);
            }
        } else {
            // With no padding bit set, the default dp value is sent only when the previous model
            // set padding explicitly: a previous paddingRes followed by none here gives
            // setPaddingDp(-1), and two unset models send nothing.
            if (that.assignedAttributes.get(3) || that.assignedAttributes.get(4) || that.assignedAttributes.get(5)) {
                object.setPaddingDp(paddingDp_Int);
            }
        }
        if (this.hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
            object.setHasFixedSize(hasFixedSize_Boolean);
        }
        if (assignedAttributes.get(1)) {
            if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
                object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
            }
        } else if (assignedAttributes.get(2)) {
            if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
                object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
            }
        } else if (that.assignedAttributes.get(1) || that.assignedAttributes.get(2)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        }
        // A null-safe equals on the lists means an equal models list leaves the view's current
        // children untouched.
        if ((models != null) ? !models.equals(that.models) : that.models != null) {
            object.setModels(models);
        }
    }

    @Override
    public FashionCarousel buildView(ViewGroup parent) {
        // The view is built in code at full width and wrap-content height, which is why
        // getDefaultLayout throws.
        FashionCarousel v = new FashionCarousel(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(FashionCarousel object, int position) {
        {
            // The bound listener runs after the view has been bound and before the state check, so
            // a listener that changes this model is caught by that check.
            OnModelBoundListener<FashionHashtagCarouselModel, FashionCarousel> listener = onBoundListener;
            if (listener != null) {
                listener.onModelBound(this, object, position);
            }
        }
        // Epoxy compares the model with the state recorded when it was added to the controller and
        // reports this message if it differs.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, FashionCarousel object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public FashionHashtagCarouselModel hasFixedSize(boolean hasFixedSize) {
        // onMutation is called before the write so that Epoxy can detect a change to a model that
        // is already added to a controller.
        onMutation();
        this.hasFixedSize_Boolean = hasFixedSize;
        return this;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Returning true asks Epoxy to save and restore this view's state, such as scroll
        // position, as views are recycled.
        return true;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the whole span count makes the carousel take a full row in a grid layout.
        return spanCount;
    }

    @Override
    public FashionHashtagCarouselModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FashionHashtagCarouselModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FashionHashtagCarouselModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Every value field is compared whatever its assignment bit, while the BitSet itself is
        // not compared.
        if (o == this) return true;
        if (!(o instanceof FashionHashtagCarouselModel)) return false;
        if (!super.equals(o)) return false;
        FashionHashtagCarouselModel that = (FashionHashtagCarouselModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) return false;
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) return false;
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null))
            return false;
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null))
            return false;
        if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) return false;
        if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0)
            return false;
        if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) return false;
        if (paddingRes_Int != that.paddingRes_Int) return false;
        if (paddingDp_Int != that.paddingDp_Int) return false;
        if ((padding_Padding != null) ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)
            return false;
        if ((models != null) ? !models.equals(that.models) : that.models != null) return false;
        return true;
    }

    /**
     * A list of models that are displayed in the carousel.
     */
    @Override
    public FashionHashtagCarouselModel models(@NonNull List<? extends EpoxyModel<?>> models) {
        // The @NonNull annotation is not enforced at runtime, so null is rejected here with an
        // exception.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        // Bit 6 records that the required models value was given, and addTo checks it.
        assignedAttributes.set(6);
        onMutation();
        this.models = models;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FashionCarousel object) {
        OnModelVisibilityChangedListener<FashionHashtagCarouselModel, FashionCarousel> listener = onVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FashionCarousel object) {
        OnModelVisibilityStateChangedListener<FashionHashtagCarouselModel, FashionCarousel> listener = onVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
        // Both 0.0f and -0.0f fail the != 0.0f test and hash to 0, so values that equals treats as
        // different can share a hash, which the equals and hashCode contract allows.
        result = 31 * result + (numViewsToShowOnScreen_Float != 0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
        result = 31 * result + initialPrefetchItemCount_Int;
        result = 31 * result + paddingRes_Int;
        result = 31 * result + paddingDp_Int;
        result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
        result = 31 * result + (models != null ? models.hashCode() : 0);
        return result;
    }

    @Override
    public FashionHashtagCarouselModel padding(@Nullable Carousel.Padding padding) {
        // Only one padding form can be active: bits 3 and 4 are cleared and their fields are reset
        // to 0 and -1, so stale values cannot win in bind or skew equals.
        assignedAttributes.set(5);
        assignedAttributes.clear(3);
        paddingRes_Int = 0;
        assignedAttributes.clear(4);
        paddingDp_Int = -1;
        onMutation();
        padding_Padding = padding;
        return this;
    }

    @Override
    public void unbind(FashionCarousel object) {
        super.unbind(object);
        OnModelUnboundListener<FashionHashtagCarouselModel, FashionCarousel> listener = onUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        // The view is cleared only after the unbind listener runs, so the listener still sees the
        // bound content.
        object.clear();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required-models check runs after the model has already been added, so a missing list
        // still throws IllegalStateException.
        if (!assignedAttributes.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public String toString() {
        return "FashionHashtagCarouselModel_{" +
                "hasFixedSize_Boolean=" + hasFixedSize_Boolean +
                ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float +
                ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int +
                ", paddingRes_Int=" + paddingRes_Int +
                ", paddingDp_Int=" + paddingDp_Int +
                ", padding_Padding=" + padding_Padding +
                ", models_List=" + models +
                "}" + super.toString();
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
