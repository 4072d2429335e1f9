/*
 * Generic data access in which each call names a mapped SQL statement by id and passes a map as
 * its parameters. Writes report affected row counts, except insert, which reports a generated id.
 */
package vip.openbank.frame.dao;

import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

public interface BaseDao {

    //查询列表
    List<Map<String, Object>> queryForList(String sqlMapId, Map<String, Object> map) throws Exception;

    //分页查询
    PageInfo<?> queryForPage(String sqlMapId, Map<String, Object> map, int pageNum, int pageSize) throws Exception;

    //查询对象
    Object queryForObject(String sqlMapId, Map<String, Object> map) throws Exception;

    //新增，成功时返回生成的UUID
    Object insert(String sqlMapId, Map<String, Object> map) throws Exception;

    //删除，返回影响行数
    int delete(String sqlMapId, Map<String, Object> map) throws Exception;

    //更新，返回影响行数
    int update(String sqlMapId, Map<String, Object> map) throws Exception;
}
