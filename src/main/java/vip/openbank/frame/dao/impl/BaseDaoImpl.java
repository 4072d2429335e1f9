/*
 * Implements BaseDao on MyBatis, forwarding every statement id and parameter map to the injected
 * SqlSession. Before an insert runs, a random UUID is added to the map so the mapped statement can
 * use it as a key. Paging goes through PageHelper, which wraps the rows in a PageInfo.
 */
package vip.openbank.frame.dao.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.support.SqlSessionDaoSupport;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import vip.openbank.frame.dao.BaseDao;

@Mapper
@Repository("baseDao")
public class BaseDaoImpl extends SqlSessionDaoSupport implements BaseDao {

    //通过注解@Autowired注入SqlSession
    @Autowired
    private SqlSession sqlSession;

    //通过注解@Autowired指定sqlSessionFactory进行注入
    @Override
    @Autowired
    public void setSqlSessionFactory(SqlSessionFactory sqlSessionFactory) {
        // Handing the factory to SqlSessionDaoSupport configures the superclass, but the query
        // methods below use the separately injected sqlSession field instead.
        super.setSqlSessionFactory(sqlSessionFactory);
    }


    @Override
    public List<Map<String, Object>> queryForList(String sqlMapId, Map<String, Object> map) throws Exception {
        return sqlSession.selectList(sqlMapId, map);
    }

    @Override
    public PageInfo<?> queryForPage(String sqlMapId, Map<String, Object> map, int pageNum, int pageSize) throws Exception {
        // PageHelper applies the limits to the next query run on this thread, so startPage must
        // come directly before selectList.
        PageHelper.startPage(pageNum, pageSize);
        List<?> list = sqlSession.selectList(sqlMapId, map);
        //把查询出的结果放到封装分页信息的PageInfo中
        return new PageInfo<>(list);
    }

    @Override
    public Object queryForObject(String sqlMapId, Map<String, Object> map) throws Exception {
        return sqlSession.selectOne(sqlMapId, map);
    }

    @Override
    public Object insert(String sqlMapId, Map<String, Object> map) throws Exception {
        String uuid = UUID.randomUUID().toString();
        // The key is UUID and it stays in the caller's map, which is the same object the
        // controller holds.
        map.put("UUID", uuid);
        // Returns the id only when at least one row was inserted, otherwise null.
        if (sqlSession.insert(sqlMapId, map) > 0) {
            return uuid;
        }
        return null;
    }

    @Override
    public int delete(String sqlMapId, Map<String, Object> map) throws Exception {
        return sqlSession.delete(sqlMapId, map);
    }

    @Override
    public int update(String sqlMapId, Map<String, Object> map) throws Exception {
        return sqlSession.update(sqlMapId, map);
    }
}
