/*
 * Describes a horizontally snapping carousel row of nested Epoxy models. Callers must set the
 * child models list, and may set padding, how many items show on screen, and an onSnap callback
 * that receives an Integer. A bit set records which padding form and which sizing form was last
 * chosen, and each setter resets its rivals, so only one option per group takes effect. Both bind
 * methods read those bits to decide what to push onto the GravitySnapCarousel. The diffing bind
 * resends only changed values, and it resets an option to its default when the previous model had
 * set it and this one has not.
 */
package com.tortefen.android.feature.browse.goods.epoxy;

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

public class BrowseGoodsDailyDealsCarouselModel extends EpoxyModel<GravitySnapCarousel> implements GeneratedModel<GravitySnapCarousel>, BrowseGoodsDailyDealsCarouselModelBuilder {
    /**
     * Bits 2 and 3 mark the sizing choice (views on screen or prefetch count). Bits 4, 5 and 6
     * mark the padding choice (resource, dp or Padding object). Bit 7 marks that models was set.
     */
    private final BitSet assignedFlags = new BitSet(8);

    /**
     * Required: models() rejects null, and addTo throws if models() was never called.
     */
    @NonNull
    private List<? extends EpoxyModel<?>> models;

    private OnModelBoundListener<BrowseGoodsDailyDealsCarouselModel, GravitySnapCarousel> boundListener;
    private OnModelUnboundListener<BrowseGoodsDailyDealsCarouselModel, GravitySnapCarousel> unboundListener;
    private OnModelVisibilityStateChangedListener<BrowseGoodsDailyDealsCarouselModel, GravitySnapCarousel> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<BrowseGoodsDailyDealsCarouselModel, GravitySnapCarousel> visibilityChangedListener;

    /**
     * equals, hashCode and the diffing bind compare this only by nullness, so replacing one
     * non-null callback with another is not seen as a change.
     */
    private Function1<? super Integer, Unit> onSnap = null;


    @Override
    public BrowseGoodsDailyDealsCarouselModel onSnap(Function1<? super Integer, Unit> onSnap) {
        onMutation();
        this.onSnap = onSnap;
        return this;
    }

    /**
     * These are the defaults used when the matching option was never chosen. A paddingDp of -1 is
     * what the fallback branch in bind passes to setPaddingDp.
     */
    private boolean hasFixedSize = false;
    private float numViewsToShowOnScreen = 0.0f;
    private int initialPrefetchItemCount = 0;
    @DimenRes
            private int paddingRes = 0;
    @Dimension(unit = Dimension.DP)
    private int paddingDp = -1;
    @Nullable
    private Carousel.Padding padding = null;


    /**
     * @param models new value
     * @throws IllegalArgumentException if models is null
     */
    @Override
    public BrowseGoodsDailyDealsCarouselModel models(@NonNull List<? extends EpoxyModel<?>> models) {
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        // Sets bit 7 so addTo accepts the model. The null check runs first, so a rejected call
        // leaves the bit clear.
        assignedFlags.set(7);
        onMutation();
        this.models = models;
        return this;
    }


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required check on models comes after the model is added and fails with
        // IllegalStateException if models() was not called.
        addWithDebugValidation(controller);

        if (!assignedFlags.get(7)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public GravitySnapCarousel buildView(ViewGroup parent) {
        GravitySnapCarousel v = new GravitySnapCarousel(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @SuppressWarnings({"unchecked", "PointlessBooleanExpression", "SimplifiableIfStatement"})
    @Override
    public void bind(GravitySnapCarousel holder) {
        super.bind(holder);

        holder.setOnSnap(onSnap);
        // Padding branches are tried in the order resource, dp, Padding object; when none was
        // chosen, setPaddingDp receives the default -1. Example: after padding(p), only bit 6 is
        // set, so setPadding(p) runs.
        if (assignedFlags.get(4)) {
            holder.setPaddingRes(paddingRes);
        } else if (assignedFlags.get(5)) {
            holder.setPaddingDp(paddingDp);
        } else if (assignedFlags.get(6)) {
            holder.setPadding(padding);
        } else {
            holder.setPaddingDp(paddingDp);
        }
        holder.setHasFixedSize(hasFixedSize);
        // Sizing follows the same rule: the view count wins when bit 2 is set and the prefetch
        // count when bit 3 is set. Otherwise setNumViewsToShowOnScreen gets the default 0.
        if (assignedFlags.get(2)) {
            holder.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        } else if (assignedFlags.get(3)) {
            holder.setInitialPrefetchItemCount(initialPrefetchItemCount);
        } else {
            holder.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        // The child models are set last, after the padding, fixed-size and sizing settings.
        holder.setModels(models);
    }


    @SuppressWarnings({"unchecked", "PointlessBooleanExpression", "SimplifiableIfStatement"})
    @Override
    public void bind(GravitySnapCarousel holder, EpoxyModel previousModel) {
        // Only a previous model of this class can be diffed against; anything else takes the full
        // bind.
        if (!(previousModel instanceof BrowseGoodsDailyDealsCarouselModel)) {
            bind(holder);
            return;
        }
        BrowseGoodsDailyDealsCarouselModel that = (BrowseGoodsDailyDealsCarouselModel) previousModel;
        super.bind(holder);

        if ((onSnap == null) != (that.onSnap == null)) {
            holder.setOnSnap(onSnap);
        }
        if (assignedFlags.get(4)) {
            if (paddingRes != that.paddingRes) {
                holder.setPaddingRes(paddingRes);
            }
        } else if (assignedFlags.get(5)) {
            if (paddingDp != that.paddingDp) {
                holder.setPaddingDp(paddingDp);
            }
        } else if (assignedFlags.get(6)) {
            // A Padding object is resent when it differs from the previous one, or when the
            // previous model had not chosen this form, even if both values are null.
            if (!that.assignedFlags.get(6) || (padding != null? !padding.equals(that.padding) : that.padding != null)) {
                holder.setPadding(padding);
            }
        } else if (that.assignedFlags.get(4) || that.assignedFlags.get(5) || that.assignedFlags.get(6)) {
            holder.setPaddingDp(paddingDp);
        }
        if (hasFixedSize != that.hasFixedSize) {
            holder.setHasFixedSize(hasFixedSize);
        }
        if (assignedFlags.get(2)) {
            // Float.compare tells NaN and the two signed zeros apart, matching equals.
            if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
                holder.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
            }
        } else if (assignedFlags.get(3)) {
            if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
                holder.setInitialPrefetchItemCount(initialPrefetchItemCount);
            }
        } else if (that.assignedFlags.get(2) || that.assignedFlags.get(3)) {
            holder.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        if ((models != null ? !models.equals(that.models) : that.models != null)) {
            holder.setModels(models);
        }
    }

    @Override
    public void unbind(GravitySnapCarousel holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }

        // Detaches the snap callback and then clears the carousel before the view is reused.
        holder.setOnSnap(null);
        holder.clear();
    }

    @Override
    public BrowseGoodsDailyDealsCarouselModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BrowseGoodsDailyDealsCarouselModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BrowseGoodsDailyDealsCarouselModelBuilder idWithSuffixes(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public BrowseGoodsDailyDealsCarouselModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
        // Choosing a view count cancels the prefetch option: bit 3 is cleared and the count reset
        // to 0, so equals and hashCode do not see a stale value.
        assignedFlags.set(2);
        assignedFlags.clear(3);
        initialPrefetchItemCount = 0;
        onMutation();
        this.numViewsToShowOnScreen = numViewsToShowOnScreen;
        return this;
    }

    @Override
    public BrowseGoodsDailyDealsCarouselModel padding(@Nullable Carousel.Padding padding) {
        // Choosing a Padding object cancels the resource and dp forms and resets them to 0 and -1,
        // so only this form affects bind, equals and hashCode. Example: padding(null) still sets
        // bit 6, so bind sends setPadding(null) rather than the dp default.
        assignedFlags.set(6);
        assignedFlags.clear(4);
        paddingRes = 0;
        assignedFlags.clear(5);
        paddingDp = -1;
        onMutation();
        this.padding = padding;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BrowseGoodsDailyDealsCarouselModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BrowseGoodsDailyDealsCarouselModel that = (BrowseGoodsDailyDealsCarouselModel) o;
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
        // Every option field is compared whether chosen or not. This works because the setters
        // reset unchosen rivals to their defaults.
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
        if ((padding != null? !padding.equals(that.padding) : that.padding != null)) {
            return false;
        }
        if ((models != null ? !models.equals(that.models) : that.models != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onSnap != null ? 1 : 0);
        result = 31 * result + (hasFixedSize ? 1 : 0);
        // -0.0f is not != +0.0f, so both zeros hash to 0. equals still tells them apart through
        // Float.compare, which is allowed because unequal models may share a hash.
        result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
        result = 31 * result + initialPrefetchItemCount;
        result = 31 * result + paddingRes;
        result = 31 * result + paddingDp;
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        result = 31 * result + (models != null ? models.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BrowseGoodsDailyDealsCarouselModel{" +
                "hasFixedSize_Boolean=" + hasFixedSize +
                ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen +
                ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount +
                ", paddingRes_Int=" + paddingRes +
                ", paddingDp_Int=" + paddingDp +
                ", padding_Padding=" + padding +
                ", models_List=" + models +
                "}" + super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, GravitySnapCarousel object, int position) {
        // When Epoxy's debug validation is on, this throws if hashCode changed since the model was
        // added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(GravitySnapCarousel object, int position) {
        // The listener runs before the check, so changes it makes are reported as changes during
        // bind.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans the full grid width.
        return totalSpanCount;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GravitySnapCarousel object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    protected int getViewType() {
        // A fixed 0 since there is no layout id; getDefaultLayout throws.
        return 0;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GravitySnapCarousel object) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save and restore this carousel's view state, such as its scroll position,
        // when its view is recycled and rebound.
        return true;
    }

}
