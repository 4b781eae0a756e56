/*
 * Delegates grab script storage and lookup to IGrabScriptDao without added logic.
 */
package com.ralvalor.spider.admin.service.impl;

import com.ralvalor.spider.admin.dao.IGrabScriptDao;
import com.ralvalor.spider.admin.service.IGrabScriptService;
import com.ralvalor.spider.core.bean.GrabScript;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GrabScriptServiceImpl implements IGrabScriptService {

    @Autowired
    private IGrabScriptDao grabScriptDao;


    @Override
    public void save(GrabScript grabScript) {
        grabScriptDao.save(grabScript);
    }

    @Override
    public void update(GrabScript grabScript) {
        grabScriptDao.update(grabScript);
    }

    @Override
    public GrabScript get(Long id) {
        return grabScriptDao.get(id);
    }

    @Override
    public GrabScript getByColId(Long colId) {
        return grabScriptDao.getByColId(colId);
    }
}
