package com.tortefen.android.uicommon;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.tortefen.android.R;
import com.tortefen.android.ServerConfig;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.goods.BillsActivity;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.util.Analytics;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.widget.SSToolbar;

import payment.support.install.check.PackageChecker;

import java.io.UnsupportedEncodingException;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WebViewActivity extends BaseActivity2 {

    /**************************************************************************************************************************
     * instance variable
     **************************************************************************************************************************/

    public int paymentState = 1;
    WebView webView;
    /**
     * The one dialog currently on screen, or null; every path that closes it also nulls it, which
     * is what onBackPressed relies on.
     */
    Dialog dialog;

    SSToolbar toolbar;

    /** 마켓으로 이동한 뒤 재시작될 때 다시 처리할 URL */
    String pendingUrl;
    /**
     * Created at field init; onCreate only recreates it if it is null.
     */
    Handler handler = new Handler();

    /**
     * Assigned in syncCookies; loadPage dereferences it on API 21+, so syncCookies must run first.
     */
    CookieManager cookieManager;

    /**************************************************************************************************************************
     * override
     **************************************************************************************************************************/

    @Override
    public void onBackPressed() {
        // Back press is resolved in priority order: an open dialog closes first, a commerce flow
        // asks for confirmation instead of walking history, then WebView history, and only then
        // the default finish.
        if (dialog != null) {
            dismissDialog();
        } else if (getIntent().getBooleanExtra("for_commerce", false)) {
            showOrderConfirmDialog();
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cleared so a fresh create never replays a URL left over from an earlier store detour.
        pendingUrl = null;

        if (handler == null) {
            handler = new Handler();
        }

        //관리자인 경우에만 webview 디버깅 허용
        User user = TorteFenApp.getInstance().getUser();
        // setWebContentsDebuggingEnabled exists only from API 19, and debugging is turned on only
        // for admin users.
        if (user != null && user.admin && 19 <= Build.VERSION.SDK_INT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Runs before loadPage so cookieManager is set and the first request already carries the
        // REST session cookies.
        syncCookies();

        // setContentView must come before findViewById; loadPage and setupToolbar both depend on
        // the views it inflates.
        setContentView(R.layout.webview);
        webView = (WebView) findViewById(R.id.webview);
        loadPage();
        setupToolbar();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("WEbview", "[PayDemoActivity] called__onResume + INPROGRESS=[" + paymentState + "]");

        // pendingUrl is set only when the bank-pay app was missing and the store was opened; it is
        // replayed once on return and then cleared.
        if (pendingUrl != null) {
            handleUrl(pendingUrl);
            pendingUrl = null;
        }

        TorteFenApp app = TorteFenApp.getInstance();
        // app.uri holds the return URI from an external payment app; a missing result code is
        // mapped to "" so equals cannot throw, and only "0000" loads the result page, passing on
        // the "a" parameter.
        if (app.uri != null) {
            String respCode = app.uri.getQueryParameter("isp_res_cd") == null ? "" : app.uri.getQueryParameter("isp_res_cd");
            if (respCode.equals("0000")) {
                Log.d("WebView", "[PayDemoActivity] ISP Result = 0000");
                webView.loadUrl("http://testpay.kcp.co.kr/lds/smart_phone_linux_jsp/sample/card/samrt_res.jsp?result=OK&a=" + app.uri.getQueryParameter("a"));
            } else { // 결제 취소 처리
                Log.d("WebView", "[PayDemoActivity] ISP Result = cancel");
            }
        }
        if (paymentState == 2) {
            app.debugMode = false;
        }
        // Cleared so the same payment result is not processed again on the next restart.
        app.uri = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Push tracking runs on every resume while the intent still carries "track_market_push".
        String event = getIntent().getStringExtra("track_market_push");
        if (event != null) {
            Analytics.trackPush(event);
        }
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    /**************************************************************************************************************************
     * public
     **************************************************************************************************************************/

    public static Intent createEmailIntent(final Context context, final String address, final String subject, final String body, final String cc) {
        // The address is wrapped in a one-element array; a null cc leaves EXTRA_CC null instead of
        // an array holding null.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
        intent.setType("message/rfc822");
        return intent;
    }

    /**************************************************************************************************************************
     * private
     **************************************************************************************************************************/

    private boolean handleUrlLoading(final WebView view, final String url) {
        if (url.startsWith("intent")) {
            Intent intent = null;
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                return false;
            }

            PackageManager packageManager = getPackageManager();
            ResolveInfo info = packageManager.resolveActivity(intent, 0);
            if (info == null) {
                // InvalID intent입니다. => 마켓으로 이동!
                String packageName = intent.getPackage();
                if (packageName != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:" + packageName)));
                    return true;
                }
            }

            // 액티비티가 해당 package에 있을 경우 그곳으로 가도록 한다.
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getDataString()));
            try {
                startActivity(sendIntent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        } else if (url.startsWith("mpocket.online.ansimclick") && !new PackageChecker(this).isInstalled("kr.co.samsungcard.mpocket")) {
            Toast.makeText(this, "어플을 설치 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=kr.co.samsungcard.mpocket")));
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                Toast.makeText(this, "해당 어플을 설치해 주세요.", Toast.LENGTH_LONG).show();
                if (url.contains("tstore://")) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true when the URL was handled outside the WebView, and false to let the WebView load
     * it itself.
     */
    private boolean handleUrl(final String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme.startsWith("market")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            return true;
        }
        if (url.startsWith("http:") || url.startsWith("https:")) {
            List<String> paths = uri.getPathSegments();
            if (paths != null && paths.size() > 1 && paths.get(0).equals("market.android.com")) {
                String schemeUrl = "market://" + paths.get(1);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl));
                startActivity(intent);
                return true;
            } else if (url.contains("http://market.android.com") || url.contains("http://m.ahnlab.com/kr/site/download") || url.endsWith(".apk")) {
                return handleUrlLoading(webView, url);
            }
        } else if (url.startsWith("stsh://")) {
            // Commands handleAppUri does not recognise are turned into a link intent by
            // ListJoiner, so this branch always reports the URL as handled.
            if (!handleAppUri(uri)) {
                Intent intent = ListJoiner.createLinkIntent(url, this);
                startActivity(intent);
            }
            return true;
        } else if (url.startsWith("mailto:")) {
            // A missing email app only produces a toast; the URL is still reported as handled.
            MailTo mt = MailTo.parse(url);
            Intent intent = createEmailIntent(this, mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No Email App!!", Toast.LENGTH_LONG).show();
            }
            return true;
        } else if (url.startsWith("tel:")) {
            // ACTION_DIAL opens the dialer with the number filled in without placing the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            return true;
        } else if (url.startsWith("intent:")) {
            // Same resolution as in handleUrlLoading, except that any exception is printed and the
            // method ends with false.
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                PackageManager packageManager = getPackageManager();
                ResolveInfo info = packageManager.resolveActivity(intent, 0);
                if (info == null) {
                    // Invalid intent입니다. => 마켓으로 이동!!
                    String packageName = intent.getPackage();
                    if (packageName != null) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:" + packageName)));
                        return true;
                    }
                }
                // 액티비티가 해당 package에 있을 경우 그곳으로 가도록 한다.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getDataString()));
                startActivity(sendIntent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.startsWith("kftc-bankpay:")) {
            Intent intent = null;
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            // Marked browsable and with its component cleared, the intent can only reach an
            // activity whose intent filter matches it.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);

            try {
                // Request code -1 means no result is expected; the return value tells whether an
                // activity was started.
                return startActivityIfNeeded(intent, -1);
            } catch (ActivityNotFoundException e) {
                // When no app handles the scheme, the same intent is pointed at the bank-pay app's
                // store page and the URL is kept in pendingUrl so onRestart retries it after the
                // install.
                intent.setData(Uri.parse("market://details?id=" + "com.kftc.bankpay.android"));
                pendingUrl = url;
                startActivity(intent);
                return true;
            }
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } catch (Exception e) {
                Toast.makeText(this, "해당 어플을 설치해 주세요.", Toast.LENGTH_LONG).show();
                if (url.contains("tstore://")) {
                    return false;
                }
            }
        }
        // false lets the WebView load the URL itself.
        return false;
    }

    private boolean handleAppUri(Uri uri) {
        String host = uri.getHost();
        List<String> pathSegments = uri.getPathSegments();

        String scheme = uri.getScheme();

        final String redirectUrl = uri.getQueryParameter("redirect");

        if ("stsh://".contains(scheme)) {
            if (SchemeHost.Order.getHost().equals(host)) {
                if (pathSegments != null && pathSegments.size() >= 2) {
                    String orderId = pathSegments.get(0);
                    String command = pathSegments.get(1);
                    if ("complete".equals(command)) {
                        handleAppCommand(redirectUrl);

                        Intent intent = new Intent(this, BillsActivity.class);
                        intent.putExtra("bill_id", orderId);
                        startActivity(intent);
                        finish();
                        return true;
                    }
                }
            } else if (SchemeHost.CLOSE.getHost().equals(host)) {
                // The redirect runs before finish so a chained ALERT can still set the activity
                // result.
                if (redirectUrl != null) {
                    handleAppCommand(redirectUrl);
                }
                finish();
                return true;
            } else if (SchemeHost.FLURRY.getHost().equals(host)) {
                trackEvent(uri);
                return true;
            } else if (SchemeHost.ALERT.getHost().equals(host)) {
                String message = uri.getQueryParameter("message");
                // A non-empty message replaces any open dialog; an empty message falls through to
                // false.
                if (message.length() > 0) {
                    dismissDialog();
                    dialog = ListJoiner.createAlertDialog(this, R.string.app_name, message, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The null check stops the redirect from running once the dialog has
                            // already been cleared by another path.
                            if (dialog != null) {
                                dialog.dismiss();
                                dialog = null;

                                if (redirectUrl != null) {
                                    handleAppCommand(redirectUrl);
                                }
                            }
                        }
                    });
                    dialog.show();
                    return true;
                }
            }
        }

        // false makes handleUrl build a link intent for the URL instead.
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPage() {
        String url = getIntent().getStringExtra("link");
        String postData = getIntent().getStringExtra("post_data");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(false);
        // 결제 관련 로직 - start
        webView.addJavascriptInterface(new PayAppInterface(this), "KCPPayApp");
        webView.addJavascriptInterface(new FeedRequestState(this), "KCPPayPinInfo");
        webView.addJavascriptInterface(new HotFeedAdapter(this), "KCPPayPinRet");
        if (21 <= Build.VERSION.SDK_INT) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);

            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webView.setWebViewClient(new PaymentWebViewClient(this));
        } else {
            webView.setWebViewClient(new LegacyPaymentWebViewClient(this));
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // 결제 관련 로직 - end
        webView.setWebChromeClient(new WebChromeClient());
        String userAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(userAgent + ApiServiceClient.getUserAgent());
        // No post data means a GET with a Referer header; otherwise the body is POSTed as UTF-8
        // bytes, a charset every Java platform must support.
        if (postData == null) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Referer", "https://www.webshop.example");
            webView.loadUrl(url, headers);
        } else {
            try {
                webView.postUrl(url, postData.getBytes("utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Zoom settings are applied after the load starts, only when "use_zoom" is set.
        if (getIntent().getBooleanExtra("use_zoom", false)) {
            enableZoom();
        }
    }

    private void enableZoom() {
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Wide viewport together with overview mode makes the page start zoomed out to fit the
        // screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    private void handleAppCommand(final String redirectUrl) {
        // The redirect is matched by substring against the host names in the order FLURRY, ALERT,
        // CLOSE, and the first match wins; a null or empty redirect does nothing.
        if (redirectUrl != null && redirectUrl.length() != 0) {
            Uri redirectUri = Uri.parse(redirectUrl);
            if (redirectUrl.contains(SchemeHost.FLURRY.getHost())) {
                trackEvent(redirectUri);
            } else if (redirectUrl.contains(SchemeHost.ALERT.getHost())) {
                setAlertResult(redirectUri);
            } else if (redirectUrl.contains(SchemeHost.CLOSE.getHost())) {
                finish();
            }
        }
    }

    /**
     * Unlike the ALERT command in handleAppUri, no dialog is shown: title and message go to the
     * caller as the RESULT_OK extras, null when a parameter is missing.
     */
    private void setAlertResult(final Uri uri) {
        String title = uri.getQueryParameter("title");
        String message = uri.getQueryParameter("message");

        Intent result = new Intent();
        result.putExtra("alert_title", title);
        result.putExtra("alert_message", message);

        setResult(RESULT_OK, result);
    }

    /**
     * Copies the REST client's cookies for BASE_URL into the WebView store, each serialised by
     * HttpCookie.toString with domain and path attributes appended, e.g. "sid=abc;
     * domain=<domain>; path=/". Writes are then flushed on API 21+ or synced through
     * CookieSyncManager on older versions; a malformed base URL is printed and nothing is copied.
     */
    private void syncCookies() {
        CookieSyncManager.createInstance(this);
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Syncing with what we currently have
        CookieStore cookieStore = ApiServiceClient.getCookieManager().getCookieStore();
        try {
            URI uri = new URI(ServerConfig.BASE_URL);
            List<HttpCookie> cookies = cookieStore.get(uri);
            String urlStr = uri.toString();
            for (HttpCookie c : cookies) {
                StringBuilder buffer = new StringBuilder(c.toString());
                buffer.append("; domain=");
                buffer.append(c.getDomain());
                buffer.append("; path=");
                buffer.append(c.getPath());
                cookieManager.setCookie(urlStr, buffer.toString());
            }

            if (21 <= Build.VERSION.SDK_INT) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * The "event" parameter is the event name and every other parameter becomes an argument, e.g.
     * "?event=buy&item=7" logs "buy" with {item=7}; a missing or empty event logs nothing.
     */
    private void trackEvent(final Uri uri) {
        String event = uri.getQueryParameter("event");
        if (event != null && event.length() > 0) {
            Set<String> params = uri.getQueryParameterNames();
            if (event != null) {
                Map<String, String> exArgs = new HashMap<>();
                for (String param : params) {
                    if (!param.equals("event")) {
                        exArgs.put(param, uri.getQueryParameter(param));
                    }
                }
                Analytics.logEvent(event, exArgs);
            }
        }
    }

    /**
     * Cancel only closes the dialog; OK closes it and finishes the activity.
     */
    private void showOrderConfirmDialog() {
        dismissDialog();
        dialog = ListJoiner.createConfirmDialog(this, getString(R.string.app_name), "주문을 그만두시겠어요?", R.string.cancel, R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismissDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismissDialog();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Safe to call repeatedly: once dialog is null the call does nothing.
     */
    final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void setupToolbar() {
        toolbar = (SSToolbar) findViewById(R.id.webview_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The "title" extra is a string resource id, defaulting to the app name.
        int title = getIntent().getIntExtra("title", R.string.app_name);
        getSupportActionBar().setTitle(getString(title));

        registerToolbar(toolbar);

        // Alpha 255 makes the toolbar background fully opaque.
        toolbar.getBackground().setAlpha(255);
    }
}
