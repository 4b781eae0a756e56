package com.ralvalor.spider.view;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The reading service, for a front end in the same process: the context that
 * SpringApplication.run(ViewApplication.class) returns gives ISpiderViewService.
 */
@SpringBootApplication(scanBasePackages = "com.ralvalor.spider")
public class ViewApplication {
    public static void main(String[] args) {
        SpringApplication.run(ViewApplication.class, args);
    }
}
