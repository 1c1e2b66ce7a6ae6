/*
 * Static navigation and sharing helpers live on the companion object. They build share and view
 * intents, launch feature screens, and offer small checks for connectivity and the soft keyboard.
 * Several launchers first reach an Activity through findActivity and do nothing when none is
 * found. Some screens get their model through fields on the TorteFenApp singleton, set just before
 * the launch, and take request codes from SourceScreen.requestCodeOf. openStyle loads a style from
 * app storage and passes the result to StyleOpenConsumer, or a failure to StyleErrorConsumer, and
 * each of these starts the matching screen.
 */
package com.tortefen.android.shared.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.collection.CollectionDetailViewActivity
import com.tortefen.android.feature.collection.CreateCollectionActivity
import com.tortefen.android.feature.feed.AdvFullViewActivity
import com.tortefen.android.feature.feed.PictureViewPagerActivity
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.feature.shared.ShareBottomSheetFragment
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.common.util.appendQueryParameter
import com.tortefen.common.util.dipToPxInt
import com.tortefen.network.model.Advertisement
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.Old_Collection
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.Collections

class IntentHelpers {
    companion object NavigationActions {
        fun createShareIntent(shareMessage: String): Intent {
            val share: Intent = Intent().apply{
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareMessage)
            }
            // Wrapping the send intent in a chooser with a null title makes the system show its
            // app picker rather than going straight to a default handler.
            return Intent.createChooser(share, null)
        }

        fun joinIds(ids: ArrayList<String>): String? {
            // Sorts the caller's own list in place by integer value, so the list passed in is
            // reordered; an id that is not an integer makes the comparator throw
            // NumberFormatException.
            Collections.sort(ids, NumericStringComparator())
            val count = ids.size
            // Joins with commas and no trailing comma: ["10", "2"] sorts to ["2", "10"] and yields
            // "2,10"; an empty list folds to "" and comes back as null.
            return ids.foldIndexed("") { index, acc, id ->
                "$acc$id${if (count - 1 != index) "," else ""}"
            }.ifEmpty { null }
        }

        fun isOnline(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            // Only an active Wi-Fi or mobile network counts; no active network, or any other
            // network type, returns false.
            return activeNetwork != null && (activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE)
        }

        fun isKeyboardVisible(context: Context, activityRootView: View): Boolean {
            // The root view's bottom minus the visible frame's bottom is the height hidden below
            // the frame, and the keyboard counts as shown only when that height exceeds the 128
            // threshold after dipToPxInt.
            val k = 128
            val softKeyboardHeightThreshold = context.dipToPxInt(k)
            val r = Rect()
            activityRootView.getWindowVisibleDisplayFrame(r)
            val heightDiff = activityRootView.rootView.bottom - r.bottom
            return heightDiff > softKeyboardHeightThreshold
        }

        fun base62ToNumber(box: String?): String? {
            if (box == null) return null
            // Digit values follow this alphabet's order: 'A' is 0, 'a' is 26, '0' is 52 and '9' is
            // 61.
            val n = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
            val nArr = HashMap<Char, Int>()
            for (i in 0 until n.length) {
                nArr[n[i]] = i
            }
            // The first character seeds the value, each following one adds a base-62 digit;
            // unknown characters count as 0.
            var result = 0
            // Worked example: "BA" runs one step at i = 0, seeding 1 for 'B' and then computing 1
            // * 62 + 0 = 62, so "62" is returned; "BAB" continues with 62 * 62 + 1 = 3845.
            for (i in 0 until (box.length - 1)) {
                val current = nArr[box[i]]
                val next = nArr[box[i + 1]]
                if (i == 0) {
                    result = current ?: 0
                }
                result =
                    result * 62 + (next ?: 0)
            }
            return result.toString()
        }

        /**
         * Peels ContextWrapper layers through baseContext until an Activity turns up. A null
         * context, or a non-wrapper that is not an Activity, yields null, and tailrec keeps long
         * wrapper chains from growing the stack.
         */
        tailrec fun findActivity(context: Context?): Activity? {
            return when (context) {
                null -> null
                is Activity -> {
                    context
                }
                is ContextWrapper -> {
                    findActivity(context.baseContext)
                }
                else -> {
                    null
                }
            }
        }

        fun showShareSheet(
            context: Context,
            link: String?,
            listener: DialogInterface.OnDismissListener?
        ) {
            // A null link does nothing; otherwise the link reaches the fragment as its "link"
            // argument.
            if (link != null) {
                val shareBottomSheetFragment = ShareBottomSheetFragment()
                val args = Bundle().apply {
                    putString("link", link)
                }
                shareBottomSheetFragment.arguments = args
                shareBottomSheetFragment.setDismissListener(listener)
                // The sheet is shown only when the context itself is a FragmentActivity, because a
                // wrapped context is not unwrapped here.
                if (context is FragmentActivity) {
                    shareBottomSheetFragment.show(
                        (context).supportFragmentManager,
                        shareBottomSheetFragment.tag
                    )
                }
            }
        }

        fun showShareSheetWithExtras(context: Context ,
                                     link :String? ,
                                     eventName: String?,
                                     sourceScreen: String?,
                                     listener: DialogInterface.OnDismissListener?) {
            // Delegates to showShareSheet with the context, link and listener.
            this.showShareSheet(context, link, listener)
        }

        fun shareToPackage(context: Context, link: String?, packageName: String) {
            if (link != null) {
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, link)
                    type = "text/plain"
                    // setPackage limits the ACTION_SEND intent to that one app, so no chooser
                    // appears.
                    setPackage(packageName)
                }
                // Stores the target package on the app singleton before the send intent starts.
                TorteFenApp.getInstance().setSharedPackageName(packageName)
                ContextCompat.startActivity(context, intent, null)
            }
        }

        fun shareToPackageWithTracking(
            context: Context,
            url: String,
            packageName: String,
            eventName: String,
            sourceScreen: String?
        ) {
            // Delegates to shareToPackage with the url as the link.
            this.shareToPackage(context, url, packageName)
        }

        fun toggleSoftInput(show: Boolean, context: Context, windowToken: IBinder?) {
            // A null window token does nothing; hiding uses hideSoftInputFromWindow, while showing
            // goes through toggleSoftInputFromWindow with SHOW_FORCED.
            if (windowToken != null) {
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (!show) {
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                } else {
                    inputMethodManager.toggleSoftInputFromWindow(windowToken, InputMethodManager.SHOW_FORCED, 0)
                }
            }
        }

        fun openUrl(context: Context, url: String?, requestCode: Int? = null, sourceScreen: String? = null, referrer: String? = null) {
            // A null or blank url is ignored.
            if (url != null && !url.isBlank()) {
                // sourceScreen is appended to the url as the previous_screen query parameter, and
                // referrer rides along as an intent extra.
                val action = Intent(Intent.ACTION_VIEW, Uri.parse(url.appendQueryParameter("previous_screen", sourceScreen))).apply{
                    putExtra("referrer", referrer)
                }
                // If no app can handle the url, the ActivityNotFoundException is caught and only
                // printed, so the caller gets no error.
                try {
                    // Without a request code the given context starts the intent; with one, an
                    // Activity must be found through findActivity, or nothing starts.
                    if (requestCode == null) {
                        context.startActivity(action)
                    } else {
                        findActivity(context)?.startActivityForResult(action, requestCode)
                    }
                } catch (ne: ActivityNotFoundException) {
                    ne.printStackTrace()
                }
            }
        }

        fun openAdvertisement(context: Context, advertisement: Advertisement) {
            // The Advertisement goes to the next screen through the app singleton rather than the
            // intent, so it is set before the launch; the result returns under the DetailView
            // request code.
            findActivity(context)?.let {
                TorteFenApp.getInstance().advertisement = advertisement
                val advFullViewIntent = Intent().apply{setClass(context, AdvFullViewActivity::class.java)}
                ActivityCompat.startActivityForResult(it, advFullViewIntent, SourceScreen.requestCodeOf(SourceScreen.DetailView), null)
                // Called right after the start so the zoom and slide animations apply to this
                // transition.
                it.overridePendingTransition(R.anim.zoom_out_scale, R.anim.slide_right_to_left)
            }
        }

        fun openCollection(context: Context, requestCode: Int, collection: Old_Collection, itemPosition: Int, isFollowing: Boolean) {
            findActivity(context)?.let {
                // The collection is handed over through the app singleton, the same way
                // editCollection does it.
                TorteFenApp.getInstance().collection = collection
                val collectionDetailIntent = Intent().apply{setClass(context, CollectionDetailViewActivity::class.java)}
                val extraIsFollowing = "EXTRA_IS_FOLLOWING"
                collectionDetailIntent.putExtra("item_position", itemPosition)
                // EXTRA_IS_FOLLOWING is true whenever isFollowing is true; otherwise it falls back
                // to the collection's getFollowedByMe, so isFollowing false with a followed
                // collection still sends true.
                if (!isFollowing) {
                    collectionDetailIntent.putExtra(extraIsFollowing, collection.getFollowedByMe())
                } else {
                    collectionDetailIntent.putExtra(extraIsFollowing, isFollowing)
                }
                ActivityCompat.startActivityForResult(it, collectionDetailIntent, requestCode, null)
            }
        }

        fun openCollectionDetail(context: Context, collectionId: String?, isFollowing: Boolean, sourceScreen: String?) {
            // Needs both a non-null id and a reachable Activity; the result returns under the
            // CollectionDetailView request code.
            if (collectionId != null) {
                findActivity(context)?.let {activity->
                    CollectionDetailViewActivity.start(
                        activity,
                        collectionId,
                        isFollowing,
                        SourceScreen.requestCodeOf(SourceScreen.CollectionDetailView),
                        sourceScreen)
                }
            }
        }

        fun editCollection(context: Context, collection: Old_Collection, itemPosition: Int) {
            findActivity(context)?.let {
                TorteFenApp.getInstance().collection = collection
                val editCollectionIntent = Intent().apply{
                    setClass(context, CreateCollectionActivity::class.java)
                    putExtra("edit_collection", true)
                    putExtra("item_position", itemPosition)
                }
                // The result returns under the EditCollection request code, separate from the
                // caller-chosen code in openCollection.
                ActivityCompat.startActivityForResult(it, editCollectionIntent, SourceScreen.requestCodeOf(SourceScreen.EditCollection), null)
            }
        }

        fun openLocalPictures(context: Context, paths: ArrayList<String>, itemPosition: Int) {
            val intent = Intent().apply{
                setClass(context, PictureViewPagerActivity::class.java)
                putStringArrayListExtra("image_paths", paths)
                // Marks the strings as local file paths; openPictureList opens the same activity
                // with a picture list instead.
                putExtra("is_local_file_path", true)
                putExtra("item_position", itemPosition)
            }
            ContextCompat.startActivity(context, intent, null)
        }

        fun openPictureList(context: Context, pictures: ArrayList<Picture>?, itemPosition: Int) {
            if (pictures != null) {
                val intent = Intent().apply{
                    setClass(context, PictureViewPagerActivity::class.java)
                    putExtra("item_position", itemPosition)
                    // ArrayList is Serializable, so this picks the Serializable putExtra overload;
                    // a null list starts nothing.
                    putExtra("serialized_picture_list", pictures)
                }
                ContextCompat.startActivity(context, intent, null)
            }
        }

        fun openUserProfileById(context: Context?, userId: Int, sourceScreen: String?, referrer: String? = null) {
            // A null context is skipped, and the numeric id is passed on in its string form.
            context?.let {context->
                UserProfileActivity.start(context, userId.toString(), sourceScreen, referrer)
            }
        }

        fun openUserProfile(context: Context, user: User?, sourceScreen: String?, referrer: String?) {
            // An Activity must be reachable from the context, yet the original context is what
            // goes to start; a null user is skipped.
            if (findActivity(context) != null && user != null) {
                UserProfileActivity.start(context, user.id.toString(), sourceScreen, referrer)
            }
        }

        @SuppressLint("CheckResult")
        fun openStyle(context: Context, styleId: String) {
            // Loads the style asynchronously and delivers it on the main thread; success opens a
            // screen chosen by the style's type, and any error still opens the style by id.
            TorteFenApp.getInstance().storage.getStyle(styleId).observeOn(AndroidSchedulers.mainThread()).subscribe(
                StyleOpenConsumer(
                    context,
                    styleId
                ),
                StyleErrorConsumer(
                    context,
                    styleId
                )
            )
        }
        /**
         * Questions open QnaFullViewActivity with "custom_scheme" as their source, and every other
         * type opens StyleDetailActivity. Both intents carry FLAG_ACTIVITY_NEW_TASK, which Android
         * requires when the context is not an Activity.
         */
        class StyleOpenConsumer(val context: Context,
                                val styleId: String):
            Consumer<BaseStyle> {
            override
            fun accept(style: BaseStyle) {
                    var intent = if (style.styleType == BaseContent.ContentType.QUESTION) {
                        QnaFullViewActivity.createIntent(
                            context,
                            styleId,
                            "custom_scheme",
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    } else {
                        StyleDetailActivity.createIntent(
                            context = context,
                            styleId = styleId,
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    }
                ContextCompat.startActivity(context, intent, null)
            }
        }
       /**
        * Whatever the error, StyleDetailActivity opens with the requested id, so a failed lookup
        * still navigates somewhere.
        */
       class StyleErrorConsumer(val context: Context,
                                val styleId: String):
            Consumer<Throwable> {
            override
            fun accept(e: Throwable) {
                var intent = StyleDetailActivity.createIntent(
                    context = context,
                    styleId = styleId,
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK)
                ContextCompat.startActivity(context, intent, null)
            }
        }
    }

    /**
     * Orders ids by integer value, so "9" sorts before "10", unlike plain string order; the
     * difference's sign is the result, e.g. 9 - 10 = -1.
     */
    class NumericStringComparator :Comparator<String>{
        override
        fun compare(lhs: String, rhs: String): Int {
            return lhs.toInt()-rhs.toInt()
        }

    }
}
