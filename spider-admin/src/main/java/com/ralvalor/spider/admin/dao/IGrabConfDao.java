/*
 * Reads and writes the custom grab configuration of a column in t_grab_conf. It holds the source
 * site, the selectors for list, date, URL, next page, title and content, the next-page parameters
 * and the grab class. Rows are found either by their own id or by the column they belong to.
 */
package com.ralvalor.spider.admin.dao;

import com.ralvalor.spider.core.bean.GrabConf;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.Result;
import org.jfaster.mango.annotation.Results;
import org.jfaster.mango.annotation.ReturnGeneratedId;
import org.jfaster.mango.annotation.SQL;

/**
 * 自定义抓取配置DAO接口
 **/
@DB(table = "t_grab_conf")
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
        @Result(column = "c_grab_clz", property = "grabClz")
})
public interface IGrabConfDao {

    // Insert column list without n_id; its order matches the VALUES list in save.
    String COLUMNS = "n_column_id, c_web_name, c_web_domain, c_source_url, c_list_select, c_date_select, " +
            "c_url_select, c_next_page_select, c_next_page_params, c_title_select, c_content_select, c_grab_clz";

    // Returns the n_id generated for the new configuration.
    @ReturnGeneratedId
    @SQL("INSERT INTO #table(" + COLUMNS + ") VALUES (:columnId, :webName, :webDomain, " +
            ":sourceUrl, :listSelect, :dateSelect, :urlSelect, :nextPageSelect, :nextPageParams, :titleSelect, " +
            ":contentSelect, :grabClz)")
    long save(GrabConf grabConf);

    // Updates every configurable field except n_column_id, so this call cannot move a
    // configuration to another column.
    @SQL("UPDATE #table SET c_web_name = :webName, c_web_domain = :webDomain, " +
            "c_source_url = :sourceUrl, c_list_select = :listSelect, c_date_select = :dateSelect, " +
            "c_url_select = :urlSelect, c_next_page_select = :nextPageSelect, c_next_page_params = :nextPageParams," +
            " c_title_select = :titleSelect, c_content_select = :contentSelect, c_grab_clz = :grabClz " +
            "WHERE n_id = :id")
    void update(GrabConf grabConf);

    @SQL("SELECT * FROM #table WHERE n_id = :1 ")
    GrabConf get(Long id);

    // Returns a single GrabConf, so this lookup is written for one configuration row per column.
    @SQL("SELECT * FROM #table WHERE n_column_id = :1")
    GrabConf getByColumnId(Long columnId);
}
