/*
 * Registers GrabJobAspect as a bean and turns on class-based AspectJ proxies, so GrabJobAn methods
 * on service classes are intercepted.
 */
package com.ralvalor.spider.admin.quartz;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

@Configuration
@EnableAspectJAutoProxy(proxyTargetClass = true)
public class GrabJobConfiguration {

    @Bean
    public GrabJobAspect grabJobAspect() {
        return new GrabJobAspect();
    }

}
