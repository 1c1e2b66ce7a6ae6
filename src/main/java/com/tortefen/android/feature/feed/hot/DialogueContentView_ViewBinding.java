/*
 * Binds DialogueContentView's titleTextView and buttonContainer fields to the views that Utils.b
 * returns for two ids under a source view. It keeps the target so that unbind() can set those
 * fields back to null.
 */
package com.tortefen.android.feature.feed.hot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortefen.android.R;

public final class DialogueContentView_ViewBinding implements Unbinder {
  private DialogueContentView target;

  @UiThread
  public DialogueContentView_ViewBinding(DialogueContentView target) {
    this(target, target);
  }

  @UiThread
  public DialogueContentView_ViewBinding(DialogueContentView target, View source) {
    target.titleTextView = Utils.b(source, R.id.dialogueContentMessageTextId, "field 'titleTextView'", TextView.class);
    target.buttonContainer = Utils.b(source, R.id.dialogueContentButtonContainerId, "field 'buttonContainer'", LinearLayout.class);
    this.target = target;
  }

  @Override
  public void unbind() {
    DialogueContentView target = this.target;
    // A second unbind() call throws instead of returning, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.buttonContainer = null;
  }
}
