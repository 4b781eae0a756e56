/*
 * Integration tests check that column changes keep the Quartz schedule in step, and that a fired
 * grab job publishes a message on Redis. Columns are saved through the column service. The cron of
 * each column's trigger is then read back from the scheduler by a key built from the column id.
 * The tests expect a column saved without a cron to take the CRON_EXPRESSION default from
 * t_sys_conf, expect disabling or deleting to remove the trigger, and expect enabling to restore
 * it. When a job is fired by hand, a message is expected that holds the column id, '#' and the
 * next batch number.
 */
package com.ralvalor.spider.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralvalor.spider.admin.service.IColumnService;
import com.ralvalor.spider.admin.service.IGrabScriptService;
import com.ralvalor.spider.core.bean.Column;
import com.ralvalor.spider.core.bean.GrabScript;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.quartz.CronTrigger;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.TriggerKey;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.connection.RedisConnection;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class GrabScheduleTest {
    @Autowired
    private IColumnService columnService;
    @Autowired
    private IGrabScriptService grabScriptService;
    @Autowired
    private Scheduler scheduler;
    @Autowired
    private StringRedisTemplate redis;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Saves an enabled column named c with the given type and cron, which may be null, and returns
     * the id the service assigns.
     */
    private long save(Column.Type type, String cron) {
        Column column = new Column();
        column.setName("c");
        column.setType(type.value);
        column.setStatus(Column.Status.ENABLE.value);
        column.setCronExpression(cron);
        return columnService.save(column);
    }

    private String cron(long id) throws Exception {
        // Trigger keys follow grab-trigger-<id> in the group grab-scheduler; a missing trigger
        // yields null, which the tests read as the column not being scheduled.
        CronTrigger trigger = (CronTrigger) scheduler.getTrigger(TriggerKey.triggerKey("grab-trigger-" + id, "grab-scheduler"));
        return null == trigger ? null : trigger.getCronExpression();
    }

    @Test
    void columnChangesScheduleAndUnscheduleTheGrab() throws Exception {
        long id = save(Column.Type.GENERAL, null);
        // Reads the default straight from the database, so the check holds whatever value the
        // table carries.
        String defaultCron = jdbc.queryForObject("SELECT c_value FROM t_sys_conf WHERE c_key = 'CRON_EXPRESSION'", String.class);
        assertEquals(defaultCron, cron(id));
        Column column = columnService.get(id);
        column.setCronExpression("0 0 1 * * ?");
        columnService.update(column);
        assertEquals("0 0 1 * * ?", cron(id));
        columnService.disableColumn(id);
        assertNull(cron(id));
        columnService.enableColumn(id);
        assertEquals("0 0 1 * * ?", cron(id));
        columnService.del(id);
        assertNull(cron(id));
        // A MANUAL column is expected to get no trigger even when a cron is given.
        assertNull(cron(save(Column.Type.MANUAL, "0 0 2 * * ?")));
    }

    private String fire(long id, String channel) throws Exception {
        BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        // The subscription is set up before the job is triggered, so a message published at once
        // is not missed; the connection is closed in finally whether or not one arrives.
        RedisConnection connection = redis.getConnectionFactory().getConnection();
        try {
            connection.subscribe((message, pattern) -> messages.add(new String(message.getBody())), channel.getBytes());
            scheduler.triggerJob(JobKey.jobKey("grab-job-" + id, "grab-scheduler"));
            // Waits up to ten seconds; null means no message came.
            return messages.poll(10, TimeUnit.SECONDS);
        } finally {
            connection.close();
        }
    }

    @Test
    void firedJobAsksTheRobotForTheNextBatch() throws Exception {
        long general = save(Column.Type.GENERAL, "0 0 3 * * ?");
        // An article at batch 4 makes the expected payload carry batch 5, one past the highest;
        // for column 7 that is 7#5.
        jdbc.update("INSERT INTO t_article(n_column_id, n_grab_batch) VALUES (?, 4)", general);
        assertEquals(general + "#5", fire(general, "grab.general"));

        long special = save(Column.Type.SPECIAL, "0 0 3 * * ?");
        GrabScript script = new GrabScript();
        script.setColumnId(special);
        script.setScript("1");
        script.setVersion(1);
        grabScriptService.save(script);
        // The test expects this update to raise the script version from 1 to 2, which names the
        // channel ...v2. With no articles, the max batch reads as 1, so the payload ends in #2.
        grabScriptService.update(grabScriptService.getByColId(special));
        String sn = columnService.get(special).getSn();
        assertEquals(special + "#2", fire(special, "grab.special." + sn + ".v2"));
    }
}
