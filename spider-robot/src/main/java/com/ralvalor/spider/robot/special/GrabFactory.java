/*
 * Keeps a static registry of GrabSpecial instances keyed by name. putGrab refuses a name that is
 * already mapped, and getGrab throws instead of returning null.
 */
package com.ralvalor.spider.robot.special;

import com.google.common.collect.Maps;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GrabFactory {
    private static Logger logger = LoggerFactory.getLogger(GrabFactory.class);

    public static final Map<String, GrabSpecial> grabs = Maps.newHashMap();

    public static void putGrab(String name, GrabSpecial grab) {
        // A name mapped to null counts as absent here, so such an entry can be overwritten.
        if (null != grabs.get(name)) {
            logger.error("特殊抓取类已经存在，抓取名称：{}", name);
            throw new RuntimeException("特殊抓取类已经存在");
        }
        grabs.put(name, grab);
    }

    /**
     * GrabListener calls this with the configuration's grabClz.
     */
    public static GrabSpecial getGrab(String name) {
        GrabSpecial grab = grabs.get(name);
        if (null == grab) {
            logger.error("获取抓取类失败，抓取名称：{}", name);
            throw new RuntimeException("获取抓取类失败");
        }
        return grab;
    }
}
