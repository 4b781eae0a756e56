package com.ralvalor.spider.comment.service;

import com.ralvalor.spider.comment.bean.Comment;

import java.util.List;

import org.jfaster.mango.plugin.page.Page;

/**
 * 评论服务接口
 *
 */
public interface ICommentService {

    /**
     * 保存评论
     */
    long save(Comment comment);

    /**
     * Returns the comments for the given article sn, one page at a time.
     */
    List<Comment> list(String asn, Page page);
}
