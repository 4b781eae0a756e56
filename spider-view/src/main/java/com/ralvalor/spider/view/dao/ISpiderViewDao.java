package com.ralvalor.spider.view.dao;

import com.ralvalor.spider.core.bean.Column;
import com.ralvalor.spider.view.bean.ArticleDetail;
import com.ralvalor.spider.view.bean.ArticleList;

import java.util.List;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.SQL;

/**
 * Mango binds the positional markers (:1, :2, ...) to the method arguments in order, so pullUp
 * reuses its grabBatch as :2 in both branches. columnList filters on pub.c_sn in WHERE, so despite
 * the LEFT JOIN it only returns columns that have a matching publisher, and only those with status
 * 1. getColumn has no status filter. Article lists skip rows without n_static_time or with an
 * empty title, and sort newest batch first, then by ascending id. pullUp continues from a known
 * position: with grabBatch 5, afterId 120 and beforeId 80, it returns batch 5 rows
 * with id above 120, then rows from batches below 5 with id below 80. In articleDetail the column
 * fields come back null when the column row is missing.
 */
@DB
public interface ISpiderViewDao {

    /**
     * 发布者的栏目列表
     * @param pubSn
     * @return
     */
    @SQL("SELECT " +
            " col.n_id AS id, " +
            " pub.n_id AS publisherId, " +
            " col.c_name AS NAME, " +
            " col.n_status AS STATUS, " +
            " col.n_is_public AS isPublic, " +
            " col.c_icon AS icon, " +
            " col.c_info AS info, " +
            " col.c_sn AS sn, " +
            " col.n_type AS type, " +
            " col.n_create_time AS createTime, " +
            " col.n_seq AS seq, " +
            " col.n_article_add_time AS articleAddTime " +
            "FROM " +
            " t_column col " +
            "LEFT JOIN t_publisher pub ON col.n_publisher_id = pub.n_id " +
            "WHERE " +
            " pub.c_sn = :1 " +
            "AND col.n_status = 1 ")
    List<Column> columnList(String pubSn);

    /**
     * 获取栏目详情
     * @param colId
     * @return
     */
    @SQL("SELECT " +
            " col.n_id AS id, " +
            " pub.n_id AS publisherId, " +
            " col.c_name AS NAME, " +
            " col.n_status AS STATUS, " +
            " col.n_is_public AS isPublic, " +
            " col.c_icon AS icon, " +
            " col.c_info AS info, " +
            " col.c_sn AS sn, " +
            " col.n_type AS type, " +
            " col.n_create_time AS createTime, " +
            " col.n_seq AS seq, " +
            " col.n_article_add_time AS articleAddTime " +
            "FROM " +
            " t_column col " +
            "LEFT JOIN t_publisher pub ON col.n_publisher_id = pub.n_id " +
            "WHERE  col.n_id = :1 ")
    Column getColumn(Long colId);

    /**
     * 获取指定栏目下的文章列表
     * @param colId
     * @param limit
     * @return
     */
    @SQL("SELECT " +
            " n_id AS id, " +
            " n_column_id AS colId, " +
            " c_title AS title, " +
            " c_date AS date, " +
            " c_view_url AS viewUrl, " +
            " c_sn AS sn, " +
            " c_description AS description, " +
            " n_grab_batch AS grabBatch " +
            "FROM " +
            " t_article " +
            "WHERE " +
            " n_column_id = :1 " +
            "AND n_static_time IS NOT NULL " +
            "AND c_title != '' " +
            "ORDER BY n_grab_batch DESC, n_id " +
            "LIMIT 0, :2")
    List<ArticleList> articleList(Long colId, int limit);

    /**
     * 刷新
     * @param colId
     * @param grabBatch
     * @return
     */
    @SQL("SELECT " +
            " n_id AS id, " +
            " n_column_id AS colId, " +
            " c_title AS title, " +
            " c_date AS date, " +
            " c_view_url AS viewUrl, " +
            " c_sn AS sn, " +
            " c_description AS description, " +
            " n_grab_batch AS grabBatch " +
            "FROM " +
            " t_article " +
            "WHERE " +
            " n_column_id = :1 " +
            "AND n_static_time IS NOT NULL " +
            "AND c_title != '' " +
            "AND ( " +
            "  (n_grab_batch = :2 && n_id > :3) " +
            "  OR (n_grab_batch < :2 && n_id < :4) " +
            ") " +
            "ORDER BY n_grab_batch DESC, n_id " +
            "LIMIT 0, :5")
    List<ArticleList> pullUp(Long colId, int grabBatch, long afterId, long beforeId, int limit);

    /**
     * 获取文章内容
     * @param articleId
     * @return
     */
    @SQL("SELECT \n" +
            "\tarticle.n_id AS id,\n" +
            "\tarticle.c_title AS title,\n" +
            "\tarticle.c_content AS content,\n" +
            "\tarticle.c_view_url AS viewUrl,\n" +
            "\tarticle.c_source_url AS sourceUrl,\n" +
            "\tarticle.c_sn AS sn,\n" +
            "\tcol.n_id AS columnId,\n" +
            "\tcol.c_name AS columnName\n" +
            "FROM\n" +
            "\tt_article article\n" +
            "LEFT JOIN t_column col ON article.n_column_id = col.n_id\n" +
            "WHERE\n" +
            "\tarticle.n_id = :1 ")
    ArticleDetail articleDetail(Long articleId);

    /**
     * 获取文章图片地址
     * @return
     */
    @SQL("SELECT c_img_url AS imgUrl FROM t_article_img WHERE n_article_id = :1 ")
    List<String> getArticleImgs(Long articleId);
}
