/*
 * Runs on a Quartz schedule for one column and publishes a grab request on a Redis pub/sub topic.
 * GrabJobAspect puts the column id into the job data. execute loads the column, picks the topic
 * from its type and sends the column id with the next batch number.
 */
package com.ralvalor.spider.admin.quartz;

import com.ralvalor.spider.admin.service.IArticleService;
import com.ralvalor.spider.admin.service.IColumnService;
import com.ralvalor.spider.admin.service.IGrabScriptService;
import com.ralvalor.spider.core.bean.Column;
import com.ralvalor.spider.core.bean.GrabScript;
import com.ralvalor.spider.core.util.RedisUtil;
import com.ralvalor.spider.core.web.SpringBeanUtil;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GrabJob implements Job {
    private static Logger logger = LoggerFactory.getLogger(GrabJob.class);

    private IColumnService columnService;
    private IArticleService articleService;
    private IGrabScriptService grabScriptService;
    private RedisUtil redisUtil;

    /**
     * Services come from the Spring context here instead of being injected, so each instance
     * Quartz creates looks them up itself.
     */
    public GrabJob() {
        columnService = SpringBeanUtil.getBean(IColumnService.class);
        articleService = SpringBeanUtil.getBean(IArticleService.class);
        grabScriptService = SpringBeanUtil.getBean(IGrabScriptService.class);
        redisUtil = SpringBeanUtil.getBean(RedisUtil.class);
    }

    @Override
    public void execute(JobExecutionContext jobExecutionContext) throws JobExecutionException {
        logger.debug("定时任务开启");
        JobDataMap dataMap = jobExecutionContext.getJobDetail().getJobDataMap();
        long colId = dataMap.getLong("id");
        Column column = columnService.get(colId);
        try {
            String topic = null;
            if (column.getType() == Column.Type.GENERAL.value) {
                topic = "grab.general";
            } else if(column.getType() == Column.Type.SPECIAL.value) {
                GrabScript grabScript = grabScriptService.getByColId(column.getId());
                // Special columns get a topic per column and per script version; for example, sn
                // abc with script version 2 gives grab.special.abc.v2.
                topic = String.format("grab.special.%s.v%s", column.getSn(), grabScript.getVersion());
            }
            int maxBatch = articleService.getMaxBatch(column.getId());
            // The payload is "colId#batch", so column 7 whose highest batch is 3 sends "7#4".
            redisUtil.PUBSUB.send(topic, String.format("%s#%s", column.getId(), maxBatch + 1));
        } catch (Exception e) {
            logger.error("RMQ消息发送失败", e);
        }
    }
}
