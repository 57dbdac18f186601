// Stand-in for China Telecom's account SDK (cn.com.chinatelecom.account.api.c): the log record of
// one request, which f_2 keeps and ReportUploader uploads as JSON ("rt" is its result code).
package cn.com.chinatelecom.account.api.c;

import org.json.JSONException;
import org.json.JSONObject;

public class e_2 {
    private final String key;
    private final long start = System.currentTimeMillis();
    private long end;
    private int result;
    private String msg = "", error = "";
    private final StringBuilder trace = new StringBuilder();

    public e_2(String key) {
        this.key = key;
    }

    public String a() {
        return key;
    }

    /** Marks the request finished. */
    public void b() {
        end = System.currentTimeMillis();
    }

    public e_2 a(int result) {
        this.result = result;
        return this;
    }

    public e_2 e(String msg) {
        this.msg = msg;
        return this;
    }

    public e_2 d(String error) {
        this.error = error;
        return this;
    }

    public void g(String message) {
        if (trace.length() > 0) trace.append('\n');
        trace.append(message);
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("key", key).put("rt", result).put("msg", msg).put("err", error)
                    .put("start", start).put("end", end).put("trace", trace.toString()).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
