package com.ralvalor.spider.admin.service;

import com.ralvalor.spider.core.bean.Article;

import java.util.List;

import org.jfaster.mango.plugin.page.Page;

public interface IArticleService {
    long save(Article article);

    void update(Article article);

    Article get(Long id);

    /**
     * 分页查询文章列表
     *
     * @param columnId
     * @param orderByStr eg. order by publish_date desc
     * @return
     */
    List<Article> list(Long columnId, String orderByStr, Long publishStatus, Page page);

    void del(Long id);

    int getMaxBatch(Long columnId);

    void delByColId(Long columnId);

    /**
     * The status is a primitive int here, whereas list filters on a nullable Long publishStatus.
     */
    void updateReleaseStatusByColId(Long columnId,int releaseStatus);

    void delStaticTime(Long id);
}
