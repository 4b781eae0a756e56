/*
 * Declares the admin-side article operations: create, read, update and delete of single articles,
 * paged listing, and bulk operations keyed by column id.
 */
package com.ralvalor.spider.admin.service;

import com.ralvalor.spider.core.bean.Article;

import java.util.List;

import org.jfaster.mango.plugin.page.Page;

public interface IArticleService {
    /**
     * Returns a primitive long, while get and del take a boxed Long id.
     */
    long save(Article article);

    void update(Article article);

    Article get(Long id);

    /**
     * 分页查询文章列表
     *
     * @param columnId
     * @param searchKey 根据文章标题查询
     * @return
     */
    List<Article> list(Long columnId, String searchKey, Long publisherId, Page page);

    void del(Long id);

    int getMaxBatch(Long columnId);

    void delByColId(Long columnId);

    void updateReleaseStatusByColId(Long columnId,int releaseStatus);

    void delStaticTime(Long id);
}
