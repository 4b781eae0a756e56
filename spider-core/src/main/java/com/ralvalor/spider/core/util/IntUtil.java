/*
 * Unboxes an Integer with a fallback: null with 5 gives 5, and 3 with 5 gives 3.
 */
package com.ralvalor.spider.core.util;

public class IntUtil {
    public static int null2default(Integer value, int defaultValue) {
        return null == value ? defaultValue : value;
    }
}
