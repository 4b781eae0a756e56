/*
 * Contract for storing, fetching, listing by article, and deleting article image records, with
 * saving done singly or in batches.
 */
package com.ralvalor.spider.robot.service;

import com.ralvalor.spider.core.bean.ArticleImg;

import java.util.List;

/**
 * 文章图片service
 */
public interface IArticleImgService {

    void save(ArticleImg articleImg);

    void save(List<ArticleImg> articleImgs);

    ArticleImg get(Long id);

    /**
     * Takes a primitive article ID, so callers cannot pass null here, unlike get and del.
     */
    List<ArticleImg> list(long articleId);

    void del(Long id);

}
