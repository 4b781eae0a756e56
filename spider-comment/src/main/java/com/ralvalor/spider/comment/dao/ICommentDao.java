/*
 * Reads and writes comment rows through Mango's annotation-driven SQL: save inserts one Comment
 * and returns the database-generated id, and list pages through the comments sharing an asn,
 * oldest first.
 */
package com.ralvalor.spider.comment.dao;

import com.ralvalor.spider.comment.bean.Comment;

import java.util.List;

import org.jfaster.mango.annotation.DB;
import org.jfaster.mango.annotation.Result;
import org.jfaster.mango.annotation.Results;
import org.jfaster.mango.annotation.ReturnGeneratedId;
import org.jfaster.mango.annotation.SQL;
import org.jfaster.mango.plugin.page.Page;

/**
 * The table name fills each #table placeholder, and the column-to-property pairs let selected rows
 * fill Comment fields, e.g. n_create_time into createTime.
 */
@DB(table = "t_comment")
@Results(value = {
    @Result(column = "n_id", property = "id"),
    @Result(column = "c_uid", property = "uid"),
    @Result(column = "c_uicon", property = "uicon"),
    @Result(column = "c_unickname", property = "unickname"),
    @Result(column = "c_asn", property = "asn"),
    @Result(column = "c_content", property = "content"),
    @Result(column = "n_create_time", property = "createTime"),
})
public interface ICommentDao {

    // Each named parameter such as :uid reads the matching Comment property; n_id is left out so
    // its generated value can be returned.
    @SQL("INSERT INTO #table(c_uid, c_uicon, c_unickname, c_asn, c_content, n_create_time) VALUES(:uid, :uicon, :unickname, :asn, :content, :createTime)")
    @ReturnGeneratedId
    long save(Comment comment);

    /**
     * 按 asn 分页查询评论，按创建时间排序
     */
    @SQL("SELECT * FROM #table WHERE c_asn = :1 ORDER BY n_create_time")
    List<Comment> list(String asn, Page page);
}
