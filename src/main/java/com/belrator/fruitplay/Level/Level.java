/*
 * Plain record for one level entry: its number, display title, type and status string. The
 * three-argument constructor leaves Title null.
 */
package com.belrator.fruitplay.Level;

public class Level
{
    public int Level;

    public String Title;
    public String Type;

    public String Status;

    public Level(int level,String type,String status)
    {
        Level = level;
        Type = type;
        Status = status;
    }

    public Level(int level,String title, String type,String status)
    {
        Level = level;
        Title = title;
        Type = type;
        Status = status;
    }
}
