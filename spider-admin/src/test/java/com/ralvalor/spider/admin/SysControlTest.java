/*
 * Integration tests exercise login, logout, the upload URL, the ticket filters and the exception
 * handler over HTTP on a random port. Publishers are inserted directly with JDBC under a random
 * account, with the encodeSHA1 digest of secret as password. Logging in returns a ticket, and the
 * logged-in publisher is expected in Redis under KEY plus that ticket. Requests then carry the
 * ticket in the Authorization header. Type 1 accounts are expected to pass only /admin routes and
 * type 2 only /publisher routes, with 401 for anything else.
 */
package com.ralvalor.spider.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvalor.spider.core.util.EncryptUtil;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SysControlTest {
    /**
     * Redis key prefix; the full key is this prefix followed by the ticket.
     */
    private static final String KEY = "_spider-login-user_";
    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private StringRedisTemplate redis;

    /**
     * Inserts a publisher row; in the login tests, status 1 logs in and status 0 gets the
     * disabled-account message.
     */
    private String account(int type, int status) {
        String account = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO t_publisher(c_account, c_password, c_name, n_status, n_type) VALUES (?, ?, 'p', ?, ?)",
                account, EncryptUtil.encodeSHA1("secret"), status, type);
        return account;
    }

    /**
     * Posts account and password as a form and parses the JSON reply.
     */
    private JSONObject login(String account, String password) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("account", account);
        form.add("password", password);
        return JSON.parseObject(rest.postForObject("/sys/login", form, String.class));
    }

    private String ticket(int type) {
        return login(account(type, 1), "secret").getJSONObject("data").getString("ticket");
    }

    /**
     * Sends a POST, not a GET, with a JSON content type. For paths ending in json the body is the
     * malformed text {bad, which trips body parsing; other paths get no body.
     */
    private ResponseEntity<String> get(String path, String ticket) {
        HttpHeaders headers = headers(ticket);
        headers.setContentType(MediaType.APPLICATION_JSON);
        return rest.exchange(path, HttpMethod.POST, new HttpEntity<>(path.endsWith("json") ? "{bad" : null, headers),
                String.class);
    }

    @Test
    void loginKeepsTheTicketsPublisherForThirtyMinutes() {
        String account = account(2, 1);
        JSONObject data = login(account, "secret").getJSONObject("data");
        assertEquals(account, data.getJSONObject("publisher").getString("account"));
        String key = KEY + data.getString("ticket");
        assertEquals(account, JSON.parseObject(redis.opsForValue().get(key)).getString("account"));
        // A TTL above 1790 seconds shows the key was just given about 1800 seconds, which is
        // thirty minutes.
        assertTrue(redis.getExpire(key) > 1790);
    }

    @Test
    void wrongPasswordAndDisabledAccountFail() {
        assertEquals("账户或密码错误", login(account(2, 1), "wrong").getString("message"));
        assertEquals("账户被停用，请联系管理员", login(account(2, 0), "secret").getString("message"));
    }

    @Test
    void logoutRemovesTheTicket() {
        String ticket = ticket(1);
        rest.exchange("/sys/logout", HttpMethod.GET, new HttpEntity<>(headers(ticket)), String.class);
        assertFalse(redis.hasKey(KEY + ticket));
        // The same ticket is refused once its key is gone.
        assertEquals(401, get("/admin/pid", ticket).getStatusCodeValue());
    }

    private static HttpHeaders headers(String ticket) {
        HttpHeaders headers = new HttpHeaders();
        if (ticket != null) {
            headers.set("Authorization", ticket);
        }
        return headers;
    }

    @Test
    void uploadUrlIsSignedWithItsExpiry() {
        String url = JSON.parseObject(rest.getForObject("/sys/getUploadUrl", String.class)).getString("data");
        // Extracts the ts query parameter. It must lie within 5 seconds of now plus 1800 in epoch
        // seconds, so a now of 1000 gives a ts of 2800.
        long ts = Long.parseLong(url.replaceAll(".*ts=(\\d+)&.*", "$1"));
        assertEquals(System.currentTimeMillis() / 1000 + 1800, ts, 5);
        assertTrue(url.startsWith("http://localhost:8888/upload?"));
        // The token must be the encodeSHA1 digest of a fixed prefix followed by ts, which ties the
        // token to that expiry.
        assertTrue(url.endsWith("token=" + EncryptUtil.encodeSHA1("change-me" + ts)));
    }

    @Test
    void filtersLetOnlyTheirTypeThroughAndRenewTheTicket() {
        String admin = ticket(1);
        String publisher = ticket(2);
        // Cutting the admin key to one minute makes the renewal visible: after a request passes,
        // the TTL is back above 1790 seconds.
        redis.expire(KEY + admin, java.time.Duration.ofMinutes(1));
        ResponseEntity<String> passed = get("/admin/pid", admin);
        assertEquals(200, passed.getStatusCodeValue());
        long adminId = JSON.parseObject(redis.opsForValue().get(KEY + admin)).getLongValue("id");
        // The filter is expected to place the id from the Redis record into the request attribute
        // pId, which the route echoes as the body.
        assertEquals(String.valueOf(adminId), passed.getBody());
        assertTrue(redis.getExpire(KEY + admin) > 1790);
        assertEquals(200, get("/publisher/pid", publisher).getStatusCodeValue());
        assertEquals(401, get("/admin/pid", publisher).getStatusCodeValue());
        assertEquals(401, get("/publisher/pid", admin).getStatusCodeValue());
        // A missing header and an unknown ticket both get 401.
        assertEquals(401, get("/admin/pid", null).getStatusCodeValue());
        assertEquals(401, get("/admin/pid", "unknown").getStatusCodeValue());
    }

    @Test
    void exceptionHandlerAnswersWithAFail() {
        String admin = ticket(1);
        // Division by zero inside a handler is expected to come back as JSON with success false
        // and the exception message.
        JSONObject divided = JSON.parseObject(get("/admin/divide?by=0", admin).getBody());
        assertFalse(divided.getBooleanValue("success"));
        assertEquals("/ by zero", divided.getString("message"));
        // A malformed JSON body is expected to yield the parse-failure message and no data.
        JSONObject parsed = JSON.parseObject(get("/admin/json", admin).getBody());
        assertEquals("JSON解析出错", parsed.getString("message"));
        assertNull(parsed.get("data"));
    }
}
