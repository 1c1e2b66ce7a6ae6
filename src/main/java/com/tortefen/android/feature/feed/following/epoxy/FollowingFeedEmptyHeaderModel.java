/*
 * Describes one full-width FollowingFeedEmptyHeader row, built in code, for an Epoxy list, and
 * carries a single required title. A caller sets title(), then addTo() registers the model and
 * fails if no title was given. On bind, the title is resolved against the view's context and
 * pushed into the view, and on a rebind it is pushed only when it changed. equals() and hashCode()
 * cover the title and whether each of four listener slots is filled, and the pre- and post-bind
 * checks use them to detect a model changed after it was added.
 */
package com.tortefen.android.feature.feed.following.epoxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

public class FollowingFeedEmptyHeaderModel extends EpoxyModel<FollowingFeedEmptyHeader>
        implements GeneratedModel<FollowingFeedEmptyHeader>, FollowingFeedEmptyHeaderModelBuilder {
    /**
     * The four optional callbacks are each invoked only when non-null. Only whether a slot is set,
     * not which instance it holds, counts toward equals and hashCode.
     */
    private OnModelBoundListener<FollowingFeedEmptyHeaderModel, FollowingFeedEmptyHeader> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FollowingFeedEmptyHeaderModel, FollowingFeedEmptyHeader> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FollowingFeedEmptyHeaderModel, FollowingFeedEmptyHeader> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FollowingFeedEmptyHeaderModel, FollowingFeedEmptyHeader> onModelVisibilityChangedListener_epoxyGeneratedModel;
    // Bit 0 records whether the required title has been set.
    private final BitSet assignedAttributes = new BitSet(1);
    /**
     * title() changes the value inside this object rather than replacing it, so the field keeps
     * the same instance for the model's lifetime.
     */
    private StringAttributeData titleData = new StringAttributeData();

    @Override
    public void bind(FollowingFeedEmptyHeader object) {
        super.bind(object);
        // The stored value is turned into text with the view's own context at bind time, not when
        // title() is called.
        object.setTitle(titleData.toString(object.getContext()));
    }

    @Override
    public void bind(FollowingFeedEmptyHeader object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to diff against, so the full bind runs
        // instead.
        if (!(previousModel instanceof FollowingFeedEmptyHeaderModel)) {
            bind(object);
            return;
        }
        FollowingFeedEmptyHeaderModel that = (FollowingFeedEmptyHeaderModel) previousModel;
        super.bind(object);
        // Only rebind the title when it differs from the previously bound model.
        if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
            // Example: if both the previous and the new title are "Nothing here", the two compare
            // equal, setTitle is skipped and the view keeps its current text.
            object.setTitle(titleData.toString(object.getContext()));
        }
    }

    @Override
    public FollowingFeedEmptyHeader buildView(ViewGroup parent) {
        FollowingFeedEmptyHeader v 
            = new FollowingFeedEmptyHeader(parent.getContext());
        // The view is built in code rather than inflated. It fills the parent's width and wraps
        // its content's height, and MarginLayoutParams lets the parent apply margins.
        v.setLayoutParams(new ViewGroup
                .MarginLayoutParams(ViewGroup
                .LayoutParams
                .MATCH_PARENT, ViewGroup
                .LayoutParams
                .WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(FollowingFeedEmptyHeader object, int position) {
        OnModelBoundListener<FollowingFeedEmptyHeaderModel, FollowingFeedEmptyHeader> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // This runs after the bound listener, so a listener that changes the model during bind is
        // caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, FollowingFeedEmptyHeader object, int position) {
        // Checked before the view is touched, so a model edited between addTo and bind fails
        // before any stale state reaches the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returns its first argument unchanged. Epoxy passes the total span count there, so the
        // header takes a whole row in a grid.
        return width;
    }

    @Override
    public FollowingFeedEmptyHeaderModel id(long id) {
        // Returns the concrete model type so that chained setters stay available after id().
        super.id(id);
        return this;
    }

    @Override
    public FollowingFeedEmptyHeaderModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleTop, int visibleBottom, FollowingFeedEmptyHeader object) {
        OnModelVisibilityChangedListener<FollowingFeedEmptyHeaderModel, FollowingFeedEmptyHeader> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            // The listener hears about the change before the base class handles it.
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FollowingFeedEmptyHeader object) {
        OnModelVisibilityStateChangedListener<FollowingFeedEmptyHeaderModel, FollowingFeedEmptyHeader> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FollowingFeedEmptyHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FollowingFeedEmptyHeaderModel that = (FollowingFeedEmptyHeaderModel) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
            return false;
        }
        return true;
    }

    @Override
    public FollowingFeedEmptyHeaderModel title(@NonNull CharSequence value) {
        // onMutation runs first, so a change to a model that is already added is reported before
        // any state is touched. A null value then ends in IllegalArgumentException.
        onMutation();
        assignedAttributes.set(0);
        if (value == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        this.titleData.setValue(value);
        return this;
    }

    @Override
    public void unbind(FollowingFeedEmptyHeader object) {
        // The base unbind runs before the listener is told.
        super.unbind(object);
        OnModelUnboundListener<FollowingFeedEmptyHeaderModel, FollowingFeedEmptyHeader> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public int hashCode() {
        // Worked example: with super.hashCode() of 7 and only the bound listener set, the four
        // listener steps give 218, 6758, 209498 and 6494438. The title step then gives 201327578
        // plus the title's hash, and int overflow simply wraps.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
        return result;
    }

    @Override
    public void addTo(EpoxyController modelBuilder) {
        // The model is registered first and the title check runs afterwards. When title() was
        // never called, this throws IllegalStateException.
        super.addTo(modelBuilder);
        addWithDebugValidation(modelBuilder);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public String toString() {
        // Listener slots are left out; only the title data and the base state are printed.
        return "FollowingFeedEmptyHeaderModel_{"
            + "title_StringAttributeData=" + titleData
            + "}"
            + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Always throws, because the view comes from buildView and no layout resource exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // Returns 0 in place of a layout id, since this model has no layout resource.
        return 0;
    }
}
