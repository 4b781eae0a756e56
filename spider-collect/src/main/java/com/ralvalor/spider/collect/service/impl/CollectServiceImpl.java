/*
 * Stores, deletes and lists a user's collected articles by delegating to the DAO, adding a lookup
 * before each insert.
 */
package com.ralvalor.spider.collect.service.impl;

import com.ralvalor.spider.collect.bean.Collect;
import com.ralvalor.spider.collect.dao.ICollectDao;
import com.ralvalor.spider.collect.service.ICollectService;

import java.util.List;

import org.jfaster.mango.plugin.page.Page;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CollectServiceImpl implements ICollectService {
	@Autowired
	private ICollectDao collectDao;

	@Override
	public void save(Collect collect) {
		// Inserts only when get finds no row for this uid and asn, so a second save of the same
		// pair is skipped.
		if (null == collectDao.get(collect.getUid(), collect.getAsn())) {
			collectDao.save(collect);
		}
	}

	@Override
	public void del(long id) {
		collectDao.del(id);
	}

	@Override
	public List<Collect> getByUID(String uid,Page page) {
		return collectDao.getByUID(uid,page);
	}

}
