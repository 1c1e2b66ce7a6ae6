/*
 * Extension functions that turn a user's body-spec fields into ordered lists of short labels for
 * display. Null fields are skipped, so the result can be empty.
 */
package app.summary

import com.tortefen.network.model.user.SkinTone
import com.tortefen.network.model.user.SkinType
import com.tortefen.openapi.webapi.model.UserBodySpec

/**
 * Produces at most two entries: the combined skin type first, then the skin tone.
 */
fun UserBodySpec.getBeautyDescriptionList(): List<String> {
    val descriptions = mutableListOf<String>()
    val skinType1 = this.skinType1
    val skinType2 = this.skinType2
    if (skinType1 != null || skinType2 != null) {
        val skinType = StringBuilder()
        if (skinType1 != null) {
            // valueOf throws IllegalArgumentException unless the stored string exactly matches a
            // SkinType constant name.
            val skinType1Value = SkinType.valueOf(skinType1).label
            skinType.append(skinType1Value)
        }
        // The separator appears only when both types exist, so a single type yields just its
        // label, and two types yield "label1+label2".
        if (skinType1 != null && skinType2 != null) {
            skinType.append("+")
        }
        if (skinType2 != null) {
            val skinType2Value = SkinType.valueOf(skinType2).label
            skinType.append(skinType2Value)
        }
        descriptions.add(skinType.toString())
    }
    val skinTone = this.skinTone
    // UNKNOWN is filtered out before valueOf, so that tone never produces an entry.
    if (skinTone != null && skinTone != SkinTone.UNKNOWN.name) {
        val skinToneValue = SkinTone.valueOf(skinTone).label
        descriptions.add(skinToneValue)
    }
    return descriptions
}

/**
 * Entries follow a fixed order: height range, top size, bottom size, shoe size.
 */
fun UserBodySpec.getFashionDescriptionList(): List<String> {
    val descriptions = mutableListOf<String>()
    height?.let {
        val heightInt = it.toInt()
        // Rounds down to a 5 cm bucket. For example, 172 gives 172 - 2 = 170 and the label
        // "170-175cm", while an exact 175 gives "175-180cm".
        val lowerBound = heightInt - heightInt % 5
        val upperBound = lowerBound + 5
        val heightValue = "$lowerBound-${upperBound}cm"
        descriptions.add(heightValue)
    }
    topSize?.let {
        // The top size is inserted as stored, while the bottom and shoe sizes below are converted
        // with toInt first.
        val topSizeValue = "평소 상의 $it"
        descriptions.add(topSizeValue)
    }
    bottomSize?.let {
        val bottomSizeValue = "평소 하의 ${it.toInt()}"
        descriptions.add(bottomSizeValue)
    }
    shoesSize?.let {
        val shoesSizeValue = "평소 신발 ${it.toInt()}mm"
        descriptions.add(shoesSizeValue)
    }
    return descriptions
}
