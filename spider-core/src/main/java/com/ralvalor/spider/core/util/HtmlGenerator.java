package com.ralvalor.spider.core.util;

import com.ralvalor.spider.core.bean.Article;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.jsoup.nodes.Entities;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Writes articles as static HTML pages under the folder of the setting spider.static.path
 * (default: static, in the working folder).
 */
@Component
public class HtmlGenerator {
    private static final String DEFAULT_TEMPLATE = "/template/default.html";

    private static String staticPath;

    @Value("${spider.static.path:static}")
    public void setStaticPath(String path) {
        staticPath = path;
    }

    /** Writes the article with the default template at viewUrl under the static folder. */
    public static void generateDefault(Article article, String viewUrl) throws IOException {
        String template;
        try (InputStream in = HtmlGenerator.class.getResourceAsStream(DEFAULT_TEMPLATE)) {
            template = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String html = template.replace("${title}", Entities.escape(StringUtil.null2Blank(article.getTitle())))
                .replace("${date}", Entities.escape(StringUtil.null2Blank(article.getDate())))
                .replace("${content}", StringUtil.null2Blank(article.getContent()));
        Path file = Paths.get(staticPath, viewUrl);
        Files.createDirectories(file.getParent());
        Files.write(file, html.getBytes(StandardCharsets.UTF_8));
    }
}
