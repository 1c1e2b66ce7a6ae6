/*
 * Copies colour resource IDs from R.color into app.ui under identical field names, so the UI kit
 * reads plain int IDs from one class. Each field holds only an ID, never a colour value. The
 * actual colour comes from resolving that ID against the app's resources at run time, so resource
 * qualifiers and themes still decide what is drawn.
 */
package app.ui;

import com.tortefen.android.R;

/**
 * R's colours under the names the UI kit reads.
 */
public final class ColorIds {
    /**
     * These fields hold IDs, not ARGB values, so what alpha_black_16 or alpha_gray_90_97 looks
     * like is set in the colour resource files and not in this class.
     */
    public static final int alpha_black_16 = R.color.alpha_black_16;
    public static final int alpha_black_3 = R.color.alpha_black_3;
    public static final int alpha_black_80 = R.color.alpha_black_80;
    public static final int alpha_gray_90_97 = R.color.alpha_gray_90_97;
    public static final int black = R.color.black;
    /**
     * color_gray_100 and gray_100 are separate R.color entries. Each field follows its own
     * resource, so changing one resource does not change the other.
     */
    public static final int color_gray_100 = R.color.color_gray_100;
    public static final int color_palette_01_red_primary = R.color.color_palette_01_red_primary;
    public static final int color_palette_02_orange_primary = R.color.color_palette_02_orange_primary;
    public static final int color_palette_03_yellow_primary = R.color.color_palette_03_yellow_primary;
    public static final int color_palette_04_light_green_primary = R.color.color_palette_04_light_green_primary;
    public static final int color_palette_05_green_primary = R.color.color_palette_05_green_primary;
    public static final int color_palette_06_mint_primary = R.color.color_palette_06_mint_primary;
    public static final int color_palette_07_light_blue_primary = R.color.color_palette_07_light_blue_primary;
    public static final int color_palette_08_blue_primary = R.color.color_palette_08_blue_primary;
    public static final int color_palette_10_purple_primary = R.color.color_palette_10_purple_primary;
    public static final int color_palette_11_pink_primary = R.color.color_palette_11_pink_primary;
    public static final int color_palette_12_pink_red_primary = R.color.color_palette_12_pink_red_primary;
    public static final int color_point_light_mode = R.color.color_point_light_mode;
    public static final int color_point_temp_name_deep_blue = R.color.color_point_temp_name_deep_blue;
    public static final int color_system_red_light_mode = R.color.color_system_red_light_mode;
    /**
     * gray500 and gray800 (no underscore) and gray_10 to gray_100 are separate resource sets. Each
     * field name mirrors its R.color name exactly, and a renamed resource breaks compilation on
     * its line here.
     */
    public static final int gray500 = R.color.gray500;
    public static final int gray800 = R.color.gray800;
    public static final int gray800_alpha_20 = R.color.gray800_alpha_20;
    public static final int gray900 = R.color.gray900;
    public static final int gray_10 = R.color.gray_10;
    public static final int gray_100 = R.color.gray_100;
    public static final int gray_20 = R.color.gray_20;
    public static final int gray_30 = R.color.gray_30;
    public static final int gray_40 = R.color.gray_40;
    public static final int gray_50 = R.color.gray_50;
    public static final int gray_60 = R.color.gray_60;
    /**
     * As an R.color ID, this can name a colour state list as well as a plain colour, so callers
     * may need to read it as a state list rather than a single colour.
     */
    public static final int selector_bubble_button = R.color.selector_bubble_button;
    public static final int white = R.color.white;
}
