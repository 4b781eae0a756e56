package com.ralvalor.spider.admin.filter;

import com.alibaba.fastjson.JSON;
import com.ralvalor.spider.admin.bean.Cons;
import com.ralvalor.spider.core.bean.Publisher;
import com.ralvalor.spider.core.bean.Publisher.Type;
import com.ralvalor.spider.core.util.RedisUtil;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.support.SpringBeanAutowiringSupport;

@WebFilter(filterName = "adminTokenFilter", value = "/admin/*")
public class AdminTokenFilter implements Filter {

    private static Logger logger = LoggerFactory.getLogger(AdminTokenFilter.class);

    @Autowired
    private RedisUtil redisUtil;
    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        // The servlet container, not Spring, creates this filter, so the Redis field is injected
        // here from the web application context. doFilter relies on init having run first.
        SpringBeanAutowiringSupport.processInjectionBasedOnServletContext(this, filterConfig.getServletContext());
    }

    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain) throws IOException,
            ServletException {
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        HttpServletResponse response = (HttpServletResponse) servletResponse;

        if (checkTicket(request)) {
            logger.debug("验证ticket成功");
            chain.doFilter(request, response);
        } else {
            logger.debug("验证ticket失败");
            // Only the 401 status is set and no body is written; later filters and controllers
            // never run.
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        }
    }

    @Override
    public void destroy() {
    }

    private boolean checkTicket(HttpServletRequest request) {
        String ticket = request.getHeader(Cons.LOGIN_REQUEST_TICKET_HEADER);
        if (StringUtils.isBlank(ticket)) {
            logger.debug("请求头信息中未携带ticket");
            return false;
        }
        String ticketInfoStr = redisUtil.STRINGS.get(Cons.REDIS_PREFIX_LOGIN_USER + ticket);
        if (StringUtils.isBlank(ticketInfoStr)) {
            logger.debug("获取ticket对应登录信息不存在");
            return false;
        }
        Publisher publisher = JSON.parseObject(ticketInfoStr, Publisher.class);
        // A valid ticket from a non-admin login is rejected, so publisher sessions cannot reach
        // admin paths.
        if (publisher.getType() != Type.ADMIN.value) {
            logger.debug("用户权限不足");
            return false;
        }

        // Downstream handlers read the caller's id from this attribute rather than from the
        // ticket.
        request.setAttribute(Cons.LOGIN_REQUEST_ATTR, publisher.getId());
        // 刷新登录信息的过期时间
        redisUtil.STRINGS.set(Cons.REDIS_PREFIX_LOGIN_USER + ticket, ticketInfoStr, 30);
        logger.debug("ticket验证通过");
        return true;
    }
}
