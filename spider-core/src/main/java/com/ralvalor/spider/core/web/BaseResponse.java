package com.ralvalor.spider.core.web;

/**
 * JSON answer of every HTTP service: success or failure, a message and the data.
 */
public class BaseResponse {
    private boolean success;
    private String message;
    private Object data;

    public BaseResponse(boolean success, String message, Object data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
