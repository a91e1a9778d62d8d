/*
 * getApps returns a new, empty, mutable list on every call.
 */
package com.belrator.fruitplay.AppStore;

import java.util.ArrayList;
import java.util.List;

public class AppStoreManager
{
    public static List<AppStore> getApps()
    {
        return new ArrayList<>();
    }
}
