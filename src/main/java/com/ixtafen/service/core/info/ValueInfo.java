package com.ixtafen.service.core.info;

/**
 * 在线参数的取值信息：选中的条件值，或未命中任何条件时只带默认值。
 */
public class ValueInfo {
    /** ABTest 名 */
    public String name;
    /** ABTest 分组 */
    public String variant;
    public String exp;
    /** 命中的条件值在 conditional_values 中的序号 */
    public String valueTitle;
    public Object value;
    public boolean isABTest;
    /** ABTest 方案：ABTest 名与分组用 "_" 连接 */
    public String abTestName;
    public String remark;
    public String valueType;
    public Object defaultValue;

    /**
     * The chosen value as text, or the default value when no conditional value matched. Null
     * when neither is set.
     */
    public String getString() {
        Object result = value != null ? value : defaultValue;
        return result == null ? null : String.valueOf(result);
    }
}
