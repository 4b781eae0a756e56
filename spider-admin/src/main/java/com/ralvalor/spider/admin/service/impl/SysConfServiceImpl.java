/*
 * Reads and updates system settings through ISysConfDao without added logic, by numeric id, by
 * key, or as a full or key-filtered list.
 */
package com.ralvalor.spider.admin.service.impl;

import com.ralvalor.spider.admin.dao.ISysConfDao;
import com.ralvalor.spider.admin.service.ISysConfService;
import com.ralvalor.spider.core.bean.SysConf;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysConfServiceImpl implements ISysConfService {

    @Autowired
    private ISysConfDao sysConfDao;

    @Override
    public void update(SysConf sysConf) {
        sysConfDao.update(sysConf);
    }

    @Override
    public SysConf get(Long id) {
        return sysConfDao.get(id);
    }

    @Override
    public SysConf get(String key) {
        return sysConfDao.get(key);
    }

    @Override
    public List<SysConf> list() {
        return sysConfDao.list();
    }

    @Override
    public List<SysConf> list(String key) {
        return sysConfDao.list(key);
    }
}
