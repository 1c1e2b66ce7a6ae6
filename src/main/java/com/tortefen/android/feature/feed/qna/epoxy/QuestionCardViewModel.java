package com.tortefen.android.feature.feed.qna.epoxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;
import com.tortefen.network.model.media.Picture;

import java.util.BitSet;
import java.util.List;

import kotlin.v;

/**
 * Card model whose view is built in code. Equality covers every value field plus whether each
 * listener and onClick is null, and the diff bind in t7 relies on the same fields.
 */
public class QuestionCardViewModel extends u<QuestionCardView> implements a0<QuestionCardView>, QuestionCardViewModelBuilder {
    private v0<QuestionCardViewModel, QuestionCardView> boundListener_epoxyGeneratedModel;
    private String currentScreen_String = null;
    private c1 description_StringAttributeData = new c1(null);
    private int commentCount_Int = 0;
    private int likeCount_Int = 0;
    /**
     * Seven bits are reserved, but only bit 5 is read or written here.
     */
    private final BitSet $hasEpoxyIndices = new BitSet(7);
    private List<Picture> thumbnails_List = null;
    private kotlin.b0.c.a<v> onClick_Function0 = null;
    private String previousScreen_String = null;
    private b1<QuestionCardViewModel, QuestionCardView> onModelBound_epoxyGeneratedModel;
    private a1<QuestionCardViewModel, QuestionCardView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private z0<QuestionCardViewModel, QuestionCardView> onModelUnboundListener_epoxyGeneratedModel;

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel previousScreen(String previousScreen) {
        // Every setter calls M7() before writing its field.
        M7();
        this.previousScreen_String = previousScreen;
        return this;
    }

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel currentScreen(String currentScreen) {
        M7();
        this.currentScreen_String = currentScreen;
        return this;
    }

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel likeCount(int likeCount) {
        M7();
        this.likeCount_Int = likeCount;
        return this;
    }

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel commentCount(int commentCount) {
        M7();
        this.commentCount_Int = commentCount;
        return this;
    }

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel onBind(b1<QuestionCardViewModel, QuestionCardView> listener) {
        M7();
        this.onModelBound_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void U7(QuestionCardView questionCardView) {
        // super.U7 runs first, then the unbound listener. onClick is cleared last so a recycled
        // view does not keep this card's callback.
        super.U7(questionCardView);
        z0<QuestionCardViewModel, QuestionCardView> unboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.a(this, questionCardView);
        }
        questionCardView.setOnClick(null);
    }

    @Override
    protected QuestionCardView v7(ViewGroup viewGroup) {
        QuestionCardView questionCardView = new QuestionCardView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the card spans the full row
        // width and takes its height from its content.
        questionCardView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return questionCardView;
    }

    @Override
    @LayoutRes
    protected int w7() {
        // No layout resource exists for this card because the view always comes from v7, so any
        // path reaching here fails.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int A7() {
        return 0;
    }

    @Override
    public int z7(int totalSpanCount, int position, int itemCount) {
        // Always the whole totalSpanCount (2 of 2 in a two-column grid), so the card fills its row
        // whatever the position or itemCount.
        return totalSpanCount;
    }

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModelBuilder id(@Nullable CharSequence id) {
        // Delegates to E7 so the superclass handles the id and the chain keeps this instance.
        return E7(id);
    }

    @Override
    public QuestionCardViewModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public QuestionCardViewModel E7(@Nullable CharSequence id) {
        super.E7(id);
        return this;
    }

    @Override
    public void s7(QuestionCardView questionCardView) {
        // Full bind: every field is pushed, nulls included, replacing whatever a recycled view
        // still held.
        super.s7(questionCardView);
        questionCardView.setLikeCount(this.likeCount_Int);
        questionCardView.setCommentCount(this.commentCount_Int);
        questionCardView.setPreviousScreen(this.previousScreen_String);
        questionCardView.setThumbnails(this.thumbnails_List);
        // Without bit 5 the description is cleared rather than left showing a previous card's
        // text.
        if (this.$hasEpoxyIndices.get(5)) {
            questionCardView.setDescription(this.description_StringAttributeData.e(questionCardView.getContext()));
        } else {
            questionCardView.clearDescription();
        }
        questionCardView.setOnClick(this.onClick_Function0);
        questionCardView.setCurrentScreen(this.currentScreen_String);
    }

    @Override
    public void t7(QuestionCardView questionCardView, u previousModel) {
        // With no previous model of this type there is nothing to diff, so every field is bound.
        if (!(previousModel instanceof QuestionCardViewModel)) {
            s7(questionCardView);
            return;
        }
        QuestionCardViewModel questionCardViewModel = (QuestionCardViewModel) previousModel;
        // This calls super.s7, not this.s7, so only the fields that differ below are pushed.
        super.s7(questionCardView);
        int likeCount = this.likeCount_Int;
        if (likeCount != questionCardViewModel.likeCount_Int) {
            questionCardView.setLikeCount(likeCount);
        }
        int commentCount = this.commentCount_Int;
        if (commentCount != questionCardViewModel.commentCount_Int) {
            questionCardView.setCommentCount(commentCount);
        }
        String previousScreen = this.previousScreen_String;
        if (previousScreen == null ? questionCardViewModel.previousScreen_String != null : !previousScreen.equals(questionCardViewModel.previousScreen_String)) {
            questionCardView.setPreviousScreen(this.previousScreen_String);
        }
        List<Picture> thumbnails = this.thumbnails_List;
        if (thumbnails == null ? questionCardViewModel.thumbnails_List != null : !thumbnails.equals(questionCardViewModel.thumbnails_List)) {
            questionCardView.setThumbnails(this.thumbnails_List);
        }
        // There are four cases. Set now but not before binds. Set in both binds only if the value
        // differs. Set before but not now clears. Unset in both does nothing.
        if (this.$hasEpoxyIndices.get(5)) {
            if (!questionCardViewModel.$hasEpoxyIndices.get(5)) {
                questionCardView.setDescription(this.description_StringAttributeData.e(questionCardView.getContext()));
            } else {
                c1 description = this.description_StringAttributeData;
                c1 otherDescription = questionCardViewModel.description_StringAttributeData;
                if (description == null ? otherDescription != null : !description.equals(otherDescription)) {
                    questionCardView.setDescription(this.description_StringAttributeData.e(questionCardView.getContext()));
                }
            }
        } else if (questionCardViewModel.$hasEpoxyIndices.get(5)) {
            questionCardView.clearDescription();
        }
        kotlin.b0.c.a<v> onClick = this.onClick_Function0;
        // onClick is compared only by whether it is null. Replacing one non-null callback with
        // another leaves the view's current one in place.
        if ((onClick == null) != (questionCardViewModel.onClick_Function0 == null)) {
            questionCardView.setOnClick(onClick);
        }
        String currentScreen = this.currentScreen_String;
        String otherCurrentScreen = questionCardViewModel.currentScreen_String;
        if (currentScreen == null ? otherCurrentScreen != null : !currentScreen.equals(otherCurrentScreen)) {
            questionCardView.setCurrentScreen(this.currentScreen_String);
        }
    }

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel onClick(kotlin.b0.c.a<v> onClick) {
        M7();
        this.onClick_Function0 = onClick;
        return this;
    }

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel thumbnails(List<Picture> thumbnails) {
        M7();
        this.thumbnails_List = thumbnails;
        return this;
    }

    @Override // com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModelBuilder
    public QuestionCardViewModel description(@Nullable CharSequence description) {
        M7();
        // bit 5 records that a description was set
        this.$hasEpoxyIndices.set(5);
        // Bit 5 is set even for a null argument, so binding then goes through setDescription
        // instead of clearDescription.
        this.description_StringAttributeData.d(description);
        return this;
    }

    @Override
    public void Q7(int visibilityState, QuestionCardView questionCardView) {
        b1<QuestionCardViewModel, QuestionCardView> visibilityStateListener = this.onModelBound_epoxyGeneratedModel;
        if (visibilityStateListener != null) {
            // The listener runs before super.Q7 receives the new state.
            visibilityStateListener.a(this, questionCardView, visibilityState);
        }
        super.Q7(visibilityState, questionCardView);
    }

    @Override
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, QuestionCardView questionCardView) {
        a1<QuestionCardViewModel, QuestionCardView> visibilityChangedListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (visibilityChangedListener != null) {
            // Same order as Q7: the listener runs first, then super.P7.
            visibilityChangedListener.a(this, questionCardView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, questionCardView);
    }

    @Override
    public void q7(p controller) {
        super.q7(controller);
        // r7 receives the same controller right after super.q7.
        r7(controller);
    }

    @Override
    public void q1(QuestionCardView questionCardView, int position) {
        v0<QuestionCardViewModel, QuestionCardView> boundListener = this.boundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            // On every bind the bound listener runs first, then V7 with the position, then the
            // reaction count refresh and hashtag logging.
            boundListener.a(this, questionCardView, position);
        }
        V7("The model was changed during the bind call.", position);
        questionCardView.updateReactionCount();
        questionCardView.logHashtagClick();
    }

    @Override
    public void d7(x holder, QuestionCardView questionCardView, int position) {
        // Only V7 runs here, and no field is pushed to the view.
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QuestionCardViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        QuestionCardViewModel questionCardViewModel = (QuestionCardViewModel) obj;
        // Listeners and onClick count only by whether they are null, so two models that differ
        // only in which lambda they hold are equal.
        if ((this.boundListener_epoxyGeneratedModel == null) != (questionCardViewModel.boundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (questionCardViewModel.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelBound_epoxyGeneratedModel == null) != (questionCardViewModel.onModelBound_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (questionCardViewModel.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.likeCount_Int != questionCardViewModel.likeCount_Int) {
            return false;
        }
        if (this.commentCount_Int != questionCardViewModel.commentCount_Int) {
            return false;
        }
        String currentScreen = this.currentScreen_String;
        if (currentScreen == null ? questionCardViewModel.currentScreen_String != null : !currentScreen.equals(questionCardViewModel.currentScreen_String)) {
            return false;
        }
        String previousScreen = this.previousScreen_String;
        if (previousScreen == null ? questionCardViewModel.previousScreen_String != null : !previousScreen.equals(questionCardViewModel.previousScreen_String)) {
            return false;
        }
        List<Picture> thumbnails = this.thumbnails_List;
        if (thumbnails == null ? questionCardViewModel.thumbnails_List != null : !thumbnails.equals(questionCardViewModel.thumbnails_List)) {
            return false;
        }
        c1 description = this.description_StringAttributeData;
        c1 otherDescription = questionCardViewModel.description_StringAttributeData;
        if (description == null ? otherDescription != null : !description.equals(otherDescription)) {
            return false;
        }
        return (this.onClick_Function0 == null) == (questionCardViewModel.onClick_Function0 == null);
    }

    @Override
    public int hashCode() {
        // Uses the same fields in the same order as equals, folded as h*31+x. A present listener
        // adds 1 and a null one adds 0. E.g. super hash 5 with only boundListener set gives
        // (5*31+1)*31 = 4836 before the next term. Overflow wraps silently.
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
        c1 description = this.description_StringAttributeData;
        int descriptionHash = (thumbnailsHash + (description != null ? description.hashCode() : 0)) * 31;
        if (this.onClick_Function0 != null) {
            onClickHash = 1;
        }
        return descriptionHash + onClickHash;
    }

    @Override
    public String toString() {
        // Listeners and onClick are left out of the text.
        return "QuestionCardViewModel_{likeCount_Int=" + this.likeCount_Int + ", commentCount_Int=" + this.commentCount_Int + ", currentScreen_String=" + this.currentScreen_String + ", previousScreen_String=" + this.previousScreen_String + ", thumbnails_List=" + this.thumbnails_List + ", description_StringAttributeData=" + this.description_StringAttributeData + "}" + super.toString();
    }
}
