/*
 * Epoxy model that holds the data for one PartnershipDescriptionItem row in a RecyclerView and
 * copies it onto that view when bound. Builder setters call onMutation and then store a value.
 * buildView creates the view in code at full width. The plain bind sets every property; the bind
 * that gets a previous model of this class sets only the properties that differ. equals and
 * hashCode cover the same state and compare callbacks and listeners only by whether they are set,
 * which is what Epoxy's diffing uses to decide on a rebind. After binding, handlePostBind asks the
 * view to update its description text.
 */
package com.tortefen.android.feature.feed;

import android.graphics.Rect;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PartnershipDescriptionItemModel extends EpoxyModel<PartnershipDescriptionItem>
        implements GeneratedModel<PartnershipDescriptionItem>, PartnershipDescriptionItemModelBuilder {
    private OnModelBoundListener<PartnershipDescriptionItemModel, PartnershipDescriptionItem> onModelBoundListener;
    private OnModelUnboundListener<PartnershipDescriptionItemModel, PartnershipDescriptionItem> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<PartnershipDescriptionItemModel, PartnershipDescriptionItem> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<PartnershipDescriptionItemModel, PartnershipDescriptionItem> onModelVisibilityChangedListener;
    /**
     * Null padding is not skipped: both bind paths pass it to setPadding as it is.
     */
    private Rect padding = null;
    /**
     * Text attributes start with a null value and are turned into a CharSequence through the
     * view's Context at bind time, so a string resource can be resolved there.
     */
    private StringAttributeData description = new StringAttributeData(null);
    private StringAttributeData brandName = new StringAttributeData(null);
    private StringAttributeData userNickname = new StringAttributeData(null);
    /**
     * Kotlin callback with no arguments. equals, hashCode and the diffing bind look only at
     * whether it is null, never at which function it is.
     */
    private Function0<Unit> onClickSeeDetail = null;

    @Override
    public void bind(PartnershipDescriptionItem object) {
        super.bind(object);
        object.setPadding(this.padding);
        object.setBrandName(this.brandName.toString(object.getContext()));
        object.setOnClickSeeDetail(this.onClickSeeDetail);
        object.setUserNickname(this.userNickname.toString(object.getContext()));
        object.setDescription(this.description.toString(object.getContext()));
    }

    @Override
    public void bind(PartnershipDescriptionItem object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so this falls back
        // to the full bind.
        if (!(previousModel instanceof PartnershipDescriptionItemModel)) {
            bind(object);
            return;
        }
        PartnershipDescriptionItemModel that = (PartnershipDescriptionItemModel) previousModel;
        super.bind(object);
        Rect rect = this.padding;
        // Null-safe comparison. It calls setPadding when exactly one side is null or the two Rects
        // differ, so clearing padding sends null to the view.
        if (rect != null ? !rect.equals(that.padding) : that.padding != null) {
            object.setPadding(this.padding);
        }
        StringAttributeData brandName = this.brandName;
        if (brandName != null ? !brandName.equals(that.brandName) : that.brandName != null) {
            object.setBrandName(this.brandName.toString(object.getContext()));
        }
        Function0<Unit> onClickSeeDetail = this.onClickSeeDetail;
        // Only a switch between set and unset reaches the view here. When both models hold a
        // callback, the view keeps the one it already has.
        if ((onClickSeeDetail == null) != (that.onClickSeeDetail == null)) {
            object.setOnClickSeeDetail(onClickSeeDetail);
        }
        StringAttributeData userNickname = this.userNickname;
        if (userNickname != null ? !userNickname.equals(that.userNickname) : that.userNickname != null) {
            object.setUserNickname(this.userNickname.toString(object.getContext()));
        }
        StringAttributeData description = this.description;
        StringAttributeData thatDescription = that.description;
        if (description != null ? !description.equals(thatDescription) : thatDescription != null) {
            object.setDescription(this.description.toString(object.getContext()));
        }
    }

    @Override
    public PartnershipDescriptionItemModel setDescription(@Nullable CharSequence description) {
        // onMutation runs before the write, so Epoxy can refuse the change once the model has been
        // added to a controller.
        onMutation();
        this.brandName.setValue(description);
        return this;
    }

    @Override
    public PartnershipDescriptionItem buildView(ViewGroup parent) {
        // The view is built from the parent's Context instead of being inflated from a layout
        // resource.
        PartnershipDescriptionItem view = new PartnershipDescriptionItem(parent.getContext());
        // The view takes the full width, and its height fits the content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public PartnershipDescriptionItemModelBuilder setMessage(@Nullable CharSequence description) {
        // The text goes to id(CharSequence), so it becomes the model's identity key for diffing;
        // nothing from it is stored as content.
        return id(description);
    }

    @Override
    public PartnershipDescriptionItemModel setHint(@Nullable CharSequence hint) {
        onMutation();
        // The hint text is stored in the description attribute, which both bind paths hand to the
        // view's setDescription.
        this.description.setValue(hint);
        return this;
    }

    @Override
    public void handlePostBind(PartnershipDescriptionItem view, int adapterPosition) {
        OnModelBoundListener<PartnershipDescriptionItemModel, PartnershipDescriptionItem> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, view, adapterPosition);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", adapterPosition);
        view.updateDescriptionText();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PartnershipDescriptionItem object, int adapterPosition) {
        // Called before bind. With debug validation on, this fails if the model's state changed
        // after addTo recorded it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", adapterPosition);
    }

    @Override
    public PartnershipDescriptionItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PartnershipDescriptionItemModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PartnershipDescriptionItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PartnershipDescriptionItemModel that = (PartnershipDescriptionItemModel) o;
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
        Rect rect = this.padding;
        if (rect != null ? !rect.equals(that.padding) : that.padding != null) {
            return false;
        }
        StringAttributeData description = this.description;
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        StringAttributeData brandName = this.brandName;
        if (brandName != null ? !brandName.equals(that.brandName) : that.brandName != null) {
            return false;
        }
        StringAttributeData userNickname = this.userNickname;
        if (userNickname != null ? !userNickname.equals(that.userNickname) : that.userNickname != null) {
            return false;
        }
        return (this.onClickSeeDetail == null) == (that.onClickSeeDetail == null);
    }

    @Override
    public PartnershipDescriptionItemModel setOnClickListener(Function0<Unit> clickListener) {
        onMutation();
        this.onClickSeeDetail = clickListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PartnershipDescriptionItem view) {
        OnModelVisibilityChangedListener<PartnershipDescriptionItemModel, PartnershipDescriptionItem> listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PartnershipDescriptionItem view) {
        OnModelVisibilityStateChangedListener<PartnershipDescriptionItemModel, PartnershipDescriptionItem> listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener != null ? 1 : 0);
        _result = 31 * _result + (padding != null ? padding.hashCode() : 0);
        _result = 31 * _result + (description != null ? description.hashCode() : 0);
        _result = 31 * _result + (brandName != null ? brandName.hashCode() : 0);
        _result = 31 * _result + (userNickname != null ? userNickname.hashCode() : 0);
        _result = 31 * _result + (onClickSeeDetail == null ? 0 : 1);
        return _result;
    }

    @Override
    public PartnershipDescriptionItemModel setMargins(Rect margins) {
        onMutation();
        this.padding = margins;
        return this;
    }

    @Override
    public void unbind(PartnershipDescriptionItem object) {
        super.unbind(object);
        OnModelUnboundListener<PartnershipDescriptionItemModel, PartnershipDescriptionItem> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        object.setOnClickSeeDetail(null);
    }

    @Override
    public PartnershipDescriptionItemModel setTitle(@Nullable CharSequence title) {
        onMutation();
        this.userNickname.setValue(title);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Debug text lists padding and the three text attributes, then appends the base model's
        // text. The click callback and the listeners are left out.
        return "PartnershipDescriptionItemModel_{" +
                "padding_Rect=" + padding +
                ", description_StringAttributeData=" + description +
                ", brandName_StringAttributeData=" + brandName +
                ", userNickname_StringAttributeData=" + userNickname +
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
        // The row spans the whole row of a grid: with totalSpanCount 3, it returns 3 at any
        // position.
        return totalSpanCount;
    }
}
