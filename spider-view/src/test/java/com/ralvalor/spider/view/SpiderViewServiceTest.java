/*
 * Integration tests that start the Spring context, insert publisher, column, article and image
 * rows directly with JdbcTemplate, and check what ISpiderViewService returns. Helpers read each
 * new id back with LAST_INSERT_ID so later inserts can reference it.
 */
package com.ralvalor.spider.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvalor.spider.core.bean.Column;
import com.ralvalor.spider.view.bean.ArticleList;
import com.ralvalor.spider.view.bean.ArticleListRequest;
import com.ralvalor.spider.view.bean.ArticleListResponse;
import com.ralvalor.spider.view.service.ISpiderViewService;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class SpiderViewServiceTest {
    @Autowired
    private ISpiderViewService viewService;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * JUnit Jupiter makes a new instance per test method by default, so each test's publisher gets
     * its own random sn and columnList(sn) sees only that test's columns.
     */
    private final String sn = UUID.randomUUID().toString();

    private long insert(String sql, Object... args) {
        jdbc.update(sql, args);
        return jdbc.queryForObject("SELECT LAST_INSERT_ID()", Long.class);
    }

    /**
     * Status 1 marks a column the service lists and 0 one it omits, as columnsOfAPublisher
     * expects.
     */
    private long column(String name, int status) {
        long pid = insert("INSERT INTO t_publisher(c_name, c_sn, n_type) VALUES ('p', ?, 2)", sn);
        return insert("INSERT INTO t_column(n_publisher_id, c_name, n_status, n_type) VALUES (?, ?, ?, 1)", pid, name, status);
    }

    /**
     * A staticTime of 0 stores NULL, and URLs derive from the title: title four gives view URL
     * /four.html and images four0.jpg to four3.jpg when imgs is 4.
     */
    private long article(long colId, int batch, String title, long staticTime, int imgs) {
        long id = insert("INSERT INTO t_article(n_column_id, n_grab_batch, c_title, n_static_time, c_view_url) "
                + "VALUES (?, ?, ?, ?, ?)", colId, batch, title, staticTime == 0 ? null : staticTime, "/" + title + ".html");
        for (int i = 0; i < imgs; i++) {
            insert("INSERT INTO t_article_img(n_article_id, c_img_url) VALUES (?, ?)", id, title + i + ".jpg");
        }
        return id;
    }

    private static List<String> titles(ArticleListResponse response) {
        return response.getList().stream().map(ArticleList::getTitle).collect(Collectors.toList());
    }

    @Test
    void columnsOfAPublisher() {
        long enabled = column("news", 1);
        column("hidden", 0);
        List<Column> columns = viewService.columnList(sn);
        assertEquals(1, columns.size());
        assertEquals("news", columns.get(0).getName());
        assertEquals(1, (int) columns.get(0).getStatus());
        assertEquals("news", viewService.columnDetail(enabled).getName());
    }

    @Test
    void articleListPagesNewestBatchFirstWithItsImages() {
        long colId = column("list", 1);
        article(colId, 1, "old", 1, 0);
        article(colId, 2, "two", 1, 2);
        article(colId, 2, "", 1, 0);
        article(colId, 2, "unpublished", 0, 0);
        article(colId, 3, "four", 1, 4);
        ArticleListRequest request = new ArticleListRequest();
        request.setColId(colId);
        request.setPageSize(2);
        ArticleListResponse page = viewService.articleList(request);
        assertTrue(page.isHasMore());
        // Batch 3 sorts before batch 2, while the empty-titled row and the one with NULL static
        // time are not expected, so page size 2 yields four then two with more left.
        assertEquals(Arrays.asList("four", "two"), titles(page));
        ArticleList four = page.getList().get(0);
        assertEquals("http://localhost/static/four.html", four.getViewUrl());
        assertEquals(ArticleList.Type.THREEIMGS.value, (int) four.getType());
        assertEquals(Arrays.asList("http://localhost:8888/four0.jpg", "http://localhost:8888/four1.jpg",
                "http://localhost:8888/four2.jpg"), four.getImgs());
        assertEquals(ArticleList.Type.ONEIMGS.value, (int) page.getList().get(1).getType());
        assertEquals(1, page.getList().get(1).getImgs().size());

        request.setPageSize(5);
        // At page size 5 the expected rows are four, two and old, so index 2 is the imageless
        // batch 1 row and hasMore turns false.
        ArticleList old = viewService.articleList(request).getList().get(2);
        assertEquals(ArticleList.Type.TEXT.value, (int) old.getType());
        assertFalse(viewService.articleList(request).isHasMore());
    }

    @Test
    void pullUpGivesTheArticlesAfterTheLastOne() {
        long colId = column("pull", 1);
        article(colId, 150, "d", 1, 0);
        long first = article(colId, 200, "a", 1, 0);
        long last = article(colId, 200, "b", 1, 0);
        article(colId, 200, "c", 1, 0);
        ArticleListRequest request = new ArticleListRequest();
        request.setColId(colId);
        request.setType(ArticleListRequest.Type.PULLUP.value);
        request.setFirstBatch(200);
        request.setFirstId(first);
        request.setLastBatch(200);
        request.setLastId(last);
        // Pulling up after b, the id of the last shown row in batch 200, is expected to give the
        // rest of that batch, c, then d from older batch 150.
        assertEquals(Arrays.asList("c", "d"), titles(viewService.articleList(request)));
    }

    @Test
    void articleDetailCarriesItsColumn() {
        long colId = column("detail", 1);
        long id = article(colId, 1, "body", 1, 0);
        // The detail must report the column the article was inserted under.
        assertEquals(colId, viewService.articleDetail(id).getColumnId());
        assertEquals("detail", viewService.articleDetail(id).getColumnName());
    }
}
