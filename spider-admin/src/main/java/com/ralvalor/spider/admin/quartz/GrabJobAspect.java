/*
 * Keeps Quartz triggers in step with column changes made through methods annotated with GrabJobAn.
 * The around advice first runs the annotated method, then finds the column id or column object
 * among its arguments. It hands them to dealJob, which adds, replaces or removes the column's
 * trigger according to the action. Each column gets one job and one trigger, both named from its
 * id in the grab-scheduler group.
 */
package com.ralvalor.spider.admin.quartz;

import com.ralvalor.spider.admin.service.IColumnService;
import com.ralvalor.spider.admin.service.ISysConfService;
import com.ralvalor.spider.core.bean.Column;
import com.ralvalor.spider.core.bean.SysConf;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 配置GrabJob的动态注册(同Quartz框架结合),
 * GrabJobAn 定义JobAction, 以及绑定job(默认为GrabJob).
 * @entity: Column
 *
 */
@Aspect
public class GrabJobAspect {
    private final Logger logger = LoggerFactory.getLogger(GrabJobAspect.class);

    @Autowired
    private Scheduler scheduler;

    @Autowired
    private IColumnService columnService;

    @Autowired
    private ISysConfService sysConfService;

    @Around("@annotation(grabJobAn)")
    public Object around(ProceedingJoinPoint jp, GrabJobAn grabJobAn) throws Throwable {
        // The target runs first, so a method that throws leaves the schedule untouched, and the
        // column state read below is the state after the change.
        Object result = jp.proceed();

        MethodSignature methodSignature = (MethodSignature)jp.getSignature();
        String[] params = methodSignature.getParameterNames();
        Object[] args =  jp.getArgs();
        Long id = null;
        Column column = null;
        // Arguments are matched by parameter name. The first one named id causes the column to be
        // reloaded from the database; for example, after enableColumn(5) it is read back with
        // status ENABLE. One named column is used as passed, relying on save having set its id.
        for(int i=0; i<params.length; i++) {
            if(params[i].equals("id")) {
                id = (Long) args[i];
                column = columnService.get(id);
                break;
            } else if (params[i].equals("column")) {
                column = (Column) args[i];
                id = column.getId();
                break;
            }
        }

        // 动态管理定时任务
        dealJob(id, column, grabJobAn);

        return result;
    }

    private void dealJob(Long id , Column column, GrabJobAn grabJobAn) {
        // Columns without their own cron expression fall back to the CRON_EXPRESSION system
        // setting, and this only changes the in-memory column.
        SysConf sysConf = sysConfService.get("CRON_EXPRESSION");
        if(null != column && StringUtils.isEmpty(column.getCronExpression()))
            column.setCronExpression(sysConf.getValue());

        switch (grabJobAn.value()) {
            // 仅非手动类型且未禁用的栏目才添加定时任务
            case ADD:
            case RESUME:
                if(null == column || column.getType() == Column.Type.MANUAL.value || column.getStatus() == Column.Status.DISABLE.value) return;

                addQuartzJob(id, column.getCronExpression(), grabJobAn.job());
                break;

            // 更新时先删除定时任务, 启用状态下再重新添加
            case UPDATE:
                if(null == column || column.getType() == Column.Type.MANUAL.value) return;

                // The old trigger is removed before adding so scheduleJob does not meet an
                // existing job key. A disabled column ends up with no trigger.
                delQuartzJob(id);
                if(column.getStatus() == Column.Status.ENABLE.value) {
                    addQuartzJob(id, column.getCronExpression(), grabJobAn.job());
                }
                break;

            case PAUSE:
            case DELETE:
                delQuartzJob(id);
                break;

            default:
                logger.error("不支持的JobAction类型");
        }
    }

    private void addQuartzJob(Long id, String cronExpression, Class<? extends Job> job) {
        logger.debug("添加定时任务：col-id: {}, cronExpression: {}", id, cronExpression);
        // Job and trigger names embed the column id, for example grab-job-12 and grab-trigger-12,
        // and delQuartzJob relies on this to find them.
        JobDetail jobDetail = JobBuilder.newJob(job).withIdentity("grab-job-" + id, "grab-scheduler")
                .usingJobData("id", id).build();
        CronTrigger triggerAdd = TriggerBuilder.newTrigger().forJob(jobDetail)
                .withIdentity("grab-trigger-" + id, "grab-scheduler")
                .withSchedule(CronScheduleBuilder.cronSchedule(cronExpression)).build();
        try {
            // Scheduling failures are logged, not thrown, so the annotated call still returns its
            // result.
            scheduler.scheduleJob(jobDetail, triggerAdd);
        } catch (SchedulerException e) {
            logger.error("添加定时任务失败, colId-cronExpression:{}, 异常信息：{}", id + "-" + cronExpression, e.getMessage());
        }
    }

    private void delQuartzJob(Long id) {
        logger.debug("删除定时任务：col-id: {}", id);
        // Only the trigger is unscheduled. Quartz also drops the job when it has no other trigger
        // and is non-durable, which JobBuilder makes it by default.
        TriggerKey triggerKey = TriggerKey.triggerKey("grab-trigger-" + id, "grab-scheduler");
        try {
            scheduler.unscheduleJob(triggerKey);
        } catch (SchedulerException e) {
            logger.error("删除定时任务失败, col-id: {}, 异常信息：{}", id, e.getMessage());
        }
    }
}
