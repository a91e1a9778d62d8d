/*
 * Keys for values stored through SharePreferenceUtil, plus other names such as word and level. The
 * strings are what is saved on the device, so renaming one loses previously saved values.
 */
package com.belrator.fruitplay.Utils;

public class ParametersUtil
{
	public static String WORD = "word";
	public static String LEVEL = "level";
	public static String LEVEL_TYPE = "levelType";
	public static String LOCATION_IN_EU = "locationInEu";
	public static String FULL_AD_COUNTER = "fullAddCounter";
	public static String FULL_AD_COUNTER_2 = "fullAddCounter2";
	public static String RATE_APP_COUNTER = "rateAppCounter";
	public static String RATE_APP_STATUS = "rate";
	public static String REGISTER_USER_STATUS = "registerUser";
	public static String SOUND_STATUS = "soundStatus";
	public static String CONTAINER_FRUIT_WIDTH = "width";
	public static String CONTAINER_FRUIT_HEIGHT = "height";
}
