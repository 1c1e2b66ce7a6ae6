/*
 * Renders a profile's body spec as a styled multi-line summary above an edit button. Callers set
 * gender and bodySpec, then call renderSpec. It either shows the text built by buildSpecText or
 * hides it when no spec field is filled, and relabels the button to match. The text has up to
 * three sections, for gender, fashion and beauty, each a bold heading over plain lines, separated
 * by blank lines.
 */
package com.tortefen.android.feature.profile.editprofile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import com.tortefen.android.R
import com.tortefen.android.binding.ViewEditProfileBodySpecBinding
import com.tortefen.android.feature.shared.Gender2 as Gender
import com.tortefen.common.IdUtils.EMPTY
import com.tortefen.common.util.getString
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.user.BodySpec

class EditProfileBodySpec @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = ViewEditProfileBodySpecBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Setting these does not redraw anything; renderSpec must be called afterwards.
     */
    var gender: CharSequence? = null
    var bodySpec: BodySpec? = null

    init {
        orientation = VERTICAL
    }

    private fun buildSpecText(bodySpec: BodySpec?, gender: String?): CharSequence {
        if (bodySpec == null) return EMPTY

        return buildSpannedString {

            // Any gender that Gender.fromString does not resolve to MALE is shown with the female
            // string.
            if (!gender.isNullOrBlank()) {
                bold {
                    appendLine("성별")
                }
                appendLine(
                    getString(
                        if (Gender.fromString(
                                gender
                            ) == Gender.MALE
                        ) R.string.male else R.string.female
                    ))
            }

            // Blank line between sections; the final trim removes any left at the edges, e.g. a
            // leading one when the gender section is skipped.
            appendLine()

            // Height and weight share one line joined by a slash. Numbers pass through toInt,
            // which truncates, so a height of 170.9 shows as 170cm. topSize is printed without
            // conversion. The heading is written only if at least one line exists.
            listOfNotNull(
                listOfNotNull(
                    bodySpec.height?.toInt()?.let { "키: ${it}cm" },
                    bodySpec.weight?.toInt()?.let { "몸무게: ${it}kg" },
                ).takeIf { it.isNotEmpty() }
                    ?.joinToString("/"),
                bodySpec.topSize?.let { "평소 상의 사이즈: $it" },
                bodySpec.bottomSize?.let { "평소 하의 사이즈: ${it.toInt()}" },
                bodySpec.shoesSize?.let { "평소 신발 사이즈: ${it.toInt()}mm" },
            )
                .takeIf { it.isNotEmpty() }
                ?.let { texts ->
                    bold {
                        appendLine("패션")
                    }
                    texts.forEach { text -> appendLine(text) }
                }

            appendLine()

            // Two skin types are joined with a plus into one line, and a single type stands alone;
            // the whole section is skipped when no type or tone is set.
            listOfNotNull(
                listOfNotNull(bodySpec.skinType1?.label, bodySpec.skinType2?.label)
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString("+")
                    ?.let { "피부 타입: $it" },
                bodySpec.skinTone?.label?.let { "피부톤: $it" }
            )
                .takeIf { it.isNotEmpty() }
                ?.let { texts ->
                    bold {
                        appendLine("뷰티")
                    }
                    texts.forEach { text -> appendLine(text) }
                }
        }.trim()
    }

    fun renderSpec() {
        // Only the eight spec fields decide whether the summary shows; a gender alone leaves it
        // hidden.
        if (bodySpec?.height != null ||
            bodySpec?.weight != null ||
            bodySpec?.topSize != null ||
            bodySpec?.bottomSize != null ||
            bodySpec?.shoesSize != null ||
            bodySpec?.skinType1 != null ||
            bodySpec?.skinType2 != null ||
            bodySpec?.skinTone != null
        ) {
            binding.specDetails.setText(buildSpecText(bodySpec, gender?.toString()))
            binding.specDetails.setVisible()
            binding.editBodySpecButton.text = "수정하기"
        } else {
            binding.specDetails.setGone()
            binding.editBodySpecButton.text = "등록하기"
        }
    }

    fun setEditBodySpecButtonClickListener(listener: OnClickListener?) {
        binding.editBodySpecButton.setOnClickListener(listener)
    }
}
