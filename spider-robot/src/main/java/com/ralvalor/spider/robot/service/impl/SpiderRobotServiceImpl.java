/*
 * Mostly forwards to the Mango DAO, adding a duplicate filter before inserting articles and
 * parsing "articleId#imgUrl" strings into image rows. Articles move in two stages: saveArticle
 * inserts new rows, wait4GrabDetail pages through CLOSE-status rows, and updateArticle fills in
 * their details and changes their status. wait4Static then pages through rows with no static time
 * until updateStaticTime stamps them.
 */
package com.ralvalor.spider.robot.service.impl;

import com.ralvalor.spider.core.bean.Article;
import com.ralvalor.spider.core.bean.ArticleImg;
import com.ralvalor.spider.core.bean.GrabConf;
import com.ralvalor.spider.core.bean.GrabScript;
import com.ralvalor.spider.robot.dao.ISpiderRobotDao;
import com.ralvalor.spider.robot.service.ISpiderRobotService;

import java.util.ArrayList;
import java.util.List;

import org.jfaster.mango.plugin.page.Page;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SpiderRobotServiceImpl implements ISpiderRobotService {
	
	@Autowired
	private ISpiderRobotDao spiderRobotDao;

	@Override
	public GrabConf getGrabConf(Long columnId) {
		return spiderRobotDao.getGrabConf(columnId);
	}

	@Override
	public GrabScript getGrabScript(String colSn) {
		return spiderRobotDao.getGrabScript(colSn);
	}

	@Override
	public boolean saveArticle(List<Article> grabLists, int batchNumber) {
		List<Article> saveLists = new ArrayList<Article>();
		// Runs one count query per article, so an article is kept only if no stored row has its
		// column id and sn.
		for(Article article : grabLists){
			if(spiderRobotDao.isArticleHas(article.getColumnId(), article.getSn()) == 0){
				saveLists.add(article);
			}
		}
		// Returns false when every article was already stored, so the caller can tell that nothing
		// was inserted.
		if(CollectionUtils.isEmpty(saveLists)){
			return false;
		}
		spiderRobotDao.saveArticle(saveLists);
		return true;
	}

	@Override
	public void updateArticle(List<Article> articles) {
		spiderRobotDao.updateArticle(articles);
	}

	@Override
    public List<Article> wait4GrabDetail(long colId) {
		// Always reads page 1 of 20 CLOSE-status articles. Rows leave this result only when
		// updateArticle changes their status.
		return spiderRobotDao.wait4GrabDetail(colId, Article.ReleaseStatus.CLOSE.value, Page.create(1, 20));
    }

	@Override
    public void saveArticleImgs(List<String> images) {
		List<ArticleImg> articleImgs = new ArrayList<ArticleImg>();
	    for(String img : images){
	    	ArticleImg articleImg = new ArticleImg();
	    	// each entry has the form "articleId#imgUrl"
	    	String[] split = img.split("#");
			// Each entry needs a numeric part before the first '#' and text after it, so
			// "5#pic.png" gives article 5 and pic.png.
			articleImg.setArticleId(Long.parseLong(split[0]));
			articleImg.setImgUrl(split[1]);
			articleImgs.add(articleImg);
	    }
		spiderRobotDao.saveArticleImgs(articleImgs);
    }

	@Override
    public List<Article> wait4Static(long colId) {
		// Rows leave this page only after updateStaticTime sets their time.
		return spiderRobotDao.wait4Static(colId, Page.create(1, 20));
    }

	@Override
    public void updateStaticTime(List<Article> articles) {
		spiderRobotDao.updateStaticTime(articles);
    }
}
