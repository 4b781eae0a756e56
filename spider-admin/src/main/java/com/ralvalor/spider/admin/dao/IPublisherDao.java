/*
 * Maps t_publisher rows to Publisher beans for account creation, login lookup, profile edits,
 * password and status changes, and listing. update writes only name, info and update time, so
 * password and status change only through their own methods.
 */
package com.ralvalor.spider.admin.dao;

import com.ralvalor.spider.core.bean.Publisher;

import java.util.List;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.Result;
import org.jfaster.mango.annotation.Results;
import org.jfaster.mango.annotation.ReturnGeneratedId;
import org.jfaster.mango.annotation.SQL;
import org.jfaster.mango.plugin.page.Page;

/**
 * 发布者DAO接口
 **/
@DB( table = "t_publisher")
@Results({
        @Result(column = "n_id", property = "id"),
        @Result(column = "c_account", property = "account"),
        @Result(column = "c_password", property = "password"),
        @Result(column = "c_name", property = "name"),
        @Result(column = "n_status", property = "status"),
        @Result(column = "c_info", property = "info"),
        @Result(column = "n_create_time", property = "createTime"),
        @Result(column = "n_update_time", property = "updateTime"),
        @Result(column = "c_sn", property = "sn"),
        @Result(column = "n_type", property = "type")
})
public interface IPublisherDao {

    // Insert column list without n_id, shared by both save methods.
    String COLUMNS = "c_account, c_password, c_name, n_status, c_info, n_create_time, n_update_time, c_sn, n_type";

    // Returns the n_id generated for the new publisher.
    @ReturnGeneratedId
    @SQL("INSERT INTO #table(" + COLUMNS + ") VALUES (:account, :password, :name, :status, :info, :createTime, :updateTime, :sn, :type)")
    long save(Publisher publisher);

    // Batch insert of several publishers; no generated ids are returned.
    @SQL("INSERT INTO #table(" + COLUMNS + ") VALUES (:account, :password, :name, :status, :info, :createTime, :updateTime, :sn, :type)")
    void save(List<Publisher> publishers);

    @SQL("UPDATE #table SET c_name = :name, c_info = :info, n_update_time = :updateTime WHERE n_id = :id")
    void update(Publisher publisher);

    @SQL("SELECT * FROM #table WHERE n_id = :1 ")
    Publisher get(Long id);

    // Compares both account and stored password exactly as given, so the caller must pass the
    // password in the same form in which it was saved.
    @SQL("SELECT * FROM #table WHERE c_account = :1 AND c_password = :2")
    Publisher get(String account, String password);

    @SQL("SELECT * FROM #table WHERE c_account = :1")
    Publisher get(String account);

    // Both list methods return only publishers with n_type 2. In the paged overload, an empty name
    // skips the LIKE filter, and any wildcards must be part of name.
    @SQL("SELECT * FROM #table WHERE n_type =2")
    List<Publisher> list();

    @SQL("SELECT * FROM #table WHERE n_type =2 #if(:1 != '') AND c_name LIKE :1 #end")
    List<Publisher> list(String name, Page page);

    @SQL("DELETE FROM #table WHERE n_id = :1")
    void del(Long id);

    @SQL("UPDATE #table SET c_password = :2 WHERE n_id = :1")
    void updatePassword(long id, String password);

    @SQL("UPDATE #table SET n_status = :2 WHERE n_id = :1")
    void changeStatus(long id, int status);
}
