/*
 * Marks a service method whose Column change must be mirrored in the Quartz schedule.
 * GrabJobAspect reads the action and the job class to run from it.
 */
package com.ralvalor.spider.admin.quartz;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.quartz.Job;
import org.springframework.core.annotation.AliasFor;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface GrabJobAn {
    @AliasFor("action")
    JobAction value() default JobAction.ADD;

    @AliasFor("value")
    JobAction action() default JobAction.ADD;

    /**
     * This is the job class registered on ADD, RESUME and UPDATE, and it is GrabJob unless set.
     */
    Class<? extends Job> job() default GrabJob.class;


    public enum JobAction {
        ADD, UPDATE, PAUSE, RESUME, DELETE
    }
}
