/*
 * Exposes generic HTTP endpoints under /data, each running the mapped SQL statement named by the
 * sqlMapId path segment. Each handler writes that id into the request's parameter map under
 * BaseService.SQLMAP, passes the map to BaseService and wraps the result in an OutputVo. Any
 * exception is printed and turned into an OutputVo with code 500 and a null payload. The test
 * endpoint builds its map from query parameters, while the others read a JSON request body.
 */
package vip.openbank.frame.controller;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import vip.openbank.frame.service.BaseService;
import vip.openbank.frame.vo.OutputVo;

@RestController
@Scope("prototype")
@RequestMapping("/data")
public class DataController extends SupperController {

    /**
     * Resolves to the bean registered as baseService, which is BaseServiceImpl, and every handler
     * here goes through it.
     */
    @Autowired
    BaseService baseService;

    //测试方法
    @GetMapping("/test/{sqlMapId}")
    public OutputVo select(@PathVariable(value = "sqlMapId") String sqlMapId,
                           @RequestParam(required = false) Map<String, Object> map) {
        try {
            // The id travels inside the same map the statement receives, so the statement can also
            // see a parameter named sqlMapId, and put overwrites any query parameter that already
            // had that name.
            map.put(BaseService.SQLMAP, sqlMapId);
            return new OutputVo(baseService.queryForObject(map));
        } catch (Exception e) {
            // The stack trace goes to standard error and the caller only sees the generic 500
            // result; every endpoint below repeats this handling.
            e.printStackTrace();
            return new OutputVo(500, "数据异常", null);
        }
    }

    /**
     * With no method attribute this mapping accepts any HTTP method, as do the ones below; the
     * payload is the generated UUID string, or null when no row was inserted.
     */
    @RequestMapping("/insert/{sqlMapId}")
    public OutputVo insert(@PathVariable(value = "sqlMapId") String sqlMapId,
                           @RequestBody Map<String, Object> map) {

        try {
            map.put(BaseService.SQLMAP, sqlMapId);
            return new OutputVo(baseService.insert(map));
        } catch (Exception e) {
            e.printStackTrace();
            return new OutputVo(500, "数据异常", null);
        }
    }

    @RequestMapping("/update/{sqlMapId}")
    public OutputVo update(@PathVariable(value = "sqlMapId") String sqlMapId,
                           @RequestBody Map<String, Object> map) {
        try {
            map.put(BaseService.SQLMAP, sqlMapId);
            // The payload is true when at least one row changed and false when none did.
            return new OutputVo(baseService.update(map));
        } catch (Exception e) {
            e.printStackTrace();
            return new OutputVo(500, "数据异常", null);
        }
    }

    @RequestMapping("/delete/{sqlMapId}")
    public OutputVo delete(@PathVariable(value = "sqlMapId") String sqlMapId
            , @RequestBody Map<String, Object> map) {
        try {
            map.put(BaseService.SQLMAP, sqlMapId);
            // As with update, the payload is true only when the delete removed at least one row.
            return new OutputVo(baseService.delete(map));
        } catch (Exception e) {
            e.printStackTrace();
            return new OutputVo(500, "数据异常", null);
        }
    }

    @RequestMapping("/queryForObject/{sqlMapId}")
    public OutputVo queryForObject(@PathVariable(value = "sqlMapId") String sqlMapId,
                                   @RequestBody Map<String, Object> map) {
        try {
            map.put(BaseService.SQLMAP, sqlMapId);
            // MyBatis selectOne yields null when nothing matches and throws when more than one row
            // comes back, which ends in the 500 branch.
            return new OutputVo(baseService.queryForObject(map));
        } catch (Exception e) {
            e.printStackTrace();
            return new OutputVo(500, "数据异常", null);
        }
    }

    @RequestMapping("/queryForList/{sqlMapId}")
    public OutputVo queryForList(@PathVariable(value = "sqlMapId") String sqlMapId,
                                 @RequestBody Map<String, Object> map) {
        try {
            map.put(BaseService.SQLMAP, sqlMapId);
            return new OutputVo(baseService.queryForList(map));
        } catch (Exception e) {
            e.printStackTrace();
            return new OutputVo(500, "数据异常", null);
        }
    }

    @RequestMapping("/queryForPage/{sqlMapId}")
    public OutputVo queryForPage(@PathVariable(value = "sqlMapId") String sqlMapId,
                                 @RequestBody Map<String, Object> map) {
        try {
            // The body may carry pageNum and pageSize as numbers or numeric strings; missing ones
            // default to page 1 with 10 rows, and a non-numeric value throws and yields the 500
            // result.
            map.put(BaseService.SQLMAP, sqlMapId);
            return new OutputVo(baseService.queryForPage(map));
        } catch (Exception e) {
            e.printStackTrace();
            return new OutputVo(500, "数据异常", null);
        }
    }
}
