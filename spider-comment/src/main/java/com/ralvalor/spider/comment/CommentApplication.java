/*
 * Starts the comment Spring Boot application, with component scanning over all com.ralvalor.spider
 * packages.
 */
package com.ralvalor.spider.comment;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "com.ralvalor.spider")
public class CommentApplication {
    public static void main(String[] args) {
        SpringApplication.run(CommentApplication.class, args);
    }
}
