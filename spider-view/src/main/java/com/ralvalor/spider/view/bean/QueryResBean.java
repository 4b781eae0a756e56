/*
 * Declares an empty class with no fields or methods.
 */
package com.ralvalor.spider.view.bean;

public class QueryResBean {
}
