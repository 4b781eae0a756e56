/*
 * Turns null into an empty string; any other string is returned as is.
 */
package com.ralvalor.spider.core.util;

public class StringUtil {
    public static String null2Blank(String value) {
        return null == value ? "" : value;
    }
}
