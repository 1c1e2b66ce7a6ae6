/*
 * Dialog listing six reasons for flagging a style. Choosing a reason sends flagStyle with styleId
 * and the reason's code. On the first handler it notifies the listener with null, shows a toast
 * and closes; on the second it only closes. onActivityCreated reads the style_id and uploader_id
 * arguments, binds the list and then fills it. For admin users with an uploader id, a partner
 * check can reveal a shop-link alert.
 */
package com.tortefen.android.uicommon;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.PartnerResult;
import com.tortefen.android.rest.model.TextValueData;
import com.tortefen.android.rest.model.User;

import java.util.ArrayList;

import g.a.b.a_2;
import g.c.b_2;

public class FlagMenuDialogFragment extends AbstractSelectDialogFragment {
  ListView listView;
  FlagReasonAdapter adapter;
  FlagMenuListener listener;
  String styleId;
  String uploaderId;
  /**
   * Each loadReasons call appends to this list; nothing here clears it.
   */
  ArrayList<TextValueData> reasons = new ArrayList<>();

  public FlagMenuDialogFragment() {
  }

  /**
   * A new adapter replaces any previous one. listView must already be bound by bindViews, or this
   * throws NullPointerException.
   */
  private void setReasons(TextValueData[] _values) {
    this.adapter = new FlagReasonAdapter(this, _values);
    this.listView.setAdapter(adapter);
  }

  private void loadReasons() {
    Resources res = E.getContext().getResources();
    // Each entry pairs a localized label with the code sent to the server; picking the
    // not-safe-for-work entry, for example, sends "nsfw".
    this.reasons.add(new TextValueData(res.getString(R.string.violation_of_copyright), "copyright"));
    this.reasons.add(new TextValueData(res.getString(R.string.overlapping_photos), "duplicate"));
    this.reasons.add(new TextValueData(res.getString(R.string.detestable_photos), "downvote"));
    this.reasons.add(new TextValueData(res.getString(R.string.not_safe_for_work), "nsfw"));
    this.reasons.add(new TextValueData(res.getString(R.string.not_related_to_fashion), "unrelate"));
    this.reasons.add(new TextValueData(res.getString(R.string.blatant_advertising), "advertising"));

    // Passing a zero-length array makes toArray allocate one of the right size.
    setReasons(reasons.toArray(new TextValueData[0]));
  }

  AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The try covers only building and subscribing the request, such as a failing cast from
      // getItem. Such exceptions are printed and the dialog stays open.
      try {
        TextValueData _value = (TextValueData) adapter.getItem(position);
        ApiServiceClient.get()
            .flagStyle(styleId, _value.value, AppConfig.clientParam)
            .a(a_2.a())
            .a(new b_2() {
              @Override public void call(Object aVoid) {
                if (listener != null) {
                  // The listener always receives null here.
                  listener.onFlagged(null);
                }

                Toast.makeText(E.getContext(), E.getContext().getString(R.string.flagged), Toast.LENGTH_SHORT).show();

                dismiss();
              }
            }, new b_2() {
              @Override public void call(Object throwable) {
                // This path closes the dialog without a toast or a listener call.
                dismiss();
              }
            });
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
  };

  private void checkShopLinkPartner() {
    ApiServiceClient.get()
      .isShopLinkPartner(uploaderId)
      .a(a_2.a())
      .a(new b_2() {
        @Override public void call(Object result) {
          PartnerResult response = (PartnerResult) result;
          // The view can be gone if the dialog closed before the reply arrived; the null check
          // skips the update then.
          View view = getView();
          if (response.isPartner && view != null) {
            view.findViewById(R.id.flag_menu_text_shop_link_alert).setVisibility(View.VISIBLE);
          }
        }
      }, new b_2() {
        @Override public void call(Object throwable) {
          ((Throwable) throwable).printStackTrace();
        }
      });
  }

  @Override public int getLayoutResId() {
    return R.layout.flag_menu;
  }

  public void setListener(FlagMenuListener listener) {
    this.listener = listener;
  }

  public void bindViews() {
    this.listView = (ListView) getView().findViewById(R.id.flag_menu_menu_list);
    this.listView.setOnItemClickListener(itemClickListener);

    User user = TorteFenApp.getInstance().getUser();
    // The partner check runs only for admin users and only when an uploader id was given.
    if (uploaderId != null && user != null && user.admin) {
      checkShopLinkPartner();
    }
  }

  @Override
  public String getFragmentName() {
    return getClass().getSimpleName();
  }


  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Without arguments both ids stay null, so the partner check is skipped.
    if (getArguments() != null) {
      styleId = getArguments().getString("style_id");
      uploaderId = getArguments().getString("uploader_id");
    }

    // bindViews must come first, because loadReasons sets the adapter on the listView it binds.
    this.bindViews();
    this.loadReasons();
  }
}
