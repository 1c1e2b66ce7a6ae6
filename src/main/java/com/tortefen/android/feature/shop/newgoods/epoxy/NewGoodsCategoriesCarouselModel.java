/*
 * Drives a NewGoodsCategoriesCarousel as a full-width, wrap-height Epoxy row that shows a list of
 * nested models. Setters record values and, for grouped attributes, mark bits in setFlags. bind
 * reads those bits to choose which of several exclusive options reaches the view. The two-argument
 * bind compares against the previous model so unchanged attributes are not pushed again. addTo
 * rejects the model until models has been called, and unbind clears the view.
 */
package com.tortefen.android.feature.shop.newgoods.epoxy;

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
 * Implements NewGoodsCategoriesCarouselModelBuilder so callers can chain position, id, models,
 * padding and hasFixedSize.
 */
public class NewGoodsCategoriesCarouselModel extends EpoxyModel<NewGoodsCategoriesCarousel>
        implements GeneratedModel<NewGoodsCategoriesCarousel>, NewGoodsCategoriesCarouselModelBuilder {
    private OnModelBoundListener<NewGoodsCategoriesCarouselModel, NewGoodsCategoriesCarousel> boundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<NewGoodsCategoriesCarouselModel, NewGoodsCategoriesCarousel> unboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<NewGoodsCategoriesCarouselModel, NewGoodsCategoriesCarousel> visibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<NewGoodsCategoriesCarouselModel, NewGoodsCategoriesCarousel> visibilityChangedListener_epoxyGeneratedModel;

    /**
     * Has no default. addTo throws unless models was called.
     */
    @NonNull
    private List<? extends EpoxyModel<?>> models;

    // Bits mark which attributes were explicitly assigned
    private final BitSet setFlags = new BitSet(8);

    /**
     * Nullable and not tracked by setFlags; bind passes it through even when null, and the diffing
     * bind compares it with equals.
     */
    private Integer position = null;

    private boolean hasFixedSize = false;

    /**
     * With neither bit 2 nor bit 3 set, bind still sends this default of 0 to
     * setNumViewsToShowOnScreen.
     */
    private float numViewsToShowOnScreen = 0.0F;

    private int initialPrefetchItemCount = 0;

    @DimenRes
    private int paddingRes = 0;

    /**
     * -1 is the value bind sends through setPaddingDp when none of the padding bits 4, 5 or 6 is
     * set.
     */
    @Dimension(unit = 0)
    private int paddingDp = -1;

    @Nullable
    private Carousel.Padding padding = null;

    /**
     * A full bind pushes every attribute. For padding the order is paddingRes, then paddingDp,
     * then the Padding object, with paddingDp's default as the fallback. Likewise
     * numViewsToShowOnScreen comes before initialPrefetchItemCount, and only one setter per group
     * is called.
     */
    @Override public void bind(NewGoodsCategoriesCarousel view) {
        super.bind(view);
        if (setFlags.get(4)) {
            view.setPaddingRes(paddingRes);
        } else if (setFlags.get(5)) {
            view.setPaddingDp(paddingDp);
        } else if (setFlags.get(6)) {
            view.setPadding(padding);
        } else {
            view.setPaddingDp(paddingDp);
        }
        view.setHasFixedSize(hasFixedSize);
        if (setFlags.get(2)) {
            view.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        } else if (setFlags.get(3)) {
            view.setInitialPrefetchItemCount(initialPrefetchItemCount);
        } else {
            view.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        view.setModels(models);
        view.setPosition(position);
    }

    @Override public void bind(NewGoodsCategoriesCarousel view,
            EpoxyModel previousModel) {
        if (!(previousModel instanceof NewGoodsCategoriesCarouselModel)) {
            bind(view);
            return;
        }

        NewGoodsCategoriesCarouselModel that = (NewGoodsCategoriesCarouselModel) previousModel;

        // Base bind only. Each attribute below is pushed only when it differs from the previous
        // model.
        super.bind(view);
        if (setFlags.get(4)) {
            if (paddingRes != that.paddingRes) {
                view.setPaddingRes(paddingRes);
            }
        } else if (setFlags.get(5)) {
            if (paddingDp != that.paddingDp) {
                view.setPaddingDp(paddingDp);
            }
        } else if (setFlags.get(6)) {
            // A Padding is pushed whenever the previous model used a different padding option,
            // even if both Padding values are null, because the view's padding then came from that
            // other option.
            if (!that.setFlags.get(6)
                || (padding != null ? !padding.equals(that.padding) : that.padding != null)) {
                view.setPadding(padding);
            }
        } else {
            // Falling back to the default needs a call only when the previous model had chosen a
            // padding option. Example: the previous model had bit 6 with some Padding and this one
            // has no padding bit, so setPaddingDp(-1) restores the default. If neither model had a
            // bit, nothing is sent.
            if (that.setFlags.get(4) || that.setFlags.get(5) || that.setFlags.get(6)) {
                view.setPaddingDp(paddingDp);
            }
        }

        // hasFixedSize has no bit, so its two values are compared directly.
        if (hasFixedSize != that.hasFixedSize) {
            view.setHasFixedSize(hasFixedSize);
        }
        if (setFlags.get(2)) {
            // Float.compare treats 0.0 and -0.0 as different and NaN as equal to itself, unlike
            // ==.
            if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
                view.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
            }
        } else if (setFlags.get(3)) {
            if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
                view.setInitialPrefetchItemCount(initialPrefetchItemCount);
            }
        } else {
            // Same reset rule as the padding fallback, applied when the previous model had bit 2
            // or 3 set.
            if (that.setFlags.get(2) || that.setFlags.get(3)) {
                view.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
            }
        }

        // List.equals compares element by element, so a new list holding equal models does not
        // trigger setModels.
        if (models != null ? !models.equals(that.models) : that.models != null) {
            view.setModels(models);
        }
        if (position != null ? !position.equals(that.position) : that.position != null) {
            view.setPosition(position);
        }
    }

    /**
     * Created in code with full width and content height; getDefaultLayout throws because no
     * layout resource is used.
     */
    @Override public NewGoodsCategoriesCarousel buildView(ViewGroup parent) {
        NewGoodsCategoriesCarousel v = new NewGoodsCategoriesCarousel(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Runs after either bind. The bound listener runs before the state check, so a change it makes
     * to the model is reported.
     */
    @Override public void handlePostBind(NewGoodsCategoriesCarousel view, int position) {
        if (boundListener_epoxyGeneratedModel != null) {
            boundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    /**
     * Checks before binding that the model has not been altered since addTo.
     */
    @Override public void handlePreBind(EpoxyViewHolder holder, NewGoodsCategoriesCarousel object,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Each setter calls onMutation before writing, which lets the base class reject a change once
     * the model has been added to a controller.
     */
    @Override public NewGoodsCategoriesCarouselModel hasFixedSize(boolean hasFixedSize) {
        onMutation();
        this.hasFixedSize = hasFixedSize;
        return this;
    }

    /**
     * Both id overloads only narrow the return type for chaining; the id itself lives in the base
     * class.
     */
    @Override public NewGoodsCategoriesCarouselModel id(long arg0) {
        super.id(arg0);
        return this;
    }

    @Override public NewGoodsCategoriesCarouselModel id(@Nullable CharSequence arg0) {
        super.id(arg0);
        return this;
    }

    @Override public NewGoodsCategoriesCarouselModel models(@NonNull List<? extends EpoxyModel<?>> models) {
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        // Bit 7 is the flag addTo checks before accepting the model.
        setFlags.set(7);
        onMutation();
        this.models = models;
        return this;
    }

    /**
     * Every value field is compared, including ones whose bits are unset, while listeners count
     * only by presence. padding, position and models use equals, and the float uses Float.compare.
     */
    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NewGoodsCategoriesCarouselModel)) return false;
        if (!super.equals(o)) return false;
        NewGoodsCategoriesCarouselModel that = (NewGoodsCategoriesCarouselModel) o;
        if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (position != null ? !position.equals(that.position) : that.position != null) {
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
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
            return false;
        }
        if (models != null ? !models.equals(that.models) : that.models != null) {
            return false;
        }
        return true;
    }

    @Override public void onVisibilityChanged(float percentVisibleHeight,
            float percentVisibleWidth, int visibleHeight, int visibleWidth,
            NewGoodsCategoriesCarousel view) {
        if (visibilityChangedListener_epoxyGeneratedModel != null) {
            visibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override public void onVisibilityStateChanged(int visibilityState,
            NewGoodsCategoriesCarousel view) {
        if (visibilityStateChangedListener_epoxyGeneratedModel != null) {
            visibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Selects the Padding option. It sets bit 6, clears bits 4 and 5, and resets paddingRes to 0
     * and paddingDp to -1, so equals and hashCode see no leftover values from an earlier choice.
     * Null is accepted and stays selected.
     */
    @Override public NewGoodsCategoriesCarouselModel padding(
            @Nullable Carousel.Padding padding) {
        setFlags.set(6);
        setFlags.clear(4);
        paddingRes = 0;
        setFlags.clear(5);
        paddingDp = -1;
        onMutation();
        this.padding = padding;
        return this;
    }

    /**
     * Folds in, with the multiply-by-31 step, the same fields that equals checks. Listeners add 1
     * or 0, and int overflow wraps.
     */
    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (position != null ? position.hashCode() : 0);
        result = 31 * result + (hasFixedSize ? 1 : 0);
        // Both +0.0f and -0.0f compare equal to +0.0f here and hash to 0. Other values use their
        // bit pattern, so models that are equal under Float.compare still get equal hashes.
        result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
        result = 31 * result + initialPrefetchItemCount;
        result = 31 * result + paddingRes;
        result = 31 * result + paddingDp;
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        result = 31 * result + (models != null ? models.hashCode() : 0);
        return result;
    }

    /**
     * Unlike models, a null position is allowed and no bit records it.
     */
    @Override public NewGoodsCategoriesCarouselModel position(Integer position) {
        onMutation();
        this.position = position;
        return this;
    }

    /**
     * The unbound listener sees the still-populated view before the view's clear runs.
     */
    @Override public void unbind(NewGoodsCategoriesCarousel view) {
        super.unbind(view);
        if (unboundListener_epoxyGeneratedModel != null) {
            unboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
        view.clear();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after the base call and addWithDebugValidation. Throws IllegalStateException when
        // models was never set.
        if (!setFlags.get(7)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override public String toString() {
        return "NewGoodsCategoriesCarouselModel{"
            + "position_Integer=" + position
            + ", hasFixedSize_Boolean=" + hasFixedSize
            + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen
            + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount
            + ", paddingRes_Int=" + paddingRes
            + ", paddingDp_Int=" + paddingDp
            + ", padding_Padding=" + padding
            + ", models_List=" + models
            + "}"
            + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Fixed at 0, so getDefaultLayout, which throws, is never consulted for the type.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Returns true, asking the adapter to save this view's state when it is recycled and restore
     * it on a later bind.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    /**
     * Spans the whole grid row, for example 4 of 4 columns, at any position.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
