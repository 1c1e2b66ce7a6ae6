/*
 * Holds a fixed list of eleven palette color resources and hands them out either at random or by
 * cycling through them with an index.
 */
package com.tortefen.ui.designsystem.card.theme

import androidx.annotation.ColorRes
import app.ui.ColorIds

object ColorPalette {
    private val colorResIds = listOf(
        ColorIds.color_palette_01_red_primary,
        ColorIds.color_palette_02_orange_primary,
        ColorIds.color_palette_03_yellow_primary,
        ColorIds.color_palette_04_light_green_primary,
        ColorIds.color_palette_05_green_primary,
        ColorIds.color_palette_06_mint_primary,
        ColorIds.color_palette_07_light_blue_primary,
        ColorIds.color_palette_08_blue_primary,
        ColorIds.color_palette_10_purple_primary,
        ColorIds.color_palette_11_pink_primary,
        ColorIds.color_palette_12_pink_red_primary
    )

    @ColorRes
    fun randomColor() = colorResIds.random()

    @ColorRes
    fun colorAt(index: Int) = colorResIds[index % colorResIds.size]
}
