/*
 * Turns two exception types thrown from controllers into failure responses through createFail.
 * Arithmetic errors pass their own message through, while JSON parse errors get a fixed message.
 * Other exception types are not handled here.
 */
package com.ralvalor.spider.admin.exception;

import com.fasterxml.jackson.core.JsonParseException;
import com.ralvalor.spider.core.web.BaseControl;
import com.ralvalor.spider.core.web.BaseResponse;

import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
public class BaseExceptionHandler extends BaseControl {

	@ExceptionHandler(ArithmeticException.class)
	@ResponseBody
	public BaseResponse handleException(ArithmeticException exception) {
		return createFail(exception.getMessage());
	}

	@ExceptionHandler(JsonParseException.class)
	@ResponseBody
	public BaseResponse handleException(JsonParseException exception) {
		return createFail("JSON解析出错");
	}
}
