/*
 * MockMvc tests post JSON to the collect routes and count rows in t_collect for a random uid, so
 * rows from other runs stay out of the counts. Every save is expected to report success, and
 * saving the same uid and asn twice is expected to leave one row. Listing is expected to page the
 * uid's entries with defaults of page 1 and size 10, and to add each article's title and view url
 * matched by sn.
 */
package com.ralvalor.spider.collect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class CollectControlTest {
    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;

    private final String uid = UUID.randomUUID().toString();

    /**
     * Posts uid, asn and time 1, and requires success true.
     */
    private void save(String asn) throws Exception {
        mvc.perform(post("/collect/save").contentType(MediaType.APPLICATION_JSON)
                .content("{\"uid\":\"" + uid + "\",\"asn\":\"" + asn + "\",\"time\":1}"))
                .andExpect(jsonPath("$.success").value(true));
    }

    private int count() {
        return jdbc.queryForObject("SELECT COUNT(1) FROM t_collect WHERE c_uid = ?", Integer.class, uid);
    }

    @Test
    void savingTheSameArticleTwiceKeepsOneRow() throws Exception {
        save("a1");
        // The repeat save still reports success, yet the count stays at 1.
        save("a1");
        assertEquals(1, count());
    }

    @Test
    void delRemovesTheCollection() throws Exception {
        save("a1");
        // The row id is read from the table by uid, for use in the delete path.
        long id = jdbc.queryForObject("SELECT n_id FROM t_collect WHERE c_uid = ?", Long.class, uid);
        mvc.perform(get("/collect/del/" + id)).andExpect(jsonPath("$.success").value(true));
        assertEquals(0, count());
    }

    @Test
    void listPagesTheUsersCollectionsWithTheirArticles() throws Exception {
        String sn = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO t_article(c_title, c_view_url, c_sn) VALUES ('Title', '/v/1.html', ?)", sn);
        // Eleven saves with no page fields sent give a total of 11 but only 10 rows on the first
        // page. Index 0 is expected to be the entry whose asn is the inserted article's sn,
        // carrying its title and url.
        for (int i = 0; i < 11; i++) {
            save(i == 0 ? sn : "other" + i);
        }
        mvc.perform(post("/collect/list").contentType(MediaType.APPLICATION_JSON).content("{\"uid\":\"" + uid + "\"}"))
                .andExpect(jsonPath("$.data.pageNum").value(1))
                .andExpect(jsonPath("$.data.total").value(11))
                .andExpect(jsonPath("$.data.list.length()").value(10))
                .andExpect(jsonPath("$.data.list[0].title").value("Title"))
                .andExpect(jsonPath("$.data.list[0].url").value("/v/1.html"));
    }
}
