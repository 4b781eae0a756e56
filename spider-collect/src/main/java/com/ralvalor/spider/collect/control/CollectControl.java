/*
 * Exposes save, delete and paged list endpoints for collect records over REST and passes each
 * request to the injected collect service. Save and delete catch any exception from the service,
 * log it and return a fail response. List fills in paging defaults, builds a Page, hands it to the
 * service with the user id, and wraps the rows with the page total.
 */
package com.ralvalor.spider.collect.control;

import com.ralvalor.spider.collect.bean.Collect;
import com.ralvalor.spider.collect.bean.ListReqBean;
import com.ralvalor.spider.collect.service.ICollectService;
import com.ralvalor.spider.core.page.Pagination;
import com.ralvalor.spider.core.util.IntUtil;
import com.ralvalor.spider.core.web.BaseControl;
import com.ralvalor.spider.core.web.BaseResponse;

import java.util.List;

import org.jfaster.mango.plugin.page.Page;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 收藏
 *
 */
@RestController
@RequestMapping("/collect/")
public class CollectControl extends BaseControl {


    @Autowired
    private ICollectService collectService;



    @RequestMapping(value = "save",method = RequestMethod.POST)
    public BaseResponse save(@RequestBody Collect collect) {
        try {
            collectService.save(collect);
        }catch (Exception e){
            logger.error("收藏失败",e);
            return createFail("收藏失败");
        }
        // This log runs only when save did not throw.
        logger.info("用户[{}]收藏了[{}]",collect.getUid(),collect.getAsn());
        return createSuccess("success");
    }

    /**
     * No method is set, so any HTTP method reaches this mapping.
     */
    @RequestMapping("del/{id}")
    public BaseResponse del(@PathVariable Long id) {
        try {
            collectService.del(id);
        }catch (Exception e){
            logger.error("删除收藏失败",e);
            return createFail("删除收藏失败");
        }
        return createSuccess("success");
    }

    @RequestMapping("list")
    public BaseResponse getByUID(@RequestBody ListReqBean reqBean) {
        // A request with only a uid gets page 1 with 10 rows.
        int pageNum = IntUtil.null2default(reqBean.getPageNum(),1);
        int pageSize = IntUtil.null2default(reqBean.getPageSize(),10);
        Page page = Page.create(pageNum,pageSize);
        List<Collect> collects = collectService.getByUID(reqBean.getUid(),page);
        // The total is read from the same Page object only after getByUID has received it.
        return createSuccess(Pagination.create(pageNum,pageSize,page.getTotal(),collects));
    }

}
