/*
 * Two public string fields, both null until set.
 */
package com.custom.bean;

/** A label and its code, as list dialogs show and return them. */
public class CodeValue extends BaseModel {
    public String name;
    public String code;
}
