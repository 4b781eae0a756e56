package com.ralvalor.spider.robot.grab;

import com.ralvalor.spider.core.bean.Article;
import com.ralvalor.spider.core.grab.GrabUtil;
import com.ralvalor.spider.core.grab.HtmlClear;
import com.ralvalor.spider.core.util.HtmlGenerator;
import com.ralvalor.spider.robot.service.ISpiderRobotService;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/** JS特殊处理文章 */
public class SpecialHandle {

    private static Logger logger = LoggerFactory.getLogger(SpecialHandle.class);

    private long colId;// 栏目ID

    private ISpiderRobotService spiderRobotService;

    public SpecialHandle(ISpiderRobotService spiderRobotService, long colId) {
        this.spiderRobotService = spiderRobotService;
        this.colId = colId;
    }

    /**
     * This handles the articles from wait4Static and calls itself until that list is null or
     * empty, or until no article of the list got a static time: the skipped ones stay in it.
     */
    public void handle() {
        List<Article> list = spiderRobotService.wait4Static(colId);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        // 修改文章信息
        List<Article> successResults = new ArrayList<Article>();
        // 保存抓取到的图片地址
        List<String> images = new ArrayList<String>();

        for (Article article : list) {
            String content = article.getContent();// 文章内容
            // An article with empty content is not added to successResults, so none of the three
            // updates includes it.
            if (StringUtils.isEmpty(content)) {
                // 内容为空则跳过
                continue;
            }
            // The source URL is the base URI, so relative links in the content resolve against the
            // source page.
            Document document = Jsoup.parse(content, article.getSourceUrl());
            // 页面元素处理
            HtmlClear.clear(document);
            // 正文图片
            List<String> imgs = GrabUtil.grabImgs(document.getAllElements());
            if (!CollectionUtils.isEmpty(imgs)) {
                for (String img : imgs) {
                    images.add(String.format("%s#%s", article.getId(), img));
                }
            }
            // 正文信息
            content = document.body().html(); // 最终正文信息
            String description = document.text(); // 最终文章描述
            if (null != description) {
                // Text over 100 characters is trimmed and cut to its first 100, so 250 characters
                // become 100. Shorter text is only trimmed.
                description = description.length() > 100 ? description.trim().substring(0, 100) : description.trim();
                article.setDescription(description);
            }

            article.setContent(content);
            // 发布成功
            article.setReleaseTime(System.currentTimeMillis());
            article.setReleaseStatus(Article.ReleaseStatus.RELEASE.value);

            // If generation fails, it is logged as an error and staticTime is not set, but the
            // article is still saved and passed to updateStaticTime.
            try {
                // 静态化
                HtmlGenerator.generateDefault(article, article.getViewUrl());
                // 设置文章静态化时间
                article.setStaticTime(System.currentTimeMillis());
            } catch (Exception e) {
                logger.error("静态化失败", e);
            }

            successResults.add(article);
        }

        // 修改详情内容
        spiderRobotService.updateArticle(successResults);
        logger.info("修改数据");
        // 保存抓取的文章图片
        spiderRobotService.saveArticleImgs(images);
        logger.info("保存图片");
        // 修改静态化
        spiderRobotService.updateStaticTime(successResults);
        logger.info("修改静态化时间");

        if (successResults.stream().anyMatch(article -> null != article.getStaticTime())) {
            handle();
        }
    }
}
