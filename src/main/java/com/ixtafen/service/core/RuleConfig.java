package com.ixtafen.service.core;

import unnamed.ValueType;

/**
 * The records ConfigRuleEngine keeps while it applies a cloud config.
 */
public class RuleConfig {

    /**
     * The ABTest plan a parameter has joined, stored under the parameter name and persisted in
     * ixtafen_service_ab_test_history so the same plan is chosen again later.
     */
    public static class ABTestInfo {
        /** 参数名 */
        public String name;
        /** ABTest 方案，ABTest 名与分组用 "_" 连接 */
        public String plan;
        public String filter;
    }

    /**
     * A variable the filters compare against: its value and the type that picks the comparison.
     */
    public static class VariableInfo {
        public Object value;
        public ValueType type;

        public VariableInfo(Object value, ValueType type) {
            this.value = value;
            this.type = type;
        }
    }
}
