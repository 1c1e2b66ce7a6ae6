/*
 * Describes a recommended-user header row for an Epoxy list. Chained setters from
 * RecommendedUserHeaderModelBuilder record an identifier, thumbnail, name and subtext, an official
 * flag, a follow state and click callbacks, and each of these setters calls onMutation before
 * writing. bind pushes every attribute into a RecommendedUserHeader built in code, while the
 * two-argument bind pushes only attributes that differ from the previous model. equals and
 * hashCode use the values of data attributes but only the presence of callbacks. Epoxy relies on
 * them for diffing and for its change checks before and after binding. unbind clears the callbacks
 * from the view.
 */
package com.tortefen.ui.epoxy.feed;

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
import com.tortefen.network.model.style.BaseStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for {@link RecommendedUserHeader}.
 */
public class RecommendedUserHeaderModel
        extends EpoxyModel<RecommendedUserHeader>
        implements GeneratedModel<RecommendedUserHeader>, RecommendedUserHeaderModelBuilder {

    private OnModelBoundListener<RecommendedUserHeaderModel, RecommendedUserHeader> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<RecommendedUserHeaderModel, RecommendedUserHeader> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<RecommendedUserHeaderModel, RecommendedUserHeader> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<RecommendedUserHeaderModel, RecommendedUserHeader> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private String identifier = null;
    private String userThumbnail = null;
    /**
     * Boxed, so null is a third state beside true and false, and it is passed to the view
     * unchanged.
     */
    private Boolean official = null;
    private boolean followState = false;
    /**
     * Text attributes are kept as StringAttributeData and turned into text with the view's context
     * only at bind time.
     */
    private StringAttributeData userName = new StringAttributeData(null);
    private StringAttributeData userInfoSubText = new StringAttributeData(null);
    /**
     * This callback and the two below take part in equality and in the diffing bind only by being
     * null or not.
     */
    private Function1<? super BaseStyle, Unit> onClickUserStyle = null;
    private View.OnClickListener onFollowClick = null;
    private View.OnClickListener onUserClick = null;

    public RecommendedUserHeaderModel() {
        super();
    }

    @Override
    public void bind(RecommendedUserHeader object) {
        super.bind(object);
        // Text is resolved against the view's context on each bind, so the view receives the
        // resolved text, not the stored CharSequence.
        object.setUserInfoSubText(userInfoSubText.toString(object.getContext()));
        object.setFollowState(followState);
        object.setUserName(userName.toString(object.getContext()));
        object.setIdentifier(identifier);
        object.setOnFollowClick(onFollowClick);
        object.setOfficial(official);
        object.setOnUserClick(onUserClick);
        object.setUserThumbnail(userThumbnail);
        object.setOnClickUserStyle(onClickUserStyle);
    }

    @Override
    public void bind(RecommendedUserHeader object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to diff against, so every attribute is
        // bound.
        if (!(previousModel instanceof RecommendedUserHeaderModel)) {
            bind(object);
            return;
        }
        RecommendedUserHeaderModel that = (RecommendedUserHeaderModel) previousModel;
        super.bind(object);
        // Each attribute is reset only when it differs from the previous model. For example, if
        // only followState flips from false to true, setFollowState(true) is the one setter
        // called.
        if ((userInfoSubText != null ? !userInfoSubText.equals(that.userInfoSubText) : that.userInfoSubText != null)) {
            object.setUserInfoSubText(userInfoSubText.toString(object.getContext()));
        }
        if (followState != that.followState) {
            object.setFollowState(followState);
        }
        if ((userName != null ? !userName.equals(that.userName) : that.userName != null)) {
            object.setUserName(userName.toString(object.getContext()));
        }
        if ((identifier != null ? !identifier.equals(that.identifier) : that.identifier != null)) {
            object.setIdentifier(identifier);
        }
        // Callbacks are checked only for being set, so replacing one non-null listener with
        // another does not reach the view on this path.
        if ((onFollowClick == null) != (that.onFollowClick == null)) {
            object.setOnFollowClick(onFollowClick);
        }
        if ((official != null ? !official.equals(that.official) : that.official != null)) {
            object.setOfficial(official);
        }
        if ((onUserClick == null) != (that.onUserClick == null)) {
            object.setOnUserClick(onUserClick);
        }
        if ((userThumbnail != null ? !userThumbnail.equals(that.userThumbnail) : that.userThumbnail != null)) {
            object.setUserThumbnail(userThumbnail);
        }
        if ((onClickUserStyle == null) != (that.onClickUserStyle == null)) {
            object.setOnClickUserStyle(onClickUserStyle);
        }
    }

    @Override
    public RecommendedUserHeader buildView(ViewGroup parent) {
        // Built in code with the parent's context, full width and content height, with margin
        // params so margins can apply.
        RecommendedUserHeader view = new RecommendedUserHeader(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // No layout resource exists for this view, and getViewType below avoids needing one.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePostBind(RecommendedUserHeader object, int position) {
        // The listener runs before validation, so changes it makes to the model are detected.
        OnModelBoundListener<RecommendedUserHeaderModel, RecommendedUserHeader> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelBound(this, object, position);
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, RecommendedUserHeader object, int position) {
        // With debug validation on, throws if the model's hash no longer matches the one recorded
        // when it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public RecommendedUserHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RecommendedUserHeaderModel id(@Nullable CharSequence prebuiltDefaultLayoutSpanSizeOverride) {
        super.id(prebuiltDefaultLayoutSpanSizeOverride);
        return this;
    }

    @Override
    public RecommendedUserHeaderModel idWithVarargs(@Nullable CharSequence key, @Nullable CharSequence... extraKeys) {
        super.id(key, extraKeys);
        return this;
    }

    @Override
    public RecommendedUserHeaderModel followState(boolean followState) {
        // onMutation runs before the write, so Epoxy can reject the change on a model already
        // added to a controller.
        onMutation();
        this.followState = followState;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RecommendedUserHeaderModel)) return false;
        if (!super.equals(o)) return false;
        RecommendedUserHeaderModel that = (RecommendedUserHeaderModel) o;
        // Listener fields count only by presence, as in hashCode, which keeps the two consistent.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((identifier != null ? !identifier.equals(that.identifier) : that.identifier != null)) {
            return false;
        }
        if ((userThumbnail != null ? !userThumbnail.equals(that.userThumbnail) : that.userThumbnail != null)) {
            return false;
        }
        if ((official != null ? !official.equals(that.official) : that.official != null)) {
            return false;
        }
        if (followState != that.followState) {
            return false;
        }
        if ((userName != null ? !userName.equals(that.userName) : that.userName != null)) {
            return false;
        }
        if ((userInfoSubText != null ? !userInfoSubText.equals(that.userInfoSubText) : that.userInfoSubText != null)) {
            return false;
        }
        if ((onClickUserStyle == null) != (that.onClickUserStyle == null)) {
            return false;
        }
        if ((onFollowClick == null) != (that.onFollowClick == null)) {
            return false;
        }
        // The last callback check returns directly; reaching it means every other attribute
        // matched.
        return (onUserClick == null) == (that.onUserClick == null);
    }

    @Override
    public RecommendedUserHeaderModel official(Boolean official) {
        onMutation();
        this.official = official;
        return this;
    }

    @Override
    public RecommendedUserHeaderModel onFollowClick(View.OnClickListener onFollowClick) {
        onMutation();
        this.onFollowClick = onFollowClick;
        return this;
    }

    @Override
    public RecommendedUserHeaderModel onUserClick(View.OnClickListener onUserClick) {
        onMutation();
        this.onUserClick = onUserClick;
        return this;
    }

    @Override
    public int hashCode() {
        // Uses the same attribute order as equals. followState adds 1 or 0, and each callback adds
        // 1 when set. With every field null or false, the result is super.hashCode() times 31^13
        // plus userName.hashCode() times 31^4 plus userInfoSubText.hashCode() times 31^3, wrapping
        // on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
        result = 31 * result + (userThumbnail != null ? userThumbnail.hashCode() : 0);
        result = 31 * result + (official != null ? official.hashCode() : 0);
        result = 31 * result + (followState ? 1 : 0);
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        result = 31 * result + (userInfoSubText != null ? userInfoSubText.hashCode() : 0);
        result = 31 * result + (onClickUserStyle != null ? 1 : 0);
        result = 31 * result + (onFollowClick != null ? 1 : 0);
        result = 31 * result + (onUserClick != null ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float visibilityPercentage, float offsetPercentX, int offsetPx, int offsetPercentY, RecommendedUserHeader object) {
        // Reads the field typed OnModelVisibilityChangedListener, the one named
        // onModelVisibilityStateChangedListener_epoxyGeneratedModel, before the base class handles
        // the event.
        OnModelVisibilityChangedListener<RecommendedUserHeaderModel, RecommendedUserHeader> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityChanged(this, object, visibilityPercentage, offsetPercentX, offsetPx, offsetPercentY);
        super.onVisibilityChanged(visibilityPercentage, offsetPercentX, offsetPx, offsetPercentY, object);
    }

    @Override
    public RecommendedUserHeaderModel onVisibilityChangedListener(OnModelVisibilityStateChangedListener<RecommendedUserHeaderModel, RecommendedUserHeader> onVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, RecommendedUserHeader object) {
        OnModelVisibilityStateChangedListener<RecommendedUserHeaderModel, RecommendedUserHeader> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityStateChanged(this, object, visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(RecommendedUserHeader object) {
        // The base unbind and the unbound listener run first. Then the three callbacks are set to
        // null on the view, so a recycled view is not left holding this model's handlers.
        super.unbind(object);
        OnModelUnboundListener<RecommendedUserHeaderModel, RecommendedUserHeader> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelUnbound(this, object);
        object.setOnClickUserStyle(null);
        object.setOnFollowClick(null);
        object.setOnUserClick(null);
    }

    @Override
    public RecommendedUserHeaderModel userInfoSubText(@Nullable CharSequence userInfoSubText) {
        // Only the value inside the existing StringAttributeData is replaced, so the field itself
        // is never null.
        onMutation();
        this.userInfoSubText.setValue(userInfoSubText);
        return this;
    }


    @Override
    public RecommendedUserHeaderModel userName(@Nullable CharSequence userName) {
        onMutation();
        this.userName.setValue(userName);
        return this;
    }

    @Override
    public RecommendedUserHeaderModel userThumbnail(String userThumbnail) {
        onMutation();
        this.userThumbnail = userThumbnail;
        return this;
    }


    @Override
    public void addTo(EpoxyController controller) {
        // No attribute is required here, so nothing is checked after the model is added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        return "RecommendedUserHeaderModel_{" +
                "identifier_String=" + identifier +
                ", userThumbnail_String=" + userThumbnail +
                ", official_Boolean=" + official +
                ", followState_Boolean=" + followState +
                ", userName_StringAttributeData=" + userName +
                ", userInfoSubText_StringAttributeData=" + userInfoSubText +
                ", onFollowClick_OnClickListener=" + onFollowClick +
                ", onUserClick_OnClickListener=" + onUserClick +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

}
