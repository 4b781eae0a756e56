/*
 * Thin service over IArticleDao for article storage, search and per-column bulk operations. Only
 * list and getMaxBatch add logic: the first turns the search key into a LIKE pattern, and the
 * second supplies a default batch number that GrabJob builds on.
 */
package com.ralvalor.spider.admin.service.impl;

import com.ralvalor.spider.admin.dao.IArticleDao;
import com.ralvalor.spider.admin.service.IArticleService;
import com.ralvalor.spider.core.bean.Article;
import com.ralvalor.spider.core.util.IntUtil;
import com.ralvalor.spider.core.util.StringUtil;

import java.util.List;

import org.jfaster.mango.plugin.page.Page;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ArticleServiceImpl implements IArticleService {

    @Autowired
    private IArticleDao articleDao;
    @Override
    public long save(Article article) {
        return articleDao.save(article);
    }

    @Override
    public void update(Article article) {
        articleDao.update(article);
    }

    @Override
    public Article get(Long id) {
        return articleDao.get(id);
    }

    @Override
    public List<Article> list(Long colId, String searchKey, Long publisherId, Page page) {
        searchKey = StringUtil.null2Blank(searchKey);
        // A non-blank key is wrapped for substring matching, so "news" becomes "%news%", while an
        // empty key is passed on unchanged.
        if(!"".equals(searchKey)) {
            searchKey = "%" + searchKey + "%";
        }

        return articleDao.list(colId, searchKey, publisherId, page);
    }

    @Override
    public void del(Long id) {
        articleDao.del(id);
    }

    @Override
    public int getMaxBatch(Long colId) {
        // The DAO result is an Integer that may be null for a column. 1 is given to
        // IntUtil.null2default as the default, and GrabJob then requests batch 2.
        Integer maxBatch = articleDao.getMaxBatch(colId);
        return IntUtil.null2default(maxBatch, 1);
    }

    @Override
    public void delByColId(Long colId) {
        articleDao.delByColId(colId);
    }

    @Override
    public void updateReleaseStatusByColId(Long colId, int status) {
        articleDao.updateReleaseStatusByColId(colId, status);
    }

    @Override
    public void delStaticTime(Long columnId) {
        articleDao.delStaticTime(columnId);
    }
}
