/*
 * Holds the settings for one EditProfileEditText row in an Epoxy list and pushes them onto that
 * view. Chained setters call onMutation, then store a value in a field; addTo registers the model
 * with a controller and records its state. bind then copies every field to the view or, given the
 * model the view was last bound to, only the fields that differ. equals and hashCode cover the
 * same fields so Epoxy's diffing can tell whether the row changed, handlePreBind and
 * handlePostBind check that nothing mutated the model after addTo, and unbind detaches the view's
 * click and text-change callbacks.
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

import java.util.BitSet;

import kotlin.Unit;

/**
 * Model representing {@link EditProfileEditText}.
 */
public class EditProfileEditTextModel extends EpoxyModel<com.tortefen.android.feature.profile.editprofile.EditProfileEditText> implements GeneratedModel<com.tortefen.android.feature.profile.editprofile.EditProfileEditText>, EditProfileFieldModelBuilder {
    /**
     * Bit 1 records whether inputType has been called; textLengthLimit_Int alone cannot show this,
     * because its default of 0 is also a value a caller could pass.
     */
    private final BitSet assignedAttributes = new BitSet(10);
    /**
     * Optional lifecycle callbacks run from handlePostBind, unbind, onVisibilityStateChanged and
     * onVisibilityChanged; equals and hashCode look only at whether each one is null.
     */
    private OnModelBoundListener<EditProfileEditTextModel, com.tortefen.android.feature.profile.editprofile.EditProfileEditText> onModelBoundListener;
    private OnModelUnboundListener<EditProfileEditTextModel, com.tortefen.android.feature.profile.editprofile.EditProfileEditText> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<EditProfileEditTextModel, com.tortefen.android.feature.profile.editprofile.EditProfileEditText> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<EditProfileEditTextModel, com.tortefen.android.feature.profile.editprofile.EditProfileEditText> onVisibilityChangedListener;
    private CharSequence error_CharSequence = null;
    /**
     * Only applied to the view while bit 1 of assignedAttributes is set; otherwise bind clears the
     * limit on the view.
     */
    private int textLengthLimit_Int;
    /**
     * Boxed, so it stays null until a setter assigns it, and bind passes that null straight to the
     * view's setter.
     */
    private Integer inputType_Integer = null;
    private Integer maxLines_Integer = null;
    private Integer imeOptions_Integer = null;
    /**
     * Each StringAttributeData starts with a null value and is only turned into text at bind time,
     * against the view's Context.
     */
    private StringAttributeData title_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData hint_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData text_StringAttributeData = new StringAttributeData(null);
    /**
     * Compared only by whether it is null, in bind, equals and hashCode, so replacing one non-null
     * listener with another is not seen as a change.
     */
    private View.OnClickListener onInputClick_OnClickListener = null;
    private kotlin.jvm.functions.Function1<? super String, Unit> textChanged_Function1 = null;

    /**
     * Full bind, used when there is no comparable previous model: every attribute is pushed to the
     * view, whether or not it was ever set.
     */
    @Override
    public void bind
            (
                    com.tortefen.android.feature.profile.editprofile.EditProfileEditText object
            ) {
        super.bind(object);
        object.setImeOptions(imeOptions_Integer);
        object.setHint(hint_StringAttributeData.toString(object.getContext()));
        object.setTextChanged(textChanged_Function1);
        object.setError(error_CharSequence);
        object.setMaxLines(maxLines_Integer);
        object.setTitle(title_StringAttributeData.toString(object.getContext()));
        object.setInputType(inputType_Integer);
        object.setOnInputClick(onInputClick_OnClickListener);
        // A recycled view may still carry a limit from an earlier row, so when no limit was
        // assigned here it is cleared explicitly.
        if (assignedAttributes.get(1)) {
            object.setTextLengthLimit(textLengthLimit_Int);
        } else {
            object.clearTextLengthLimit();
        }
        object.setText(text_StringAttributeData.toString(object.getContext()));
    }

    /**
     * Diffing bind: compares each attribute with the model this view was last bound to and calls
     * only the setters whose value changed. Example: if the only difference is errorMessage going
     * from null to a message, setError is the one attribute setter called.
     */
    @Override
    public void bind
            (
                    com.tortefen.android.feature.profile.editprofile.EditProfileEditText object,
                    EpoxyModel previousModel) {
        // Any other previous model, including null, which fails instanceof, falls back to the full
        // bind.
        if (!(previousModel instanceof EditProfileEditTextModel)) {
            bind(object);
            return;
        }
        EditProfileEditTextModel that = (EditProfileEditTextModel) previousModel;
        super.bind(object);
        if ((imeOptions_Integer != null ? !imeOptions_Integer.equals(that.imeOptions_Integer) : that.imeOptions_Integer != null)) {
            object.setImeOptions(imeOptions_Integer);
        }
        if ((hint_StringAttributeData != null ? !hint_StringAttributeData.equals(that.hint_StringAttributeData) : that.hint_StringAttributeData != null)) {
            object.setHint(hint_StringAttributeData.toString(object.getContext()));
        }
        // Only a switch between null and non-null re-sends the callback; a different non-null
        // callback leaves the view with the one it already has.
        if (((textChanged_Function1 == null) != (that.textChanged_Function1 == null))) {
            object.setTextChanged(textChanged_Function1);
        }
        if ((error_CharSequence != null ? !error_CharSequence.equals(that.error_CharSequence) : that.error_CharSequence != null)) {
            object.setError(error_CharSequence);
        }
        if ((maxLines_Integer != null ? !maxLines_Integer.equals(that.maxLines_Integer) : that.maxLines_Integer != null)) {
            object.setMaxLines(maxLines_Integer);
        }
        if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
            object.setTitle(title_StringAttributeData.toString(object.getContext()));
        }
        if ((inputType_Integer != null ? !inputType_Integer.equals(that.inputType_Integer) : that.inputType_Integer != null)) {
            object.setInputType(inputType_Integer);
        }
        if (((onInputClick_OnClickListener == null) != (that.onInputClick_OnClickListener == null))) {
            object.setOnInputClick(onInputClick_OnClickListener);
        }
        // Four cases: both models set the same limit, nothing happens; both set different limits,
        // the new one is applied; only the previous model set one, it is cleared; neither set one,
        // nothing happens.
        if (assignedAttributes.get(1)) {
            if (textLengthLimit_Int != that.textLengthLimit_Int) {
                object.setTextLengthLimit(textLengthLimit_Int);
            }

        } else if (that.assignedAttributes.get(1)) {
            object.clearTextLengthLimit();
        }
        if ((text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null)) {
            object.setText(text_StringAttributeData.toString(object.getContext()));
        }
    }

    /**
     * Builds the view in code at full parent width and content height, which is why
     * getDefaultLayout has no layout resource to return.
     */
    @Override
    public com.tortefen.android.feature.profile.editprofile.EditProfileEditText buildView(ViewGroup parent) {
        com.tortefen.android.feature.profile.editprofile.EditProfileEditText view = new com.tortefen.android.feature.profile.editprofile.EditProfileEditText(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Stores the field's title, shown above the input.
     */
    @Override
    public EditProfileEditTextModel title(CharSequence title_Nullable) {
        // Each setter calls onMutation before storing, which lets EpoxyModel check whether the
        // model may still be changed.
        onMutation();
        title_StringAttributeData.setValue(title_Nullable);
        return this;
    }

    /**
     * Stores the error text passed to the view; null clears it.
     */
    public EditProfileEditTextModel errorMessage(@Nullable CharSequence errorMessage) {
        onMutation();
        error_CharSequence = errorMessage;
        return this;
    }

    /**
     * Goes through id(CharSequence), so it sets the same id as calling id directly, but returns
     * the builder interface type.
     */
    public EditProfileFieldModelBuilder withId(@Nullable CharSequence epoxyIdAsCharSequence) {
        return id(epoxyIdAsCharSequence);
    }

    /**
     * Runs after bind: the bound listener, if one is set, receives this model, the view and the
     * adapter position, and then the check confirms that neither bind nor the listener changed the
     * model.
     */
    @Override
    public void handlePostBind
            (
                    com.tortefen.android.feature.profile.editprofile.EditProfileEditText object,
                    int position) {
        OnModelBoundListener<EditProfileEditTextModel, com.tortefen.android.feature.profile.editprofile.EditProfileEditText> listener = onModelBoundListener;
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
     * Runs before bind, catching setter calls made between addTo and binding; position only feeds
     * the error report.
     */
    @Override
    public void handlePreBind
            (
                    EpoxyViewHolder holder,
                    com.tortefen.android.feature.profile.editprofile.EditProfileEditText object,
                    int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Stores the value that bind resolves with the view's Context and passes to setHint.
     */
    @Override
    public EditProfileEditTextModel helperText(@Nullable() CharSequence helperText_Nullable) {
        onMutation();
        hint_StringAttributeData.setValue(helperText_Nullable);
        return this;
    }

    /**
     * Calls the base id and returns this, so chained calls stay typed as this class.
     */
    @Override
    public EditProfileEditTextModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EditProfileEditTextModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Two models are equal when the base EpoxyModel check passes and every attribute matches; the
     * four lifecycle listeners and both view callbacks count only by whether they are null.
     * Epoxy's diffing relies on this to decide whether the row needs rebinding.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditProfileEditTextModel)) return false;
        if (!super.equals(o)) return false;
        EditProfileEditTextModel that = (EditProfileEditTextModel) o;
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
        if ((error_CharSequence != null ? !error_CharSequence.equals(that.error_CharSequence) : that.error_CharSequence != null)) {
            return false;
        }
        if (textLengthLimit_Int != that.textLengthLimit_Int) {
            return false;
        }
        if ((inputType_Integer != null ? !inputType_Integer.equals(that.inputType_Integer) : that.inputType_Integer != null)) {
            return false;
        }
        if ((maxLines_Integer != null ? !maxLines_Integer.equals(that.maxLines_Integer) : that.maxLines_Integer != null)) {
            return false;
        }
        if ((imeOptions_Integer != null ? !imeOptions_Integer.equals(that.imeOptions_Integer) : that.imeOptions_Integer != null)) {
            return false;
        }
        if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
            return false;
        }
        if ((hint_StringAttributeData != null ? !hint_StringAttributeData.equals(that.hint_StringAttributeData) : that.hint_StringAttributeData != null)) {
            return false;
        }
        if ((text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null)) {
            return false;
        }
        if (((onInputClick_OnClickListener == null) != (that.onInputClick_OnClickListener == null))) {
            return false;
        }
        if (((textChanged_Function1 == null) != (that.textChanged_Function1 == null))) {
            return false;
        }
        return true;
    }

    @Override
    public EditProfileEditTextModel iconRes(Integer iconRes_Integer) {
        onMutation();
        // Stores the value that bind passes to setImeOptions.
        imeOptions_Integer = iconRes_Integer;
        return this;
    }

    @Override
    public EditProfileEditTextModel titleRes(Integer titleRes_Integer) {
        onMutation();
        // Stores the value that bind passes to setInputType.
        inputType_Integer = titleRes_Integer;
        return this;
    }

    @Override
    public EditProfileEditTextModel subtitleRes(Integer subtitleRes_Integer) {
        onMutation();
        // Stores the value that bind passes to setMaxLines.
        maxLines_Integer = subtitleRes_Integer;
        return this;
    }

    /**
     * Mirrors equals, folding in each field with the 31 * result step; listeners add 1 or 0 by
     * nullness. Example: two models that differ only in having a text-change callback hash exactly
     * 1 apart, because that term is added last.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (error_CharSequence != null ? error_CharSequence.hashCode() : 0);
        result = 31 * result + textLengthLimit_Int;
        result = 31 * result + (inputType_Integer != null ? inputType_Integer.hashCode() : 0);
        result = 31 * result + (maxLines_Integer != null ? maxLines_Integer.hashCode() : 0);
        result = 31 * result + (imeOptions_Integer != null ? imeOptions_Integer.hashCode() : 0);
        result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        result = 31 * result + (hint_StringAttributeData != null ? hint_StringAttributeData.hashCode() : 0);
        result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
        result = 31 * result + (onInputClick_OnClickListener != null ? 1 : 0);
        result = 31 * result + (textChanged_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public EditProfileEditTextModel onIconClick(View.OnClickListener onIconClick_OnClickListener) {
        onMutation();
        // Stores the listener that bind passes to setOnInputClick; unbind later sets the view's
        // listener back to null.
        onInputClick_OnClickListener = onIconClick_OnClickListener;
        return this;
    }

    /**
     * Hands the visible percentages and pixel sizes to the optional listener first, then to
     * EpoxyModel's own handler.
     */
    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            com.tortefen.android.feature.profile.editprofile.EditProfileEditText object) {
        OnModelVisibilityChangedListener<EditProfileEditTextModel, com.tortefen.android.feature.profile.editprofile.EditProfileEditText> listener = onVisibilityChangedListener;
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
     * Same order as onVisibilityChanged: the optional listener first, then the base handler.
     */
    @Override
    public void onVisibilityStateChanged(
            int visibilityState,
            com.tortefen.android.feature.profile.editprofile.EditProfileEditText object) {
        OnModelVisibilityStateChangedListener<EditProfileEditTextModel, com.tortefen.android.feature.profile.editprofile.EditProfileEditText> listener = onVisibilityStateChangedListener;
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
    public EditProfileEditTextModel subtitle(@Nullable() CharSequence subtitle_Nullable) {
        onMutation();
        // Stores the value that bind resolves and passes to setText.
        text_StringAttributeData.setValue(subtitle_Nullable);
        return this;
    }

    @Override
    public EditProfileEditTextModel onTextChangedListener(kotlin.jvm.functions.Function1<? super String, Unit> onTextChangedListener) {
        onMutation();
        // Stores the callback that bind passes to setTextChanged; unbind resets the view's
        // callback to null.
        textChanged_Function1 = onTextChangedListener;
        return this;
    }

    /**
     * Sets the text length limit and marks it as assigned, so binding applies it instead of clearing it.
     */
    @Override
    public EditProfileEditTextModel inputType(int inputType_Int) {
        assignedAttributes.set(1);
        onMutation();
        textLengthLimit_Int = inputType_Int;
        return this;
    }

    @Override
    public EditProfileEditTextModel placeholder(@Nullable() CharSequence placeholder_Nullable) {
        // Writes the same title field as title(), so whichever of the two is called last decides
        // the title shown.
        onMutation();
        title_StringAttributeData.setValue(placeholder_Nullable);
        return this;
    }

    /**
     * After the base unbind and the optional unbound listener, the view's click and text-change
     * callbacks are set to null so a recycled view does not keep calling this model's handlers.
     */
    @Override
    public void unbind
            (
                    com.tortefen.android.feature.profile.editprofile.EditProfileEditText object) {
        super.unbind(object);
        OnModelUnboundListener<EditProfileEditTextModel, com.tortefen.android.feature.profile.editprofile.EditProfileEditText> listener = onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound
                    (
                            this, object
                    );
        }
        object.setOnInputClick(null);
        object.setTextChanged(null);
    }

    /**
     * addWithDebugValidation records the model's state when it is added, which
     * validateStateHasNotChangedSinceAdded later compares against in the pre- and post-bind hooks.
     */
    @Override
    public void addTo(EpoxyController modelGroup) {
        super.addTo(modelGroup);
        addWithDebugValidation(modelGroup);
    }

    /**
     * Lists the stored attributes, then appends EpoxyModel's own description.
     */
    @Override
    public String toString() {
        return "EditProfileEditTextModel_{"
                + "error_CharSequence=" + error_CharSequence
                + ", textLengthLimit_Int=" + textLengthLimit_Int
                + ", inputType_Integer=" + inputType_Integer
                + ", maxLines_Integer=" + maxLines_Integer
                + ", imeOptions_Integer=" + imeOptions_Integer
                + ", title_StringAttributeData=" + title_StringAttributeData
                + ", hint_StringAttributeData=" + hint_StringAttributeData
                + ", text_StringAttributeData=" + text_StringAttributeData
                + ", onInputClick_OnClickListener=" + onInputClick_OnClickListener
                + "}"
                + super.toString();
    }

    /**
     * Always throws, because buildView creates the view in code and there is no layout resource
     * behind this model.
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
