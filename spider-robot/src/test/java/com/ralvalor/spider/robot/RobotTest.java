/*
 * Runs the robot's whole Spring context against a database, Redis and a local HTTP server serving
 * fixed pages. Each test inserts its own column under a random sn, sends a message on one of the
 * robot's Redis channels, then polls the database or captured output until the asynchronous
 * handling shows its effect. Static pages go to target/static-test.
 */
package com.ralvalor.spider.robot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvalor.spider.robot.grab.GrabHandle;
import com.ralvalor.spider.robot.service.ISpiderRobotService;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(properties = {"spider.static.path=target/static-test", "logging.level.com.ralvalor.spider.robot=debug"})
@ExtendWith(OutputCaptureExtension.class)
class RobotTest {
    private static final Map<String, String> PAGES = new HashMap<>();
    private static HttpServer server;
    private static String site;

    @Autowired
    private StringRedisTemplate redis;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private ISpiderRobotService spiderRobotService;

    @BeforeAll
    static void serve() throws Exception {
        // Port 0 lets the system pick a free port; site is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String page = PAGES.get(exchange.getRequestURI().getPath());
            byte[] body = (null == page ? "missing" : page).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(null == page ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        site = "http://127.0.0.1:" + server.getAddress().getPort();
        // list1 holds two items, only the first with a date, and a next link to list2, whose
        // single item points to the unserved /gone. a1's content carries an image and a script for
        // cleaning to remove.
        PAGES.put("/list1", "<ul><li><a href='/a1'>x</a><i>2026-01-01</i></li><li><a href='/a2'>x</a></li></ul>"
                + "<a class='next' href='/list2'>next</a>");
        PAGES.put("/list2", "<ul><li><a href='/gone'>x</a></li></ul>");
        PAGES.put("/a1", "<h1>First</h1><div class='c'><p>Hello world</p><img src='/p.jpg'><script>x()</script></div>");
        PAGES.put("/a2", "<h1>Second</h1><div class='c'>Bye</div>");
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    private long column(String sn) {
        // Inserts an enabled column of type 1; the id is read back by sn, which must be unique or
        // queryForObject fails.
        jdbc.update("INSERT INTO t_column(c_name, n_status, n_type, c_sn) VALUES ('robot', 1, 1, ?)", sn);
        return jdbc.queryForObject("SELECT n_id FROM t_column WHERE c_sn = ?", Long.class, sn);
    }

    private long configured(String grabClz) {
        long colId = column(UUID.randomUUID().toString());
        // Adds a configuration starting at list1 with selectors li, a, i, a.next, h1 and div.c; a
        // null grabClz is the general grab of the first test.
        jdbc.update("INSERT INTO t_grab_conf(n_column_id, c_source_url, c_list_select, c_url_select, c_date_select, "
                + "c_next_page_select, c_title_select, c_content_select, c_grab_clz) VALUES (?, ?, 'li', 'a', 'i', "
                + "'a.next', 'h1', 'div.c', ?)", colId, site + "/list1", grabClz);
        return colId;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, 100 ms apart, about 20 seconds in all, then checks once more so a
        // timeout fails the assertion.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private List<Map<String, Object>> articles(long colId) {
        // Title descending fixes the order the first test relies on: Second, then First, then the
        // /gone row.
        return jdbc.queryForList("SELECT * FROM t_article WHERE n_column_id = ? ORDER BY c_title DESC", colId);
    }

    @Test
    void generalGrabStoresReleasesAndPublishesTheArticles() throws Exception {
        long colId = configured(null);
        redis.convertAndSend("grab.general", colId + "#7");
        // Three rows show list2 was followed through the next link, since /gone comes only from
        // there.
        await(() -> articles(colId).size() == 3 && articles(colId).stream().allMatch(a -> a.get("n_static_time") != null));
        List<Map<String, Object>> articles = articles(colId);
        Map<String, Object> first = articles.get(1);
        assertEquals("First", first.get("c_title"));
        // The cleaned text of a1's div.c is just Hello world: the script's x() went with the
        // element, and 11 characters are under the 100-character cut.
        assertEquals("Hello world", first.get("c_description"));
        assertEquals("2026-01-01", first.get("c_date"));
        assertEquals(7, first.get("n_grab_batch"));
        assertEquals(1, first.get("n_release_status"));
        assertFalse(((String) first.get("c_content")).contains("script"));
        // The relative /p.jpg is resolved against the local site into an absolute address.
        assertEquals(site + "/p.jpg", jdbc.queryForObject("SELECT c_img_url FROM t_article_img WHERE n_article_id = ?",
                String.class, first.get("n_id")));
        String page = Files.readString(Paths.get("target/static-test", (String) first.get("c_view_url")));
        assertTrue(page.contains("<title>First</title>") && page.contains("Hello world"));
        assertEquals("Second", articles.get(0).get("c_title"));
        // The /gone row, whose page answered 404, carries release status 3 instead of 1.
        assertEquals(3, articles.get(2).get("n_release_status"));

        // Adds a released row of this column with no source URL. Rerunning the grab with batch 8
        // is expected to leave four rows, because the same URLs give the same sns again and add
        // nothing.
        jdbc.update("INSERT INTO t_article(n_column_id, c_sn, n_release_status) VALUES (?, 'no-page', 1)", colId);
        new GrabHandle(spiderRobotService, colId, 8).run();
        assertEquals(4, articles(colId).size());
    }

    @Test
    void grabClzRunsTheSpecialGrabAndNoConfigurationSkips(CapturedOutput output) throws Exception {
        // GrabStest names a special grab; its column's general message must produce the special
        // grab's log line and no articles.
        long special = configured("GrabStest");
        long unconfigured = column(UUID.randomUUID().toString());
        redis.convertAndSend("grab.general", special + "#1");
        redis.convertAndSend("grab.general", unconfigured + "#1");
        await(() -> output.getOut().contains("【栏目ID】-" + special + "【批次】-1") && output.getOut().contains("无抓取配置"));
        assertTrue(articles(special).isEmpty());
    }

    @Test
    void specialStartRunsTheColumnsScript() throws Exception {
        String sn = UUID.randomUUID().toString();
        long colId = column(sn);
        // The script writes a system property from colSn and its own version, so its effect is
        // visible in this JVM.
        jdbc.update("INSERT INTO t_grab_script(n_column_id, c_script, n_version) VALUES (?, ?, 4)", colId,
                "java.lang.System.setProperty('spider.script.' + colSn, 'v' + grabScript.getVersion())");
        redis.convertAndSend("grab.special.start", sn);
        await(() -> "v4".equals(System.getProperty("spider.script." + sn)));
    }

    @Test
    void specialHandlePublishesScriptedArticlesAndEnds(CapturedOutput output) throws Exception {
        long colId = column(UUID.randomUUID().toString());
        String sql = "INSERT INTO t_article(n_column_id, c_source_url, c_view_url, c_content, c_sn) VALUES (?, ?, ?, ?, ?)";
        jdbc.update(sql, colId, site + "/s/1", "/s/" + colId + ".html", "<p>Script <b>text</b></p><img src='i.png'><style>p{}</style>", "s1");
        jdbc.update(sql, colId, site + "/s/2", "/s/empty.html", "", "s2");
        redis.convertAndSend("grab.special.handle", String.valueOf(colId));
        // Waits until the static-time log text has appeared at least twice, so split yields more
        // than two parts.
        await(() -> output.getOut().split("修改静态化时间").length > 2);
        Thread.sleep(500);
        assertFalse(output.getOut().contains("消息处理失败"));
        List<Map<String, Object>> articles = articles(colId);
        // Tags are stripped and the style element dropped, leaving Script text.
        assertEquals("Script text", articles.get(0).get("c_description"));
        assertEquals(1, articles.get(0).get("n_release_status"));
        assertTrue(Files.exists(Paths.get("target/static-test/s/" + colId + ".html")));
        // i.png is resolved against the source address site/s/1, giving site/s/i.png.
        assertEquals(site + "/s/i.png", jdbc.queryForObject("SELECT c_img_url FROM t_article_img WHERE n_article_id = ?",
                String.class, articles.get(0).get("n_id")));
        assertNull(articles.get(1).get("n_static_time"));
    }
}
