/*
 * Reads and writes Redis values through a privately built RedisTemplate. Keys are plain strings,
 * and values use the template's default JDK serialization, so every stored object must be
 * Serializable.
 */
package com.selbelor.common.util;

import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.stereotype.Component;

/**
 * Redis读写：键为字符串，值按JDK序列化
 */
@Component
public class RedisUtil {

    private final RedisTemplate<String, Object> redisTemplate = new RedisTemplate<>();

    public RedisUtil(RedisConnectionFactory connectionFactory) {
        redisTemplate.setConnectionFactory(connectionFactory);
        redisTemplate.setKeySerializer(new StringRedisSerializer());
        // The template is not a Spring bean, so this call is what initializes it and installs the
        // default value serializer; it must run after the setters.
        redisTemplate.afterPropertiesSet();
    }

    public Object get(String key) {
        return redisTemplate.opsForValue().get(key);
    }

    /**
     * @param time 过期时间（秒）
     */
    public void set(String key, Object value, long time) {
        redisTemplate.opsForValue().set(key, value, time, TimeUnit.SECONDS);
    }
}
