package com.ralvalor.spider.admin.service;

import com.ralvalor.spider.core.bean.SysConf;

import java.util.List;

/**
 * get(Long) and get(String) both take one argument, so calling get with a literal null is
 * ambiguous and needs a cast.
 */
public interface ISysConfService {
    /**
     * 修改参数
     *
     * @param sysConf
     */
    void update(SysConf sysConf);

    /**
     * 主键查询
     *
     * @param id
     * @return
     */
    SysConf get(Long id);

    /**
     * Key查询
     *
     * @param key
     * @return
     */
    SysConf get(String key);

    /**
     * 参数列表
     *
     * @return
     */
    List<SysConf> list();

    /**
     * 搜索参数关键字查询
     *
     * @param searchKey
     * @return
     */
    List<SysConf> list(String searchKey);
}
