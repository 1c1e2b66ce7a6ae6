/*
 * Describes a full-width header row for an Epoxy list that shows a remaining-time value. Callers
 * set remainingTime through the chained setter, whose default is 0, and add the model to a
 * controller; no field is required. Epoxy builds a BrowseGoodsDailyDealsHeader in code. The full
 * bind always pushes remainingTime, while the diffing bind pushes it only when it differs from the
 * previous model. equals and hashCode cover the value and only the presence of each listener, and
 * they back Epoxy's check that the model was not changed after being added.
 */
package com.tortefen.android.feature.browse.goods.epoxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class BrowseGoodsDailyDealsHeaderModel extends EpoxyModel<BrowseGoodsDailyDealsHeader> implements GeneratedModel<BrowseGoodsDailyDealsHeader>, BrowseGoodsDailyDealsHeaderModelBuilder {


    private OnModelBoundListener<BrowseGoodsDailyDealsHeaderModel, BrowseGoodsDailyDealsHeader> boundListener;
    private OnModelUnboundListener<BrowseGoodsDailyDealsHeaderModel, BrowseGoodsDailyDealsHeader> unboundListener;
    private OnModelVisibilityStateChangedListener<BrowseGoodsDailyDealsHeaderModel, BrowseGoodsDailyDealsHeader> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<BrowseGoodsDailyDealsHeaderModel, BrowseGoodsDailyDealsHeader> visibilityChangedListener;

    /**
     * Defaults to 0, which bind sends as-is when remainingTime() was never called.
     */
    private long remainingTime = 0L;


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // No required values here, so nothing is checked after adding.
        addWithDebugValidation(controller);

    }

    @Override
    public BrowseGoodsDailyDealsHeader buildView(ViewGroup parent) {
        BrowseGoodsDailyDealsHeader v = new BrowseGoodsDailyDealsHeader(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @SuppressWarnings({"unchecked", "PointlessBooleanExpression", "SimplifiableIfStatement"})
    @Override
    public void bind(BrowseGoodsDailyDealsHeader holder) {
        super.bind(holder);

        // Sent on every full bind, so a recycled header gets this model's value.
        holder.setRemainingTime(remainingTime);
    }


    @SuppressWarnings({"unchecked", "PointlessBooleanExpression", "SimplifiableIfStatement"})
    @Override
    public void bind(BrowseGoodsDailyDealsHeader holder, EpoxyModel previousModel) {
        // Diffing needs a previous header model; anything else falls back to the full bind.
        if (!(previousModel instanceof BrowseGoodsDailyDealsHeaderModel)) {
            bind(holder);
            return;
        }
        BrowseGoodsDailyDealsHeaderModel that = (BrowseGoodsDailyDealsHeaderModel) previousModel;
        super.bind(holder);

        // Example: the previous value is 5000 and the new one 4000, so the view is updated; equal
        // values skip the call.
        if (remainingTime != that.remainingTime) {
            holder.setRemainingTime(remainingTime);
        }
    }

    @Override
    public void unbind(BrowseGoodsDailyDealsHeader holder) {
        // Only the optional unbound listener runs; no value on the view is reset here.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public BrowseGoodsDailyDealsHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BrowseGoodsDailyDealsHeaderModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BrowseGoodsDailyDealsHeaderModelBuilder idWithSuffixes(@Nullable CharSequence key) {
        // Takes a single key and delegates to id(key).
        return id(key);
    }

    @Override
    public BrowseGoodsDailyDealsHeaderModel remainingTime(long remainingTime) {
        // onMutation runs before the assignment so Epoxy can reject changing a model that is
        // already added.
        onMutation();
        this.remainingTime = remainingTime;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BrowseGoodsDailyDealsHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BrowseGoodsDailyDealsHeaderModel that = (BrowseGoodsDailyDealsHeaderModel) o;
        // Listeners count only by presence, so remainingTime decides equality between otherwise
        // matching headers. A new value makes the diff treat the row as changed.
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
        if (remainingTime != that.remainingTime) {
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
        // Folds the 64-bit value into 32 bits by XOR-ing its two halves. Example: 4294967297 (2^32
        // + 1) XOR 1 gives 2^32, which casts to 0, the same term as a remainingTime of 0.
        result = 31 * result + (int) (remainingTime ^ (remainingTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "BrowseGoodsDailyDealsHeaderModel{" +
                "remainingTime_Long=" + remainingTime +
                "}" + super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, BrowseGoodsDailyDealsHeader object, int position) {
        // When debug validation is on, this throws if hashCode changed since the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(BrowseGoodsDailyDealsHeader object, int position) {
        // The bound listener runs first, so its edits are caught by the check that follows.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view is built in buildView, so no layout resource exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Uses every span of the grid.
        return totalSpanCount;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BrowseGoodsDailyDealsHeader object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BrowseGoodsDailyDealsHeader object) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    protected int getViewType() {
        // A fixed 0, as there is no layout id to use.
        return 0;
    }

}
