/*
 * Hosts a four-tab pager for membership, points, coupons and order history, under a toolbar and a
 * cart button that shows the live cart count. onCreate sets the content view, wires the pager and
 * tabs, then collects the cart count stream in the activity's lifecycle scope. The starting tab is
 * carried as a Tab ordinal in an Intent extra, written by createIntent, start and the deep-link
 * handlers and read in setupViews. Tab clicks post analytics events chosen by tab position, so tab
 * order and Tab declaration order must match.
 */
package com.tortefen.android.feature.profile.mypage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.airbnb.deeplinkdispatch.DeepLink
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.tortefen.android.BuildConfig
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickMypageShoppingTabCouponEvent
import com.tortefen.android.analytics2.ClickMypageShoppingTabMemberEvent
import com.tortefen.android.analytics2.ClickMypageShoppingTabOrder
import com.tortefen.android.analytics2.ClickMypageShoppingTabPoint
import com.tortefen.android.binding.ShoppingStatusDetailBinding
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.membership.MembershipFragment
import com.tortefen.android.feature.order.history.OrderHistoryFragment
import com.tortefen.android.feature.shop.PointFragment
import com.tortefen.android.feature.shop.cart.CartActivity
import com.tortefen.android.feature.shop.coupon.CouponFragment
import com.tortefen.android.repository.MeRepository
import com.tortefen.common.Persistable
import app.config.FeatureChecker
import app.tracking.TrackerHolder
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyShoppingStatusDetailActivity : BaseDiActivity() {

  /**
   * Lazy so layoutInflater is only read once the activity is running; setContentView in onCreate
   * forces its creation.
   */
  private val binding by lazy { ShoppingStatusDetailBinding.inflate(layoutInflater) }

  // region injected dependencies
  @Inject
  lateinit var viewModelFactory: MeRepository
  @Inject
  lateinit var analyticsTracker: FeatureChecker
  @Inject
  lateinit var cartCountManager: CartCountManager
  // endregion

  private val disposables = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The content view is set before setupViews so the views being wired are the ones on screen.
    setContentView(binding.root)
    setupViews()
    bindCartCount()
  }

  override fun onDestroy() {
    disposables.clear()
    super.onDestroy()
  }

  /**
   * Collection runs in lifecycleScope and stops when the activity is destroyed; Success sets the
   * badge, Fail is only printed, and every other async state leaves the badge as it was.
   */
  private fun bindCartCount() {
    cartCountManager.stream.onEach { state ->
      when (val async = state.async) {
        is Success -> binding.cartButton.count = async()
        is Fail -> async.error.printStackTrace()
        else -> Unit
      }
    }.launchIn(lifecycleScope)
  }

  private fun setupViews() {
    binding.toolbar.setNavigationOnClickListener {
      finish()
    }
    binding.cartButton.setOnClickListener { CartActivity.start(this) }

    binding.viewPager.adapter = PagerAdapter2()
    // setupWithViewPager builds one tab per page with getPageTitle as its label, so tabs follow
    // Tab.values() order.
    binding.tabLayout.setupWithViewPager(binding.viewPager)

    // Tab 클릭시 트래킹을 하기 위해
    val tabStrip = binding.tabLayout.getChildAt(0)
    if (tabStrip is ViewGroup) {
      for (index in 0 until tabStrip.childCount) {
        tabStrip.getChildAt(index).setOnClickListener(TabClickListener(index))
      }
    }

    // A missing extra falls back to 0, the MEMBERSHIP tab. For example, start(context, Tab.COUPON)
    // stores 2, so the pager opens on the coupon page; false skips the scroll animation.
    val initialTab = intent.getIntExtra(EXTRA_KEY_INT_TARGET, 0)
    binding.viewPager.setCurrentItem(initialTab, false)
  }

  /**
   * The refreshed count reaches the badge through the stream collected in bindCartCount, not
   * through this call's result.
   */
  fun refreshCartCount() {
    cartCountManager.fetchCartCount()
  }

  /**
   * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed; the
   * others stay at most started.
   */
  inner class PagerAdapter2 : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = Tab.values().size

    /**
     * The position indexes Tab.values(), and the exhaustive when makes any new Tab constant need a
     * fragment branch here.
     */
    override fun getItem(position: Int): Fragment {
      return when (Tab.values()[position]) {
        Tab.MEMBERSHIP -> MembershipFragment.create()
        Tab.POINT -> PointFragment.newInstance()
        Tab.COUPON -> CouponFragment.createInstance()
        Tab.ORDER_HISTORY -> OrderHistoryFragment.newInstance()
      }
    }

    override fun getPageTitle(position: Int): CharSequence {
      val tab = Tab.values()[position]
      // Titles are uppercased with the default locale before being shown as tab labels.
      return getString(tab.titleRes).uppercase()
    }
  }

  /**
   * Declaration order sets the page order, the tab labels, the ordinal stored in the intent and
   * the tracking index, so reordering constants changes all four.
   */
  enum class Tab(@StringRes val titleRes: Int) : Persistable {
    MEMBERSHIP(R.string.shopping_activity_level),
    POINT(R.string.cf_view_point),
    COUPON(R.string.shopping_activity_coupon),
    ORDER_HISTORY(R.string.my_order),
  }

  private class TabClickListener(private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
      // The raw tab position is compared against Tab ordinals; a position with no matching
      // constant posts nothing.
      when(index) {
        Tab.MEMBERSHIP.ordinal -> TrackerHolder.eventTracker.post(ClickMypageShoppingTabMemberEvent())
        Tab.POINT.ordinal -> TrackerHolder.eventTracker.post(ClickMypageShoppingTabPoint())
        Tab.COUPON.ordinal -> TrackerHolder.eventTracker.post(ClickMypageShoppingTabCouponEvent())
        Tab.ORDER_HISTORY.ordinal -> TrackerHolder.eventTracker.post(ClickMypageShoppingTabOrder())
        else -> Unit
      }
    }
  }

  @Suppress("unused")
  companion object {
    private const val EXTRA_KEY_INT_TARGET = "EXTRA_KEY_INT_TARGET"

    /**
     * The intent carries only the tab ordinal; the receiving activity turns it back into a page
     * index in setupViews.
     */
    fun createIntent(context: Context, target: Tab): Intent {
      return Intent(context, MyShoppingStatusDetailActivity::class.java).putExtra(EXTRA_KEY_INT_TARGET, target.ordinal)
    }

    fun start(context: Context, target: Tab) {
      // Builds the same intent as createIntent and starts it at once, with no extra launch
      // options.
      val intent = Intent(context, MyShoppingStatusDetailActivity::class.java).putExtra(EXTRA_KEY_INT_TARGET, target.ordinal)
      ContextCompat.startActivity(context, intent, null)
    }
  }

  /**
   * Each handler returns an intent for DeepLinkDispatch to launch with FLAG_ACTIVITY_NEW_TASK,
   * which Android requires when the launching context is not an activity.
   */
  object DeepLinkDispatchLauncher {

    @DeepLink(BuildConfig.MY_SHOPPING_STATUS_DETAIL_MEMBERSHIP_URI)
    @JvmStatic
    fun startMyShoppingStatusDetailMembership(context: Context): Intent {
      return createIntent(context, target = Tab.MEMBERSHIP).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    }

    @DeepLink(BuildConfig.MY_SHOPPING_STATUS_DETAIL_POINT_URI)
    @JvmStatic
    fun startMyShoppingStatusDetailPoint(context: Context): Intent {
      return createIntent(context, target = Tab.POINT).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    }

    @DeepLink(BuildConfig.MY_SHOPPING_STATUS_DETAIL_COUPON_URI)
    @JvmStatic
    fun startMyShoppingStatusDetailCoupon(context: Context): Intent {
      return createIntent(context, target = Tab.COUPON).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    }

    @DeepLink(BuildConfig.MY_SHOPPING_STATUS_DETAIL_ORDER_HISTORY_URI)
    @JvmStatic
    fun startMyShoppingStatusDetailOrderHistory(context: Context): Intent {
      return createIntent(context, target = Tab.ORDER_HISTORY).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    }

    /**
     * The legacy-scheme URI opens the same order history tab as the handler above.
     */
    @DeepLink(BuildConfig.MY_SHOPPING_STATUS_DETAIL_ORDER_HISTORY_URI_FOR_LEGACY_SCHEME)
    @JvmStatic
    fun startMyShoppingStatusDetailOrderHistoryForLegacyScheme(context: Context): Intent {
      return createIntent(context, target = Tab.ORDER_HISTORY).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    }
  }
}
