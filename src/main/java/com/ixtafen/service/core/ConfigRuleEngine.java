/*
 * Picks the value of each online parameter by testing remotely delivered rules against local facts
 * about the app and device. applyConfig is the entry point. It first restores saved AB-test
 * assignments, then fills the shared variables map with built-in and config-defined values,
 * evaluates each named filter into the filters map, and finally resolves each parameter through
 * chooseValue into the parameters map. Filter evaluation recurses through evaluateFilter,
 * matchVariable, matchArray, matchSetOperator and compareValue, and all of these read variables,
 * so variables must be filled before filters, and filters before parameters. The four maps are
 * static and shared by every caller, and abTests is written to preferences whenever a parameter
 * joins a new AB test.
 */
package com.ixtafen.service.core;

import com.ixtafen.lib.log.IxtafenLog;
import com.ixtafen.service.core.RuleConfig.ABTestInfo;
import com.ixtafen.service.core.RuleConfig.VariableInfo;
import com.ixtafen.service.core.info.ValueInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ValueType;
import unnamed.AppInfo;
import unnamed.SdkConfigHolder;
import unnamed.ExecutorHolder;
import unnamed.VersionComparator;
import unnamed.FloatPrefWriter;
import unnamed.PreferenceCache;

/**
 * Holds only static members and static state, so callers work through the class itself rather than
 * through instances.
 */
public abstract class ConfigRuleEngine {

    /**
     * The reference is copied from SdkConfigHolder when the class initializes, and applyConfig
     * reads the version, first version and install date through it; the first_channel variable
     * reads SdkConfigHolder.appInfo directly instead.
     */
    public static final AppInfo appInfo = SdkConfigHolder.appInfo;
    /** 变量。<变量名，变量信息>，key为变量名。 */
    public static final HashMap<String, VariableInfo> variables = new HashMap<>();
    /** 条件。<条件名，是否符合该条件>。 */
    public static final HashMap<String, Boolean> filters = new HashMap<>();
    /** 在线参数。<参数名，参数取值信息>。 */
    public static final HashMap<String, ValueInfo> parameters = new HashMap<>();
    /** 已参与的 ABTest。<参数名，ABTest信息>。 */
    public static final HashMap<String, ABTestInfo> abTests = new HashMap<>();

    /**
     * Tests a variable's value against the set that matchArray builds from a JSON array. $in,
     * $notIn and $nin rely on contains, and so on equals between the variable's value and each
     * JSON element; for example an Integer 2 does not equal a Double 2.0. Operators not listed
     * here return false.
     */
    public static boolean matchSetOperator(Object referenceValue, HashSet<Object> targetValues, String operator, ValueType valueType) {
        switch (operator) {
            case "$in":
                return targetValues.contains(referenceValue);
            case "$notIn":
            case "$nin":
                return !targetValues.contains(referenceValue);
            case "$between":
                // The set drops duplicates, so [3, 3] leaves a single element, both bounds. String
                // and Boolean have no range and end in false.
                Object[] values = targetValues.toArray();
                Object min = values[0];
                Object max = values[values.length - 1];
                // 区间两端顺序不定，取较小值和较大值比较
                switch (valueType) {
                    case String:
                        break;
                    case Boolean:
                        break;
                    // Each bound goes through String.valueOf, so a JSON number of any boxed type
                    // parses the same way. For example, bounds [10, 1] with reference 5 give min 1
                    // and max 10, and the result is true.
                    case Integer: {
                        int iMin = Integer.parseInt(String.valueOf(min));
                        int iMax = Integer.parseInt(String.valueOf(max));
                        int iReferenceValue = Integer.parseInt(String.valueOf(referenceValue));
                        return Math.min(iMin, iMax) <= iReferenceValue && iReferenceValue <= Math.max(iMin, iMax);
                    }
                    // Both ends are inclusive, as in the Integer and Double branches; a NaN on
                    // either side makes the test false.
                    case Float: {
                        float fMin = Float.parseFloat(String.valueOf(min));
                        float fMax = Float.parseFloat(String.valueOf(max));
                        float fReferenceValue = Float.parseFloat(String.valueOf(referenceValue));
                        return fReferenceValue >= Math.min(fMin, fMax) && fReferenceValue <= Math.max(fMin, fMax);
                    }
                    // Date variables hold epoch milliseconds, so these bounds must be millisecond
                    // numbers; unlike compareValue's Date case, no yyyy-MM-dd parsing is applied
                    // here.
                    case Date: {
                        long lMin = Long.parseLong(String.valueOf(min));
                        long lMax = Long.parseLong(String.valueOf(max));
                        long lReferenceValue = Long.parseLong(String.valueOf(referenceValue));
                        return Math.min(lMin, lMax) <= lReferenceValue && lReferenceValue <= Math.max(lMin, lMax);
                    }
                    case Double: {
                        double dMin = Double.parseDouble(String.valueOf(min));
                        double dMax = Double.parseDouble(String.valueOf(max));
                        double dReferenceValue = Double.parseDouble(String.valueOf(referenceValue));
                        return dReferenceValue >= Math.min(dMin, dMax) && dReferenceValue <= Math.max(dMin, dMax);
                    }
                    // The two bounds are swapped into order with VersionComparator. The reference
                    // must then be greater than or equal to vMin and not greater than vMax, which
                    // gives an inclusive range.
                    case Version: {
                        VersionComparator vMin = new VersionComparator(String.valueOf(min));
                        VersionComparator vMax = new VersionComparator(String.valueOf(max));
                        if (vMin.isGreaterThan(vMax)) {
                            VersionComparator vTmp = vMin;
                            vMin = vMax;
                            vMax = vTmp;
                        }
                        VersionComparator vReferenceValue = new VersionComparator(String.valueOf(referenceValue));
                        return (vReferenceValue.isGreaterThan(vMin) || vReferenceValue.isEqualTo(vMin)) && !vReferenceValue.isGreaterThan(vMax);
                    }
                    default:
                        break;
                }
                // The String and Boolean cases, and any unlisted type, reach this break and fall
                // through to the final false.
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Applies every operator key in objOperator to one variable and succeeds only if all of them
     * pass, so {"$gte":"2.0","$lt":"3.0"} is an AND of both tests. An array operand goes to
     * matchArray and a scalar goes to compareValue. An unknown variable fails, while an empty
     * operator object passes.
     */
    public static boolean matchVariable(String variableName, JSONObject objOperator) {
        // A name that is present but mapped to null fails as well, through the null check that
        // follows.
        if (!variables.containsKey(variableName)) {
            return false;
        }
        VariableInfo variableInfo = variables.get(variableName);
        if (variableInfo == null) {
            return false;
        }
        Object referenceValue = variableInfo.value;
        ValueType valueType = variableInfo.type;
        // 从 objOperator 中获取运算符和取值
        for (Iterator<String> it = objOperator.keys(); it.hasNext(); ) {
            String operator = it.next();
            try {
                Object operatorValues = objOperator.get(operator);
                boolean compResult;
                if (operatorValues instanceof JSONArray) {
                    compResult = matchArray(referenceValue, ((JSONArray) operatorValues), operator, valueType);
                } else {
                    compResult = compareValue(referenceValue, operatorValues, operator, valueType);
                }
                if (!compResult) {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                IxtafenLog.e("checkOperator", e);
            }
        }
        return true;
    }

    /**
     * Copies the JSON array into a HashSet so that matchSetOperator can do contains lookups;
     * duplicate elements collapse into one. A read error is logged and gives false.
     */
    public static boolean matchArray(Object referenceValue, JSONArray targetValues, String operator, ValueType valueType) {
        int length = targetValues.length();
        try {
            HashSet<Object> values = new HashSet<>();
            for (int i = 0; i < length; i++) {
                values.add(targetValues.get(i));
            }
            return matchSetOperator(referenceValue, values, operator, valueType);
        } catch (JSONException e) {
            e.printStackTrace();
            IxtafenLog.e("checkOperatorArray", e);
            return false;
        }
    }

    /**
     * Used by compareValue for Double-typed variables. The operator comes first here but last in
     * compareLong. Unknown operators give false, and a NaN operand makes every operator except $ne
     * false.
     */
    public static boolean compareDouble(String operator, double a, double b) {
        switch (operator) {
            case "$eq":
                return a == b;
            case "$lt":
                return a < b;
            case "$gt":
                return a > b;
            case "$lte":
                return a <= b;
            case "$gte":
                return a >= b;
            case "$ne":
                return a != b;
            default:
                return false;
        }
    }

    /**
     * Compares epoch milliseconds for Date variables; unlike compareDouble and compareFloat, it
     * takes the operator as its last argument.
     */
    public static boolean compareLong(long a, long b, String operator) {
        switch (operator) {
            case "$eq":
                return a == b;
            case "$lt":
                return a < b;
            case "$gt":
                return a > b;
            case "$lte":
                return a <= b;
            case "$gte":
                return a >= b;
            case "$ne":
                return a != b;
            default:
                return false;
        }
    }

    /**
     * Used for Float variables, and for Double variables whose target is a Float; it follows the
     * same operator table and NaN behavior as compareDouble.
     */
    public static boolean compareFloat(String operator, float a, float b) {
        switch (operator) {
            case "$eq":
                return a == b;
            case "$lt":
                return a < b;
            case "$gt":
                return a > b;
            case "$lte":
                return a <= b;
            case "$gte":
                return a >= b;
            case "$ne":
                return a != b;
            default:
                return false;
        }
    }

    // 检查 conditionalValue 中 filters 列出的条件是否全部符合
    public static boolean checkFilters(JSONObject conditionalValue) {
        // An empty filters array passes. A listed name that applyConfig never computed fails the
        // value, just like a filter that evaluated to false.
        try {
            JSONArray filterNames = conditionalValue.getJSONArray("filters");
            for (int i = 0; i < filterNames.length(); i++) {
                String filterName = filterNames.getString(i);
                if (!filters.containsKey(filterName)) {
                    return false;
                }
                Boolean passed = filters.get(filterName);
                if (passed == null || !passed) {
                    return false;
                }
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Compares one scalar target with a variable's value, using the variable's declared type. The
     * final return true means "passed": the String ordering cases and a matching Boolean break out
     * to it, and so does any unlisted type. The casts require the reference and target to already
     * have the Java types they expect, for example String for String and Version.
     */
    public static boolean compareValue(Object referenceValue, Object targetValue, String operator, ValueType valueType) {
        switch (valueType) {
            // Equality and ordering ignore case, so "CN" $eq "cn" is true. $regex uses
            // String.matches, which must match the whole string and is case-sensitive: "cn"
            // matches "c.*" but not "c".
            case String: {
                String referenceValueStr = ((String) referenceValue);
                String targetValueStr = ((String) targetValue);
                switch (operator) {
                    case "$eq":
                        return referenceValueStr.equalsIgnoreCase(targetValueStr);
                    case "$ne":
                        return !referenceValueStr.equalsIgnoreCase(targetValueStr);
                    case "$gt":
                        // A passing ordering test breaks out of the switch and reaches the final
                        // return true, so it never returns from here.
                        if (referenceValueStr.compareToIgnoreCase(targetValueStr)<=0) {
                            return false;
                        }
                        break;
                    case "$lt":
                        if (referenceValueStr.compareToIgnoreCase(targetValueStr)>=0) {
                            return false;
                        }
                        break;
                    case "$lte":
                        if (referenceValueStr.compareToIgnoreCase(targetValueStr)>0) {
                            return false;
                        }
                        break;
                    case "$gte":
                        if (referenceValueStr.compareToIgnoreCase(targetValueStr)<0) {
                            return false;
                        }
                        break;
                    case "$regex":
                        return referenceValueStr.matches(targetValueStr);
                    default:
                        return false;
                }
                break;
            }
            // Both values are unboxed as Integer, so a target that arrives as another boxed number
            // type does not fit this cast.
            case Integer: {
                int referenceValueInt = ((int) referenceValue);
                int targetValueInt = ((int) targetValue);
                switch (operator) {
                    case "$eq":
                        return referenceValueInt == targetValueInt;
                    case "$ne":
                        return referenceValueInt != targetValueInt;
                    case "$gt":
                        return referenceValueInt > targetValueInt;
                    case "$lt":
                        return referenceValueInt < targetValueInt;
                    case "$lte":
                        return referenceValueInt <= targetValueInt;
                    case "$gte":
                        return referenceValueInt >= targetValueInt;
                    default:
                        return false;
                }
            }
            case Float:
                // The target goes through String.valueOf and parseFloat, so an Integer, Double or
                // Float target all compare here.
                return compareFloat(operator, (float) referenceValue, Float.parseFloat(String.valueOf(targetValue)));
            case Double:
                // The $rand variables built in applyConfig store a Float under ValueType.Double,
                // and that is the type these casts unbox. Integer and Double targets are compared
                // as doubles, and Float targets as floats.
                if (targetValue instanceof Integer) {
                    return compareDouble(operator, (float) referenceValue, Double.parseDouble(String.valueOf(targetValue)));
                } else if (targetValue instanceof Double) {
                    return compareDouble(operator, (float) referenceValue, Double.parseDouble(String.valueOf(targetValue)));
                } else if (targetValue instanceof Float) {
                    return compareFloat(operator, (float) referenceValue, Float.parseFloat(String.valueOf(targetValue)));
                }
                // 其他类型的取值与 Boolean 一样按引用比较
            case Boolean:
                // A match breaks out to the final true, and anything else returns false.
                if (referenceValue == targetValue) {
                    break;
                }
                return false;
            case Date:
                // A string target is read as yyyy-MM-dd and turned into that day's midnight
                // millis, which lines up with the built-in date variable. A Long target is used as
                // millis, and any other target type fails.
                if (targetValue instanceof String) {
                    long targetDateMillis = parseDateMillis(targetValue.toString());
                    return compareLong((long) referenceValue, targetDateMillis, operator);
                } else if (targetValue instanceof Long) {
                    return compareLong((long) referenceValue, (long) targetValue, operator);
                }
                return false;
            case Version: {
                // $eq and $ne compare the raw strings without regard to case, while the ordering
                // operators use VersionComparator. $lt is built as neither greater nor equal, and
                // $lte as not greater.
                String referenceValueStr = ((String) referenceValue);
                String targetValueStr = ((String) targetValue);
                VersionComparator referenceVerComp = new VersionComparator(referenceValueStr);
                VersionComparator targetVerComp = new VersionComparator(targetValueStr);
                switch (operator) {
                    case "$eq":
                        return referenceValueStr.equalsIgnoreCase(targetValueStr);
                    case "$ne":
                        return !referenceValueStr.equalsIgnoreCase(targetValueStr);
                    case "$gt":
                        return referenceVerComp.isGreaterThan(targetVerComp);
                    case "$lt":
                        return !referenceVerComp.isGreaterThan(targetVerComp) && !referenceVerComp.isEqualTo(targetVerComp);
                    case "$gte":
                        return referenceVerComp.isGreaterThan(targetVerComp) || referenceVerComp.isEqualTo(targetVerComp);
                    case "$lte":
                        return !referenceVerComp.isGreaterThan(targetVerComp);
                    case "$regex":
                        return referenceValueStr.matches(targetValueStr);
                    default:
                        return false;
                }
            }
            default:
                break;
        }
        return true;
    }

    // 条件为JSONArray
    public static ValueInfo chooseValue(String parameterKey, JSONArray jsonValues) {
        // Walks the conditional values in array order and returns the first one that applies, so
        // earlier entries take priority. An ordinary value applies when checkFilters passes. An
        // abtesting value applies either when the parameter has no recorded test and its filters
        // pass, which records and saves the plan, or when the recorded plan equals this value's
        // plan. If nothing applies, or reading fails, an empty ValueInfo is returned.
        try {
            int valuesCount = jsonValues.length();
            logDebug("开始遍历所有value：" + "数量" + valuesCount);
            for (int valueIndex = 0; valueIndex < valuesCount; valueIndex++) {
                JSONObject conditionalValue = jsonValues.getJSONObject(valueIndex);
                // The title is the entry's position as a string, so the third entry is "2".
                String valueTitle = String.valueOf(valueIndex);
                // The value is read before the type check, so an entry missing "value" throws,
                // ends the loop, and yields the empty ValueInfo.
                Object value = conditionalValue.get("value");
                if ("abtesting".equals(conditionalValue.optString("type"))) {
                    String abTestName = conditionalValue.getString("name");
                    String abTestVariant = conditionalValue.getString("variant");
                    // The plan joins name and variant, so name "btn" with variant "b" gives
                    // "btn_b"; this string is what identifies the assignment across runs.
                    String abTestPlan = abTestName + "_" + abTestVariant;
                    ABTestInfo abTestInfo = abTests.get(parameterKey);
                    // 处理参数是否已进入 abTest
                    if (abTestInfo == null) {
                        // Filters are checked only when the parameter joins its first test. Later
                        // calls that match the recorded plan skip checkFilters, so the assignment
                        // holds even if the filters would now fail.
                        if (checkFilters(conditionalValue)) {
                            logDebug("第" + valueIndex + "个value，条件检查通过，参与ABTest:" + abTestPlan);
                            // 记录进入 abTest
                            abTestInfo = new ABTestInfo();
                            abTestInfo.plan = abTestPlan;
                            abTestInfo.name = parameterKey;
                            abTests.put(parameterKey, abTestInfo);
                            // The assignment is saved at once, so it survives a restart even if
                            // the rest of applyConfig fails.
                            saveAbTestHistory();
                            // 返回成功
                            ValueInfo abTestValue = new ValueInfo();
                            abTestValue.name = abTestName;
                            abTestValue.variant = abTestVariant;
                            abTestValue.exp = abTestName;
                            abTestValue.valueTitle = valueTitle;
                            abTestValue.value = value;
                            abTestValue.isABTest = true;
                            abTestValue.abTestName = abTestPlan;
                            return abTestValue;
                        } else {
                            logDebug("第" + valueIndex + "个value，条件检查不通过，继续判断下个:" + abTestPlan);
                        }
                    } else {
                        // 如果已参与过 abTest
                        if (abTestInfo.plan.equals(abTestPlan)) {
                            logDebug("已参与的ABTest:" + abTestPlan);
                            ValueInfo abTestValue = new ValueInfo();
                            abTestValue.name = abTestName;
                            abTestValue.variant = abTestVariant;
                            abTestValue.exp = abTestName;
                            abTestValue.valueTitle = valueTitle;
                            abTestValue.value = value;
                            abTestValue.isABTest = true;
                            abTestValue.abTestName = abTestPlan;
                            return abTestValue;
                        } else {
                            logDebug("拒绝参与ABTest:" + abTestPlan + "，因为已参与ABTest:" + abTestInfo.plan);
                        }
                    }
                } else {
                    // 普通 conditionalValue
                    if (checkFilters(conditionalValue)) {
                        logDebug("第" + valueIndex + "个value，条件检查通过");
                        ValueInfo conditionalValueInfo = new ValueInfo();
                        conditionalValueInfo.valueTitle = valueTitle;
                        conditionalValueInfo.value = value;
                        conditionalValueInfo.isABTest = false;
                        return conditionalValueInfo;
                    } else {
                        logDebug("第" + valueIndex + "个value，条件检查不通过，继续判断下个value");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            IxtafenLog.e("chooseFilter", e);
        }
        // This empty result lets applyConfig still attach remark, type and default to the
        // parameter.
        return new ValueInfo();
    }

    /**
     * Parses yyyy-MM-dd in the default time zone into the epoch millis of that day's midnight, and
     * returns 0 when the text cannot be parsed. A fresh formatter is built on each call, so no
     * SimpleDateFormat instance, which is not thread-safe, is shared between callers.
     */
    public static long parseDateMillis(String dateStr) {
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH);
        simpleDateFormat.applyPattern("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(dateStr);
            if (date != null) {
                return date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Logs only when IxtafenServiceConfig reports debug. logParameters and the debug dumps in
     * applyConfig also check sdkConfig, so both flags must be on for those to appear.
     */
    public static void logDebug(String content) {
        if (IxtafenServiceConfig.isDebug()) {
            IxtafenLog.logLibInfo("IxtafenService", content);
        }
    }

    /**
     * Writes one line per parameter with its remark, name and chosen value, and only after every
     * parameter in the config has been resolved.
     */
    public static void logParameters() {
        if (SdkConfigHolder.sdkLocalConfig.isDebug()) {
            StringBuilder msg = new StringBuilder("【路由参数】\n");
            for (String parameter:parameters.keySet()) {
                ValueInfo valueInfo = parameters.get(parameter);
                if (valueInfo != null) {
                    msg.append("【参数】【").append(valueInfo.remark).append("】").append(parameter).append("=").append(valueInfo.getString()).append("\n");
                }
            }
            logDebug(msg.toString());
        }
    }

    /**
     * Serializes the whole abTests map as an object keyed by parameter key, with name, plan and
     * filter fields; applyConfig reads back the same layout. An empty map writes nothing, so the
     * stored copy is left unchanged. Because org.json's put with a null value leaves that key out,
     * a null filter is simply absent and reads back as null.
     */
    public static void saveAbTestHistory() {
        if (!abTests.isEmpty()) {
            JSONObject jo = new JSONObject();
            for (String key:abTests.keySet()) {
                ABTestInfo abTestInfo = abTests.get(key);
                if (abTestInfo != null) {
                    try {
                        JSONObject joItem = new JSONObject();
                        joItem.put("name", abTestInfo.name);
                        joItem.put("plan", abTestInfo.plan);
                        joItem.put("filter", abTestInfo.filter);
                        jo.put(key, joItem);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            PreferenceCache.putString("ixtafen_service_ab_test_history", jo.toString());
        }
    }

    /**
     * Rebuilds the rule state from one config object in a fixed order: AB history, then variables,
     * then filters, then parameters. Each stage reads only what the earlier stages wrote. The
     * isTest flag becomes a Boolean variable that filters can test.
     */
    public static void applyConfig(JSONObject jsonObject, boolean isTest) {
        // ABTesting 分流后不会变
        if (abTests.isEmpty()) {
            // History is loaded only while abTests is empty, so after the first call the
            // assignments in memory are kept and the stored copy is not read again.
            String strHistory = PreferenceCache.instance.getString("ixtafen_service_ab_test_history", null);
            if (strHistory != null) {
                try {
                    JSONObject jo = new JSONObject(strHistory);
                    for (Iterator<String> it = jo.keys(); it.hasNext(); ) {
                        String key = it.next();
                        JSONObject joItem = jo.getJSONObject(key);
                        // Each field is read on its own, so a missing or unreadable field stays
                        // null instead of dropping the entry. Malformed outer JSON stops the
                        // restore, keeping the entries already added.
                        String name = null;
                        if (joItem.has("name")) {
                            try {
                                name = joItem.getString("name");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        String plan = null;
                        if (joItem.has("plan")) {
                            try {
                                plan = joItem.getString("plan");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        String filter = null;
                        if (joItem.has("filter")) {
                            try {
                                filter = joItem.getString("filter");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        ABTestInfo abTestInfo = new ABTestInfo();
                        abTestInfo.name = name;
                        abTestInfo.plan = plan;
                        abTestInfo.filter = filter;
                        abTests.put(key, abTestInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // 缓存内置变量
        variables.put("version", new VariableInfo(appInfo.versionName, ValueType.Version));
        variables.put("platform", new VariableInfo("android", ValueType.String));
        variables.put("channel", new VariableInfo(SdkConfigHolder.sdkLocalConfig.getChannel(), ValueType.String));
        variables.put("first_channel", new VariableInfo(SdkConfigHolder.appInfo.firstChannel, ValueType.String));
        // Formatting today's date and parsing it back truncates the time to midnight. A call at
        // any hour of a day therefore gives the same value as parseDateMillis of that day's
        // string, which keeps $eq against a date string exact.
        Date currentDate = new Date();
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH);
        simpleDateFormat.applyPattern("yyyy-MM-dd");
        String date = simpleDateFormat.format(currentDate);
        variables.put("date", new VariableInfo(parseDateMillis(date), ValueType.Date));
        // The country code is lowercased, so "US" becomes "us", and it is an empty string when the
        // default locale has no country.
        variables.put("region", new VariableInfo(Locale.getDefault().getCountry().toLowerCase(), ValueType.String));
        // 计算当前应用“消耗”的天数
        long installMillis = parseDateMillis(appInfo.firstDate);
        // Integer division floors the elapsed millis into whole days, so an install 36 hours ago
        // gives 1. If firstDate does not parse, installMillis is 0 and the count runs from the
        // epoch.
        int elapsedTime = (int) ((System.currentTimeMillis() - installMillis) / 1000 / 3600 / 24);
        variables.put("days", new VariableInfo(elapsedTime, ValueType.Integer));
        variables.put("first_version", new VariableInfo(appInfo.firstVersionName, ValueType.Version));
        variables.put("isTest", new VariableInfo(isTest, ValueType.Boolean));
        // 处理 variables
        if (jsonObject.has("variables")) {
            try {
                JSONObject variablesJson = jsonObject.getJSONObject("variables");
                for (Iterator<String> it = variablesJson.keys(); it.hasNext(); ) {
                    String variableKey = it.next();
                    Object value = variablesJson.get(variableKey);
                    if (value instanceof JSONObject) {
                        JSONObject joVariableValue = variablesJson.getJSONObject(variableKey);
                        if (joVariableValue.has("$random")) {
                            JSONArray joValues = joVariableValue.getJSONArray("$random");
                            // The value is drawn once per key and saved, so a user keeps the same
                            // bucket across launches. For [10, 20], Math.random() times 10 plus
                            // 10, truncated, gives 10 through 19; the upper end is never reached.
                            // Arrays of any other length are ignored.
                            if (joValues.length() == 2) {
                                int storedValue = PreferenceCache.getInt(-1, "com.service.value_" + variableKey);
                                // A stored value below zero is taken to mean nothing has been
                                // saved yet.
                                if (storedValue < 0) {
                                    int from = joValues.getInt(0);
                                    int to = joValues.getInt(1);
                                    storedValue = (int) (Math.random() * (to - from) + from);
                                    PreferenceCache.putInt(storedValue, "com.service.value_" + variableKey);
                                }
                                // 缓存变量
                                variables.put(variableKey, new VariableInfo(storedValue, ValueType.Integer));
                            }
                        }
                    } else if (value instanceof String) {
                        String variableValue = variablesJson.getString(variableKey);
                        if ("$rand".equals(variableValue)) {
                            // 先从内存缓存读取，没有再读 SharedPreferences
                            String cacheKey = "com.service.value_" + variableKey;
                            PreferenceCache cache = PreferenceCache.instance;
                            Object cachedValue = cache.cache.get(cacheKey);
                            if (cachedValue == null) {
                                // The float is looked up in the in-memory cache first, then in
                                // preferences, where -1 stands for "not drawn"; a draw from
                                // Math.random() is always in [0, 1), so it is never negative.
                                cachedValue = cache.preferences.getFloat(cacheKey, -1.0F);
                                cache.cacheValue(cachedValue, cacheKey);
                            }
                            float r = (Float) cachedValue;
                            if (r < 0) {
                                r = (float) Math.random();
                                String storeKey = "com.service.value_" + variableKey;
                                PreferenceCache store = PreferenceCache.instance;
                                // The cache is updated before the write is scheduled, so later
                                // reads in this process see r even while the write to preferences
                                // is still pending.
                                store.cacheValue(r, storeKey);
                                FloatPrefWriter writer = new FloatPrefWriter(store, storeKey, r);
                                // 写入操作放在单线程池中执行
                                // On a thread whose name starts with "IxtafenSdk" the write runs
                                // inline. Any other thread hands it to the single executor and
                                // does not wait for it.
                                if (Thread.currentThread().getName().startsWith("IxtafenSdk")) {
                                    writer.run();
                                } else {
                                    ExecutorHolder.get().execute(writer);
                                }
                            }
                            // 缓存变量
                            variables.put(variableKey, new VariableInfo(r, ValueType.Double));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (SdkConfigHolder.sdkLocalConfig.isDebug()) {
            StringBuilder msg = new StringBuilder("【在线参数变量】\n");
            for (String variableKey:variables.keySet()) {
                VariableInfo variableInfo = variables.get(variableKey);
                if (variableInfo != null) {
                    msg.append("【变量】").append(variableKey).append("=").append(variableInfo.value).append("\n");
                }
            }
            logDebug(msg.toString());
        }
        // 处理 filters
        if (jsonObject.has("filters")) {
            try {
                JSONObject joFilters = jsonObject.getJSONObject("filters");
                for (Iterator<String> it = joFilters.keys(); it.hasNext(); ) {
                    String filterKey = it.next();
                    Object objValue = joFilters.get(filterKey);
                    if (objValue instanceof JSONObject) {
                        filters.put(filterKey, evaluateFilter((JSONObject) objValue));
                    } else if (objValue instanceof JSONArray) {
                        boolean condComp = false;
                        JSONArray array = (JSONArray) objValue;
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject filter = array.getJSONObject(i);
                            condComp = evaluateFilter(filter);
                            if (condComp) {
                                filters.put(filterKey, true);
                                break;
                            }
                        }
                        if (!condComp) {
                            filters.put(filterKey, false);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (SdkConfigHolder.sdkLocalConfig.isDebug()) {
            StringBuilder msg = new StringBuilder("【在线参数条件】\n");
            for (String filterKey:filters.keySet()) {
                Boolean filter = filters.get(filterKey);
                if (filter != null) {
                    msg.append("【条件】").append(filterKey).append("=").append(filter).append("\n");
                }
            }
            logDebug(msg.toString());
        }
        // 处理 parameters
        if (jsonObject.has("parameters")) {
            // Each parameter needs value_type, default_value and conditional_values. A missing one
            // throws, which skips the remaining parameters and the parameter log, although
            // parameters already stored stay.
            try {
                JSONObject jsonParameters = jsonObject.getJSONObject("parameters");
                for (Iterator<String> paramsIterator = jsonParameters.keys(); paramsIterator.hasNext(); ) {
                    String parameterKey = paramsIterator.next();
                    JSONObject jsonParam = jsonParameters.getJSONObject(parameterKey);
                    String remark = jsonParam.optString("remark");
                    String valueType = jsonParam.getString("value_type");
                    Object defaultValue = jsonParam.get("default_value");
                    // chooseValue can add to abTests and save it, so parsing parameters also fixes
                    // AB assignments.
                    ValueInfo valueInfo = chooseValue(parameterKey, jsonParam.getJSONArray("conditional_values"));
                    valueInfo.remark = remark;
                    valueInfo.valueType = valueType;
                    valueInfo.defaultValue = defaultValue;
                    parameters.put(parameterKey, valueInfo);
                }
                logParameters();
            } catch (JSONException e) {
                e.printStackTrace();
                IxtafenLog.e("解析在线参数", e);
            }
        }
    }

    /**
     * Every key in the filter object must hold, so the keys are ANDed. A key naming a known
     * variable is a comparison: an object value goes to matchVariable, an array means $in, and any
     * other value means $eq. Otherwise the key is a logical operator: $and needs its nested object
     * to pass, $not needs it to fail, and $or returns true as soon as its nested object passes, so
     * keys after it are not checked. Other keys are ignored.
     */
    public static boolean evaluateFilter(JSONObject filter) {
        // 最复杂的情况
        // "filter":
        // {
        //    "$and":{
        //        "$or":{
        //            "version":"$rand",
        //            "version":{
        //                "$lt":"2.3"
        //            },
        //            "abc":{
        //                "$in":[
        //                    1,
        //                    2,
        //                    5,
        //                    6,
        //                    9
        //                ]
        //            }
        //        }
        //    }
        // }
        for (Iterator<String> filterKeys = filter.keys(); filterKeys.hasNext(); ) {
            String _operator = filterKeys.next();
            // Variable names are checked first, so a key is treated as an operator only when no
            // variable has that name; an unknown name matches no operator case and is ignored.
            if (!variables.containsKey(_operator)) {
                switch (_operator) {
                    case "$and":
                        try {
                            JSONObject andFilter = filter.getJSONObject(_operator);
                            if (!evaluateFilter(andFilter)) {
                                return false;
                            }
                        } catch (JSONException e) {
                            // A nested operand that is not an object is printed and the key is
                            // ignored, so it neither passes nor fails the filter.
                            e.printStackTrace();
                        }
                        break;
                    case "$or":
                        try {
                            JSONObject andFilter = filter.getJSONObject(_operator);
                            if (evaluateFilter(andFilter)) {
                                return true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "$not":
                        try {
                            JSONObject andFilter = filter.getJSONObject(_operator);
                            if (evaluateFilter(andFilter)) {
                                return false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // 检查运算符
                boolean compResult;
                try {
                    Object value = filter.get(_operator);
                    if (value instanceof JSONObject) {
                        compResult = matchVariable(_operator, (JSONObject) value);
                    } else {
                        // 非对象取值：数组做 "$in" 运算，其余做 "$eq" 运算
                        if (variables.containsKey(_operator)) {
                            VariableInfo variableInfo = variables.get(_operator);
                            if (variableInfo != null) {
                                Object referenceValue = variableInfo.value;
                                ValueType valueType = variableInfo.type;
                                // For example "channel":["a","b"] tests channel $in that set, and
                                // "platform":"Android" tests $eq, which for String values ignores
                                // case.
                                if (value instanceof JSONArray) {
                                    compResult = matchArray(referenceValue, ((JSONArray) value), "$in", valueType);
                                } else {
                                    compResult = compareValue(referenceValue, value, "$eq", valueType);
                                }
                            } else {
                                compResult = false;
                            }
                        } else {
                            compResult = false;
                        }
                    }
                    if (!compResult) {
                        return false;
                    }
                } catch (JSONException e) {
                    // A key whose value cannot be read is skipped rather than counted as a
                    // failure.
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

}
