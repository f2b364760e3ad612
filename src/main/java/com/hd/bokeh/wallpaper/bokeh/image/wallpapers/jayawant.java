/*
 * Holds data only: twelve public String fields and five public long fields, with no methods, so
 * each field is null or 0 until something assigns it.
 */
package com.hd.bokeh.wallpaper.bokeh.image.wallpapers;

public class jayawant{
    public String ekambar;
    public String metal;
    public String recruits11;
    public String recruits12;
    public String recruits21;
    public String recruits22;
    public long widescreen;
    public String recruits31;
    public String recruits32;
    public String houses;
    public long linkin;
    public long kerry;
    public long leeds;
    public String motorcycle;
    public String recruits41;
    public String recruits42;
    public long negotiate;
}
