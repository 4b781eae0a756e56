/*
 * Starts the admin Spring Boot application, scanning beans across all com.ralvalor.spider packages
 * and registering the servlet components found in the admin filter package.
 */
package com.ralvalor.spider.admin;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.ServletComponentScan;

@SpringBootApplication(scanBasePackages = "com.ralvalor.spider")
@ServletComponentScan("com.ralvalor.spider.admin.filter")
public class AdminApplication {
    public static void main(String[] args) {
        SpringApplication.run(AdminApplication.class, args);
    }
}
