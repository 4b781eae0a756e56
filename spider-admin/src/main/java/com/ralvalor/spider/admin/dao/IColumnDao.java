/*
 * Maps t_column rows to Column beans and offers insert, update, lookup, listing and status
 * changes. Each column belongs to a publisher through n_publisher_id. The overloaded list methods
 * narrow the result step by step: all columns, one publisher, one publisher and type, and a paged
 * search. grabList selects columns by exact status while excluding one type.
 */
package com.ralvalor.spider.admin.dao;

import com.ralvalor.spider.core.bean.Column;

import java.util.List;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.Result;
import org.jfaster.mango.annotation.Results;
import org.jfaster.mango.annotation.ReturnGeneratedId;
import org.jfaster.mango.annotation.SQL;
import org.jfaster.mango.plugin.page.Page;

/**
 * 栏目DAO接口
 **/
@DB(table = "t_column")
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
        @Result(column = "n_seq", property = "seq"),
        @Result(column = "c_cron_expression", property = "cronExpression")
})
public interface IColumnDao {

    // Insert column list without n_id, shared by both save methods, whose VALUES lists follow the
    // same order.
    String COLUMNS = "n_publisher_id, c_name, n_status, n_is_public, c_icon, c_info, " +
            "c_sn, n_type, n_create_time, n_article_add_time, n_seq, c_cron_expression";

    @ReturnGeneratedId
    @SQL("INSERT INTO #table(" + COLUMNS + ") VALUES (:publisherId, :name, :status, :isPublic, :icon, :info, " +
            ":sn, :type, :createTime, :articleAddTime, :seq, :cronExpression)")
    long save(Column column);

    // Batch insert of several columns; unlike the single save, it returns no generated ids.
    @SQL("INSERT INTO #table(" + COLUMNS + ") VALUES (:publisherId, :name, :status, :isPublic, :icon, :info, " +
            ":sn, :type, :createTime, :articleAddTime, :seq, :cronExpression)" )
    void save(List<Column> columns);

    // Changes only the editable settings. Publisher, sn, type, create time and article add time
    // stay as stored.
    @SQL("UPDATE #table SET c_name = :name, n_status = :status, n_is_public = :isPublic, " +
            "c_icon = :icon, c_info = :info, n_seq = :seq, c_cron_expression = :cronExpression WHERE n_id = :id")
    void update(Column column);

    @SQL("SELECT * FROM #table WHERE n_id = :1 ")
    Column get(Long id);

    @SQL("SELECT * FROM #table")
    List<Column> list();

    @SQL("SELECT * FROM #table WHERE n_publisher_id = :1 ")
    List<Column> list(long publisherId);

    @SQL("SELECT * FROM #table WHERE n_publisher_id = :1 AND n_type = :2")
    List<Column> list(long publisherId, int type);

    // 1 = 1 lets each optional clause start with AND. A null publisherId drops the publisher
    // filter, and an empty name drops the name filter. LIKE uses name as passed, so wildcards such
    // as %news% must come from the caller, and the Page argument adds paging.
    @SQL("SELECT * FROM #table WHERE 1 = 1 #if(:1 != null ) AND n_publisher_id = :1 #end" +
            " #if(:2 != '' ) AND c_name LIKE :2 #end")
    List<Column> list(Long publisherId, String name, Page page);

    // Rows must have exactly the given status and any type other than the given one.
    @SQL("SELECT * FROM #table WHERE n_status = :1 AND n_type <> :2")
    List<Column> grabList(int status, int type);

    @SQL("DELETE FROM #table WHERE n_id = :1")
    void del(Long id);

    @SQL("UPDATE #table SET n_status = :2 WHERE n_id = :1")
    void changeStatus(long id, int status);

    @SQL("UPDATE #table SET n_is_public = :2 WHERE n_id = :1")
    void changeAccess(long id, int isPublic);
}
