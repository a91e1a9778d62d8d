/*
 * Holds one user record: the nationality passed in, an optional Id, and a creation timestamp
 * stamped when the object is built.
 */
package com.belrator.fruitplay.MLab.Model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class User {

    public User(String nationality){
        Nationality = nationality;
        DateCreated = getCurrentLocalDate();
    }

    public String getId() {
        return Id;
    }
    public void setId(String id) {
        Id = id;
    }
    public String getNationality() {
        return Nationality;
    }
    public void setNationality(String nationality){
        Nationality = nationality;
    }

    public String Id;
    public String Nationality;
    public String DateCreated;

    /**
     * Formats the current time in the device's default time zone as day-month-year with a 24-hour
     * clock.
     */
    private static String getCurrentLocalDate()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        return dateFormat.format(new Date());
    }
}
