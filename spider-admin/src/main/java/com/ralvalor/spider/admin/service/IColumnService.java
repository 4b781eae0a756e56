/*
 * Declares the contract for storing, fetching, listing and switching the status or access of
 * Column records, with single and batch saves and a paged listing filtered by publisher and name.
 */
package com.ralvalor.spider.admin.service;

import com.ralvalor.spider.core.bean.Column;

import java.util.List;

import org.jfaster.mango.plugin.page.Page;

public interface IColumnService {
    /**
     * Single save returns a long, while the batch overload below returns nothing.
     */
    long save(Column column);

    void save(List<Column> columns);

    void update(Column column);

    Column get(Long id);

    List<Column> list();

    List<Column> list(long publisherId);

    List<Column> list(long publisherId, int type);

    /**
     * 分页查询栏目列表
     *
     * @param publisherId 发布机构ID
     * @param key         根据栏目名称查询
     * @param page
     * @return
     */
    List<Column> list(Long publisherId, String key, Page page);


    List<Column> grabList();

    void del(Long id);

    void changeStatus(long id,int status);

    void disableColumn(long id);

    void enableColumn(long id);

    void changeAccess(Long id, int access);
}
