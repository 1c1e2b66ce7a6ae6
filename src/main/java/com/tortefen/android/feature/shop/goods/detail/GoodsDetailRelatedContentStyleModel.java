/*
 * Epoxy model for one GoodsDetailRelatedContentStyle view, holding a style image, a profile image,
 * a play-icon flag, nick name, option and user-spec texts and a click listener. The one-argument
 * bind writes all of them, while the two-argument bind compares each against the previously bound
 * model of the same type and sets only the properties that changed. equals and hashCode, which
 * Epoxy's diffing relies on, cover the same fields and count listeners only by whether they are
 * set. handlePreBind and handlePostBind check that the model was not altered after it was added to
 * a controller, and unbind clears the view so it can be reused.
 */
package com.tortefen.android.feature.shop.goods.detail;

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

public class GoodsDetailRelatedContentStyleModel extends EpoxyModel<GoodsDetailRelatedContentStyle> implements GeneratedModel<GoodsDetailRelatedContentStyle> {
    /**
     * Optional Epoxy callbacks; each fires only when set, and equals and hashCode consider only
     * whether it is set.
     */
    private OnModelBoundListener<GoodsDetailRelatedContentStyleModel, GoodsDetailRelatedContentStyle> boundListener;
    private OnModelVisibilityStateChangedListener<GoodsDetailRelatedContentStyleModel, GoodsDetailRelatedContentStyle> visibilityStateChangedListener;
    private OnModelUnboundListener<GoodsDetailRelatedContentStyleModel, GoodsDetailRelatedContentStyle> unboundListener;
    private OnModelVisibilityChangedListener<GoodsDetailRelatedContentStyleModel, GoodsDetailRelatedContentStyle> visibilityChangedListener;
    private String styleImage;
    /**
     * Defaults to false, so a model that never calls setPlayIconVisible binds with the icon flag
     * false.
     */
    private boolean playIconVisible;
    private String profileImage;
    private View.OnClickListener onClick;
    /**
     * The three text attributes are wrappers that may hold null text and are resolved against the
     * view's Context when bound.
     */
    private StringAttributeData nickName;
    private StringAttributeData option;
    private StringAttributeData userSpec;

    /**
     * Text wrappers are created once here and afterwards only updated through setValue, so bind
     * can dereference them without null checks.
     */
    public GoodsDetailRelatedContentStyleModel() {
        super();
        styleImage = null;
        playIconVisible = false;
        profileImage = null;
        nickName = new StringAttributeData(null);

        option = new StringAttributeData(null);

        userSpec = new StringAttributeData(null);
        onClick = null;
    }

    @Override
    public void bind(GoodsDetailRelatedContentStyle style) {
        // With no previous model, every property is pushed in this order: profile image, option,
        // user spec, style image, play icon, nick name, click listener.
        super.bind(style);
        style.setProfileImage(this.profileImage);
        style.setOption(this.option.toString(style.getContext()));
        style.setUserSpec(this.userSpec.toString(style.getContext()));
        style.setStyleImage(this.styleImage);
        style.setPlayIconVisible(this.playIconVisible);
        style.setNickName(this.nickName.toString(style.getContext()));
        style.setOnClick(this.onClick);
    }

    @Override
    public void bind(GoodsDetailRelatedContentStyle style, EpoxyModel previousModel) {
        // A previous model of another type cannot be compared field by field, so the full bind
        // runs instead.
        if (!(previousModel instanceof GoodsDetailRelatedContentStyleModel)) {
            bind(style);
            return;
        }
        GoodsDetailRelatedContentStyleModel that = (GoodsDetailRelatedContentStyleModel) previousModel;
        super.bind(style);
        String profileImage = this.profileImage;
        String previousProfileImage = that.profileImage;
        // The setter runs unless both values are null or both are equal; e.g. profile image "x"
        // rebound over "x" is skipped, while "y" over "x" is set.
        if (profileImage != null ? !profileImage.equals(previousProfileImage) : previousProfileImage != null) {
            style.setProfileImage(this.profileImage);
        }
        StringAttributeData optionData = this.option;
        // The wrappers' equals decides whether the resolved text must be set again, so unchanged
        // option text costs no setter call.
        if (optionData != null ? !optionData.equals(that.option) : that.option != null) {
            style.setOption(this.option.toString(style.getContext()));
        }
        StringAttributeData userSpecData = this.userSpec;
        if (userSpecData != null ? !userSpecData.equals(that.userSpec) : that.userSpec != null) {
            style.setUserSpec(this.userSpec.toString(style.getContext()));
        }
        String styleImage = this.styleImage;
        String previousStyleImage = that.styleImage;
        if (styleImage != null ? !styleImage.equals(previousStyleImage) : previousStyleImage != null) {
            style.setStyleImage(this.styleImage);
        }
        boolean playIconVisible = this.playIconVisible;
        // The primitive flag is compared directly: true over false calls setPlayIconVisible(true),
        // and an unchanged flag is left alone.
        if (playIconVisible != that.playIconVisible) {
            style.setPlayIconVisible(playIconVisible);
        }
        StringAttributeData nickNameData = this.nickName;
        if (nickNameData != null ? !nickNameData.equals(that.nickName) : that.nickName != null) {
            style.setNickName(this.nickName.toString(style.getContext()));
        }
        // Click listeners are only compared by presence, not by identity.
        View.OnClickListener onClickListener = this.onClick;
        if ((onClickListener == null) != (that.onClick == null)) {
            // Only a change between no listener and some listener is pushed to the view in this
            // path.
            style.setOnClick(onClickListener);
        }
    }

    public GoodsDetailRelatedContentStyleModel setNickName(@Nullable CharSequence charSequence) {
        // Like every setter here, this calls onMutation before writing so debug validation can
        // flag changes made after the model was added, then returns this so calls chain.
        onMutation();
        this.nickName.setValue(charSequence);
        return this;
    }

    public GoodsDetailRelatedContentStyleModel setOnClick(View.OnClickListener onClickListener) {
        onMutation();
        this.onClick = onClickListener;
        return this;
    }

    public GoodsDetailRelatedContentStyleModel setOption(@Nullable CharSequence charSequence) {
        onMutation();
        this.option.setValue(charSequence);
        return this;
    }

    /**
     * Stored as a plain boolean, so it is compared and hashed directly rather than through a
     * wrapper.
     */
    public GoodsDetailRelatedContentStyleModel setPlayIconVisible(boolean playIconVisible) {
        onMutation();
        this.playIconVisible = playIconVisible;
        return this;
    }

    public GoodsDetailRelatedContentStyleModel setProfileImage(String profileImage) {
        onMutation();
        this.profileImage = profileImage;
        return this;
    }

    public GoodsDetailRelatedContentStyleModel setStyleImage(String styleImage) {
        onMutation();
        this.styleImage = styleImage;
        return this;
    }

    public GoodsDetailRelatedContentStyleModel setUserSpec(@Nullable CharSequence charSequence) {
        onMutation();
        this.userSpec.setValue(charSequence);
        return this;
    }

    @Override
    public GoodsDetailRelatedContentStyle buildView(ViewGroup parent) {
        // The view is created in code with the parent's full width and a height that wraps its
        // content, so no layout resource is involved.
        GoodsDetailRelatedContentStyle style = new GoodsDetailRelatedContentStyle(parent.getContext());
        style.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return style;
    }

    @Override
    public void handlePostBind(GoodsDetailRelatedContentStyle style, int position) {
        OnModelBoundListener<GoodsDetailRelatedContentStyleModel, GoodsDetailRelatedContentStyle> listener = this.boundListener;
        if (listener != null) {
            // Any bound listener runs before the check, so a change it makes to the model is
            // caught along with any made during bind.
            listener.onModelBound(this, style, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, GoodsDetailRelatedContentStyle style, int position) {
        // Fails if the model changed between being added to the controller and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GoodsDetailRelatedContentStyleModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoodsDetailRelatedContentStyleModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Combines one key with any number of further keys into a single id, for items whose identity
     * spans several values.
     */
    public GoodsDetailRelatedContentStyleModel setIds(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GoodsDetailRelatedContentStyleModel)) {
            return false;
        }
        // Base-model state is compared first, and the fields below are checked only when it
        // matches.
        if (!super.equals(o)) {
            return false;
        }
        GoodsDetailRelatedContentStyleModel that = (GoodsDetailRelatedContentStyleModel) o;
        // Listeners compare only by presence, so models that differ only in which non-null
        // listener they hold are still equal.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        String styleImage = this.styleImage;
        if (styleImage == null ? that.styleImage != null : !styleImage.equals(that.styleImage)) {
            return false;
        }
        // A differing play-icon flag alone makes two models unequal, so flipping it causes a
        // rebind.
        if (this.playIconVisible != that.playIconVisible) {
            return false;
        }
        String profileImage = this.profileImage;
        if (profileImage == null ? that.profileImage != null : !profileImage.equals(that.profileImage)) {
            return false;
        }
        StringAttributeData nickNameData = this.nickName;
        if (nickNameData == null ? that.nickName != null : !nickNameData.equals(that.nickName)) {
            return false;
        }
        StringAttributeData optionData = this.option;
        if (optionData == null ? that.option != null : !optionData.equals(that.option)) {
            return false;
        }
        StringAttributeData userSpecData = this.userSpec;
        if (userSpecData == null ? that.userSpec != null : !userSpecData.equals(that.userSpec)) {
            return false;
        }
        // onClick is checked last and only by presence: a model with a listener never equals one
        // without.
        return (this.onClick == null) == (that.onClick == null);
    }


    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, GoodsDetailRelatedContentStyle style) {
        OnModelVisibilityChangedListener<GoodsDetailRelatedContentStyleModel, GoodsDetailRelatedContentStyle> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, style, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        // The model's own listener is notified before the base class handles the visibility
        // change.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, style);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoodsDetailRelatedContentStyle style) {
        OnModelVisibilityStateChangedListener<GoodsDetailRelatedContentStyleModel, GoodsDetailRelatedContentStyle> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, style, visibilityState);
        }
        // The visibility-state listener likewise runs before the base handling.
        super.onVisibilityStateChanged(visibilityState, style);
    }

    @Override
    public int hashCode() {
        // Follows the same field order as equals in a multiply-by-31 chain; the play-icon flag
        // adds 1 or 0 at the third step and is then multiplied by 31 five times in all, so
        // flipping it alone shifts the hash by 28629151, with int overflow wrapping.
        int result = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        String styleImage = this.styleImage;
        int result2 = (result + (styleImage != null ? styleImage.hashCode() : 0)) * 31;
        int result3 = (result2 + (this.playIconVisible ? 1 : 0)) * 31;
        String profileImage = this.profileImage;
        int result4 = (result3 + (profileImage != null ? profileImage.hashCode() : 0)) * 31;
        StringAttributeData nickNameData = this.nickName;
        int result5 = (result4 + (nickNameData != null ? nickNameData.hashCode() : 0)) * 31;
        StringAttributeData optionData = this.option;
        int result6 = (result5 + (optionData != null ? optionData.hashCode() : 0)) * 31;
        StringAttributeData userSpecData = this.userSpec;
        return ((result6 + (userSpecData != null ? userSpecData.hashCode() : 0)) * 31) + (this.onClick != null ? 1 : 0);
    }

    @Override
    public void unbind(GoodsDetailRelatedContentStyle style) {
        super.unbind(style);
        OnModelUnboundListener<GoodsDetailRelatedContentStyleModel, GoodsDetailRelatedContentStyle> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, style);
        }
        // After the unbound listener runs, the click listener is removed and the view cleared, so
        // a recycled view shows nothing from this item.
        style.setOnClick(null);
        style.clear();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // buildView already supplies the view, so asking for a layout resource throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the item fill a whole grid row.
        return totalSpanCount;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for debug validation after it is added, which the pre-bind and
        // post-bind checks later rely on.
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Debug text that lists every attribute with its type, followed by the base model's
        // string.
        return "GoodsDetailRelatedContentStyleModel{styleImage_String=" + this.styleImage + ", playIconVisible_Boolean=" + this.playIconVisible + ", profileImage_String=" + this.profileImage + ", nickName_StringAttributeData=" + this.nickName + ", option_StringAttributeData=" + this.option + ", userSpec_StringAttributeData=" + this.userSpec + ", onClick_OnClickListener=" + this.onClick + "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
