-- spider: every table that the DAOs of the five programs name. Safe to load again.
CREATE TABLE IF NOT EXISTS t_publisher (
    n_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    c_account VARCHAR(64),
    c_password VARCHAR(64),
    c_name VARCHAR(128),
    n_status INT,
    c_info VARCHAR(512),
    n_create_time BIGINT,
    n_update_time BIGINT,
    c_sn VARCHAR(64),
    n_type INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_column (
    n_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    n_publisher_id BIGINT,
    c_name VARCHAR(128),
    n_status INT,
    n_is_public INT,
    c_icon VARCHAR(512),
    c_info VARCHAR(512),
    c_sn VARCHAR(64),
    n_type INT,
    n_create_time BIGINT,
    n_article_add_time BIGINT,
    n_seq INT,
    c_cron_expression VARCHAR(64)
) DEFAULT CHARSET = utf8mb4;

-- n_release_status defaults to Article.ReleaseStatus.CLOSE (0): the robot inserts articles
-- without it, then fetches the details of the CLOSE ones.
CREATE TABLE IF NOT EXISTS t_article (
    n_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    n_column_id BIGINT,
    c_title VARCHAR(512),
    c_date VARCHAR(64),
    c_content LONGTEXT,
    c_description VARCHAR(512),
    c_source_url VARCHAR(1024),
    c_view_url VARCHAR(512),
    n_create_time BIGINT,
    n_release_status INT NOT NULL DEFAULT 0,
    n_release_time BIGINT,
    n_static_time BIGINT,
    n_grab_batch INT,
    c_sn VARCHAR(64),
    c_bak VARCHAR(512),
    KEY idx_article_column (n_column_id),
    KEY idx_article_sn (c_sn)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_article_img (
    n_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    n_article_id BIGINT,
    c_img_url VARCHAR(1024),
    KEY idx_article_img_article (n_article_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_grab_conf (
    n_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    n_column_id BIGINT,
    c_web_name VARCHAR(128),
    c_web_domain VARCHAR(256),
    c_source_url VARCHAR(1024),
    c_list_select VARCHAR(256),
    c_date_select VARCHAR(256),
    c_url_select VARCHAR(256),
    c_next_page_select VARCHAR(256),
    c_next_page_params VARCHAR(256),
    c_title_select VARCHAR(256),
    c_content_select VARCHAR(256),
    c_grab_clz VARCHAR(128)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_grab_script (
    n_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    n_column_id BIGINT,
    c_script TEXT,
    n_version INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_conf (
    n_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    c_label VARCHAR(128),
    c_key VARCHAR(64) NOT NULL UNIQUE,
    c_value VARCHAR(512),
    c_remark VARCHAR(512)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_collect (
    n_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    c_uid VARCHAR(64),
    c_asn VARCHAR(64),
    n_time BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_comment (
    n_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    c_uid VARCHAR(64),
    c_uicon VARCHAR(512),
    c_unickname VARCHAR(128),
    c_asn VARCHAR(64),
    c_content TEXT,
    n_create_time BIGINT
) DEFAULT CHARSET = utf8mb4;

-- The grab cron of a column that has none of its own.
INSERT IGNORE INTO t_sys_conf (c_label, c_key, c_value, c_remark)
VALUES ('抓取周期', 'CRON_EXPRESSION', '0 0/30 * * * ?', 'Quartz cron expression');
