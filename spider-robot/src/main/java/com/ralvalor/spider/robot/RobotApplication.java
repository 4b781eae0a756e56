/*
 * Starts the robot as a Spring Boot process driven by Redis messages. The container bean first
 * enters every GrabSpecial bean into GrabFactory under its name, then subscribes GrabListener to
 * the general grab channel and the two special grab channels.
 */
package com.ralvalor.spider.robot;

import com.ralvalor.spider.robot.grab.GrabListener;
import com.ralvalor.spider.robot.special.GrabFactory;
import com.ralvalor.spider.robot.special.GrabSpecial;

import java.util.Arrays;
import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.listener.ChannelTopic;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;

/**
 * Scanning the whole com.ralvalor.spider tree makes spider-core components such as RedisUtil,
 * HtmlGenerator and MangoConfig part of this context.
 */
@SpringBootApplication(scanBasePackages = "com.ralvalor.spider")
public class RobotApplication {
    /** Runs no web server: the main thread waits, so the robot listens until it is stopped. */
    public static void main(String[] args) throws InterruptedException {
        SpringApplication.run(RobotApplication.class, args);
        Thread.currentThread().join();
    }

    /** GrabListener on the channels that admin's grab jobs and the grab scripts publish on. */
    @Bean
    public RedisMessageListenerContainer grabListenerContainer(RedisConnectionFactory connectionFactory,
            GrabListener grabListener, List<GrabSpecial> grabSpecials) {
        // Runs inside the bean method, so GrabFactory is filled before this container exists to
        // deliver messages.
        for (GrabSpecial grabSpecial : grabSpecials) {
            GrabFactory.putGrab(grabSpecial.name(), grabSpecial);
        }
        RedisMessageListenerContainer container = new RedisMessageListenerContainer();
        container.setConnectionFactory(connectionFactory);
        // Message bodies, as the tests send them: grab.general takes colId#batch,
        // grab.special.start takes a column sn, and grab.special.handle takes a column id.
        container.addMessageListener(grabListener, Arrays.asList(new ChannelTopic("grab.general"),
                new ChannelTopic("grab.special.start"), new ChannelTopic("grab.special.handle")));
        return container;
    }
}
