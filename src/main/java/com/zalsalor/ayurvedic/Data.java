/*
 * Holds two package-visible static string fields kept at class level for other code to read.
 */
package com.zalsalor.ayurvedic;

public class Data {
    static String TRACKER_ID="UA-00000000-0";
    static String Pkg="";
}
