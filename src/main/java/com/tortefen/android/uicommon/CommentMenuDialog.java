/*
 * Pop-up action menu for one comment. It reads the comment's ids from the arguments, picks actions
 * (view profile, copy, report or unflag the author, delete) based on the current user, and renders
 * them through MenuAdapter. A row click is dispatched by the action id stored in the row's tag.
 * Report, unflag and delete call the API service and handle their results on the main thread, and
 * reporting first opens a separate reason dialog. Owners learn of copy and delete through
 * MenuCallback and DeleteCallback.
 */
package com.tortefen.android.uicommon;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortefen.android.R;
import com.tortefen.android.media.config.NetworkErrors;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.shared.utils.IntentHelpers;
import com.tortefen.android.twitter.FormatUtils;
import com.tortefen.network.model.BooleanResponse;
import com.tortefen.network.model.ErrorMessage;
import com.tortefen.network.model.user.User;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.HttpException;

public class CommentMenuDialog extends AbstractSelectDialogFragment {
    /**
     * Insertion order gives the display order view profile, copy, report, delete; replacing a key
     * later, as loadFlagStatus does for report, keeps its original place.
     */
    LinkedHashMap<Integer, MenuItem2> menuItems;
    ListView listView;
    MenuAdapter adapter;
    View.OnClickListener menuClickListener;
    View.OnClickListener flagSubmitListener;
    View.OnClickListener flagCancelListener;
    String copyText;
    MenuCallback menuListener;
    DeleteCallback deleteListener;
    /**
     * These finals are compile-time constants, which lets the click switch use them as case
     * labels; they also serve as map keys and row tags.
     */
    private final int actionViewProfile = 0;
    private final int actionCopy = 1;
    private final int actionReport = 2;
    private final int actionDelete = 3;         // 삭제
    /**
     * True once the current user has flagged the author; it stays false until loadFlagStatus or a
     * flag or unflag result changes it, and it decides whether the report row flags or unflags.
     */
    boolean reported;
    /**
     * Reason dialog; a new one is created each time reporting starts, and dismissFlagDialog clears
     * it.
     */
    Dialog flagDialog;
    String styleId;
    String url;
    int itemPosition;
    int authorId;
    int styleAuthorId;
    String commentId;
    String authorNickname;

    String currentScreen;


    class MenuItem2 {
        public int titleRes;

        public MenuItem2(int titleRes) {
            this.titleRes = titleRes;
        }
    }

    public CommentMenuDialog() {
        menuClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tag is the action id set in MenuAdapter.getView.
                int id = (int) v.getTag();
                switch (id) {
                    case actionViewProfile:
                        IntentHelpers.NavigationActions
                                .openUserProfileById(layoutInflater.getContext(), authorId, currentScreen,null);
                        break;
                    case actionCopy:
                        // A MenuCallback takes over copying entirely; copyText is used only when
                        // no callback is set.
                        if (menuListener != null) {
                            menuListener.onCopyRequested();
                        } else {
                            copyComment();
                        }
                        break;
                    case actionReport:
                        if (!reported) {
                            // the menu stays open while the reason dialog is shown
                            showFlagDialog();
                            return;
                        } else {
                            // An author who is already flagged is unflagged at once, with no
                            // dialog, and the menu closes right after the request starts.
                            cancelFlag(authorId);
                        }
                        break;
                    case actionDelete:
                        // The request is asynchronous and the menu is dismissed just below, so
                        // these callbacks fire after the dialog has closed.
                        buildDeleteRequest()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action() {
                                    @Override
                                    public void run() {
                                        // The list position goes to the DeleteCallback and the
                                        // comment id to the MenuCallback; either or both may be
                                        // set.
                                        if (deleteListener != null) {
                                            deleteListener.onItemDeleted(itemPosition);
                                        }
                                        if (menuListener != null) {
                                            menuListener.onCommentDeleted(commentId);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable err) throws Exception {
                                        err.printStackTrace();
                                        Toast.makeText(layoutInflater.getContext(), R.string.failed, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;

                }
                // Reached by every action except starting a report, which returned above.
                dismiss();
            }

        };

        flagSubmitListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The reason field lives in the separate flag dialog, not in this fragment's view.
                final EditText edit = (EditText) flagDialog.findViewById(R.id.reason);
                IntentHelpers.NavigationActions.toggleSoftInput(false,layoutInflater.getContext(), edit.getWindowToken());

                final String reason = edit.getText().toString();
                // The text is sent as typed, even when empty, and the reason dialog stays open
                // until the request finishes.
                flagComment(authorId, reason);
            }
        };

        flagCancelListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Closes only the reason dialog; the menu underneath stays open.
                dismissFlagDialog();
            }
        };
    }

    public interface MenuCallback {
        public void onCopyRequested();
        public void onCommentDeleted(String id);
    }

    public interface DeleteCallback {
        public void onItemDeleted(int position);
    }

    public void setDeleteListener(DeleteCallback listener) {
        deleteListener = listener;
    }

    public void setCopyText(String text) {
        copyText = text;
    }

    public void setMenuListener(MenuCallback listener) {
        menuListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super logs the screen view. readArguments must run before setupMenuList because
        // MenuAdapter copies menuItems' keys when it is built.
        super.onActivityCreated(savedInstanceState);
        readArguments();
        setupMenuList();
    }

    @Override
    public void onDestroyView() {
        // Closes the reason dialog before the view goes, so it does not stay on screen after the
        // menu.
        dismissFlagDialog();
        super.onDestroyView();
    }

    @SuppressLint("InflateParams")
    private Dialog createFlagDialog() {
        Dialog dialog = null;
        dialog = new Dialog(layoutInflater.getContext());
        // With no title and a transparent background, only the centred flag_reason_popup layout
        // shows; a tap outside cancels it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.flag_reason_popup);
        dialog.findViewById(R.id.ok_btn).setOnClickListener(flagSubmitListener);
        dialog.findViewById(R.id.canel_btn).setOnClickListener(flagCancelListener);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().getAttributes().gravity =  Gravity.CENTER;

        return dialog;
    }

    private void dismissFlagDialog() {

        // A second call finds the field null and does nothing; clearing it makes showFlagDialog
        // build a new dialog each time.
        if (flagDialog != null) {
            flagDialog.dismiss();
        }

        flagDialog = null;
    }

    private void showFlagDialog() {

        // Closes any earlier reason dialog first, so at most one is open.
        dismissFlagDialog();
        flagDialog = createFlagDialog();
        flagDialog.show();
    }

    private void readArguments() {
        Bundle args = getArguments();


        if (args != null) {
            url = args.getString("url");
            styleId = args.getString("style_id");
            // author_id and style_author_id arrive as strings; a missing or non-numeric value
            // makes Integer.parseInt throw NumberFormatException.
            authorId = Integer.parseInt(args.getString("author_id"));
            commentId = args.getString("comment_id");
            authorNickname = args.getString("author_nickname");
            itemPosition = args.getInt("item_position");
            styleAuthorId = Integer.parseInt(args.getString("style_author_id"));
            currentScreen = args.getString("CURRENT_SCREEN");

            menuItems = new LinkedHashMap<>();
            menuItems.put(actionViewProfile, new MenuItem2(R.string.view_profile));
            menuItems.put(actionCopy, new MenuItem2( R.string.copy));
            User currentUser = TorteFenApp.Companion.getInstance()
                    .getAppComponent().getUserStore().getState().getUser();

            // Report is offered only for comments by someone else, and the flag status is fetched
            // so the label can change; for example, user 7 on a comment by 9 gets the report row.
            if (currentUser != null && currentUser.getId() != authorId) {
                menuItems.put(actionReport, new MenuItem2(R.string.report_this_user));
                loadFlagStatus();
            }

            // The author, an admin or the style's author may delete; for example, user 7 with
            // authorId 9 and styleAuthorId 7 sees both report and delete.
            if (currentUser != null && (currentUser.getId() == authorId || currentUser.getAdmin() || currentUser.getId() == styleAuthorId)) {
                menuItems.put(actionDelete, new MenuItem2(R.string.delete));
            }
        }
    }

    private void flagComment(int authorId, String reason) {
        // Flags the author, not the comment, with the typed reason.
        getApiService().flagUser(authorId, reason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        // On success the reason dialog and the menu both close, and reported
                        // becomes true.
                        dismissFlagDialog();
                        setReported(true);
                        Toast.makeText(layoutInflater.getContext(), R.string.flagged, Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable err) {
                        // Any failure closes the reason dialog but leaves the menu open.
                        dismissFlagDialog();

                        if (err == null) {
                            return;
                        }
                        
                        if (err instanceof HttpException) {
                            retrofit2.HttpException exception = (HttpException) err;
                            // A 409 resets reported to false and shows the cancel-flag message.
                            // Other HTTP errors and non-HTTP errors show a generic failure.
                            if (exception.code() == 409) {
                                setReported(false);

                                Toast.makeText(layoutInflater.getContext(), R.string.cancel_flag, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(layoutInflater.getContext(), R.string.failed, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(layoutInflater.getContext(), R.string.failed, Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    private void loadFlagStatus() {
        // The menu first shows the default report label; this result then sets reported and the
        // label and rebuilds the list so the change shows.
        getApiService().getFlaggedByMe(authorId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BooleanResponse>() {
                    @Override
                    public void accept(final BooleanResponse response) {

                        if (response != null) {
                            reported = response.getData();
                            // True means already flagged: the row shows the unflag label, and a
                            // click unflags instead of opening the reason dialog.
                            if (response.getData()) {
                                menuItems.put(actionReport, new MenuItem2(R.string.unflagged));
                            } else {
                                menuItems.put(actionReport, new MenuItem2( R.string.report_this_user));
                            }
                        }
                        setupMenuList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable err) {
                        // On failure the default label and a false reported stay, but the list is
                        // still rebuilt.
                        setupMenuList();
                    }
                });
    }

    private void cancelFlag(int authorId) {
        // The click handler has already dismissed the menu, so the result shows only as a toast.
        getApiService().unflagUser(authorId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        setReported(false);

                        Toast.makeText(layoutInflater.getContext(), R.string.cancel_flag, Toast.LENGTH_SHORT).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable err) {

                        if (err != null) {

                            // The mapped error code picks the message: 409 shows the flagged text,
                            // anything else a generic failure.
                            ErrorMessage message = NetworkErrors.ErrorMapper.toErrorMessage(err);
                            err.printStackTrace();

                            if (message.mCode == 409) {
                                Toast.makeText(layoutInflater.getContext(), R.string.flagged, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(layoutInflater.getContext(), R.string.failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private Completable buildDeleteRequest() {
        // A url argument takes precedence: when present the comment is removed by url, otherwise
        // by comment_id; styleId is sent in both cases.
        if (url != null) {
            return getApiService()
                    .removeCommentByUrl(styleId, url);

        } else {
            return getApiService()
                    .removeComment(styleId, commentId);
        }
    }

    private void setupMenuList() {

        try {
            // Builds a new adapter from the current keys, and runs again after each menuItems
            // change because MenuAdapter takes a snapshot. It does nothing without a view, and
            // exceptions are only logged.
            final View view = getView();
            if (view != null) {
                listView = (ListView) view.findViewById(R.id.menu_list);
                adapter = new MenuAdapter();
                listView.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void copyComment() {
        // Copies the text given to setCopyText, which is null if that was never called.
        FormatUtils.copyToClipboard(layoutInflater.getContext(), copyText);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.menu_list;
    }

    private void setReported(boolean reported) {
        this.reported = reported;
    }
    @SuppressLint("InflateParams")
    class MenuAdapter extends ObjectArrayAdapter {

        /**
         * Snapshot of menuItems' keys in display order; later map changes do not reach this
         * adapter.
         */
        ArrayList<Integer> menuIds;

        public MenuAdapter() {
            menuIds = new ArrayList<>();
            menuIds.addAll(menuItems.keySet());
        }

        @Override
        public int getCount() {
            return (menuIds != null) ? menuIds.size() : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given; new rows inflate text_value without a parent.
            View v = convertView;
            if (v == null) {
                LayoutInflater vi = layoutInflater;
                v = vi.inflate(R.layout.text_value, null);
            }

            int menuId = menuIds.get(position);
            MenuItem2 item = menuItems.get(menuId);
            TextView textview = (TextView) ObjectViewCache.findCachedView(v, R.id.textvalue);
            textview.setText(item.titleRes);
            // The action id becomes the TextView's tag, which menuClickListener reads back; the
            // listener sits on the text, not the whole row.
            textview.setTag(menuId);
            textview.setOnClickListener(menuClickListener);

            return v;
        }
    }
}
