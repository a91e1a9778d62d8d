/*
 * The two variants that each level number comes in, used in the stored status keys.
 */
package com.belrator.fruitplay.Level;

public class LevelType
{
    public static final String A = "A";
    public static final String B = "B";
}
