package com.ralvalor.spider.admin;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/** Admin and publisher routes for the tests of the ticket filters and the exception handler. */
@RestController
public class TicketControl {
    @RequestMapping({"/admin/pid", "/publisher/pid"})
    public Object pid(HttpServletRequest request) {
        return request.getAttribute("pId");
    }

    @RequestMapping("/admin/divide")
    public int divide(int by) {
        return 1 / by;
    }

    @RequestMapping("/admin/json")
    public Object json(@RequestBody Map<String, Object> body) {
        return body;
    }
}
