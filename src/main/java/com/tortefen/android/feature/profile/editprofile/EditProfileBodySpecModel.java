/*
 * Describes one full-width row of an Epoxy list. The row holds a BodySpec, a gender text and a
 * click listener for an edit button, builds its EditProfileBodySpec view in code and pushes those
 * values into the view on bind. Each setter calls onMutation before writing, and the pre- and
 * post-bind hooks check that the model was not changed after it was added to a controller. equals
 * and hashCode compare the data by value but the listeners only by whether they are set. The
 * two-argument bind uses the same tests to skip setters whose value is unchanged.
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
import com.airbnb.epoxy.StringAttributeData;
import com.tortefen.network.model.user.BodySpec;

public class EditProfileBodySpecModel extends EpoxyModel<EditProfileBodySpec> implements GeneratedModel<EditProfileBodySpec>, EditProfileBodySpecModelBuilder {
    private BodySpec bodySpec_BodySpec = null;
    /**
     * This holder is created here and never reassigned; only its value changes. So bind can always
     * call toString on it, turning the stored text into a String with the view's Context.
     */
    private StringAttributeData gender_StringAttributeData = new StringAttributeData(null);
    /**
     * Only whether this is null counts in equals, hashCode and the partial bind. Two different
     * non-null listeners therefore look the same to Epoxy's diffing.
     */
    private View.OnClickListener editBodySpecButtonClickListener_OnClickListener = null;
    private OnModelBoundListener<EditProfileBodySpecModel, EditProfileBodySpec> onBindListener;
    private OnModelUnboundListener<EditProfileBodySpecModel, EditProfileBodySpec> onUnbindListener;
    private OnModelVisibilityStateChangedListener<EditProfileBodySpecModel, EditProfileBodySpec> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<EditProfileBodySpecModel, EditProfileBodySpec> onVisibilityChangedListener;

    @Override
    public EditProfileBodySpecModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EditProfileBodySpecModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override // com.tortefen.android.feature.profile.editprofile.EditProfileBodySpecModelBuilder
    public EditProfileBodySpecModel bodySpec(BodySpec bodySpec) {
        // onMutation runs before the write so that Epoxy can reject a change made after the model
        // was added to a controller. The validate calls in handlePreBind and handlePostBind catch
        // any change that still slips through.
        onMutation();
        this.bodySpec_BodySpec = bodySpec;
        return this;
    }

    @Override // com.tortefen.android.feature.profile.editprofile.EditProfileBodySpecModelBuilder
    public EditProfileBodySpecModel gender(@Nullable CharSequence value) {
        onMutation();
        this.gender_StringAttributeData.setValue(value);
        return this;
    }

    @Override // com.tortefen.android.feature.profile.editprofile.EditProfileBodySpecModelBuilder
    public EditProfileBodySpecModel editBodySpecButtonClickListener(View.OnClickListener editBodySpecButtonClickListener) {
        onMutation();
        this.editBodySpecButtonClickListener_OnClickListener = editBodySpecButtonClickListener;
        return this;
    }

    @Override
    public void unbind(EditProfileBodySpec editProfileBodySpec) {
        super.unbind(editProfileBodySpec);
        OnModelUnboundListener<EditProfileBodySpecModel, EditProfileBodySpec> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, editProfileBodySpec);
        }
        // The listener is cleared once the unbound callback has run, so a recycled view does not
        // keep this model's listener or fire it for another row.
        editProfileBodySpec.setEditBodySpecButtonClickListener(null);
    }

    @Override
    public void bind(EditProfileBodySpec editProfileBodySpec) {
        super.bind(editProfileBodySpec);
        editProfileBodySpec.setBodySpec(this.bodySpec_BodySpec);
        // Gender is resolved against the view's own Context at bind time, not when the value is
        // stored.
        editProfileBodySpec.setGender(this.gender_StringAttributeData.toString(editProfileBodySpec.getContext()));
        editProfileBodySpec.setEditBodySpecButtonClickListener(this.editBodySpecButtonClickListener_OnClickListener);
    }

    @Override
    public void bind(EditProfileBodySpec editProfileBodySpec, EpoxyModel previouslyBoundModel) {
        // A previous model of another type gives nothing to compare against, so every field is set
        // through the full bind.
        if (!(previouslyBoundModel instanceof EditProfileBodySpecModel)) {
            bind(editProfileBodySpec);
            return;
        }
        EditProfileBodySpecModel that = (EditProfileBodySpecModel) previouslyBoundModel;
        super.bind(editProfileBodySpec);
        BodySpec bodySpec = this.bodySpec_BodySpec;
        // setBodySpec is called only when the BodySpec differs by equals. If both are null, the
        // view is left alone.
        if (bodySpec == null ? that.bodySpec_BodySpec != null : !bodySpec.equals(that.bodySpec_BodySpec)) {
            editProfileBodySpec.setBodySpec(this.bodySpec_BodySpec);
        }
        StringAttributeData gender = this.gender_StringAttributeData;
        if (gender == null ? that.gender_StringAttributeData != null : !gender.equals(that.gender_StringAttributeData)) {
            // The gender holder is compared with StringAttributeData.equals. An unchanged value
            // skips both the String conversion and the setter.
            editProfileBodySpec.setGender(this.gender_StringAttributeData.toString(editProfileBodySpec.getContext()));
        }
        // This mirrors equals: only a switch between null and non-null sets the listener. If a
        // different non-null listener replaces an old one, the view keeps the old one.
        if ((this.editBodySpecButtonClickListener_OnClickListener == null) != (that.editBodySpecButtonClickListener_OnClickListener == null)) {
            editProfileBodySpec.setEditBodySpecButtonClickListener(this.editBodySpecButtonClickListener_OnClickListener);
        }
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(EditProfileBodySpec editProfileBodySpec, int position) {
        OnModelBoundListener<EditProfileBodySpecModel, EditProfileBodySpec> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, editProfileBodySpec, position);
        }
        // The check comes after the bound listener has run, so a change that listener makes to the
        // model is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // renderSpec runs after every setter of either bind, so it sees the final values. It runs
        // on each bind, even when the partial bind changed nothing.
        editProfileBodySpec.renderSpec();
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder holder, EditProfileBodySpec editProfileBodySpec, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // No layout resource backs this model. Views come only from buildView, so reaching this
        // method is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always fills the grid's full width: with a total of 3 spans it takes 3, whatever
        // its position.
        return totalSpanCount;
    }

    @Override
    public EditProfileBodySpec buildView(ViewGroup viewGroup) {
        EditProfileBodySpec editProfileBodySpec = new EditProfileBodySpec(viewGroup.getContext());
        // Full parent width and the height of the content. MarginLayoutParams lets the list set
        // margins on the view.
        editProfileBodySpec.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return editProfileBodySpec;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EditProfileBodySpecModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EditProfileBodySpecModel that = (EditProfileBodySpecModel) o;
        // Listeners are compared by presence alone, matching hashCode, which adds 1 or 0 for each
        // one.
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
        BodySpec bodySpec = this.bodySpec_BodySpec;
        // Null-safe comparison: two null BodySpecs are equal, and null against non-null is not.
        if (bodySpec == null ? that.bodySpec_BodySpec != null : !bodySpec.equals(that.bodySpec_BodySpec)) {
            return false;
        }
        StringAttributeData gender = this.gender_StringAttributeData;
        if (gender == null ? that.gender_StringAttributeData != null : !gender.equals(that.gender_StringAttributeData)) {
            return false;
        }
        if ((this.editBodySpecButtonClickListener_OnClickListener == null) != (that.editBodySpecButtonClickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the base hash and a 1 or 0 for each bind or visibility listener, multiplying by
        // 31 between terms, in the same field order that equals checks. Int overflow only wraps,
        // so the result stays valid.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31;
        BodySpec bodySpec = this.bodySpec_BodySpec;
        int genderHash = 0;
        // A null BodySpec adds 0, so two models with null body specs and equal other fields hash
        // the same, as equals requires.
        int hashCode2 = (hashCode + (bodySpec != null ? bodySpec.hashCode() : 0)) * 31;
        StringAttributeData gender = this.gender_StringAttributeData;
        if (gender != null) {
            genderHash = gender.hashCode();
        }
        // The click listener adds only 1 or 0. Swapping one non-null listener for another keeps
        // the hash, matching equals.
        return ((hashCode2 + genderHash) * 31) + (this.editBodySpecButtonClickListener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "EditProfileBodySpecModel_{bodySpec_BodySpec=" + this.bodySpec_BodySpec + ", gender_StringAttributeData=" + this.gender_StringAttributeData + ", editBodySpecButtonClickListener_OnClickListener=" + this.editBodySpecButtonClickListener_OnClickListener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EditProfileBodySpec editProfileBodySpec) {
        // The model's own callback runs before the base-class handling.
        OnModelVisibilityChangedListener<EditProfileBodySpecModel, EditProfileBodySpec> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, editProfileBodySpec, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, editProfileBodySpec);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, EditProfileBodySpec editProfileBodySpec) {
        OnModelVisibilityStateChangedListener<EditProfileBodySpecModel, EditProfileBodySpec> listener = this.onVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, editProfileBodySpec, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, editProfileBodySpec);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation runs after super.addTo. It records the model's state at adding,
        // which the later validateStateHasNotChangedSinceAdded checks compare against.
        addWithDebugValidation(controller);
    }
}
