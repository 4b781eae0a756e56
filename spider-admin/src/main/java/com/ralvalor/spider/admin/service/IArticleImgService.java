/*
 * Declares batch saving of article images, plus listing and deletion of them by article id.
 */
package com.ralvalor.spider.admin.service;

import com.ralvalor.spider.core.bean.ArticleImg;

import java.util.List;

public interface IArticleImgService {
    void save(List<ArticleImg> articleImgs);

    List<ArticleImg> list(long articleId);

    void del(long articleId);
}
