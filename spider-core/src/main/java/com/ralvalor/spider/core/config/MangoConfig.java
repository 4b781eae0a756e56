/*
 * Builds the data-access layer on Spring: one Mango instance on the application's DataSource, and
 * a scanner that turns DAO interfaces under the project's root package into beans.
 */
package com.ralvalor.spider.core.config;

import java.util.Collections;

import javax.sql.DataSource;

import org.jfaster.mango.operator.Mango;
import org.jfaster.mango.plugin.page.MySQLPageInterceptor;
import org.jfaster.mango.plugin.spring.MangoDaoScanner;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Mango on the program's DataSource, with MySQL paging, and the @DB interfaces of every program as
 * beans.
 */
@Configuration
public class MangoConfig {

    @Bean
    public Mango mango(DataSource dataSource) {
        Mango mango = Mango.newInstance(dataSource);
        // Registered on the instance, so every DAO it serves gets MySQL-style paging.
        mango.addInterceptor(new MySQLPageInterceptor());
        return mango;
    }

    @Bean
    public static MangoDaoScanner mangoDaoScanner() {
        MangoDaoScanner scanner = new MangoDaoScanner();
        scanner.setPackages(Collections.singletonList("com.ralvalor.spider"));
        return scanner;
    }
}
