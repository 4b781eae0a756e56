/*
 * Groups StringRedisTemplate calls under STRINGS for values that expire and PUBSUB for publishing,
 * with delete at the top level. The inner classes are not static, so each reaches the template of
 * the RedisUtil that created it.
 */
package com.ralvalor.spider.core.util;

import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis strings and publish/subscribe, keys and values as plain strings.
 */
@Component
public class RedisUtil {
    public final Strings STRINGS = new Strings();
    public final PubSub PUBSUB = new PubSub();

    private final StringRedisTemplate redisTemplate;

    public RedisUtil(StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    public void delete(String key) {
        redisTemplate.delete(key);
    }

    public class Strings {
        public void set(String key, String value, long minutes) {
            // minutes is the time to live, so every value set here expires.
            redisTemplate.opsForValue().set(key, value, minutes, TimeUnit.MINUTES);
        }

        public String get(String key) {
            // Returns null for a missing or expired key.
            return redisTemplate.opsForValue().get(key);
        }
    }

    public class PubSub {
        public void send(String channel, String message) {
            redisTemplate.convertAndSend(channel, message);
        }
    }
}
