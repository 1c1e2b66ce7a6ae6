/*
 * Renders a bottom navigation bar of five items keyed by MenuItem, with the item views taken from
 * a generated binding. Taps and selectMenuProgrammatically share one selection callback, which
 * picks the reselect or select listener, moves the highlight and clears the item's badge. A
 * remote-config value read once at construction sets the STORE item's icons and label. The bar's
 * height is fixed at 56dp.
 */
package com.tortefen.android.feature.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.BottomNavigationBinding
import com.tortefen.common.Persistable
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingHorizontal

class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Implements Persistable so a value can head the list passed to MainActivity's launcher; text
     * is the default label for the item.
     */
    enum class MenuItem(val text: String) : Persistable {
        FEED("스타일"),
        STORE("탐색"),
        UPLOAD("업로드"),
        NOTIFICATION("알림"),
        MY_PAGE("마이페이지")
    }

    /**
     * fromUserTouch is true for clicks and false when selection comes from
     * selectMenuProgrammatically.
     */
    var onMenuSelectedListener: ((menu: MenuItem, fromUserTouch: Boolean) -> Unit)? = null
    /**
     * Fires instead of the select listener when the target item is already selected.
     */
    var onMenuReselectedListener: ((menu: MenuItem) -> Unit)? = null

    private val binding = BottomNavigationBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    private val itemViews: Map<MenuItem, BottomNavigationItemView> = mapOf(
        MenuItem.FEED to binding.style,
        MenuItem.STORE to binding.browse,
        MenuItem.UPLOAD to binding.upload,
        MenuItem.NOTIFICATION to binding.notification,
        MenuItem.MY_PAGE to binding.myPage
    )

    private val selectionCallback: (menu: MenuItem, menuItemView: View, fromUserTouch: Boolean) -> Unit = { menu: MenuItem, menuItemView: View, fromUserTouch: Boolean ->
        if (menuItemView.isSelected) {
            onMenuReselectedListener?.invoke(menu)
        } else {
            // UPLOAD never takes the highlight, so the current tab stays marked. For example, with
            // FEED selected, tapping UPLOAD keeps FEED highlighted, and every tap on UPLOAD fires
            // the select listener, never the reselect one.
            if (menu != MenuItem.UPLOAD) {
                itemViews.forEach { (_, view) ->
                    view.isSelected = view == menuItemView
                }
            }
            // Once an item is selected its badge is reset to zero, so a count set by
            // setUnreadNotificationCount clears when that tab is opened.
            onMenuSelectedListener?.invoke(menu, fromUserTouch)
            (menuItemView as? BottomNavigationItemView)?.setBadgeCount(0)
        }
    }

    init {
        setPaddingHorizontal(dipIntToPixels(6))

        // users in the "store" group get the store tab instead of the explore tab
        val userGroup = TorteFenApp.getInstance().appComponent.remoteConfigManager.secondTabGnbIconAndTitleType
        itemViews.forEach { (menu, view) ->
            when (menu) {
                MenuItem.FEED -> {
                    view.setSelectedIconResource(R.drawable.ic_style_24_soild)
                    view.setUnselectedIconResource(R.drawable.ic_style_24_line)
                }
                MenuItem.STORE -> {
                    view.setSelectedIconResource(if (userGroup == "store") R.drawable.ic_store_24_solid else R.drawable.ic_explore_24_solid)
                    view.setUnselectedIconResource(if (userGroup == "store") R.drawable.ic_store_24_line else R.drawable.ic_explore_24_line)
                }
                MenuItem.UPLOAD -> {
                    view.setSelectedIconResource(R.drawable.ic_add_24_solid)
                    view.setUnselectedIconResource(R.drawable.ic_add_24_line)
                }
                MenuItem.NOTIFICATION -> {
                    view.setSelectedIconResource(R.drawable.ic_notify_24_solid)
                    view.setUnselectedIconResource(R.drawable.ic_notify_24_line)
                }
                MenuItem.MY_PAGE -> {
                    view.setSelectedIconResource(R.drawable.ic_my_24_solid)
                    view.setUnselectedIconResource(R.drawable.ic_my_24_line)
                }
            }
            view.setText(if (menu == MenuItem.STORE && userGroup == "store") "스토어" else menu.text)
            // Every item starts unselected until a tap or selectMenuProgrammatically runs the
            // selection callback.
            view.isSelected = false
            view.setOnClickListener {
                selectionCallback(menu, view, true)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to exactly 56dp whatever the parent's spec says; the width spec passes
        // through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dipIntToPixels(56), MeasureSpec.EXACTLY))
    }

    /**
     * Compares by identity, so only a MenuItem can match, and any other Persistable, such as a
     * sub-tab, changes nothing. An already-selected target triggers the reselect listener, with
     * fromUserTouch false.
     */
    fun selectMenuProgrammatically(targetable: Persistable) {
        itemViews.forEach { (menu, view) ->
            if (menu === targetable) {
                selectionCallback(menu, view, false)
                return
            }
        }
    }

    fun setUnreadNotificationCount(count: Int) {
        itemViews[MenuItem.NOTIFICATION]?.setBadgeCount(count)
    }
}
