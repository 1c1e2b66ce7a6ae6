/*
 * Shows the detail body under a style's pictures: goods, description, ad out-link banner, item
 * tags, counters, a sponsor or age label, the action bar, a secondhand seller profile and a
 * comments overview. Assigning styleDetails drives it all, because its setter runs each bind step
 * in turn, and the counters are bound again whenever the comments overview reports a change. The
 * action bar's menu button goes through a storage permission request and then an overflow dialog,
 * whose callbacks edit, delete or flag the style. Edit, delete and removal end by starting an
 * activity or by finishing the hosting activity with a result, and that activity is found from the
 * view's context through ActivityResolver.
 */
package com.tortefen.android.feature.style

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.crashlytics.android.Crashlytics
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.common.extension.ActivityResolver
import com.tortefen.android.common.extension.ColorResolver
import com.tortefen.android.common.extension.ViewInflater
import com.tortefen.android.common.extension.toKoreanString
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.components.actionbutton.LikeActionButton
import com.tortefen.android.feature.feed.components.parts.GoodsItemView
import com.tortefen.android.feature.feed.components.parts.OutLinkBannerView
import com.tortefen.android.feature.feed.components.tags.TagItemView
import com.tortefen.android.feature.shared.components.HyperLinkTextView
import com.tortefen.android.feature.shared.components.MenuActionButton
import com.tortefen.android.feature.shared.components.SecondhandUserProfileView
import com.tortefen.android.feature.shared.components.StyleDetailActionBarView
import com.tortefen.android.feature.shared.event.StyleDeleteEvent
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.ReviewDraftActivity
import com.tortefen.android.uicommon.OverflowMenuDialog
import com.tortefen.android.uicommon.UserListDialog
import com.tortefen.android.util.DateUtils
import com.tortefen.android.util.EventBus
import com.tortefen.network.model.TagItem
import com.tortefen.network.model.TagList
import com.tortefen.network.model.feed.secondhand.SecondhandUser
import com.tortefen.network.model.mapper.StyleCardDetailViewData
import com.tortefen.network.model.mapper.StyleCardViewData
import com.tortefen.network.model.search.AdOutLink

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import kotlin.math.max

import org.jetbrains.anko.dip
import org.jetbrains.anko.internals.AnkoInternals

import support.text.defaults.TitleDefaults

class StyleContentsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val goodsTagContainer: LinearLayout
    private val descriptionView: HyperLinkTextView
    private val outLinkBanner: OutLinkBannerView
    private val itemTagContainer: LinearLayout
    private val likesCountView: AppCompatTextView
    private val commentCountView: AppCompatTextView
    private val collectCountView: AppCompatTextView
    private val visitCountView: AppCompatTextView
    private val sponsorLabel: AppCompatTextView
    private val styleActionBar: StyleDetailActionBarView
    private val secondhandSellerProfile: SecondhandUserProfileView
    /**
     * Its comment-count callback is hooked up in init so that the count texts are refreshed from
     * the current styleDetails.
     */
    private val commentsOverview: CommentsOverviewView

    /**
     * The default is an empty wrapper, and a property initializer does not run the setter, so no
     * child view is bound until the first assignment.
     */
    var styleDetails: StyleCardDetailViewData = StyleCardDetailViewData(StyleCardViewData())
        set(value) {
            field = value
            // The inner card object is shared by reference with the bind steps, so the like
            // listener later changes its likesCount and the counter click listeners read its
            // fields when clicked.
            val json = value.styleCardViewData
            bindGoods(json)
            bindDescription(json)
            bindOutLink(json.outlink)
            bindCounts(json)
            bindActionButtons(json)
            // Routed through the write-only properties below so their null rules apply: a null
            // item list clears the tags, and a null seller leaves the profile untouched.
            relatedItems = value.items
            secondHandSeller = value.secondhandSeller
            bindCommentsOverview(value)
        }
    /**
     * The getter is hidden by the HIDDEN deprecation, so Kotlin callers can only assign it. A null
     * list, or null data inside it, binds an empty list, which hides the container.
     */
    var relatedItems: TagList?
        @Deprecated("", level = DeprecationLevel.HIDDEN)
        get() = AnkoInternals.noGetter()
        set(value) {
            bindItemTags(value?.data ?: arrayListOf())
        }

    /**
     * Write-only like relatedItems, and only a non-null seller makes the profile visible and binds
     * it.
     */
    var secondHandSeller: SecondhandUser?
        @Deprecated("", level = DeprecationLevel.HIDDEN)
        get() = AnkoInternals.noGetter()
        set(value) {
            value?.let {
                bindSecondhandSeller(it)
            }
        }

    /**
     * Forwarded to the comments overview on every set. Init also passes the starting null, because
     * this initializer runs before the init block.
     */
    var previousScreenName: String? = null
        set(value) {
            field = value
            commentsOverview.setPreviousScreen(value)
        }

    /**
     * Set by the host to report which picture is on screen. It is read only when the overflow
     * arguments are built, and by default it reports 0.
     */
    var getCurrentPicturePosition: () -> Int = { 0 }

    /**
     * Maps a picture position to the URL stored under style_url in the overflow arguments. By
     * default it returns TitleDefaults.defaultText().
     */
    var getContentsUrl: (Int) -> String = { TitleDefaults.defaultText() }

    init {
        // Inflated with attachToRoot set to true, and the returned root is then searched for each
        // child id.
        val rootView = ViewInflater.inflate(this, R.layout.view_style_contents, true)
        goodsTagContainer = rootView.findViewById(ViewIds.goodsTagContainer)
        descriptionView = rootView.findViewById(ViewIds.description)
        outLinkBanner = rootView.findViewById(ViewIds.outLinkBanner)
        itemTagContainer = rootView.findViewById(ViewIds.itemTagContainer)
        likesCountView = rootView.findViewById(ViewIds.likesCount)
        commentCountView = rootView.findViewById(ViewIds.commentCount)
        collectCountView = rootView.findViewById(ViewIds.collectCount)
        visitCountView = rootView.findViewById(ViewIds.visitCount)
        sponsorLabel = rootView.findViewById(ViewIds.sponsorLabel)
        styleActionBar = rootView.findViewById(ViewIds.styleActionBar)
        secondhandSellerProfile = rootView.findViewById(ViewIds.secondhandSellerProfile)
        commentsOverview = rootView.findViewById(ViewIds.cov_comment_overview)

        commentsOverview.apply {
            setPreviousScreen(previousScreenName)
            // Reads styleDetails when the callback fires, so the card assigned most recently is
            // used rather than the empty default present during init.
            setOnCommentCountChanged {
                bindCounts(styleDetails.styleCardViewData)
            }
        }

        orientation = VERTICAL
    }

    /**
     * Rebinds the action bar for each card. It is also given a position source that always reports
     * 0, this view's hashCode, the referrer and previousScreenName. The like listener captures
     * this card's object, so likes toggled later change that same object.
     */
    private fun bindActionButtons(json: StyleCardViewData) {
        styleActionBar.apply {
            bind(json, object : LikeActionButton.OnLikeChangedListener {
                override fun onLikeChanged(isLiked: Boolean) {
                    // Changes the count locally by one and clamps it at zero: with likesCount 0,
                    // an unlike gives max(0, -1) = 0.
                    val likesCount = max(0, json.likesCount + if (isLiked) 1 else -1)
                    json.likesCount = likesCount
                    val likesCountView = this@StyleContentsView.findViewById<AppCompatTextView>(ViewIds.likesCount)
                    likesCountView.text = this@StyleContentsView.resources.getString(R.string.n_likes, likesCount)
                }
            }, object : MenuActionButton.OnMenuClickListener {
                override fun onMenuClick() {
                    requestSaveImage()
                }
            }, ZeroPositionSource(), this@StyleContentsView.hashCode(), json.referrer, previousScreenName)
        }
    }

    /**
     * Registers the dialog callbacks together with the card's position, attaches arguments and
     * shows the dialog. Any exception thrown while building or showing it is printed and dropped,
     * and then no menu appears.
     */
    private fun showOverflowMenu() {
        ActivityResolver.findActivity(context)?.let { activity ->
            try {
                OverflowMenuDialog().apply {
                    setOverflowMenuListener(object : OverflowMenuDialog.OverflowMenuListener {
                        override fun onEdit() {
                            editStyle()
                        }

                        // Finishes the host with the position the dialog passes, in the same
                        // result form that a delete produces.
                        override fun onRemoved(position: Int) {
                            finishWithResult(position)
                        }

                        override fun delete(position: Int) {
                            // With a null or blank id, nothing is sent and no feedback is shown.
                            val styleId = styleDetails.styleCardViewData.id
                            if (styleId.isNullOrBlank()) {
                                return
                            }
                            // The result is observed on the main thread because both outcomes
                            // touch the UI. Success finishes the host, and failure logs to
                            // Crashlytics and shows a short failure toast.
                            TorteFenApp.getInstance().service().style()
                                    .delete(styleId)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ onStyleDeleted(styleId) }, { error ->
                                        error.printStackTrace()
                                        Crashlytics.logException(error)
                                        Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show()
                                    })
                        }

                        override fun onFlagChanged(blocked: Boolean) {
                            // Only the local reactions object changes, and when reactions is null
                            // the flag is not stored.
                            styleDetails.styleCardViewData.reactions?.flagged = blocked
                        }
                    }, styleDetails.styleCardViewData.position)

                    // Built just before showing, so the URL and item_position reflect the picture
                    // on screen at that moment.
                    arguments = buildOverflowArgs()
                    show(activity.supportFragmentManager, "TAG_OVERFLOW_MENU_DIALOG")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears the container and adds one GoodsItemView for each goods entry. A null goods list
     * leaves the container empty, and so hidden.
     */
    private fun bindGoods(json: StyleCardViewData) {
        goodsTagContainer.apply {
            removeAllViews()
            json.goods?.forEachIndexed { index, goods ->
                GoodsItemView(context).apply {
                    LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).let { params ->
                        if (index != 0) {
                            // Only items after the first get a 10dp top margin, so three goods
                            // give margins of 0, 10 and 10dp.
                            params.topMargin = context.dip(10)
                        }
                        layoutParams = params
                    }
                    goodsTagContainer.addView(this)
                    bind(goods, json.id, json.author?.id, json.relatedCollectionId, json.isReview, json.referrer)
                }
            }
            visibility = if (childCount == 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Overwrites every counter text, click listener and visibility from the card. That makes it
     * safe to run again from the comments overview callback.
     */
    private fun bindCounts(json: StyleCardViewData) {
        val resources = likesCountView.resources
        likesCountView.text = resources.getString(R.string.n_likes, json.likesCount)
        // The id is read at click time, and a null id makes the click do nothing.
        likesCountView.setOnClickListener {
            json.id?.let {
                showLikesDialog(it, json.referrer)
            }
        }

        commentCountView.text = commentCountView.resources.getString(R.string.n_comments, json.commentsCount)
        commentCountView.setOnClickListener {
            json.id?.let {
                showCommentsDialog(it, json.author?.id, json.commentsCount)
            }
        }

        collectCountView.text = collectCountView.resources.getString(R.string.n_collected, json.collectsCount)
        // Collect and visit counters hide at zero or below, while likes and comments always show,
        // even when the count is zero.
        collectCountView.visibility = if (json.collectsCount <= 0) View.GONE else VISIBLE

        // The visit count is formatted with toKoreanString before it goes into the string
        // resource.
        visitCountView.text = visitCountView.resources.getString(R.string.n_view_count, json.visitCount.toKoreanString())
        visitCountView.visibility = if (json.visitCount <= 0) View.GONE else VISIBLE

        // Sponsored takes precedence over the date. With no creation date the label shows
        // TitleDefaults.defaultText(), and otherwise it shows a relative time from the parsed
        // createdAt.
        sponsorLabel.text = when {
            json.sponsored -> ColorResolver.getString(sponsorLabel, R.string.sponsored)
            json.createdAt.isNullOrBlank() -> TitleDefaults.defaultText()
            else -> {
                DateUtils.formatTimeAgo(DateUtils.parseDate(json.createdAt))
            }
        }
    }

    /**
     * Returns early on a null or blank description without touching visibility, so the view keeps
     * the visibility it already had.
     */
    private fun bindDescription(json: StyleCardViewData) {
        if (json.description.isNullOrBlank()) {
            return
        }

        descriptionView.apply {
            visibility = View.VISIBLE
            text = json.description
            // Links follow the card's linkEnabled flag, and "hashtag" and the referrer are passed
            // to the text view.
            enableLink(json.linkEnabled, "hashtag", json.referrer)
        }
    }

    // Asks for storage access before opening the overflow menu.
    private fun requestSaveImage() {
        // RxPermissions combines both storage permissions into one result, so granted is true only
        // when both are granted, and rationale is true when either still allows asking.
        ActivityResolver.findActivity(context)?.let { activity ->
            RxPermissions(activity)
                    .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(Consumer { permission ->
                        when {
                            permission.granted -> {
                                showOverflowMenu()
                            }
                            // A plain denial and a never-ask-again denial both show the settings
                            // dialog, and the second case also shows a short Korean-language
                            // toast.
                            permission.shouldShowRequestPermissionRationale -> {
                                showStoragePermissionDialog(context)
                            }
                            else -> {
                                showStoragePermissionDialog(context)
                                context.run {
                                    Toast.makeText(this, "권한 설정을 다시 묻지 않음 설정하셨습니다. 기기 미디어 저장소 접근을 위해서 권한 승인이 필요합니다. 설정에서 확인해주세요. ", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    })
        }
    }

    /**
     * A null out-link returns without touching the banner, so the banner keeps its existing
     * visibility.
     */
    private fun bindOutLink(outLink: AdOutLink?) {
        if (outLink == null) {
            return
        }

        outLinkBanner.apply {
            visibility = View.VISIBLE
            bind(outLink)
        }
    }

    /**
     * Rebuilds the tag rows, each 24dp high and full width. The second bind argument is true only
     * for the row at index 0.
     */
    private fun bindItemTags(json: ArrayList<TagItem>) {
        itemTagContainer.apply {
            removeAllViews()
            json.forEachIndexed { index, item ->
                TagItemView(context).apply {
                    layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dip(24))
                    itemTagContainer.addView(this)
                    bind(item, index == 0)
                }
            }
            visibility = if (childCount == 0) GONE else VISIBLE
        }
    }

    /**
     * Does nothing without an activity, or when the user is neither the author nor an admin.
     * Review cards open ReviewDraftActivity with request code 101, and every other type opens
     * EditStyleActivity with request code 102 and the related items.
     */
    private fun editStyle() {
        ActivityResolver.findActivity(context)?.let { activity ->
            if (!isAuthor()) return

            val data = styleDetails.styleCardViewData
            if (StyleCardViewData.StyleType.Review == data.type) {
                ReviewDraftActivity.start(activity, data, referrer = data.referrer, requestCode = 101)
            } else {
                EditStyleActivity.start(activity, data, styleDetails.items, data.referrer, 102)
            }
        }
    }

    private fun isAuthor(): Boolean {
        val user = TorteFenApp.getInstance().getUser()
        val authorId = styleDetails.styleCardViewData.author?.id

        // An admin passes whatever the author id is.
        return (authorId == user?.id || user?.admin == true)
    }

    /**
     * A null context shows nothing. The positive button uses SettingsOpenListener to open this
     * app's page in system settings.
     */
    fun showStoragePermissionDialog(context: Context?) {
        context?.let {
            AlertDialog.Builder(it)
                    .setMessage(R.string.storage_permission_change_instruction)
                    .setPositiveButton(ActivityResolver.coloredText(it, R.string.open_app_settings, R.color.darker_green), SettingsOpenListener(it))
                    .create()
                    .show()
        }
    }

    /**
     * Returns RESULT_OK with item_position and result_state 11 to the activity that started the
     * host, then finishes it.
     */
    private fun finishWithResult(position: Int) {
        ActivityResolver.findActivity(context)?.let { activity ->
            Intent().apply {
                putExtra("item_position", position)
                putExtra("result_state", 11)
                activity.setResult(Activity.RESULT_OK, this)
                activity.finish()
            }
        }
    }

    /**
     * Shows a toast and posts a StyleDeleteEvent carrying the id and previousScreenName. It then
     * finishes with the same extras as finishWithResult, but uses the card's own position instead
     * of one supplied by the dialog.
     */
    private fun onStyleDeleted(styleId: String) {
        context.run {
            Toast.makeText(this, R.string.deleted, Toast.LENGTH_SHORT).show()
        }
        EventBus.getInstance().post(StyleDeleteEvent(styleId, previousScreenName))
        ActivityResolver.findActivity(context)?.let { activity ->
            Intent().apply {
                putExtra("item_position", styleDetails.styleCardViewData.position)
                putExtra("result_state", 11)
                activity.setResult(Activity.RESULT_OK, this)
                activity.finish()
            }
        }
    }

    /**
     * Reads the picture position once and uses it for both the URL lookup and item_position, so
     * both refer to the same picture. The remaining values are copied from the card and any of
     * them may be null.
     */
    private fun buildOverflowArgs(): Bundle = Bundle().apply {
        val position = getCurrentPicturePosition.invoke()
        putString("style_url", getContentsUrl.invoke(position))
        putInt("item_position", position)
        styleDetails.styleCardViewData.run {
            putString("peramlink", this.permalink)
            putString("referrer", this.referrer)
            putString("collection_id", this.relatedCollectionId)
            putString("collection_author_id", this.relatedCollectionAuthorId)
            putString("style_id", this.id)
            putString("style_author_id", this.author?.id)
        }
    }

    private fun bindSecondhandSeller(json: SecondhandUser) {
        secondhandSellerProfile.apply {
            visibility = View.VISIBLE
            bind(json)
        }
    }

    /**
     * Opens a user list for the likes path built from the style id, so an id of 42 gives
     * anyone/42/likes. Any exception from show is ignored, and the dialog then simply does not
     * appear.
     */
    private fun showLikesDialog(styleId: String, referrer: String?) {
        ActivityResolver.findActivity(context)?.let { activity ->
            val dialog = UserListDialog()
            val bundle = Bundle().apply {
                val requestUrl: String = String.format("anyone/%1\$s/likes", styleId)
                putString("request_url", requestUrl)
                putString("title", ColorResolver.getString(this@StyleContentsView, R.string.people_who_like))
                putString("referrer", referrer)
            }
            dialog.arguments = bundle

            try {
                dialog.show(activity.supportFragmentManager.beginTransaction(), "TAG_USER_DIALOG")
            } catch (ignore: Exception) {

            }
        }
    }

    /**
     * Starts CommentDetailActivity for a result with request code 100, passing the comment count
     * the card holds at click time.
     */
    private fun showCommentsDialog(styleId: String, authorId: String?, commentsCount: Int) {
        ActivityResolver.findActivity(context)?.let { activity ->
            activity.let {
                CommentDetailActivity.start(activity, styleId, authorId, commentsCount, 100, previousScreen = previousScreenName)
            }
        }
    }

    /**
     * The overview receives the whole detail object rather than just the card.
     */
    private fun bindCommentsOverview(data: StyleCardDetailViewData) {
        commentsOverview.bindStyleDetails(data)
    }

    /**
     * Builds an ACTION_APPLICATION_DETAILS_SETTINGS intent with a package: URI made from the given
     * context's package name.
     */
    private class SettingsOpenListener internal constructor(private val context: Context) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", context.packageName, null)
                data = uri
            }.run {
                ContextCompat.startActivity(context, this, null)
            }
        }
    }

    /**
     * Reports position 0 to the action bar whatever picture is on screen.
     */
    private class ZeroPositionSource : StyleDetailActionBarView.PositionSource {
        override fun getCurrentPosition(): Int {
            return 0
        }
    }

}
