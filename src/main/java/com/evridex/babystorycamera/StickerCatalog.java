/*
 * Keeps, for each grid, a drawable id array and a name array that are read side by side: index i
 * of a grid's names is the same sticker as index i of its ids. Each name is written exactly as its
 * drawable's resource name, k_8 for R.drawable.k_8. The 17 grids hold 72 stickers, from 2 to 6 per
 * grid.
 */
package com.evridex.babystorycamera;

/**
 * The stickers of the 17 grids of the sticker panel. English shows the drawable ids; French,
 * Spanish and Portuguese use the localized names, which name the sticker's file in
 * DCIM/.Baby Pics Stickers/<language>/ and, failing that, its drawable. Each localized array
 * lists the same stickers in the same order as its id array.
 */
public class StickerCatalog {
    /**
     * Adding, removing or reordering an entry here must be repeated in the matching localized
     * array, or the names and ids at the same index stop agreeing; every array is public, static
     * and not final, so a change made through any reference is seen by all readers.
     */
    public static int[] zeroGrid = {R.drawable.k_8, R.drawable.k_21, R.drawable.k_23, R.drawable.k_24, R.drawable.k_25};
    public static String[] localizedZeroGrid = {"k_8", "k_21", "k_23", "k_24", "k_25"};

    public static int[] oneGrid = {R.drawable.k_28, R.drawable.k_29, R.drawable.k_31, R.drawable.k_32};
    public static String[] localizedOneGrid = {"k_28", "k_29", "k_31", "k_32"};

    public static int[] twoGrid = {R.drawable.k_33, R.drawable.k_34, R.drawable.k_37, R.drawable.k_39};
    public static String[] localizedTwoGrid = {"k_33", "k_34", "k_37", "k_39"};

    public static int[] threeGrid = {R.drawable.k_74, R.drawable.k_77, R.drawable.k_78, R.drawable.k_86};
    public static String[] localizedThreeGrid = {"k_74", "k_77", "k_78", "k_86"};

    public static int[] fourGrid = {R.drawable.p_9, R.drawable.p_12, R.drawable.p_14, R.drawable.p_16};
    public static String[] localizedFourGrid = {"p_9", "p_12", "p_14", "p_16"};

    public static int[] fiveGrid = {R.drawable.p_26, R.drawable.p_29, R.drawable.p_38, R.drawable.p_41};
    public static String[] localizedFiveGrid = {"p_26", "p_29", "p_38", "p_41"};

    public static int[] sixGrid = {R.drawable.p_62, R.drawable.p_67, R.drawable.p_71, R.drawable.p_91};
    public static String[] localizedSixGrid = {"p_62", "p_67", "p_71", "p_91"};

    public static int[] sevenGrid = {R.drawable.p_93, R.drawable.p_103, R.drawable.p_104, R.drawable.p_105};
    public static String[] localizedSevenGrid = {"p_93", "p_103", "p_104", "p_105"};

    public static int[] eightGrid = {R.drawable.c_23, R.drawable.c_48, R.drawable.c_49, R.drawable.c_50};
    public static String[] localizedEightGrid = {"c_23", "c_48", "c_49", "c_50"};

    public static int[] nineGrid = {R.drawable.c_51, R.drawable.c_53, R.drawable.c_54, R.drawable.c_59};
    public static String[] localizedNineGrid = {"c_51", "c_53", "c_54", "c_59"};

    public static int[] tenGrid = {R.drawable.c_60, R.drawable.c_61, R.drawable.c_64, R.drawable.c_65};
    public static String[] localizedTenGrid = {"c_60", "c_61", "c_64", "c_65"};

    /**
     * Grid sizes differ (this one has 5, most have 4), so callers must use each grid's length
     * rather than a fixed count.
     */
    public static int[] elevenGrid = {R.drawable.c_69, R.drawable.c_70, R.drawable.c_72, R.drawable.c_75, R.drawable.c_76};
    public static String[] localizedElevenGrid = {"c_69", "c_70", "c_72", "c_75", "c_76"};

    public static int[] twelveGrid = {R.drawable.h_2, R.drawable.h_3, R.drawable.h_4, R.drawable.h_5, R.drawable.h_9, R.drawable.h_16};
    public static String[] localizedTwelveGrid = {"h_2", "h_3", "h_4", "h_5", "h_9", "h_16"};

    /**
     * A grid can mix name prefixes, here f_ and g_; the array, not the sticker's name, decides
     * which grid it is in.
     */
    public static int[] thirteenGrid = {R.drawable.f_2, R.drawable.f_7, R.drawable.f_30, R.drawable.g_2, R.drawable.g_4, R.drawable.g_7};
    public static String[] localizedThirteenGrid = {"f_2", "f_7", "f_30", "g_2", "g_4", "g_7"};

    public static int[] fourteenGrid = {R.drawable.l_1, R.drawable.l_3, R.drawable.n_1, R.drawable.n_9, R.drawable.n_27};
    public static String[] localizedFourteenGrid = {"l_1", "l_3", "n_1", "n_9", "n_27"};

    public static int[] fifteenGrid = {R.drawable.r_3, R.drawable.r_12};
    public static String[] localizedFifteenGrid = {"r_3", "r_12"};

    public static int[] babyGrid = {R.drawable.b_5, R.drawable.b_38, R.drawable.b_40};
    public static String[] localizedBabyGrid = {"b_5", "b_38", "b_40"};
}
