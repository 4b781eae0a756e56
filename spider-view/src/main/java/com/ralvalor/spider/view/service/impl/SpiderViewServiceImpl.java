/*
 * Builds paged article lists for a column and passes column and article-detail lookups straight to
 * the injected DAO. For a list it fetches one row more than the page size, either the newest rows
 * or a pull-up page, and uses that extra row to set hasMore. It then prefixes each article's view
 * URL and loads the article's image paths to choose its display type.
 */
package com.ralvalor.spider.view.service.impl;

import com.ralvalor.spider.core.bean.Column;
import com.ralvalor.spider.view.bean.ArticleDetail;
import com.ralvalor.spider.view.bean.ArticleList;
import com.ralvalor.spider.view.bean.ArticleListRequest;
import com.ralvalor.spider.view.bean.ArticleListResponse;
import com.ralvalor.spider.view.dao.ISpiderViewDao;
import com.ralvalor.spider.view.service.ISpiderViewService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SpiderViewServiceImpl implements ISpiderViewService {

    /**
     * Used only for the two debug timings in articleList.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ISpiderViewDao viewDao;

    @Override
    public List<Column> columnList(String sn) {
        // Column lookups, like article detail below, return the DAO result unchanged.
        return viewDao.columnList(sn);
    }

    @Override
    public Column columnDetail(Long id) {
        return viewDao.getColumn(id);
    }

    @Override
    public ArticleListResponse articleList(ArticleListRequest listRequest) {
        ArticleListResponse listResponse = new ArticleListResponse();
        List<ArticleList> list = null;
        // endTime is set after the query and then reused as the start of the image-loading timing
        // logged at the end.
        long startTime = System.currentTimeMillis(), endTime;
        // type 为 PULLUP 时上拉加载更多，否则（null 或 PULLDOWN）获取最新列表
        if (null == listRequest.getType() || listRequest.getType() != ArticleListRequest.Type.PULLUP.value) {
            // Any type other than PULLUP, null included, takes the newest rows of the column;
            // asking for pageSize + 1 rows lets the code below tell whether more exist.
            list = viewDao.articleList(listRequest.getColId(), listRequest.getPageSize() + 1);
        } else if (listRequest.getType() == ArticleListRequest.Type.PULLUP.value) {
            // 上拉时确定查询的起始id
            long beforeId = listRequest.getFirstBatch() == listRequest.getLastBatch() ?
                    listRequest.getLastId() : listRequest.getFirstId();
            // Pull-up passes the last batch and last id plus beforeId, which is the last id when
            // the client's first and last batch match and its first id otherwise.
            list = viewDao.pullUp(listRequest.getColId(), listRequest.getLastBatch(),
                    listRequest.getLastId(), beforeId, listRequest.getPageSize() + 1);
        }
        endTime = System.currentTimeMillis();
        logger.debug("获取列表耗费时间：{}", (endTime - startTime));
        // 查pageSize + 1条记录，是为了比较总记录是否大于pageSize，大于则有更多内容
        listResponse.setHasMore(list.size() > listRequest.getPageSize());
        // 有更多内容，去掉多余的那一条记录
        if (list.size() > listRequest.getPageSize()) {
            // With pageSize 10 and 11 rows returned, hasMore is true and the row at index 10, the
            // extra one, is dropped, so exactly 10 are returned.
            list.remove(listRequest.getPageSize());
        }
        // 设置type、获取文章里图片
        for (ArticleList articleList : list) {
            // 设置完整路径
            articleList.setViewUrl(String.format("%s%s", ArticleList.DETAIL_URL_PREFIX, articleList.getViewUrl()));
            // 获取文章内的图片路径
            List<String> imgs = viewDao.getArticleImgs(articleList.getId());
            // The type depends only on the image count: none gives TEXT, one or two give ONEIMGS,
            // three or more give THREEIMGS, and the list is cut to one or three paths to match.
            if (CollectionUtils.isEmpty(imgs)) {
                articleList.setType(ArticleList.Type.TEXT.value);
            } else if (imgs.size() == 1) {
                articleList.setType(ArticleList.Type.ONEIMGS.value);
            } else if (imgs.size() == 2) {
                articleList.setType(ArticleList.Type.ONEIMGS.value);
                // 去掉第2张图
                imgs.remove(1);
            } else if (imgs.size() == 3) {
                articleList.setType(ArticleList.Type.THREEIMGS.value);
            } else if (imgs.size() > 3) {
                articleList.setType(ArticleList.Type.THREEIMGS.value);
                // 只取3张图
                // subList is a view of the first three, so the loop below rewrites those entries
                // inside the DAO's list, and the article gets only those three.
                imgs = imgs.subList(0, 3);
            }
            // 使用fastdfs 设置为完整图片路径
            for (int i = 0; i < imgs.size(); i++) {
                // Each kept path becomes FASTDFS_DOWN_HOST, a slash, then the stored path,
                // replaced in place.
                imgs.set(i, String.format("%s/%s", ArticleList.FASTDFS_DOWN_HOST, imgs.get(i)));
            }
            articleList.setImgs(imgs);
        }
        logger.debug("获取图片耗费时间：{}", (System.currentTimeMillis() - endTime));
        // hasMore was set before the extra row was removed, so it still reflects that row.
        listResponse.setList(list);
        return listResponse;
    }

    @Override
    public ArticleDetail articleDetail(Long id) {
        return viewDao.articleDetail(id);
    }
}
