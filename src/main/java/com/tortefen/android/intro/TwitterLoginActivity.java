/*
 * Runs a Twitter OAuth login inside a WebView and hands the tokens and user profile back to the
 * caller through setResult. onCreate clears the TwitterManager's token and verifier, binds the
 * views and asks for an authorization URL, which authUrlListener loads. When the WebView is about
 * to open the app's callback scheme, shouldOverrideUrlLoading reads oauth_token and oauth_verifier
 * from the query, stores them and requests the access token; userListener then passes the user to
 * finishWithUser. If the manager is already authorized, the callback page loads instead, and
 * onPageFinished finishes with the stored user once, guarded by loginPending.
 */
package com.tortefen.android.intro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.TrackedActivity;
import com.tortefen.android.twitter.TwitterManager;

import twitter4j.User;

public class TwitterLoginActivity extends TrackedActivity {

    TwitterManager auth;
    Toolbar toolbar;
    private WebView webView;
    /**
     * Set by shouldOverrideUrlLoading when a callback arrives while already authorized, and
     * cleared in onPageFinished before finishing, so repeated page loads finish only once.
     */
    boolean loginPending;
    TwitterManager.AuthCallback authUrlListener = new TwitterManager.AuthCallback() {
        @Override
        public void onAuthUrlReceived(String url) {
            webView.loadUrl(url);
        }
    };
    TwitterManager.UserCallback userListener = new TwitterManager.UserCallback() {
        @Override
        public void onUserReceived(User user) {
            finishWithUser(user);
        }
    };
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Matches either the fixed home URL or the callback URL once authorization is done; in
            // both cases finishing also requires loginPending.
            if ((url != null && url.equals("http://mobile.twitter.com/"))
                    || (url != null && url.startsWith("android-example-app://connect") && auth.isAuthorized())
                    ) {
                if (loginPending) {
                    loginPending = false;

                    finishWithUser(auth.getUser());
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.startsWith("android-example-app://connect")) {
                if (auth.isAuthorized()) {
                    loginPending = true;
                    // Already authorized: the WebView loads the callback itself and onPageFinished
                    // completes the login.
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // Example: a callback ending in ?oauth_token=abc&oauth_verifier=xyz splits into
                // [oauth_token=abc, oauth_verifier=xyz], which gives token abc and verifier xyz.
                String request_params[] = url.split("\\?")[1].split("&");
                try {
                    String token = "", verifier = "";
                    // Either parameter may come first, so both of the first two slots are checked.
                    // Any index or split error, or an exception from fetchAccessToken, lands in
                    // the catch, which shows a toast and closes the screen.
                    if (request_params[0].startsWith("oauth_token")) {
                        token = request_params[0].split("=")[1];
                    } else if (request_params[1].startsWith("oauth_token")) {
                        token = request_params[1].split("=")[1];
                    }
                    if (request_params[0].startsWith("oauth_verifier")) {
                        verifier = request_params[0].split("=")[1];
                    } else if (request_params[1].startsWith("oauth_verifier")) {
                        verifier = request_params[1].split("=")[1];
                    }
                    auth.setOauthToken(token);
                    auth.setOauthVerifier(verifier);
                    auth.fetchAccessToken(userListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(TwitterLoginActivity.this, "Can't connect to twitter", Toast.LENGTH_SHORT).show();
                    finish();
                }
                // Returning true keeps the WebView from loading the callback URL.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private void finishWithUser(User user) {
        try {
            // Extras are put on the Intent that launched this Activity, and that same Intent is
            // returned as the result.
            Intent data = getIntent();
            data.putExtra("secret_token", auth.getTokenSecret());
            data.putExtra("oauth_token", auth.getToken());
            data.putExtra("user_nickname", user.getScreenName());
            data.putExtra("user_profileimage_url", user.getOriginalProfileImageURLHttps());
            // The numeric user id is passed as a String.
            data.putExtra("user_id", String.valueOf(user.getId()));

            setResult(RESULT_OK, data);
            finish();
        } catch (Exception ex) {
            // Any failure reading the tokens or user fields, a null user included, finishes
            // without setResult, so the caller gets the default canceled result.
            Toast.makeText(this, "Can't connect to twitter", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void setupViews() {
        toolbar = (Toolbar) findViewById(R.id.twitterLoginToolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                // Zero for both animations removes the transition for this back navigation.
                overridePendingTransition(0, 0);
            }
        });

        webView = ((WebView) findViewById(R.id.webview));
        webView.setWebViewClient(webViewClient);
    }

    /**
     * The caller receives the outcome in its own onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, TwitterLoginActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twitter_login);
        loginPending = false;
        auth = TwitterManager.getInstance(this);
        // Token and verifier are cleared so that a new login does not reuse values left on the
        // manager by an earlier one.
        auth.setOauthToken(null);
        auth.setOauthVerifier(null);
        // Views are bound before login so that webView is set by the time authUrlListener loads
        // the URL.
        setupViews();
        auth.login(authUrlListener);
    }
}
