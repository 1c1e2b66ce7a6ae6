/*
 * Builds a profile header row entirely in code. The row holds an avatar, a nickname over a second
 * line, and a right-hand label, all placed by ConstraintLayout rules that point at the fixed ids
 * in ViewID. The init block creates every child once, so bindProfile only finds children by those
 * ids and changes their text, visibility and click handling. Each bind chooses what the second
 * line shows: a partnership brand with a description, the user's bio, or nothing. Taps either open
 * the bound user's profile or show a partnership drawer and record a tracking event.
 */
package com.tortefen.android.feature.feed.components.parts

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickPartnershipTagContext
import com.tortefen.android.feature.feed.PartnershipInformationDrawer
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.common.util.applyBackgroundColor
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.hasFinalConsonant
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setRightDrawable
import com.tortefen.common.util.setVisible
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.network.model.user.User

class ProfileView constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Fixed pixel width given to the bio view; init sets it to half the screen width before
     * addBioView reads it, so a 1080 px wide screen gives 540. Assigning it after init does not
     * resize the bio, because its layout params copied the value when they were built.
     */
    var nameFileWidth: Int = 0

    companion object {
        // Base value for the ids of the child views
        val idOffset = 10
    }

    /**
     * Children may name sibling ids that are not added yet (the name view points at the bio's id),
     * since ConstraintLayout resolves constraints at layout time; nameFileWidth, however, must be
     * set first because addBioView reads it.
     */
    init {
        nameFileWidth = ScreenUtils.getScreenWidth(context) / 2

        applyBackgroundColor(Color.WHITE)
        isClickable = true

        addProfileImage()
        addNameView()
        addBioView()
        addPartnerViews()
        addLabel()
    }

    /**
     * These give the children ids 11 to 16. bindProfile finds each child by its id with !!, so
     * every create method must give its view the matching id or binding throws.
     */
    enum class ViewID(val id: Int) {
        ProfileImage(idOffset + 1),
        UserName(idOffset + 2),
        UserBio(idOffset + 3),
        PartnerBrand(idOffset + 4),
        PartnerBrandDescription(idOffset + 5),
        Label(idOffset + 6)
    }

    private fun addLabel() {
        val label = createLabelView()
        // Pinned to the right edge and centered vertically; the partner description's right edge
        // is constrained to this view's left, so the label's width limits how far the description
        // can reach.
        label.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = label.dipIntToPixels(12)
            rightMargin = label.dipIntToPixels(16)
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
        }

        addView(label)
    }

    private fun addPartnerViews() {
        val partnerBrand = createPartnerBrandView()
        // Brand and description form a packed horizontal chain from the avatar to the label. Bias
        // 0 keeps the pair left-aligned, and MATCH_CONSTRAINT_WRAP lets each view wrap its text
        // but not grow past the chain's bounds.
        partnerBrand.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = partnerBrand.dipIntToPixels(12)
            leftToRight = ViewID.ProfileImage.id
            // Top and bottom are tied to the bio view, so the partner line sits in the bio's row
            // rather than in a row of its own.
            topToTop = ViewID.UserBio.id
            rightToLeft = ViewID.PartnerBrandDescription.id
            bottomToBottom = ViewID.UserBio.id
            verticalChainStyle = LayoutParams.CHAIN_PACKED
            horizontalChainStyle = LayoutParams.CHAIN_PACKED
            horizontalBias = 0f
            matchConstraintDefaultWidth = LayoutParams.MATCH_CONSTRAINT_WRAP
        }
        addView(partnerBrand)

        val description = createPartnerBrandDescriptionView()
        description.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            rightMargin = description.dipIntToPixels(12)
            leftToRight = ViewID.PartnerBrand.id
            topToTop = ViewID.UserBio.id
            rightToLeft = ViewID.Label.id
            bottomToBottom = ViewID.UserBio.id
            verticalChainStyle = LayoutParams.CHAIN_PACKED
            matchConstraintDefaultWidth = LayoutParams.MATCH_CONSTRAINT_WRAP
        }
        addView(description)
    }

    private fun addProfileImage() {
        val profileImage = createProfileImageView()
        // A 32 dp square avatar, 16 dp from the left edge and centered vertically; the name, bio
        // and brand are all anchored to its right side.
        profileImage.layoutParams = LayoutParams(profileImage.dipIntToPixels(32), profileImage.dipIntToPixels(32)).apply {
            leftMargin = profileImage.dipIntToPixels(16)
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            leftToLeft = LayoutParams.PARENT_ID
            verticalBias = 0.5f
        }

        addView(profileImage)
    }

    private fun addBioView() {
        val bio = createBioView()
        // The width is fixed at nameFileWidth instead of wrapping, so a long bio is ellipsized at
        // half the screen width.
        bio.layoutParams = LayoutParams(nameFileWidth, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = bio.dipIntToPixels(12)
            leftToRight = ViewID.ProfileImage.id
            // This view's top is tied to the name's bottom and the name's bottom to this view's
            // top, which forms a packed vertical chain that centers name and bio as a pair between
            // parent top and bottom.
            topToBottom = ViewID.UserName.id
            verticalChainStyle = LayoutParams.CHAIN_PACKED
            bottomToBottom = LayoutParams.PARENT_ID
        }
        addView(bio)
    }

    private fun addNameView() {
        val name = createNameView()
        name.id = ViewID.UserName.id
        name.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = name.dipIntToPixels(12)
            leftToRight = ViewID.ProfileImage.id
            topToTop = LayoutParams.PARENT_ID
            bottomToTop = ViewID.UserBio.id
            verticalChainStyle = LayoutParams.CHAIN_PACKED
        }
        addView(name)
    }

    private fun createLabelView(): View {
        return TextView(context).apply {
            id = ViewID.Label.id
            TextViewCompat.setTextAppearance(this, R.style.Caption1Gray200)
        }
    }

    private fun createPartnerBrandDescriptionView(): View {
        return AppCompatTextView(context).apply {
            id = ViewID.PartnerBrandDescription.id
            maxLines = 1
            TextViewCompat.setTextAppearance(this, R.style.Caption1Gray800)
        }
    }

    private fun createPartnerBrandView(): View {
        return AppCompatTextView(context).apply {
            id = ViewID.PartnerBrand.id
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            TextViewCompat.setTextAppearance(this, R.style.Caption1BoldGray800)
        }
    }

    private fun createProfileImageView(): View {
        return GlideImageView(context).apply {
            id = ViewID.ProfileImage.id
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    private fun createBioView(): View {
        return TextView(context).apply {
            id = ViewID.UserBio.id
            gravity = Gravity.LEFT
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            TextViewCompat.setTextAppearance(this, R.style.Caption1Gray400)
        }
    }

    private fun createNameView(): View {
        return TextView(context).apply {
            id = ViewID.UserName.id
            gravity = Gravity.LEFT
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            TextViewCompat.setTextAppearance(this, R.style.Body2BoldGray800)
            // Space between the nickname and the official mark that bindProfile may attach on its
            // right.
            compoundDrawablePadding = dipIntToPixels(2)
        }
    }

    private fun showPartnershipInformation(user: User, partnershipTag: BrandTag, sourceScreenType: String?, targetId: String?) {
        // The drawer needs a FragmentActivity's fragment manager; with any other context the tap
        // does nothing.
        val activity = (context as? FragmentActivity) ?: return
        PartnershipInformationDrawer.newInstance(user, partnershipTag, sourceScreenType, targetId)
                .show(activity.supportFragmentManager, null)
    }

    private fun openUserProfile(sourceScreenType: String?) {
        // Reads currentUser when the tap happens, so it acts on the user from the latest bind;
        // before the first bind it does nothing.
        currentUser?.let {
            IntentHelpers.openUserProfileById(context, it.id, sourceScreenType)
        }
    }

    /**
     * Set at the start of each bindProfile call and read by openUserProfile.
     */
    var currentUser: User? = null

    /**
     * Fills the row for one user. Each call replaces both click listeners and the official mark,
     * so a reused view does not keep the previous user's handlers.
     */
    @SuppressLint("SetTextI18n")
    fun bindProfile(user: User, partnershipTag: BrandTag?, sourceScreenType: String?, targetId: String?) {
        currentUser = user

        findViewById<GlideImageView>(ViewID.ProfileImage.id)!!.apply {
            loadProfile(user.profileImageUrl)
            // A tap on the avatar opens the profile even when a tap on the row would open the
            // partnership drawer.
            setOnClickListener { openUserProfile(sourceScreenType) }
        }
        val userNameView = findViewById<TextView>(ViewID.UserName.id)!!
        // Only an explicit true shows the mark; false or null clears any mark left from an earlier
        // bind.
        if (user.isOfficial == true) {
            userNameView.setRightDrawable(userNameView.context.getTintDrawable(R.drawable.ic_officialmark_12, R.color.color_point_light_mode))
        } else {
            userNameView.setRightDrawable(null)
        }
        userNameView.text = user.nickname
        // A tag whose displayLabel is null falls through to the bio branches here, yet the row's
        // click handler still treats it as a partnership, because that handler only checks the tag
        // for null.
        if (partnershipTag != null && partnershipTag.displayLabel != null) {
            partnershipTag.displayLabel?.let { label ->
                findViewById<TextView>(ViewID.PartnerBrand.id)!!.apply {
                    text = label
                    setVisible()
                }
                findViewById<TextView>(ViewID.PartnerBrandDescription.id)!!.apply {
                    // The Korean particle depends on whether the label ends with a final consonant
                    text = if (label.hasFinalConsonant()) {
                        "과 함께한 광고 콘텐츠입니다"
                    } else {
                        "와 함께한 광고 콘텐츠입니다"
                    }
                    setVisible()
                }
                // The bio is hidden with setInvisible rather than setGone, while the partner views
                // tied to its top and bottom take its place in the row.
                findViewById<View>(ViewID.UserBio.id)!!.setInvisible()
            }
        } else if (user.bio.isNullOrEmpty() ==false) {
            // Reached when there is no usable partnership label and the bio has at least one
            // character; a null or empty bio goes to the last branch.
            findViewById<TextView>(ViewID.UserBio.id)!!.apply {
                text = user.bio
                setVisible()
            }
            findViewById<View>(ViewID.PartnerBrand.id)!!.setInvisible()
            findViewById<View>(ViewID.PartnerBrandDescription.id)!!.setInvisible()
        } else {
            // With no partner label and no bio, all three views are gone, so the vertical chain
            // holds only the name and centers it beside the avatar.
            findViewById<View>(ViewID.PartnerBrand.id)!!.setGone()
            findViewById<View>(ViewID.PartnerBrandDescription.id)!!.setGone()
            findViewById<View>(ViewID.UserBio.id)!!.setGone()
        }

        // The listener captures this bind's tag, screen type and target id. With a tag it opens
        // the drawer and tracks a ClickPartnershipTagContext; without one it opens the bound
        // user's profile.
        setOnClickListener {
            if (partnershipTag == null) {
                openUserProfile(sourceScreenType)
            } else {
                showPartnershipInformation(user, partnershipTag, sourceScreenType, targetId)
                TrackerHolder.getEventTracker().track(ClickPartnershipTagContext(sourceScreenType, targetId))
            }
        }
    }
}
