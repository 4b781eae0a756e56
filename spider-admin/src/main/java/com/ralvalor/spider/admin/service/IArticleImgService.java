package com.ralvalor.spider.admin.service;

import com.ralvalor.spider.core.bean.ArticleImg;

import java.util.List;

public interface IArticleImgService {
    void save(List<ArticleImg> articleImgs);

    /**
     * Takes a single article id, despite the plural parameter name.
     */
    List<ArticleImg> list(long articleIds);

    void del(long articleId);
}
