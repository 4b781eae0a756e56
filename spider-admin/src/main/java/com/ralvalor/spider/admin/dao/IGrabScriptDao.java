/*
 * Stores grab scripts keyed by column in t_grab_script, with a version counter kept by the
 * database on each update.
 */
package com.ralvalor.spider.admin.dao;

import com.ralvalor.spider.core.bean.GrabScript;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.Result;
import org.jfaster.mango.annotation.Results;
import org.jfaster.mango.annotation.SQL;

/**
 * 抓取脚本DAO接口
 **/
@DB( table = "t_grab_script")
@Results({
        @Result(column = "n_id", property = "id"),
        @Result(column = "n_column_id", property = "columnId"),
        @Result(column = "c_script", property = "script"),
        @Result(column = "n_version", property = "version")
})
public interface IGrabScriptDao {

    // The initial version is taken from the bean as given.
    @SQL("INSERT INTO #table(n_column_id, c_script, n_version) VALUES(:columnId, :script, :version)")
    void save(GrabScript grabScript);

    // The version is raised in SQL, not read from the bean: a stored version 3 becomes 4 whatever
    // grabScript.version holds. The column id stays unchanged.
    @SQL("UPDATE #table SET c_script = :script, n_version = n_version + 1 WHERE n_id = :id")
    void update(GrabScript grabScript);

    @SQL("SELECT * FROM #table  WHERE n_id = :1")
    GrabScript get(Long id);

    @SQL("SELECT * FROM #table  WHERE n_column_id = :1")
    GrabScript getByColId(Long columnId);
}
