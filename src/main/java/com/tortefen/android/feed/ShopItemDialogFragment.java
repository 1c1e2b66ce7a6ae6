/*
 * Dialog that lists shop items fetched from the "item_url" argument and reports one impression
 * record per item once the list arrives. onCreate sets the dialog style; onActivityCreated wires
 * the close view, prepares a vertical list with dividers and starts the fetch. The result callback
 * hides the progress bar, sends the impressions built by createLinkTracking and then attaches the
 * adapter with the items. Without arguments or an "item_url", nothing is fetched and the close
 * view is not wired.
 */
package com.tortefen.android.feed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import com.tortefen.android.R;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.ShopItem;
import com.tortefen.android.rest.model.ShopItemList;
import com.tortefen.android.rest.model.ShopLinkImpression;
import com.tortefen.android.rest.model.ShopLinkTracking;
import com.tortefen.android.uicommon.AbstractSelectDialogFragment;
import com.tortefen.android.widget.recyclerview.RecyclerDividerBuilder;

import java.util.ArrayList;

public class ShopItemDialogFragment
    extends AbstractSelectDialogFragment {

    ProgressBar progressBar;
    RecyclerView recyclerView;
    ShopItemAdapter itemAdapter;

    /**
     * The tracking id goes in the second slot for any referrer type other than the article value,
     * including null, and in the third slot for articles: with the article value the result is
     * (itemId, null, trackingId, referrer).
     */
    final ShopLinkTracking createLinkTracking(String itemId, String trackingId, String referrer, String referrerType) {
        ShopLinkTracking tracking;
        if (!ReferrerType.ARTICLE.getValue().equals(referrerType)) {
            tracking = new ShopLinkTracking(itemId, trackingId, null, referrer);
        }
        else {
            tracking = new ShopLinkTracking(itemId, null, trackingId, referrer);
        }
        return tracking;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_shop_item_list;
    }

    @Override
    protected String getDialogName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String itemUrl = arguments.getString("item_url");
            if (itemUrl != null) {
                final String trackingId = arguments.getString("tracking_id");
                final String referrer = arguments.getString("referrer");
                final String referrerType = arguments.getString("referrer_type");
                // The callback given for the close view dismisses the dialog.
                g.a.c.f_2.a(this.getView().findViewById(R.id.tag_close)).b(new g.c.b_2() {
                    public void onCloseClicked(g.a.c.b_2 event) {
                        ShopItemDialogFragment.this.dismiss();
                    }

                    @Override
                    public void call(Object o) {
                        onCloseClicked((g.a.c.b_2) o);
                    }
                });
                this.recyclerView =
                    (RecyclerView) this.getView().findViewById(R.id.shop_item_list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.contentView.getContext());
                // 1 is LinearLayoutManager.VERTICAL.
                layoutManager.setOrientation(1);
                this.recyclerView.addItemDecoration(new RecyclerDividerBuilder(this.contentView.getContext()).setColor(
                    this.getResources().getColor(R.color.white)).setSize(
                    this.contentView.getContext().getResources().getDimensionPixelOffset(
                    R.dimen.horizontal_card_divider)).setMargin(
                    this.getResources().getDimensionPixelSize(R.dimen.item_list_vertical_margin)).build());
                this.recyclerView.setLayoutManager(layoutManager);
                // The adapter is attached only after the items arrive, so until then the list
                // shows nothing behind the progress bar.
                this.itemAdapter = new ShopItemAdapter(this, null);
                ApiServiceClient.get().getShopLinkItems(itemUrl).a(
                    g.a.b.a_2.a()).a(new g.c.b_2() {
                    public void onItemsLoaded(ShopItemList list) {
                        // The response can arrive after the dialog has been detached; returning
                        // early leaves its views untouched.
                        if (!ShopItemDialogFragment.this.isAdded()) {
                            return;
                        }
                        // 8 is View.GONE.
                        ShopItemDialogFragment.this.progressBar.setVisibility(8);
                        ShopLinkImpression impression = new ShopLinkImpression();
                        // Impressions are sent only for a non-empty list, and both callbacks of
                        // that send are empty, so its outcome does not affect the dialog.
                        if ((list.data != null) && (list.data.size() > 0)) {
                            impression.data = new ArrayList();
                            for (ShopItem item : list.data) {
                                impression.data.add(ShopItemDialogFragment.this.createLinkTracking(item.id, trackingId, referrer, referrerType));
                            }
                            ApiServiceClient.get().trackingShopLinktImpressions(impression).a(
                                new g.c.b_2() {
                                public void onImpressionsSent(Void result) {
                                }

                                @Override
                                public void call(Object o) {
                                    onImpressionsSent((Void) o);
                                }
                            }, new g.c.b_2() {
                                public void ignoreError(Throwable e) {
                                }

                                @Override
                                public void call(Object o) {
                                    ignoreError((Throwable) o);
                                }
                            });
                        }
                        // Items are set before the adapter is attached, so the list's first layout
                        // already has them.
                        ShopItemDialogFragment.this.itemAdapter.setItems(list);
                        ShopItemDialogFragment.this.recyclerView.setAdapter(ShopItemDialogFragment.this.itemAdapter);
                    }

                    @Override
                    public void call(Object o) {
                        onItemsLoaded((ShopItemList) o);
                    }
                }, new g.c.b_2() {
                    public void onItemsError(Throwable e) {
                        e.printStackTrace();
                        // The error is printed even after detachment, but the progress bar is
                        // hidden only while the dialog is added.
                        if (!ShopItemDialogFragment.this.isAdded()) {
                            return;
                        }
                        ShopItemDialogFragment.this.progressBar.setVisibility(8);
                    }

                    @Override
                    public void call(Object o) {
                        onItemsError((Throwable) o);
                    }
                });
                // Both result callbacks above read this field when they hide the bar.
                this.progressBar =
                    (ProgressBar) this.getView().findViewById(R.id.item_dialog_progress);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle style 1 is DialogFragment.STYLE_NO_TITLE, combined with the ItemDialog theme.
        this.useCustomStyle = true;
        this.setStyle(1, R.style.ItemDialog);
    }
}
