/*
 * Describes a full-width Epoxy row whose only data is a click listener, passed to an
 * EditProfileDeleteAccount view built in code. The setter calls onMutation before writing, and the
 * pre- and post-bind hooks check that the model was not changed after it was added to a
 * controller. equals and hashCode look only at whether each listener is set, never at which
 * listener it is. The two-argument bind uses that same null-or-not test to decide whether to set
 * the click listener again.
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

public class EditProfileDeleteAccountModel extends EpoxyModel<EditProfileDeleteAccount> implements GeneratedModel<EditProfileDeleteAccount>, EditProfileDeleteAccountModelBuilder {
    /**
     * When null, bind passes null to the view's setOnClick. Only its presence affects equality and
     * the hash.
     */
    private View.OnClickListener onClick_OnClickListener = null;
    private OnModelBoundListener<EditProfileDeleteAccountModel, EditProfileDeleteAccount> onBindListener;
    private OnModelUnboundListener<EditProfileDeleteAccountModel, EditProfileDeleteAccount> onUnbindListener;
    private OnModelVisibilityStateChangedListener<EditProfileDeleteAccountModel, EditProfileDeleteAccount> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<EditProfileDeleteAccountModel, EditProfileDeleteAccount> onVisibilityChangedListener;

    @Override
    public EditProfileDeleteAccountModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EditProfileDeleteAccountModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override // com.tortefen.android.feature.profile.editprofile.EditProfileDeleteAccountModelBuilder
    public EditProfileDeleteAccountModel onClick(View.OnClickListener onClick) {
        // onMutation comes first so Epoxy can reject the change if the model is already in a
        // controller.
        onMutation();
        this.onClick_OnClickListener = onClick;
        return this;
    }

    @Override
    public void unbind(EditProfileDeleteAccount editProfileDeleteAccount) {
        super.unbind(editProfileDeleteAccount);
        OnModelUnboundListener<EditProfileDeleteAccountModel, EditProfileDeleteAccount> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, editProfileDeleteAccount);
        }
        // The listener is cleared after the unbound callback, so a recycled view never fires this
        // row's click for another model.
        editProfileDeleteAccount.setOnClick(null);
    }

    @Override
    public void bind(EditProfileDeleteAccount editProfileDeleteAccount) {
        super.bind(editProfileDeleteAccount);
        editProfileDeleteAccount.setOnClick(this.onClick_OnClickListener);
    }

    @Override
    public void bind(EditProfileDeleteAccount editProfileDeleteAccount, EpoxyModel previouslyBoundModel) {
        // A previous model of another type gives nothing to compare against, so the full bind sets
        // the listener.
        if (!(previouslyBoundModel instanceof EditProfileDeleteAccountModel)) {
            bind(editProfileDeleteAccount);
            return;
        }
        EditProfileDeleteAccountModel that = (EditProfileDeleteAccountModel) previouslyBoundModel;
        super.bind(editProfileDeleteAccount);
        // The listener is set again only when it switches between null and non-null. A new
        // non-null listener replacing an old one leaves the view with the old one.
        if ((this.onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            editProfileDeleteAccount.setOnClick(this.onClick_OnClickListener);
        }
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(EditProfileDeleteAccount editProfileDeleteAccount, int position) {
        OnModelBoundListener<EditProfileDeleteAccountModel, EditProfileDeleteAccount> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, editProfileDeleteAccount, position);
        }
        // The check follows the bound callback, so a model change made inside that callback is
        // caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder holder, EditProfileDeleteAccount editProfileDeleteAccount, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Views come only from buildView, so no layout resource exists, and a call here is an
        // error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row takes every span of a grid: with 4 spans in total it returns 4.
        return totalSpanCount;
    }

    @Override
    public EditProfileDeleteAccount buildView(ViewGroup viewGroup) {
        EditProfileDeleteAccount editProfileDeleteAccount = new EditProfileDeleteAccount(viewGroup.getContext());
        // Full parent width and the height of the content. The margin-capable params let the list
        // apply spacing.
        editProfileDeleteAccount.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return editProfileDeleteAccount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EditProfileDeleteAccountModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EditProfileDeleteAccountModel that = (EditProfileDeleteAccountModel) o;
        // Every comparison after the base check tests only presence. Two models with different
        // non-null listeners are equal.
        if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each of the five listeners adds 1 if set and 0 if not, with a multiply by 31 between
        // terms. For example, having only onClick set adds just 1 at the last step, which stays
        // consistent with equals.
        return (((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onClick_OnClickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "EditProfileDeleteAccountModel_{onClick_OnClickListener=" + this.onClick_OnClickListener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EditProfileDeleteAccount editProfileDeleteAccount) {
        // The model's own visibility callback runs before the base-class handling.
        OnModelVisibilityChangedListener<EditProfileDeleteAccountModel, EditProfileDeleteAccount> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, editProfileDeleteAccount, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, editProfileDeleteAccount);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, EditProfileDeleteAccount editProfileDeleteAccount) {
        OnModelVisibilityStateChangedListener<EditProfileDeleteAccountModel, EditProfileDeleteAccount> listener = this.onVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, editProfileDeleteAccount, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, editProfileDeleteAccount);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, recording the model's state at adding as the baseline for the
        // later change checks.
        addWithDebugValidation(controller);
    }
}
