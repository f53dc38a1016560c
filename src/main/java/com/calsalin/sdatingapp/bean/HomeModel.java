/*
 * Serializable profile record, shown in the home list and passed whole as an intent extra; every
 * field, age included, is a public string.
 */
package com.calsalin.sdatingapp.bean;

import java.io.Serializable;

public class HomeModel implements Serializable {
    public String name;
    public String age;
    public String address;
    public String skin;
    public String about;
    public String imagePath;

    public HomeModel(String name, String age, String address, String skin, String about, String imagePath) {
        this.name = name;
        this.age = age;
        this.address = address;
        this.skin = skin;
        this.about = about;
        this.imagePath = imagePath;
    }

    @Override
    public String toString() {
        // Row text for the list, e.g. "Sophia, 24, New York"; the tests compare it exactly.
        return name + ", " + age + ", " + address;
    }
}
