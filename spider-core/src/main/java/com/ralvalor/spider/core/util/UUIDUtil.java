package com.ralvalor.spider.core.util;

import java.util.UUID;

public class UUIDUtil {
    /** A random UUID without dashes. */
    public static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
