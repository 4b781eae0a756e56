/*
 * Runs one column's generic grab as a background task: it loads the column's grab configuration,
 * saves listed articles page by page, fetches each pending article's detail and image addresses,
 * then generates static pages. The three phases run one after another on the same thread and share
 * the grabConf field, which run fills before any phase reads it. Each phase repeats by calling
 * itself while it still finds work, so the thread stays busy until all three phases are done.
 */
package com.ralvalor.spider.robot.grab;

import com.ralvalor.spider.core.bean.Article;
import com.ralvalor.spider.core.bean.GrabConf;
import com.ralvalor.spider.core.grab.GrabDetail;
import com.ralvalor.spider.core.grab.GrabUtil;
import com.ralvalor.spider.core.util.HtmlGenerator;
import com.ralvalor.spider.robot.service.ISpiderRobotService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 抓取
 * <ul>
 * <li>1、获取抓取配置</li>
 * <li>2、批量抓取列表</li>
 * <li>3、抓取文章详细信息、保存文章图片</li>
 * <li>4、循环获取未静态化信息并静态化</li>
 * </ul>
 */
public class GrabHandle implements Runnable {

    private static Logger logger = LoggerFactory.getLogger(GrabHandle.class);

    private long colId;// 栏目ID
    private int maxBatch;// 批次

    /**
     * Set only by run. grabList and grabDetail read it, so they are only valid after run has
     * loaded it and checked that it is not null.
     */
    private GrabConf grabConf;// 抓取配置

    private ISpiderRobotService spiderRobotService;

    public GrabHandle(ISpiderRobotService spiderRobotService, long colId, int maxBatch) {
        this.spiderRobotService = spiderRobotService;
        this.colId = colId;
        this.maxBatch = maxBatch;
    }

    @Override
    public void run() {
        logger.debug("开始抓取:栏目【{}】，批次【{}】", colId, maxBatch);
        // 构建抓取配置
        grabConf = spiderRobotService.getGrabConf(colId);
        // A missing configuration ends the task before any phase, so nothing is listed, fetched or
        // staticized for the column.
        if (null == grabConf) {
            logger.error("抓取配置为空，停止抓取:栏目【{}】，批次【{}】", colId, maxBatch);
            return;
        }
        // 抓取列表
        logger.debug("抓取列表:栏目【{}】，批次【{}】", colId, maxBatch);
        // Each phase catches its own expected failures, so a failed listing still lets the detail
        // and static phases run. Any other exception thrown out of a phase ends the task before
        // the later phases.
        grabList();
        // 抓取详情
        logger.debug("抓取详情:栏目【{}】，批次【{}】", colId, maxBatch);
        grabDetail();
        // 静态化
        logger.debug("静态化:栏目【{}】，批次【{}】", colId, maxBatch);
        staticize();
    }

    /**
     * 静态化：循环获取未静态化的文章并生成静态页面。
     */
    private void staticize() {
        // This method calls itself until wait4Static returns null or an empty list, or until no
        // article of the list got its page: the failed ones stay in it.
        List<Article> list = spiderRobotService.wait4Static(colId);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Collects only the articles whose page generation did not throw. Only these get their
        // static time written by updateStaticTime.
        List<Article> success = new ArrayList<Article>();
        for (Article article : list) {
            try {
                // 静态化
                HtmlGenerator.generateDefault(article, article.getViewUrl());
                // 设置文章静态化时间
                article.setStaticTime(System.currentTimeMillis());
                success.add(article);
            } catch (Exception e) {
                logger.error("静态化失败", e);
            }
        }
        // 修改文章静态化信息
        spiderRobotService.updateStaticTime(success);
        // 递归静态化
        if (!success.isEmpty()) {
            staticize();
        }
    }

    /** 抓取文章详情，循环获取待抓取详情的文章 */
    private void grabDetail() {
        // This repeats by calling itself after each batch. It stops only when wait4GrabDetail
        // returns null or an empty list.
        List<Article> list = spiderRobotService.wait4GrabDetail(colId);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // results takes every article, fetched or failed, so the status of each one is written
        // back. images holds "articleId#image" entries; for example, article 7 with image a.jpg
        // gives "7#a.jpg".
        List<Article> results = new ArrayList<Article>();
        List<String> images = new ArrayList<String>();
        for (Article article : list) {
            try {
                // Fetches the article's source page using the column configuration. An IOException
                // skips the content, description and title updates below.
                GrabDetail grabDetail = GrabUtil.grabDetail(article.getSourceUrl(), grabConf);
                article.setContent(grabDetail.getContent());
                article.setDescription(grabDetail.getDescription());
                article.setTitle(grabDetail.getTitle());// 标题更新
                // 发布成功
                article.setReleaseTime(System.currentTimeMillis());
                article.setReleaseStatus(Article.ReleaseStatus.RELEASE.value);

                // 文章图片
                List<String> imgs = grabDetail.getImgs();
                if (!CollectionUtils.isEmpty(imgs)) {
                    for (String img : imgs) {
                        images.add(String.format("%s#%s", article.getId(), img));
                    }
                }
            } catch (IOException e) {
                // 发布失败
                article.setReleaseTime(null);
                // On a failed fetch the code stores status 3 with a null release time and leaves
                // the content, description and title unchanged.
                article.setReleaseStatus(3);
                logger.error("详情抓取失败", e);
            }
            // Placed outside the try, so articles whose fetch failed are still passed to
            // updateArticle.
            results.add(article);
        }
        // 修改详情内容
        spiderRobotService.updateArticle(results);
        // 保存抓取的文章图片
        spiderRobotService.saveArticleImgs(images);
        // 循环抓取详情
        grabDetail();
    }

    /** 批量抓取文章 */
    private void grabList() {
        try {
            // maxBatch goes both to the list grab and to saveArticle. Listing continues only when
            // saveArticle returns true and the same grabConf object still has a non-empty
            // sourceUrl.
            List<Article> grabLists = GrabUtil.grabList(grabConf, maxBatch);
            if (spiderRobotService.saveArticle(grabLists, maxBatch)) {
                // 判断是否存在下一页
                if (StringUtils.isNotEmpty(grabConf.getSourceUrl())) {
                    logger.debug("继续抓取:{}", grabConf.getSourceUrl());
                    // 存在下一页继续抓取
                    grabList();
                }
            }
        } catch (IOException e) {
            // An IOException stops listing at this page, but run still goes on to the detail and
            // static phases.
            logger.error("抓取列表失败", e);
        }
    }
}
