/*
 * Adapts map-only calls to BaseDao by taking the statement id from the map's SQLMAP entry and
 * passing the whole map along unchanged. Paging fields are turned into ints and write row counts
 * into booleans.
 */
package vip.openbank.frame.service.impl;

import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import vip.openbank.frame.dao.BaseDao;
import vip.openbank.frame.service.BaseService;

@Mapper
@Repository("baseService")
public class BaseServiceImpl implements BaseService {

    @Autowired
    BaseDao baseDao;

    @Override
    public List<Map<String, Object>> queryForList(Map<String, Object> map) throws Exception {
        // Requires the SQLMAP entry, because without it get returns null and toString throws
        // NullPointerException; every method here shares this rule.
        return baseDao.queryForList(map.get(SQLMAP).toString(), map);
    }

    @Override
    public PageInfo<?> queryForPage(Map<String, Object> map) throws Exception {
        Object pageNumObj = map.get("pageNum");
        Object pageSizeObj = map.get("pageSize");
        // Values are parsed from their string form, so 2 and "2" both give 2. For example,
        // {pageNum: "3"} with no pageSize queries page 3 of 10 rows, and a non-numeric value
        // throws NumberFormatException.
        int pageNum = 1;
        int pageSize = 10;
        if (null != pageNumObj) {
            pageNum = Integer.parseInt(pageNumObj.toString());
        }
        if (null != pageSizeObj) {
            pageSize = Integer.parseInt(pageSizeObj.toString());
        }
        return baseDao.queryForPage(map.get(SQLMAP).toString(), map, pageNum, pageSize);
    }

    @Override
    public Object queryForObject(Map<String, Object> map) throws Exception {
        return baseDao.queryForObject(map.get(SQLMAP).toString(), map);
    }

    @Override
    public Object insert(Map<String, Object> map) throws Exception {
        return baseDao.insert(map.get(SQLMAP).toString(), map);
    }

    @Override
    public boolean delete(Map<String, Object> map) throws Exception {
        int rowNum = baseDao.delete(map.get(SQLMAP).toString(), map);
        // Any positive row count means success, so a delete that matches nothing returns false.
        if (rowNum > 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean update(Map<String, Object> map) throws Exception {
        int rowNum = baseDao.update(map.get(SQLMAP).toString(), map);
        if (rowNum > 0) {
            return true;
        }
        return false;
    }
}
