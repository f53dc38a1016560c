/*
 * Config reply from the server, filled by Gson by field name.
 */
package com.calsalin.sdatingapp.bean;

public class SplashModel {
    public int sensor;
    public int versions;
    public String versionsUrl;
    public String upgradeUrl;
}
