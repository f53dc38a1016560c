/*
 * Fixed picker values and the sample profiles for the home list.
 */
package com.calsalin.sdatingapp.utils;

import com.calsalin.sdatingapp.bean.HomeModel;

import java.util.*;

public class DataUtils {

    public String[] getGender() {
        return new String[]{"Man", "Woman"};
    }

    public String[] getAges() {
        // 63 entries, with index i holding 18 + i, cover ages 18 to 80; index 2 is "20".
        String[] ages = new String[63];
        for (int i = 0; i < ages.length; i++) {
            ages[i] = String.valueOf(18 + i);
        }
        return ages;
    }

    public List<HomeModel> getHomeList() {
        // Copied into an ArrayList so the home adapter can remove rows; a bare Arrays.asList is
        // fixed-size and would throw on removal.
        return new ArrayList<>(Arrays.asList(
                new HomeModel("Emma", "26", "London", "Fair", "Hiking.", "file:///android_asset/p1.png"),
                new HomeModel("Olivia", "31", "Paris", "Olive", "Painter.", "file:///android_asset/p2.png"),
                new HomeModel("Sophia", "24", "New York", "Brown", "Runner.", "file:///android_asset/p3.png"),
                new HomeModel("Mia", "29", "Sydney", "Tan", "Surfer.", "file:///android_asset/p4.png")));
    }
}
