/*
 * Passes article image saves, lookups and deletions straight to IArticleImgDao, with lookups and
 * deletions keyed by article id.
 */
package com.ralvalor.spider.admin.service.impl;

import com.ralvalor.spider.admin.dao.IArticleImgDao;
import com.ralvalor.spider.admin.service.IArticleImgService;
import com.ralvalor.spider.core.bean.ArticleImg;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ArticleImgServiceImpl implements IArticleImgService {

    @Autowired
    private IArticleImgDao articleImgDao;

    @Override
    public void save(List<ArticleImg> articleImgs) {
        articleImgDao.save(articleImgs);
    }

    @Override
    public List<ArticleImg> list(long articleId) {
        return articleImgDao.list(articleId);
    }

    /**
     * Deletes by article id rather than by image id.
     */
    @Override
    public void del(long articleId) {
        articleImgDao.del(articleId);
    }
}
