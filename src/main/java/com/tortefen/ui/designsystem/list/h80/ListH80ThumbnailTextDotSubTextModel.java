package com.tortefen.ui.designsystem.list.h80;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Row model that pushes its fields to a ListH80ThumbnailTextDotSubText view. Listener fields count
 * in equals and hashCode only by whether they are set, so models that differ only in which
 * listener they hold compare equal.
 */
public class ListH80ThumbnailTextDotSubTextModel extends u<ListH80ThumbnailTextDotSubText> implements a0<ListH80ThumbnailTextDotSubText>, ListH80ThumbnailTextDotSubTextBuilder
{
    private v0<ListH80ThumbnailTextDotSubTextModel, ListH80ThumbnailTextDotSubText> onBindListener;
    private z0<ListH80ThumbnailTextDotSubTextModel, ListH80ThumbnailTextDotSubText> onUnbindListener;
    private a1<ListH80ThumbnailTextDotSubTextModel, ListH80ThumbnailTextDotSubText> onVisibilityChangedListener;
    private b1<ListH80ThumbnailTextDotSubTextModel, ListH80ThumbnailTextDotSubText> onVisibilityStateChangedListener;

    /**
     * Defaults: no profile, icon hidden, text fields from new c1(null), and no click listener.
     */
    private String profile = null;
    private boolean rightIconVisible = false;
    private c1 label = new c1(null);
    private c1 primaryText = new c1(null);
    private c1 secondaryText = new c1(null);
    private View.OnClickListener clickListener = null;

    @Override
    public void q1(ListH80ThumbnailTextDotSubText object, int position) {
        if (this.onBindListener != null) {
            this.onBindListener.a(this, object, position);
        }
        V7("The model was changed during the bind call.", position);
    }

    @Override
    public void U7(ListH80ThumbnailTextDotSubText object) {
        super.U7(object);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.a(this, object);
        }
        // Cleared after the unbind listener has run, so a recycled view keeps no reference to this
        // model's click listener.
        object.setClickListener(null);
    }

    @Override
    public void d7(x lifecycleOwner, ListH80ThumbnailTextDotSubText object, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ListH80ThumbnailTextDotSubTextModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public ListH80ThumbnailTextDotSubTextModel E7(@Nullable CharSequence id) {
        super.E7(id);
        return this;
    }

    @Override
    public ListH80ThumbnailTextDotSubTextBuilder id(@Nullable CharSequence id) {
        return E7(id);
    }

    @Override
    public ListH80ThumbnailTextDotSubTextModel label(@Nullable CharSequence label) {
        // Every setter calls M7() before changing state. The text setters call d() on the existing
        // object instead of replacing the field.
        M7();
        this.label.d(label);
        return this;
    }

    @Override
    public void q7(p controller) {
        super.q7(controller);
        r7(controller);
    }

    @Override
    public void s7(ListH80ThumbnailTextDotSubText object) {
        super.s7(object);
        // Full bind: every field is pushed, and text goes through e() with the view's own context.
        object.setClickListener(clickListener);
        object.setPrimaryText(primaryText.e(object.getContext()));
        object.setLabel(label.e(object.getContext()));
        object.setProfile(profile);
        object.setSecondaryText(secondaryText.e(object.getContext()));
        object.setRightIconVisible(rightIconVisible);
    }

    @Override
    public void t7(ListH80ThumbnailTextDotSubText object, u baseEpoxyModel) {
        // A previous model of another type gives nothing to compare against, so every field is
        // bound as in s7.
        if (!(baseEpoxyModel instanceof ListH80ThumbnailTextDotSubTextModel)) {
            s7(object);
            return;
        }
        ListH80ThumbnailTextDotSubTextModel that = (ListH80ThumbnailTextDotSubTextModel) baseEpoxyModel;
        // This calls super.s7, not this.s7, so only the fields that differ below are pushed again.
        super.s7(object);
        // Listeners are compared only by nullness. Swapping one non-null listener for another
        // leaves the view's listener unchanged on this path.
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
        // Text is compared as stored and only passed through e() when it differs.
        if (primaryText != null ? !primaryText.equals(that.primaryText) : that.primaryText != null) {
            object.setPrimaryText(primaryText.e(object.getContext()));
        }
        if (label != null ? !label.equals(that.label) : that.label != null) {
            object.setLabel(label.e(object.getContext()));
        }
        if (profile != null ? !profile.equals(that.profile) : that.profile != null) {
            object.setProfile(profile);
        }
        if (secondaryText != null ? !secondaryText.equals(that.secondaryText) : that.secondaryText != null) {
            object.setSecondaryText(secondaryText.e(object.getContext()));
        }
        if (rightIconVisible != that.rightIconVisible) {
            object.setRightIconVisible(rightIconVisible);
        }
    }

    @Override
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, ListH80ThumbnailTextDotSubText object) {
        // The listener runs before the superclass handling.
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.a(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.P7(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    @Override
    public void Q7(int visibilityState, ListH80ThumbnailTextDotSubText object) {
        if (onVisibilityStateChangedListener != null) {
            // The listener runs before the superclass handling, as in P7.
            onVisibilityStateChangedListener.a(this, object, visibilityState);
        }
        super.Q7(visibilityState, object);
    }

    @Override
    protected ListH80ThumbnailTextDotSubText v7(ViewGroup parent) {
        // Built in code at full width and content height. MarginLayoutParams lets a parent apply
        // margins.
        ListH80ThumbnailTextDotSubText view = new ListH80ThumbnailTextDotSubText( parent.getContext() );
        ViewGroup.LayoutParams param =  new ViewGroup.MarginLayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        view.setLayoutParams(param);
        return view;
    }

    @Override
    @LayoutRes
    protected int w7() {
        // Views are created only by v7, so this must never be reached.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int A7() {
        return 0;
    }

    @Override
    public int z7(int spanCount, int position, int totalSpanCount) {
        // Takes the whole span count passed in, so the row fills its line.
        return spanCount;
    }


    @Override
    public ListH80ThumbnailTextDotSubTextModel primaryText(@Nullable CharSequence primaryText) {
        M7();
        this.primaryText.d(primaryText);
        return this;
    }

    @Override
    public ListH80ThumbnailTextDotSubTextModel profile(String profile) {
        M7();
        this.profile = profile;
        return this;
    }

    @Override
    public ListH80ThumbnailTextDotSubTextModel rightIconVisible(boolean rightIconVisible) {
        M7();
        this.rightIconVisible = rightIconVisible;
        return this;
    }

    @Override
    public ListH80ThumbnailTextDotSubTextModel secondaryText(@Nullable CharSequence secondaryText) {
        M7();
        this.secondaryText.d(secondaryText);
        return this;
    }

    @Override
    public ListH80ThumbnailTextDotSubTextModel clickListener( View.OnClickListener clickListener) {
        M7();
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
        // Same fields in the same order as equals. With super hash h and only onBindListener set,
        // the first step gives 31 * h + 1, and later steps multiply on from there.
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
        // Prints listener objects even though equals looks only at whether they are set.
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
