/*
 * Base for controllers: a logger named after the concrete subclass, since getClass runs on the
 * subclass instance, and builders for the success and failure BaseResponse.
 */
package com.ralvalor.spider.core.web;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseControl {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    protected BaseResponse createSuccess(Object data) {
        return new BaseResponse(true, "success", data);
    }

    protected BaseResponse createFail(String message) {
        return new BaseResponse(false, message, null);
    }
}
