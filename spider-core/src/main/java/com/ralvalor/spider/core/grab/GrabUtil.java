package com.ralvalor.spider.core.grab;

import com.ralvalor.spider.core.bean.Article;
import com.ralvalor.spider.core.bean.GrabConf;
import com.ralvalor.spider.core.util.EncryptUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Grabs list pages and article pages with the selectors of a GrabConf.
 */
public class GrabUtil {
    private static final int TIMEOUT = 30000;

    /**
     * The articles of the list page at grabConf's sourceUrl; grabConf's sourceUrl then becomes the
     * next page's address, or empty when there is none.
     */
    public static List<Article> grabList(GrabConf grabConf, int batch) throws IOException {
        Document document = Jsoup.connect(grabConf.getSourceUrl()).timeout(TIMEOUT).get();
        List<Article> articles = new ArrayList<Article>();
        for (Element item : document.select(grabConf.getListSelect())) {
            Element link = item.selectFirst(grabConf.getUrlSelect());
            if (null == link || StringUtils.isEmpty(link.absUrl("href"))) {
                continue;
            }
            Article article = new Article();
            article.setColumnId(grabConf.getColumnId());
            article.setSourceUrl(link.absUrl("href"));
            // the same source URL always gives the same sn, so a page grabbed again adds nothing
            article.setSn(EncryptUtil.encodeSHA1(article.getSourceUrl()));
            article.setViewUrl(String.format("/%s/%s.html", grabConf.getColumnId(), article.getSn()));
            if (StringUtils.isNotEmpty(grabConf.getDateSelect())) {
                article.setDate(item.select(grabConf.getDateSelect()).text());
            }
            article.setCreateTime(System.currentTimeMillis());
            article.setGrabBatch(batch);
            articles.add(article);
        }
        Element next = StringUtils.isEmpty(grabConf.getNextPageSelect()) ? null
                : document.selectFirst(grabConf.getNextPageSelect());
        grabConf.setSourceUrl(null == next ? "" : next.absUrl("href"));
        return articles;
    }

    /**
     * Title, cleaned content, description (the first 100 characters of the text) and images of
     * the article page at url.
     */
    public static GrabDetail grabDetail(String url, GrabConf grabConf) throws IOException {
        Document document = Jsoup.connect(url).timeout(TIMEOUT).get();
        Document content = Jsoup.parseBodyFragment(document.select(grabConf.getContentSelect()).outerHtml(), url);
        HtmlClear.clear(content);
        String description = content.text().trim();
        GrabDetail grabDetail = new GrabDetail();
        grabDetail.setTitle(document.select(grabConf.getTitleSelect()).text());
        grabDetail.setContent(content.body().html());
        grabDetail.setDescription(description.length() > 100 ? description.substring(0, 100) : description);
        grabDetail.setImgs(grabImgs(content.getAllElements()));
        return grabDetail;
    }

    /** The absolute addresses of the img elements among elements. */
    public static List<String> grabImgs(Elements elements) {
        List<String> imgs = new ArrayList<String>();
        for (Element element : elements) {
            if ("img".equals(element.tagName()) && StringUtils.isNotEmpty(element.absUrl("src"))) {
                imgs.add(element.absUrl("src"));
            }
        }
        return imgs;
    }
}
