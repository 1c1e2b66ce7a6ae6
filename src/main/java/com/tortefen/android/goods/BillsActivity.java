/*
 * Shows the payment receipt named by the "bill_id" intent extra. loadBill requests the bill. On
 * success it keeps the receipt, sets a feed flag and hands the receipt to showReceipt. showReceipt
 * builds one section view per data entry and one row per item, then slides the content panel in
 * and wires the profile button. If the request fails, the activity opens OrderLoadingFailActivity
 * and finishes.
 */
package com.tortefen.android.goods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;

import com.tortefen.android.R;
import com.tortefen.android.util.AnalyticsTracker;
import com.tortefen.android.util.EventLogger;
import com.tortefen.android.util.FeedPrefs;
import com.tortefen.android.gnb.GNBMainActivity;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.goods.PaymentReceipt;
import com.tortefen.android.uicommon.BaseActivity;

public class BillsActivity extends BaseActivity {
    PaymentReceipt receipt;
    LinearLayout sectionLayout;
    View billsContents;
    View goToProfileButton;
    String analyticsName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, a bill_id of "42" gives "bill.42". A missing extra gives "bill.null",
        // because %s formats null that way.
        this.analyticsName = String.format("bill.%s", new Object[]{getIntent().getStringExtra("bill_id")});
        setContentView(R.layout.goods_bills);
        // Runs after setContentView, so the findViewById calls in showReceipt can find the views
        // of the goods_bills layout.
        loadBill();

    }

    private void loadBill() {
        String billId = getIntent().getStringExtra("bill_id");
        ApiServiceClient.getShop().getBill(billId)
                .a(g.a.b.a_2.a())
                .a(new g.c.b_2<PaymentReceipt>() {
                        @Override
                        public void call(PaymentReceipt receipt) {
                            BillsActivity.this.receipt = receipt;
                            BillsActivity.this.showReceipt(receipt);
                            // The flag is set only on a successful load, never on failure.
                            FeedPrefs.setFlag(BillsActivity.this, true);
                        }
                    },
                        new g.c.b_2<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Intent intent = new Intent(BillsActivity.this, OrderLoadingFailActivity.class);
                                BillsActivity.this.startActivity(intent);
                                BillsActivity.this.finish();

                            }
                        });
    }

    /**
     * A null receipt does nothing. Views are looked up once and then cached. Each call appends new
     * sections to sectionLayout, so a second call adds the same sections again.
     */
    final void showReceipt(PaymentReceipt receipt) {
        if (receipt != null) {
            if (this.sectionLayout == null) {
                this.sectionLayout = ((LinearLayout)findViewById(R.id.section_layout));
            }

            if (this.billsContents == null) {
                this.billsContents = findViewById(R.id.bills_contents);
            }

            if (this.goToProfileButton == null) {
                this.goToProfileButton = findViewById(R.id.go_to_my_profile);
            }

            findViewById(R.id.bills_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.logEvent("ClickCloseButton", BillsActivity.this.analyticsName);
                    BillsActivity.this.finish();
                }
            });

            // receipt.data and every entry's items must not be null, or iterator() fails.
            Iterator<PaymentReceipt.DataEntity> iterator = receipt.data.iterator();

            // Once the entries run out, the panel slides in and the profile button is wired. This
            // also happens when data is empty, which shows a panel with no sections.
            while (true) {
                if (!iterator.hasNext()) {
                    slideInContents();
                    this.goToProfileButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventLogger.logEvent("ClickProfileButton", false);
                            Intent intent = new Intent();
                            intent.setClass(BillsActivity.this, GNBMainActivity.class);
                            intent.putExtra("show_tab_name", "profile");
                            intent.setFlags(0x14000000);
                            BillsActivity.this.startActivity(intent);
                            BillsActivity.this.finish();
                        }
                    });
                    break;
                }

                PaymentReceipt.DataEntity dataEntity = (PaymentReceipt.DataEntity)iterator.next();
                // Inflated without a parent, so the view is only attached by the addView calls
                // below.
                View sectionView = getLayoutInflater().inflate(R.layout.goods_bills_section, null, false);
                ((TextView)sectionView.findViewById(R.id.section)).setText(dataEntity.section);
                LinearLayout contentsTable = (LinearLayout)sectionView.findViewById(R.id.contents_table);
                Iterator<PaymentReceipt.DataEntity.ItemsEntity> itemsEntityIterator = dataEntity.items.iterator();

                while (true) {
                    if (!itemsEntityIterator.hasNext()) {
                        // A section is attached only after all of its rows have been added to its
                        // table.
                        this.sectionLayout.addView(sectionView);
                        break;
                    }

                    PaymentReceipt.DataEntity.ItemsEntity itemsEntity = (PaymentReceipt.DataEntity.ItemsEntity) itemsEntityIterator.next();
                    View rowView = getLayoutInflater().inflate(R.layout.goods_bills_section_row, null, false);
                    TextView labelView = (TextView)rowView.findViewById(R.id.label);
                    TextView valueView = (TextView)rowView.findViewById(R.id.value);

                    // Spaces are removed before comparing, so a title of "주문 번호" also matches and
                    // gets the bold style and underline.
                    if ("주문번호".equals(itemsEntity.title.replace(" ", ""))) {
                        valueView.setTextAppearance(this, R.style.GoodsPointText_bold_15);
                        // The 0x8 flag is ORed in, so the paint flags the value already has are
                        // kept.
                        valueView.setPaintFlags(0x8 | valueView.getPaintFlags());
                    }

                    labelView.setText(itemsEntity.title);
                    valueView.setText(itemsEntity.text);
                    contentsTable.addView(rowView);
                }
            }
        }
    }

    /**
     * Starts the panel one full height above its place, makes it visible, and after 150 ms
     * animates it down to minus goods_bill_padding_top over 500 ms with an overshoot.
     */
    private void slideInContents() {
        // Zero specs are unspecified measure specs, so the measured height is the panel's natural
        // height even before layout.
        this.billsContents.measure(0, 0);

        // For example, a height of 800 and a padding of 40 start the panel at -800 and end it at
        // -40.
        int bottom = -this.billsContents.getMeasuredHeight();
        this.billsContents.setTranslationY(bottom);
        this.billsContents.setVisibility(0);
        final int translationY = -getResources().getDimensionPixelOffset(R.dimen.goods_bill_padding_top);

        // The Handler is tied to the thread that creates it, which here is the one running
        // showReceipt after the success callback.
        new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BillsActivity.this.billsContents.animate().translationY(translationY).setDuration(500L).setInterpolator(new OvershootInterpolator(1.0F)).start();
                }
            }, 150L);
    }
}
