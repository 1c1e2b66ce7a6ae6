package com.tortefen.android.feature.feed.hot.epoxy.featuredcontents;

import android.view.View;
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

import kotlin.v;

/**
 * Model for {@link SquareLiveContentView}.
 */
public class SquareLiveContentViewModel extends u<SquareLiveContentView>
    implements a0<SquareLiveContentView> {


  /**
   * This defaults to false until set. It is compared directly in t7 and equals, and hashCode adds
   * 1 or 0 for it.
   */
  private boolean visible;

  private String lowVideoUrl;

  private String coverImageUrl;

  private String avatarImageUrl;

  /**
   * title and nickname are created here and never reassigned in this class, so the null branches
   * in t7, equals and hashCode are not taken.
   */
  private c1 title = new c1(null);

  private c1 nickname = new c1(null);

  /**
   * onLiveEnd, like onClick, is compared only by whether it is null. Models holding different
   * non-null callbacks are equal.
   */
  private kotlin.b0.c.a<v> onLiveEnd;

  private View.OnClickListener onClick;

  /**
   * The four listener fields are never assigned in this class. They matter to equals and hashCode
   * only through whether they are null.
   */
  private v0<SquareLiveContentViewModel, SquareLiveContentView>
      onModelBoundListener_epoxyGeneratedModel;
  private z0<SquareLiveContentViewModel, SquareLiveContentView>
      onModelUnboundListener_epoxyGeneratedModel;
  private b1<SquareLiveContentViewModel, SquareLiveContentView>
      onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private a1<SquareLiveContentViewModel, SquareLiveContentView>
      onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SquareLiveContentViewModel() {
    super();
  }

  /**
   * Like every setter here, this calls M7() before the field changes and returns this for
   * chaining.
   */
  public SquareLiveContentViewModel avatarImageUrl(String avatarImageUrl) {
    M7();
    this.avatarImageUrl = avatarImageUrl;
    return this;
  }

  /**
   * Full bind. visible is pushed first and lowVideoUrl last, and t7 keeps the same order for the
   * fields it updates.
   */
  @Override
  public void s7(SquareLiveContentView object) {
    super.s7(object);
    object.setVisible(visible);
    object.setAvatarImageUrl(avatarImageUrl);
    object.setTitle(title.e(object.getContext()));
    object.setNickname(nickname.e(object.getContext()));
    object.setCoverImageUrl(coverImageUrl);
    object.setOnLiveEnd(onLiveEnd);
    object.setOnClick(onClick);
    object.setLowVideoUrl(lowVideoUrl);
  }

  /**
   * Partial bind against the model previously shown in this view. A previous model of another type
   * falls back to a full rebind through s7.
   */
  @Override
  public void t7(SquareLiveContentView object, u previousModel) {
    if (!(previousModel instanceof SquareLiveContentViewModel)) {
      s7(object);
      return;
    }
    SquareLiveContentViewModel that = (SquareLiveContentViewModel) previousModel;
    // This calls the superclass bind rather than this class's s7. Only the fields that differ
    // below are pushed.
    super.s7(object);
    if (visible != that.visible) {
      object.setVisible(visible);
    }
    if (avatarImageUrl != null
        ? !avatarImageUrl
        .equals(that.avatarImageUrl)
        : that.avatarImageUrl != null) {
      object.setAvatarImageUrl(avatarImageUrl);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.e(object.getContext()));
    }
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      object.setNickname(nickname.e(object.getContext()));
    }
    if (coverImageUrl != null
        ? !coverImageUrl
        .equals(that.coverImageUrl)
        : that.coverImageUrl != null) {
      object.setCoverImageUrl(coverImageUrl);
    }
    // Only a switch between null and non-null reaches the view. A new non-null callback replacing
    // an old one is not passed on here.
    if ((onLiveEnd == null) != (that.onLiveEnd == null)) {
      object.setOnLiveEnd(onLiveEnd);
    }
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
    if (lowVideoUrl != null
        ? !lowVideoUrl
        .equals(that.lowVideoUrl)
        : that.lowVideoUrl != null) {
      object.setLowVideoUrl(lowVideoUrl);
    }
  }

  /**
   * The view is built in code with full width and a height taken from its content. Since w7
   * throws, this is the only creation path.
   */
  @Override
  protected SquareLiveContentView v7(ViewGroup parent) {
    SquareLiveContentView v = new SquareLiveContentView(parent.getContext());
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    );
    v.setLayoutParams(params);
    return v;
  }

  public SquareLiveContentViewModel coverImageUrl(String coverImageUrl) {
    M7();
    this.coverImageUrl = coverImageUrl;
    return this;
  }

  /**
   * updatePlayback runs every time this method runs, after the bound listener and the V7 check.
   * This holds even when no field changed.
   */
  @Override
  public void q1(SquareLiveContentView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
    object.updatePlayback();
  }

  @Override
  public void d7(x controller, SquareLiveContentView object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SquareLiveContentViewModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public SquareLiveContentViewModel E7(
      @Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  /**
   * Callbacks and listeners count only by presence, which matches hashCode. visible and the URLs
   * are compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SquareLiveContentViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SquareLiveContentViewModel that = (SquareLiveContentViewModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) !=
        (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) !=
        (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) !=
        (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) !=
        (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (visible != that.visible) {
      return false;
    }
    if (lowVideoUrl != null
        ? !lowVideoUrl
        .equals(that.lowVideoUrl)
        : that.lowVideoUrl != null) {
      return false;
    }
    if (coverImageUrl != null
        ? !coverImageUrl
        .equals(that.coverImageUrl)
        : that.coverImageUrl != null) {
      return false;
    }
    if (avatarImageUrl != null
        ? !avatarImageUrl
        .equals(that.avatarImageUrl)
        : that.avatarImageUrl != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      return false;
    }
    if ((onLiveEnd == null) != (that.onLiveEnd == null)) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }

    return true;
  }

  public SquareLiveContentViewModel idWithOthers(
      @Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.G7(key, otherKeys);
    return this;
  }

  /**
   * The URL is stored as given, and null is allowed. It is pushed to the view last in both s7 and
   * t7.
   */
  public SquareLiveContentViewModel lowVideoUrl(String lowVideoUrl) {
    M7();
    this.lowVideoUrl = lowVideoUrl;
    return this;
  }

  public SquareLiveContentViewModel nickname(
      @Nullable CharSequence nickname) {
    M7();
    this.nickname.d(nickname);
    return this;
  }

  public SquareLiveContentViewModel onClick(
      View.OnClickListener onClick) {
    M7();
    this.onClick = onClick;
    return this;
  }

  public SquareLiveContentViewModel onLiveEnd(kotlin.b0.c.a<v> onLiveEnd) {
    M7();
    this.onLiveEnd = onLiveEnd;
    return this;
  }

  public SquareLiveContentViewModel title(
      @Nullable CharSequence title) {
    M7();
    this.title.d(title);
    return this;
  }

  /**
   * Both callbacks are set to null on the view before clear() runs, so the recycled view keeps no
   * callback from this model.
   */
  @Override
  public void U7(SquareLiveContentView object) {
    super.U7(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, object);
    }
    object.setOnLiveEnd(null);
    object.setOnClick(null);
    object.clear();
  }

  /**
   * Changing this value makes the model unequal to an otherwise identical one, so t7 pushes it to
   * the view.
   */
  public SquareLiveContentViewModel visible(boolean visible) {
    M7();
    this.visible = visible;
    return this;
  }

  @Override
  public void q7(p controller) {
    super.q7(controller);
    r7(controller);
  }

  /**
   * Fields fold in as result = 31 * result + part. visible, onLiveEnd and onClick each add 1 or 0.
   * Example: with a running result of 10 and visible set, the step gives 31 * 10 + 1 = 311.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result +
        (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result +
        (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visible ? 1 : 0);
    result = 31 * result + (lowVideoUrl != null ? lowVideoUrl.hashCode() : 0);
    result = 31 * result + (coverImageUrl != null ? coverImageUrl.hashCode() : 0);
    result = 31 * result + (avatarImageUrl != null ? avatarImageUrl.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + (onLiveEnd != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  /**
   * The visibility listener is called before the superclass handler.
   */
  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SquareLiveContentView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.a(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void Q7(int visibilityState, SquareLiveContentView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.a(this, view, visibilityState);
    }
    super.Q7(visibilityState, view);
  }

  @Override
  public String toString() {
    return "SquareLiveContentViewModel_{"
        + "visible_Boolean=" + visible
        + ", lowVideoUrl_String=" + lowVideoUrl
        + ", coverImageUrl_String=" + coverImageUrl
        + ", avatarImageUrl_String=" + avatarImageUrl
        + ", title_StringAttributeData=" + title
        + ", nickname_StringAttributeData=" + nickname
        + ", onClick_OnClickListener=" + onClick
        + "}"
        + super.toString();
  }

  /**
   * Views come only from v7, so any call here throws.
   */
  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }

  /**
   * The span size passes through unchanged, whatever the position or total span count.
   */
  @Override
  public int z7(int spanSize, int position, int totalSpanCount) {
    return spanSize;
  }

  @Override
  protected int A7() {
    return 0;
  }

}
