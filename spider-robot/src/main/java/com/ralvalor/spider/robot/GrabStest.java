/*
 * Spring service whose special-grab override only logs the received column ID and batch,
 * performing no grabbing.
 */
package com.ralvalor.spider.robot;

import com.ralvalor.spider.robot.special.GrabSpecial;

import org.springframework.stereotype.Service;

/**
 * <p>
 * Title: GrabStest
 * </p>
 *
 */
@Service
public class GrabStest extends GrabSpecial {

	@Override
	public void grab(Long colId, Integer batch) {
		// Logs at debug level, so this appears only when debug logging is enabled.
		logger.debug("收到特殊抓取请求：【栏目ID】-{}【批次】-{}", colId, batch);
	}

}
