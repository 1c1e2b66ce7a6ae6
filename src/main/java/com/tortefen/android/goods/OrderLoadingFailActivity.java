/*
 * Screen shown when an order fails to load. Its button opens the order-history tab of the shopping
 * status screen, and its toolbar navigation acts as back. onCreate sets the layout before wiring
 * either view, because both are looked up by id in that layout.
 */
package com.tortefen.android.goods;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.tortefen.android.R;
import com.tortefen.android.feature.profile.mypage.MyShoppingStatusDetailActivity;
import com.tortefen.android.feature.shared.TrackedActivity;
import com.tortefen.android.widget.custom.RippleTextView;

public class OrderLoadingFailActivity extends TrackedActivity {
    Toolbar toolbar;

    private void setupOrderButton() {
        RippleTextView goToOrderButton = (RippleTextView) findViewById(R.id.go_to_order_list);
        // The text appearance and label are set in code rather than in the layout.
        goToOrderButton.setTextAppearance(R.style.H4BoldWhite);
        goToOrderButton.setText(getString(R.string.cmrc_go_to_order_list));
        goToOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                MyShoppingStatusDetailActivity.Companion.start(
                        OrderLoadingFailActivity.this, MyShoppingStatusDetailActivity.Tab.ORDER_HISTORY);
                // Finishing here means pressing back from order history does not return to this
                // failure screen.
                OrderLoadingFailActivity.this.finish();
            }
        });
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.order_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Passing zero for both animation resources requests no transition animation.
                OrderLoadingFailActivity.this.overridePendingTransition(0, 0);
                onBackPressed();
            }
        });
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_loading_fail);

        setupOrderButton();
        setupToolbar();
    }
}
