/*
 * Describes one selected-media tile for an Epoxy list. A controller sets a thumbnail string, a
 * label, a remove flag and two click callbacks through chained setters; Epoxy then builds a
 * SelectedMediaItem in code and binds those values onto it. Every setter calls onMutation, and the
 * bind hooks check that the model was not changed after being added. Rebinding from an earlier
 * model of the same type pushes only the values that differ. Model-aware click callbacks are
 * wrapped into plain View listeners, and equals and hashCode see every listener only as set or
 * unset.
 */
package com.tortefen.android.feature.upload;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Selected media item model
 */
public class SelectedMediaItemModel extends EpoxyModel<SelectedMediaItem> implements GeneratedModel<SelectedMediaItem>,
        SelectedMediaItemModelBuilder {

    /**
     * Optional lifecycle callbacks read by the bind, unbind and visibility hooks; equality and
     * hashing track only whether each one is set.
     */
    private OnModelBoundListener<SelectedMediaItemModel, SelectedMediaItem> boundListener;
    private OnModelUnboundListener<SelectedMediaItemModel, SelectedMediaItem> unboundListener;
    private OnModelVisibilityStateChangedListener<SelectedMediaItemModel, SelectedMediaItem> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SelectedMediaItemModel, SelectedMediaItem> visibilityChangedListener;

    /**
     * Remove enable
     */
    private boolean removeEnable = false;

    /**
     * Thumbnail
     */
    private String thumbnail = null;

    /**
     * Label text
     */
    private StringAttributeData label = new StringAttributeData(null);

    /**
     * Stores the text itself rather than a resource id; null is accepted and kept inside the
     * StringAttributeData.
     */
    @Override
    public SelectedMediaItemModel label(@Nullable CharSequence label) {
        onMutation();
        this.label.setValue(label);
        return this;
    }

    /**
     * Passes the visibility figures to the optional listener first, then to the superclass.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SelectedMediaItem object) {
        OnModelVisibilityChangedListener<SelectedMediaItemModel, SelectedMediaItem>
                onVisibilityChanged = visibilityChangedListener;
        if (onVisibilityChanged != null) {
            onVisibilityChanged.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Passes the new visibility state to the optional listener, then to the superclass.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, SelectedMediaItem object) {
        OnModelVisibilityStateChangedListener<SelectedMediaItemModel, SelectedMediaItem>
                onVisibilityStateChanged = visibilityStateChangedListener;
        if (onVisibilityStateChanged != null) {
            onVisibilityStateChanged.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Remove click listener
     */
    private View.OnClickListener onRemoveClick = null;

    /**
     * Click listener
     */
    private View.OnClickListener onClick = null;

    /**
     * A full bind sets all five values; the label becomes text against the view's context.
     */
    @Override
    public void bind(SelectedMediaItem object) {
        super.bind(object);
        object.setRemoveEnable(removeEnable);
        object.setOnRemoveClick(onRemoveClick);
        object.setThumbnail(thumbnail);
        object.setLabel(label.toString(object.getContext()));
        object.setOnClick(onClick);
    }

    @Override
    public void bind(SelectedMediaItem object, EpoxyModel previousModel) {
        // A null or differently typed previous model has no comparable state, so this falls back
        // to a full bind.
        if (!(previousModel instanceof SelectedMediaItemModel)) {
            bind(object);
            return;
        }
        SelectedMediaItemModel that = (SelectedMediaItemModel) previousModel;
        super.bind(object);
        // A plain boolean comparison: the flag is set again only when it flips.
        if (removeEnable != that.removeEnable) {
            object.setRemoveEnable(removeEnable);
        }
        // Presence-only comparison: switching between two non-null remove listeners does not call
        // the setter, while going from none to one does.
        if ((onRemoveClick == null) != (that.onRemoveClick == null)) {
            object.setOnRemoveClick(onRemoveClick);
        }
        // Null-safe string comparison: going from "a" to null calls setThumbnail(null), while null
        // followed by null skips the call.
        if (thumbnail != null ? !thumbnail.equals(that.thumbnail) : that.thumbnail != null) {
            object.setThumbnail(thumbnail);
        }
        // The label is set again only when its data differs, and it is resolved to text against
        // the view's context.
        if (label != null ? !label.equals(that.label) : that.label != null) {
            object.setLabel(label.toString(object.getContext()));
        }
        if ((onClick == null) != (that.onClick == null)) {
            object.setOnClick(onClick);
        }
    }

    /**
     * Built in code with a width that wraps its content and a height that fills the parent; no
     * layout is inflated.
     */
    @Override
    public SelectedMediaItem buildView(ViewGroup viewGroup) {
        SelectedMediaItem selectedMediaItem = new SelectedMediaItem(viewGroup.getContext());
        selectedMediaItem.setLayoutParams(
                new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        return selectedMediaItem;
    }

    @Override
    public SelectedMediaItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SelectedMediaItemModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Combines a string key and a numeric suffix into one id, so the same key with suffixes 1 and
     * 2 gives two distinct ids.
     */
    @Override
    public SelectedMediaItemModel idWithSuffix(@Nullable CharSequence key, long suffix) {
        super.id(key, suffix);
        return this;
    }

    @Override
    public SelectedMediaItemModel removeEnable(boolean
            removeEnable) {
        onMutation();
        this.removeEnable = removeEnable;
        return this;
    }

    @Override
    public SelectedMediaItemModel thumbnail(String thumbnail) {
        onMutation();
        this.thumbnail = thumbnail;
        return this;
    }

    /**
     * A null callback clears the listener; any other is wrapped in WrappedEpoxyModelClickListener,
     * which on a click passes this model and the view to the callback. Both branches call
     * onMutation, so clearing the listener also counts as a change.
     */
    @Override
    public SelectedMediaItemModel onClick(OnModelClickListener<SelectedMediaItemModel, SelectedMediaItem> onClick) {
        if (onClick == null) {
            onMutation();
            this.onClick = null;
        } else {
            onMutation();
            this.onClick = new WrappedEpoxyModelClickListener<>(onClick);
        }
        return this;
    }

    /**
     * Same wrapping as onClick, used for the remove action.
     */
    @Override
    public SelectedMediaItemModel onRemoveClick(OnModelClickListener<SelectedMediaItemModel, SelectedMediaItem> onRemoveClick) {
        if (onRemoveClick == null) {
            onMutation();
            this.onRemoveClick = null;
        } else {
            onMutation();
            this.onRemoveClick = new WrappedEpoxyModelClickListener<>(onRemoveClick);
        }
        return this;
    }

    /**
     * Runs after bind: passes the model, view and position to the bound listener if one is set,
     * then checks that nothing changed the model during binding.
     */
    @Override
    public void handlePostBind(SelectedMediaItem object, int position) {
        OnModelBoundListener<SelectedMediaItemModel, SelectedMediaItem> listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Catches changes made between addTo and binding by comparing against the state recorded when
     * the model was added.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SelectedMediaItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Always takes the whole row in a grid, whatever maxRowSpan is.
     */
    @Override
    public int getSpanSize(int maxRowSpan, int currentPosition, int itemCount) {
        return maxRowSpan;
    }


    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // No layout resource exists because buildView creates the view directly.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        // Lists every bound value, followed by the superclass's own text.
        return "SelectedMediaItemModel_{"
                + "removeEnable_Boolean="
                + removeEnable
                + ", thumbnail_String="
                + thumbnail
                + ", label_StringAttributeData="
                + label
                + ", onClick_OnClickListener="
                + onClick
                + ", onRemoveClick_OnClickListener="
                + onRemoveClick
                + "}"
                + super.toString();
    }

    /**
     * super.equals covers the base model state, such as the id. After that the four lifecycle
     * listeners and the two click listeners are compared only by presence, and the flag, the
     * thumbnail and the label by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SelectedMediaItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SelectedMediaItemModel that = (SelectedMediaItemModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener
                == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (removeEnable != that.removeEnable) {
            return false;
        }
        if (thumbnail != null ? !thumbnail.equals(that.thumbnail) : that.thumbnail != null) {
            return false;
        }
        if (label != null ? !label.equals(that.label) : that.label
                != null) {
            return false;
        }
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        if ((onRemoveClick == null) != (that.onRemoveClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: for example, a true removeEnable adds 1 at its step, a null thumbnail
        // adds 0, and each step multiplies the running result by 31.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (removeEnable ? 1 : 0);
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode()
                : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        result = 31 * result + (onRemoveClick != null ? 1 : 0);
        return result;
    }

    /**
     * Notifies the unbound listener, then clears both click listeners so a recycled view holds
     * neither.
     */
    @Override
    public void unbind(SelectedMediaItem object) {
        super.unbind(object);
        OnModelUnboundListener<SelectedMediaItemModel, SelectedMediaItem> unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        object.setOnClick(null);
        object.setOnRemoveClick(null);
    }

    /**
     * Registers with the controller, then records the model's state for the later mutation checks.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
}
