/*
 * Runs the intro screen: a swipeable description pager with social login buttons and an email
 * login/signup form. onCreate calls setupViews, which binds the views, hides buttons by locale,
 * loads animations and wires the pager and click listeners. Tapping normal login or signup
 * measures the layout, slides the button group up and blurs the current page; hideDescription
 * reverses this on back. Email join and login check the input before calling ApiServiceClient, and
 * a valid join or a social sign-up opens RegistrationActivity with request code 15.
 * onActivityResult then restores the page, while signupShown, loginMode and buttonGroupOffset
 * carry state between these steps.
 */
package com.tortefen.android.intro;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.b.AnalyticsTracker;
import com.tortefen.android.b.FeedPrefs;
import com.tortefen.android.b.ListJoiner;
import com.tortefen.android.b.PermissionCallback;
import com.tortefen.android.b.PermissionHelper;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.JoinValidation;
import com.tortefen.android.uicommon.ParallaxPageTransformer;
import com.tortefen.android.widget.edittext.EmailEditText;
import com.tortefen.android.widget.edittext.IDEmailEditText;
import com.tortefen.android.widget.edittext.PasswordEditText;
import com.tortefen.android.widget.layout.KeyEventHookingRelativeLayout;

import java.util.Locale;
import java.util.regex.Pattern;

import me.relex.circleindicator.CircleIndicator;

/**
 * Every page-dependent step goes through getPageFragment and assumes the current page's fragment
 * exists and already has a view, because each one calls getView() on it and then finds the blur,
 * mask and description views inside it.
 */
@SuppressWarnings("unused")
public class IntroActivity extends BaseActivity {

  RelativeLayout contentContainer;
  ViewGroup hiddenSpace;
  FrameLayout facebookLoginButton;
  FrameLayout weiboLoginButton;
  FrameLayout twitterLoginButton;
  FrameLayout gplusLoginButton;
  TableRow secondarySnsRow;
  View normalLoginButton;
  View normalSignupButton;
  View signupInputContainer;
  View loginInputContainer;
  View forgotUsernameButton;
  View forgotPasswordButton;
  TextView signupEmailError;
  Button signupDoneButton;
  Button loginDoneButton;
  IDEmailEditText loginIdInput;
  PasswordEditText passwordInput;
  EmailEditText signupEmailInput;
  Animation fadeInAnimation;
  Animation fadeOutAnimation;
  Animation alphaShowAnimation;
  Animation alphaHideAnimation;
  Animation translateAnimation;
  LinearLayout buttonContainer;
  /**
   * onResume reads this to pick which field gets the soft keyboard: LOGIN picks loginIdInput, and
   * any other value, null included, picks signupEmailInput.
   */
  LoginMode loginMode;
  Dialog permissionDialog;

  /**
   * Read from a resource in loadAnimations; it sets the length of the slide-up of the buttons and
   * description and of the slide-down in hideDescription.
   */
  int blurAnimDuration;

  DescriptionViewPager viewPager;
  DescriptionPagerAdapter pagerAdapter;

  CircleIndicator indicator;

  /**
   * Checked by onBackPressed, onActivityResult and onResume; hideDescription sets it back to false
   * as soon as its delayed step runs, before the slide-down finishes.
   */
  boolean signupShown = false;
  /**
   * onResume only resets this to false.
   */
  boolean pendingReturn = false;
  /**
   * While signupShown is true, a true value here makes back presses do nothing at all, neither
   * hiding the form nor leaving the screen.
   */
  boolean permissionRequested = false;

  /**
   * Distance in pixels the buttons and description slide, set by initLayoutMetrics; it stays 0
   * until a login or signup tap, so the slides move nothing before that.
   */
  int buttonGroupOffset = 0;

  /**
   * Tension 0.5 gives the button slide a slight pull-back and overshoot; the description slide
   * builds its own interpolator with 0.8.
   */
  Interpolator overshootInterpolator = new AnticipateOvershootInterpolator(0.5f);
  Interpolator decelerateInterpolator = new DecelerateInterpolator(2);

  /**
   * Built when the activity is constructed, so posted work runs on that thread; used to move view
   * changes out of animation callbacks into a later message.
   */
  Handler uiHandler = new Handler();

  /**
   * All three callbacks are empty; setupViewPager registers this listener with the indicator.
   */
  private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
  };

  /**
   * Passed to PermissionHelper when the account permission is asked for again, so a denial brings
   * back the explanation dialog and a grant goes to onPermissionGranted.
   */
  PermissionCallback permissionCallback = new PermissionCallback () {
    @Override
    public void onDenied () {
      showPermissionDialog();
    }

    @Override
    public void onGranted () {
      onPermissionGranted();
    }
  };

  /**
   * Kept in a field so both button listeners can dismiss the same dialog; each call builds a new
   * dialog and replaces the reference.
   */
  final void showPermissionDialog () {
    permissionDialog = PermissionHelper.createDeniedDialog(
        this, R.string.description_get_account_deny,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The retry button dismisses first, then asks again for GET_ACCOUNTS with this
            // activity and the same callback, so another denial loops back here.
            permissionDialog.dismiss();
            PermissionHelper.requestPermission(
                Manifest.permission.GET_ACCOUNTS,
                IntroActivity.this,
                permissionCallback,
                true);
          }
        }, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            permissionDialog.dismiss();
          }
        });
    permissionDialog.show();
  }

  @Override
  public String getScreenName() {
    // Gives the runtime class's simple name, so a subclass reports its own name rather than
    // IntroActivity's.
    return getClass().getSimpleName();
  }

  /**
   * Forwards the social profile and credential data held in callback to RegistrationActivity.
   * Before starting it, the current page is switched to its blurred look and the foreground and
   * buttons are hidden, so the registration screen opens over a blurred background.
   * onActivityResult undoes this when request code 15 comes back.
   */
  protected void startRegistration(ConnectCallback callback) {
		/* Intent for registration */
    Intent joinIntent = new Intent();
    joinIntent.setClass(this, RegistrationActivity.class);
    // The email goes under the same key that submitEmailJoin uses for RegistrationActivity.
    joinIntent.putExtra("eamil",callback.email);
    joinIntent.putExtra("nickname",callback.nickname);
    joinIntent.putExtra("gender", callback.gender);
    joinIntent.putExtra("profile_url",callback.profileUrl);
    joinIntent.putExtra("birthdate",callback.birthdate);
    joinIntent.putExtra("cred_type",callback.credType);
    joinIntent.putExtra("cred_user_id",callback.credUserId);
    joinIntent.putExtra("oauth_token",callback.oauthToken);
    joinIntent.putExtra("secret_token", callback.secretToken);
    /* Prepare the page for transition */
    Fragment fragment = getPageFragment(viewPager.getCurrentItem());
    // Only StyleAmountFragment pages need prepareTransition before their views are changed; other
    // page types are used as they are.
    if (fragment instanceof StyleAmountFragment) {
      ((StyleAmountFragment) fragment).prepareTransition();
    }
    /* Show blur */
    View fragmentView = fragment.getView();
    View blurView = fragmentView.findViewById(R.id.intro_description_background_blur);
    View maskView = fragmentView.findViewById(R.id.intro_description_background_mask);
    blurView.setVisibility(View.VISIBLE);
    maskView.setVisibility(View.VISIBLE);
    /* Hide foreground */
    fragmentView.findViewById(R.id.intro_description_container).setVisibility(View.INVISIBLE);
    buttonContainer.setVisibility(View.INVISIBLE);
    // Request code 15 is the value onActivityResult checks to restore the blurred page.
    startActivityForResult(joinIntent, 15);
  }

  @Override
  void loginWithFacebook2(String accessToken, String isFromSignup, ConnectCallback callback) {
    connectCallback = callback;
    connectCallback.credType = "facebook";
    connectCallback.oauthToken = accessToken;
    ApiServiceClient.get().loginWithFacebook(accessToken, isFromSignup, ListJoiner.getClientInfo())
        .a(g.a.b.a_2.a())
        .a(socialLoginSuccessAction, new g.c.b_2<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            socialLoginErrorAction.call(throwable);
          }
        });
  }

  @Override
  void loginWithTwitter2(String accessTokenSecret, String accessToken, String isFromSignup, ConnectCallback callback) {
    connectCallback = callback;
    connectCallback.credType = "twitter";
    connectCallback.oauthToken = accessToken;
    connectCallback.secretToken = accessTokenSecret;
    // The Twitter click handler sets the app ready flag to true when the login starts; it is
    // cleared here once the tokens have arrived.
    TorteFenApp.getInstance().setReady(false);
    ApiServiceClient.get().loginWithTwitter(accessToken, accessTokenSecret, isFromSignup, ListJoiner.getClientInfo())
        .a(g.a.b.a_2.a())
        .a(socialLoginSuccessAction, socialLoginErrorAction);
  }

  /**
   * Maps the pager position to the adapter's real position through the pager's fake adapter, then
   * finds the fragment by a tag of the form "android:switcher:<pager id>:<item id>".
   * findFragmentByTag gives null when no fragment has that tag, for example when the page was
   * never created.
   */
  public Fragment getPageFragment(int requestedIndex) {
    /* Find actual fragment */
    int realIndex = viewPager.getFakeAdapter().getRealPosition(requestedIndex);
    return getSupportFragmentManager().findFragmentByTag(
        "android:switcher:" +
            viewPager.getId() + ":" + pagerAdapter.getItemId(realIndex));
  }

  @Override
  void loginWithGooglePlus2(String accessToken, String isFromSignup, ConnectCallback callback) {
    connectCallback = callback;
    connectCallback.credType = "googleplus";
    connectCallback.oauthToken = accessToken;
    ApiServiceClient.get()
        .loginWithGooglePlus(accessToken, isFromSignup, ListJoiner.getClientInfo())
        .a(g.a.b.a_2.a())
        .a(socialLoginSuccessAction, socialLoginErrorAction);
  }

  @Override
  void loginWithWeibo2(String accessToken, String isFromSignup, ConnectCallback callback) {
    connectCallback = callback;
    connectCallback.credType = "weibo";
    connectCallback.oauthToken = accessToken;
    ApiServiceClient.get()
        .loginWithWeibo(accessToken, isFromSignup, ListJoiner.getClientInfo())
        .a(g.a.b.a_2.a())
        .a(socialLoginSuccessAction, socialLoginErrorAction);
  }

  /**
   * The order matters: bindViews fills the view fields that hideUnsupportedSns, setupViewPager and
   * setupClickListeners then use.
   */
  public void setupViews() {
    bindViews();
    hideUnsupportedSns();
    loadAnimations();
    setupViewPager();
    setupClickListeners();
  }

  public void bindViews() {
    setContentView(R.layout.intro);
    KeyEventHookingRelativeLayout rootView = (KeyEventHookingRelativeLayout) getWindow()
        .getDecorView().findViewById(R.id.intro_root);
    // Passes this activity to KeyEventHookingRelativeLayout through a static setter.
    KeyEventHookingRelativeLayout.setActivity(this);
    // Views
    viewPager = (DescriptionViewPager) findViewById(R.id.intro_view_pager);
    indicator = (CircleIndicator) findViewById(R.id.intro_view_pager_indicator);
    facebookLoginButton = (FrameLayout) findViewById(R.id.intro_btn_facebook_login);
    twitterLoginButton = (FrameLayout) findViewById(R.id.intro_btn_twitter_login);
    weiboLoginButton = (FrameLayout) findViewById(R.id.intro_btn_weibo_login);
    gplusLoginButton = (FrameLayout) findViewById(R.id.intro_btn_gplus_login);
    normalLoginButton = findViewById(R.id.intro_btn_normal_login);
    normalSignupButton = findViewById(R.id.intro_btn_normal_signup);
    buttonContainer = (LinearLayout) findViewById(R.id.intro_btn_container);
    signupInputContainer = findViewById(R.id.intro_normal_signup_input_container);
    loginInputContainer = findViewById(R.id.intro_normal_login_input_container);
    signupEmailInput = (EmailEditText) findViewById(R.id.intro_normal_signup_input_email);

    // Prefills the signup field with the first device account name that matches the email pattern,
    // or leaves it empty when none does.
    signupEmailInput.setText(findAccountEmail());

    loginIdInput = (IDEmailEditText) findViewById(R.id.intro_normal_login_edit_username);
    passwordInput = (PasswordEditText) findViewById(R.id.intro_normal_login_edit_password);
    forgotUsernameButton = findViewById(R.id.intro_normal_login_btn_forgot_username);
    forgotPasswordButton = findViewById(R.id.intro_normal_login_btn_forgot_password);
    contentContainer = (RelativeLayout) findViewById(R.id.intro_content_container);
    signupDoneButton = (Button) findViewById(R.id.intro_normal_signup_btn_done);
    loginDoneButton = (Button) findViewById(R.id.intro_normal_login_btn_done);
    signupEmailError = (TextView) findViewById(R.id.intro_normal_signup_text_email_error);
    secondarySnsRow = (TableRow) findViewById(R.id.intro_row_btn_secondary_sns);

    Locale languageFirst = getApplicationContext().getResources().getConfiguration().locale;
    // Only the exact zh_CN configuration locale hides these three buttons; hideUnsupportedSns also
    // checks the default locale's country, which can match other languages.
    if (languageFirst.equals(Locale.SIMPLIFIED_CHINESE)) {
      facebookLoginButton.setVisibility(View.GONE);
      gplusLoginButton.setVisibility(View.GONE);
      twitterLoginButton.setVisibility(View.GONE);
    }

    // Common loading overlay setup
    setupLoadingView(viewPager, this, R.string.logining);

    // Prefill login id
    String loginId = FeedPrefs.getLastLoginId(this);
    // Fills the login field only when a previous login id was saved.
    if (loginId != null)
      loginIdInput.setText(loginId);
  }

  /**
   * Compares just the country code of the default locale with that of Locale.SIMPLIFIED_CHINESE,
   * which is CN, so a locale such as en_CN also hides the secondary row and the Facebook button
   * and shows the Weibo one.
   */
  public void hideUnsupportedSns() {
    Locale local = Locale.getDefault();
    String country = local.getCountry();
    String china = Locale.SIMPLIFIED_CHINESE.getCountry();
    if (china.equals(country)) {
      secondarySnsRow.setVisibility(View.GONE);
      facebookLoginButton.setVisibility(View.GONE);
      weiboLoginButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Besides the resource animations, builds two 100 ms alpha fades and a zero-distance 1 ms
   * translate. The translate is started on a view only to replace an earlier fill-after animation,
   * so that the view drops its leftover offset once its layout params have been changed.
   */
  public void loadAnimations() {
    blurAnimDuration = (int) getResources().getInteger(R.integer.intro_blur_anim_duration);
    fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
    fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
    alphaShowAnimation = new AlphaAnimation(0.0f, 1.0f);
    alphaShowAnimation.setDuration(100);
    alphaHideAnimation = new AlphaAnimation(1.0f, 0.0f);
    alphaHideAnimation.setDuration(100);
    translateAnimation = new TranslateAnimation(0, 0, 0, 0);
    translateAnimation.setDuration(1);
  }

  /**
   * Must run after layout, since it reads the content view's height; the login and signup taps
   * call it right before animateButtonsUp. For example, 1920 px of content minus a 560 px button
   * group gives an offset of 1360 px.
   */
  public void initLayoutMetrics() {
    hiddenSpace = (ViewGroup) findViewById(R.id.intro_hidden_space);
    int blurHeight = getWindow().findViewById(android.R.id.content).getHeight() -
        getResources().getDimensionPixelSize(R.dimen.intro_normal_action_btn_group_height);
    buttonGroupOffset = blurHeight;
  }

  public void setupViewPager() {
    pagerAdapter = new DescriptionPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    // Keeps up to seven pages on each side alive, so the fragments that getPageFragment looks up
    // by tag stay attached while the user swipes.
    viewPager.setOffscreenPageLimit(7);
    indicator.setViewPager(viewPager);
    indicator.setOnPageChangeListener(pageChangeListener);
    setupPageTransformer();
  }

  /**
   * Each social button shows its ripple and then runs its action after a delay of six times the
   * ripple duration; with a 100 ms ripple, the login starts after 600 ms.
   */
  public void setupClickListeners() {
    final int duration = getResources().getInteger(R.integer.intro_ripple_anim_duration) * 6;
    final int delay = getResources().getInteger(R.integer.intro_ripple_anim_duration);
    weiboLoginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        // The view's context is cast to Activity so the Weibo auth intent can be built from it
        // inside the delayed runnable.
        final Activity mActivity = (Activity) v.getContext();
        weiboLoginButton.postDelayed(new Runnable() {
          @Override
          public void run() {
            Intent weiboIntent = new Intent(mActivity, WbAuthActivity.class);
            startActivityForResult(weiboIntent, WeiboHelper.WEIBO_AUTH_REQ_CODE);
            AnalyticsTracker.trackEvent("click weibo login");
          }
        }, duration);
        showRipple(weiboLoginButton, delay);
      }
    });
    facebookLoginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        facebookLoginButton.postDelayed(new Runnable() {
          @Override
          public void run() {
            ((IntroActivity) v.getContext()).showFacebookLoginDialog(false);
            AnalyticsTracker.trackEvent("click facebook login");
          }
        }, duration);
        showRipple(facebookLoginButton, delay);
      }
    });
    twitterLoginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        twitterLoginButton.postDelayed(new Runnable() {
          @Override
          public void run() {
            // Twitter login only registers a ConnectCallback marked LOGIN_FROM_TWITTER and sets
            // the app ready flag; loginWithTwitter2 clears that flag again once tokens arrive.
            ConnectCallback callback = new ConnectCallback();
            callback.loginMethod = LoginMethod.LOGIN_FROM_TWITTER;
            setThirdPartyLoginCallback(callback);
            TorteFenApp.getInstance().setReady(true);
            AnalyticsTracker.trackEvent("click twitter login");
          }
        }, duration);
        showRipple(twitterLoginButton, delay);
      }
    });
    gplusLoginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        gplusLoginButton.postDelayed(new Runnable() {
          @Override
          public void run() {
            setIntroGHelperCallback();
            AnalyticsTracker.trackEvent("click google login");
          }
        }, duration);
        showRipple(gplusLoginButton, delay);
      }
    });
    normalSignupButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // initLayoutMetrics has to run before animateButtonsUp, which reads buttonGroupOffset.
        initLayoutMetrics();
        setSignupMode();
        animateButtonsUp();
        showKeyboard();
      }
    });
    normalLoginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        initLayoutMetrics();
        setLoginMode();
        animateButtonsUp();

        // With no saved login id the keyboard opens on the default focus. With a saved id it opens
        // only when the password is empty, and then on the password field; otherwise no keyboard
        // is shown.
        if (FeedPrefs.getLastLoginId(v.getContext()) == null) {
          showKeyboard();
        } else {
          if (passwordInput.getText().length() == 0) {
            passwordInput.requestFocus();
            showKeyboard();
          }
        }
      }
    });
    signupEmailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          submitEmailJoin();
        }
        // Returns true for every editor action, so actions other than DONE are consumed too.
        return true;
      }
    });
    signupDoneButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The submit runs 130 ms after the tap instead of at once.
        signupDoneButton.postDelayed(new Runnable() {
          @Override
          public void run() {
            submitEmailJoin();
          }
        }, 130);
      }
    });
    forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent forgotPasswordIntent = new Intent(v.getContext(), ForgotPasswordActivity.class);
        startActivity(forgotPasswordIntent);
        AnalyticsTracker.trackEvent("click forgot password");
      }
    });
    passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          submitLogin();
        }
        return true;
      }
    });
    // Opens ForgotUsernameActivity as a normal start, with no result expected back.
    forgotUsernameButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent forgotIntent = new Intent(v.getContext(), ForgotUsernameActivity.class);
        startActivity(forgotIntent);
        AnalyticsTracker.trackEvent("click forgot email");
      }
    });
    forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent forgotIntent = new Intent(v.getContext(), ForgotPasswordActivity.class);
        startActivity(forgotIntent);
        AnalyticsTracker.trackEvent("click forgot password (1:1)");
      }
    });
    loginDoneButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        loginDoneButton.postDelayed(new Runnable() {
          @Override
          public void run() {
            submitLogin();
          }
        }, 130);
      }
    });
  }

  /**
   * Checks run in order, so the first failure wins: no network gives a toast, an empty field gives
   * the "enter your email" error, and a failed isValid gives the format error. Only input that
   * passes all three shows the progress overlay and goes to the server's joinEmailValidation.
   */
  public void submitEmailJoin() {
    AnalyticsTracker.trackEvent("click confirm email join");
    final String email = signupEmailInput.getText().toString();

    if (!ListJoiner.isNetworkAvailable(this)) {
      Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
    } else if (email.length() == 0) {
      showInputError(signupEmailInput, signupEmailError, R.string.enter_your_email);
    } else if (!signupEmailInput.isValid()) {
      showInputError(signupEmailInput, signupEmailError, R.string.invalid_email_format);
    } else {
      ListJoiner.showProgress(loadingIndicator, loadingText);

      ApiServiceClient.get()
          .joinEmailValidation(email)
          .a(g.a.b.a_2.a())
          .a(new g.c.b_2<JoinValidation>() {
            @Override
            public void call(JoinValidation validation) {
              hideLoading();
              if (validation.valid) {
                /* Remove error */
                clearInputError(signupEmailInput, R.drawable.intro_input_bg, signupEmailError);
                /* Hide fields */
                AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
                fadeOutAnimation.setDuration(300);
                fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                  @Override
                  public void onAnimationStart(Animation animation) {

                  }

                  @Override
                  public void onAnimationEnd(Animation animation) {
                    // Start registration activity
                    uiHandler.post(new Runnable() {
                      @Override
                      public void run() {
                        Intent joinIntent = new Intent(IntroActivity.this, RegistrationActivity.class);
                        joinIntent.putExtra("eamil", email);
                        startActivityForResult(joinIntent, 15);
                        // The fade has no fill-after, so the container would show again once it
                        // ends; setting INVISIBLE keeps it hidden until onActivityResult fades it
                        // back in.
                        contentContainer.setVisibility(View.INVISIBLE);
                      }
                    });
                  }

                  @Override
                  public void onAnimationRepeat(Animation animation) {

                  }
                });
                contentContainer.startAnimation(fadeOutAnimation);
              } else {
                // A rejection shows the server's message text instead of a resource string.
                showInputErrorText(signupEmailInput, signupEmailError, validation.message);
              }
            }
          }, new g.c.b_2<Throwable>() {
            @Override
            public void call(Throwable throwable) {
              // A failed request only hides the loading overlay; no error is shown.
              hideLoading();
            }
          });
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (signupShown) {
      // Fade in content
      AlphaAnimation showAnimation = new AlphaAnimation(0f, 1f);
      showAnimation.setDuration(300);
      contentContainer.setVisibility(View.VISIBLE);
      contentContainer.startAnimation(showAnimation);
    } else if (requestCode == 15) {
      // Fade in content
      AlphaAnimation showAnimation = new AlphaAnimation(0f, 1f);
      showAnimation.setDuration(300);
      AlphaAnimation hideAnimation = new AlphaAnimation(1f, 0f);
      hideAnimation.setDuration(300);
      /* Prepare the page for transition */
      Fragment fragment = getPageFragment(viewPager.getCurrentItem());
      if (fragment instanceof StyleAmountFragment) {
        ((StyleAmountFragment) fragment).prepareTransition();
      }
      /* Get views */
      View fragmentView = fragment.getView();
      View blurView = fragmentView.findViewById(R.id.intro_description_background_blur);
      View maskView = fragmentView.findViewById(R.id.intro_description_background_mask);
      /* Fade out blur */
      blurView.setVisibility(View.INVISIBLE);
      maskView.setVisibility(View.INVISIBLE);
      blurView.startAnimation(hideAnimation);
      maskView.startAnimation(hideAnimation);
      /* Fade in foreground */
      View contentContainer = fragmentView.findViewById(R.id.intro_description_container);
      contentContainer.setVisibility(View.VISIBLE);
      buttonContainer.setVisibility(View.VISIBLE);
      contentContainer.startAnimation(showAnimation);
      buttonContainer.startAnimation(showAnimation);
    }
  }

  @Override
  public void onBackPressed() {
    if (signupShown && !permissionRequested) {
      hideDescription();
    } else if (!signupShown) {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupViews();

    AnalyticsTracker.trackEvent("visit start page");
    AnalyticsTracker.trackEventWithValue("View Walkthrough", 0);
  }

  @Override
  public void onRequestPermissionsResult (int requestCode, String[] permissions,
      int[] grantResults) {
    switch (requestCode) {
      case 36: {
        if (PermissionHelper.isGranted(grantResults)) {
          onPermissionGranted();
        } else {
          showPermissionDialog();
        }
        break;
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (pendingReturn) {
      pendingReturn = false;
    }
    if (signupShown) {
      final EditText inputField;

      if (LoginMode.LOGIN.equals(loginMode)) {
        inputField = loginIdInput;
      } else {
        inputField = signupEmailInput;
      }

      inputField.postDelayed(new Runnable() {
        @Override
        public void run() {
          final InputMethodManager inputMethodManager =
              (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
          inputMethodManager.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
        }
      }, 100);
    }
  }

  /**
   * The id is checked first (network, then empty, then isValid), and its error background is reset
   * only once it passes. Only then is the password checked for being empty. Reaching the server
   * needs both fields filled and the id valid; the result goes to loginSuccessAction or
   * loginErrorAction.
   */
  public void submitLogin() {
    AnalyticsTracker.trackEvent("click confirm login");
    String loginId = loginIdInput.getText().toString();
    String loginPwd = passwordInput.getText().toString();

    if (!ListJoiner.isNetworkAvailable(this)) {
      Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
    } else if (loginId.length() == 0) {
      showFieldError(loginIdInput, R.string.enter_a_id);
    } else if (!loginIdInput.isValid()) {
      showFieldError(loginIdInput, R.string.invalid_id_or_password);
    } else {
      setFieldBackground(loginIdInput, R.drawable.intro_input_bg);

      if (loginPwd.length() == 0) {
        showFieldError(passwordInput, R.string.enter_a_password);
      } else {
        setFieldBackground(passwordInput, R.drawable.intro_input_bg);

        ListJoiner.showProgress(loadingIndicator, loadingText);

        ApiServiceClient.get()
            .login(loginId,
                loginPwd,
                ListJoiner.getClientInfo())
            .a(g.a.b.a_2.a())
            .a(loginSuccessAction, loginErrorAction);
      }
    }
  }

  /**
   * Slides the button group up by buttonGroupOffset with fill-after, and when it starts, fades in
   * the current page's blur and slides its description up by the same distance 100 ms later. When
   * it ends, the slid positions are turned into layout params and the fill-after transforms are
   * dropped. For example, with an offset of 1200 px the buttons move up 1200 px.
   */
  public void animateButtonsUp() {
    TranslateAnimation buttonAnim = new TranslateAnimation(0, 0, 0, -buttonGroupOffset);
    buttonAnim.setFillAfter(true);
    buttonAnim.setDuration(blurAnimDuration);
    buttonAnim.setInterpolator(overshootInterpolator);

    buttonAnim.setAnimationListener(new Animation.AnimationListener() {

      // These three are found in onAnimationStart, so the layer methods and onAnimationEnd only
      // work after the start callback has run.
      View blurView;
      View maskView;
      View containerView;

      // Hardware layers are used for the buttons, blur, mask and description while they animate,
      // and are turned off again once the final layout is in place.
      void enableHardwareLayers () {
        buttonContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        blurView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        maskView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        containerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      }

      void disableHardwareLayers () {
        buttonContainer.setLayerType(View.LAYER_TYPE_NONE, null);
        blurView.setLayerType(View.LAYER_TYPE_NONE, null);
        maskView.setLayerType(View.LAYER_TYPE_NONE, null);
        containerView.setLayerType(View.LAYER_TYPE_NONE, null);
      }

      @Override
      public void onAnimationStart(Animation animation) {
        // Stop paging while the inputs are shown
        viewPager.setScrollEnabled(false);
        Fragment fragment = getPageFragment(viewPager.getCurrentItem());
        if (fragment instanceof StyleAmountFragment) {
          ((StyleAmountFragment) fragment).prepareTransition();
        }
        View fragmentView = fragment.getView();
        blurView = fragmentView.findViewById(R.id.intro_description_background_blur);
        maskView = fragmentView.findViewById(R.id.intro_description_background_mask);
        containerView = fragmentView.findViewById(R.id.intro_description_container);
        // Enable hardware accelerated rendering
        enableHardwareLayers();
        // Show blur background
        blurView.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.VISIBLE);
        blurView.startAnimation(fadeInAnimation);
        maskView.startAnimation(fadeInAnimation);
        // Slide the description up
        final Animation animation2 = new TranslateAnimation(0, 0, 0, -buttonGroupOffset);
        animation2.setDuration(blurAnimDuration);
        animation2.setInterpolator(new AnticipateOvershootInterpolator(0.8f));
        animation2.setStartOffset(100);
        containerView.startAnimation(animation2);
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        uiHandler.post(new Runnable() {
          @Override
          public void run() {
            // The zero-distance animation replaces the fill-after slides, so each view is drawn at
            // its new layout position with no leftover offset.
            buttonContainer.startAnimation(translateAnimation);
            containerView.startAnimation(translateAnimation);
            // Get an offset
            int offset = getResources()
                .getDimensionPixelOffset(R.dimen.intro_normal_action_btn_group_height) -
                buttonContainer.getHeight();
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout
                .LayoutParams(buttonContainer.getLayoutParams());
            relativeParams.topMargin = offset;
            FrameLayout.LayoutParams layoutParams = new FrameLayout
                .LayoutParams(containerView.getLayoutParams());
            // A negative top margin equal to the slide distance keeps the centred description
            // where the slide left it.
            layoutParams.topMargin = -buttonGroupOffset;
            layoutParams.gravity = Gravity.CENTER;
            buttonContainer.setLayoutParams(relativeParams);
            containerView.setLayoutParams(layoutParams);

            disableHardwareLayers();
          }
        });
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

    buttonContainer.startAnimation(buttonAnim);
  }

  /**
   * First toggles the soft keyboard, which hides it if shown. After 150 ms it fades out the blur,
   * slides the description down and puts the button group back at its original margin. Paging is
   * re-enabled and signupShown is cleared as soon as that delayed step runs, before the animations
   * finish.
   */
  public void hideDescription() {
    if (uiHandler != null) {
      uiHandler.post(new Runnable() {
        @Override
        public void run() {
          showKeyboard(); // First dismiss
        }
      });
      uiHandler.postDelayed(new Runnable() {
        // Then fade out blur and bring the intro buttons back
        @Override
        public void run() {
          // Enable hardware accelerated rendering
          buttonContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);

          Fragment fragment = getPageFragment(viewPager.getCurrentItem());
          if (fragment instanceof StyleAmountFragment) {
            ((StyleAmountFragment) fragment).prepareTransition();
          }
          View fragmentView = fragment.getView();

          View blurView = fragmentView.findViewById(R.id.intro_description_background_blur);
          View maskView = fragmentView.findViewById(R.id.intro_description_background_mask);
          final View containerView = fragmentView.findViewById(R.id.intro_description_container);

          // Add fade out animation
          AnimationSet blurAnimationSet = new AnimationSet(true);
          blurAnimationSet.addAnimation(fadeOutAnimation);
          blurAnimationSet.addAnimation(alphaHideAnimation);
          // The duration set on the set applies to both child fades, so each lasts 300 ms whatever
          // their own lengths.
          blurAnimationSet.setDuration(300);

          // Slide the description back down
          Animation containerAnimation = new TranslateAnimation(0, 0, 0, buttonGroupOffset);
          containerAnimation.setDuration(blurAnimDuration);
          containerAnimation.setInterpolator(decelerateInterpolator);
          containerAnimation.setFillAfter(true);
          containerAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
              // The adapter is refreshed as the description starts sliding down.
              pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
              // Disable hardware accelerated rendering
              buttonContainer.setLayerType(View.LAYER_TYPE_NONE, null);
              // Clear button view properties
              buttonContainer.clearAnimation();
              normalLoginButton.clearAnimation();
              normalSignupButton.clearAnimation();
              signupInputContainer.clearAnimation();
              loginInputContainer.clearAnimation();
              // The input containers are only hidden here; they stay GONE until the form is opened
              // again.
              signupInputContainer.setVisibility(View.GONE);
              loginInputContainer.setVisibility(View.GONE);
              RelativeLayout.LayoutParams relativeParams =
                  new RelativeLayout.LayoutParams(buttonContainer.getLayoutParams());
              // A top margin of 0 undoes the margin that animateButtonsUp set.
              relativeParams.topMargin = 0;
              buttonContainer.setLayoutParams(relativeParams);
              // Animate
              Animation buttonDownAnimation = new TranslateAnimation(0, 0, 0, 0);
              buttonDownAnimation.setFillAfter(true);
              buttonDownAnimation.setDuration(100);
              buttonDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                  uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                      // Put the description back in the center
                      containerView.startAnimation(translateAnimation);
                      FrameLayout.LayoutParams layoutParams =
                          new FrameLayout.LayoutParams(containerView.getLayoutParams());
                      layoutParams.gravity = Gravity.CENTER;
                      // A centred description with a 0 margin is its resting position, ready for
                      // the next slide up.
                      layoutParams.topMargin = 0;
                      containerView.setLayoutParams(layoutParams);
                    }
                  });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
              });
              buttonContainer.startAnimation(buttonDownAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
          });
          // Hide blur
          blurView.setVisibility(View.INVISIBLE);
          maskView.setVisibility(View.INVISIBLE);
          blurView.startAnimation(blurAnimationSet);
          maskView.startAnimation(blurAnimationSet);
          // Move container
          containerView.startAnimation(containerAnimation);

          // These run right away in the delayed step, so the form counts as closed while the
          // slide-down is still playing.
          viewPager.setScrollEnabled(true);
          signupShown = false;
        }
      }, 150);
    }
  }

  public void setupPageTransformer() {
    ParallaxPageTransformer parallaxPageTransformer =
        new ParallaxPageTransformer(R.id.intro_description_background_container);
    parallaxPageTransformer.setFactor(0.7f);
    // The true argument reverses the pager's drawing order, as setPageTransformer defines it.
    viewPager.setPageTransformer(true, parallaxPageTransformer);
  }

  public void showKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so this
    // same call both opens it on a form tap and dismisses it in hideDescription.
    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
  }

  /**
   * Goes through the device accounts in the order AccountManager returns them and picks the first
   * name matching the platform's email pattern; with no match, or no accounts, it returns an empty
   * string.
   */
  public String findAccountEmail () {
    String email = "";
    Pattern emailPattern = Patterns.EMAIL_ADDRESS;
    Account[] accounts = AccountManager.get(this).getAccounts();
    for (Account account : accounts) {
      if (emailPattern.matcher(account.name).matches()) {
        email = account.name;
        break;
      }
    }
    return email;
  }
}
