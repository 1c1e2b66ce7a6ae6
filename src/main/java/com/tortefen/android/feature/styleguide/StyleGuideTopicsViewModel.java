/*
 * Epoxy model holding the state of a StyleGuideTopicsView: a required topic list, four nullable
 * ids and two click callbacks, each set by a chained method that calls onMutation before writing
 * its field. On binding, bind pushes every value into the view. Given a previous model of this
 * class, it pushes only the values that differ. handlePostBind then calls the bound listener,
 * checks that the model was not altered during binding, and calls addTopicItems on the view.
 * equals and hashCode compare data fields by value, but callbacks and listeners only by whether
 * they are null. addTo rejects a model whose topics were never set.
 */
package com.tortefen.android.feature.styleguide;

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
import com.tortefen.network.model.styleguide.Topic;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StyleGuideTopicsViewModel
    extends EpoxyModel<StyleGuideTopicsView>
    implements GeneratedModel<StyleGuideTopicsView>, TopicsModelBuilder {
  /**
   * Bit 0 is set by topics and read by addTo; no other bit is touched in this class.
   */
  private final BitSet assignedFlags = new BitSet(7);

  @Nullable
  private Integer selectedTopicId_Integer = null;

  @Nullable
  private Integer selectedKeywordId_Integer = null;

  @Nullable
  private Integer focusedTopicId_Integer = null;

  @Nullable
  private Integer keywordContainedTopicId_Integer = null;

  @Nullable
  private List<Topic> topics_List;

  @Nullable
  private Function1<? super Integer, Unit> onTopicClick_Function1 = null;

  @Nullable
  private Function1<? super Integer, Unit> onKeywordClick_Function1 = null;

  private OnModelBoundListener<StyleGuideTopicsViewModel, StyleGuideTopicsView> boundListener;

  private OnModelUnboundListener<StyleGuideTopicsViewModel, StyleGuideTopicsView> unboundListener;

  private OnModelVisibilityChangedListener<StyleGuideTopicsViewModel, StyleGuideTopicsView> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<StyleGuideTopicsViewModel, StyleGuideTopicsView> visibilityStateChangedListener;

  @Override
  public void bind(StyleGuideTopicsView view) {
    // Every property is set, nulls included, so a recycled view never keeps values from a model it
    // showed before.
    super.bind(view);
    view.setOnKeywordClick(onKeywordClick_Function1);
    view.setSelectedKeywordId(selectedKeywordId_Integer);
    view.setSelectedTopicId(selectedTopicId_Integer);
    view.setTopics(topics_List);
    view.setOnTopicClick(onTopicClick_Function1);
    view.setFocusedTopicId(focusedTopicId_Integer);
    view.setKeywordContainedTopicId(keywordContainedTopicId_Integer);
  }

  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  @Override
  public void bind(final StyleGuideTopicsView view, EpoxyModel previousModel) {
    // A null or different previous model gives no baseline to compare against, so all values are
    // pushed as in a full bind.
    if (!(previousModel instanceof StyleGuideTopicsViewModel)) {
      bind(view);
      return;
    }
    StyleGuideTopicsViewModel that = (StyleGuideTopicsViewModel) previousModel;
    super.bind(view);
    // Callbacks are compared only by nullness, matching equals, so going from one non-null
    // callback to another does not call the setter here.
    if ((onKeywordClick_Function1 == null) != (that.onKeywordClick_Function1 == null)) {
      view.setOnKeywordClick(onKeywordClick_Function1);
    }
    // Null-safe comparison: previous 5 and current null differ, so setSelectedKeywordId(null)
    // runs; both null skips the call.
    if (selectedKeywordId_Integer != null ? !selectedKeywordId_Integer.equals(that.selectedKeywordId_Integer) : that.selectedKeywordId_Integer != null) {
      view.setSelectedKeywordId(selectedKeywordId_Integer);
    }
    if (selectedTopicId_Integer != null ? !selectedTopicId_Integer.equals(that.selectedTopicId_Integer) : that.selectedTopicId_Integer != null) {
      view.setSelectedTopicId(selectedTopicId_Integer);
    }
    // List.equals compares elements in order, so a new list with equal elements in the same order
    // does not re-set the topics.
    if (topics_List != null ? !topics_List.equals(that.topics_List) : that.topics_List != null) {
      view.setTopics(topics_List);
    }
    if ((onTopicClick_Function1 == null) != (that.onTopicClick_Function1 == null)) {
      view.setOnTopicClick(onTopicClick_Function1);
    }
    if (focusedTopicId_Integer != null ? !focusedTopicId_Integer.equals(that.focusedTopicId_Integer) : that.focusedTopicId_Integer != null) {
      view.setFocusedTopicId(focusedTopicId_Integer);
    }
    if (keywordContainedTopicId_Integer != null ? !keywordContainedTopicId_Integer.equals(that.keywordContainedTopicId_Integer) : that.keywordContainedTopicId_Integer != null) {
      view.setKeywordContainedTopicId(keywordContainedTopicId_Integer);
    }
  }

  @Override
  public StyleGuideTopicsView buildView(ViewGroup parent) {
    // Built in code, spanning the parent's width and sized to its content in height.
    StyleGuideTopicsView v = new StyleGuideTopicsView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public StyleGuideTopicsViewModel selectedId(@Nullable Integer focusedTopicId_) {
    onMutation();
    this.focusedTopicId_Integer = focusedTopicId_;
    return this;
  }

  @Override
  public TopicsModelBuilder title(@Nullable CharSequence title) {
    return id(title);
  }

  @Override
  public void handlePostBind(final StyleGuideTopicsView view, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, view, position);
    }

    // Runs after the bound listener, so a listener that changes the model is caught here; it
    // throws if the state differs from when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after bind has passed topics, ids and callbacks to the view, so the items are
    // built from the final values.
    view.addTopicItems();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, StyleGuideTopicsView view, int position) {
    // Catches setter calls made after the model was added to the controller but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public StyleGuideTopicsViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StyleGuideTopicsViewModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public StyleGuideTopicsViewModel onDismiss(
      @Nullable
      Function1<? super Integer, Unit> onKeywordClick_) {
    onMutation();
    this.onKeywordClick_Function1 = onKeywordClick_;
    return this;
  }

  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StyleGuideTopicsViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StyleGuideTopicsViewModel that = (StyleGuideTopicsViewModel) o;
    // Listeners count only by presence, so two models that differ only in which non-null listener
    // they hold are equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (topics_List != null ? !topics_List.equals(that.topics_List) : that.topics_List != null) {
      return false;
    }
    if (selectedTopicId_Integer != null ? !selectedTopicId_Integer.equals(that.selectedTopicId_Integer) : that.selectedTopicId_Integer != null) {
      return false;
    }
    if (selectedKeywordId_Integer != null ? !selectedKeywordId_Integer.equals(that.selectedKeywordId_Integer) : that.selectedKeywordId_Integer != null) {
      return false;
    }
    if (focusedTopicId_Integer != null ? !focusedTopicId_Integer.equals(that.focusedTopicId_Integer) : that.focusedTopicId_Integer != null) {
      return false;
    }
    if (keywordContainedTopicId_Integer != null ? !keywordContainedTopicId_Integer.equals(that.keywordContainedTopicId_Integer) : that.keywordContainedTopicId_Integer != null) {
      return false;
    }
    if ((onTopicClick_Function1 == null) != (that.onTopicClick_Function1 == null)) {
      return false;
    }
    return (onKeywordClick_Function1 == null) == (that.onKeywordClick_Function1 == null);
  }

  /**
   * Called when tapping topic
   */
  @Override
  public StyleGuideTopicsViewModel onSelect(
      @Nullable
      Function1<? super Integer, Unit> onTopicClick_) {
    // Stored as onTopicClick_Function1 and handed to setOnTopicClick on bind.
    onMutation();
    this.onTopicClick_Function1 = onTopicClick_;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StyleGuideTopicsView view) {
    // The external listener sees the new state before the base class handles it.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, StyleGuideTopicsView view) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public int hashCode() {
    // Mirrors equals: callbacks and listeners add only 1 or 0, data fields add their own hash, and
    // each step multiplies the running result by 31, so replacing a non-null callback leaves the
    // hash unchanged.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (topics_List != null ? topics_List.hashCode() : 0);
    result = 31 * result + (selectedTopicId_Integer != null ? selectedTopicId_Integer.hashCode() : 0);
    result = 31 * result + (selectedKeywordId_Integer != null ? selectedKeywordId_Integer.hashCode() : 0);
    result = 31 * result + (focusedTopicId_Integer != null ? focusedTopicId_Integer.hashCode() : 0);
    result = 31 * result + (keywordContainedTopicId_Integer != null ? keywordContainedTopicId_Integer.hashCode() : 0);
    result = 31 * result + (onTopicClick_Function1 != null ? 1 : 0);
    result = 31 * result + (onKeywordClick_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public StyleGuideTopicsViewModel count(@Nullable Integer selectedTopicId_) {
    onMutation();
    this.selectedTopicId_Integer = selectedTopicId_;
    return this;
  }

  @Override
  public StyleGuideTopicsViewModel topics(List<Topic> topics_) {
    // Null is rejected before the flag is set, so a null call still leaves addTo failing.
    if (topics_ == null) {
      throw new IllegalArgumentException("topics cannot be null");
    }
    assignedFlags.set(0);
    onMutation();
    this.topics_List = topics_;
    return this;
  }

  @Override
  public void unbind(StyleGuideTopicsView view) {
    // The unbound listener runs after the base unbind and before the view's callbacks are cleared.
    super.unbind(view);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, view);
    }
    // Clears both callbacks so a recycled view no longer calls this model's handlers; ids and
    // topics stay on the view until the next bind overwrites them.
    view.setOnTopicClick(null);
    view.setOnKeywordClick(null);
  }

  @Override
  public StyleGuideTopicsViewModel selectedKeywordId(@Nullable Integer selectedKeywordId_) {
    onMutation();
    this.selectedKeywordId_Integer = selectedKeywordId_;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after the model is added and its state recorded, so a model missing topics fails as
    // soon as it is added to a controller.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setTopics");
    }
  }

  @Override
  public String toString() {
    // Lists only the data fields; callbacks and listeners are left out.
    return "StyleGuideTopicsViewModel_{"
        + "topics_List=" + topics_List
        + ", selectedTopicId_Integer=" + selectedTopicId_Integer
        + ", selectedKeywordId_Integer=" + selectedKeywordId_Integer
        + ", focusedTopicId_Integer=" + focusedTopicId_Integer
        + ", keywordContainedTopicId_Integer=" + keywordContainedTopicId_Integer
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @SuppressWarnings("unchecked")
  @Override
  protected int getViewType() {
    // A fixed view type of 0, not one derived from a layout resource.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a grid the topics row fills a whole line.
    return totalSpanCount;
  }
}
