/*
 * Base class for custom column grabbers that are looked up by name in GrabFactory. name defaults
 * to the subclass's simple name.
 */
package com.ralvalor.spider.robot.special;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class GrabSpecial {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    public String name() {
        return getClass().getSimpleName();
    }

    /**
     * 抓取数据
     * 
     * @param colId 栏目ID
     * @param maxBatch 批次个数
     */
    public abstract void grab(Long colId, Integer maxBatch);
}
