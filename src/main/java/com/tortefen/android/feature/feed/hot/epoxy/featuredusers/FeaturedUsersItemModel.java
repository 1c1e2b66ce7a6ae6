/*
 * Describes one item that shows a profile URL, nickname text, tags text and a click listener, and
 * is sized to its content in both directions. Chainable setters store the values, each calling
 * onMutation first. bind copies all of them onto a FeaturedUsersItem built in code. The
 * two-argument bind compares against the previously bound model of this class and pushes only the
 * values that differ. equals and hashCode cover these values plus listener presence; the bind
 * hooks use the hash to catch changes after addTo, and unbind clears the view's click listener
 * before reuse.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredusers;

import android.view.View;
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
import com.airbnb.epoxy.StringAttributeData;

/**
 * Setters must run before addTo, because the pre- and post-bind hooks compare hashCode with the
 * value recorded when the model was added.
 */
public class FeaturedUsersItemModel extends EpoxyModel<FeaturedUsersItem> implements GeneratedModel<FeaturedUsersItem> {
    /**
     * The listeners are called only when non-null, and only their presence counts toward equality.
     */
    private OnModelBoundListener<FeaturedUsersItemModel, FeaturedUsersItem> onBindListener;
    private OnModelUnboundListener<FeaturedUsersItemModel, FeaturedUsersItem> onUnbindListener;
    private OnModelVisibilityStateChangedListener<FeaturedUsersItemModel, FeaturedUsersItem> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<FeaturedUsersItemModel, FeaturedUsersItem> visibilityChangedListener;
    /**
     * The profile URL defaults to null and is passed to setProfileUrl as stored.
     */
    private String profileUrl_String = null;
    /**
     * Nickname and tags each get their own StringAttributeData per model; the CharSequence stays
     * unresolved until bind calls toString with the view's context.
     */
    private StringAttributeData nickname_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData tags_StringAttributeData = new StringAttributeData(null);
    /**
     * Null means no handler, and bind forwards that null to the view.
     */
    private View.OnClickListener onClick_OnClickListener = null;

    /**
     * Pushes all four values; this is the path for new views and for views last bound by another
     * model class.
     */
    @Override
    public void bind(FeaturedUsersItem object) {
        super.bind(object);
        object.setProfileUrl(this.profileUrl_String);
        object.setNickname(this.nickname_StringAttributeData.toString(object.getContext()));
        object.setTags(this.tags_StringAttributeData.toString(object.getContext()));
        object.setOnClick(this.onClick_OnClickListener);
    }

    /**
     * Compares each value with the model last bound to this view and calls only the setters whose
     * value changed.
     */
    @Override
    public void bind(FeaturedUsersItem object, EpoxyModel previousModel) {
        // Without a previous model of this class, the view's state is unknown, so a full bind is
        // done.
        if (!(previousModel instanceof FeaturedUsersItemModel)) {
            bind(object);
            return;
        }
        FeaturedUsersItemModel that = (FeaturedUsersItemModel) previousModel;
        super.bind(object);
        // Fires when exactly one URL is null, or both are set and unequal; e.g. old null and new
        // "x" calls setProfileUrl("x"), while "x" and "x" skips.
        if (this.profileUrl_String != null ? !this.profileUrl_String.equals(that.profileUrl_String) : that.profileUrl_String != null) {
            object.setProfileUrl(this.profileUrl_String);
        }
        // Unchanged nickname text skips both resolving it with the context and setNickname.
        if (this.nickname_StringAttributeData != null ? !this.nickname_StringAttributeData.equals(that.nickname_StringAttributeData) : that.nickname_StringAttributeData != null) {
            object.setNickname(this.nickname_StringAttributeData.toString(object.getContext()));
        }
        // The tags follow the same rule as the nickname, so a nickname-only change leaves setTags
        // uncalled.
        if (this.tags_StringAttributeData != null ? !this.tags_StringAttributeData.equals(that.tags_StringAttributeData) : that.tags_StringAttributeData != null) {
            object.setTags(this.tags_StringAttributeData.toString(object.getContext()));
        }
        // The click listener is only rebound when its presence changes.
        if ((this.onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            object.setOnClick(this.onClick_OnClickListener);
        }
    }

    /**
     * Constructs the item directly from the parent's context; no layout is inflated.
     */
    @Override
    public FeaturedUsersItem buildView(ViewGroup parent) {
        FeaturedUsersItem view = new FeaturedUsersItem(parent.getContext());
        // Both dimensions are WRAP_CONTENT, so the item sizes to its content in both
        // directions, unlike the full-width rows.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Runs after bind: the listener is notified, then the hash check rejects any change made
     * during binding.
     */
    @Override
    public void handlePostBind(FeaturedUsersItem object, int position) {
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Rejects changes made between addTo and this bind, before they reach the view.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, FeaturedUsersItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Re-declares the id overloads so the return type stays FeaturedUsersItemModel for chaining.
     */
    @Override
    public FeaturedUsersItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FeaturedUsersItemModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Folds several keys into one id through EpoxyModel.
     */
    public FeaturedUsersItemModel ids(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * Updates the existing StringAttributeData in place; null is allowed and is stored as the
     * value.
     */
    public FeaturedUsersItemModel setNickname(@Nullable CharSequence nickname) {
        onMutation();
        this.nickname_StringAttributeData.setValue(nickname);
        return this;
    }

    /**
     * A different non-null listener leaves equals unchanged, because only presence is compared.
     */
    public FeaturedUsersItemModel setOnClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick_OnClickListener = onClick;
        return this;
    }

    /**
     * Content equality: same class, equal base state, same listener presence, equal profile URL,
     * nickname and tags, and the same click-listener presence.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FeaturedUsersItemModel)) {
            return false;
        }
        // The base model state, such as the id, has to match before any field here is compared.
        if (!super.equals(o)) {
            return false;
        }
        FeaturedUsersItemModel that = (FeaturedUsersItemModel) o;
        // Listeners are compared only by whether they are set.
        if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Null-safe string comparison: null equals only null.
        if (this.profileUrl_String != null ? !this.profileUrl_String.equals(that.profileUrl_String) : that.profileUrl_String != null) {
            return false;
        }
        if (this.nickname_StringAttributeData != null ? !this.nickname_StringAttributeData.equals(that.nickname_StringAttributeData) : that.nickname_StringAttributeData != null) {
            return false;
        }
        if (this.tags_StringAttributeData != null ? !this.tags_StringAttributeData.equals(that.tags_StringAttributeData) : that.tags_StringAttributeData != null) {
            return false;
        }
        if ((this.onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * The model's own listener is told before EpoxyModel's default handling runs.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FeaturedUsersItem object) {
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * The visibility-state listener gets this model, the view and the new state, then the base
     * handling runs.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, FeaturedUsersItem object) {
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Mixes in the values that equals checks, in the same order, each step multiplying by 31; a
     * null value or an unset listener adds 0.
     */
    @Override
    public int hashCode() {
        int i;
        // Worked example: with super.hashCode() of 1 and no listeners, result is 31⁵ = 28629151
        // before the profile URL's hash is added; overflow wraps.
        int result = ((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        if (this.profileUrl_String != null) {
            i = this.profileUrl_String.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 31;
        if (this.nickname_StringAttributeData != null) {
            i = this.nickname_StringAttributeData.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 31;
        if (this.tags_StringAttributeData != null) {
            i = this.tags_StringAttributeData.hashCode();
        } else {
            i = 0;
        }
        // The click listener comes last, as 1 or 0, matching the last check in equals.
        return ((result + i) * 31) + (this.onClick_OnClickListener != null ? 1 : 0);
    }

    /**
     * Like every setter here, calls onMutation before writing the field.
     */
    public FeaturedUsersItemModel setProfileUrl(String profileUrl) {
        onMutation();
        this.profileUrl_String = profileUrl;
        return this;
    }

    /**
     * Stores the tags text in the model's own StringAttributeData; it is resolved to text only at
     * bind time.
     */
    public FeaturedUsersItemModel setTags(@Nullable CharSequence tags) {
        onMutation();
        this.tags_StringAttributeData.setValue(tags);
        return this;
    }

    /**
     * The base unbind runs, the listener is told, and then the view is reset for reuse.
     */
    @Override
    public void unbind(FeaturedUsersItem object) {
        super.unbind(object);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, object);
        }
        // Detaches the handler so a recycled view never fires this item's click for another item.
        object.setOnClick(null);
    }

    /**
     * Adds to the controller, then records the state that handlePreBind and handlePostBind compare
     * against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Lists the four attributes and then EpoxyModel's own description.
     */
    @Override
    public String toString() {
        return "FeaturedUsersItemModel_{profileUrl_String=" + this.profileUrl_String + ", nickname_StringAttributeData=" + this.nickname_StringAttributeData + ", tags_StringAttributeData=" + this.tags_StringAttributeData + ", onClick_OnClickListener=" + this.onClick_OnClickListener + "}" + super.toString();
    }

    /**
     * Always throws, because buildView supplies the view and no layout resource exists.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Zero lets Epoxy choose the view type per model class.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Returns the full span count, so in a grid the item takes a whole row even though its view
     * wraps its content.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int totalSpanCount) {
        return spanCount;
    }
}
