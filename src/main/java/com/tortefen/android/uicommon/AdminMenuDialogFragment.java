/*
 * Dialog offering edit and share actions for the collection held by TorteFenApp. onActivityCreated
 * reads that collection and then binds both buttons. Edit forwards to the listener and closes the
 * dialog. Share reports a share count to the API, logs an analytics event and opens a system
 * chooser with the title and a web URL, then closes.
 */
package com.tortefen.android.uicommon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.analytics.AnalyticsTracker;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.Collection;

import g.a.b.a_2;
import g.c.b_2;

public class AdminMenuDialogFragment extends AbstractSelectDialogFragment {
  AdminMenuListener listener;
  /**
   * Read in onActivityCreated. It can be null, in which case a share click does nothing and the
   * dialog stays open.
   */
  Collection collection;

  public AdminMenuDialogFragment() {
  }

  View.OnClickListener editClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      if (listener != null) {
        listener.onEditClick();
      }

      // The dialog closes even when no listener is set.
      dismiss();
    }
  };

  View.OnClickListener shareClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      if (collection == null) {
        return;
      }

      // The count request is not awaited: the first handler ignores its argument, the second
      // prints its argument's stack trace, and sharing proceeds at once.
      ApiServiceClient.get()
          .addCollectionShareCount(collection.id, AppConfig.clientParam)
          .a(a_2.a())
          .a(new b_2() {
            @Override public void call(Object jsonObject) {
            }
          }, new b_2() {
            @Override public void call(Object throwable) {
              ((Throwable) throwable).printStackTrace();
            }
          });

      AnalyticsTracker.trackEvent("Click Share Collection");

      // For example, with webBaseUrl W and id 42 this gives W/collections/42.
      String url = String.format("%1$s/%2$s/%3$s", AppConfig.webBaseUrl, "collections", collection.id);
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      // The shared text is the title, a space, then the URL.
      sendIntent.putExtra(Intent.EXTRA_TEXT, collection.title + " " + url);
      sendIntent.setType("text/plain");
      startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share)));

      dismiss();
    }
  };

  @Override public int getLayoutResId() {
    return R.layout.collection_admin_menu;
  }

  public void bindViews() {
    // getView() must be non-null, so this can only run after onCreateView; here it is called from
    // onActivityCreated.
    getView().findViewById(R.id.admin_edit).setOnClickListener(editClickListener);
    getView().findViewById(R.id.admin_share).setOnClickListener(shareClickListener);
  }

  @Override
  public String getFragmentName() {
    return getClass().getSimpleName();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The collection is fetched before bindViews, so the click handlers see it.
    this.collection = TorteFenApp.getInstance().getCollection();
    this.bindViews();
  }
}
