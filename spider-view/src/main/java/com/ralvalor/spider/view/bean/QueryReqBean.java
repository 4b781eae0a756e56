/*
 * Holds a search keyword, column ids, page number and page size.
 */
package com.ralvalor.spider.view.bean;

import java.util.List;

public class QueryReqBean {

	private String keyWord;
	
	private List<Long> colIds;
	
	private int pageNum;
	
	private int pageSize;
}
