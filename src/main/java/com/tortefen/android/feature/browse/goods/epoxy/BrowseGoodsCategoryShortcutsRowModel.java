/*
 * Describes one full-width row of category shortcuts for an Epoxy list. Callers set a required
 * shortcuts list, optional padding and an optional click callback through the chained setters,
 * then add the model to a controller. Epoxy builds a BrowseGoodsCategoryShortcutsRow in code, and
 * the two bind methods push the three values onto it; the second pushes only the values that
 * differ from the previous model of this type. equals and hashCode feed Epoxy's diffing and its
 * pre- and post-bind checks that the model was not changed after being added, and unbind detaches
 * the click callback.
 */
package com.tortefen.android.feature.browse.goods.epoxy;

import android.graphics.Rect;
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
import com.tortefen.network.model.browse.BrowseHomeShortcuts;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BrowseGoodsCategoryShortcutsRowModel extends EpoxyModel<BrowseGoodsCategoryShortcutsRow> implements GeneratedModel<BrowseGoodsCategoryShortcutsRow>, BrowseGoodsCategoryShortcutsRowModelBuilder {
    /**
     * Tracks which required values were set: bit 0 is set by shortcuts() and checked in addTo.
     */
    private final BitSet assignedFlags = new BitSet(3);

    private OnModelBoundListener<BrowseGoodsCategoryShortcutsRowModel, BrowseGoodsCategoryShortcutsRow> boundListener;
    private OnModelUnboundListener<BrowseGoodsCategoryShortcutsRowModel, BrowseGoodsCategoryShortcutsRow> unboundListener;
    private OnModelVisibilityStateChangedListener<BrowseGoodsCategoryShortcutsRowModel, BrowseGoodsCategoryShortcutsRow> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<BrowseGoodsCategoryShortcutsRowModel, BrowseGoodsCategoryShortcutsRow> visibilityChangedListener;

    /**
     * Stays null until shortcuts() is called, and that setter rejects null, so a model that passes
     * addTo always carries a list.
     */
    private List<BrowseHomeShortcuts.Category> shortcuts;
    private android.graphics.Rect padding = null;
    /**
     * equals, hashCode and the diffing bind compare this only on whether it is null, so swapping
     * one non-null callback for another counts as no change.
     */
    private Function1<? super BrowseHomeShortcuts.Category, Unit> onClick = null;


    @Override
    public void addTo(EpoxyController controller) {
        // The required-value check runs after the model has been added. A missing shortcuts list
        // therefore fails here with IllegalStateException rather than at bind time.
        super.addTo(controller);
        addWithDebugValidation(controller);

        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setShortcuts");
        }
    }

    @Override
    public BrowseGoodsCategoryShortcutsRow buildView(ViewGroup parent) {
        BrowseGoodsCategoryShortcutsRow v = new BrowseGoodsCategoryShortcutsRow(parent.getContext());
        // The view fills the parent's width and sizes its height to its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @SuppressWarnings({"unchecked", "PointlessBooleanExpression", "SimplifiableIfStatement"})
    @Override
    public void bind(BrowseGoodsCategoryShortcutsRow holder) {
        super.bind(holder);

        // Full bind pushes all three values, including a null padding and a null onClick, so a
        // recycled view gets this model's values for each of them.
        holder.setPadding(padding);
        holder.setShortcuts(shortcuts);
        holder.setOnClick(onClick);
    }


    @SuppressWarnings({"unchecked", "PointlessBooleanExpression", "SimplifiableIfStatement"})
    @Override
    public void bind(BrowseGoodsCategoryShortcutsRow holder, EpoxyModel previousModel) {
        // Diffing is only possible against a model of this same class; anything else falls back to
        // the full bind.
        if (!(previousModel instanceof BrowseGoodsCategoryShortcutsRowModel)) {
            bind(holder);
            return;
        }
        BrowseGoodsCategoryShortcutsRowModel that = (BrowseGoodsCategoryShortcutsRowModel) previousModel;
        super.bind(holder);

        // Each value is re-sent only when it differs from the previous model: padding and
        // shortcuts by equals with nulls matched, onClick by nullness alone. Example: the previous
        // padding is null and the new one is a Rect, so setPadding runs; the shortcut lists are
        // equal, so setShortcuts is skipped.
        if ((padding != null? !padding.equals(that.padding) : that.padding != null)) {
            holder.setPadding(padding);
        }
        if ((shortcuts != null? !shortcuts.equals(that.shortcuts) : that.shortcuts != null)) {
            holder.setShortcuts(shortcuts);
        }
        if ((onClick == null) != (that.onClick == null)) {
            holder.setOnClick(onClick);
        }
    }

    @Override
    public void unbind(BrowseGoodsCategoryShortcutsRow holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }

        // Passes null so the recycled row is not left with this model's click handler.
        holder.setOnClick(null);
    }

    @Override
    public BrowseGoodsCategoryShortcutsRowModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BrowseGoodsCategoryShortcutsRowModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BrowseGoodsCategoryShortcutsRowModel idWithSuffixes(@Nullable CharSequence key, @Nullable CharSequence... extraKeys) {
        super.id(key, extraKeys);
        return this;
    }

    @Override
    public BrowseGoodsCategoryShortcutsRowModel shortcuts(List<BrowseHomeShortcuts.Category> shortcuts) {
        if (shortcuts == null) {
            throw new IllegalArgumentException("shortcuts cannot be null");
        }
        // The flag is set only after the null check passes. onMutation runs before the assignment
        // so Epoxy can reject a change to a model that is already added.
        assignedFlags.set(0);
        onMutation();
        this.shortcuts = shortcuts;
        return this;
    }

    @Override
    public BrowseGoodsCategoryShortcutsRowModel padding(android.graphics.Rect padding) {
        onMutation();
        this.padding = padding;
        return this;
    }

    @Override
    public BrowseGoodsCategoryShortcutsRowModel onClick(Function1<? super BrowseHomeShortcuts.Category, Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Equality drives Epoxy's diff. Listeners and onClick count only by nullness, while
        // shortcuts and padding use their own equals, so an equal list with a new click handler is
        // treated as unchanged.
        if (o == this) {
            return true;
        }
        if (!(o instanceof BrowseGoodsCategoryShortcutsRowModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BrowseGoodsCategoryShortcutsRowModel that = (BrowseGoodsCategoryShortcutsRowModel) o;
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
        if ((shortcuts != null? !shortcuts.equals(that.shortcuts) : that.shortcuts != null)) {
            return false;
        }
        if ((padding != null? !padding.equals(that.padding) : that.padding != null)) {
            return false;
        }
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener and onClick adds 1 when present and 0 when absent, so
        // equal models keep equal hashes.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (shortcuts != null ? shortcuts.hashCode() : 0);
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only shortcuts and padding; callbacks and listeners are left out.
        return "BrowseGoodsCategoryShortcutsRowModel{" +
                "shortcuts_List=" + shortcuts +
                ", padding_Rect=" + padding +
                "}" + super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, BrowseGoodsCategoryShortcutsRow object, int position) {
        // When Epoxy's debug validation is on, this throws if the model's hashCode changed between
        // being added to the controller and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(BrowseGoodsCategoryShortcutsRow object, int position) {
        // The bound listener runs before the check, so any change it makes to the model is caught
        // as a change during bind.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // buildView creates the view in code, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, for example the full width of a 3-span grid.
        return totalSpanCount;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BrowseGoodsCategoryShortcutsRow object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    protected int getViewType() {
        // A fixed 0 rather than a layout id, since getDefaultLayout has none to give.
        return 0;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BrowseGoodsCategoryShortcutsRow object) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

}
