/*
 * Holds the content of one coupon row and pushes it into a ShoppableCouponView that is built in
 * code, not inflated. The row content is a status string, three text attributes resolved against
 * the view's Context, a download state, a background color resource and a click listener. Each
 * setter returns this for chaining and calls onMutation, and four of them also set a bit in
 * assignedAttributes. addTo rejects the model unless those four bits are set. equals and hashCode
 * compare the bound values, with listeners compared only by whether they are null. Epoxy uses them
 * to decide which rows changed, and validateStateHasNotChangedSinceAdded uses the hash to catch
 * edits made after addTo.
 */
package com.tortefen.ui.designsystem;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

public class ShoppableCouponViewModel extends EpoxyModel<ShoppableCouponView>
                                     implements GeneratedModel<ShoppableCouponView>, ChipsBuilder {
    /**
     * Records which required setters have run: bit 2 by setState, bit 3 by setSubtitle, bit 4 by
     * setTitle and bit 5 by setDescription; addTo checks exactly these four bits.
     */
    private final BitSet assignedAttributes = new BitSet(7);
    /**
     * Color resource id passed unchanged to the view; it stays 0 when setIconTint is never called,
     * because that setter sets no bit and is optional.
     */
    @ColorRes
    private int couponBackgroundColor = 0;
    private String couponStatus = null;
    /**
     * The three text attributes are created here, so the toString calls in bind never meet a null
     * holder; the text is resolved against the view's Context only at bind time.
     */
    private StringAttributeData title = new StringAttributeData();
    private StringAttributeData subTitle = new StringAttributeData();
    private StringAttributeData description = new StringAttributeData();
    private View.OnClickListener onDownloadButtonClick = null;
    /**
     * Has no initializer and stays null until setState runs, which addTo requires.
     */
    private ShoppableCouponView.DownloadStatus downloadStatus;
    /**
     * The four listener fields count in equals and hashCode only by whether they are null.
     */
    private OnModelBoundListener<ShoppableCouponViewModel, ShoppableCouponView> modelBoundListener;
    private OnModelUnboundListener<ShoppableCouponViewModel, ShoppableCouponView> modelUnboundListener;
    private OnModelVisibilityStateChangedListener<ShoppableCouponViewModel, ShoppableCouponView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ShoppableCouponViewModel, ShoppableCouponView> visibilityChangedListener;

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(ShoppableCouponView object) {
        super.bind(object);
        object.setCouponStatus(couponStatus);
        object.setSubTitle(subTitle.toString(object.getContext()));
        object.setDownloadStatus(downloadStatus);
        object.setTitle(title.toString(object.getContext()));
        object.setDescription(description.toString(object.getContext()));
        object.setOnDownloadButtonClick(onDownloadButtonClick);
        object.setCouponBackgroundColor(couponBackgroundColor);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(ShoppableCouponView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof ShoppableCouponViewModel)) {
            bind(object);
            return;
        }
        ShoppableCouponViewModel that = (ShoppableCouponViewModel) previousModel;
        super.bind(object);
        if ((couponStatus != null ? !couponStatus.equals(that.couponStatus) : that.couponStatus != null)) {
            object.setCouponStatus(couponStatus);
        }
        if ((subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null)) {
            object.setSubTitle(subTitle.toString(object.getContext()));
        }
        if ((downloadStatus != null ? !downloadStatus.equals(that.downloadStatus) : that.downloadStatus != null)) {
            object.setDownloadStatus(downloadStatus);
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            object.setTitle(title.toString(object.getContext()));
        }
        if ((description != null ? !description.equals(that.description) : that.description != null)) {
            object.setDescription(description.toString(object.getContext()));
        }
        // The listener is compared only by whether it is null, so replacing one non-null listener
        // with another does not reach the view through this path.
        if (((onDownloadButtonClick == null) != (that.onDownloadButtonClick == null))) {
            object.setOnDownloadButtonClick(onDownloadButtonClick);
        }
        if (couponBackgroundColor != that.couponBackgroundColor) {
            object.setCouponBackgroundColor(couponBackgroundColor);
        }
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view comes from buildView, so there is no layout id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ShoppableCouponView buildView(ViewGroup parent) {
        // The row fills the parent's width and wraps its content's height.
        ShoppableCouponView view = new ShoppableCouponView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public ShoppableCouponViewModel setIconTint(@ColorRes int previewImage) {
        onMutation();
        this.couponBackgroundColor = previewImage;
        return this;
    }

    @Override
    public ShoppableCouponViewModel setTagName(String buyingItemCount) {
        onMutation();
        this.couponStatus = buyingItemCount;
        return this;
    }

    @Override
    public ShoppableCouponViewModel setDescription(@NonNull CharSequence saleRate) {
        onMutation();
        assignedAttributes.set(5);
        if (saleRate == null) {
            throw new IllegalArgumentException("description cannot be null");
        }
        description.setValue(saleRate);
        return this;
    }

    @Override
    public ShoppableCouponViewModel setState(ShoppableCouponView.DownloadStatus downloadStatus) {
        if (downloadStatus == null) {
            throw new IllegalArgumentException("downloadStatus cannot be null");
        }
        assignedAttributes.set(2);
        onMutation();
        this.downloadStatus = downloadStatus;
        return this;
    }


    @Override
    public ShoppableCouponViewModel setTitle(@NonNull CharSequence saleRate) {
        onMutation();
        assignedAttributes.set(4);
        if (saleRate == null) {
            throw new IllegalArgumentException("subTitle cannot be null");
        }
        subTitle.setValue(saleRate);
        return this;
    }

    @Override
    public ShoppableCouponViewModel setSubtitle(@NonNull CharSequence saleRate) {
        onMutation();
        assignedAttributes.set(3);
        if (saleRate == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        title.setValue(saleRate);
        return this;
    }

    @Override
    public void handlePostBind(ShoppableCouponView object, int position) {
        OnModelBoundListener<ShoppableCouponViewModel, ShoppableCouponView> listener = modelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getSpanSize(int packedMaxSpanSize, int position, int itemCount) {
        return packedMaxSpanSize;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyController, ShoppableCouponView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public ShoppableCouponViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ShoppableCouponViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Builds the model id from key plus otherKeys via super.id; it sets no text.
     */
    @Override
    public ShoppableCouponViewModel setTexts(@Nullable CharSequence key,
                                             @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ShoppableCouponViewModel)) return false;
        if (!super.equals(o)) return false;
        ShoppableCouponViewModel that = (ShoppableCouponViewModel) o;
        if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
            return false;
        }
        if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (couponBackgroundColor != that.couponBackgroundColor) {
            return false;
        }
        if (couponStatus != null ? !couponStatus.equals(that.couponStatus) : that.couponStatus != null) {
            return false;
        }
        if (downloadStatus != null ? !downloadStatus.equals(that.downloadStatus) : that.downloadStatus != null) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
            return false;
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        if ((onDownloadButtonClick == null) != (that.onDownloadButtonClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals with the multiplier 31; listeners and the click handler
        // add 1 or 0. Example: with a super hash of 7 and only modelBoundListener set, the first
        // step gives 31*7+1 = 218.
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result + (modelUnboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + couponBackgroundColor;
        result = 31 * result + (couponStatus != null ? couponStatus.hashCode() : 0);
        result = 31 * result + (downloadStatus != null ? downloadStatus.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (onDownloadButtonClick != null ? 1 : 0);
        return result;
    }

    @Override
    public ShoppableCouponViewModel setOnClick(View.OnClickListener onClickListener) {
        onMutation();
        this.onDownloadButtonClick = onClickListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float x, float y, int right, int bottom, ShoppableCouponView object) {
        OnModelVisibilityChangedListener<ShoppableCouponViewModel, ShoppableCouponView> listener = visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, x, y, right, bottom);
        }
        super.onVisibilityChanged(x, y, right, bottom, object);
    }

    @Override
    public void onVisibilityStateChanged(int state, ShoppableCouponView object) {
        OnModelVisibilityStateChangedListener<ShoppableCouponViewModel, ShoppableCouponView> listener = visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, state);
        }
        super.onVisibilityStateChanged(state, object);
    }

    @Override
    public void unbind(ShoppableCouponView object) {
        super.unbind(object);
        OnModelUnboundListener<ShoppableCouponViewModel, ShoppableCouponView> listener = modelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        object.setOnDownloadButtonClick(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(4)) {
            throw new IllegalStateException("A value is required for setSubTitle");
        }
        if (!assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for setDownloadStatus");
        }
        if (!assignedAttributes.get(3)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
        if (!assignedAttributes.get(5)) {
            throw new IllegalStateException("A value is required for setDescription");
        }
    }

    @Override
    public String toString() {
        return "ShoppableCouponViewModel_{"
            + "couponBackgroundColor_Int=" + couponBackgroundColor
            + ", couponStatus_String=" + couponStatus
            + ", downloadStatus_DownloadStatus=" + downloadStatus
            + ", title_StringAttributeData=" + title
            + ", subTitle_StringAttributeData=" + subTitle
            + ", description_StringAttributeData=" + description
            + ", onDownloadButtonClick_OnClickListener=" + onDownloadButtonClick
            + "}"
            + super.toString();
    }

}
