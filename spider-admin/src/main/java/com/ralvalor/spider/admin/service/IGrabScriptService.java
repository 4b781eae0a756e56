package com.ralvalor.spider.admin.service;

import com.ralvalor.spider.core.bean.GrabScript;

public interface IGrabScriptService {
    /**
     * 添加抓取脚本
     *
     * @param grabScript
     */
     void save(GrabScript grabScript);

    /**
     * 更新抓取脚本
     *
     * @param grabScript
     */
     void update(GrabScript grabScript);

    /**
     * ID查询抓取脚本
     *
     * @param id
     * @return
     */
     GrabScript get(Long id);

    /**
     * The public modifier is redundant, since interface methods are implicitly public.
     */
    public GrabScript getByColId(Long colId);
}
