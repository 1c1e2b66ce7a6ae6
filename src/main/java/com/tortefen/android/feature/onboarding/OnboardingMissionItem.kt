/*
 * Shows one onboarding mission as a white card with rounded corners: an icon and an instruction
 * chosen by mission type, a button whose label and click action follow the mission status, and a
 * reward amount. The owner assigns mission and missionNumber to fill the inflated binding, and
 * sets onShortcutClicked or onRewardButtonClicked to react to the button. Neither property keeps a
 * value, because each setter only writes into the views.
 */
package com.tortefen.android.feature.onboarding

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import com.tortefen.android.R
import com.tortefen.android.binding.ViewOnboardingMissionItemBinding
import com.tortefen.common.util.dipToFloatPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setImageRes
import com.tortefen.common.util.setTextRes
import com.tortefen.common.utils.UnsupportedGetter
import com.tortefen.network.model.onboarding.OnboardingMissions.Mission
import com.tortefen.network.model.onboarding.OnboardingMissions.Mission.Status
import com.tortefen.network.model.onboarding.OnboardingMissions.Mission.Type

class OnboardingMissionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Runs with the mission type when the button is tapped in the ONGOING state, and does nothing
     * by default. The click listener reads this property at tap time, so it can be replaced after
     * mission is set.
     */
    var onShortcutClicked: (Type?) -> Unit = {}

    var onRewardButtonClicked: (Type?) -> Unit = {}

    private val binding: ViewOnboardingMissionItemBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewOnboardingMissionItemBinding.inflate(inflater, this)

        setCardBackgroundColor(getColor(R.color.white))
        radius = dipToFloatPixels(8f)
    }

    @DrawableRes
    private fun iconResFor(type: Type?): Int? = when (type) {
        Type.FOLLOW -> R.drawable.ic_follow_36
        Type.LIKE -> R.drawable.ic_heart_36
        Type.STYLE_UPLOAD -> R.drawable.ic_camera_36
        else -> null
    }

    @StringRes
    private fun titleResFor(type: Type?): Int? = when(type) {
        Type.FOLLOW -> R.string.onboarding_mission_follow_users
        Type.LIKE -> R.string.onboarding_mission_like_styles
        Type.STYLE_UPLOAD -> R.string.onboarding_mission_upload_styles
        else -> null
    }

    var mission: Mission
        get() = UnsupportedGetter.fail()
        set(value) {
            // The icon and the instruction are written only for known types, so for any other type
            // the views keep what they showed before. The instruction takes the progress goal as
            // its format argument, so a goal of 5 fills that placeholder with 5.
            iconResFor(value.type)?.let { resId ->
                binding.icon.setImageRes(resId)
            }

            titleResFor(value.type)?.let { resId ->
                binding.instruction.text = context.getString(resId, value.progress.goal)
            }

            // Only COMPLETED sets isActivated, and only REWARDED hides and disables the button and
            // shows the indicator. No branch undoes these, and a null status changes nothing.
            when(value.status) {
                Status.ONGOING -> {
                    binding.shortcutButton.setTextRes(R.string.shortcut)
                    binding.shortcutButton.setOnClickListener {
                        onShortcutClicked(value.type)
                    }
                }
                Status.COMPLETED -> {
                    binding.shortcutButton.setTextRes(R.string.onboarding_mission_action_button_get_reward)
                    binding.shortcutButton.apply {
                        isActivated = true
                        setOnClickListener {
                            onRewardButtonClicked(value.type)
                        }
                    }
                }
                Status.REWARDED -> {
                    binding.shortcutButton.apply {
                        visibility = View.INVISIBLE
                        isEnabled = false
                    }
                    binding.rewardedIndicator.visibility = View.VISIBLE
                }
                null -> null
            }

            binding.rewardAmount.text = context.getString(
                R.string.onboarding_reward_s_points,
                value.reward.toString()
            )
        }

    var missionNumber: Int
        get() = UnsupportedGetter.fail()
        @SuppressLint("SetTextI18n") set(value) {
            // A value of 3 gives "MISSION 3". The text is built in code rather than taken from
            // resources, which is why the lint check is suppressed.
            binding.title.text = "MISSION $value"
        }
}
