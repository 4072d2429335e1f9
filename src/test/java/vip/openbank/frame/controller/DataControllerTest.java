/*
 * Integration tests that boot the whole application with MockMvc and drive a generic data endpoint
 * whose URL names an operation and a statement id, sending parameters as JSON. Two helpers check
 * that each response code is 200 and unwrap its data field, so tests read results as plain
 * strings, booleans, maps or lists. Tests insert rows and never remove them, so the list and page
 * checks compare order and counts against what the endpoint returns rather than fixed totals.
 */
package vip.openbank.frame.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

import vip.openbank.frame.core.FrameCoreApplication;

@SpringBootTest(classes = FrameCoreApplication.class)
@AutoConfigureMockMvc
class DataControllerTest {

    @Autowired
    MockMvc mockMvc;

    //调用接口，校验成功并返回data
    private <T> T call(RequestBuilder request) throws Exception {
        // The body is decoded as UTF-8 explicitly; T is inferred from the caller's target, so a
        // wrongly typed result fails with ClassCastException at the assignment.
        String json = mockMvc.perform(request).andExpect(jsonPath("$.code").value(200))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JsonPath.read(json, "$.data");
    }

    private <T> T call(String path, String body) throws Exception {
        // For example, insert/item.insert becomes a POST to /data/insert/item.insert.
        return call(post("/data/" + path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    //新增返回UUID，queryForObject和test都能查到该行
    @Test
    void insertThenRead() throws Exception {
        String id = call("insert/item.insert", "{\"name\":\"apple\"}");
        // UUID.toString is canonical lowercase, so equality checks the form of the id, not only
        // that it parses.
        assertEquals(id, UUID.fromString(id).toString());
        Map<String, Object> row = call("queryForObject/item.get", "{\"id\":\"" + id + "\"}");
        // Column keys come back upper case, and the row must hold exactly ID and NAME.
        assertEquals(Map.of("ID", id, "NAME", "apple"), row);
        // The GET variant takes id as a query parameter and must return the same row as the POST
        // query.
        assertEquals(row, call(get("/data/test/item.get").param("id", id)));
    }

    @Test
    void updateChangesName() throws Exception {
        String id = call("insert/item.insert", "{\"name\":\"apple\"}");
        assertEquals(true, call("update/item.update", "{\"id\":\"" + id + "\",\"name\":\"pear\"}"));
        Map<String, Object> row = call("queryForObject/item.get", "{\"id\":\"" + id + "\"}");
        assertEquals("pear", row.get("NAME"));
    }

    //删除成功返回true，再删同一行返回false
    @Test
    void deleteOnlyOnce() throws Exception {
        String id = call("insert/item.insert", "{\"name\":\"apple\"}");
        assertEquals(true, call("delete/item.delete", "{\"id\":\"" + id + "\"}"));
        assertEquals(false, call("delete/item.delete", "{\"id\":\"" + id + "\"}"));
    }

    @Test
    void listInNameOrder() throws Exception {
        // Inserted in reverse name order so the ordering check cannot pass by insertion order
        // alone.
        call("insert/item.insert", "{\"name\":\"b-list\"}");
        call("insert/item.insert", "{\"name\":\"a-list\"}");
        List<Map<String, Object>> rows = call("queryForList/item.list", "{}");
        List<Object> names = rows.stream().map(row -> row.get("NAME")).toList();
        List<Object> sorted = names.stream().sorted().toList();
        assertEquals(sorted, names);
        // Other rows may exist, so this also checks that both inserted names are present and that
        // a-list comes first.
        assertTrue(names.indexOf("a-list") >= 0 && names.indexOf("a-list") < names.indexOf("b-list"));
    }

    //按pageNum和pageSize分页，缺省第1页每页10条
    @Test
    void pageByNumAndSize() throws Exception {
        call("insert/item.insert", "{\"name\":\"page-b\"}");
        call("insert/item.insert", "{\"name\":\"page-a\"}");
        List<Map<String, Object>> all = call("queryForList/item.list", "{}");
        // Page 2 with size 1 is the second row of the full list; if the list starts [a-list,
        // b-list], the page holds only b-list.
        Map<String, Object> page = call("queryForPage/item.list", "{\"pageNum\":2,\"pageSize\":1}");
        assertEquals(all.size(), page.get("total"));
        assertEquals(List.of(all.get(1).get("NAME")), JsonPath.read(page, "$.list[*].NAME"));
        page = call("queryForPage/item.list", "{}");
        // An empty body gives page 1 and size 10, and size counts rows on that page, e.g. 3 rows
        // give 3 and 25 give 10.
        assertEquals(List.of(1, 10, Math.min(all.size(), 10)), List.of(page.get("pageNum"), page.get("pageSize"), page.get("size")));
    }

    //语句不存在时返回数据异常，不带堆栈
    @Test
    void unknownStatementAnswersError() throws Exception {
        // Calls MockMvc directly because the helper would fail on the non-200 code.
        mockMvc.perform(post("/data/queryForList/none.such").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.msg").value("数据异常"))
                .andExpect(jsonPath("$.data").isEmpty());
    }
}
