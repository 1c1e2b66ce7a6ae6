/*
 * Describes one full-width Q&A card in an Epoxy RecyclerView list. Chained setters fill private
 * fields and call onMutation, buildView creates the Card2Grid30to37QnaStyle view in code, and bind
 * copies the fields into that view. When Epoxy rebinds a recycled view, the two-argument bind
 * pushes only the values that differ from the previous model, using the same field comparisons
 * that equals and hashCode use for diffing. addTo refuses a model whose description, preview
 * comments or nickname was never set. Bind, visibility and unbind events go to optional listeners,
 * and unbind detaches the click handlers and clears the view.
 */
package com.tortefen.ui.designsystem.card;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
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
import com.tortefen.network.model.content.comment.Comment;
import com.tortefen.network.model.user.User;

import java.util.BitSet;
import java.util.List;

/**
 * Implements both the Epoxy model and its builder interface, so every setter returns this concrete
 * type and calls can be chained in one expression.
 */
public class Card2Grid30to37QnaStyleModel extends EpoxyModel<Card2Grid30to37QnaStyle> implements GeneratedModel<Card2Grid30to37QnaStyle>, Card2Grid30to37QnaStyleBuilder {
    /**
     * Optional lifecycle callbacks; in equals and hashCode only whether each one is null counts,
     * not which instance is held.
     */
    private OnModelBoundListener<Card2Grid30to37QnaStyleModel, Card2Grid30to37QnaStyle> onBindListener;
    private OnModelUnboundListener<Card2Grid30to37QnaStyleModel, Card2Grid30to37QnaStyle> onUnbindListener;
    private OnModelVisibilityChangedListener<Card2Grid30to37QnaStyleModel, Card2Grid30to37QnaStyle> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<Card2Grid30to37QnaStyleModel, Card2Grid30to37QnaStyle> visibilityStateChangedListener;
    /**
     * One bit per attribute, in field order (17 fields). Only bits 3 (nickname), 4 (description)
     * and 5 (previewComments) are ever set. addTo reads them to enforce the required attributes.
     */
    private final BitSet assignedAttributes = new BitSet(17);
    /**
     * The counts default to 0, so a model that never sets them binds 0 for likes, collects and
     * comments.
     */
    private int likeCount_Int = 0;
    private int collectCount_Int = 0;
    private int commentCount_Int = 0;
    /**
     * These three have no default: their setters reject null and addTo requires each of them, so
     * once addTo succeeds none of the three is null.
     */
    private String nickname_String;
    private String description_String;
    private List<Comment> previewComments_List;
    /**
     * authorId and currentUser may stay null; bind passes them to the view unchanged, null
     * included.
     */
    private Integer authorId_Integer = null;
    private User currentUser_User = null;
    private boolean likeState_Boolean = false;
    /**
     * A packed ARGB color, as the ColorInt annotation states; the default of 0 is bound like any
     * other value.
     */
    @ColorInt
    private int questionColor_Int = 0;
    private Rect padding_Rect = null;
    /**
     * Created together with the model and never reassigned; qnaTitle only replaces its value, and
     * bind turns it into a String with the view's Context.
     */
    private StringAttributeData qnaTitle_StringAttributeData = new StringAttributeData(null);
    /**
     * Click handlers default to null. equals, hashCode and the diffing bind compare them only by
     * null-ness, so replacing one non-null handler with another looks like no change there.
     */
    private View.OnClickListener clickLike_OnClickListener = null;
    private View.OnClickListener clickComment_OnClickListener = null;
    private View.OnClickListener clickCollect_OnClickListener = null;
    private View.OnClickListener clickCard_OnClickListener = null;
    private View.OnClickListener clickMoreButton_OnClickListener = null;

    @Override
    public Card2Grid30to37QnaStyleModel authorId(Integer param) {
        // Every setter calls onMutation before it writes, which lets Epoxy's validation report a
        // model that is changed after it was added to a controller.
        onMutation();
        this.authorId_Integer = param;
        return this;
    }

    /**
     * Full bind: pushes all 17 attributes unconditionally. It is used for a fresh view and as the
     * fallback when there is no previous model of this class.
     */
    @Override
    public void bind(Card2Grid30to37QnaStyle view) {
        super.bind(view);
        view.setClickLike(this.clickLike_OnClickListener);
        view.setPadding(this.padding_Rect);
        view.setLikeCount(this.likeCount_Int);
        view.setQuestionColor(this.questionColor_Int);
        view.setClickComment(this.clickComment_OnClickListener);
        view.setCommentCount(this.commentCount_Int);
        view.setClickCollect(this.clickCollect_OnClickListener);
        // The title is resolved against the view's Context on every full bind. The holder itself
        // cannot be null here, because it is created with the field.
        view.setQnaTitle(this.qnaTitle_StringAttributeData.toString(view.getContext()));
        view.setDescription(this.description_String);
        view.setPreviewComments(this.previewComments_List);
        view.setClickCard(this.clickCard_OnClickListener);
        view.setCollectCount(this.collectCount_Int);
        view.setLikeState(this.likeState_Boolean);
        view.setCurrentUser(this.currentUser_User);
        view.setAuthorId(this.authorId_Integer);
        view.setNickname(this.nickname_String);
        view.setClickMoreButton(this.clickMoreButton_OnClickListener);
    }

    // Pushes only the properties that differ from the previously bound model.
    @Override
    public void bind(Card2Grid30to37QnaStyle view, EpoxyModel previousModel) {
        // Only a previous model of this exact class has fields that can be compared; anything else
        // falls through to the full bind at the end.
        if (previousModel instanceof Card2Grid30to37QnaStyleModel) {
            Card2Grid30to37QnaStyleModel that = (Card2Grid30to37QnaStyleModel) previousModel;
            super.bind(view);
            // A listener is pushed only when it goes from null to set or back. A different
            // non-null handler is not passed on to the view in this path.
            if ((this.clickLike_OnClickListener == null) != (that.clickLike_OnClickListener == null)) {
                view.setClickLike(this.clickLike_OnClickListener);
            }
            Rect rect = this.padding_Rect;
            // Null-safe equality check: for example, an old padding of null and a new Rect(8, 8,
            // 8, 8) differ, so setPadding runs, while two equal Rects skip it.
            if (rect == null ? that.padding_Rect != null : !rect.equals(that.padding_Rect)) {
                view.setPadding(this.padding_Rect);
            }
            int likeCount = this.likeCount_Int;
            if (likeCount != that.likeCount_Int) {
                view.setLikeCount(likeCount);
            }
            int questionColor = this.questionColor_Int;
            if (questionColor != that.questionColor_Int) {
                view.setQuestionColor(questionColor);
            }
            if ((this.clickComment_OnClickListener == null) != (that.clickComment_OnClickListener == null)) {
                view.setClickComment(this.clickComment_OnClickListener);
            }
            int commentCount = this.commentCount_Int;
            if (commentCount != that.commentCount_Int) {
                view.setCommentCount(commentCount);
            }
            if ((this.clickCollect_OnClickListener == null) != (that.clickCollect_OnClickListener == null)) {
                view.setClickCollect(this.clickCollect_OnClickListener);
            }
            StringAttributeData titleData = this.qnaTitle_StringAttributeData;
            if (titleData == null ? that.qnaTitle_StringAttributeData != null : !titleData.equals(that.qnaTitle_StringAttributeData)) {
                view.setQnaTitle(this.qnaTitle_StringAttributeData.toString(view.getContext()));
            }
            String description = this.description_String;
            if (description == null ? that.description_String != null : !description.equals(that.description_String)) {
                view.setDescription(this.description_String);
            }
            List<Comment> list = this.previewComments_List;
            // Uses List.equals, so a new list whose Comment elements compare equal, in the same
            // order, does not push the preview comments again.
            if (list == null ? that.previewComments_List != null : !list.equals(that.previewComments_List)) {
                view.setPreviewComments(this.previewComments_List);
            }
            if ((this.clickCard_OnClickListener == null) != (that.clickCard_OnClickListener == null)) {
                view.setClickCard(this.clickCard_OnClickListener);
            }
            int collectCount = this.collectCount_Int;
            if (collectCount != that.collectCount_Int) {
                view.setCollectCount(collectCount);
            }
            boolean likeState = this.likeState_Boolean;
            if (likeState != that.likeState_Boolean) {
                view.setLikeState(likeState);
            }
            User user = this.currentUser_User;
            if (user == null ? that.currentUser_User != null : !user.equals(that.currentUser_User)) {
                view.setCurrentUser(this.currentUser_User);
            }
            Integer num = this.authorId_Integer;
            if (num == null ? that.authorId_Integer != null : !num.equals(that.authorId_Integer)) {
                view.setAuthorId(this.authorId_Integer);
            }
            String nickname = this.nickname_String;
            if (nickname == null ? that.nickname_String != null : !nickname.equals(that.nickname_String)) {
                view.setNickname(this.nickname_String);
            }
            if ((this.clickMoreButton_OnClickListener == null) != (that.clickMoreButton_OnClickListener == null)) {
                view.setClickMoreButton(this.clickMoreButton_OnClickListener);
                return;
            }
            return;
        }
        // The previous model is null or of another type, so every attribute is pushed.
        bind(view);
    }

    @Override
    public Card2Grid30to37QnaStyle buildView(ViewGroup parent) {
        // The view is built in code from the parent's Context, and its layout params make it fill
        // the parent's width and wrap its content height.
        Card2Grid30to37QnaStyle view = new Card2Grid30to37QnaStyle(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public Card2Grid30to37QnaStyleModel clickCard(View.OnClickListener onClickListener) {
        onMutation();
        this.clickCard_OnClickListener = onClickListener;
        return this;
    }

    @Override
    public Card2Grid30to37QnaStyleModel clickCollect(View.OnClickListener onClickListener) {
        onMutation();
        this.clickCollect_OnClickListener = onClickListener;
        return this;
    }

    @Override
    public Card2Grid30to37QnaStyleModel clickComment(View.OnClickListener onClickListener) {
        onMutation();
        this.clickComment_OnClickListener = onClickListener;
        return this;
    }

    @Override
    public Card2Grid30to37QnaStyleModel clickLike(View.OnClickListener onClickListener) {
        onMutation();
        this.clickLike_OnClickListener = onClickListener;
        return this;
    }

    @Override
    public Card2Grid30to37QnaStyleModel clickMoreButton(View.OnClickListener onClickListener) {
        onMutation();
        this.clickMoreButton_OnClickListener = onClickListener;
        return this;
    }

    /**
     * Epoxy's diffing uses this comparison to decide whether a model changed. It must agree with
     * hashCode and with the fields that the diffing bind compares.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Card2Grid30to37QnaStyleModel)) {
            return false;
        }
        // A difference in the base model's own state ends the check before any attribute is
        // compared.
        if (!super.equals(o)) {
            return false;
        }
        Card2Grid30to37QnaStyleModel that = (Card2Grid30to37QnaStyleModel) o;
        // The bind, unbind and visibility listeners count only by presence, so two models that
        // differ only in which listener instance they hold compare equal.
        if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // The attributes are compared in field order, and the first mismatch returns false.
        if (this.likeCount_Int != that.likeCount_Int) {
            return false;
        }
        if (this.collectCount_Int != that.collectCount_Int) {
            return false;
        }
        if (this.commentCount_Int != that.commentCount_Int) {
            return false;
        }
        String nickname = this.nickname_String;
        if (nickname == null ? that.nickname_String != null : !nickname.equals(that.nickname_String)) {
            return false;
        }
        String description = this.description_String;
        if (description == null ? that.description_String != null : !description.equals(that.description_String)) {
            return false;
        }
        List<Comment> list = this.previewComments_List;
        if (list == null ? that.previewComments_List != null : !list.equals(that.previewComments_List)) {
            return false;
        }
        Integer num = this.authorId_Integer;
        if (num == null ? that.authorId_Integer != null : !num.equals(that.authorId_Integer)) {
            return false;
        }
        User user = this.currentUser_User;
        if (user == null ? that.currentUser_User != null : !user.equals(that.currentUser_User)) {
            return false;
        }
        if (this.likeState_Boolean != that.likeState_Boolean) {
            return false;
        }
        if (this.questionColor_Int != that.questionColor_Int) {
            return false;
        }
        Rect rect = this.padding_Rect;
        if (rect == null ? that.padding_Rect != null : !rect.equals(that.padding_Rect)) {
            return false;
        }
        StringAttributeData titleData = this.qnaTitle_StringAttributeData;
        if (titleData == null ? that.qnaTitle_StringAttributeData != null : !titleData.equals(that.qnaTitle_StringAttributeData)) {
            return false;
        }
        if ((this.clickLike_OnClickListener == null) != (that.clickLike_OnClickListener == null)) {
            return false;
        }
        if ((this.clickComment_OnClickListener == null) != (that.clickComment_OnClickListener == null)) {
            return false;
        }
        if ((this.clickCollect_OnClickListener == null) != (that.clickCollect_OnClickListener == null)) {
            return false;
        }
        if ((this.clickCard_OnClickListener == null) != (that.clickCard_OnClickListener == null)) {
            return false;
        }
        if ((this.clickMoreButton_OnClickListener == null) != (that.clickMoreButton_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public Card2Grid30to37QnaStyleModel collectCount(int collectCount) {
        onMutation();
        this.collectCount_Int = collectCount;
        return this;
    }

    @Override
    public Card2Grid30to37QnaStyleModel commentCount(int commentCount) {
        onMutation();
        this.commentCount_Int = commentCount;
        return this;
    }

    @Override
    public Card2Grid30to37QnaStyleModel currentUser(User user) {
        onMutation();
        this.currentUser_User = user;
        return this;
    }

    /**
     * Folds every attribute into the hash in the same order as equals, using the usual
     * multiply-by-31 step; int overflow simply wraps. Each listener adds 1 when set and 0 when
     * null, which matches its null-only comparison in equals.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        OnModelBoundListener<Card2Grid30to37QnaStyleModel, Card2Grid30to37QnaStyle> bindListener = this.onBindListener;
        int moreButtonHash = 0;
        int result2 = result * 31;
        // clickCardHash starts at 1 and drops to 0 when no card handler is set, while
        // moreButtonHash starts at 0 and rises to 1 when a handler exists. Both give the same
        // 1-if-present term as the other listeners.
        int clickCardHash = 1;
        int result3 = (((((((((((result2 + (bindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + this.likeCount_Int) * 31) + this.collectCount_Int) * 31;
        int result4 = (result3 + this.commentCount_Int) * 31;
        String nickname = this.nickname_String;
        int result5 = (result4 + (nickname != null ? nickname.hashCode() : 0)) * 31;
        String description = this.description_String;
        int result6 = (result5 + (description != null ? description.hashCode() : 0)) * 31;
        List<Comment> list = this.previewComments_List;
        int result7 = (result6 + (list != null ? list.hashCode() : 0)) * 31;
        Integer num = this.authorId_Integer;
        int result8 = (result7 + (num != null ? num.hashCode() : 0)) * 31;
        User user = this.currentUser_User;
        int result9 = (((((result8 + (user != null ? user.hashCode() : 0)) * 31) + (this.likeState_Boolean ? 1 : 0)) * 31) + this.questionColor_Int) * 31;
        Rect rect = this.padding_Rect;
        int result10 = (result9 + (rect != null ? rect.hashCode() : 0)) * 31;
        StringAttributeData titleData = this.qnaTitle_StringAttributeData;
        int result11 = (((((((result10 + (titleData != null ? titleData.hashCode() : 0)) * 31) + (this.clickLike_OnClickListener != null ? 1 : 0)) * 31) + (this.clickComment_OnClickListener != null ? 1 : 0)) * 31) + (this.clickCollect_OnClickListener != null ? 1 : 0)) * 31;
        if (this.clickCard_OnClickListener == null) {
            clickCardHash = 0;
        }
        int result12 = (result11 + clickCardHash) * 31;
        if (this.clickMoreButton_OnClickListener != null) {
            moreButtonHash = 1;
        }
        // Worked example: if result11 were 10, with a card handler set and no more-button handler,
        // result12 is (10 + 1) * 31 = 341, and the method returns 341 + 0 = 341.
        return result12 + moreButtonHash;
    }

    @Override
    public Card2Grid30to37QnaStyleModel description(String description) {
        // Null is rejected before the bit is set or onMutation runs, so a failed call leaves the
        // model unchanged. An empty string is accepted.
        if (description != null) {
            // Marks description as assigned so that addTo accepts the model.
            this.assignedAttributes.set(4);
            onMutation();
            this.description_String = description;
            return this;
        }
        throw new IllegalArgumentException("description cannot be null");
    }

    /**
     * Runs after bind: notifies the bound listener with the adapter position, then checks that
     * neither bind nor the listener changed the model. Only if that check passes does it ask the
     * view to update.
     */
    @Override
    public void handlePostBind(Card2Grid30to37QnaStyle view, int position) {
        OnModelBoundListener<Card2Grid30to37QnaStyleModel, Card2Grid30to37QnaStyle> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.updateViews();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Card2Grid30to37QnaStyle view, int position) {
        // Compares the model with its state at the time it was added to the controller, so a
        // setter called in between is reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int getViewType() {
        // Returns 0 instead of a layout id, because the view comes from buildView and
        // getDefaultLayout refuses to supply a layout.
        return 0;
    }

    @Override
    public Card2Grid30to37QnaStyleModel id(long id) {
        // The id overloads delegate to the base model and return this typed model, so an id call
        // can sit anywhere in a setter chain.
        super.id(id);
        return this;
    }

    @Override
    public Card2Grid30to37QnaStyleModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public Card2Grid30to37QnaStyleModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public Card2Grid30to37QnaStyleModel likeCount(int likeCount) {
        onMutation();
        this.likeCount_Int = likeCount;
        return this;
    }

    @Override
    public Card2Grid30to37QnaStyleModel likeState(boolean likeState) {
        onMutation();
        this.likeState_Boolean = likeState;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The required-attribute checks run only after super.addTo and addWithDebugValidation have
        // been called.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The checks run in the order description, previewComments, nickname, so when several are
        // missing the exception names the first of these. For example, a model with only a
        // nickname fails on setDescription.
        if (!this.assignedAttributes.get(4)) {
            throw new IllegalStateException("A value is required for setDescription");
        } else if (!this.assignedAttributes.get(5)) {
            throw new IllegalStateException("A value is required for setPreviewComments");
        } else if (!this.assignedAttributes.get(3)) {
            throw new IllegalStateException("A value is required for setNickname");
        }
    }

    @Override
    public Card2Grid30to37QnaStyleModel nickname(String nickname) {
        if (nickname != null) {
            // Bit 3 marks nickname as assigned; it is set before onMutation, just as in the other
            // required setters.
            this.assignedAttributes.set(3);
            onMutation();
            this.nickname_String = nickname;
            return this;
        }
        throw new IllegalArgumentException("nickname cannot be null");
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalVisibleHeight, int totalVisibleWidth, Card2Grid30to37QnaStyle view) {
        // The listener receives the visibility percentages and pixel sizes before the base
        // implementation runs.
        OnModelVisibilityChangedListener<Card2Grid30to37QnaStyleModel, Card2Grid30to37QnaStyle> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, totalVisibleHeight, totalVisibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalVisibleHeight, totalVisibleWidth, view);
    }

    @Override
    public Card2Grid30to37QnaStyleModel visibilityStateChangedListener(OnModelVisibilityStateChangedListener<Card2Grid30to37QnaStyleModel, Card2Grid30to37QnaStyle> visibilityStateChangedListener) {
        // Only the presence of this listener counts in equals and hashCode, so switching between
        // two non-null listeners does not change the model's identity for diffing.
        onMutation();
        this.visibilityStateChangedListener = visibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Card2Grid30to37QnaStyle view) {
        // The listener is notified before the base implementation handles the new visibility
        // state.
        OnModelVisibilityStateChangedListener<Card2Grid30to37QnaStyleModel, Card2Grid30to37QnaStyle> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public String toString() {
        // Lists every attribute, listeners included, followed by the base model's own string.
        return "Card2Grid30to37QnaStyleModel_{likeCount_Int=" + this.likeCount_Int + ", collectCount_Int=" + this.collectCount_Int + ", commentCount_Int=" + this.commentCount_Int + ", nickname_String=" + this.nickname_String + ", description_String=" + this.description_String + ", previewComments_List=" + this.previewComments_List + ", authorId_Integer=" + this.authorId_Integer + ", currentUser_User=" + this.currentUser_User + ", likeState_Boolean=" + this.likeState_Boolean + ", questionColor_Int=" + this.questionColor_Int + ", padding_Rect=" + this.padding_Rect + ", qnaTitle_StringAttributeData=" + this.qnaTitle_StringAttributeData + ", clickLike_OnClickListener=" + this.clickLike_OnClickListener + ", clickComment_OnClickListener=" + this.clickComment_OnClickListener + ", clickCollect_OnClickListener=" + this.clickCollect_OnClickListener + ", clickCard_OnClickListener=" + this.clickCard_OnClickListener + ", clickMoreButton_OnClickListener=" + this.clickMoreButton_OnClickListener + "}" + super.toString();
    }

    @Override
    public Card2Grid30to37QnaStyleModel padding(Rect padding2) {
        onMutation();
        // Stores the caller's Rect reference; null is allowed and is passed to setPadding as null.
        this.padding_Rect = padding2;
        return this;
    }

    @Override
    public Card2Grid30to37QnaStyleModel previewComments(List<Comment> previewComments) {
        if (previewComments != null) {
            // An empty list passes the null check and counts as assigned for addTo.
            this.assignedAttributes.set(5);
            onMutation();
            this.previewComments_List = previewComments;
            return this;
        }
        throw new IllegalArgumentException("previewComments cannot be null");
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // This view is created only in buildView, so asking for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so the card fills a whole row: with 2 columns it takes span
        // 2.
        return totalSpanCount;
    }

    @Override
    public Card2Grid30to37QnaStyleModel qnaTitle(@Nullable CharSequence qnaTitle) {
        onMutation();
        // Replaces the value inside the existing StringAttributeData, and null is accepted. As in
        // the other setters, onMutation runs first.
        this.qnaTitle_StringAttributeData.setValue(qnaTitle);
        return this;
    }

    @Override
    public Card2Grid30to37QnaStyleModel questionColor(@ColorInt int questionColor) {
        onMutation();
        this.questionColor_Int = questionColor;
        return this;
    }

    @Override
    public Card2Grid30to37QnaStyleModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Delegates to the base model and returns this typed model so the call can be chained.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(Card2Grid30to37QnaStyle view) {
        // The unbind listener is called before the click handlers are detached, so it still sees
        // the view with this model's handlers.
        super.unbind(view);
        OnModelUnboundListener<Card2Grid30to37QnaStyleModel, Card2Grid30to37QnaStyle> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
        // Nulling the handlers keeps a recycled view from running this model's callbacks while it
        // shows another item.
        view.setClickLike(null);
        view.setClickComment(null);
        view.setClickCollect(null);
        view.setClickCard(null);
        view.setClickMoreButton(null);
        view.clear();
    }
}
