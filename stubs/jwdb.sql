CREATE TABLE IF NOT EXISTS dir_user (username VARCHAR(255));
CREATE TABLE IF NOT EXISTS dir_user_group (groupid VARCHAR(255), userid VARCHAR(255));
