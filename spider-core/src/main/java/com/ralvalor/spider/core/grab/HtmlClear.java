package com.ralvalor.spider.core.grab;

import org.jsoup.nodes.Document;

/**
 * Cleans a grabbed page before it is stored and published.
 */
public class HtmlClear {
    /** Elements that an article page must not carry. */
    private static final String FORBIDDEN = "script, style, link, iframe, frame, object, embed, form, noscript";

    public static void clear(Document document) {
        document.select(FORBIDDEN).remove();
    }
}
