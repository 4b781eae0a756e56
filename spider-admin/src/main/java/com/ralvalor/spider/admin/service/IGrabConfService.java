package com.ralvalor.spider.admin.service;

import com.ralvalor.spider.core.bean.GrabConf;

public interface IGrabConfService {
    /**
     * 添加抓取参数配置
     *
     * @param grabConf
     */
     long save(GrabConf grabConf);

    /**
     * 更新抓取参数配置
     *
     * @param grabConf
     */
    void update(GrabConf grabConf);

    /**
     * 主键查询抓取参数配置
     *
     * @param id
     * @return
     */
     GrabConf get(Long id);

    /**
     * Keyed by column id rather than by the primary key that get takes.
     */
    GrabConf getByColumnId(Long columnId);
}
