/*
 * Builds the settings screen: it shows the signed-in user's photo and nickname, then wires each
 * row either to another activity, to a web page, to an email draft or to a local action.
 * Account-level flows report back through activity results: edit-profile replies with request code
 * 18, and this screen in turn hands its caller a RESULT_OK intent carrying "go_to_login" or
 * "profile_changed". Logging out clears the JSON cache and feed preferences, signs out of Facebook
 * and drops the app-wide user before finishing. Server calls are made through ApiServiceClient
 * with two callbacks, one for the value and one for a Throwable.
 */
package com.tortefen.android.profile;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.IntentCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.gnb.GNBMainActivity;
import com.tortefen.android.intro.SyncAccountActivity;
import com.tortefen.android.notification.NotificationSettingActivity;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.cookie.JsonCache;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.uicommon.BaseActivity;
import com.tortefen.android.uicommon.WebViewActivity;
import com.tortefen.android.util.FeedPrefs;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.widget.SSToolbar;
import com.tortefen.android.widget.imageview.PicassoImageView;

import java.util.Locale;

import g.a.b.a_2;
import g.c.b_2;

/**
 * Settings screen whose rows are all bound once in onCreate via initViews.
 */
public class SettingsActivity extends BaseActivity {

	/**
	 * Held so onCreate can install it as the support action bar and attach the up-navigation
	 * listener.
	 */
	SSToolbar toolbar;
	/**
	 * Set from the edit-profile result and read in onBackPressed, so a profile edit made here is
	 * passed on to whoever opened this screen.
	 */
	boolean profileChanged;

	/**
	 * Runs after setContentView, since every findViewById here needs the inflated settings layout;
	 * binding happens once, so rows whose visibility depends on the user reflect the user at
	 * creation time.
	 */
	private void initViews() {

		// With no stored user the header views keep their layout defaults instead of being filled.
		User me = TorteFenApp.getInstance().getUser();
		if (me != null) {
			showUser(me);
		}

		//프로필 수정
		findViewById(R.id.edit_profile).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent();
				i.setClass(SettingsActivity.this, EditProfileActivity.class);
				// Request code 18 must match the case in onActivityResult, which is the only place
				// the edit-profile reply is read.
				startActivityForResult(i, 18);
			}
		});

		//비밀번호 변경
		findViewById(R.id.change_password).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent();
				i.setClass(SettingsActivity.this, ChangePasswordActivity.class);
				startActivity(i);
			}
		});

		//소셜 계정 연동
		findViewById(R.id.sync_preferences).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent();
				i.setClass(SettingsActivity.this, SyncAccountActivity.class);
				startActivity(i);
			}
		});

		//알림 설정
		findViewById(R.id.notification_settings).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent();
				i.setClass(SettingsActivity.this, NotificationSettingActivity.class);
				startActivity(i);
			}
		});

		// 공지사항
		findViewById(R.id.notice_site).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(SettingsActivity.this, WebViewActivity.class);
				// The title goes in as a resource id (an int), not as resolved text.
				i.putExtra("title", R.string.notice_site);
				i.putExtra("link", "https://www.fashionhub.example/notices");
				startActivity(i);
			}
		});

		// 입점 문의
		findViewById(R.id.shop_feedback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String osVer = android.os.Build.VERSION.RELEASE;
				String mod = android.os.Build.MODEL;
				String man = android.os.Build.MANUFACTURER;
				String version = AppConfig.getVersionName(SettingsActivity.this);
				// The five format arguments (app version, device info, model, manufacturer, OS
				// release) must line up with the placeholders of the body string resource; the two
				// other email rows build their bodies the same way.
				String body = getString(R.string.email_shop_feedback_body, version, FeedPrefs.getDeviceInfo(SettingsActivity.this), mod, man, osVer);

				Intent i = new Intent(Intent.ACTION_SEND);
				// The "message/rfc822" type narrows the chooser to apps that handle email
				// messages.
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_shop_recipient)});
				i.putExtra(Intent.EXTRA_SUBJECT, "[입점문의] 업체명");
				i.putExtra(Intent.EXTRA_TEXT, body);

				// When no app can take the send intent, startActivity throws
				// ActivityNotFoundException and the recipient address is shown in a long toast
				// instead, so the user can write by hand.
				try {
					startActivity(i);
				} catch (ActivityNotFoundException ex) {
					String str = getString(R.string.email) + " : " + getString(R.string.email_shop_recipient);
					Toast.makeText(SettingsActivity.this, str, Toast.LENGTH_LONG).show();
				}
			}
		});

		View v = findViewById(R.id.shopping_help_center);

		User user = TorteFenApp.getInstance().getUser();
		// The help-center row is shown and clickable only when the user's country is exactly "KR";
		// a null user or any other country hides it with GONE so it takes no space.
		if (user == null || !"KR".equals(user.country)) {
			v.setVisibility(View.GONE);
		} else {
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent i = new Intent(SettingsActivity.this, WebViewActivity.class);
					i.putExtra("link", AppConfig.baseUrl + "/help-center");
					i.putExtra("title", R.string.cmrc_help_center);
					startActivity(i);
				}
			});
			v.setVisibility(View.VISIBLE);
		}

		//의견 보내기
		findViewById(R.id.send_feedback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String osVer = android.os.Build.VERSION.RELEASE;
				String mod = android.os.Build.MODEL;
				String man = android.os.Build.MANUFACTURER;
				String version = AppConfig.getVersionName(SettingsActivity.this);
				String body = getString(R.string.email_body, version, FeedPrefs.getDeviceInfo(SettingsActivity.this), mod, man, osVer);

				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("message/rfc822");

				// The user is read again at click time rather than taken from the value captured
				// while binding.
				User user = TorteFenApp.getInstance().getUser();

				// Locale.JAPAN.getCountry() yields "JP", so a user whose country is "JP" gets the
				// Japan support address and every other country, or a null country, gets the
				// default recipient resource.
				if (user.country != null && Locale.JAPAN.getCountry().equals(user.country)) {
					i.putExtra(Intent.EXTRA_EMAIL, new String[]{"jp-support@fashionhub.example"});
				} else {
					i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_recipient)});
				}

				i.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
				i.putExtra(Intent.EXTRA_TEXT, body);
				try {
					startActivity(i);
				} catch (ActivityNotFoundException ex) {
					String str = getString(R.string.email) + " : " + getString(R.string.email_recipient);
					Toast.makeText(SettingsActivity.this, str, Toast.LENGTH_LONG).show();
				}
			}
		});

		//스폰서쉽 문의
		findViewById(R.id.sponsorship).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String osVer = android.os.Build.VERSION.RELEASE;
				String mod = android.os.Build.MODEL;
				String man = android.os.Build.MANUFACTURER;
				String version = AppConfig.getVersionName(SettingsActivity.this);
				String body = getString(R.string.email_sponsor_body, version, FeedPrefs.getDeviceInfo(SettingsActivity.this), mod, man, osVer);

				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_sponsor_recipient)});
				i.putExtra(Intent.EXTRA_SUBJECT, "SponsorShip");
				i.putExtra(Intent.EXTRA_TEXT, body);
				try {
					startActivity(i);
				} catch (android.content.ActivityNotFoundException ex) {
					String str = getString(R.string.email) + " : " + getString(R.string.email_sponsor_recipient);
					Toast.makeText(SettingsActivity.this, str, Toast.LENGTH_LONG).show();
				}
			}
		});

		//커뮤니티 가이드
		findViewById(R.id.tortefen_guide).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(SettingsActivity.this, WebViewActivity.class);
				i.putExtra("title", R.string.tortefen_guide);
				i.putExtra("link", AppConfig.baseUrl + "/content-guidelines");
				startActivity(i);
			}
		});

		//서비스 소개
		findViewById(R.id.about_tortefen).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the about page through ListJoiner.openBrowser with the URL from resources,
				// not inside the in-app WebViewActivity used by the neighbouring rows.
				ListJoiner.openBrowser(SettingsActivity.this, getResources().getString(R.string.about_tortefen_url));
			}
		});

		//이용약관
		findViewById(R.id.terms_of_use).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(SettingsActivity.this, WebViewActivity.class);
				i.putExtra("title", R.string.terms_of_use);
				i.putExtra("link", getResources().getString(R.string.terms_of_use_url));
				startActivity(i);
			}
		});

		//개인정보취급 방침
		findViewById(R.id.private_policy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(SettingsActivity.this, WebViewActivity.class);
				i.putExtra("title", R.string.private_policy);
				i.putExtra("link", getResources().getString(R.string.private_policy_url));
				startActivity(i);
			}
		});

		//버전정보
		View versionView = findViewById(R.id.app_version);
		// Any exception while finding the views, casting or reading the version name is printed
		// and swallowed, which leaves the version row without a click listener rather than
		// crashing the screen.
		try {
			TextView t = (TextView) findViewById(R.id.app_version_text);
			String versionName = AppConfig.getVersionName(SettingsActivity.this);
			t.setText(versionName);
			versionView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(SettingsActivity.this, VersionActivity.class);
					startActivity(i);
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		//캐시 삭제
		View del = findViewById(R.id.clear_cache);
		try {
			del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clears only the JSON cache; the user stays signed in.
					JsonCache.clear(SettingsActivity.this);
					Toast.makeText(SettingsActivity.this, R.string.deleted, Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		//TEST_AD
		final View testAd = findViewById(R.id.test_ad);
		// For admins the row is made visible and wired; for anyone else its visibility is left as
		// the layout defines it.
		if (user != null && user.admin) {
			testAd.setVisibility(View.VISIBLE);
			testAd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Inverts the app's current flag and saves it, e.g. isLoading() false gives
					// loading true, label "Stop Using Stage Server" and setLoading(true); logout()
					// then finishes the screen so the caller can send the user to login.
					updateStageServerStatus(testAd, !TorteFenApp.getInstance().isLoading());
					logout();
				}
			});
		}

		View adminConsole = findViewById(R.id.admin_console);
		if (user != null && user.admin) {
			adminConsole.setVisibility(View.VISIBLE);

			adminConsole.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(SettingsActivity.this, WebViewActivity.class);
					// Opens the admin console URL with the "use_zoom" extra set to true.
					i.putExtra("link", AppConfig.adminConsoleUrl);
					i.putExtra("use_zoom", true);
					startActivity(i);
				}
			});
		}

		//로그아웃
		findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a network the server logout is not attempted and a toast is shown.
				if (!ListJoiner.isNetworkAvailable(SettingsActivity.this)) {
					Toast.makeText(SettingsActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
				} else {
					// The first callback, taking Void, runs the full local logout that keeps the
					// username; the second, taking a Throwable, only prints the stack trace, so
					// the screen stays open in that case.
					ApiServiceClient.get().logout().a(a_2.a()).a(new b_2<Void>() {
						@Override
						public void call(Void aVoid) {
							logoutAndMaybeDeleteAccount(false);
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

	// 스테이지 서버 사용 여부를 표시하고 앱에 저장
	final void updateStageServerStatus(View testAd, boolean loading) {
		// The label and the stored flag are set from the same argument, so the text always matches
		// what setLoading receives.
		TextView statusText = (TextView) testAd.findViewById(R.id.stage_server_status);
		if (loading) {
			statusText.setText("Stop Using Stage Server");
		} else {
			statusText.setText("Use Stage Server");
		}

		TorteFenApp.getInstance().setLoading(loading);
	}

	/**
	 * Local-only logout: it clears caches, preferences, the Facebook session and the app user, but
	 * unlike logoutAndMaybeDeleteAccount it neither clears the API cookie nor saves the username.
	 */
	final void logout() {
		JsonCache.clear(SettingsActivity.this);
		FeedPrefs.clearFeedPrefs(SettingsActivity.this);
		LoginManager.getInstance().logOut();

		TorteFenApp.getInstance().setUser(null);
		Intent i = getIntent();
		// Reuses this activity's launching intent as the result, adding "go_to_login" for the
		// caller to act on.
		i.putExtra("go_to_login", true);
		setResult(RESULT_OK, i);
		finish();
	}

	/**
	 * Fills the header from the given user; onActivityResult calls it again after fetching a fresh
	 * profile.
	 */
	private void showUser(User me) {
		PicassoImageView photo = (PicassoImageView) findViewById(R.id.user_image);
		photo.loadImage(me.getProfileImage());
		TextView name = (TextView) findViewById(R.id.user_name);
		name.setText(me.nickname);
	}

	private void logoutAndMaybeDeleteAccount(boolean delete_account) {
		JsonCache.clear(SettingsActivity.this);
		FeedPrefs.clearFeedPrefs(SettingsActivity.this);
		LoginManager.getInstance().logOut();

		// A plain logout saves the current username to FeedPrefs, and a deleted account skips it;
		// the user is read here before setUser(null) below clears it.
		if(!delete_account) {
			FeedPrefs.saveUsername(TorteFenApp.getInstance().getUser().username, SettingsActivity.this);
		}

		// Also clears the API client's cookie, after the local data is wiped and before the app
		// user is dropped.
		ApiServiceClient.clearCookie();
		TorteFenApp.getInstance().setUser(null);
		Intent i = getIntent();
		i.putExtra("go_to_login", true);
		setResult(RESULT_OK, i);
		finish();
	}

	@Override
	public String getScreenName() {
		return getClass().getSimpleName();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results other than RESULT_OK, such as a cancelled edit, are ignored.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
				case 18:
					if (data != null) {
						// The reply is checked in priority order: "go_to_login" wins over
						// "go_to_profile", which wins over "profile_changed"; only
						// "delete_account" decides whether the username is saved.
						if (data.getBooleanExtra("go_to_login", false)) {
							boolean delete_account = data.getBooleanExtra("delete_account", false);
							logoutAndMaybeDeleteAccount(delete_account);
						} else if(data.getBooleanExtra("go_to_profile", false)) {
							finish();
						}else {
							// Stored in the field even when false, so a later reply without the
							// flag clears an earlier one before onBackPressed reads it.
							profileChanged = data.getBooleanExtra("profile_changed", false);
							if (profileChanged) {
								// Refetches the profile, then stores it app-wide and redraws the
								// header; a failure only prints the stack trace.
								ApiServiceClient.get().getUserProfile().a(a_2.a()).a(new b_2<User>() {
									@Override
									public void call(User user) {
										TorteFenApp.getInstance().setUser(user);
										showUser(user);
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
					break;
				default:

			}
		}
	}

	@Override
	public void onBackPressed() {
		// Passes a profile edit back only on the back button; the toolbar's up navigation below
		// bypasses this method.
		if (profileChanged) {
			setResult(RESULT_OK, getIntent().putExtra("profile_changed", true));
		}
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		// Views are bound before the toolbar setup, both after setContentView has inflated
		// R.layout.settings.
		initViews();

		toolbar = (SSToolbar) findViewById(R.id.setting_toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.settings));
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Up navigation builds a main-launcher intent for GNBMainActivity and navigates to
				// it, instead of simply finishing this screen.
				SettingsActivity.this.navigateUpToFromChild(SettingsActivity.this, IntentCompat.makeMainActivity(new ComponentName(SettingsActivity.this, GNBMainActivity.class)));
				// Zero for both animation resources turns off the transition animation for this
				// navigation.
				SettingsActivity.this.overridePendingTransition(0,0);
			}
		});
	}
}
