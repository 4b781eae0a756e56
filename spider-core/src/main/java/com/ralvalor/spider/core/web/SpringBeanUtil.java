/*
 * Spring passes its context to this component at startup, which keeps it in a static field.
 * getBean therefore works from any code only after that point; before it, context is null and
 * getBean throws NullPointerException.
 */
package com.ralvalor.spider.core.web;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Beans for objects that Spring does not build, such as Quartz jobs.
 */
@Component
public class SpringBeanUtil implements ApplicationContextAware {
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    public static <T> T getBean(Class<T> clazz) {
        return context.getBean(clazz);
    }
}
