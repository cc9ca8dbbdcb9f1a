/*
 * Turns an effect choice into a fresh GPUImage filter and drives that filter's main setting from a
 * 0-100 bar. createFilter maps each FilterType constant to a default-constructed filter, so every
 * call yields a new, unshared instance. FilterAdjuster tests the filter's runtime class once, in
 * its constructor, and keeps a lambda that converts progress through range and calls the matching
 * setter. The expected order is createFilter, then new FilterAdjuster, then hasIntensity to decide
 * on the bar, then setIntensity each time the bar moves.
 */
package com.evridex.babystorycamera.edit_image;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * Builds the filters of the effects screen, one filter class per effect (the effects screen tells
 * effects apart by class), and maps its 0-100 intensity bar onto each filter's main setting.
 */
public class FilterFactory
{
	/**
	 * Each constant needs its own case in createFilter; a constant added without one falls to the
	 * default branch and throws.
	 */
	public enum FilterType
	{
		SEPIA, HUE, PIXELATION, GRAYSCALE, GAMMA, POSTERIZE, EMBOSS, HIGHLIGHT_SHADOW, RGB, MONOCHROME,
		WHITE_BALANCE, VIGNETTE, TONE_CURVE, LOOKUP_AMATORKA, GAUSSIAN_BLUR, DILATION, KUWAHARA,
		RGB_DILATION, TOON, BULGE_DISTORTION, EXPOSURE, SWIRL, FALSE_COLOR, COLOR_BALANCE, LEVELS_FILTER_MIN
	}

	public static GPUImageFilter createFilter(Context context, FilterType type)
	{
		// Every current constant has a case, so the default branch is reached only for a constant
		// added later; a null type throws NullPointerException at the switch itself, before any
		// case runs.
		switch (type)
		{
			case SEPIA: return new GPUImageSepiaFilter();
			case HUE: return new GPUImageHueFilter();
			case PIXELATION: return new GPUImagePixelationFilter();
			case GRAYSCALE: return new GPUImageGrayscaleFilter();
			case GAMMA: return new GPUImageGammaFilter();
			case POSTERIZE: return new GPUImagePosterizeFilter();
			case EMBOSS: return new GPUImageEmbossFilter();
			case HIGHLIGHT_SHADOW: return new GPUImageHighlightShadowFilter();
			case RGB: return new GPUImageRGBFilter();
			case MONOCHROME: return new GPUImageMonochromeFilter();
			case WHITE_BALANCE: return new GPUImageWhiteBalanceFilter();
			case VIGNETTE: return new GPUImageVignetteFilter();
			case TONE_CURVE: return new GPUImageToneCurveFilter();
			case LOOKUP_AMATORKA: return new GPUImageLookupFilter();
			case GAUSSIAN_BLUR: return new GPUImageGaussianBlurFilter();
			case DILATION: return new GPUImageDilationFilter();
			case KUWAHARA: return new GPUImageKuwaharaFilter();
			case RGB_DILATION: return new GPUImageRGBDilationFilter();
			case TOON: return new GPUImageToonFilter();
			case BULGE_DISTORTION: return new GPUImageBulgeDistortionFilter();
			case EXPOSURE: return new GPUImageExposureFilter();
			case SWIRL: return new GPUImageSwirlFilter();
			case FALSE_COLOR: return new GPUImageFalseColorFilter();
			case COLOR_BALANCE: return new GPUImageColorBalanceFilter();
			case LEVELS_FILTER_MIN: return new GPUImageLevelsFilter();
			default: throw new IllegalStateException("No filter of type " + type);
		}
	}

	/**
	 * Sets the main setting of one filter from a 0-100 progress. Filters without a setting to move
	 * have no intensity, and the effects screen hides its bar for them.
	 */
	public static class FilterAdjuster
	{
		/**
		 * A single-method interface, so each branch of the constructor can store a lambda bound to
		 * its own cast filter.
		 */
		interface Adjuster
		{
			void adjust(int progress);
		}

		/**
		 * Chosen once when the adjuster is built and never changed; null means the filter has no
		 * bar.
		 */
		private final Adjuster adjuster;

		public FilterAdjuster(GPUImageFilter filter)
		{
			// The tests run top to bottom and the first matching instanceof wins, so a filter
			// class that extends another in the chain must be tested before its parent. Worked
			// values at progress 50: Hue gets 180, WhiteBalance 5000, Exposure and BulgeDistortion
			// 0. Posterize truncates through the int cast, so 50 gives 1 + 49 * 0.5 = 25.5, stored
			// as 25. ColorBalance divides progress as an int first, so 75 gives midtones 0.75,
			// 0.37 and 0.25.
			if (filter instanceof GPUImageSepiaFilter)
				adjuster = p -> ((GPUImageSepiaFilter) filter).setIntensity(range(p, 0.0f, 2.0f));
			else if (filter instanceof GPUImageHueFilter)
				adjuster = p -> ((GPUImageHueFilter) filter).setHue(range(p, 0.0f, 360.0f));
			else if (filter instanceof GPUImagePixelationFilter)
				adjuster = p -> ((GPUImagePixelationFilter) filter).setPixel(range(p, 1.0f, 100.0f));
			else if (filter instanceof GPUImageGammaFilter)
				adjuster = p -> ((GPUImageGammaFilter) filter).setGamma(range(p, 0.0f, 3.0f));
			else if (filter instanceof GPUImagePosterizeFilter)
				adjuster = p -> ((GPUImagePosterizeFilter) filter).setColorLevels((int) range(p, 1.0f, 50.0f));
			else if (filter instanceof GPUImageEmbossFilter)
				adjuster = p -> ((GPUImageEmbossFilter) filter).setIntensity(range(p, 0.0f, 4.0f));
			else if (filter instanceof GPUImageHighlightShadowFilter)
				adjuster = p -> ((GPUImageHighlightShadowFilter) filter).setShadows(range(p, 0.0f, 1.0f));
			else if (filter instanceof GPUImageRGBFilter)
				adjuster = p -> ((GPUImageRGBFilter) filter).setRed(range(p, 0.0f, 1.0f));
			else if (filter instanceof GPUImageMonochromeFilter)
				adjuster = p -> ((GPUImageMonochromeFilter) filter).setIntensity(range(p, 0.0f, 1.0f));
			else if (filter instanceof GPUImageWhiteBalanceFilter)
				adjuster = p -> ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(p, 2000.0f, 8000.0f));
			else if (filter instanceof GPUImageVignetteFilter)
				adjuster = p -> ((GPUImageVignetteFilter) filter).setVignetteStart(range(p, 0.0f, 1.0f));
			else if (filter instanceof GPUImageGaussianBlurFilter)
				adjuster = p -> ((GPUImageGaussianBlurFilter) filter).setBlurSize(range(p, 0.0f, 1.0f));
			else if (filter instanceof GPUImageBulgeDistortionFilter)
				adjuster = p -> ((GPUImageBulgeDistortionFilter) filter).setScale(range(p, -1.0f, 1.0f));
			else if (filter instanceof GPUImageExposureFilter)
				adjuster = p -> ((GPUImageExposureFilter) filter).setExposure(range(p, -2.0f, 2.0f));
			else if (filter instanceof GPUImageSwirlFilter)
				adjuster = p -> ((GPUImageSwirlFilter) filter).setAngle(range(p, 0.0f, 2.0f));
			else if (filter instanceof GPUImageColorBalanceFilter)
				// Warms the midtones: most red, less green, least blue.
				adjuster = p -> ((GPUImageColorBalanceFilter) filter).setMidtones(new float[] {
						range(p, 0.0f, 1.0f), range(p / 2, 0.0f, 1.0f), range(p / 3, 0.0f, 1.0f)});
			else if (filter instanceof GPUImageLevelsFilter)
				// Moves the middle grey level, keeping black and white where they are.
				adjuster = p -> ((GPUImageLevelsFilter) filter).setMin(0.0f, range(p, 0.0f, 1.0f), 1.0f);
			else
				adjuster = null;
		}

		/**
		 * True whenever the constructor matched one of its instanceof tests; the effects screen
		 * uses this to show or hide the bar.
		 */
		public boolean hasIntensity()
		{
			return adjuster != null;
		}

		/**
		 * Does nothing for filters without an adjuster. Progress is not clamped, so values outside
		 * 0-100 extrapolate; for example, 120 on Sepia gives intensity 2.4.
		 */
		public void setIntensity(int progress)
		{
			if (adjuster != null)
			{
				adjuster.adjust(progress);
			}
		}

		/** Maps progress 0-100 linearly onto start-end. */
		private static float range(int progress, float start, float end)
		{
			// The product is taken in float before dividing by 100, so small steps are kept:
			// progress 25 from -2 to 2 gives -2 + 4 * 25 / 100 = -1.
			return start + (end - start) * progress / 100.0f;
		}
	}
}
