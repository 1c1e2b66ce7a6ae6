/*
 * Describes one question card in an Epoxy-driven feed. Chainable setters fill the fields, and
 * Epoxy creates a QuestionCardView in code through buildView. bind then pushes the fields onto
 * that view: all of them for a fresh view, or, given the previous model at the same position, only
 * those that changed. Optional listeners are called on unbind, after bind and on visibility
 * changes. Hooks before and after bind check that the model was not altered after being added to a
 * controller, and equals and hashCode decide when Epoxy treats two cards as the same content.
 */
package com.tortefen.android.feature.feed.qna.epoxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.tortefen.network.model.media.Picture;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;

/**
 * Card model whose view is built in code. Equality covers every value field plus whether each
 * listener and onClick is null, and the diff bind in bind relies on the same fields.
 */
public class QuestionCardViewModel extends EpoxyModel<QuestionCardView> implements GeneratedModel<QuestionCardView>, QuestionCardViewModelBuilder {
    /**
     * Called from handlePostBind with the adapter position. Only whether it is null takes part in
     * equals and hashCode.
     */
    private OnModelBoundListener<QuestionCardViewModel, QuestionCardView> boundListener_epoxyGeneratedModel;
    /**
     * Compared with String.equals in equals and the diff bind, with null treated as its own value.
     * The same holds for previousScreen.
     */
    private String currentScreen_String = null;
    /**
     * Starts with a null value. Whether the description is shown is decided by bit 5 of
     * $hasEpoxyIndices, not by this value.
     */
    private StringAttributeData description_StringAttributeData = new StringAttributeData(null);
    /**
     * Defaults to 0, so an unset count and an explicit 0 bind the same way. The same holds for
     * likeCount.
     */
    private int commentCount_Int = 0;
    private int likeCount_Int = 0;
    /**
     * Records which attributes were set explicitly. Of its 7 bits, only bit 5, the description, is
     * read or written here.
     */
    private final BitSet $hasEpoxyIndices = new BitSet(7);
    /**
     * Compared with List.equals, so equality and the diff bind depend on each Picture's own equals
     * and on element order.
     */
    private List<Picture> thumbnails_List = null;
    /**
     * Only whether this is null enters equals, hashCode and the diff bind; the callback object
     * itself is never compared.
     */
    private kotlin.jvm.functions.Function0<Unit> onClick_Function0 = null;
    private String previousScreen_String = null;
    /**
     * Holds the visibility-state listener given to onBind and is called from
     * onVisibilityStateChanged, not when the view is bound.
     */
    private OnModelVisibilityStateChangedListener<QuestionCardViewModel, QuestionCardView> onModelBound_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<QuestionCardViewModel, QuestionCardView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelUnboundListener<QuestionCardViewModel, QuestionCardView> onModelUnboundListener_epoxyGeneratedModel;

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel previousScreen(String previousScreen) {
        // Every setter calls onMutation() before writing its field.
        onMutation();
        this.previousScreen_String = previousScreen;
        return this;
    }

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel currentScreen(String currentScreen) {
        onMutation();
        this.currentScreen_String = currentScreen;
        return this;
    }

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel likeCount(int likeCount) {
        onMutation();
        this.likeCount_Int = likeCount;
        return this;
    }

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel commentCount(int commentCount) {
        onMutation();
        this.commentCount_Int = commentCount;
        return this;
    }

    /**
     * Registers a visibility-state listener rather than a bind listener. Passing null removes it.
     */
    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel onBind(OnModelVisibilityStateChangedListener<QuestionCardViewModel, QuestionCardView> listener) {
        onMutation();
        this.onModelBound_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(QuestionCardView questionCardView) {
        // super.unbind runs first, then the unbound listener. onClick is cleared last so a recycled
        // view does not keep this card's callback.
        super.unbind(questionCardView);
        OnModelUnboundListener<QuestionCardViewModel, QuestionCardView> unboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, questionCardView);
        }
        questionCardView.setOnClick(null);
    }

    /**
     * Runs whenever Epoxy needs a new view, since there is no layout resource to inflate. The card
     * is created with the parent's context.
     */
    @Override
    public QuestionCardView buildView(ViewGroup viewGroup) {
        QuestionCardView questionCardView = new QuestionCardView(viewGroup.getContext());
        // The card spans the full row width and takes its height from its content.
        questionCardView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return questionCardView;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // No layout resource exists for this card because the view always comes from buildView, so any
        // path reaching here fails.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Fills the whole row whatever the position: in a grid of 2 spans it returns 2, in a grid of 3
     * it returns 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }


    /**
     * Both id overloads return this class rather than EpoxyModel, so chained calls keep access to
     * the card setters.
     */
    @Override
    public QuestionCardViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public QuestionCardViewModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Full bind for a view with no usable previous model: every field is pushed. A description
     * that was never set is cleared, so a recycled view does not keep the previous card's text.
     */
    @Override
    public void bind(QuestionCardView questionCardView) {
        super.bind(questionCardView);
        questionCardView.setLikeCount(this.likeCount_Int);
        questionCardView.setCommentCount(this.commentCount_Int);
        questionCardView.setPreviousScreen(this.previousScreen_String);
        questionCardView.setThumbnails(this.thumbnails_List);
        if (this.$hasEpoxyIndices.get(5)) {
            questionCardView.setDescription(this.description_StringAttributeData.toString(questionCardView.getContext()));
        } else {
            questionCardView.clearDescription();
        }
        questionCardView.setOnClick(this.onClick_Function0);
        questionCardView.setCurrentScreen(this.currentScreen_String);
    }

    @Override
    public void bind(QuestionCardView questionCardView, EpoxyModel previousModel) {
        // A previous model of another type, or null, gives no baseline to compare against, so
        // every field is pushed through the full bind.
        if (!(previousModel instanceof QuestionCardViewModel)) {
            bind(questionCardView);
            return;
        }
        QuestionCardViewModel that = (QuestionCardViewModel) previousModel;
        // This calls super.bind, not this.bind, so only the fields that differ below are pushed.
        super.bind(questionCardView);
        int likeCount = this.likeCount_Int;
        // Counts are compared as plain ints. For example, 5 likes before and 5 now pushes nothing,
        // while 5 then 6 calls setLikeCount(6).
        if (likeCount != that.likeCount_Int) {
            questionCardView.setLikeCount(likeCount);
        }
        int commentCount = this.commentCount_Int;
        if (commentCount != that.commentCount_Int) {
            questionCardView.setCommentCount(commentCount);
        }
        String previousScreen = this.previousScreen_String;
        // Null-safe comparison: null then null pushes nothing, and null then a value, or a value
        // then null, pushes the new value, including null.
        if (previousScreen == null ? that.previousScreen_String != null : !previousScreen.equals(that.previousScreen_String)) {
            questionCardView.setPreviousScreen(this.previousScreen_String);
        }
        List<Picture> thumbnails = this.thumbnails_List;
        if (thumbnails == null ? that.thumbnails_List != null : !thumbnails.equals(that.thumbnails_List)) {
            questionCardView.setThumbnails(this.thumbnails_List);
        }
        // Four cases. If the description is set here but not before, the text is set. If it is set
        // in both, the text is set only when the values differ. If it was set before but not here,
        // it is cleared. If it is set in neither, nothing happens.
        if (this.$hasEpoxyIndices.get(5)) {
            if (!that.$hasEpoxyIndices.get(5)) {
                questionCardView.setDescription(this.description_StringAttributeData.toString(questionCardView.getContext()));
            } else {
                StringAttributeData description = this.description_StringAttributeData;
                StringAttributeData otherDescription = that.description_StringAttributeData;
                if (description == null ? otherDescription != null : !description.equals(otherDescription)) {
                    questionCardView.setDescription(this.description_StringAttributeData.toString(questionCardView.getContext()));
                }
            }
        } else if (that.$hasEpoxyIndices.get(5)) {
            questionCardView.clearDescription();
        }
        kotlin.jvm.functions.Function0<Unit> onClick = this.onClick_Function0;
        // Like equals, this looks only at whether onClick is null, so the callback is pushed only
        // when exactly one of the two models has none.
        if ((onClick == null) != (that.onClick_Function0 == null)) {
            questionCardView.setOnClick(onClick);
        }
        String currentScreen = this.currentScreen_String;
        String otherCurrentScreen = that.currentScreen_String;
        if (currentScreen == null ? otherCurrentScreen != null : !currentScreen.equals(otherCurrentScreen)) {
            questionCardView.setCurrentScreen(this.currentScreen_String);
        }
    }

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel onClick(kotlin.jvm.functions.Function0<Unit> onClick) {
        onMutation();
        this.onClick_Function0 = onClick;
        return this;
    }

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel thumbnails(List<Picture> thumbnails) {
        onMutation();
        this.thumbnails_List = thumbnails;
        return this;
    }

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel description(@Nullable CharSequence description) {
        onMutation();
        // bit 5 records that a description was set
        this.$hasEpoxyIndices.set(5);
        // A null argument still sets bit 5, so bind calls setDescription rather than
        // clearDescription.
        this.description_StringAttributeData.setValue(description);
        return this;
    }

    /**
     * Runs on Epoxy visibility state changes, and the listener given to onBind is the one called
     * here.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, QuestionCardView questionCardView) {
        OnModelVisibilityStateChangedListener<QuestionCardViewModel, QuestionCardView> visibilityStateListener = this.onModelBound_epoxyGeneratedModel;
        if (visibilityStateListener != null) {
            // The listener runs before super.onVisibilityStateChanged receives the new state.
            visibilityStateListener.onVisibilityStateChanged(this, questionCardView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, questionCardView);
    }

    /**
     * Passes the visible fractions and pixel sizes of the card to the optional listener and then
     * to Epoxy, in that order.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, QuestionCardView questionCardView) {
        OnModelVisibilityChangedListener<QuestionCardViewModel, QuestionCardView> visibilityChangedListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (visibilityChangedListener != null) {
            // Same order as onVisibilityStateChanged: the listener runs first, then super.onVisibilityChanged.
            visibilityChangedListener.onVisibilityChanged(this, questionCardView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, questionCardView);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation receives the same controller right after super.addTo.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(QuestionCardView questionCardView, int position) {
        OnModelBoundListener<QuestionCardViewModel, QuestionCardView> boundListener = this.boundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            // On every bind the bound listener runs first, then validateStateHasNotChangedSinceAdded with the position, then the
            // reaction count refresh and hashtag logging.
            boundListener.onModelBound(this, questionCardView, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // These two view calls run on every bind after validation, whether or not a bound listener
        // exists.
        questionCardView.updateReactionCount();
        questionCardView.logHashtagClick();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, QuestionCardView questionCardView, int position) {
        // Only validateStateHasNotChangedSinceAdded runs here, and no field is pushed to the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Checks run in a fixed order and stop at the first difference. A card with onClick set and an
     * otherwise identical card without one are unequal, while two cards with different non-null
     * click lambdas are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof QuestionCardViewModel)) {
            return false;
        }
        // super.equals runs before any field check, so models that differ there are unequal
        // whatever their fields hold.
        if (!super.equals(o)) {
            return false;
        }
        QuestionCardViewModel that = (QuestionCardViewModel) o;
        // Listeners count only by presence: two different non-null listeners compare equal.
        if ((this.boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelBound_epoxyGeneratedModel == null) != (that.onModelBound_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.likeCount_Int != that.likeCount_Int) {
            return false;
        }
        if (this.commentCount_Int != that.commentCount_Int) {
            return false;
        }
        String currentScreen = this.currentScreen_String;
        if (currentScreen == null ? that.currentScreen_String != null : !currentScreen.equals(that.currentScreen_String)) {
            return false;
        }
        String previousScreen = this.previousScreen_String;
        if (previousScreen == null ? that.previousScreen_String != null : !previousScreen.equals(that.previousScreen_String)) {
            return false;
        }
        List<Picture> thumbnails = this.thumbnails_List;
        if (thumbnails == null ? that.thumbnails_List != null : !thumbnails.equals(that.thumbnails_List)) {
            return false;
        }
        StringAttributeData description = this.description_StringAttributeData;
        StringAttributeData otherDescription = that.description_StringAttributeData;
        // The description is compared through StringAttributeData.equals; bit 5 itself is not
        // compared.
        if (description == null ? otherDescription != null : !description.equals(otherDescription)) {
            return false;
        }
        return (this.onClick_Function0 == null) == (that.onClick_Function0 == null);
    }

    /**
     * Mirrors equals field by field with a multiply-by-31 chain, letting int arithmetic wrap on
     * overflow. Listeners and onClick add 1 when present and 0 when absent. For example, with
     * super.hashCode() of 0, no listeners, likeCount 2 and commentCount 3, countsHash is
     * ((2*31)+3)*31 = 2015.
     */
    @Override
    public int hashCode() {
        int listenersHash = ((((((super.hashCode() * 31) + (this.boundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelBound_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        int visibilityChangedHash = this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0;
        int countsHash = (((((listenersHash + visibilityChangedHash) * 31) + this.likeCount_Int) * 31) + this.commentCount_Int) * 31;
        String currentScreen = this.currentScreen_String;
        int onClickHash = 0;
        int currentScreenHash = (countsHash + (currentScreen != null ? currentScreen.hashCode() : 0)) * 31;
        String previousScreen = this.previousScreen_String;
        int previousScreenHash = (currentScreenHash + (previousScreen != null ? previousScreen.hashCode() : 0)) * 31;
        List<Picture> thumbnails = this.thumbnails_List;
        int thumbnailsHash = (previousScreenHash + (thumbnails != null ? thumbnails.hashCode() : 0)) * 31;
        StringAttributeData description = this.description_StringAttributeData;
        int descriptionHash = (thumbnailsHash + (description != null ? description.hashCode() : 0)) * 31;
        if (this.onClick_Function0 != null) {
            onClickHash = 1;
        }
        // onClick is added last without a further multiplication by 31, so it can change the
        // result by at most 1.
        return descriptionHash + onClickHash;
    }

    /**
     * Lists only the value fields, leaving out the listeners and onClick, and appends
     * super.toString() after the closing brace.
     */
    @Override
    public String toString() {
        return "QuestionCardViewModel_{likeCount_Int=" + this.likeCount_Int + ", commentCount_Int=" + this.commentCount_Int + ", currentScreen_String=" + this.currentScreen_String + ", previousScreen_String=" + this.previousScreen_String + ", thumbnails_List=" + this.thumbnails_List + ", description_StringAttributeData=" + this.description_StringAttributeData + "}" + super.toString();
    }
}
