/*
 * Integration tests drive the publisher, column, article, article image, grab conf and system conf
 * services against the running database. Each test prefixes names and accounts with a random
 * eight-character tag, so rows left by other runs do not upset counts and name filters. The
 * default password property is fixed to first-pass, so the tests can look up a publisher by the
 * encodeSHA1 digest of it after saving or resetting. Helpers build publishers, columns and
 * articles; the article helper also saves the article and stores its assigned id.
 */
package com.ralvalor.spider.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvalor.spider.admin.service.IArticleImgService;
import com.ralvalor.spider.admin.service.IArticleService;
import com.ralvalor.spider.admin.service.IColumnService;
import com.ralvalor.spider.admin.service.IGrabConfService;
import com.ralvalor.spider.admin.service.IPublisherService;
import com.ralvalor.spider.admin.service.ISysConfService;
import com.ralvalor.spider.core.bean.Article;
import com.ralvalor.spider.core.bean.ArticleImg;
import com.ralvalor.spider.core.bean.Column;
import com.ralvalor.spider.core.bean.GrabConf;
import com.ralvalor.spider.core.bean.Publisher;
import com.ralvalor.spider.core.bean.SysConf;
import com.ralvalor.spider.core.util.EncryptUtil;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.jfaster.mango.plugin.page.Page;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "publisher.default.password=first-pass")
class ManagementServicesTest {
    @Autowired
    private IPublisherService publisherService;
    @Autowired
    private IColumnService columnService;
    @Autowired
    private IArticleService articleService;
    @Autowired
    private IArticleImgService articleImgService;
    @Autowired
    private IGrabConfService grabConfService;
    @Autowired
    private ISysConfService sysConfService;

    /**
     * JUnit Jupiter creates a new instance per test method by default, so each test gets its own
     * tag.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 8);

    private Publisher publisher(String name, int type) {
        Publisher publisher = new Publisher();
        publisher.setAccount(tag + name);
        publisher.setName(tag + name);
        publisher.setType(type);
        publisher.setStatus(Publisher.Status.ENABLE.value);
        return publisher;
    }

    private Column column(long publisherId, Column.Type type, Column.Status status) {
        Column column = new Column();
        column.setPublisherId(publisherId);
        // The name is the tag plus the enum constant name, e.g. <tag>GENERAL, which the columns
        // test uses to pick out its own rows.
        column.setName(tag + type);
        column.setType(type.value);
        column.setStatus(status.value);
        column.setCronExpression("0 0 4 * * ?");
        return column;
    }

    @Test
    void publishers() {
        long id = publisherService.save(publisher("a", Publisher.Type.PUBLISHER.value));
        publisherService.save(Arrays.asList(publisher("b", Publisher.Type.PUBLISHER.value),
                publisher("c", Publisher.Type.ADMIN.value)));
        // Saved publishers are expected to carry the default password, so looking them up by
        // account and the digest of first-pass finds them; sn is expected to be 32 characters
        // long.
        Publisher saved = publisherService.get(tag + "a", EncryptUtil.encodeSHA1("first-pass"));
        assertEquals(id, saved.getId());
        assertEquals(32, saved.getSn().length());
        assertNotNull(publisherService.get(tag + "b").getSn());

        // The tag matches three accounts, yet a total of 2 is expected on this one-row page,
        // because c is of ADMIN type and listings are expected to leave admins out, as the next
        // check on list() also requires.
        Page page = Page.create(1, 1);
        assertEquals(tag + "a", publisherService.list(tag, page).get(0).getName());
        assertEquals(2, page.getTotal());
        assertTrue(publisherService.list().stream().allMatch(p -> p.getType() == Publisher.Type.PUBLISHER.value));

        saved.setName("renamed");
        publisherService.update(saved);
        assertNotNull(publisherService.get(id).getUpdateTime());
        publisherService.changeStatus(id, Publisher.Status.DISABLE.value);
        assertEquals(Publisher.Status.DISABLE.value, (int) publisherService.get(id).getStatus());
        // After a reset, b is again expected to match the first-pass digest.
        publisherService.resetPassword(publisherService.get(tag + "b").getId());
        assertNotNull(publisherService.get(tag + "b", EncryptUtil.encodeSHA1("first-pass")));
        publisherService.del(id);
        assertNull(publisherService.get(id));
    }

    @Test
    void columns() {
        long pid = publisherService.save(publisher("p", Publisher.Type.PUBLISHER.value));
        long manual = columnService.save(column(pid, Column.Type.MANUAL, Column.Status.ENABLE));
        columnService.save(Arrays.asList(column(pid, Column.Type.GENERAL, Column.Status.ENABLE),
                column(pid, Column.Type.SPECIAL, Column.Status.DISABLE)));
        // Three columns of one publisher, only one of them SPECIAL.
        assertEquals(3, columnService.list(pid).size());
        assertEquals(1, columnService.list(pid, Column.Type.SPECIAL.value).size());
        Page page = Page.create(1, 10);
        // The string GENERAL narrows the list to one column, while an empty string returns all
        // three.
        assertEquals(1, columnService.list(pid, "GENERAL", page).size());
        assertEquals(3, columnService.list(pid, "", Page.create(1, 10)).size());
        // grabList is expected to include the enabled GENERAL column and no other tagged one, so
        // both MANUAL and the disabled SPECIAL are left out.
        List<Column> grab = columnService.grabList();
        assertTrue(grab.stream().anyMatch(c -> c.getName().equals(tag + "GENERAL")));
        assertTrue(grab.stream().noneMatch(c -> c.getName().startsWith(tag) && !c.getName().endsWith("GENERAL")));
        columnService.changeAccess(manual, 1);
        assertEquals(1, (int) columnService.get(manual).getIsPublic());
        columnService.changeStatus(manual, Column.Status.DISABLE.value);
        assertEquals(Column.Status.DISABLE.value, (int) columnService.get(manual).getStatus());
        // A disabled column still appears in list(), so all three tagged columns count.
        assertEquals(3, columnService.list().stream().filter(c -> c.getName().startsWith(tag)).count());
    }

    private Article article(long colId, String title, int batch) {
        Article article = new Article();
        article.setColumnId(colId);
        article.setTitle(title);
        article.setGrabBatch(batch);
        // staticTime starts at 1, so the later delStaticTime check can see it cleared to null.
        article.setStaticTime(1L);
        article.setReleaseStatus(Article.ReleaseStatus.CLOSE.value);
        article.setId(articleService.save(article));
        return article;
    }

    @Test
    void articlesAndTheirImages() {
        long pid = publisherService.save(publisher("p", Publisher.Type.PUBLISHER.value));
        long colId = columnService.save(column(pid, Column.Type.MANUAL, Column.Status.ENABLE));
        // With no articles, the max batch reads as 1, not 0; after batches 2 and 5 it reads 5.
        assertEquals(1, articleService.getMaxBatch(colId));
        Article first = article(colId, "alpha news", 2);
        article(colId, "beta news", 5);
        assertEquals(5, articleService.getMaxBatch(colId));

        Page page = Page.create(1, 1);
        // The keyword news matches both articles, giving one row on a page of size one with a
        // total of 2. Passing a null column id is still expected to find alpha through the
        // publisher id.
        assertEquals(1, articleService.list(colId, "news", pid, page).size());
        assertEquals(2, page.getTotal());
        assertEquals("alpha news", articleService.list(null, "alpha", pid, Page.create(1, 10)).get(0).getTitle());

        first.setTitle("changed");
        articleService.update(first);
        assertEquals("changed", articleService.get(first.getId()).getTitle());
        // Release status and static time are changed for every article of the column at once.
        articleService.updateReleaseStatusByColId(colId, Article.ReleaseStatus.RELEASE.value);
        articleService.delStaticTime(colId);
        Article stored = articleService.get(first.getId());
        assertEquals(Article.ReleaseStatus.RELEASE.value, (int) stored.getReleaseStatus());
        assertNull(stored.getStaticTime());

        ArticleImg img = new ArticleImg();
        img.setArticleId(first.getId());
        img.setImgUrl("a.jpg");
        // The same bean is saved twice, and two rows are expected, so duplicate entries in the
        // list are not merged.
        articleImgService.save(Arrays.asList(img, img));
        assertEquals(2, articleImgService.list(first.getId()).size());
        articleImgService.del(first.getId());
        assertTrue(articleImgService.list(first.getId()).isEmpty());

        articleService.del(first.getId());
        assertNull(articleService.get(first.getId()));
        // Once the column's articles are gone, the max batch falls back to 1.
        articleService.delByColId(colId);
        assertEquals(1, articleService.getMaxBatch(colId));
    }

    @Test
    void grabConfsAndSettings() {
        GrabConf conf = new GrabConf();
        // Derives a negative column id from the clock, so repeated runs are unlikely to share one;
        // a nanoTime ending in 456789 gives -456790.
        conf.setColumnId(-1L - System.nanoTime() % 1000000);
        conf.setSourceUrl("http://localhost/list");
        conf.setGrabClz("GrabStest");
        conf.setId(grabConfService.save(conf));
        conf.setTitleSelect("h1");
        grabConfService.update(conf);
        GrabConf stored = grabConfService.getByColumnId(conf.getColumnId());
        assertEquals("h1", stored.getTitleSelect());
        assertEquals("GrabStest", grabConfService.get(stored.getId()).getGrabClz());

        // Relies on a CRON_EXPRESSION row existing, and list by that key is expected to find
        // exactly one.
        SysConf cron = sysConfService.get("CRON_EXPRESSION");
        assertEquals(cron.getValue(), sysConfService.get(cron.getId()).getValue());
        assertEquals(1, sysConfService.list("CRON_EXPRESSION").size());
        assertTrue(sysConfService.list().size() >= 1);
        // Writes back the same value, so the update path runs without changing the shared setting
        // that other tests read.
        cron.setValue(cron.getValue());
        sysConfService.update(cron);
    }
}
