/*
 * Receives Redis pub/sub messages and routes them by channel name. A "grab.general" message holds
 * a column ID and a batch count separated by '#'. It starts either a named GrabSpecial on the
 * listener thread or a GrabHandle on a shared pool. A "grab.special.start" message passes its
 * content to ScriptHandle together with the GrabScript loaded for it. A "grab.special.handle"
 * message is read as a column ID for SpecialHandle. Any exception is logged and the message is
 * dropped.
 */
package com.ralvalor.spider.robot.grab;

import com.ralvalor.spider.core.bean.GrabConf;
import com.ralvalor.spider.core.bean.GrabScript;
import com.ralvalor.spider.robot.service.ISpiderRobotService;
import com.ralvalor.spider.robot.special.GrabFactory;
import com.ralvalor.spider.robot.special.GrabSpecial;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.connection.Message;
import org.springframework.data.redis.connection.MessageListener;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.stereotype.Component;

@Component
public class GrabListener implements MessageListener {
    private static Logger logger = LoggerFactory.getLogger(GrabListener.class);

    /**
     * The queue is unbounded, so it never refuses a task and the pool never grows past its 5 core
     * threads. At most 5 GrabHandle tasks run at once, and later ones wait in the queue.
     */
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 50, 10L, TimeUnit.MINUTES,
                    new LinkedBlockingDeque<Runnable>());

    @Autowired
    private ISpiderRobotService spiderRobotService;
    @Autowired
    private RedisTemplate<String, String> redisTemplate;

    @Override
    public void onMessage(Message message, byte[] pattern) {
        // The channel bytes are decoded with the value serializer as well, so a channel name only
        // matches below if that serializer turns it back into the expected text.
        RedisSerializer<?> valueSerializer = redisTemplate.getValueSerializer();
        Object body = valueSerializer.deserialize(message.getBody());
        Object channel = valueSerializer.deserialize(message.getChannel());

        try {
            String type = String.valueOf(channel);
            String content = String.valueOf(body);
            logger.debug("消息内容：{}", content);
            if (type.equals("grab.general")) {
                // 批量抓取
                String[] split = content.split("#");
                // For example, "12#3" gives colId 12 and maxBatch 3. Content without '#' or with
                // non-numeric parts throws, and the catch below logs it.
                long colId = Long.parseLong(split[0]);
                int maxBatch = Integer.parseInt(split[1]);

                // The configuration is checked here to choose a path. GrabHandle loads it again
                // for itself.
                GrabConf grabConf = spiderRobotService.getGrabConf(colId);
                if (null == grabConf) {
                    logger.debug("无抓取配置，跳过……");
                    return;
                }
                // A non-empty grabClz names a GrabSpecial registered in GrabFactory. An unknown
                // name makes getGrab throw, which is logged below.
                if (StringUtils.isNotEmpty(grabConf.getGrabClz())) {
                    // 使用Java
                    GrabSpecial grab = GrabFactory.getGrab(grabConf.getGrabClz());
                    // Runs on the listener thread, unlike the generic path, so this call blocks
                    // handling of later messages until it returns.
                    grab.grab(colId, maxBatch);
                } else {
                    // 通用抓取
                    executor.execute(new GrabHandle(spiderRobotService, colId, maxBatch));
                }
            } else if (type.equals("grab.special.start")) {
                // JS抓取执行
                GrabScript grabScript = spiderRobotService.getGrabScript(content);
                ScriptHandle.handle(content, grabScript);
            } else if (type.equals("grab.special.handle")) {
                // JS抓取保存文章
                SpecialHandle specialHandle = new SpecialHandle(spiderRobotService, Long.parseLong(content));
                specialHandle.handle();
            }
        } catch (Exception e) {
            // Catches every exception, including parse and lookup failures, so a bad message never
            // escapes onMessage.
            logger.error("消息处理失败", e);
        }
    }
}
