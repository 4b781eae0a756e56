/*
 * Loads system.properties when Spring initializes this bean and copies two values into static
 * fields of ArticleList, which hold them only after this has run.
 */
package com.ralvalor.spider.view.init;

import com.ralvalor.spider.view.bean.ArticleList;

import java.util.Properties;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.stereotype.Service;

@Service
public class ViewInit implements InitializingBean {
	@Override
	public void afterPropertiesSet() throws Exception {
		// Merges every classpath resource with this name into one Properties object.
		Properties props = PropertiesLoaderUtils.loadAllProperties("system.properties");
		
		// A missing key yields null, which overwrites the static field.
		ArticleList.DETAIL_URL_PREFIX = props.getProperty("detail.url.prefix");
		ArticleList.FASTDFS_DOWN_HOST = props.getProperty("forward.down.host");
	}

}
