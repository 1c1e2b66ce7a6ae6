/*
 * Holds the display state of one Card2Grid30to37Style card as an Epoxy model. Chained setters
 * store values after calling onMutation. bind pushes every value to the view, the two-argument
 * bind pushes only values that differ from the previous model, and unbind clears the view's click
 * listeners and calls clear(). Nickname, description and previewComments are required: their
 * setters reject null and set a bit, and addTo throws if any of those bits is missing.
 * handlePreBind and handlePostBind check that the model was not changed after being added, and the
 * view's own bind() runs only after all setters.
 */
package com.tortefen.ui.designsystem.card;

import android.graphics.Rect;
import android.view.View.OnClickListener;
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
import com.tortefen.network.model.content.comment.Comment;
import com.tortefen.network.model.user.User;

import java.util.BitSet;
import java.util.List;

public class Card2Grid30to37StyleModel extends EpoxyModel<Card2Grid30to37Style> implements GeneratedModel<Card2Grid30to37Style>, Card2Grid30to37StyleModelBuilder {
    /**
     * Each of these four callbacks is invoked only when non-null, and equals/hashCode compare them
     * only by whether they are set, never by identity.
     */
    private OnModelBoundListener<Card2Grid30to37StyleModel, Card2Grid30to37Style> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<Card2Grid30to37StyleModel, Card2Grid30to37Style> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<Card2Grid30to37StyleModel, Card2Grid30to37Style> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<Card2Grid30to37StyleModel, Card2Grid30to37Style> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Only bits 5 (nickname), 6 (description) and 7 (previewComments) are written and read here. A
     * bit stays set once its setter has run, and nothing in this class clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(18);
    /** image to show */
    private String styleImageUrl = null;
    /** icon to show */
    private Integer styleTypeIconResId = null;
    /** Number of likes */
    private int likeCount = 0;
    /** Number of collects */
    private int collectCount = 0;
    /** Number of comments */
    private int commentCount = 0;
    /** nickname, required */
    private String nickname;
    /** description, required */
    private String description;
    /** Preview comments, required */
    private List<Comment> previewComments;
    /** owner user id */
    private Integer authorId = null;
    /** current user info */
    private User currentUser = null;
    /** is this style sponsored or not */
    private Boolean sponsored = null;
    /** is liked or not, default false */
    private boolean likeState = false;
    /**
     * Null by default, and bind passes it on to the view as is, so the view receives null when no
     * padding was set.
     */
    private Rect padding = null;
    /**
     * All five click listeners default to null. unbind resets each of them on the view to null, so
     * a recycled view keeps no handler from a previous card.
     */
    private OnClickListener clickLike = null;
    private OnClickListener clickComment = null;
    private OnClickListener clickCollect = null;
    private OnClickListener clickCard = null;
    private OnClickListener clickMoreButton = null;


    @Override
    public Card2Grid30to37StyleModel setStyleTypeIconResId(Integer styleTypeIconResId) {
        // onMutation runs before the write so that Epoxy can reject a change made to a model
        // already added to a controller. If it throws, the field keeps its old value.
        onMutation();
        this.styleTypeIconResId = styleTypeIconResId;
        return this;
    }



    /**
     * The unbound listener runs while the view still holds this model's listeners and data. Only
     * after it returns are the five click listeners nulled and clear() called.
     */
    @Override
    public void unbind(Card2Grid30to37Style object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setClickLike(null);
        object.setClickComment(null);
        object.setClickCollect(null);
        object.setClickCard(null);
        object.setClickMoreButton(null);
        object.clear();
    }


    @Override
    public Card2Grid30to37StyleModel setAuthorId(Integer authorId) {
        onMutation();
        this.authorId = authorId;
        return this;
    }



    /**
     * Sets all eighteen attributes, nulls included, on every full bind. The view's own bind() is
     * not called here but later, in handlePostBind, after every value is in place.
     */
    @Override
    public void bind(Card2Grid30to37Style object) {
        super.bind(object);
        object.setClickLike(clickLike);
        object.setStyleImageUrl(styleImageUrl);
        object.setPadding(padding);
        object.setLikeCount(likeCount);
        object.setSponsored(sponsored);
        object.setStyleTypeIconResId(styleTypeIconResId);
        object.setClickComment(clickComment);
        object.setCommentCount(commentCount);
        object.setClickCollect(clickCollect);
        object.setDescription(description);
        object.setPreviewComments(previewComments);
        object.setClickCard(clickCard);
        object.setCollectCount(collectCount);
        object.setLikeState(likeState);
        object.setCurrentUser(currentUser);
        object.setAuthorId(authorId);
        object.setNickname(nickname);
        object.setClickMoreButton(clickMoreButton);
    }

    /**
     * Partial rebind. When the previous model is of another class, it falls back to a full bind.
     * Otherwise each field is compared and only changed ones are pushed: if likeCount went from 10
     * to 11 and nothing else changed, only setLikeCount runs.
     */
    @Override
    public void bind(Card2Grid30to37Style object, EpoxyModel previousModel) {
        if (!(previousModel instanceof Card2Grid30to37StyleModel)) {
            bind(object);
            return;
        }
        Card2Grid30to37StyleModel that = (Card2Grid30to37StyleModel) previousModel;
        super.bind(object);
        // Listeners are compared only by nullness, so replacing one non-null listener with another
        // non-null one does not call the setter, and the view keeps the listener it already had.
        if ((clickLike == null) != (that.clickLike == null)) {
            object.setClickLike(clickLike);
        }
        // Null-safe check used for every object field: two nulls count as equal, and null against
        // a value counts as a change.
        if (styleImageUrl != null ? !styleImageUrl.equals(that.styleImageUrl) : that.styleImageUrl != null) {
            object.setStyleImageUrl(styleImageUrl);
        }
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
            object.setPadding(padding);
        }
        if (likeCount != that.likeCount) {
            object.setLikeCount(likeCount);
        }
        if (sponsored != null ? !sponsored.equals(that.sponsored) : that.sponsored != null) {
            object.setSponsored(sponsored);
        }
        if (styleTypeIconResId != null ? !styleTypeIconResId.equals(that.styleTypeIconResId) : that.styleTypeIconResId != null) {
            object.setStyleTypeIconResId(styleTypeIconResId);
        }
        if ((clickComment == null) != (that.clickComment == null)) {
            object.setClickComment(clickComment);
        }
        if (commentCount != that.commentCount) {
            object.setCommentCount(commentCount);
        }
        if ((clickCollect == null) != (that.clickCollect == null)) {
            object.setClickCollect(clickCollect);
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            object.setDescription(description);
        }
        // Uses List.equals, so a new list holding equal comments in the same order is not pushed
        // again.
        if (previewComments != null ? !previewComments.equals(that.previewComments) : that.previewComments != null) {
            object.setPreviewComments(previewComments);
        }
        if ((clickCard == null) != (that.clickCard == null)) {
            object.setClickCard(clickCard);
        }
        if (collectCount != that.collectCount) {
            object.setCollectCount(collectCount);
        }
        // Primitive fields are compared with !=, so a boolean or int that did not change is never
        // pushed.
        if (likeState != that.likeState) {
            object.setLikeState(likeState);
        }
        if (currentUser != null ? !currentUser.equals(that.currentUser) : that.currentUser != null) {
            object.setCurrentUser(currentUser);
        }
        if (authorId != null ? !authorId.equals(that.authorId) : that.authorId != null) {
            object.setAuthorId(authorId);
        }
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
            object.setNickname(nickname);
        }
        if ((clickMoreButton == null) != (that.clickMoreButton == null)) {
            object.setClickMoreButton(clickMoreButton);
        }
    }

    /**
     * The view is built in code rather than inflated. It is given full parent width and height
     * that wraps its content, with margin-capable layout params.
     */
    @Override
    public Card2Grid30to37Style buildView(ViewGroup parent) {
        Card2Grid30to37Style view = new Card2Grid30to37Style(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public Card2Grid30to37StyleModel setClickCard(OnClickListener clickCard) {
        onMutation();
        this.clickCard = clickCard;
        return this;
    }



    @Override
    public Card2Grid30to37StyleModel setClickCollect(OnClickListener clickCollect) {
        onMutation();
        this.clickCollect = clickCollect;
        return this;
    }



    @Override
    public Card2Grid30to37StyleModel setClickComment(OnClickListener clickComment) {
        onMutation();
        this.clickComment = clickComment;
        return this;
    }



    @Override
    public Card2Grid30to37StyleModel setClickLike(OnClickListener clickLike) {
        onMutation();
        this.clickLike = clickLike;
        return this;
    }



    @Override
    public Card2Grid30to37StyleModel setClickMoreButton(OnClickListener clickMoreButton) {
        onMutation();
        this.clickMoreButton = clickMoreButton;
        return this;
    }



    /**
     * super.equals runs first and can reject the match on Epoxy's own model state. Data fields are
     * then compared by value, while the four callbacks and five click listeners are compared only
     * by whether they are null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Card2Grid30to37StyleModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        Card2Grid30to37StyleModel that = (Card2Grid30to37StyleModel) o;
        // Two models that differ only in which non-null listener they hold compare equal, so a
        // change of handler alone does not make the controller see a changed model.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (styleImageUrl != null ? !styleImageUrl.equals(that.styleImageUrl) : that.styleImageUrl != null) {
            return false;
        }
        if (styleTypeIconResId != null ? !styleTypeIconResId.equals(that.styleTypeIconResId) : that.styleTypeIconResId != null) {
            return false;
        }
        if (likeCount != that.likeCount) {
            return false;
        }
        if (collectCount != that.collectCount) {
            return false;
        }
        if (commentCount != that.commentCount) {
            return false;
        }
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
            return false;
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        if (previewComments != null ? !previewComments.equals(that.previewComments) : that.previewComments != null) {
            return false;
        }
        if (authorId != null ? !authorId.equals(that.authorId) : that.authorId != null) {
            return false;
        }
        if (currentUser != null ? !currentUser.equals(that.currentUser) : that.currentUser != null) {
            return false;
        }
        if (sponsored != null ? !sponsored.equals(that.sponsored) : that.sponsored != null) {
            return false;
        }
        if (likeState != that.likeState) {
            return false;
        }
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
            return false;
        }
        if ((clickLike == null) != (that.clickLike == null)) {
            return false;
        }
        if ((clickComment == null) != (that.clickComment == null)) {
            return false;
        }
        if ((clickCollect == null) != (that.clickCollect == null)) {
            return false;
        }
        if ((clickCard == null) != (that.clickCard == null)) {
            return false;
        }
        if ((clickMoreButton == null) != (that.clickMoreButton == null)) {
            return false;
        }
        return true;
    }

    @Override
    public Card2Grid30to37StyleModel setCollectCount(int collectCount) {
        onMutation();
        this.collectCount = collectCount;
        return this;
    }



    @Override
    public Card2Grid30to37StyleModel setCommentCount(int commentCount) {
        onMutation();
        this.commentCount = commentCount;
        return this;
    }



    @Override
    public Card2Grid30to37StyleModel setCurrentUser(User currentUser) {
        onMutation();
        this.currentUser = currentUser;
        return this;
    }



    /**
     * Folds each field in with the usual 31 multiplier, using the same fields as equals so that
     * equal models hash alike. Listeners add 1 or 0 by presence. int overflow simply wraps, which
     * is harmless for hashing.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (styleImageUrl != null ? styleImageUrl.hashCode() : 0);
        result = 31 * result + (styleTypeIconResId != null ? styleTypeIconResId.hashCode() : 0);
        result = 31 * result + likeCount;
        result = 31 * result + collectCount;
        result = 31 * result + commentCount;
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (previewComments != null ? previewComments.hashCode() : 0);
        result = 31 * result + (authorId != null ? authorId.hashCode() : 0);
        result = 31 * result + (currentUser != null ? currentUser.hashCode() : 0);
        result = 31 * result + (sponsored != null ? sponsored.hashCode() : 0);
        result = 31 * result + (likeState ? 1 : 0);
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        result = 31 * result + (clickLike != null ? 1 : 0);
        result = 31 * result + (clickComment != null ? 1 : 0);
        result = 31 * result + (clickCollect != null ? 1 : 0);
        result = 31 * result + (clickCard != null ? 1 : 0);
        result = 31 * result + (clickMoreButton != null ? 1 : 0);
        return result;
    }

    /**
     * The null check comes first, so a rejected call leaves both the bit and the field untouched.
     * Bit 6 is what addTo later tests for this attribute.
     */
    @Override
    public Card2Grid30to37StyleModel setDescription(String description) {
        if (description == null) {
            throw new IllegalArgumentException("description cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(6);
        onMutation();
        this.description = description;
        return this;
    }



    /**
     * Order matters here. The bound listener runs first, then the check catches any change that
     * listener made to the model, and only then does the view run its own bind() with every setter
     * already applied.
     */
    @Override
    public void handlePostBind(Card2Grid30to37Style object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.bind();
    }

    /**
     * Runs before bind and fails if a setter changed this model after it was added to the
     * controller. position is used only in the error report.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Card2Grid30to37Style object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }


    /**
     * Overrides exist only to return this concrete type, so id can sit inside a setter chain.
     */
    @Override
    public Card2Grid30to37StyleModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public Card2Grid30to37StyleModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }



    /**
     * Builds the id from several keys by passing them all to super.id. Both key and otherKeys may
     * be null.
     */
    @Override
    public Card2Grid30to37StyleModel setIdFromStrings(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }


    @Override
    public Card2Grid30to37StyleModel setLikeCount(int likeCount) {
        onMutation();
        this.likeCount = likeCount;
        return this;
    }



    @Override
    public Card2Grid30to37StyleModel setLikeState(boolean likeState) {
        onMutation();
        this.likeState = likeState;
        return this;
    }



    /**
     * super.addTo runs before the required-attribute checks, and the checks run in the order
     * description, previewComments, nickname. For example, a model that only had setNickname
     * called fails with the setDescription message.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
            throw new IllegalStateException("A value is required for setDescription");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(7)) {
            throw new IllegalStateException("A value is required for setPreviewComments");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
            throw new IllegalStateException("A value is required for setNickname");
        }
    }



    /**
     * Rejects null with IllegalArgumentException before setting bit 5. An empty string is accepted
     * and counts as set.
     */
    @Override
    public Card2Grid30to37StyleModel setNickname(String nickname) {
        if (nickname == null) {
            throw new IllegalArgumentException("nickname cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(5);
        onMutation();
        this.nickname = nickname;
        return this;
    }



    /**
     * The model's own listener is told first, then Epoxy's default handling runs. The listener is
     * skipped when null.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Card2Grid30to37Style object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Stores the callback that onVisibilityStateChanged forwards to. null turns the forwarding
     * off, and since equals only checks nullness, the change shows only when it switches between
     * set and unset.
     */
    @Override
    public Card2Grid30to37StyleModel setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<Card2Grid30to37StyleModel, Card2Grid30to37Style> onVisibilityStateChanged) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
        return this;
    }



    /**
     * Forwards the state code unchanged to the listener when one is set, then lets the superclass
     * handle it.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, Card2Grid30to37Style object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Lists every field with its type tag, listeners included by their own toString, followed by
     * the superclass text.
     */
    @Override
    public String toString() {
        return "Card2Grid30to37StyleModel_{" +
            "styleImageUrl_String=" + styleImageUrl +
            ", styleTypeIconResId_Integer=" + styleTypeIconResId +
            ", likeCount_Int=" + likeCount +
            ", collectCount_Int=" + collectCount +
            ", commentCount_Int=" + commentCount +
            ", nickname_String=" + nickname +
            ", description_String=" + description +
            ", previewComments_List=" + previewComments +
            ", authorId_Integer=" + authorId +
            ", currentUser_User=" + currentUser +
            ", sponsored_Boolean=" + sponsored +
            ", likeState_Boolean=" + likeState +
            ", padding_Rect=" + padding +
            ", clickLike_OnClickListener=" + clickLike +
            ", clickComment_OnClickListener=" + clickComment +
            ", clickCollect_OnClickListener=" + clickCollect +
            ", clickCard_OnClickListener=" + clickCard +
            ", clickMoreButton_OnClickListener=" + clickMoreButton +
            "}" + super.toString();
    }

    @Override
    public Card2Grid30to37StyleModel setPadding(Rect padding) {
        onMutation();
        this.padding = padding;
        return this;
    }



    /**
     * The list is stored by reference, not copied. equals and the partial bind compare it by
     * contents, so changing the list after adding the model alters what those comparisons see.
     */
    @Override
    public Card2Grid30to37StyleModel setPreviewComments(List<Comment> previewComments) {
        if (previewComments == null) {
            throw new IllegalArgumentException("previewComments cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(7);
        onMutation();
        this.previewComments = previewComments;
        return this;
    }



    /**
     * Views of this model come only from buildView, so asking for a layout resource always throws.
     */
    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Passes the callback to Epoxy's span-size override and returns this for chaining. null is
     * accepted.
     */
    @Override
    public Card2Grid30to37StyleModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanCallback) {
        super.spanSizeOverride(spanCallback);
        return this;
    }


    @Override
    public Card2Grid30to37StyleModel setSponsored(Boolean sponsored) {
        onMutation();
        this.sponsored = sponsored;
        return this;
    }



    @Override
    public Card2Grid30to37StyleModel setStyleImageUrl(String styleImageUrl) {
        onMutation();
        this.styleImageUrl = styleImageUrl;
        return this;
    }



    /**
     * Plain read of the stored URL, which is null until setStyleImageUrl is called.
     */
    public String getStyleImageUrl() {
        return styleImageUrl;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    // Always takes the whole row.
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Ignores position and itemCount: with a 3-span grid it returns 3 for every item.
        return totalSpanCount;
    }

    // Attribute setters under the names Epoxy gives them, for callers that build the model in Kotlin.
    public Card2Grid30to37StyleModel styleImageUrl(String styleImageUrl) { return setStyleImageUrl(styleImageUrl); }
    public Card2Grid30to37StyleModel styleTypeIconResId(Integer styleTypeIconResId) { return setStyleTypeIconResId(styleTypeIconResId); }
    public Card2Grid30to37StyleModel likeCount(int likeCount) { return setLikeCount(likeCount); }
    public Card2Grid30to37StyleModel collectCount(int collectCount) { return setCollectCount(collectCount); }
    public Card2Grid30to37StyleModel commentCount(int commentCount) { return setCommentCount(commentCount); }
    /**
     * Every alias delegates to its setter, so the same rules apply: nickname(null) throws just as
     * setNickname(null) does, and it also sets the required bit.
     */
    public Card2Grid30to37StyleModel nickname(String nickname) { return setNickname(nickname); }
    public Card2Grid30to37StyleModel description(String description) { return setDescription(description); }
    public Card2Grid30to37StyleModel previewComments(List<Comment> previewComments) { return setPreviewComments(previewComments); }
    public Card2Grid30to37StyleModel authorId(Integer authorId) { return setAuthorId(authorId); }
    public Card2Grid30to37StyleModel currentUser(User currentUser) { return setCurrentUser(currentUser); }
    public Card2Grid30to37StyleModel sponsored(Boolean sponsored) { return setSponsored(sponsored); }
    public Card2Grid30to37StyleModel likeState(boolean likeState) { return setLikeState(likeState); }
    public Card2Grid30to37StyleModel padding(Rect padding) { return setPadding(padding); }
    public Card2Grid30to37StyleModel clickLike(OnClickListener clickLike) { return setClickLike(clickLike); }
    public Card2Grid30to37StyleModel clickComment(OnClickListener clickComment) { return setClickComment(clickComment); }
    public Card2Grid30to37StyleModel clickCollect(OnClickListener clickCollect) { return setClickCollect(clickCollect); }
    public Card2Grid30to37StyleModel clickCard(OnClickListener clickCard) { return setClickCard(clickCard); }
    public Card2Grid30to37StyleModel clickMoreButton(OnClickListener clickMoreButton) { return setClickMoreButton(clickMoreButton); }
}
