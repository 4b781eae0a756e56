/*
 * Column CRUD over IColumnDao. The methods that change scheduling are annotated with GrabJobAn, so
 * GrabJobAspect adds, replaces or removes the column's Quartz trigger after the database call.
 * Plain status or access changes and the batch save do not touch scheduling.
 */
package com.ralvalor.spider.admin.service.impl;

import com.ralvalor.spider.admin.dao.IColumnDao;
import com.ralvalor.spider.admin.quartz.GrabJobAn;
import com.ralvalor.spider.admin.service.IColumnService;
import com.ralvalor.spider.core.bean.Column;
import com.ralvalor.spider.core.util.StringUtil;
import com.ralvalor.spider.core.util.UUIDUtil;

import java.util.List;

import org.jfaster.mango.plugin.page.Page;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ColumnServiceImpl implements IColumnService {

    @Autowired
    private IColumnDao columnDao;

    /**
     * The ADD action reads the column argument after this returns, so the aspect schedules under
     * the sn and id set here.
     */
    @Override
    @GrabJobAn
    public long save(Column column) {
        column.setSn(UUIDUtil.random());
        long id = columnDao.save(column);
        column.setId(id);
        return id;
    }

    /**
     * Carries no GrabJobAn, so columns saved this way get no trigger.
     */
    @Override
    public void save(List<Column> columns) {
        for (Column column : columns) {
            column.setSn(UUIDUtil.random());
        }
        columnDao.save(columns);
    }

    @Override
    @GrabJobAn(GrabJobAn.JobAction.UPDATE)
    public void update(Column column) {
        columnDao.update(column);
    }

    @Override
    public Column get(Long id) {
        return columnDao.get(id);
    }

    @Override
    public List<Column> list() {
        return columnDao.list();
    }

    @Override
    public List<Column> list(long publisherId) {
        return columnDao.list(publisherId);
    }

    @Override
    public List<Column> list(long publisherId, int type) {
        return columnDao.list(publisherId, type);
    }

    @Override
    public List<Column> list(Long publisherId, String searchKey, Page page) {
        searchKey = StringUtil.null2Blank(searchKey);
        if(!"".equals(searchKey)) {
            searchKey = "%" + searchKey + "%";
        }
        return columnDao.list(publisherId, searchKey, page);
    }

    @Override
    public List<Column> grabList() {
        // Passes the ENABLE status and MANUAL type values, and the DAO query decides how the two
        // are applied.
        return columnDao.grabList(Column.Status.ENABLE.value, Column.Type.MANUAL.value);
    }

    @Override
    @GrabJobAn(GrabJobAn.JobAction.DELETE)
    public void del(Long id) {
        columnDao.del(id);
    }

    @Override
    public void changeStatus(long columnId, int status) {
        columnDao.changeStatus(columnId, status);
    }

    @Override
    @GrabJobAn(GrabJobAn.JobAction.PAUSE)
    public void disableColumn(long id) {
        // PAUSE unschedules the column's trigger once the status is written.
        changeStatus(id, Column.Status.DISABLE.value);
    }

    @Override
    @GrabJobAn(GrabJobAn.JobAction.RESUME)
    public void enableColumn(long id) {
        // RESUME makes the aspect reload the column by id, so it sees ENABLE and schedules the
        // column unless its type is manual.
        changeStatus(id, Column.Status.ENABLE.value);
    }

    @Override
    public void changeAccess(Long id, int value) {
        columnDao.changeAccess(id, value);
    }
}
