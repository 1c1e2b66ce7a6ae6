/*
 * Runs a Weibo SDK OAuth login from a translucent activity that never sets a content view, then
 * requests the user's profile and returns it to the caller. onCreate builds the auth objects and
 * starts authorization with a listener, and onActivityResult forwards every result to sinaAuth. On
 * success a second request runs with the token, and its response callback packs the token, id,
 * nickname, link, gender and image URL into the result intent. Every cancel or failure path shows
 * a toast and finishes without setResult, so the caller gets RESULT_CANCELED.
 */
package com.tortefen.android.intro;

import a.e.b.a.g.b_2;
import a.e.b.a.g.c_2;
import a.e.b.a.g.d.a_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.e_2;
import com.tortefen.android.R;
import com.tortefen.android.app.TorteFenApp;

/**
 * 로그인 화면.
 */
public class WeiboLoginActivity extends Activity {

    /**
     * Kept as a field so onActivityResult can pass each result through to it.
     */
    private a_2 sinaAuth;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The field is null until onCreate assigns it, and a result delivered before then goes
        // only to super.
        if (sinaAuth != null) sinaAuth.a(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate for the window to use it.
        super.setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        final String appKey = getResources().getString(R.string.app_key_weibo);
        a.e.b.a.g.a_2 authInfo = new a.e.b.a.g.a_2(this, appKey, "https://api.weibo.com/oauth2/default.html", "email");
        sinaAuth = new a_2(this, authInfo);
        sinaAuth.a(new c_2() {
            public void a(Bundle values) {
                b_2 token = b_2.a(values);
                // When token.c() is false, the values are dropped and the login ends as failed.
                if (token.c()) {
                    // token.b() is parsed as a long for this request and is also returned unparsed
                    // as user_id.
                    new a.e.b.a.i.c_2(WeiboLoginActivity.this, appKey, token).a(Long.parseLong(token.b()),
                            new e_2() {
                        public void a(String response) {
                            a.e.b.a.i.d.a_2 user = a.e.b.a.i.d.a_2.a(response);
                            Intent intent = new Intent();
                            intent.putExtra("oauth_token", token.a());
                            intent.putExtra("user_id", token.b());
                            intent.putExtra("user_nickname", user.a);
                            intent.putExtra("user_link", user.b);
                            // An empty or missing gender defaults to "female" and leaves the
                            // app-wide flag unset. Any other value sets the flag, and only "m"
                            // maps to "male", so "f" and "x" both give "female".
                            if(user.d == null || user.d.length() == 0) {
                                intent.putExtra("user_gender", "female");
                            } else {
                                TorteFenApp.AppInstance.getInstance().setGenderProvided(true);
                                intent.putExtra("user_gender", user.d.equals("m") ? "male" : "female");
                            }
                            intent.putExtra("user_profile_image_url", user.c);

                            // RESULT_OK is set only here, after the profile response has been
                            // parsed.
                            setResult(RESULT_OK, intent);

                            WeiboLoginActivity.this.finish();
                        }

                        public void a(WeiboException e) {
                            Toast.makeText(WeiboLoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            WeiboLoginActivity.this.finish();
                        }
                    });
                } else {
                    Toast.makeText(WeiboLoginActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
                    WeiboLoginActivity.this.finish();
                }
            }

            public void onCancel() {
                Toast.makeText(WeiboLoginActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
                WeiboLoginActivity.this.finish();
            }

            public void a(WeiboException e) {
                Toast.makeText(WeiboLoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                WeiboLoginActivity.this.finish();
            }
        });
    }
}
