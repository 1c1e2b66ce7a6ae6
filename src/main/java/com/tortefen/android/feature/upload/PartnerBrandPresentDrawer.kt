package com.tortefen.android.feature.upload

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.user.store.UserStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tortefen.android.R
import com.tortefen.android.binding.PartnerBrandPresentBinding
import com.tortefen.android.di.BaseDiDrawer
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.common.util.applySpanAll
import com.tortefen.common.util.applySpanFirst
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setGone

/**
 * Bottom-sheet drawer that shows the signed-in user's profile with styled text and a button whose
 * tap is passed to onPresentClick. createContent inflates the button area. onViewCreated then
 * hides the base drawer's progress bar, adds the body view, fills it from userStore and expands
 * the sheet once it is shown.
 */
class PartnerBrandPresentDrawer : BaseDiDrawer() {

    companion object {
        fun newInstance(): PartnerBrandPresentDrawer {
            return PartnerBrandPresentDrawer()
        }
    }

    /**
     * When this is null, tapping the button does nothing.
     */
    var onPresentClick: (() -> Unit)? = null

    /**
     * Must be assigned before onViewCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userStore: UserStore

    override fun createContent(inflater: LayoutInflater, parent: ViewGroup): View {
        val content = inflater.inflate(R.layout.view_partner_brand_present_button, parent, false)

        content.findViewById<View>(R.id.tagPartnerBrandButton)!!
            .setOnClickListener { onPresentClick?.invoke() }

        return content
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar.setGone()

        val drawerContentBinding =
            PartnerBrandPresentBinding.inflate(layoutInflater, contentContainer, false)
        contentContainer.addView(drawerContentBinding.root)

        val user = userStore.state.user
        // Without a user, the image, nickname and text styling are skipped and the layout's own
        // defaults stay.
        if (user != null) {
            // Shows a gray circle while loading and a default profile image on failure;
            // disallowHardwareConfig keeps the bitmap out of hardware memory.
            Glide.with(this).load(user.profileImageUrl)
                .placeholder(R.drawable.shape_circle_gray_200)
                .error(R.drawable.profile_140x140)
                .transition(DrawableTransitionOptions.withCrossFade())
                .disallowHardwareConfig()
                .into(drawerContentBinding.profileImage)

            drawerContentBinding.nicknameLabel.text = user.nickname
            // Only the first occurrence of the target word is made bold.
            drawerContentBinding.withBrandLabel.text =
                drawerContentBinding.withBrandLabel.text
                    .applySpanFirst(
                        target = "ttoi",
                        StyleSpan(Typeface.BOLD)
                    )
            drawerContentBinding.descriptionWithLink.apply {
                // Both settings are needed for the ClickableSpan below to receive taps.
                linksClickable = true
                movementMethod = LinkMovementMethod.getInstance()

                // Every occurrence of the target phrase gets its own span, and tapping one opens a
                // web view page.
                text = this.text.applySpanAll(
                    target = "콘텐츠 가이드라인"
                ) {
                    object : ClickableSpan() {
                        override fun onClick(v: View) {
                            context?.let {
                                WebViewActivity.start(it, "https://www.fashionhub.example/content-guidelines/")
                            }
                        }

                        /**
                         * Draws the link in dark green bold with no underline instead of the
                         * default link style.
                         */
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = view.getColor(R.color.dark_green)
                            ds.typeface = Typeface.DEFAULT_BOLD
                            ds.isUnderlineText = false
                        }
                    }
                }
            }
        }

        // Without this the sheet may open partly collapsed; forcing STATE_EXPANDED shows the whole
        // content.
        sheetDialog?.setOnShowListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
