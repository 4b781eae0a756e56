/*
 * Read-side contract that lists columns for a pubSn, fetches one column by id, pages articles
 * through an ArticleListRequest and loads one article's detail.
 */
package com.ralvalor.spider.view.service;

import com.ralvalor.spider.core.bean.Column;
import com.ralvalor.spider.view.bean.ArticleDetail;
import com.ralvalor.spider.view.bean.ArticleListRequest;
import com.ralvalor.spider.view.bean.ArticleListResponse;

import java.util.List;

public interface ISpiderViewService {

    List<Column> columnList(String pubSn);

    Column columnDetail(Long columnId);

    ArticleListResponse articleList(ArticleListRequest articleListRequest);

    ArticleDetail articleDetail(Long articleId);
}
