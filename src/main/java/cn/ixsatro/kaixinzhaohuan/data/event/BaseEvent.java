/*
 * A generic event that holds a type string, an untyped data payload and a tag. The fields are
 * public and also have getters and setters.
 */
package cn.ixsatro.kaixinzhaohuan.data.event;

import com.custom.bean.BaseModel;

public class BaseEvent extends BaseModel {

    public String type;
    public Object data;
    public String tag;

    /**
     * With this constructor, type, data and tag all stay null until they are set.
     */
    public BaseEvent() {
    }

    public Object getData() {
        return data;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BaseEvent(String type) {
        this.type = type;
    }

    public BaseEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public BaseEvent(String type, Object data, String tag) {
        this.type = type;
        this.data = data;
        this.tag = tag;
    }
}
