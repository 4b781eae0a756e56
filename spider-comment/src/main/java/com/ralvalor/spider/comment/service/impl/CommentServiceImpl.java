/*
 * Spring service that passes comment saving and paged listing straight to the injected
 * ICommentDao, adding no checks or changes of its own.
 */
package com.ralvalor.spider.comment.service.impl;

import com.ralvalor.spider.comment.bean.Comment;
import com.ralvalor.spider.comment.dao.ICommentDao;
import com.ralvalor.spider.comment.service.ICommentService;

import java.util.List;

import org.jfaster.mango.plugin.page.Page;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommentServiceImpl implements ICommentService {

    @Autowired
    private ICommentDao commentDao;

    @Override
    public long save(Comment comment) {
        // Returns the id generated for the inserted row.
        return commentDao.save(comment);
    }

    @Override
    public List<Comment> list(String asn, Page page) {
        // The DAO's SQL applies the creation-time order and the page window.
        return commentDao.list(asn, page);
    }
}
