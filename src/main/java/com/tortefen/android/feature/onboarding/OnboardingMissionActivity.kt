/*
 * Shows the onboarding mission screen. A view model loads the missions, and each view-data
 * emission it pushes is rendered here as loading, list, failure or reward-effect state. Taps on
 * mission rows and on the bonus button are tracked and sent back to the view model as reward
 * actions, which answers with further emissions. A separate repository stream of mission types
 * reloads the screen whenever a non-bonus mission is reported. Both subscriptions sit in one
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.tortefen.android.feature.onboarding

import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.airbnb.deeplinkdispatch.DeepLink
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickBonusRewardButton
import com.tortefen.android.analytics2.ClickFollowMissionGoButton
import com.tortefen.android.analytics2.ClickFollowMissionRewardButtonEvent
import com.tortefen.android.analytics2.ClickLikeMissionGoButton
import com.tortefen.android.analytics2.ClickLikeMissionRewardButton
import com.tortefen.android.analytics2.ClickUploadMissionGoButton
import com.tortefen.android.analytics2.ClickUploadMissionRewardButton
import com.tortefen.android.binding.OnboardingMissionBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.onboarding.OnboardingMissionsViewModel.Action
import com.tortefen.android.feature.onboarding.OnboardingMissionsViewModel.State
import com.tortefen.android.repository.OnboardingRepository
import com.tortefen.common.util.setTextRes
import com.tortefen.common.util.startDeepLinkActivity
import com.tortefen.network.model.onboarding.OnboardingMissions.Mission
import com.tortefen.ui.widgets.showTextToast
import app.event.EventTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Reachable through a deep link. Setup happens in onCreate, and all rendering logic sits in the
 * subscription made by the lazy viewModel.
 */
@DeepLink
class OnboardingMissionActivity : BaseDiActivity() {

    /**
     * Must be assigned before viewModel is first read, because the lazy block copies it into the
     * view model. onCreate also subscribes to its missionSubject.
     */
    lateinit var onboardingRepository: OnboardingRepository

    /**
     * Receives a click event for every go, reward and bonus button tap, plus errors from the
     * mission stream.
     */
    lateinit var eventTracker: EventTracker

    companion object {
        /**
         * Passed as the size argument to ParticleEffectActivity.launch for the bonus effect only.
         * Row rewards use the launcher's default.
         */
        private const val ParticleSize = 70
    }

    private val binding by lazy { OnboardingMissionBinding.inflate(layoutInflater) }

    /**
     * Creating the view model also wires its repository and subscribes the renderer, so this runs
     * once per activity instance, on the first dispatch in onCreate. After a configuration change,
     * ViewModelProvider returns the same view model, and the new activity subscribes to it again.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(OnboardingMissionsViewModel::class.java).also { model ->
            model.onboardingRepository = onboardingRepository

            // subscribe viewData
            disposables.add(model.subscribeViewData { viewData ->
                when (viewData.state) {
                    // 로딩
                    State.LOADING_MISSIONS -> {
                        // INVISIBLE keeps the content's layout space, so the screen does not shift
                        // when the list appears.
                        binding.contentsGroup.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    // 로딩 완료
                    State.MISSIONS_LOADED -> {
                        when {
                            // An empty list shows a toast and finishes the activity. finish() does
                            // not leave this block, so the rendering below still runs for this
                            // emission.
                            viewData.missions.items.isEmpty() -> {
                                showTextToast("잘못된 접근입니다")
                                finish()
                            }
                        }

                        // 항상 보여야 하는 것들
                        binding.contentsGroup.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        binding.rewardAmount.text =
                            getString(
                                R.string.onboarding_reward_s_points,
                                viewData.missions.nonBonusReward.toString()
                            )

                        // The bonus amount is first formatted with its unit and then embedded in
                        // the info sentence, so that exact unit text can be found and bolded
                        // below.
                        val bonusRewardText = viewData.missions.bonusReward.toString()
                        val bonusRewardWithUnit =
                            getString(R.string.onboarding_reward_bonus_amount, bonusRewardText)
                        val description =
                            getString(R.string.onboarding_reward_bonus_info, bonusRewardWithUnit)

                        SpannableString(description).let { sb ->
                            val bonusRewardIndex = sb.indexOf(bonusRewardWithUnit)
                            // The info string must contain its argument, because an index of -1
                            // would make setSpan throw. For example, a bonus text starting at
                            // index 10 with length 6 bolds characters 10 to 15.
                            sb.setSpan(
                                StyleSpan(Typeface.BOLD),
                                bonusRewardIndex,
                                bonusRewardIndex + bonusRewardWithUnit.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.description.text = sb
                        }

                        // 미션별로 보여줘야하는 것들
                        viewData.missions.nonBonusMissions
                            .take(missionTypeToItemView.size)
                            .forEachIndexed { index, mission ->
                                missionTypeToItemView[mission.type]?.apply {
                                    // At most three missions are taken, one per mapped row.
                                    // missionNumber counts list position from 1, so a mission with
                                    // no mapped row is skipped but still uses up its number.
                                    missionNumber = index + 1
                                    this.mission = mission
                                    // Each go button logs its own event and opens the matching
                                    // screen. FOLLOW opens the featured user list, and LIKE opens
                                    // the hot feed deep link.
                                    onShortcutClicked = { type ->
                                        when (type) {
                                            // 팔로우
                                            Mission.Type.FOLLOW -> {
                                                eventTracker.trackEvent(
                                                    ClickFollowMissionGoButton()
                                                )
                                                FeaturedUserListActivity
                                                    .Launcher
                                                    .launch(context)
                                            }
                                            // 랭킹 게시물 좋아요
                                            Mission.Type.LIKE -> {
                                                eventTracker.trackEvent(
                                                    ClickLikeMissionGoButton()
                                                )
                                                context.startDeepLinkActivity(
                                                    "stsh://feed/hot"
                                                )
                                            }
                                            // 스타일 업로드
                                            Mission.Type.STYLE_UPLOAD -> {
                                                eventTracker.trackEvent(
                                                    ClickUploadMissionGoButton()
                                                )
                                                context.startDeepLinkActivity(
                                                    "stsh://upload"
                                                )
                                                // Only the upload shortcut also closes this screen.
                                                finish()
                                            }
                                            else -> Unit
                                        }
                                    }
                                    // Logs the matching reward event, then requests the reward for
                                    // that type. A null type dispatches nothing.
                                    onRewardButtonClicked = { type ->
                                        when (type) {
                                            Mission.Type.FOLLOW ->
                                                eventTracker.trackEvent(
                                                    ClickFollowMissionRewardButtonEvent()
                                                )
                                            Mission.Type.LIKE ->
                                                eventTracker.trackEvent(ClickLikeMissionRewardButton())
                                            Mission.Type.STYLE_UPLOAD ->
                                                eventTracker.trackEvent(ClickUploadMissionRewardButton())
                                            else -> Unit
                                        }
                                        type?.let { model.dispatch(Action.RequestReward(it)) }
                                    }
                                }
                            }

                        // 보너스 미션 보상 버튼
                        if (viewData.missions.nonBonusMissions
                                .all { it.status == Mission.Status.REWARDED }
                        ) {
                            // all() is true on an empty list, so the bonus button also appears
                            // when there are no regular missions. Each emission replaces the
                            // previous click listener.
                            binding
                                .bonusRewardButton
                                .also { bt ->
                                    bt.visibility = View.VISIBLE
                                    bt.setOnClickListener {
                                        eventTracker.trackEvent(ClickBonusRewardButton())
                                        model.dispatch(
                                            Action.RequestReward(Mission.Type.BONUS)
                                        )
                                    }
                                }
                        }

                        // 보너스 보상 받은 적 있다면 개폐 애니메이션 보여주기
                        if (viewData.missions.isBonusRewarded) {
                            // Once the bonus is taken, the button stays visible but disabled with
                            // the received label, overriding the state set above.
                            binding
                                .bonusRewardButton.also { bt ->
                                    bt.visibility = View.VISIBLE
                                    bt.setTextRes(R.string.onboarding_received_bonus_reward)
                                    bt.isEnabled = false
                                }
                            // 반짝이 애니메이션 중지
                            binding.giftBoxGlitter.also { it.repeatCount = 0 }

                            // The opened box is shown at its final frame without playing. A
                            // glitter repeat count of 0 lets its current loop end without
                            // restarting.
                            loadOpeningAnimation { composition ->
                                binding.giftBox?.setComposition(composition)
                                binding.giftBox?.repeatCount = 0
                                binding.giftBox?.progress = 1.0f
                            }
                        } else {
                            // Until the bonus is taken, the box and the glitter loop forever.
                            // onResume relies on this INFINITE repeat count to decide which views
                            // to restart.
                            loadWeavingAnimation { composition ->
                                binding.giftBox.setComposition(composition)
                                binding.giftBox.repeatCount = ValueAnimator.INFINITE
                                binding.giftBox.playAnimation()
                            }
                            loadGlitteringAnimation { composition ->
                                binding.giftBoxGlitter.setComposition(composition)
                                binding.giftBoxGlitter.repeatCount = ValueAnimator.INFINITE
                                binding.giftBoxGlitter.playAnimation()
                            }
                        }
                    }
                    // Failures only remove the spinner. The content group keeps whatever
                    // visibility it already had.
                    State.MISSIONS_LOAD_FAILED, State.REWARD_REQUEST_FAILED -> {
                        binding.progressBar.visibility = View.GONE
                    }
                    State.REWARD_REQUESTED -> {
                        viewData.rewardedMissionType?.also { type ->
                            when (type) {
                                Mission.Type.BONUS -> {
                                    // The bonus particle effect waits until the opening animation
                                    // reaches its cutoff frame. The button is disabled
                                    // immediately.
                                    playOpeningAnimation {
                                        val rect = Rect().apply {
                                            binding
                                                .giftBox
                                                .getGlobalVisibleRect(this)
                                            // 아래로 갈수록 +값 (-로 줘야 위로 올라감)
                                            val offset = height() * 0.17f
                                            // Screen y grows downward, so a negative offset moves
                                            // the rect up. For example, a box 200 px tall gives an
                                            // offset of 34, and the rect moves up 34 px.
                                            offset(0, -offset.toInt())
                                        }
                                        ParticleEffectActivity.launch(this, ParticleSize, rect)
                                    }

                                    binding.bonusRewardButton.also { bt ->
                                        bt.setTextRes(R.string.onboarding_received_bonus_reward)
                                        bt.isEnabled = false
                                    }
                                }
                                else -> {
                                    // Anchors the particle effect on the rewarded mission's row.
                                    // If the type has no row, the rect stays empty.
                                    val rect = Rect().apply {
                                        missionTypeToItemView[type]?.getGlobalVisibleRect(this)
                                    }
                                    ParticleEffectActivity.launch(this, anchorBounds = rect)
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            })
        }
    }

    /**
     * Assigned in onCreate before viewModel is first read, so every view-data callback finds it
     * set. Its three entries also cap how many missions are shown.
     */
    private lateinit var missionTypeToItemView: Map<Mission.Type, OnboardingMissionItem>

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Each mission type always maps to the same layout row, whatever order the missions arrive
        // in.
        missionTypeToItemView = mapOf(
            Mission.Type.FOLLOW to binding.missionItem1,
            Mission.Type.LIKE to binding.missionItem2,
            Mission.Type.STYLE_UPLOAD to binding.missionItem3
        )

        // This is the first read of viewModel: it creates the view model, subscribes the renderer,
        // then starts the initial load.
        viewModel.dispatch(
            Action.LoadMissions()
        )
        // Observed on the main thread, so dispatching to the view model happens on the UI thread.
        disposables.add(
            onboardingRepository
                .missionSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Any non-bonus type reloads with LoadMissions(true), unlike the
                        // argument-less initial load. BONUS reports are ignored.
                        when (it) {
                            // 보너스 미션 외의 타입이 오면 미션 목록 다시 불러오기
                            Mission.Type.BONUS -> Unit
                            else -> viewModel.dispatch(Action.LoadMissions(true))
                        }
                    },
                    {
                        // An error ends this subscription after it is logged, so later mission
                        // reports no longer trigger reloads.
                        eventTracker.trackError(it)
                    }
                )
        )
    }

    override fun onDestroy() {
        // Disposing before super stops both streams, so no callback touches the binding after
        // destruction.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        binding.giftBox.pauseAnimation()
        binding.giftBoxGlitter.pauseAnimation()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Only looping views are resumed. A box already opened has repeatCount 0 and stays on its
        // final frame.
        binding.giftBox.also { lav ->
            if (lav.repeatCount == ValueAnimator.INFINITE) {
                lav.resumeAnimation()
            }
        }
        binding.giftBoxGlitter.also { lav ->
            if (lav.repeatCount == ValueAnimator.INFINITE) {
                lav.resumeAnimation()
            }
        }
    }

    /**
     * Loads the asset asynchronously and calls the listener only on success. Failures never reach
     * it.
     */
    private fun loadOpeningAnimation(listener: (LottieComposition) -> Unit) {
        LottieCompositionFactory.fromAsset(this, "onboarding/anim_box_opening.json").addListener { composition ->
            listener(composition)
        }
    }

    private fun loadWeavingAnimation(listener: (LottieComposition) -> Unit) {
        LottieCompositionFactory.fromAsset(this, "onboarding/anim_box_weaving.json").addListener { composition ->
            listener(composition)
        }
    }

    private fun loadGlitteringAnimation(listener: (LottieComposition) -> Unit) {
        LottieCompositionFactory.fromAsset(this, "onboarding/anim_box_glittering.json").addListener { composition ->
            listener(composition)
        }
    }

    /**
     * Sets both repeat counts to 0 first, so onResume no longer restarts either view. It then
     * drives the box progress manually instead of calling playAnimation.
     */
    private fun playOpeningAnimation(onEnd: () -> Unit) = loadOpeningAnimation { composition ->
        binding.giftBox.repeatCount = 0
        binding.giftBoxGlitter.repeatCount = 0
        binding.giftBox.setComposition(composition)
        // Over 2000 ms the animated value goes from 0 to 1 and is copied into the box's progress
        // on every update.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    binding.giftBox.progress = animation.animatedValue as Float
                    // The first update at or past frame 62 calls onEnd and removes this listener,
                    // so onEnd fires once. It then pins progress at 1.0. The ValueAnimator keeps
                    // running without listeners until its duration ends.
                    if (binding.giftBox.frame >= 62) {
                        // 파티클 이펙트 실행
                        onEnd()
                        this@apply.removeAllUpdateListeners()

                        binding.giftBox.progress = 1.0f // 여기까지만 재생
                        binding.giftBox.cancelAnimation()
                    }
                }
            })
        }.start()
    }
}
