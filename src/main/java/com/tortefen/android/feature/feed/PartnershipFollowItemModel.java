/*
 * Epoxy model for one PartnershipFollowItem row. It holds a profile image reference and a fallback
 * drawable, a follow state, padding, name and summary texts, and two click callbacks, and copies
 * them onto the view when bound. Setters call onMutation before storing a value. The plain bind
 * sets everything; the bind that gets a previous model of this class sets only what differs.
 * equals and hashCode give Epoxy's diffing the same view of state, and they compare callbacks and
 * the fallback drawable only by whether they are set. After the setters run, handlePostBind asks
 * the view to load the profile image.
 */
package com.tortefen.android.feature.feed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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
import com.tortefen.ui.widgets.FollowButton;

public class PartnershipFollowItemModel extends EpoxyModel<PartnershipFollowItem>
        implements GeneratedModel<PartnershipFollowItem>, PartnershipFollowItemModelBuilder {
    private OnModelBoundListener<PartnershipFollowItemModel, PartnershipFollowItem> onModelBoundListener;
    private OnModelUnboundListener<PartnershipFollowItemModel, PartnershipFollowItem> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<PartnershipFollowItemModel, PartnershipFollowItem> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<PartnershipFollowItemModel, PartnershipFollowItem> onModelVisibilityChangedListener;
    /**
     * Counts only by presence in equals, hashCode and the diffing bind, so replacing one drawable
     * with another does not make two models differ.
     */
    private Drawable profileFallbackDrawable = null;
    /**
     * Profile image reference, compared by String value. The view loads it in handlePostBind,
     * after bind has stored it.
     */
    private String profile = null;
    /**
     * Compared with equals; null is passed straight to setFollowStatus.
     */
    private FollowButton.FollowingState followStatus = null;
    private Rect padding = null;
    private StringAttributeData name = new StringAttributeData(null);
    private StringAttributeData summary = new StringAttributeData(null);
    private View.OnClickListener clickListener = null;
    private View.OnClickListener followClickListener = null;

    @Override
    public void bind(PartnershipFollowItem object) {
        super.bind(object);
        // Text attributes are turned into a CharSequence through the view's Context at bind time.
        object.setName(this.name.toString(object.getContext()));
        object.setFollowClickListener(this.followClickListener);
        if (this.padding != null) {
            object.setPadding(this.padding);
        }
        object.setSummary(this.summary.toString(object.getContext()));
        object.setClickListener(this.clickListener);
        object.setFollowStatus(this.followStatus);
        object.setProfileFallbackDrawable(this.profileFallbackDrawable);
        object.setProfile(this.profile);
    }

    @Override
    public PartnershipFollowItemModel clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void bind(PartnershipFollowItem object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so this falls back
        // to the full bind.
        if (!(previousModel instanceof PartnershipFollowItemModel)) {
            bind(object);
            return;
        }
        PartnershipFollowItemModel that = (PartnershipFollowItemModel) previousModel;
        super.bind(object);
        StringAttributeData name = this.name;
        if (name != null ? !name.equals(that.name) : that.name != null) {
            object.setName(this.name.toString(object.getContext()));
        }
        View.OnClickListener followClickListener = this.followClickListener;
        // Only a switch between set and unset reaches the view. Two different non-null listeners
        // count as the same here.
        if ((followClickListener == null) != (that.followClickListener == null)) {
            object.setFollowClickListener(followClickListener);
        }
        Rect padding = this.padding;
        // Unlike the full bind, this path passes null to setPadding when the previous model had
        // padding and this one has none.
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
            object.setPadding(this.padding);
        }
        StringAttributeData summary = this.summary;
        if (summary != null ? !summary.equals(that.summary) : that.summary != null) {
            object.setSummary(this.summary.toString(object.getContext()));
        }
        View.OnClickListener clickListener = this.clickListener;
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
        FollowButton.FollowingState followStatus = this.followStatus;
        if (followStatus != null ? !followStatus.equals(that.followStatus) : that.followStatus != null) {
            object.setFollowStatus(this.followStatus);
        }
        Drawable profileFallbackDrawable = this.profileFallbackDrawable;
        // Only a switch between set and unset reaches the view. Two different non-null drawables
        // count as the same.
        if ((profileFallbackDrawable == null) != (that.profileFallbackDrawable == null)) {
            object.setProfileFallbackDrawable(profileFallbackDrawable);
        }
        String profile = this.profile;
        String thatProfile = that.profile;
        // A change from one String to another, or to or from null, calls setProfile. The image
        // itself is loaded later, in handlePostBind.
        if (profile != null ? !profile.equals(thatProfile) : thatProfile != null) {
            object.setProfile(this.profile);
        }
    }

    @Override
    public PartnershipFollowItem buildView(ViewGroup parent) {
        PartnershipFollowItem view = new PartnershipFollowItem(parent.getContext());
        // Full width, with height fitting the content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public PartnershipFollowItemModel followClickListener(View.OnClickListener followClickListener) {
        onMutation();
        this.followClickListener = followClickListener;
        return this;
    }

    @Override
    public PartnershipFollowItemModel followStatus(FollowButton.FollowingState followStatus) {
        onMutation();
        this.followStatus = followStatus;
        return this;
    }

    @Override
    public PartnershipFollowItemModelBuilder withId(@Nullable CharSequence id) {
        // Forwards to id(CharSequence), so the text becomes the model's identity key for diffing.
        return id(id);
    }

    @Override
    public void handlePostBind(PartnershipFollowItem view, int adapterPosition) {
        OnModelBoundListener<PartnershipFollowItemModel, PartnershipFollowItem> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, view, adapterPosition);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", adapterPosition);
        view.loadProfileImage();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PartnershipFollowItem object, int adapterPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", adapterPosition);
    }

    @Override
    public PartnershipFollowItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PartnershipFollowItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PartnershipFollowItemModel that = (PartnershipFollowItemModel) o;
        if ((this.onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.profileFallbackDrawable == null) != (that.profileFallbackDrawable == null)) {
            return false;
        }
        String profile = this.profile;
        if (profile != null ? !profile.equals(that.profile) : that.profile != null) {
            return false;
        }
        FollowButton.FollowingState followStatus = this.followStatus;
        if (followStatus != null ? !followStatus.equals(that.followStatus) : that.followStatus != null) {
            return false;
        }
        Rect padding = this.padding;
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
            return false;
        }
        StringAttributeData name = this.name;
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        StringAttributeData summary = this.summary;
        if (summary != null ? !summary.equals(that.summary) : that.summary != null) {
            return false;
        }
        if ((this.clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return (this.followClickListener == null) == (that.followClickListener == null);
    }

    @Override
    public PartnershipFollowItemModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public PartnershipFollowItemModel name(@Nullable CharSequence name) {
        onMutation();
        this.name.setValue(name);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PartnershipFollowItem view) {
        OnModelVisibilityChangedListener<PartnershipFollowItemModel, PartnershipFollowItem> listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener != null ? 1 : 0);
        _result = 31 * _result + (profileFallbackDrawable != null ? 1 : 0);
        _result = 31 * _result + (profile != null ? profile.hashCode() : 0);
        _result = 31 * _result + (followStatus != null ? followStatus.hashCode() : 0);
        _result = 31 * _result + (padding != null ? padding.hashCode() : 0);
        _result = 31 * _result + (name != null ? name.hashCode() : 0);
        _result = 31 * _result + (summary != null ? summary.hashCode() : 0);
        _result = 31 * _result + (clickListener != null ? 1 : 0);
        _result = 31 * _result + (followClickListener == null ? 0 : 1);
        return _result;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PartnershipFollowItem view) {
        OnModelVisibilityStateChangedListener<PartnershipFollowItemModel, PartnershipFollowItem> listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public PartnershipFollowItemModel padding(Rect padding) {
        // onMutation runs before the write, so Epoxy can refuse the change once the model has been
        // added to a controller.
        onMutation();
        this.padding = padding;
        return this;
    }

    @Override
    public PartnershipFollowItemModel profile(String profile) {
        onMutation();
        this.profile = profile;
        return this;
    }

    @Override
    public PartnershipFollowItemModel profileFallbackDrawable(Drawable profileFallbackDrawable) {
        onMutation();
        this.profileFallbackDrawable = profileFallbackDrawable;
        return this;
    }

    @Override
    public PartnershipFollowItemModel summary(@Nullable CharSequence summary) {
        onMutation();
        this.summary.setValue(summary);
        return this;
    }

    @Override
    public void unbind(PartnershipFollowItem object) {
        super.unbind(object);
        OnModelUnboundListener<PartnershipFollowItemModel, PartnershipFollowItem> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        object.setProfileFallbackDrawable(null);
        object.setClickListener(null);
        object.setFollowClickListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation lets Epoxy's debug checks note this model's state when it is
        // added, for the later pre-bind and post-bind comparisons.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Debug text includes every stored value, the callbacks and drawable among them, then
        // appends the base model's text.
        return "PartnershipFollowItemModel_{" +
                "profileFallbackDrawable_Drawable=" + profileFallbackDrawable +
                ", profile_String=" + profile +
                ", followStatus_FollowingStatus=" + followStatus +
                ", padding_Rect=" + padding +
                ", name_StringAttributeData=" + name +
                ", summary_StringAttributeData=" + summary +
                ", clickListener_OnClickListener=" + clickListener +
                ", followClickListener_OnClickListener=" + followClickListener +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // buildView creates the view in code, so there is no layout resource and asking for one
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row spans the whole row of a grid: with totalSpanCount 4, it returns 4 at any
        // position.
        return totalSpanCount;
    }
}
