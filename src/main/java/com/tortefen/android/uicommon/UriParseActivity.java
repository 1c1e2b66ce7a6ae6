/*
 * Turns an incoming uri into a screen of the app and then finishes itself, both on launch and when
 * a new intent arrives. Uris whose scheme passes the stsh check are handled by host: article links
 * are rewritten to an api url and go on to the path rules, pay/card links are stored on the app
 * object, and any other host is handed to ListJoiner.createIntent. Remaining uris are dispatched
 * on their path segments: one segment opens a user; two open a collection, an article, a main tab
 * or a web view.
 */
package com.tortefen.android.uicommon;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.helper.ListJoiner;

import java.util.ArrayList;
import java.util.List;

public class UriParseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uri_parse);
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            finish();
        } else {
            Uri uri = intent.getData();
            if (uri == null) {
                finish();
            } else {
                // The test passes when the scheme is a prefix of the literal, e.g. "stsh".
                if ("stsh://".startsWith(uri.getScheme())) {
                    List<String> paths = uri.getPathSegments();
                    String host = uri.getHost();
                    if ("article".equals(host)) {
                        // stsh://article/:id
                        // {api_host}/articles/:id
                        if (paths == null || paths.isEmpty()) {
                            finish();
                            return;
                        }
                        uri = Uri.parse(AppConfig.apiHost + "/articles/" + paths.get(0));
                    } else if ("pay".equals(host) && paths != null && paths.size() > 0 && "card".equals(paths.get(0))) {
                        // stsh://pay/card
                        TorteFenApp.getInstance().debugMode = true;
                        // The uri is kept on the app instance for other code to read; no screen is
                        // started here.
                        TorteFenApp.getInstance().uri = uri;
                        finish();
                        return;
                    } else {

                        // Any other stsh host is turned into an intent by ListJoiner and started
                        // as is.
                        Intent request = ListJoiner.createIntent(uri.toString(), this);
                        startActivity(request);
                        finish();
                        return;
                    }
                }


                // Uris without a host cannot be dispatched and end the activity.
                if (uri.getHost() == null) {
                    finish();
                } else {
                    if (uri != null) {
                        try {
                            List<String> pathSegments = uri.getPathSegments();
                            if (pathSegments != null) {
                                if (pathSegments.size()==1){
                                    ListJoiner.startUser(this, pathSegments.get(0),null,false,null);
                                    finish();

                                } else if (pathSegments.size() == 2) {
                                    String path = pathSegments.get(0);
                                    String id = pathSegments.get(1);
                                    if (path.equals("collections")) {
                                        ListJoiner.startCollection(this, id, false);
                                        finish();

                                    } else if (path.equals("articles")) {
                                        ListJoiner.startArticle(this,id);
                                        finish();
                                    } else if (path.equals("p")) {
                                        // p/<id> maps id to a tab through ListJoiner.getTab; an id
                                        // with no tab falls back to the main screen without one.
                                        String opt_tab = ListJoiner.getTab(id);
                                        if (opt_tab != null) {
                                            ListJoiner.startMainWithTab(this,opt_tab);
                                        } else {
                                            ListJoiner.startMain(this, (String) null,(ArrayList<String>)null);
                                        }
                                        finish();
                                    } else {
                                        // Any other two-segment path opens in a web view.
                                        ListJoiner.startWebView(this, uri.toString());
                                        finish();
                                    }
                                } else {
                                    // Three or more segments, or none, are not handled.
                                    finish();
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions thrown by the dispatch calls also end the activity.
                            e.printStackTrace();
                            finish();
                        }
                    }
                }
            }
        }
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the same dispatch, so a uri delivered to a running instance is handled like the
        // first.
        handleIntent(intent);
    }
}
