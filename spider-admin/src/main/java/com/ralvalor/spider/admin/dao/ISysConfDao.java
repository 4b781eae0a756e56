/*
 * Reads system configuration entries from t_sys_conf by id, by key or all at once, and changes
 * only an entry's value.
 */
package com.ralvalor.spider.admin.dao;

import com.ralvalor.spider.core.bean.SysConf;

import java.util.List;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.Result;
import org.jfaster.mango.annotation.Results;
import org.jfaster.mango.annotation.SQL;

/**
 * 系统配置DAO接口
 **/
@DB(table = "t_sys_conf")
@Results({
        @Result(column = "n_id", property = "id"),
        @Result(column = "c_label", property = "label"),
        @Result(column = "c_key", property = "key"),
        @Result(column = "c_value", property = "value"),
        @Result(column = "c_remark", property = "remark")
})
public interface ISysConfDao {

    // Lists the same columns that the queries below select explicitly.
    String COLUMN = "n_id, c_label, c_key, c_value, c_remark";

    // Only c_value changes; label, key and remark stay as stored. These queries name t_sys_conf
    // directly instead of using #table.
    @SQL("UPDATE t_sys_conf SET c_value = :value WHERE n_id = :id ")
    void update(SysConf sysConf);

    @SQL("SELECT n_id, c_label, c_key, c_value, c_remark FROM t_sys_conf WHERE n_id = :1 ")
    SysConf get(Long id);

    @SQL("SELECT n_id, c_label, c_key, c_value, c_remark FROM t_sys_conf WHERE c_key = :1 ")
    SysConf get(String key);

    @SQL("SELECT n_id, c_label, c_key, c_value, c_remark FROM t_sys_conf")
    List<SysConf> list();

    // Returns every entry with the key as a list, while get(String) maps the same query to a
    // single bean.
    @SQL("SELECT n_id, c_label, c_key, c_value, c_remark FROM t_sys_conf WHERE c_key = :1 ")
    List<SysConf> list(String key);

}
