/*
 * Maps t_article rows to Article beans through Mango annotations. @Results pairs each column with
 * a bean property, and #table expands to the @DB table name. :name binds a bean property, while
 * :1, :2 and :3 bind method arguments by position. Besides single-row save, update, get and
 * delete, several methods act on every article of one column, matched by n_column_id. The list
 * query joins t_column and filters on col.n_publisher_id, so it returns only articles whose column
 * belongs to the given publisher.
 */
package com.ralvalor.spider.admin.dao;

import com.ralvalor.spider.core.bean.Article;

import java.util.List;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.Result;
import org.jfaster.mango.annotation.Results;
import org.jfaster.mango.annotation.ReturnGeneratedId;
import org.jfaster.mango.annotation.SQL;
import org.jfaster.mango.plugin.page.Page;

/**
 * 文章DAO接口
 **/
@DB(table = "t_article")
@Results({
        @Result(column = "n_id", property = "id"),
        @Result(column = "n_column_id", property = "columnId"),
        @Result(column = "c_title", property = "title"),
        @Result(column = "c_date", property = "date"),
        @Result(column = "c_content", property = "content"),
        @Result(column = "c_description", property = "description"),
        @Result(column = "c_source_url", property = "sourceUrl"),
        @Result(column = "c_view_url", property = "viewUrl"),
        @Result(column = "n_create_time", property = "createTime"),
        @Result(column = "n_release_status", property = "releaseStatus"),
        @Result(column = "n_release_time", property = "releaseTime"),
        @Result(column = "n_static_time", property = "staticTime"),
        @Result(column = "n_grab_batch", property = "grabBatch"),
        @Result(column = "c_sn", property = "sn"),
        @Result(column = "c_bak", property = "bak")
})
public interface IArticleDao {

    // Insert column list without n_id, which the database generates. Its order must match the
    // VALUES list in save.
    String COLUMNS = "n_column_id, c_title, c_date, c_content, c_description, c_source_url, c_view_url, " +
            "n_create_time, n_release_status, n_release_time, " +
            "n_static_time, n_grab_batch, c_sn, c_bak";

    // @ReturnGeneratedId makes save return the n_id created for the new row.
    @SQL("INSERT INTO #table(" + COLUMNS + ") VALUES(:columnId, :title, :date, :content, :description, " +
            ":sourceUrl, :viewUrl, :createTime, :releaseStatus, :releaseTime, :staticTime, :grabBatch, :sn, :bak)")
    @ReturnGeneratedId
    long save(Article article);

    // Writes only the editable fields. Source URL, view URL, create time, static time, grab batch,
    // sn and bak keep their stored values.
    @SQL("update #table set n_column_id = :columnId, c_title = :title, c_date = :date, " +
            "c_content = :content, c_description = :description, n_release_status = :releaseStatus, " +
            "n_release_time = :releaseTime WHERE n_id = :id")
    void update(Article article);

    // Returns the highest grab batch in one column, for example 3 when its articles hold batches
    // 1, 2 and 3. SQL MAX over no rows yields NULL, so the Integer is null for a column without
    // articles.
    @SQL("SELECT MAX(n_grab_batch) FROM #table WHERE n_column_id = :1")
    Integer getMaxBatch(Long columnId);

    @SQL("DELETE FROM #table WHERE n_column_id = :1")
    void delByColId(Long columnId);

    // Sets the same release status on every article of the column in one statement.
    @SQL("UPDATE #table SET n_release_status = :2 WHERE n_column_id = :1")
    void updateReleaseStatusByColId(long columnId, int releaseStatus);

    // Clears the static time of every article in the column by setting it to NULL.
    @SQL("UPDATE #table SET n_static_time = NULL WHERE n_column_id = :1")
    void delStaticTime(Long columnId);

    /**
     * 列表
     * @param columnId 栏目id
     * @param name 名称
     * @return 列表
     */
    @SQL("SELECT  ar.* FROM  t_article ar LEFT JOIN t_column col ON ar.n_column_id = col.n_id WHERE  col.n_publisher_id = :3 " +
            "#if(:1 != null ) AND ar.n_column_id = :1 #end#if(:2 != '' ) AND ar.c_title like :2 #end")
    List<Article> list(Long columnId, String name, Long pid, Page page);

    @SQL("SELECT * FROM #table WHERE n_id = :1")
    Article get(Long id);

    @SQL("DELETE FROM #table WHERE n_id = :1")
    void del(Long id);
}
