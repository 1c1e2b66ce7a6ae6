/*
 * Holds a profile image source and a click listener for one EditProfileImage row and pushes them
 * onto that view. The two setters call onMutation before storing; bind sets both values on the
 * view or, against a previous EditProfileImageModel, sets the image only when it differs by equals
 * and the listener only when it switches between null and non-null. equals and hashCode cover the
 * same two values plus whether each of four optional lifecycle listeners is set, and the pre- and
 * post-bind hooks check that the model was not changed after addTo. unbind removes the click
 * listener from the view.
 */
package com.tortefen.android.feature.profile.editprofile;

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

/**
 * Model representing {@link EditProfileImage}.
 */
public class EditProfileImageModel extends EpoxyModel<EditProfileImage> implements GeneratedModel<EditProfileImage>, EditProfileImageModelBuilder {
    /**
     * Optional lifecycle callbacks run from handlePostBind, unbind and the two visibility methods;
     * equals and hashCode look only at whether each is null.
     */
    private OnModelBoundListener<EditProfileImageModel, EditProfileImage> onModelBoundListener;
    private OnModelUnboundListener<EditProfileImageModel, EditProfileImage> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<EditProfileImageModel, EditProfileImage> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<EditProfileImageModel, EditProfileImage> onVisibilityChangedListener;
    /**
     * Compared with equals in the diffing bind, in equals and in hashCode, so a new source that
     * equals the old one does not reset the view's image.
     */
    private EditProfileState.ProfileImageSource profileImage_ProfileImage = null;
    /**
     * Compared only by whether it is null, so swapping one non-null listener for another is not
     * treated as a change.
     */
    private View.OnClickListener clickListener_OnClickListener = null;

    /**
     * Full bind: sets both the image and the click listener, including nulls.
     */
    @Override
    public void bind
            (
                    EditProfileImage object
            ) {
        super.bind(object);
        object.setProfileImage(profileImage_ProfileImage);
        object.setClickListener(clickListener_OnClickListener);
    }

    @Override
    public void bind
            (
                    EditProfileImage object,
                    EpoxyModel previousModel) {
        // Any other previous model, including null, falls back to the full bind.
        if (!(previousModel instanceof EditProfileImageModel)) {
            bind(object);
            return;
        }
        EditProfileImageModel that = (EditProfileImageModel) previousModel;
        super.bind(object);
        // Example: when the image source is unchanged and only the listener went from null to set,
        // setProfileImage is skipped and only setClickListener runs.
        if ((profileImage_ProfileImage != null ? !profileImage_ProfileImage.equals(that.profileImage_ProfileImage) : that.profileImage_ProfileImage != null)) {
            object.setProfileImage(profileImage_ProfileImage);
        }
        if (((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))) {
            object.setClickListener(clickListener_OnClickListener);
        }
    }

    /**
     * Builds the view in code at full parent width and content height, so getDefaultLayout is
     * never needed.
     */
    @Override
    public EditProfileImage buildView(ViewGroup parent) {
        EditProfileImage view = new EditProfileImage(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * @param clickListener
     *     Will become the {@link View.OnClickListener} on the view this model represents
     */
    @Override
    public EditProfileImageModel clickListener(View.OnClickListener clickListener) {
        onMutation();
        clickListener_OnClickListener = clickListener;
        return this;
    }

    /**
     * Goes through id(CharSequence) and returns the builder interface type for chaining.
     */
    @Override
    public EditProfileImageModelBuilder withId(@Nullable CharSequence epoxyIdAsCharSequence) {
        return id(epoxyIdAsCharSequence);
    }

    /**
     * Runs after bind: calls the bound listener if set, then checks that bind and the listener
     * left the model unchanged.
     */
    @Override
    public void handlePostBind
            (
                    EditProfileImage object,
                    int position) {
        OnModelBoundListener<EditProfileImageModel, EditProfileImage> listener = onModelBoundListener;
        if (listener != null) {
            listener.onModelBound
                    (
                            this,
                            object,
                            position
                    );
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before bind, catching setter calls made after addTo.
     */
    @Override
    public void handlePreBind
            (
                    EpoxyViewHolder holder,
                    EditProfileImage object,
                    int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls the base id and returns this, so chained calls stay typed as this class.
     */
    @Override
    public EditProfileImageModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EditProfileImageModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Hands the visibility figures to the optional listener first, then to EpoxyModel's own
     * handler.
     */
    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            EditProfileImage object) {
        OnModelVisibilityChangedListener<EditProfileImageModel, EditProfileImage> listener = onVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(
                    this,
                    object,
                    percentVisibleHeight,
                    percentVisibleWidth,
                    visibleHeight,
                    visibleWidth
            );
        }
        super.onVisibilityChanged(
                percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object
        );
    }

    /**
     * Equal when the base EpoxyModel check passes, the image sources are equal and each listener
     * matches only in being null or set; Epoxy's diffing uses this to decide whether the row needs
     * rebinding.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditProfileImageModel)) return false;
        if (!super.equals(o)) return false;
        EditProfileImageModel that = (EditProfileImageModel) o;
        if (((onModelBoundListener == null) != (that.onModelBoundListener == null))) {
            return false;
        }
        if (((onModelUnboundListener == null) != (that.onModelUnboundListener == null))) {
            return false;
        }
        if (((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null))) {
            return false;
        }
        if (((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null))) {
            return false;
        }
        if ((profileImage_ProfileImage != null ? !profileImage_ProfileImage.equals(that.profileImage_ProfileImage) : that.profileImage_ProfileImage != null)) {
            return false;
        }
        if (((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))) {
            return false;
        }
        return true;
    }

    /**
     * The optional listener runs before the base handler.
     */
    @Override
    public void onVisibilityStateChanged(
            int visibilityState,
            EditProfileImage object) {
        OnModelVisibilityStateChangedListener<EditProfileImageModel, EditProfileImage> listener = onVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object,
                    visibilityState
            );
        }
        super.onVisibilityStateChanged(
                visibilityState, object
        );
    }

    @Override
    public EditProfileImageModel profileImage(EditProfileState.ProfileImageSource profileImage) {
        // Calls onMutation before storing, as the other setters do, so EpoxyModel can check
        // whether the model may still be changed.
        onMutation();
        this.profileImage_ProfileImage = profileImage;
        return this;
    }

    /**
     * After the base unbind and the optional unbound listener, the click listener is removed so a
     * recycled view does not call back into this model.
     */
    @Override
    public void unbind
            (
                    EditProfileImage object) {
        super.unbind(object);
        OnModelUnboundListener<EditProfileImageModel, EditProfileImage> listener = onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound
                    (
                            this, object
                    );
        }
        object.setClickListener(null);
    }

    /**
     * Mirrors equals. Example: two models that differ only in having a click listener hash exactly
     * 1 apart, because that term is added last.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (profileImage_ProfileImage != null ? profileImage_ProfileImage.hashCode() : 0);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    /**
     * Records the model's state when it is added, for the later checks in handlePreBind and
     * handlePostBind.
     */
    @Override
    public void addTo(EpoxyController modelGroup) {
        super.addTo(modelGroup);
        addWithDebugValidation(modelGroup);
    }

    /**
     * Lists the image source and the listener, then appends EpoxyModel's own description.
     */
    @Override
    public String toString() {
        return "EditProfileImageModel_{"
                + "profileImage_ProfileImage=" + profileImage_ProfileImage
                + ", clickListener_OnClickListener=" + clickListener_OnClickListener
                + "}"
                + super.toString();
    }

    /**
     * Always throws, because buildView creates the view in code.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * A fixed 0, since there is no layout id to use as the view type.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Returns its first argument unchanged, so the row takes whatever span the caller passes in.
     */
    @Override
    public int getSpanSize(int spanSize, int position, int itemCount) {
        return spanSize;
    }
}
