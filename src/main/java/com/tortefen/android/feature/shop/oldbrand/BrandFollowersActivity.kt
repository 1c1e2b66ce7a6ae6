/*
 * Screen that lists a brand's followers. It hosts BrandFollowersFragment in its container and
 * keeps the toolbar title in step with the follower count from BrandFollowersViewModel. start puts
 * the brand id under the key Mavericks reads its argument from, so the id is passed on as the
 * screen's argument. Rendering is left to the fragment, so invalidate has nothing to do.
 */
package com.tortefen.android.feature.shop.oldbrand

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.mvrx.viewModel
import com.tortefen.android.R
import com.tortefen.android.binding.BrandFollowersBinding
import com.tortefen.android.feature.follows.BrandFollowersState
import com.tortefen.android.feature.follows.BrandFollowersViewModel
import com.tortefen.android.mavericks.BaseMvRxActivity
import com.tortefen.common.util.formatWithCommas

class BrandFollowersActivity : BaseMvRxActivity() {

  companion object {
    fun start(context: Context, brandId: String?) {
      context.startActivity(
        Intent(context, BrandFollowersActivity::class.java).apply {
          putExtra("mavericks:arg", brandId)
        }
      )
    }
  }

  private val viewModel: BrandFollowersViewModel by viewModel()
  private val binding by lazy { BrandFollowersBinding.inflate(layoutInflater) }

  @SuppressLint("SetTextI18n")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(binding.root)
    setupViews()

    // The callback runs only when totalCount changes. While the count is null, the title keeps its
    // previous text.
    viewModel.selectSubscribe(BrandFollowersState::totalCount) { totalCount ->
      totalCount ?: return@selectSubscribe
      binding.toolbar.title = "팔로워 ${totalCount.formatWithCommas()}"
    }
  }

  private fun setupViews() {
    binding.toolbar.setNavigationOnClickListener {
      finish()
    }

    // commitAllowingStateLoss lets the add go through even if the activity's state has already
    // been saved.
    supportFragmentManager.beginTransaction()
      .add(R.id.fragmentContainer, BrandFollowersFragment.create())
      .commitAllowingStateLoss()
  }

  override fun invalidate() {
    // NO-OP
  }
}
