/*
 * Shared tuning values: the ad test device, the font file, delays in milliseconds, how often
 * prompts and ads appear, and grid and level sizes.
 */
package com.belrator.fruitplay.Utils;

public class GlobalUtil 
{
	public static String TEST_DEVICE_ID = "F4E4CAA3155E2562632085A4920B239D";
	public static String FONT_NAME = "coiny.ttf";

	public static int WAITING_TIME_DISPLAY_FULL_AD = 1500;
	public static int WAITING_TIME_DISPLAY_BANNER_AD = 1000;

	public static int NUMBER_TO_LOAD_RATE_APP = 6;
	public static int NUMBER_TO_LOAD_FULL_AD = 3;
	public static int NUMBER_TO_LOAD_FULL_AD_2 = 3;
	
	public static int MARGIN_BOX = 0;

	public static int NUMBER_BOX_IN_HORIZONTAL_SUPPER = 6;
	public static int NUMBER_BOX_IN_VERTICAL_SUPPER = 8;
	/**
	 * Computed once at class load, 6 * 8 = 48 here and 4 * 4 = 16 below; changing a factor later
	 * does not update the product.
	 */
	public static int NUMBER_BOX_IN_SUPPER = NUMBER_BOX_IN_HORIZONTAL_SUPPER * NUMBER_BOX_IN_VERTICAL_SUPPER;

	public static int NUMBER_BOX_IN_HORIZONTAL = 4;
	public static int NUMBER_BOX_IN_VERTICAL = 4;
	public static int NUMBER_BOX = NUMBER_BOX_IN_HORIZONTAL * NUMBER_BOX_IN_VERTICAL;
	
	public static int NUMBER_WORD_IN_LEVEL = 10;
	public static int NUMBER_LEVEL = 6;
}
