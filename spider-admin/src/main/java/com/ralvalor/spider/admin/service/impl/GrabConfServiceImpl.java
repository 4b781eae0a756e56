/*
 * Delegates grab configuration storage and lookup to IGrabConfDao without added logic. A
 * configuration can be fetched by its own id or by a column id.
 */
package com.ralvalor.spider.admin.service.impl;

import com.ralvalor.spider.admin.dao.IGrabConfDao;
import com.ralvalor.spider.admin.service.IGrabConfService;
import com.ralvalor.spider.core.bean.GrabConf;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GrabConfServiceImpl implements IGrabConfService {

    @Autowired
    private IGrabConfDao grabConfDao;

    @Override
    public long save(GrabConf grabConf) {
        return grabConfDao.save(grabConf);
    }

    @Override
    public void update(GrabConf grabConf) {
        grabConfDao.update(grabConf);
    }

    @Override
    public GrabConf get(Long id) {
        return grabConfDao.get(id);
    }

    @Override
    public GrabConf getByColumnId(Long columnId) {
        return grabConfDao.getByColumnId(columnId);
    }
}
