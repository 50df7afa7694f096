/*
 * Holds one dictionary entry: its type, label, value, and a code with a second label.
 */
package com.cydalio.transcendware.product.entity;

/** 数据字典项 */
public class DictTypeEntity {
    private String dictType;
    private String label;
    private String value;
    /**
     * dictCode and dictLabel have getters only, so no method in this class sets them.
     */
    private int dictCode;
    private String dictLabel;

    public String getDictType() { return dictType; }
    public void setDictType(String dictType) { this.dictType = dictType; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public int getDictCode() { return dictCode; }
    public String getDictLabel() { return dictLabel; }
}
