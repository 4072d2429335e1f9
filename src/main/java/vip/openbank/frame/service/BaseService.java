/*
 * Service contract in which the statement id travels inside the parameter map instead of as a
 * separate argument. Deletes and updates report success as a boolean.
 */
package vip.openbank.frame.service;

import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

public interface BaseService {

    /**
     * The map key that callers fill with the statement id; the implementation reads it back from
     * that same map.
     */
    public static final String SQLMAP = "sqlMapId";

    //分页查询
    PageInfo<?> queryForPage(Map<String, Object> map) throws Exception;

    //列表查询
    List<Map<String, Object>> queryForList(Map<String, Object> map) throws Exception;

    Object queryForObject(Map<String, Object> map) throws Exception;

    Object insert(Map<String, Object> map) throws Exception;

    boolean delete(Map<String, Object> map) throws Exception;

    boolean update(Map<String, Object> map) throws Exception;

}
