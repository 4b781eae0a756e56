/*
 * Starts the collect Spring Boot application, with component scanning over all com.ralvalor.spider
 * packages.
 */
package com.ralvalor.spider.collect;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "com.ralvalor.spider")
public class CollectApplication {
    public static void main(String[] args) {
        SpringApplication.run(CollectApplication.class, args);
    }
}
