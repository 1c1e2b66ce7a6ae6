/*
 * Bottom sheet that lists the installed apps able to handle a plain-text ACTION_SEND and shares
 * the link from the fragment arguments with the app that is tapped. setupDialog reads the link,
 * builds the three-column list, and sets the sheet to peek at 40% of the screen height; hiding the
 * sheet dismisses the fragment. Each list row holds a click listener that sends the current
 * shareLink and that row's package name to IntentHelpers.shareToPackage.
 */
package com.tortefen.android.feature.shared

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tortefen.android.R
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.common.utils.ScreenUtils

/**
 * A [BottomSheetDialogFragment] that user can share link to other applications.
 */
class ShareBottomSheetFragment : BottomSheetDialogFragment() {

  /**
   * Filled in setupDialog from ARGS_LINK; it stays null when there are no arguments or the key is
   * missing.
   */
  private var shareLink: String? = null
  /**
   * Invoked from onDismiss before the fragment's own dismiss handling.
   */
  private var dismissListener: DialogInterface.OnDismissListener? = null

  /**
   * Queries the package manager, with no flags, for activities that resolve ACTION_SEND with
   * text/plain. The adapter is set only while attached to an activity; otherwise the list has no
   * adapter.
   */
  private fun setupShareList(view: View) {
    val recyclerView = view.findViewById<RecyclerView>(R.id.shareList)!!

    val layoutManager = GridLayoutManager(activity, 3)
    layoutManager.orientation = LinearLayoutManager.VERTICAL

    recyclerView.layoutManager = layoutManager
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = MIME_TYPE_TEXT
    // requireActivity throws IllegalStateException when the fragment is detached, so the null
    // check guards it.
    if (activity != null) {
      recyclerView.adapter =
        ShareAppAdapter(requireActivity().packageManager.queryIntentActivities(intent, 0))
    }
  }

  /**
   * Returns the share link passed in the fragment arguments.
   *
   * @return The share link, or null if none was passed.
   */
  fun getShareLink(): String? = shareLink

  /**
   * Sets a dismiss listener that will be called when dismissing the current dialog.
   *
   * @param dismissListener The listener that will be called when the dialog is dismissed.
   */
  fun setDismissListener(dismissListener: DialogInterface.OnDismissListener?) {
    this.dismissListener = dismissListener
  }

  override fun onDismiss(dialog: DialogInterface) {
    dismissListener?.onDismiss(dialog)
    super.onDismiss(dialog)
  }

  @SuppressLint("RestrictedApi")
  override fun setupDialog(dialog: Dialog, style: Int) {
    // The arguments must be read before setupShareList, because the click listeners share whatever
    // shareLink holds when they are clicked.
    super.setupDialog(dialog, style)

    val context = context
    val view = View.inflate(context, R.layout.share_bottom_sheet, null)

    if (arguments != null) {
      shareLink = arguments!!.getString(ARGS_LINK)
    }

    setupShareList(view)
    // setContentView must run before view.parent is read: until the view is added to the dialog
    // its parent is null, and the cast below would throw.
    dialog.setContentView(view)

    val parent = view.parent as View
    // The parent is the sheet container inside a CoordinatorLayout, and its layout params carry
    // the BottomSheetBehavior.
    val behavior = (parent.layoutParams as CoordinatorLayout.LayoutParams).behavior

    if (behavior is BottomSheetBehavior<*>) {
      // Example: a cached screen height of 2000 px gives a peek height of 800 px.
      behavior.peekHeight = (ScreenUtils.getScreenHeightCached(context) * 0.4).toInt()
      behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
          // Dragging the sheet fully down reaches STATE_HIDDEN, and this call then closes the
          // fragment.
          if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dismiss()
          }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
      })
    }
  }

  inner class ShareAppAdapter(appList: List<ResolveInfo>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Packages in this array are moved to the front of the list by filterApps.
     */
    private val packages = arrayOf(
      "com.facebook.katana",
      "com.kakao.talk",
      "com.twitter.android",
      "com.kakao.story",
      "jp.naver.line.android")

    private var apps: ArrayList<ResolveInfo>? = null

    init {
      this.apps = filterApps(appList)
    }

    // Removes duplicate packages and moves the preferred packages to the front.
    private fun filterApps(list: List<ResolveInfo>): ArrayList<ResolveInfo> {
      // Only the first ResolveInfo seen for each package is kept; later activities from the same
      // package are dropped. Each preferred package is inserted at index 0, so their order is
      // reversed. For example, input [A, com.facebook.katana, B, jp.naver.line.android] gives
      // [line, facebook, A, B].
      val result = ArrayList<ResolveInfo>()
      val processedApps = HashMap<String, String>()
      list.forEach { info ->
        val packageName = info.activityInfo.applicationInfo.packageName
        if (!processedApps.containsKey(packageName)) {
          if (packages.contains(packageName)) {
            result.add(0, info)
          } else {
            result.add(info)
          }
          processedApps[packageName] = packageName
        }
      }
      return result
    }

    override fun getItemCount(): Int {
      // Reports zero items while apps is null.
      return apps?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val appViewHolder = holder as AppViewHolder
      // The icon and label come from the application, not the activity, so every row shows the
      // app's name.
      val info = apps?.get(position)?.activityInfo?.applicationInfo

      // Rows bound while the fragment is detached keep their previous icon, label and click
      // listener.
      if (info != null && activity != null) {
        appViewHolder.iconView.setImageDrawable(info.loadIcon(requireActivity().packageManager))
        appViewHolder.labelView.text = info.loadLabel(requireActivity().packageManager)
        appViewHolder.itemView.setOnClickListener(
          AppClickListener(info, this@ShareAppAdapter, position))
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.share_app_list_item, null,
        false)
      return AppViewHolder(view)
    }

    inner class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
      /**
       * findViewById with !! throws if the item layout lacks either id.
       */
      val iconView: ImageView = view.findViewById<ImageView>(R.id.share_app_list_item_img)!!
      val labelView: TextView = view.findViewById<TextView>(R.id.share_app_list_item_name)!!
    }

    internal inner class AppClickListener(
      private val appInfo: ApplicationInfo,
      private val adapter: ShareAppAdapter,
      private val position: Int) : View.OnClickListener {

      override fun onClick(v: View) {
        // Shares the link, which may be null, with the package of the tapped app. Nothing happens
        // once the fragment has no context.
        if (context != null) {
          IntentHelpers.shareToPackage(context!!, shareLink, appInfo.packageName)
        }
      }
    }
  }

  companion object {
    /**
     * Key under which callers put the link in the fragment's arguments bundle.
     */
    const val ARGS_LINK = "link"
    private const val MIME_TYPE_TEXT = "text/plain"
  }
}
