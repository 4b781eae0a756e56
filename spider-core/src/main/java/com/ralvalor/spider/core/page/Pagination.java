/*
 * Carries one page of results; create sets all four values, there are no setters, and list is
 * stored as passed, not copied.
 */
package com.ralvalor.spider.core.page;

import java.util.List;

/**
 * One page of a list, with the total count of the whole list.
 */
public class Pagination<T> {
    private int pageNum;
    private int pageSize;
    private int total;
    private List<T> list;

    /**
     * total counts the whole list, not list.size(): page 3 of size 10 out of 25 items carries
     * total 25 and a list of 5.
     */
    public static <T> Pagination<T> create(int pageNum, int pageSize, int total, List<T> list) {
        Pagination<T> pagination = new Pagination<T>();
        pagination.pageNum = pageNum;
        pagination.pageSize = pageSize;
        pagination.total = total;
        pagination.list = list;
        return pagination;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
