create table item (id varchar(36) primary key, name varchar(100));
