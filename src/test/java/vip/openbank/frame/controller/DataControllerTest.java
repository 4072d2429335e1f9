package vip.openbank.frame.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

import vip.openbank.frame.core.FrameCoreApplication;

@SpringBootTest(classes = FrameCoreApplication.class)
@AutoConfigureMockMvc
class DataControllerTest {

    @Autowired
    MockMvc mockMvc;

    //语句不存在时返回数据异常
    @Test
    void unknownStatementAnswersError() throws Exception {
        mockMvc.perform(post("/data/queryForList/none.such").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.msg").value("数据异常"))
                .andExpect(jsonPath("$.data[0].methodName").exists());
    }
}
