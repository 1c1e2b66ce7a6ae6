/*
 * Lets the signed-in user link or unlink Facebook, Twitter, Google+ and Weibo with their server
 * account, one row per service. On creation it lays out the rows, showing only Weibo when the
 * device locale is simplified Chinese and hiding Weibo otherwise. It then fetches the linked
 * accounts from ApiServiceClient and marks each visible row connected or not. A row's connection
 * state lives only in its views: setConnectState sets the name text colour, and the click
 * listeners read that colour back to choose between a connect and a disconnect confirmation.
 * Confirming calls an inherited login method or a disconnect request and shows the progress bar,
 * and the server callbacks repaint the row and hide the bar again.
 */
package com.tortefen.android.intro;

import android.app.Dialog;
import android.content.ComponentName;
import android.os.Bundle;
import android.support.v4.content.IntentCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.gnb.GNBMainActivity;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.CredentialList;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.widget.SSToolbar;

import java.util.Locale;

import g.c.b_2;

public class SyncAccountActivity extends BaseActivity {

    /**
     * Progress
     */
    ProgressBar progressBar;

    /**
     * 이용중이던 user정보
     */
    User user;

    /**
     * toolbar
     */
    SSToolbar toolbar;

    /**
     * facebook click listener
     */
    View.OnClickListener facebookListener = new View.OnClickListener() {
        // Runs when the Facebook row's service_click view is tapped. The service_name label is
        // searched from the click view's parent, so service_click must sit directly inside the
        // view that holds service_name. A label coloured R.color.line means setConnectState last
        // marked the row as not connected, so the connect confirmation is shown. Any other colour
        // leads to the disconnect confirmation. Both message formats receive the localized service
        // name twice.
        @Override public void onClick(View v) {
            // 접속된 서비스의 명칭
            String serviceName = getString(R.string.facebook);

            // 현재 접속된 상태인지 확인
            TextView serviceNameText = (TextView) ((View) v.getParent()).findViewById(R.id.service_name);

            // 접속된 상태가 아닌경우
            if ( serviceNameText.getCurrentTextColor() == getResources().getColor(R.color.line)) {
                // Every call passes the confirm handler first and the cancel handler second,
                // matching showConfirmDialog's listener1 and listener2.
                showConfirmDialog(
                        getString(R.string.connect_facebook),
                        getString(R.string.connect_confirm, serviceName, serviceName),
                        new View.OnClickListener() {
                            // The dialog is closed first, so the dialog field is already null
                            // before loginFacebook runs. The progress bar is then shown, and
                            // connectFacebook's callbacks hide it again.
                            @Override public void onClick(View v) {
                                dismissDialog();
                                loginFacebook();
                                setProgressVisible(true);
                            }
                        },
                        new View.OnClickListener() {
                            // Cancel only closes the dialog and hides the progress bar, leaving
                            // the row's colour and icon as they were.
                            @Override public void onClick(View v) {
                                dismissDialog();
                                setProgressVisible(false);
                            }
                        });
            } else {
                // 접속취소의 경우
                showConfirmDialog(
                        getString(R.string.connect_facebook),
                        getString(R.string.disconnect_confirm, serviceName, serviceName),
                        new View.OnClickListener() {
                            // disconnectFacebook already turns the progress bar on, so the
                            // setProgressVisible(true) after it has no further effect.
                            @Override public void onClick(View v) {
                                dismissDialog();
                                disconnectFacebook();
                                setProgressVisible(true);
                            }
                        },
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dismissDialog();
                                setProgressVisible(false);
                            }
                        });
            }
        }
    };

    /**
     * Twitter click listener
     */
    View.OnClickListener twitterListener = new View.OnClickListener() {
        // Same flow as the Facebook listener, applied to the Twitter row. The label colour
        // compared with R.color.line decides which confirmation appears.
        @Override public void onClick(View v) {
            // 접속된 서비스의 명칭
            String serviceName = getString(R.string.twitter);

            // 현재 접속된 상태 확인
            TextView serviceNameText = (TextView) ((View) v.getParent()).findViewById(R.id.service_name);

            // 접속되지 않았을때
            if (serviceNameText.getCurrentTextColor() == getResources().getColor(R.color.line)) {
                showConfirmDialog(
                        getString(R.string.connect_twitter),
                        getString(R.string.connect_confirm, serviceName, serviceName),
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dismissDialog();
                                // loginTwitter is inherited. A successful connect is expected to
                                // come back through connectTwitter, which repaints the row.
                                loginTwitter();
                                setProgressVisible(true);
                            }
                        },
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dismissDialog();
                                setProgressVisible(false);
                            }
                        });
            } else {
                // 접속된 상태인 경우
                showConfirmDialog(
                        getString(R.string.connect_twitter),
                        getString(R.string.disconnect_confirm, serviceName, serviceName),
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dismissDialog();
                                // disconnectTwitter also shows the progress bar itself before
                                // sending its request.
                                disconnectTwitter();
                                setProgressVisible(true);
                            }
                        },
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dismissDialog();
                                setProgressVisible(false);
                            }
                        });
            }
        }
    };

    /**
     * Google+ listener
     */
    View.OnClickListener googlePlusListener = new View.OnClickListener() {
        // Same flow as the Facebook listener, applied to the Google+ row, using the gplus string
        // as the name in both message formats.
        @Override public void onClick(View v) {
            // 접속된 서비스의 명칭
            String serviceName = getString(R.string.gplus);

            // 현재 접속된 상태인지 확인
            TextView serviceNameText = (TextView) ((View) v.getParent()).findViewById(R.id.service_name);

            // 접속된 상태가 아닌경우
            if (serviceNameText.getCurrentTextColor() == getResources().getColor(R.color.line)) {
                showConfirmDialog(
                        getString(R.string.connect_googleplus),
                        getString(R.string.connect_confirm, serviceName, serviceName),
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dismissDialog();
                                loginGooglePlus();
                                setProgressVisible(true);
                            }
                        },
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dismissDialog();
                                setProgressVisible(false);
                            }
                        });
            } else {
                // 접속취소의 경우
                showConfirmDialog(
                        getString(R.string.connect_googleplus),
                        getString(R.string.disconnect_confirm, serviceName, serviceName),
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dismissDialog();
                                // disconnectGooglePlus does not touch the progress bar itself, so
                                // this call is what makes it visible while the request runs.
                                disconnectGooglePlus();
                                setProgressVisible(true);
                            }
                        },
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dismissDialog();
                                setProgressVisible(false);
                            }
                        });
            }
        }
    };

    /**
     * Weibo click listener
     */
    View.OnClickListener weiboListener = new View.OnClickListener() {
        // Same flow as the Facebook listener, applied to the Weibo row. This row is the only one
        // left visible under a simplified Chinese locale.
        @Override public void onClick(View v) {
            // 접속된 서비스의 명칭
            String serviceName = getString(R.string.weibo);

            // 현재 접속된 상태인지 확인
            TextView serviceNameText = (TextView) ((View) v.getParent()).findViewById(R.id.service_name);

            // 접속된 상태가 아닌경우
            if (serviceNameText.getCurrentTextColor() == getResources().getColor(R.color.line)) {
                showConfirmDialog(
                        getString(R.string.connect_weibo),
                        getString(R.string.connect_confirm, serviceName, serviceName),
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dismissDialog();
                                loginWeibo();
                                setProgressVisible(true);
                            }
                        },
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dismissDialog();
                                setProgressVisible(false);
                            }
                        });
            } else {
                // 접속취소의 경우
                showConfirmDialog(
                        getString(R.string.connect_weibo),
                        getString(R.string.disconnect_confirm, serviceName, serviceName),
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dismissDialog();
                                // As with Google+, disconnectWeibo does not show the progress bar,
                                // so it is turned on here after the request starts.
                                disconnectWeibo();
                                setProgressVisible(true);
                            }
                        },
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dismissDialog();
                                setProgressVisible(false);
                            }
                        });
            }
        }
    };

    /**
     * Sync account list 의 항목을 설정.
     */
    private void setupServiceRow(int id, int serviceName, int loginIcon, int iconBg,
                                 View.OnClickListener listener, boolean visible) {
        // Looks up the row by its layout id. When visible is false the row is set to GONE, so it
        // takes no space, and none of its children are configured or given a listener. Otherwise
        // the listener goes on the service_click child, which is why the listeners reach
        // service_name through that child's parent.
        View v = findViewById(id);
        // visible이 false이면 항목을 감춤.
        if (!visible) {
            v.setVisibility(View.GONE);
            return;
        }

        View vv = v.findViewById(R.id.service_click);
        vv.setOnClickListener(listener);

        TextView serviceNameView = (TextView) v.findViewById(R.id.service_name);

        // serviceName is a string resource id resolved here. The label's colour, which carries the
        // connection state, is left to setConnectState.
        serviceNameView.setText(getString(serviceName));

        ImageView serviceIcon = (ImageView) v.findViewById(R.id.service_icon);
        // loginIcon is drawn over iconBg, for example ic_facebook over faceebook_circle for the
        // Facebook row.
        serviceIcon.setImageResource(loginIcon);
        serviceIcon.setBackgroundResource(iconBg);
    }

    /**
     * 접속상태 반영 함수.
     * @param resourceId 서비스 항목 view의 resource id
     * @param connected 접속하였다면 true, 아니면 false
     */
    private void setConnectState(int resourceId, boolean connected) {
        // A connected row gets ss_black text and the green check icon. A row that is not connected
        // gets R.color.line text and the next arrow. The four click listeners compare the label
        // against R.color.line exactly, so changing that colour here must be matched there.
        View v = findViewById(resourceId);
        TextView serviceNameText = (TextView) v.findViewById(R.id.service_name);
        ImageView connect_state = (ImageView)v.findViewById(R.id.connect_state);

        if (connected) {
            serviceNameText.setTextColor(getResources().getColor(R.color.ss_black));
            connect_state.setImageResource(R.drawable.ic_check_green);
        } else {
            serviceNameText.setTextColor(getResources().getColor(R.color.line));
            connect_state.setImageResource(R.drawable.ic_arrow_next);
        }
    }

    /**
     * 계정 연결 상태를 세팅하는 함수.
     * @param list 연결된 계정 목록.
     */
    private void updateConnectStates(CredentialList list) {
        // A null list returns at once, leaving every row in its layout state with no connection
        // state applied.
        if (list == null) {
            return;
        }

        // 중국어(간체) 환경인 경우엔 웨이보만을 지원하도록.
        boolean blocked = getApplicationContext().getResources().getConfiguration().locale.equals(Locale.SIMPLIFIED_CHINESE);
        // This locale test must match the one in setupServiceViews, so only the rows left visible
        // receive a state. Locale.equals compares language, country and variant, so zh_CN matches
        // while zh_TW or a bare zh locale does not. A null field means not connected; for example,
        // a non-null weibo entry paints the Weibo row with the green check.
        if (blocked) {
            setWeiboConnected(list.weibo == null ? false : true);
        } else {
            setFacebookConnected(list.facebook != null);
            setTwitterConnected(list.twitter != null);
            setGooglePlusConnected(list.googleplus == null ? false : true);
        }
    }

    /**
     * Holds the last list received in loadCredentials.
     */
    CredentialList credentials;

    /**
     * The single confirmation dialog currently on screen, or null. showConfirmDialog and
     * dismissDialog keep this field in step with what is shown.
     */
    Dialog dialog;

    /**
     * Closes any earlier dialog first, so only one dialog is ever tracked. listener1 is the
     * confirm action and listener2 the cancel action as callers pass them. Both are handed to
     * ListJoiner.createDialog after the cancel and ok string ids, in the order listener2,
     * listener1.
     */
    private void showConfirmDialog(String title,
                                   String content,
                                   View.OnClickListener listener1,
                                   View.OnClickListener listener2) {
        if (dialog != null)
            dismissDialog();

        dialog = ListJoiner.createDialog(this, title, content, R.string.cancel, R.string.ok,
                listener2, listener1);
        dialog.show();
    }

    /**
     * This helper and the three below only bind a fixed row id to setConnectState.
     */
    private void setFacebookConnected(boolean connected) {
        setConnectState(R.id.facebook_connect, connected);
    }

    private void setTwitterConnected(boolean connected) {
        setConnectState(R.id.twitter_connect, connected);
    }

    private void setGooglePlusConnected(boolean connected) {
        setConnectState(R.id.googleplus_connect, connected);
    }

    private void setWeiboConnected(boolean connected) {
        setConnectState(R.id.weibo_connect, connected);
    }

    /**
     * Progress를 보이게하거나 감추는 함수.
     * @param visible 만약 보이게 하려면 true, 아니면 false.
     */
    final void setProgressVisible(boolean visible) {
        // progressBar가 null이 아닌가 판정.
        if ( progressBar != null ) {
            // Nothing happens while progressBar is still null, that is, before setupServiceViews
            // has looked it up.
            if ( visible ) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 접속을 위한 view를 초기화하는 함수.
     */
    private void setupServiceViews() {
        // The progress bar is found first, so setProgressVisible works from here on. Under a
        // simplified Chinese locale, Facebook, Twitter and Google+ are hidden and only Weibo is
        // shown. In any other locale it is the reverse, so exactly one of the two groups is
        // visible.
        progressBar = (ProgressBar) findViewById(R.id.account_progress);
        boolean blocked = getApplicationContext().getResources().getConfiguration().locale.equals(Locale.SIMPLIFIED_CHINESE);
        setupServiceRow(R.id.facebook_connect, R.string.facebook, R.drawable.ic_facebook, R.drawable.faceebook_circle, facebookListener, blocked ? false : true);
        setupServiceRow(R.id.twitter_connect, R.string.twitter, R.drawable.ic_twitter, R.drawable.twitter_circle, twitterListener, blocked ? false : true);
        setupServiceRow(R.id.googleplus_connect, R.string.gplus, R.drawable.ic_google, R.drawable.googleplus_circle, googlePlusListener, blocked ? false : true);
        setupServiceRow(R.id.weibo_connect, R.string.weibo, R.drawable.ic_weibo, R.drawable.weibo_circle, weiboListener, blocked ? true : false);
    }

    /**
     * 서버로부터 접속된 계정 목록을 얻는 함수.
     */
    private void loadCredentials() {
        // Requests the user's linked accounts. The first b_2 callback casts its argument to
        // CredentialList, stores it and paints the rows. The second casts its argument to
        // Throwable and only prints it, leaving the rows as laid out. Both callbacks hide the
        // progress bar.
        ApiServiceClient.get()
                .getUserLoginAccount()
                .a(g.a.b.a_2.a())
                .a(new b_2() {
                    @Override public void call(Object o) {
                        CredentialList list = (CredentialList) o;
                        // first time loading credential list
                        credentials = list;
                        updateConnectStates(list);
                        setProgressVisible(false);
                    }}, new b_2() {
                    @Override public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        setProgressVisible(false);
                        throwable.printStackTrace();
                    }});
    }

    /**
     * dialog를 감추기위한 함수.
     */
    final void dismissDialog() {
        // The null check makes repeated calls do nothing. Clearing the field lets
        // showConfirmDialog tell whether a dialog is still open.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * facebook 접속을 취소하려는 함수.
     */
    final void disconnectFacebook() {
        // Shows the progress bar and asks the server to unlink the account stored under the key
        // facebook. On success the row is marked not connected, so the next tap offers to connect.
        // On error the stack trace is printed, the row keeps its connected look, and only the
        // progress bar is hidden.
        setProgressVisible(true);

        // client에서 facebook 접속을 취소.
        ApiServiceClient.get()
                .disconnectUserService("facebook")
                .a(g.a.b.a_2.a())
                .a(new b_2() {
                    @Override
                    public void call(Object o) {
                        setConnectState(R.id.facebook_connect, false);
                        setProgressVisible(false);
                    }
                }, new b_2() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        throwable.printStackTrace();
                        setProgressVisible(false);
                    }
                });
    }

    /**
     * twitter 접속을 취소하려는 함수.
     */
    final void disconnectTwitter() {
        // Same steps as disconnectFacebook, for the key twitter and the Twitter row.
        setProgressVisible(true);
        // client에서 twitter 접속을 취소.
        ApiServiceClient.get()
                .disconnectUserService("twitter")
                .a(g.a.b.a_2.a())
                .a(new b_2() {
                    @Override
                    public void call(Object o) {
                        setConnectState(R.id.twitter_connect, false);
                        setProgressVisible(false);
                    }
                }, new b_2() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        throwable.printStackTrace();
                        setProgressVisible(false);
                    }
                });
    }

    /**
     * Google+ 접속을 취소하려는 함수.
     */
    final void disconnectGooglePlus() {
        // client에서 google+ 접속을 취소.
        ApiServiceClient.get()
                .disconnectUserService("googleplus")
                .a(g.a.b.a_2.a())
                .a(new b_2() {
                    // On success the Google+ row is marked not connected. The request key
                    // googleplus is spelled like the googleplus field read from CredentialList.
                    @Override
                    public void call(Object o) {
                        setConnectState(R.id.googleplus_connect, false);
                        setProgressVisible(false);
                    }
                }, new b_2() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        throwable.printStackTrace();
                        setProgressVisible(false);
                    }
                });
    }

    /**
     * Weibo 접속을 취소하려는 함수.
     */
    final void disconnectWeibo() {
        // client에서 Weibo 접속을 취소.
        ApiServiceClient.get()
                .disconnectUserService("weibo")
                .a(g.a.b.a_2.a())
                .a(new b_2() {
                    // On success the Weibo row is marked not connected. On error only the progress
                    // bar is hidden.
                    @Override
                    public void call(Object o) {
                        setConnectState(R.id.weibo_connect, false);
                        setProgressVisible(false);
                    }
                }, new b_2() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        throwable.printStackTrace();
                        setProgressVisible(false);
                    }
                });
    }

    /**
     * Reports the simple class name, SyncAccountActivity, as this screen's name.
     */
    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Overrides the base activity's hook and sends the id and token to the server.
     * connectUserFacebook takes them token first, the reverse of this method's parameters. On
     * success the row is marked connected. On failure the row is left as it was. Either way, the
     * progress bar turned on by the confirm handler is hidden.
     */
    @Override
    void connectFacebook(String id, String token, ConnectCallback callback) {
        ApiServiceClient.get()
                .connectUserFacebook(token, id)
                .a(g.a.b.a_2.a())
                .a(new b_2() {
                    @Override
                    public void call(Object o) {
                        showFacebookConnected();
                        setProgressVisible(false);
                    }
                }, new b_2() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        throwable.printStackTrace();
                        setProgressVisible(false);
                    }
                });
    }

    /**
     * Twitter also carries a secret. connectUserTwitter receives secret, token, id, the reverse of
     * this method's parameter order.
     */
    @Override
    void connectTwitter(String id, String token, String secret, ConnectCallback callback) {
        ApiServiceClient.get()
                .connectUserTwitter(secret, token, id)
                .a(g.a.b.a_2.a())
                .a(new b_2() {
                    @Override
                    public void call(Object o) {
                        showTwitterConnected();
                        setProgressVisible(false);
                    }
                }, new b_2() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        throwable.printStackTrace();
                        setProgressVisible(false);
                    }
                });
    }

    /**
     * Same pattern as connectFacebook: token before id, connected look on success, and the
     * progress bar hidden on both outcomes.
     */
    @Override
    void connectGooglePlus(String id, String token, ConnectCallback callback) {
        ApiServiceClient.get()
                .connectUserGooglePlus(token, id)
                .a(g.a.b.a_2.a())
                .a(new b_2() {
                    @Override
                    public void call(Object o) {
                        showGooglePlusConnected();
                        setProgressVisible(false);
                    }
                }, new b_2() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        setProgressVisible(false);
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Same pattern for Weibo. After success the Weibo row's next tap shows the disconnect
     * confirmation.
     */
    @Override
    void connectWeibo(String id, String token, ConnectCallback callback) {
        ApiServiceClient.get()
                .connectUserWeibo(token, id)
                .a(g.a.b.a_2.a())
                .a(new b_2() {
                    @Override
                    public void call(Object o) {
                        showWeiboConnected();
                        setProgressVisible(false);
                    }
                }, new b_2() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        setProgressVisible(false);
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * show callback for facebook successful connect
     */
    void showFacebookConnected() {
        // Marks the Facebook row connected, which also makes its next tap show the disconnect
        // confirmation.
        setConnectState(R.id.facebook_connect, true);
    }

    /**
     * show callback for twitter successful connect
     */
    void showTwitterConnected() {
        // Marks the Twitter row connected by giving its label the ss_black colour and the green
        // check.
        setConnectState(R.id.twitter_connect, true);
    }

    /**
     * show callback for google+ successful connect
     */
    void showGooglePlusConnected() {
        // Marks the Google+ row connected, the same way as the other three rows.
        setConnectState(R.id.googleplus_connect, true);
    }

    /**
     * show callback for weibo successful connect
     */
    void showWeiboConnected() {
        // Marks the Weibo row connected, the same way as the other three rows.
        setConnectState(R.id.weibo_connect, true);
    }

    /**
     * activity가 생성되엇을때 호출되는 함수기로 소셜접속계정에 대한 객체들을 초기화.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must be set before any findViewById. setupServiceViews
        // must run before loadCredentials, so the progress bar and rows exist when the server
        // reply is painted.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_preferences);

        // model객체 초기화
        TorteFenApp app = TorteFenApp.getInstance();
        // Caches the current user taken from the application instance.
        user = app.getUser();

        // toolbar 초기화 & 세팅.
        toolbar = (SSToolbar)findViewById(R.id.sync_preferences_toolbar);
        // The toolbar must become the support action bar before getSupportActionBar is used in the
        // lines below.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.account_connect));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Up navigates to GNBMainActivity through a main-activity intent.
                // overridePendingTransition(0, 0) turns off the transition animation for that
                // navigation.
                navigateUpToFromChild(SyncAccountActivity.this,
                        IntentCompat.makeMainActivity(new ComponentName(
                                SyncAccountActivity.this, GNBMainActivity.class)));
                overridePendingTransition(0, 0);
            }
        });

        // progress, 접속들에 대한 View 객체들을 초기화.
        setupServiceViews();

        // server로부터 credential list를 load.
        loadCredentials();
    }
}
