/*
 * Database access for a crawler, where Mango turns each annotated method into a SQL call. A grab
 * run reads a column's settings (GrabConf, GrabScript, Column) and uses isArticleHas to skip
 * articles already stored. It inserts new rows with saveArticle and later lists them by release
 * status to fill in title, content and status through updateArticle. wait4Static lists rows that
 * have no static time yet, and updateStaticTime sets it, so an article that has been handled drops
 * out of the next wait4Static page.
 */
package com.ralvalor.spider.robot.dao;

import com.ralvalor.spider.core.bean.Article;
import com.ralvalor.spider.core.bean.ArticleImg;
import com.ralvalor.spider.core.bean.Column;
import com.ralvalor.spider.core.bean.GrabConf;
import com.ralvalor.spider.core.bean.GrabScript;

import java.util.List;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.Result;
import org.jfaster.mango.annotation.Results;
import org.jfaster.mango.annotation.SQL;
import org.jfaster.mango.plugin.page.Page;

@DB
public interface ISpiderRobotDao {

	/**
	 * Maps snake-case t_grab_conf columns to GrabConf properties; a column missing from this list
	 * is not copied onto the bean.
	 */
	@Results({
		@Result(column = "n_id", property = "id"),
		@Result(column = "n_column_id", property = "columnId"),
		@Result(column = "c_web_name", property = "webName"),
		@Result(column = "c_web_domain", property = "webDomain"),
		@Result(column = "c_source_url", property = "sourceUrl"),
		@Result(column = "c_list_select", property = "listSelect"),
		@Result(column = "c_date_select", property = "dateSelect"),
		@Result(column = "c_url_select", property = "urlSelect"),
		@Result(column = "c_next_page_select", property = "nextPageSelect"),
		@Result(column = "c_next_page_params", property = "nextPageParams"),
		@Result(column = "c_title_select", property = "titleSelect"),
		@Result(column = "c_content_select", property = "contentSelect"),
		@Result(column = "c_grab_clz", property = "grabClz") })
	@SQL("SELECT * FROM t_grab_conf WHERE n_column_id = :1 ")
	GrabConf getGrabConf(Long columnId);

	@SQL("SELECT sc.n_id AS id, sc.n_column_id AS columnId, sc.c_script AS script,"
			+ " n_version AS version FROM t_grab_script sc LEFT JOIN t_column co "
			+ "ON sc.n_column_id = co.n_id WHERE co.c_sn = :1")
	GrabScript getGrabScript(String colSn);

	@Results({
		@Result(column = "n_id", property = "id"),
		@Result(column = "n_publisher_id", property = "publisherId"),
		@Result(column = "c_name", property = "name"),
		@Result(column = "n_status", property = "status"),
		@Result(column = "n_is_public", property = "isPublic"),
		@Result(column = "c_icon", property = "icon"),
		@Result(column = "c_info", property = "info"),
		@Result(column = "c_sn", property = "sn"),
		@Result(column = "n_type", property = "type"),
		@Result(column = "n_create_time", property = "createTime"),
		@Result(column = "n_article_add_time", property = "articleAddTime"),
		@Result(column = "n_seq", property = "seq") })
	@SQL("SELECT * FROM t_column WHERE n_id = :1 ")
	Column getColumn(Long id);

	/**
	 * Returns a row count for the column and sn pair; a result above zero means the article is
	 * already stored.
	 */
	@SQL("SELECT COUNT(1) FROM t_article WHERE n_column_id = :1 AND c_sn = :2")
    int isArticleHas(Long columnId, String sn);

	/**
	 * Each Article in the list binds its own properties; title, content and description are not
	 * written here and stay empty until updateArticle runs.
	 */
	@SQL("INSERT INTO t_article(n_column_id, c_date, c_source_url, c_view_url, n_create_time, n_grab_batch, c_sn)"
			+ " VALUES (:columnId, :date, :sourceUrl, :viewUrl, :createTime, :grabBatch, :sn)")
    void saveArticle(List<Article> articles);

	/**
	 * Lists articles of one column in a given release status, one Page at a time, as the input for
	 * detail grabbing.
	 */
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
		@Result(column = "c_bak", property = "bak") })
	@SQL("SELECT * FROM t_article WHERE n_column_id = :1 AND n_release_status = :2")
    List<Article> wait4GrabDetail(long colId, int releaseStatus, Page page);

	/**
	 * Matches rows by id, so each Article passed in needs the id it was read with; rows whose id
	 * is missing from the table are left unchanged.
	 */
	@SQL("UPDATE t_article SET c_title = :title, c_content = :content, c_description = :description,"
			+ " n_release_status = :releaseStatus, n_release_time = :releaseTime"
			+ " WHERE n_id = :id")
    void updateArticle(List<Article> articles);

	/**
	 * ":1.articleId" reads the property from each element of the list, giving one inserted row per
	 * ArticleImg.
	 */
	@SQL("INSERT INTO t_article_img(n_article_id, c_img_url) VALUES(:1.articleId, :1.imgUrl)")
    void saveArticleImgs(List<ArticleImg> articleImgs);

	/**
	 * Selects articles whose n_static_time is still NULL. Callers page through them and clear them
	 * with updateStaticTime.
	 */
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
		@Result(column = "c_bak", property = "bak") })
	@SQL("SELECT * FROM t_article WHERE n_column_id = :1 AND n_static_time IS NULL")
    List<Article> wait4Static(long colId, Page page);

	/**
	 * Sets the static time by id; once it is non-null, that row no longer matches the wait4Static
	 * query.
	 */
	@SQL("UPDATE t_article SET n_static_time = :staticTime WHERE n_id = :id")
    void updateStaticTime(List<Article> articles);

}
