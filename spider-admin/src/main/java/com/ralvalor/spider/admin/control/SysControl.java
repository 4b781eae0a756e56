/*
 * Handles login, logout and upload-URL requests. Login looks up the publisher by account and SHA-1
 * encoded password and rejects unknown or disabled accounts. It then stores the publisher as JSON
 * in Redis under the prefixed random ticket. The ticket filters later read and refresh that entry,
 * and logout deletes it using the same header those filters read.
 */
package com.ralvalor.spider.admin.control;

import com.alibaba.fastjson.JSON;
import com.ralvalor.spider.admin.bean.Cons;
import com.ralvalor.spider.admin.service.IPublisherService;
import com.ralvalor.spider.core.bean.Publisher;
import com.ralvalor.spider.core.bean.Publisher.Status;
import com.ralvalor.spider.core.util.EncryptUtil;
import com.ralvalor.spider.core.util.FastDFSUtil;
import com.ralvalor.spider.core.util.RedisUtil;
import com.ralvalor.spider.core.util.UUIDUtil;
import com.ralvalor.spider.core.web.BaseControl;
import com.ralvalor.spider.core.web.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysControl extends BaseControl {

	@Autowired
	private IPublisherService publisherService;

	@Autowired
	private RedisUtil redisUtil;

	@RequestMapping(value = "/sys/login", method = RequestMethod.POST)
	public BaseResponse login(String account, String password) {
		Publisher publisher = publisherService.get(account, EncryptUtil.encodeSHA1(password));
		// A null result covers both an unknown account and a wrong password, so one message
		// answers both.
		if (null == publisher) {
			return createFail("账户或密码错误");
		}
		if (publisher.getStatus() == Status.DISABLE.value) {
			return createFail("账户被停用，请联系管理员");
		}

		// The random ticket goes back to the client and, with the prefix, becomes the Redis key.
		// Clients must return it in the Authorization header for the filters to accept their
		// requests.
		String ticket = UUIDUtil.random();
		Map<String, Object> map = new HashMap<String, Object>() {
			private static final long serialVersionUID = -3027995260117310290L;
			{
				put("ticket", ticket);
				put("publisher", publisher);
			}
		};

		// The expiry value 30 matches the one the filters write when refreshing, so each accepted
		// request restarts the same window. Status and type are checked only at login time,
		// against the stored copy.
		redisUtil.STRINGS.set(Cons.REDIS_PREFIX_LOGIN_USER + ticket, JSON.toJSONString(publisher), 30);
		return createSuccess(map);
	}

	@RequestMapping(value = "/sys/logout", method = RequestMethod.GET)
	public BaseResponse logout(HttpServletRequest request) {
		String ticket = request.getHeader(Cons.LOGIN_REQUEST_TICKET_HEADER);
		// 删除登录保存信息
		redisUtil.delete(Cons.REDIS_PREFIX_LOGIN_USER + ticket);
		return createSuccess("success");
	}

	@RequestMapping(value = "/sys/getUploadUrl", method = RequestMethod.GET)
	public BaseResponse getUploadUrl() {
		return createSuccess(FastDFSUtil.getUploadUrl(30));
	}
}
