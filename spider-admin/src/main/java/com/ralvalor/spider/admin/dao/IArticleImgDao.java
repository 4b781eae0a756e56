/*
 * Stores, reads and deletes the image URLs attached to an article in t_article_img, keyed by
 * n_article_id.
 */
package com.ralvalor.spider.admin.dao;

import com.ralvalor.spider.core.bean.ArticleImg;

import java.util.List;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.Result;
import org.jfaster.mango.annotation.Results;
import org.jfaster.mango.annotation.SQL;

/**
 * 文章图片
 **/
@DB(table = "t_article_img")
@Results({
        @Result(column = "n_id", property = "id"),
        @Result(column = "n_article_id", property = "articleId"),
        @Result(column = "c_img_url", property = "imgUrl")
})
public interface IArticleImgDao {
    // Takes a list, so Mango runs this single-row insert once per element as a batch, and no
    // generated ids come back.
    @SQL("INSERT INTO #table(n_article_id, c_img_url) VALUES (:articleId, :imgUrl)")
    void save(List<ArticleImg> articleImgs);

    @SQL("SELECT n_id, n_article_id, c_img_url FROM #table WHERE n_article_id = :1")
    List<ArticleImg> list(long articleId);

    // Removes all images of the article at once.
    @SQL("DELETE FROM #table WHERE n_article_id = :1")
    void del(long articleId);
}
