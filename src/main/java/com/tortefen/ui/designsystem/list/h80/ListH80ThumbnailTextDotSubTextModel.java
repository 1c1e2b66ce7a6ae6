/*
 * Holds the configuration for one list-row view and applies it to that view through Epoxy's model
 * lifecycle. Callers chain setters and add the model to a controller; Epoxy then creates the view
 * with buildView and pushes state through one of the two bind methods. The diff bind compares
 * against the previously bound model and pushes only the fields that changed, using the same
 * per-field rules as equals. Debug validation records the hashCode when the model is added and
 * checks it again around binding, so state must not change once the model is added.
 */
package com.tortefen.ui.designsystem.list.h80;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Implements the builder interface so every chained call returns this concrete type; the type
 * parameter is the view class that the model binds.
 */
public class ListH80ThumbnailTextDotSubTextModel extends EpoxyModel<ListH80ThumbnailTextDotSubText> implements GeneratedModel<ListH80ThumbnailTextDotSubText>, ListH80ThumbnailTextDotSubTextBuilder
{
    /**
     * The four lifecycle listeners are only tested for null in this class, and equals and hashCode
     * count them by whether they are set, not by which instance is set.
     */
    private OnModelBoundListener<ListH80ThumbnailTextDotSubTextModel, ListH80ThumbnailTextDotSubText> onBindListener;
    private OnModelUnboundListener<ListH80ThumbnailTextDotSubTextModel, ListH80ThumbnailTextDotSubText> onUnbindListener;
    private OnModelVisibilityChangedListener<ListH80ThumbnailTextDotSubTextModel, ListH80ThumbnailTextDotSubText> onVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<ListH80ThumbnailTextDotSubTextModel, ListH80ThumbnailTextDotSubText> onVisibilityStateChangedListener;

    /**
     * Defaults: no profile, icon hidden, text fields from new StringAttributeData(null), and no click listener.
     */
    private String profile = null;
    private boolean rightIconVisible = false;
    /**
     * The text fields are created once and then updated in place by setValue, so equals and the
     * diff bind compare StringAttributeData objects rather than raw CharSequences.
     */
    private StringAttributeData label = new StringAttributeData(null);
    private StringAttributeData primaryText = new StringAttributeData(null);
    private StringAttributeData secondaryText = new StringAttributeData(null);
    private View.OnClickListener clickListener = null;

    @Override
    public void handlePostBind(ListH80ThumbnailTextDotSubText object, int position) {
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ListH80ThumbnailTextDotSubText object) {
        super.unbind(object);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, object);
        }
        object.setClickListener(null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder lifecycleOwner, ListH80ThumbnailTextDotSubText object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ListH80ThumbnailTextDotSubTextModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ListH80ThumbnailTextDotSubTextModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ListH80ThumbnailTextDotSubTextModel label(@Nullable CharSequence label) {
        // Every setter calls onMutation() before changing state. The text setters call setValue() on
        // the existing object instead of replacing the field.
        onMutation();
        this.label.setValue(label);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(ListH80ThumbnailTextDotSubText object) {
        super.bind(object);
        // Full bind: every field is pushed, and text goes through toString() with the view's own
        // context.
        object.setClickListener(clickListener);
        object.setPrimaryText(primaryText.toString(object.getContext()));
        object.setLabel(label.toString(object.getContext()));
        object.setProfile(profile);
        object.setSecondaryText(secondaryText.toString(object.getContext()));
        object.setRightIconVisible(rightIconVisible);
    }

    @Override
    public void bind(ListH80ThumbnailTextDotSubText object, EpoxyModel baseEpoxyModel) {
        // A previous model of another type gives nothing to compare against, so every field is
        // bound as in the full bind.
        if (!(baseEpoxyModel instanceof ListH80ThumbnailTextDotSubTextModel)) {
            bind(object);
            return;
        }
        ListH80ThumbnailTextDotSubTextModel that = (ListH80ThumbnailTextDotSubTextModel) baseEpoxyModel;
        // This calls super.bind, not this.bind, so only the fields that differ below are pushed again.
        super.bind(object);
        // Only a switch between set and unset re-pushes the listener; replacing one non-null
        // listener with another leaves the view's current listener in place.
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
        // Text is compared as stored and only passed through toString() when it differs.
        if (primaryText != null ? !primaryText.equals(that.primaryText) : that.primaryText != null) {
            object.setPrimaryText(primaryText.toString(object.getContext()));
        }
        if (label != null ? !label.equals(that.label) : that.label != null) {
            object.setLabel(label.toString(object.getContext()));
        }
        if (profile != null ? !profile.equals(that.profile) : that.profile != null) {
            object.setProfile(profile);
        }
        if (secondaryText != null ? !secondaryText.equals(that.secondaryText) : that.secondaryText != null) {
            object.setSecondaryText(secondaryText.toString(object.getContext()));
        }
        if (rightIconVisible != that.rightIconVisible) {
            object.setRightIconVisible(rightIconVisible);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, ListH80ThumbnailTextDotSubText object) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ListH80ThumbnailTextDotSubText object) {
        if (onVisibilityStateChangedListener != null) {
            // The listener runs before the superclass handling, as in onVisibilityChanged.
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ListH80ThumbnailTextDotSubText buildView(ViewGroup parent) {
        ListH80ThumbnailTextDotSubText view = new ListH80ThumbnailTextDotSubText( parent.getContext() );
        ViewGroup.LayoutParams param =  new ViewGroup.MarginLayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        view.setLayoutParams(param);
        return view;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Views are created only by buildView, so this must never be reached.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int totalSpanCount) {
        return spanCount;
    }


    @Override
    public ListH80ThumbnailTextDotSubTextModel primaryText(@Nullable CharSequence primaryText) {
        onMutation();
        this.primaryText.setValue(primaryText);
        return this;
    }

    @Override
    public ListH80ThumbnailTextDotSubTextModel profile(String profile) {
        onMutation();
        this.profile = profile;
        return this;
    }

    @Override
    public ListH80ThumbnailTextDotSubTextModel rightIconVisible(boolean rightIconVisible) {
        onMutation();
        this.rightIconVisible = rightIconVisible;
        return this;
    }

    @Override
    public ListH80ThumbnailTextDotSubTextModel secondaryText(@Nullable CharSequence secondaryText) {
        onMutation();
        this.secondaryText.setValue(secondaryText);
        return this;
    }

    @Override
    public ListH80ThumbnailTextDotSubTextModel clickListener( View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ListH80ThumbnailTextDotSubTextModel)) {
            return false;
        }
        // super.equals covers the state kept by EpoxyModel before the row fields are checked.
        if (!super.equals(o)) {
            return false;
        }
        ListH80ThumbnailTextDotSubTextModel that = (ListH80ThumbnailTextDotSubTextModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if (profile != null ? !profile.equals(that.profile) : that.profile != null) {
            return false;
        }
        if (rightIconVisible != that.rightIconVisible) {
            return false;
        }
        if (label != null ? !label.equals(that.label) : that.label != null) {
            return false;
        }
        if (primaryText != null ? !primaryText.equals(that.primaryText) : that.primaryText != null) {
            return false;
        }
        if (secondaryText != null ? !secondaryText.equals(that.secondaryText) : that.secondaryText != null) {
            return false;
        }
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (profile != null ? profile.hashCode() : 0);
        result = 31 * result + (rightIconVisible ? 1 : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (primaryText != null ? primaryText.hashCode() : 0);
        result = 31 * result + (secondaryText != null ? secondaryText.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ListH80ThumbnailTextDotSubTextModel_{" +
                "profile_String=" + profile +
                ", rightIconVisible_Boolean=" + rightIconVisible +
                ", label_StringAttributeData=" + label +
                ", primaryText_StringAttributeData=" + primaryText +
                ", secondaryText_StringAttributeData=" + secondaryText +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }
}
