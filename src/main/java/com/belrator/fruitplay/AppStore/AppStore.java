/*
 * Holds the text for one app entry as public strings. The two-argument constructor leaves Title,
 * Message and DisplayTo null.
 */
package com.belrator.fruitplay.AppStore;

public class AppStore
{
    public String Title;
    public String Name;
    public String Package;

    public String Message;
    public String DisplayTo;

    public AppStore(String title, String name, String packageId, String msg,String displayTo)
    {
        Title = title;
        Name = name;
        Package = packageId;
        Message = msg;
        DisplayTo = displayTo;
    }

    public AppStore(String name,String packageId)
    {
        Name = name;
        Package = packageId;
    }
}
