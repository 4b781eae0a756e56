package com.ralvalor.spider.robot.service;

import com.ralvalor.spider.core.bean.Article;
import com.ralvalor.spider.core.bean.GrabConf;
import com.ralvalor.spider.core.bean.GrabScript;

import java.util.List;

/**
 * 抓取工service
 */
public interface ISpiderRobotService {

    /**
     * 根据编ID获取抓取配置
     */
    GrabConf getGrabConf(Long columnId);

    /**
     * 根据依赖名称获取抓取依赖
     */
    GrabScript getGrabScript(String colSn);

    /**
     * 保存文章预览，用于获取文章详情的URL
     * @param batchNumber 批次
     * @return 是否有新的跟新的文章预览
     */
    boolean saveArticle(List<Article> articles, int batchNumber);

    /**
     * 更新文章预览
     */
    void updateArticle(List<Article> articles);

    /**
     * 查询等待抓取文章详情的文章列表，并将状态转为抓取中
     * @param colId 栏目ID，每次最多查询20条
     */
    List<Article> wait4GrabDetail(long colId);

    /**
     * 保存文章图片
     * @param imgUrls 图片地址列表
     */
    void saveArticleImgs(List<String> imgUrls);

    /**
     * 查询等待静态化的文章列表，并将状态转为静态化中
     * @param colId 栏目ID，每次最多查询20条
     */
    List<Article> wait4Static(long colId);

    /**
     * 更新静态化时间，并将状态转为已入库
     */
    void updateStaticTime(List<Article> articles);

}
