/*
 * Exposes HTTP endpoints that save a posted comment and list comments by asn one page at a time,
 * passing the work to the injected comment service and wrapping each result in a success or fail
 * response from the base controller.
 */
package com.ralvalor.spider.comment.control;

import com.ralvalor.spider.comment.bean.Comment;
import com.ralvalor.spider.comment.bean.ListReqBean;
import com.ralvalor.spider.comment.service.ICommentService;
import com.ralvalor.spider.core.page.Pagination;
import com.ralvalor.spider.core.util.IntUtil;
import com.ralvalor.spider.core.web.BaseControl;
import com.ralvalor.spider.core.web.BaseResponse;

import java.util.List;

import org.jfaster.mango.plugin.page.Page;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/comment/")
public class CommentControl extends BaseControl {

    @Autowired
    private ICommentService commentService;

    /**
     * 添加评论
     * @param comment 评论信息
     */
    @RequestMapping(value = "save",method = RequestMethod.POST)
    public BaseResponse save(@RequestBody Comment comment){
        try {
            // The id from the service is copied onto the request object, so the response returns
            // the posted comment with its id.
            long id = commentService.save(comment);
            comment.setId(id);
        } catch (Exception e) {
            logger.error("评论失败",e);
            return createFail("评论失败");
        }
        logger.info("用户[{}]评论了[{}]",comment.getUid(),comment.getAsn());
        return createSuccess(comment);
    }

    /**
     * 分页查询评论，页码默认1，每页默认10条
     * @param reqBean 查询条件
     */
    @RequestMapping("list")
    public BaseResponse getByAsn(@RequestBody ListReqBean reqBean){
        // A missing page number or size falls back to 1 or 10; a request with only pageSize 20
        // gives page 1 of 20.
        final int pageNum = IntUtil.null2default(reqBean.getPageNum(), 1);
        final int pageSize = IntUtil.null2default(reqBean.getPageSize(), 10);
        Page page =Page.create(pageNum,pageSize);
        List<Comment> comments  = commentService.list(reqBean.getAsn(),page);
        // The total is read only after the list call, which receives this same page object.
        return createSuccess(Pagination.create(pageNum,pageSize,page.getTotal(),comments));
    }

}
