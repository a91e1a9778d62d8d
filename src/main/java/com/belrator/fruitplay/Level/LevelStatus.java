/*
 * String values for a level's state, stored in preferences and compared with equals.
 */
package com.belrator.fruitplay.Level;

public class LevelStatus
{
    public static final String COMPLETED = "Completed";
    public static final String FAILED = "Failed";
    public static final String LOCK = "Lock";
    public static final String OPEN = "Open";
}
