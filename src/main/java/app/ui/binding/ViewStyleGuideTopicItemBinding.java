/*
 * Binds the view_style_guide_topic_item layout: a bottom line view and two text views, label and
 * topic. inflate places the layout under a parent and binds that parent. bind finds bottomLine,
 * label and topic in that order and builds the object only when all three are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

/** view: view_style_guide_topic_item */
public final class ViewStyleGuideTopicItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A plain View, so only its id matters; a view of any type passes the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView topic;

  private ViewStyleGuideTopicItemBinding(@NonNull View rootView, @NonNull View bottomLine,
      @NonNull TextView label, @NonNull TextView topic) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.label = label;
    this.topic = topic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStyleGuideTopicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.topic;
      TextView topic = rootView.findViewById(id);
      if (topic == null) {
        break missingId;
      }

      return new ViewStyleGuideTopicItemBinding(rootView, bottomLine, label, topic);
    }
    // The failed id left by the break is turned into its resource name here; an id the resources
    // do not know would make getResourceName itself throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewStyleGuideTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_style_guide_topic_item, parent);
    return bind(parent);
  }
}
