/*
 * Menu for one style in a feed: copy link, share, edit, delete, flag or unflag, and remove from a
 * collection. onViewCreated reads the style and collection ids from the arguments, and setupViews
 * then shows each option only to users allowed to use it, some only after asking the server. Click
 * handlers call the API, confirm destructive actions through two-button dialogs held in
 * deleteDialog and collectionDialog, and report outcomes to the StyleMenuListener with the
 * position given by setListenerWithPosition. Server results are observed on the main thread before
 * views or the listener are touched.
 */
package com.tortefen.android.uicommon;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.tortefen.android.R;
import com.tortefen.android.analytics2.ClickShareStyle;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.feature.shared.dialog.StyleFlagMenuDialogFragment;
import com.tortefen.android.feature.shared.dialog2.PopupDialogs;
import com.tortefen.android.twitter.FormatUtils;
import com.tortefen.network.model.BooleanResponse;
import com.tortefen.network.model.user.User;

import app.tracking.TrackerHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class StyleMenuDialogFragment extends AbstractSelectDialogFragment {
    /**
     * Row position passed back to onDeleted and onUncollected; it stays 0 unless
     * setListenerWithPosition sets it.
     */
    private int position;

    private String styleId;
    private String permalink;
    /**
     * One view serves both flag and unflag; updateFlagState swaps its text and click handler.
     */
    private TextView flagView;
    private int styleAuthorId;
    private String referrer;
    private String currentScreen;

    StyleMenuListener listener;
    /**
     * Argument key that, when true, hides the share option and its divider.
     */
    public static String HIDE_SHARE_KEY = "EXTRA_HIDE_SHARE";
    private String collectionId;
    private String collectionAuthorId;
    private Boolean hideShare;
    /**
     * Kept so the confirm and cancel handlers can close the confirmation as well as the menu.
     */
    private Dialog deleteDialog;
    /**
     * Holds whichever uncollect confirmation is open; the confirm and cancel handlers dismiss it,
     * so it must be set before they run.
     */
    Dialog collectionDialog;

    /**
     * Callback the flag dialog uses to hand back the server's answer.
     */
    public static interface BooleanResponseCallback {
        public void onResponse(BooleanResponse response);
    }

    /**
     * Supplies a no-op link-copy handler and no share override, so implementers only write the
     * style callbacks.
     */
    public static abstract class NoOpListener implements StyleMenuListener {
        @Override
        public void onLinkCopied() {}

        @Override
        public boolean isShareOverridden() {
            return false;
        }

    }

    /**
     * Receives menu outcomes; isShareOverridden returning true skips the built-in share chooser
     * after the share event is tracked.
     */
    public static interface StyleMenuListener
    {
        void onFlagChanged(boolean isFlagged);
        void onDeleted(int position);
        void onUncollected(int position);
        void onEdit();
        void onLinkCopied();
        boolean isShareOverridden();
    }

    View.OnClickListener editClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onEdit();
        }
    };

    View.OnClickListener deleteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Delete needs confirmation: the cancel and confirm listeners are paired with the
            // cancel and delete labels.
            deleteDialog = PopupDialogs.factory.createTwoButtonDialog(
                    layoutInflater.getContext(),
                    R.string.delete,
                    R.string.confirm_delete,
                    R.string.cancel,
                    R.string.delete,
                    cancelDeleteListener,
                    confirmDeleteListener);
            deleteDialog.show();
        }
    };

    View.OnClickListener confirmDeleteListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Reports onDeleted with the stored position, then closes the confirmation;
            // notifyDeleted has already dismissed the menu, and the later dismiss repeats that.
            notifyDeleted();
            dismissDeleteDialog();
            dismiss();
        }
    };


    View.OnClickListener cancelDeleteListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismissDeleteDialog();
            dismiss();
        }
    };

    View.OnClickListener flagClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v)
        {
            // The menu closes before the flag dialog opens; any exception while building or
            // showing that dialog is printed and ignored.
            dismiss();

            try
            {
                StyleFlagMenuDialogFragment flagDialog = new StyleFlagMenuDialogFragment();
                Bundle extras = new Bundle();
                flagDialog.setFlagCallback(flagResponseListener);
                extras.putString("style_id", styleId);
                flagDialog.setArguments(extras);
                flagDialog.show(getActivity().getSupportFragmentManager().beginTransaction(), "flag_dialog");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    BooleanResponseCallback flagResponseListener = new BooleanResponseCallback()
    {
        @Override
        public void onResponse(BooleanResponse response)
        {
            // The response is not inspected; any answer reports the style as flagged.
            if (listener != null) listener.onFlagChanged(true);
        }
    };

    View.OnClickListener unflagClickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // On success the listener learns the style is unflagged and the shared view goes back
            // to offering flag; success and failure both close the menu.
            getApiService().unfollowUser(styleId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.functions.Action() {

                @Override
                public void run() throws Exception
                {
                    Toast.makeText(layoutInflater.getContext(), R.string.unflagged, Toast.LENGTH_SHORT).show();
                    if (listener != null) listener.onFlagChanged(false);
                    updateFlagState(false);
                    dismiss();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception
                {
                    throwable.printStackTrace();
                    dismiss();
                }
            });


        }
    };

    View.OnClickListener copyLinkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            copyLink();
            dismiss();
        }
    };

    View.OnClickListener uncollectClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(final View v)
        {
            // Outside a collection the click does nothing.
            if (collectionId != null)
            {
                collectionDialog = PopupDialogs.factory.createTwoButtonDialog(layoutInflater.getContext(),
                        R.string.app_name,
                        R.string.remove_style_from_collection,
                        R.string.cancel,
                        R.string.ok,
                        dismissCollectionDialogListener,
                        confirmUncollectOwnerListener);
                collectionDialog.show();
            }
        }
    };

    View.OnClickListener uncollectOwnerClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(final View v)
        {
            if (collectionId != null)
            {
                collectionDialog = PopupDialogs.factory.createTwoButtonDialog(layoutInflater.getContext(),
                        R.string.app_name,
                        R.string.remove_style_from_collection,
                        R.string.cancel,
                        R.string.ok,
                        dismissCollectionDialogListener,
                        confirmUncollectListener);
                collectionDialog.show();
            }
        }
    };

    View.OnClickListener confirmUncollectListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v)
        {
            // The confirmation closes at once, without waiting for the request. On success the
            // listener gets onUncollected with the stored position and the menu closes, while a
            // failure is only printed and leaves the menu open.
            getApiService().removeLike(collectionId, styleId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new io.reactivex.functions.Action() {
                                @Override
                                public void run() throws Exception {
                                    Toast.makeText(v.getContext(), R.string.uncollected, Toast.LENGTH_SHORT)
                                            .show();

                                    if (listener != null) listener.onUncollected(position);
                                    dismiss();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            }
                    );
            collectionDialog.dismiss();
        }
    };

    View.OnClickListener confirmUncollectOwnerListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v)
        {
            // Works like the other confirm handler, except that a failure also closes the menu.
            getApiService().unlikeComment(collectionId, styleId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new io.reactivex.functions.Action() {
                                @Override
                                public void run() throws Exception {
                                    Toast.makeText(v.getContext(), R.string.uncollected, Toast.LENGTH_SHORT)
                                            .show();

                                    if (listener != null) listener.onUncollected(position);
                                    dismiss();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    dismiss();
                                    throwable.printStackTrace();
                                }
                            }
                    );

            collectionDialog.dismiss();
        }
    };

    View.OnClickListener dismissCollectionDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Cancel closes only the confirmation and leaves the menu open.
            collectionDialog.dismiss();
        }
    };

    private void copyLink()
    {
        // Copies the permalink and then calls onLinkCopied, so a listener must be set before this
        // option is used.
        FormatUtils.copyToClipboard(layoutInflater.getContext(), permalink);
        listener.onLinkCopied();
    }

    private void notifyDeleted() {
        if (listener != null) listener.onDeleted(position);
        dismiss();
    }

    private void dismissDeleteDialog() {
        if (deleteDialog != null) deleteDialog.dismiss();
    }

    private void updateFlagState(boolean isFlagged)
    {
        // True shows the cancel-flag label and wires the unflag request; false shows the flag
        // label and wires the flag dialog.
        if (isFlagged) {
            flagView.setText(R.string.cancel_flag);
            flagView.setOnClickListener(unflagClickListener);
        } else {
            flagView.setText(R.string.flag_as_inappropriate);
            flagView.setOnClickListener(flagClickListener);
        }
    }

    private void updateUncollectView(boolean show, boolean isOwner, int res)
    {
        // res sets the label, isOwner picks which click handler opens the confirmation, and show
        // false hides the option together with its divider.
        TextView view = (TextView)getView().findViewById(R.id.uncollect);
        View line = getView().findViewById(R.id.uncollect_line);
        if (show)
        {
            view.setText(layoutInflater.getContext().getString(res));
            view.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);

            if (isOwner) view.setOnClickListener(uncollectOwnerClickListener);
            else view.setOnClickListener(uncollectClickListener);
        } else {
            view.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read before setupViews because every visibility decision depends on them;
        // with no arguments styleId stays null and setupViews returns at once.
        Bundle extras = getArguments();

        if (extras != null) {
            this.styleId = extras.getString("style_id");
            // The author id arrives as a string and is parsed to an int so it can be compared with
            // the signed-in user's id.
            this.styleAuthorId = Integer.parseInt(extras.getString("style_author_id"));
            this.permalink = extras.getString("peramlink");
            this.collectionId = extras.getString("collection_id");
            this.collectionAuthorId = extras.getString("collection_author_id");
            this.referrer = extras.getString("referrer");
            this.currentScreen = extras.getString("CURRENT_SCREEN");
            this.hideShare = extras.getBoolean(HIDE_SHARE_KEY);
        }

        setupViews();

    }

    public void setListener(StyleMenuListener listener)
    {
        this.listener = listener;
    }

    public void setListenerWithPosition(StyleMenuListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    public void setupViews()
    {

        try
        {
            // Without a style id the layout keeps its default visibility and no handlers are
            // wired.
            if (styleId == null) return;

            flagView = (TextView) getView().findViewById(R.id.flag_as);
            getView().findViewById(R.id.copy_link).setOnClickListener(copyLinkClickListener);
            View editView = getView().findViewById(R.id.edit_style);
            View deleteView = getView().findViewById(R.id.delete);

            TorteFenApp torteFenApp = TorteFenApp.Companion.getInstance();
            // The signed-in user comes from the app-wide user store; a null user hides edit,
            // delete and uncollect.
            User user = torteFenApp.getAppComponent().getUserStore().getState().getUser();

            // && binds tighter than ||, so this reads as author or admin: an admin can edit any
            // style.
            if (user != null && styleAuthorId == user.getId() || (user != null && user.getAdmin())) {
                editView.setVisibility(View.VISIBLE);
                getView().findViewById(R.id.editstyle_line).setVisibility(View.VISIBLE);
                editView.setOnClickListener(editClickListener);
            }

            // Delete is offered to the author only, not to admins.
            if (user != null && styleAuthorId == user.getId()) {
                deleteView.setVisibility(View.VISIBLE);
                getView().findViewById(R.id.delete_line).setVisibility(View.VISIBLE);

                deleteView.setOnClickListener(deleteClickListener);
            }

            // Uncollect needs a collection and a user. Admins and the collection's author see it
            // at once; collectionAuthorId is a string, so the user id is turned into text before
            // comparing.
            if (getArguments() != null && collectionId != null && user != null)
            {
                if (user.getAdmin() || String.valueOf(user.getId()).equals(collectionAuthorId))
                {
                    updateUncollectView(true, true, R.string.uncollect);
                } else {

                    // Other users see the option only if the server says the style is in the
                    // collection; an error hides it.
                    getApiService().isStyleCollected(collectionId,styleId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<BooleanResponse>()
                                {
                                    @Override
                                    public void accept(BooleanResponse booleanResponse) throws Exception
                                    {
                                        boolean show = booleanResponse.getData();
                                        if (show)
                                        {
                                            updateUncollectView(true, false, R.string.uncollect);
                                        } else {
                                            updateUncollectView(false, false, R.string.uncollect);
                                        }
                                    }
                                }, new Consumer<Throwable>()
                                {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception
                                    {
                                        updateUncollectView(false, false, R.string.uncollect);
                                    }
                                }
                             );


                }
            }

            // The flag state starts from the server's answer; a null response or an error leaves
            // the view offering flag.
            getApiService().isFlaggedByMe(styleId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BooleanResponse>() {
                       @Override
                       public void accept(BooleanResponse booleanResponse) throws Exception
                       {
                           if (booleanResponse != null)
                           {
                               updateFlagState(booleanResponse.getData());
                           } else {
                               updateFlagState(false);
                           }
                       }
                    }, new Consumer<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) throws Exception
                       {
                             updateFlagState(false);
                       }
                   });


            // Hiding share removes both the option and its divider line.
            if (hideShare) {
                getView().findViewById(R.id.share_via).setVisibility(View.GONE);
                getView().findViewById(R.id.share_via_line).setVisibility(View.GONE);
            } else {

                getView().findViewById(R.id.share_via).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // A share click is tracked only when a referrer was passed, tagged "me"
                        // when the current user wrote the style and "other" otherwise.
                        if (referrer != null)
                        {
                            TorteFenApp torteFenApp = TorteFenApp.Companion.getInstance();
                            User user = torteFenApp.getAppComponent().getUserStore().getState().getUser();
                            boolean isOwner = (user != null && styleAuthorId == user.getId());

                            TrackerHolder.eventTracker.track(
                                    new ClickShareStyle(
                                            referrer, currentScreen,
                                            styleId, isOwner ? "me" : "other"));
                        }

                        // Unless the listener takes over sharing, the permalink goes to the system
                        // chooser as plain text.
                        if (!listener.isShareOverridden())
                        {

                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, permalink);
                            sendIntent.setType("text/plain");
                            layoutInflater.getContext().startActivity(
                                    Intent.createChooser(sendIntent,
                                            layoutInflater.getContext().getResources().getString(R.string.share)
                                    )
                            );
                        }
                    }
                });
            }
        }
        catch (Exception e)
        {
            // Any exception while wiring the menu is printed and the menu is dismissed, so no
            // half-configured menu stays on screen.
            e.printStackTrace();
            dismiss();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.feed_menu;
    }



}
