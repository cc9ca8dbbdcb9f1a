package com.evridex.babystorycamera;

/**
 * Told which font the user tapped on a FontPagerAdapter page.
 */
public interface FontSelectListener {
	/**
	 * fontAssetName is a file name in the assets folder, such as "font3.ttf".
	 */
	void onFontSelected(String fontAssetName);
}
