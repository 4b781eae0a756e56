/*
 * MockMvc tests post JSON to the comment routes under a random asn, so each test sees only its own
 * comments. Saving is expected to echo the comment with a positive id. Listing is expected to
 * order by createTime rather than by insert order.
 */
package com.ralvalor.spider.comment;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.UUID;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class CommentControlTest {
    @Autowired
    private MockMvc mvc;

    private final String asn = UUID.randomUUID().toString();

    private ResultActions call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Builds the JSON by concatenation, so content must not contain quotes or backslashes.
     */
    private ResultActions save(String content, long createTime) throws Exception {
        return call("/comment/save", "{\"uid\":\"u\",\"asn\":\"" + asn + "\",\"content\":\"" + content
                + "\",\"createTime\":" + createTime + "}");
    }

    @Test
    void saveReturnsTheCommentWithItsId() throws Exception {
        save("hello", 1).andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.data.id").value(Matchers.greaterThan(0)))
                .andExpect(jsonPath("$.data.content").value("hello"));
    }

    @Test
    void listPagesTheArticlesCommentsOldestFirst() throws Exception {
        // The comments go in with times 30, 10 and 20, so only ordering by createTime puts first
        // and second on page 1 of size 2 and third on page 2, with a total of 3.
        save("third", 30);
        save("first", 10);
        save("second", 20);
        String query = "{\"asn\":\"" + asn + "\",\"pageSize\":2,\"pageNum\":";
        call("/comment/list", query + "1}").andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.list[*].content", Matchers.contains("first", "second")));
        call("/comment/list", query + "2}")
                .andExpect(jsonPath("$.data.list[*].content", Matchers.contains("third")));
    }
}
