package com.ralvalor.spider.admin.service;

import com.ralvalor.spider.core.bean.Publisher;

import java.util.List;

import org.jfaster.mango.plugin.page.Page;

public interface IPublisherService {
    /**
     * 添加发布机构
     *
     * @param publisher
     * @return
     */
    long save(Publisher publisher);

    /**
     * 批量添加
     *
     * @param publishers
     */
    void save(List<Publisher> publishers);

    /**
     * 更新发布机构
     *
     * @param publisher
     */
    void update(Publisher publisher);


    /**
     * 主键查询发布机构
     *
     * @param id
     * @return
     */
    Publisher get(Long id);

    /**
     * 名称和密码查询发布机构
     *
     * @param account
     * @param password
     * @return
     */
    Publisher get(String account, String password);

    /**
     * A bare null argument to get does not compile, because get(Long) and get(String) both apply.
     * Cast it to pick one.
     */
    Publisher get(String account);


    /**
     * 查询机构列表
     *
     * @return
     */
    List<Publisher> list();

    /**
     * 分页查询机构列表
     *
     * @param key  输入查询条件
     * @param page
     * @return
     */
    List<Publisher> list(String key, Page page);

    /**
     * 根据ID删除机构
     *
     * @param id
     */
    void del(Long id);

    /**
     * 重置密码
     *
     * @param id
     */
    void resetPassword(long id);

    /**
     * Takes a primitive long id, while get and del take a boxed Long.
     */
    void changeStatus(long id,int status);
}
