/*
 * Response wrapper holding a numeric code, a message and an arbitrary data payload, set once
 * through constructors and exposed only through getters with no setters.
 */
package vip.openbank.frame.vo;

//所有接口统一的返回体
public class OutputVo {

    private int code;

    private String msg;

    private Object data;

    //成功时返回
    public OutputVo(Object data) {
        // Delegates so success responses always carry code 200 and the fixed success message; data
        // may be any object, including null.
        this(200, "成功", data);
    }

    public OutputVo(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
