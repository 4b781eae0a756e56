/*
 * Maps collect records, each pairing a user id with an article serial, to t_collect through Mango
 * annotations, where #table stands for that table and :1, :2 bind call arguments by position.
 */
package com.ralvalor.spider.collect.dao;

import com.ralvalor.spider.collect.bean.Collect;

import java.util.List;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.SQL;
import org.jfaster.mango.plugin.page.Page;

@DB(table="t_collect")
public interface ICollectDao {
	@SQL("INSERT INTO #table(c_uid, c_asn, n_time) VALUES(:uid, :asn, :time)")
	void save(Collect collect);

	@SQL("DELETE FROM #table WHERE n_id = :1")
	void del(long id);

	@SQL("SELECT n_id AS id, c_uid AS uid, c_asn AS asn, n_time AS time FROM #table WHERE c_uid = :1 AND c_asn = :2")
	Collect get(String uid, String asn);

	/**
	 * The LEFT JOIN keeps collects whose asn matches no t_article serial, leaving title and url
	 * null; page limits the rows returned.
	 */
	@SQL("SELECT "
			+ " collect.n_id AS id, "
			+ " collect.c_uid AS uid, "
			+ " collect.c_asn AS asn, "
			+ " collect.n_time AS time, "
			+ " article.c_title AS title, "
			+ " article.c_view_url AS url "
			+ "FROM "
			+ " t_collect collect "
			+ "LEFT JOIN t_article article ON collect.c_asn = article.c_sn "
			+ "WHERE " + " collect.c_uid = :1")
	List<Collect> getByUID(String uid, Page page);
}
