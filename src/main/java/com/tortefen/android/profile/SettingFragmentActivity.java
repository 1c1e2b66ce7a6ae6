/*
 * Builds the settings screen. It shows the signed-in user's picture and nickname, and it wires
 * each settings row to open another screen, a web page or an email composer, or to run a local
 * action such as clearing the cache or signing out. Two rows get listeners only when the current
 * user's admin flag is set. Profile editing runs as a subactivity with request code 18. Its result
 * either triggers sign-out or refetches the profile, rebinds the header and sets profileChanged,
 * which onBackPressed then reports back to the caller. Sign-out clears cached and stored login
 * data, drops the current user and finishes with a "go_to_login" result.
 */
package com.tortefen.android.profile;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.IntentCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.AppUtils;
import com.tortefen.android.gnb.GNBMainActivity;
import com.tortefen.android.images.picasso.PicassoImageView;
import com.tortefen.android.intro.SyncAccountActivity;
import com.tortefen.android.notification.NotificationSettingActivity;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.cookie.JsonCache;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.uicommon.BaseActivity;
import com.tortefen.android.uicommon.PatternEditActivity;
import com.tortefen.android.uicommon.WebViewActivity;
import com.tortefen.android.widget.SSToolbar;

import d.c.b_2;

import java.util.Locale;

public class SettingFragmentActivity extends BaseActivity {

    /**
     * Kept so onCreate can install it as the support action bar and attach the up-navigation
     * listener to it.
     */
    SSToolbar toolbar;

    /**
     * Set only from the edit-profile result in onActivityResult and read by onBackPressed. It is
     * assigned, not combined, so each edit result replaces the last one: a true result followed by
     * one without the extra leaves it false.
     */
    boolean profileChanged;

    @Override
    public String getScreenName() {
        // Uses the runtime class, so a subclass would report its own simple name rather than this
        // one.
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupClickListeners and the toolbar lookup, because both
        // find their views by id in it.
        setContentView(R.layout.settings);
        setupClickListeners();

        toolbar = (SSToolbar) findViewById(R.id.setting_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.settings));
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Up navigation returns to the main activity instead of finishing through
                // onBackPressed. This path therefore never sends the profile_changed result that
                // the back key sends.
                navigateUpToFromChild(SettingFragmentActivity.this,
                        IntentCompat.makeMainActivity(new ComponentName(
                                SettingFragmentActivity.this,
                                GNBMainActivity.class)));
                // Passing 0 for both animations shows the switch without a transition.
                overridePendingTransition(0, 0);

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only a true flag adds a result; otherwise the caller gets the default cancelled result.
        // The extra is put on the launching intent itself, which is then handed back.
        if (profileChanged) {
            setResult(RESULT_OK, getIntent().putExtra("profile_changed", true));
        }
        // setResult has to run before this call, because the default back handling finishes the
        // activity.
        super.onBackPressed();
    }

    /**
     * The header is bound only when a user is signed in, but the row listeners are attached either
     * way. The user read here also decides the admin rows, while several click handlers read the
     * current user again at click time.
     */
    private void setupClickListeners() {
        User user = TorteFenApp.getInstance().getCurrentUser();
        if (user != null) {
            bindUserProfile(user);
        }

        View editProfile = findViewById(R.id.edit_profile);
        editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SettingFragmentActivity.this, EditProfileActivity.class);
                // Request code 18 is the value onActivityResult matches to act on the edit
                // outcome.
                startActivityForResult(intent, 18);
            }
        });

        View changePassword = findViewById(R.id.change_password);
        changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SettingFragmentActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
            }
        });

        View syncPreferences = findViewById(R.id.sync_preferences);
        syncPreferences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SettingFragmentActivity.this, SyncAccountActivity.class);
                startActivity(intent);
            }
        });

        View notiSettings = findViewById(R.id.notification_settings);
        notiSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SettingFragmentActivity.this, NotificationSettingActivity.class);
                startActivity(intent);
            }
        });

        View noticeSite = findViewById(R.id.notice_site);
        noticeSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SettingFragmentActivity.this, WebViewActivity.class);
                // The title travels as a string resource id (an int), not as text; the other
                // web-view rows follow the same convention.
                intent.putExtra("title", R.string.notice_site);
                intent.putExtra("link", "https://www.company.example/notices");
                startActivity(intent);
            }
        });

        View sendFeedback = findViewById(R.id.send_feedback);
        sendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String androidVersion = Build.VERSION.RELEASE;
                String model = Build.MODEL;
                String manufacturer = Build.MANUFACTURER;

                String versionName = AppConfig.getVersionName(SettingFragmentActivity.this);

                String country = AppUtils.getCountry(SettingFragmentActivity.this);

                // The format arguments go in the order version name, country, model, manufacturer,
                // Android release, so the email_body resource's placeholders must expect that
                // order.
                String body = getString(R.string.email_body, versionName, country, model, manufacturer, androidVersion);
                Intent i = new Intent(Intent.ACTION_SEND);
                // message/rfc822 is the type commonly used to narrow the send chooser to email
                // apps.
                i.setType("message/rfc822");
                User user = TorteFenApp.getInstance().getCurrentUser();
                // The recipient depends on the current user's stored country. A value equal to
                // Locale.JAPAN's country code "JP" picks the dedicated support address, while null
                // or any other value uses the email_recipient resource.
                if (user.country != null && Locale.JAPAN.getCountry().equals(user.country)) {
                    i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support-jp@company.example"});
                }
                else {
                    i.putExtra(Intent.EXTRA_EMAIL,
                            new String[]{getString(R.string.email_recipient)});
                }
                i.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                i.putExtra(Intent.EXTRA_TEXT, body);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    // When no app handles the send, the address is read back from the intent's own
                    // extra. The toast therefore shows whichever recipient was chosen above.
                    String addressInfo = getString(R.string.email) + " : "
                            + i.getStringArrayExtra(Intent.EXTRA_EMAIL)[0];
                    Toast.makeText(SettingFragmentActivity.this,
                            addressInfo, Toast.LENGTH_LONG).show();
                }
            }
        });

        View sponsorship = findViewById(R.id.sponsorship);
        sponsorship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String androidVersion = Build.VERSION.RELEASE;
                String model = Build.MODEL;
                String manufacturer = Build.MANUFACTURER;

                String versionName = AppConfig.getVersionName(SettingFragmentActivity.this);

                String country = AppUtils.getCountry(SettingFragmentActivity.this);

                String body = getString(R.string.email_sponsor_body, versionName, country, model,
                        manufacturer, androidVersion);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL,
                        new String[] { getString(R.string.email_sponsor_recipient) });
                i.putExtra(Intent.EXTRA_SUBJECT, "SponsorShip");
                i.putExtra(Intent.EXTRA_TEXT, body);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    // Unlike feedback, the toast rebuilds the address from the resource, which is
                    // the same value put on the intent.
                    String addressInfo = getString(R.string.email) + " : "
                            + getString(R.string.email_sponsor_recipient);
                    Toast.makeText(SettingFragmentActivity.this, addressInfo, Toast.LENGTH_LONG)
                            .show();
                }
            }
        });

        View stylesharGuide = findViewById(R.id.tortefen_guide);
        stylesharGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SettingFragmentActivity.this, WebViewActivity.class);
                intent.putExtra("title", R.string.tortefen_guide);
                // This link is built from AppConfig.baseUrl, so it follows the configured server.
                // The about, terms and privacy links come from string resources instead.
                intent.putExtra("link", AppConfig.baseUrl + "/content-guidelines");
                startActivity(intent);
            }
        });

        View aboutTortefen = findViewById(R.id.about_tortefen);
        aboutTortefen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SettingFragmentActivity.this, WebViewActivity.class);
                intent.putExtra("title", R.string.about_tortefen);
                intent.putExtra("link",
                        SettingFragmentActivity.this.getResources().getString(
                                R.string.about_tortefen_url));
                startActivity(intent);
            }
        });

        View termsOfUse = findViewById(R.id.terms_of_use);
        termsOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SettingFragmentActivity.this, WebViewActivity.class);
                intent.putExtra("title", R.string.terms_of_use);
                intent.putExtra("link",
                        SettingFragmentActivity.this.getResources().getString(
                                R.string.terms_of_use_url));
                startActivity(intent);
            }
        });

        View privatePolicy = findViewById(R.id.private_policy);
        privatePolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SettingFragmentActivity.this, WebViewActivity.class);
                intent.putExtra("title", R.string.private_policy);
                intent.putExtra("link",
                        SettingFragmentActivity.this.getResources().getString(
                                R.string.private_policy_url));
                startActivity(intent);
            }
        });

        View appVersion = findViewById(R.id.app_version);
        // The try covers the version text and the listener. If the lookup, cast or getVersionName
        // throws, the trace is printed and the row is left without a click listener.
        try {
            TextView appVersionText = (TextView) findViewById(R.id.app_version_text);
            String versionName = AppConfig.getVersionName(this);
            appVersionText.setText(versionName);
            appVersion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(SettingFragmentActivity.this, VersionActivity.class);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        View clearCache = findViewById(R.id.clear_cache);
        try {
            clearCache.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the JSON cache is cleared here; login data and the current user stay
                    // untouched. Logout clears the same cache as well.
                    JsonCache.clear(SettingFragmentActivity.this);
                    Toast.makeText(SettingFragmentActivity.this, R.string.deleted,
                            Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        View testAd = findViewById(R.id.test_ad);
        // For a signed-in admin the row is shown and made clickable. Otherwise it keeps the
        // visibility given in the layout and gets no listener; the admin console below follows the
        // same rule.
        if (user != null && user.admin) {
            testAd.setVisibility(View.VISIBLE);
            testAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(SettingFragmentActivity.this, PatternEditActivity.class);
                    startActivity(intent);
                }
            });
        }

        View adminConsole = findViewById(R.id.admin_console);
        if (user != null && user.admin) {
            adminConsole.setVisibility(View.VISIBLE);
            adminConsole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(SettingFragmentActivity.this, WebViewActivity.class);
                    // No title is passed here, unlike the other web-view rows, and "use_zoom" is
                    // set to true.
                    intent.putExtra("link", AppConfig.adminConsoleUrl);
                    intent.putExtra("use_zoom", true);
                    startActivity(intent);
                }
            });
        }

        View logout = findViewById(R.id.logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connection is checked first. When offline, only a toast is shown and no
                // server request is made, so the local session stays as it was.
                if (!AppUtils.isNetworkConnected(SettingFragmentActivity.this)) {
                    Toast.makeText(SettingFragmentActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                } else {
                    // The first callback runs on success and signs out locally while keeping the
                    // account. The second only prints the error, so a failed server logout leaves
                    // the user signed in locally.
                    ApiServiceClient.get().logout()
                        .a(d.a.b.a_2.a())
                        .a(new b_2<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                logoutUser(false);
                            }
                        }, new b_2<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    /**
     * Clears the cached JSON, the stored login data, the Facebook login session and the API
     * cookies, then drops the current user and returns to the caller. deleteAccount decides
     * whether the username is kept: it is false from the logout row and comes from the edit
     * result's "delete_account" extra otherwise.
     */
    private void logoutUser(boolean deleteAccount) {
        JsonCache.clear(this);
        AppUtils.clearLoginData(this);
        LoginManager.getInstance().logOut();
        if (!deleteAccount) {
            // This must run before setCurrentUser(null) below, because it reads the username from
            // the current user.
            AppUtils.saveUsername(TorteFenApp.getInstance().getCurrentUser().username, this);
        }
        ApiServiceClient.clearCookie();

        TorteFenApp.getInstance().setCurrentUser(null);

        // The launching intent is reused as the result, carrying "go_to_login" true. setResult
        // comes before finish so the caller receives RESULT_OK with it.
        Intent intent = getIntent();
        intent.putExtra("go_to_login", true);

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Non-OK results are ignored entirely, so a cancelled edit leaves profileChanged and the
        // header as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 18:
                    if (data != null) {
                        // Trace: with go_to_login true and delete_account true, logoutUser(true)
                        // runs and the username is not saved. With go_to_login absent and
                        // profile_changed true, the profile is fetched again.
                        boolean goToLogin = data.getBooleanExtra("go_to_login", false);
                        if (goToLogin) {
                            boolean deleteAccount = data.getBooleanExtra("delete_account", false);
                            logoutUser(deleteAccount);
                        } else {
                            profileChanged = data.getBooleanExtra("profile_changed", false);
                            if (profileChanged) {
                                // On success the fresh profile becomes the current user and the
                                // header is rebound. On failure only the trace is printed, so the
                                // header keeps the old data even though profileChanged is already
                                // true.
                                ApiServiceClient.get().getUserProfile()
                                    .a(d.a.b.a_2.a())
                                    .a(new b_2<User>() {
                                        @Override
                                        public void call(User user) {
                                            TorteFenApp.getInstance().setCurrentUser(user);
                                            bindUserProfile(user);
                                        }
                                    }, new b_2<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                });
                            }
                        }
                    }
                // Case 18 has no break of its own and continues into this default, which only
                // breaks.
                default:
                    break;
            }
        }
    }

    private void bindUserProfile(User user) {
        // The views are looked up on every call, so the same method serves both the initial setup
        // and the refresh callback. It expects a non-null user.
        PicassoImageView usetThumb = (PicassoImageView) findViewById(R.id.user_image);
        // The picture URL comes from getProfileImage(), while the nickname below is read straight
        // from the field.
        usetThumb.setProfileImageUrl(user.getProfileImage());

        TextView nickname = (TextView) findViewById(R.id.user_name);
        nickname.setText(user.nickname);
    }

}
