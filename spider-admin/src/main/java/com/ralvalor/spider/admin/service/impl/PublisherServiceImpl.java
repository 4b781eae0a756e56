/*
 * Manages publisher accounts over IPublisherDao. New accounts get a random sn and the SHA-1
 * encoding of the configured default password, the same value a password reset writes. Updates are
 * stamped with the current time, and searches turn the key into a LIKE pattern.
 */
package com.ralvalor.spider.admin.service.impl;

import com.ralvalor.spider.admin.dao.IPublisherDao;
import com.ralvalor.spider.admin.service.IPublisherService;
import com.ralvalor.spider.core.bean.Publisher;
import com.ralvalor.spider.core.util.EncryptUtil;
import com.ralvalor.spider.core.util.StringUtil;
import com.ralvalor.spider.core.util.UUIDUtil;

import java.util.List;

import org.jfaster.mango.plugin.page.Page;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class PublisherServiceImpl implements IPublisherService {

    @Autowired
    private IPublisherDao publisherDao;

    // 新建或重置密码时的初始密码
    @Value("${publisher.default.password}")
    private String defaultPassword;

    @Override
    public long save(Publisher publisher) {
        publisher.setSn(UUIDUtil.random());
        // Any password already on the incoming publisher is replaced by the encoded default.
        publisher.setPassword(EncryptUtil.encodeSHA1(defaultPassword));
        return publisherDao.save(publisher);
    }

    @Override
    public void save(List<Publisher> publishers) {
        // Each publisher in the list is prepared the same way as in a single save before one batch
        // DAO call.
        for (Publisher publisher : publishers) {
            publisher.setSn(UUIDUtil.random());
            publisher.setPassword(EncryptUtil.encodeSHA1(defaultPassword));
        }
        publisherDao.save(publishers);
    }

    @Override
    public void update(Publisher publisher) {
        // The update time is in epoch milliseconds, taken at the call.
        publisher.setUpdateTime(System.currentTimeMillis());
        publisherDao.update(publisher);
    }

    @Override
    public Publisher get(Long id) {
        return publisherDao.get(id);
    }

    @Override
    public Publisher get(String account, String password) {
        return publisherDao.get(account, password);
    }

    @Override
    public Publisher get(String account) {
        return publisherDao.get(account);
    }

    @Override
    public List<Publisher> list() {
        return publisherDao.list();
    }

    @Override
    public List<Publisher> list(String searchKey, Page page) {
        searchKey = StringUtil.null2Blank(searchKey);
        // A non-blank key becomes "%key%", so "tom" becomes "%tom%", while an empty one goes to
        // the DAO unchanged.
        if(!"".equals(searchKey)) {
            searchKey = "%" + searchKey + "%";
        }
        return publisherDao.list(searchKey, page);
    }

    @Override
    public void del(Long id) {
        publisherDao.del(id);
    }

    @Override
    public void resetPassword(long publisherId) {
        // Writes the encoded default password, so a reset account has the same password as a new
        // one.
        publisherDao.updatePassword(publisherId, EncryptUtil.encodeSHA1(defaultPassword));
    }

    @Override
    public void changeStatus(long publisherId, int status) {
        publisherDao.changeStatus(publisherId, status);
    }
}
