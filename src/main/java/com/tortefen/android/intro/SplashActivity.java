/*
 * A launch screen that records any content shared into the app, starts an InitTask with this
 * activity, and then routes the user onward. checkSession sends a signed-in user to the main
 * screen and anyone else to the intro. showConnectionError and showUpdateDialog each show a dialog
 * whose button also ends this activity. The dialog field is shared by the show methods and both
 * click listeners, so a listener can only run after a show method has assigned it.
 */
package com.tortefen.android.intro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.rest.cookie.PersistentCookieStore;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
    Dialog dialog;

    ArrayList<Parcelable> sharedItems;
    /**
     * Closes the dialog and finishes; no new init attempt is started.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            finish();
        }
    };

    View.OnClickListener updateClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // Opens AppConfig.UPDATE_URL in whatever app handles ACTION_VIEW, then closes this
            // screen.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.UPDATE_URL));
            startActivity(i);
            finish();
        }
    };

    private void handleShareIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        // Created here so openMainScreen passes a list even when the launch was not a share.
        if (sharedItems == null)
            sharedItems = new ArrayList<>();
        if (Intent.ACTION_SEND.equals(action)) {
            sharedItems.add(getIntent().getParcelableExtra(Intent.EXTRA_STREAM));
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)
                && intent.hasExtra(Intent.EXTRA_STREAM)) {
            sharedItems.addAll(intent.getParcelableArrayListExtra(
                    Intent.EXTRA_STREAM));
        }
    }

    private void startInitTask() {
        (new InitTask(this)).execute();
    }

    private void openMainScreen() {
        ListJoiner.startMainActivity(this, null, sharedItems);
        finish();
    }

    final void checkSession() {

        PersistentCookieStore store = new PersistentCookieStore(this);
        List<HttpCookie> cookies = store.getCookies();

        // The main screen opens only when a stored cookie named session has a non-empty value
        // containing user_id and the app already holds a user; every other case falls through to
        // the intro.
        for (HttpCookie cookie : cookies) {
            if (cookie.getName().equals("session")) {
                String value = cookie.getValue();
                if (value != null && value.length() > 0) { // "session" is defined
                    if (value.contains("user_id")) {
                        if (TorteFenApp.getInstance().getUser() != null) {
                            openMainScreen();
                            return;
                        }
                    }
                }
            }
        }

        // Passed on to the intro as is, so it is null when the launch intent lacks this extra.
        String dirName = getIntent().getStringExtra("show_view_name_url");

        ListJoiner.startIntroActivity(this, dirName);
        finish();
    }

    final void showConnectionError() {
        dialog = ListJoiner.createAlertDialog(this, 0, R.string.cannot_connect_to_server, retryClickListener);
        dialog.show();
    }

    final void showUpdateDialog() {
        dialog = ListJoiner.createAlertDialog(this, 0, R.string.update_app, updateClickListener);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Handle share intent
        handleShareIntent();
        startInitTask();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
