/*
 * Turns incoming cloud messages into Android notifications on the IntentService worker thread.
 * onHandleIntent passes regular messages to handlePayload. handlePayload updates the badge, parses
 * the JSON payload by event type and picks a picture or text style. postNotification then builds
 * and posts the notification through the manager field that handlePayload sets. The wake lock
 * taken by the broadcast receiver is released at the end of onHandleIntent.
 */
package com.tortefen.android;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.tortefen.android.util.FeedPrefs;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.rest.model.Notification;
import com.tortefen.android.rest.model.NotificationFormatPlain;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class GcmIntentService extends IntentService {

    /**
     * Assigned in handlePayload, so postNotification must only run after that assignment.
     */
    private NotificationManager notificationManager;

    final String tag = "GcmIntentService";

    public GcmIntentService() {
        super("GcmIntentService");
    }

    /**
     * Blocks while it fetches and decodes the image, so call it off the main thread. Any exception
     * is logged and yields null. A stream BitmapFactory cannot decode also gives null.
     */
    static Bitmap downloadBitmap(String url) {
        Bitmap bm;
        InputStream in = null;

        try {
            in = (InputStream) new URL(url).getContent();
            bm = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.w("ImageDownloader", "Error while retrieving bitmap from " + url + e.toString());
            bm = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bm;
    }

    private void handlePayload(Intent intent) {
        try {
            String payload = intent.getStringExtra("payload");
            String badge = intent.getStringExtra("badge");
            String event = intent.getStringExtra("event");

            // Defaults: an empty message, no picture, and id 1 unless the plain event sets 2.
            String message = "";
            String destination = null;
            String imageUrl = null;
            Bitmap bitmap = null;
            String bigContentTitle = "TorteFen";

            String groupKey = null;
            int notificationId = 1;

            notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            // The badge is applied only while the app has a main activity.
            if (badge != null) {
                if (TorteFenApp.getInstance().getMainActivity() != null) {
                    TorteFenApp.getInstance().getMainActivity().setBadge(badge);
                }
            }

            Gson gson = new Gson();
            // A String switch compares values with equals.
            switch (event) {
                case "plain":
                    NotificationFormatPlain responseBody = gson.fromJson(payload, NotificationFormatPlain.class);
                    message = responseBody.message;
                    destination = responseBody.destination;
                    imageUrl = responseBody.imgurl;

                    if (imageUrl != null) {
                        bitmap = downloadBitmap(imageUrl);
                    }

                    // Plain pushes use id 2 and noti events keep id 1, so each kind only replaces
                    // its own earlier notification.
                    groupKey = "tortefen-push";
                    notificationId = 2;
                    break;

                case "noti":
                    // Noti events are dropped without a notification when FeedPrefs.read returns
                    // null.
                    if (FeedPrefs.read(this) == null) {
                        return;
                    }
                    Notification noti = gson.fromJson(payload, Notification.class);
                    SpannableStringBuilder sb = noti.getDisplayMessage();
                    // The message stays empty if there is no display message.
                    if (sb != null) {
                        message = sb.toString();
                    }
                    destination = noti.destination;

                    groupKey = "tortefen-activity";
                    break;

                default:
                    // Unknown event types are logged and nothing is posted.
                    Log.d("GcmItentService", "event type :" + event + " is unknown type");
                    return;
            }

            PendingIntent contentIntent = ListJoiner.createPendingIntent(destination, this.getApplicationContext());
            // A downloaded picture selects the big-picture style, with the message as its summary.
            // With no URL or a failed download, the big-text style is used.
            if (bitmap != null) {
                NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
                bigPicture.setBigContentTitle(bigContentTitle);
                bigPicture.setSummaryText(message);
                bigPicture.bigPicture(bitmap);

                postNotification(bigPicture, bigContentTitle, message, groupKey, notificationId, contentIntent);

            } else {
                NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                bigText.setBigContentTitle(bigContentTitle);
                bigText.bigText(message);
                postNotification(bigText, bigContentTitle, message, groupKey, notificationId, contentIntent);
            }

        } catch (Exception e) {
            // Any failure while parsing or posting drops this message with no notification, after
            // printing the stack trace.
            e.printStackTrace();
        }
    }

    void postNotification(NotificationCompat.Style style, String contentTitle, String contentText, String groupKey, int notificationId, PendingIntent pendingIntent) {

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.drawable.ic_logo_noti);
        // The large icon comes from the icon drawable, cast to BitmapDrawable.
        mBuilder.setLargeIcon(((BitmapDrawable) getResources().getDrawable(R.drawable.icon)).getBitmap());
        mBuilder.setContentTitle(contentTitle);

        mBuilder.setTicker(contentTitle);
        mBuilder.setContentText(contentText);

        mBuilder.setCategory(NotificationCompat.CATEGORY_SOCIAL);
        mBuilder.setAutoCancel(true);

        mBuilder.setGroup(groupKey);

        // Each notification is posted as both a member and the summary of its group.
        mBuilder.setGroupSummary(true);
        mBuilder.setStyle(style);

        mBuilder.setContentIntent(pendingIntent);

        // Posting with an id that is already shown replaces that notification.
        notificationManager.notify(notificationId, mBuilder.build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        // Only intents with extras are processed. Send-error and deleted types are accepted but
        // trigger nothing, and only regular messages reach handlePayload.
        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {

            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {

            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                handlePayload(intent);
                // Logged only after handlePayload returns.
                Log.i(tag, "Received: " + extras.toString());
            }
        }

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
