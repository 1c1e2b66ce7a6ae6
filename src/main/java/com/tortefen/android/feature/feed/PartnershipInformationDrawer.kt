/*
 * Shows a drawer explaining a paid partnership between a user and a brand, listing a description
 * row, a divider and two follow rows for the user and the brand. newInstance packs the user, brand
 * tag, style id and current screen into the fragment arguments, and the view model reads them
 * through its Mavericks arguments. On each state change Mavericks calls invalidate, which rebuilds
 * the list through the controller set up in onViewCreated. Follow taps go to the view model and
 * are logged to the event tracker, and row taps open the profile, brand or search screens.
 */
package com.tortefen.android.feature.feed

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.tracking.TrackerHolder
import com.airbnb.mvrx.asMavericksArgs
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.binding.PartnershipInformationBinding
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.analytics2.ClickPartnershipTagFollow
import com.tortefen.android.analytics2.ClickPartnershipTagProfile
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.feature.search.searchresult.SearchResultActivity
import com.tortefen.android.feature.shared.design.HorizontalDividerModel
import com.tortefen.android.feature.shared.design.SmallLoadingIndicatorModel
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity
import com.tortefen.android.mavericks.BaseMvRxDrawer
import com.tortefen.android.mavericks.simpleController1
import com.tortefen.common.util.applySpanAll
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setGone
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.network.model.user.User
import com.tortefen.ui.widgets.FollowButton

class PartnershipInformationDrawer : BaseMvRxDrawer() {

    private val viewModel: PartnershipInformationViewModel by fragmentViewModel()

    private lateinit var viewBinding: PartnershipInformationBinding

    /**
     * Not assigned anywhere in this class, so it must be set before the description row is tapped,
     * or the lateinit read throws.
     */
    lateinit var remoteConfigManager: RemoteConfigManager

    /**
     * Read lazily from the same bundle that newInstance fills, so it is null when the drawer was
     * created without that extra.
     */
    private val currentScreen: String? by lazy { arguments?.getString("EXTRA_CURRENT_SCREEN") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflated with attachToRoot false and then added by hand, so the binding root ends up as
        // a child of the drawer's content container.
        viewBinding = PartnershipInformationBinding.inflate(LayoutInflater.from(view.context), contentContainer, false).also {
            contentContainer.addView(it.root)
        }

        title.text = "파트너십 정보"

        progressBar.setGone()

        val recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The lambda runs again on every model build, so every row is recreated from the current
        // state each time.
        recyclerView.setController(simpleController1(viewModel) { state ->
            if (state.user == null || state.brand == null) {
                val loading = SmallLoadingIndicatorModel()
                loading.id("loading indicator")
                loading.setPadding(Rect(0, recyclerView.dipIntToPixels(30), 0, 0))
                add(loading)
                return@simpleController1
            }

            val user = state.user

            val brand = state.brand

            // Nullable flags: null means the follow state is not known yet, and the mapping below
            // then passes a null follow status to the row.
            val followStatusOfUser = state.isUserFollow

            val followStatusOfBrand = state.isBrandFollow

            // description
            val partnershipDescription = PartnershipDescriptionItemModel().also { model ->
                model.id("description")
                model.setHint("${brand.name}에서 이 콘텐츠 작성을 위해 ${user.nickname}님에게 경제적 대가를 지불하였습니다. 유저는 브랜드와 파트너십을 맺고 제품이나 서비스를 소개할 수 있으며, 이를 파트너십 브랜드 태그로 표시하고 있습니다.")
                model.setDescription(brand.name)
                model.setTitle(user.nickname)
                model.setMargins(
                    Rect(recyclerView.dipIntToPixels(20), recyclerView.dipIntToPixels(2), recyclerView.dipIntToPixels(20), recyclerView.dipIntToPixels(18))
                )
                // Opens a web page whose URL comes from remote config, not from the brand or user.
                model.setOnClickListener {
                    recyclerView.context?.run {
                        WebViewActivity.start(
                            this,
                            remoteConfigManager.partnershipBrandTagInfoUrl
                        )
                    }
                }
            }
            add(partnershipDescription)

            // divider
            val divider = HorizontalDividerModel()
            divider.id("divider")
            divider.dividerHeight(recyclerView.dipIntToPixels(1))
            divider.color(R.color.gray100)
            add(divider)

            // user info
            val userInfo = PartnershipFollowItemModel().also { model ->
                model.id("user follow status")
                model.profile(user.profileImageUrl)
                // Fallback used when the profile image URL is missing or fails to load.
                model.profileFallbackDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.profile_140x140))
                model.name(user.nickname)
                // Both counts are made bold by matching their digit strings inside the summary
                // text, for example "활동 12 팔로워 340" makes "12" and "340" bold.
                model.summary(
                    "활동 ${user.uploadedStylesCount} 팔로워 ${user.followersCount}".applySpanAll(
                        user.uploadedStylesCount.toString(),
                        BoldStyleSpanProvider
                    ).applySpanAll(
                        user.followersCount.toString(),
                        BoldStyleSpanSupplier
                    )
                )
                model.followStatus(
                    when (followStatusOfUser) {
                        true -> FollowButton.FollowingState.FOLLOWING
                        false -> FollowButton.FollowingState.NOT_FOLLOWING
                        else -> null
                    }
                )
                // Only a follow is tracked, not an unfollow, and a null follow state makes the tap
                // do nothing.
                model.followClickListener {
                    // Reads the latest state so repeated taps toggle correctly
                    withState(viewModel) { currentState ->
                        when (currentState.isUserFollow) {
                            true -> viewModel.unfollowUser()
                            false -> {
                                viewModel.followUser()
                                TrackerHolder.getEventTracker().track(
                                    ClickPartnershipTagFollow(
                                        userId = currentState.userId,
                                        styleId = currentState.styleId
                                    )
                                )
                            }
                            else -> Unit
                        }
                    }
                }
                // Uses the state captured when the models were built, not the latest state, for
                // the tracked ids.
                model.clickListener {
                    recyclerView.context?.run {
                        UserProfileActivity.start(this, user.id.toString(), currentScreen)
                        TrackerHolder.getEventTracker().track(
                            ClickPartnershipTagProfile(
                                styleId = state.styleId,
                                userId = state.userId
                            )
                        )
                    }
                }
                // Right padding is 10dp against 20dp on the left, and the bottom is 0 so that the
                // brand row's 15dp top sets the gap between the two rows.
                model.padding(
                    Rect(recyclerView.dipIntToPixels(20), recyclerView.dipIntToPixels(20), recyclerView.dipIntToPixels(10), 0)
                )
            }
            add(userInfo)

            // brand info
            val brandInfo = PartnershipFollowItemModel().also { model ->
                model.id("brand follow status")
                // Asks for a logo sized to 44dp in pixels, and passes null when the brand has no
                // logo image.
                model.profile(brand.logoImage?.getResizedRatioUrl(recyclerView.dipIntToPixels(44)))
                // Decoded again on every model build, and made circular so it looks like the round
                // profile images.
                val defaultDrawable = RoundedBitmapDrawableFactory.create(requireContext().resources, BitmapFactory.decodeResource(requireContext().resources, R.drawable.img_empty_brandprofile)).also { d ->
                    d.isCircular = true
                }
                model.profileFallbackDrawable(defaultDrawable)
                model.name(brand.name)
                model.summary(null)
                model.followStatus(
                    when (followStatusOfBrand) {
                        true -> FollowButton.FollowingState.FOLLOWING
                        false -> FollowButton.FollowingState.NOT_FOLLOWING
                        else -> null
                    }
                )
                // Brand follows are tracked with the brand id from the latest state, and the user
                // id is left out.
                model.followClickListener {
                    // Reads the latest state so repeated taps toggle correctly
                    withState(viewModel) { currentState ->
                        when (currentState.isBrandFollow) {
                            true -> viewModel.unfollowBrand()
                            false -> {
                                viewModel.followBrand()
                                TrackerHolder.getEventTracker().track(
                                    ClickPartnershipTagFollow(
                                        brandId = currentState.brand?.id,
                                        styleId = currentState.styleId
                                    )
                                )
                            }
                            else -> Unit
                        }
                    }
                }
                model.clickListener {
                    recyclerView.context?.run {
                        // A brand tag with an empty id has no brand page, so the tap searches by
                        // brand name and logs the name as the keyword; otherwise it opens the
                        // brand detail page and logs the brand id.
                        if (brand.id.isEmpty()) {
                            SearchResultActivity.start(this, brand.name, searchContext = currentScreen)
                            TrackerHolder.getEventTracker().track(
                                ClickPartnershipTagProfile(
                                    styleId = state.styleId,
                                    keyword = brand.name
                                )
                            )
                        } else {
                            BrandDetailActivity.start(this, brand.id, currentScreen)
                            TrackerHolder.getEventTracker().track(
                                ClickPartnershipTagProfile(
                                    styleId = state.styleId,
                                    brandId = brand.id
                                )
                            )
                        }
                    }
                }
                model.padding(
                    Rect(recyclerView.dipIntToPixels(20), recyclerView.dipIntToPixels(15), recyclerView.dipIntToPixels(10), recyclerView.dipIntToPixels(20))
                )
            }
            add(brandInfo)
        })
    }

    companion object {
        /**
         * The arguments are stored with asMavericksArgs so that fragmentViewModel can build the
         * initial state from them, and the current screen is added to the same bundle under the
         * key that currentScreen reads.
         */
        fun newInstance(user: User, brandTag: BrandTag, styleId: String?, currentScreen: String?) = PartnershipInformationDrawer().apply {
            val data = PartnershipInformationState.Arguments(user, brandTag, styleId)
            val bundle = data.asMavericksArgs()
            bundle.putString("EXTRA_CURRENT_SCREEN", currentScreen)
            arguments = bundle
        }
    }

    /**
     * Mavericks calls this when state changes; it reruns the controller lambda, and it needs
     * viewBinding to be set by onViewCreated first, or the lateinit read throws.
     */
    override fun invalidate() {
        viewBinding.recyclerView.requestModelBuild()
    }
}
