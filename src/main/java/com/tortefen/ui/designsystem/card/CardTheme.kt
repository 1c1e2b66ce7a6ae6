package com.tortefen.ui.designsystem.card

import com.tortefen.android.R

/**
 * Card colours. A Q&A card without a picture takes its question colour from the palette by its
 * style id, so the same card keeps its colour on every rebuild.
 */
object CardTheme {

    class ColorPalette private constructor(private val colors: IntArray) {

        /** The colour resource for the index; indexes past the end (or below zero) wrap around. */
        fun colorAt(index: Int): Int = colors[Math.floorMod(index, colors.size)]

        companion object {
            val instance = ColorPalette(
                intArrayOf(
                    R.color.color_palette_01_red_primary,
                    R.color.color_palette_02_orange_primary,
                    R.color.color_palette_03_yellow_primary,
                    R.color.color_palette_04_light_green_primary,
                    R.color.color_palette_05_green_primary,
                    R.color.color_palette_06_mint_primary,
                    R.color.color_palette_07_light_blue_primary,
                    R.color.color_palette_08_blue_primary,
                    R.color.color_palette_10_purple_primary,
                    R.color.color_palette_11_pink_primary,
                    R.color.color_palette_12_pink_red_primary
                )
            )
        }
    }
}
