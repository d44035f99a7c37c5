/*
 * Checks event parameters against a checklist loaded from an app asset and keeps per-entry
 * progress in a preference store. On the first checkParameters call it loads saved progress, then
 * the asset configs, and builds a CheckListInfo for each config title not already saved. Each call
 * then finds the first matching config, records pass or failure, crosses off seen list values, and
 * writes the whole progress map back as JSON. All state is static and shared, and checkParameters
 * is synchronized on the class to guard it.
 */
package com.ixtafen.lib.event.utils;

import android.content.Context;

import com.ixtafen.lib.event.info.CheckListConfig;
import com.ixtafen.lib.event.info.CheckListInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ExecutorHolder;
import unnamed.GsonHolder;
import unnamed.PreferenceCache;
import unnamed.SdkConfigHolder;
import unnamed.TaskRunnable3;

public abstract class CheckListUtil {
    public static PreferenceCache storage;
    public final static ArrayList<CheckListConfig> configs = new ArrayList<>();
    public final static HashMap<String, CheckListInfo> checkInfos = new HashMap<>();
    public final static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Reads the stream to its end and decodes it as UTF-8; on a read error it prints the trace and
     * returns null. The input stream itself is not closed here.
     */
    public static String readStream(InputStream inputStream) {
        // 1. 创建 ByteArrayOutputStream 实例
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            // 2. 创建缓冲区 buffer
            byte[] buffer = new byte[4096];
            int bytesRead;

            // 3. 循环读取 inputStream 数据并写入 outputStream
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            // 4. 转换输出流为字节数组
            byte[] result = outputStream.toByteArray();
            // 5. 按 UTF-8 转换为字符串并返回
            return new String(result, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            //6. 关闭 outputStream
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns false only when the matched config fails its checks; it stays true when no config
     * matches.
     */
    public static synchronized boolean checkParameters(HashMap<String, Object> params) {
        Context context = SdkConfigHolder.context;
        // The flag is set before loading, so a load that throws an IOException, such as a missing
        // asset, is not retried on later calls.
        if (!initialized.getAndSet(true)) {
            try {
                // The store name is the prefix plus the uuid read from the shared preference
                // instance, so progress is kept per uuid.
                storage = PreferenceCache.getInstance(context, "ixtafen-" + PreferenceCache.instance.getString("ixtafen_sdk_uuid", ""));
                String json = storage.getString("console_check_list", null);
                if (json != null) {
                    Map<String, CheckListInfo> temp = GsonHolder.get().fromJson(json, new CheckListMapToken().getType());
                    checkInfos.putAll(temp);
                }
                try (InputStream assetStream = context.getAssets().open("ixtafen_event_check_list.json")) {
                    json = readStream(assetStream);
                }
                if (json != null && !json.isEmpty()) {
                    List<CheckListConfig> list = GsonHolder.get().fromJson(json, new CheckListListToken().getType());
                    if (list != null && !list.isEmpty()) {
                        configs.addAll(list);
                    }
                }

                // Saved entries win over fresh ones with the same title, so earlier progress is
                // kept; only list-valued parameters become pending values.
                configs.stream().map(configParameter -> {
                    CheckListInfo info = new CheckListInfo();
                    info.title = configParameter.title;
                    configParameter.parameter.keySet().stream().forEach(s -> {
                        Object checkValue = configParameter.parameter.get(s);
                        if (checkValue instanceof ArrayList) {
                            ((ArrayList<?>) checkValue).stream().forEach(c -> info.add(s, c));
                        }
                    });
                    return info;
                }).filter(checkInfo -> !checkInfos.containsKey(checkInfo.title)).forEach(checkInfo -> checkInfos.put(checkInfo.title, checkInfo));

            } catch (IOException ignored) {
            }
        }

        boolean result = true;
        // Example: parameter {sku: [a, b], price: #double#} with params {sku: a, price: 2.5}
        // passes and records sku=a, and refresh then leaves only b pending, so check() stays false
        // until b is also seen.
        configLoop:
        for (CheckListConfig config : configs) {
            // Only configs for the pay_identify event are considered, whatever params contain.
            if (config.eventName.equals("pay_identify")) {
                //匹配成功
                CheckListInfo checkListInfo = checkInfos.get(config.title);
                if (checkListInfo != null) {
                    HashMap<String, Object> infoMap = new HashMap<>();
                    boolean pass = true;

                    for (String key : config.parameter.keySet()) {
                        Object reference = config.parameter.get(key);
                        Object userValue = params.get(key);

                        // A list reference only demands a non-null value; whether the value is in
                        // the list matters just for crossing it off below.
                        if (reference instanceof ArrayList) {
                            if (userValue != null) {
                                infoMap.put(key, userValue);
                            } else {
                                pass = false;
                            }
                        } else if (reference instanceof String) {
                            //单key
                            if (reference.equals("#nonull#")) {
                                if (userValue == null) {
                                    pass = false;
                                }
                            } else if (reference.equals("#null#")) {
                                // "#null#" allows any value, null included, and leaves the mark as it is
                            } else if (reference.equals("#double#")) {
                                // Must be a Double that is not zero or below; boxed Float or
                                // Integer values fail.
                                if (!(userValue instanceof Double && !((Double) userValue <= 0.0))) {
                                    pass = false;
                                }
                            } else if (reference.equals("#int#")) {
                                // Must be a positive Integer; a Long fails.
                                if (!(userValue instanceof Integer && ((int) userValue) > 0)) {
                                    pass = false;
                                }
                            } else {
                                // Skipping drops any failures already seen for this config and
                                // leaves its entry unmarked.
                                if (!reference.equals(userValue)) {
                                    //值相同就过，否则跳过此配置
                                    continue configLoop;
                                }
                            }
                        }
                    }
                    checkListInfo.isContains = true;
                    if (pass) {
                        // An entry that failed once stays failed; a later pass cannot set isPass
                        // again.
                        if (!checkListInfo.isError) {
                            checkListInfo.isPass = true;
                        }
                    } else {
                        checkListInfo.isError = true;
                        checkListInfo.isPass = false;
                    }
                    result = pass;
                    // Values seen for list keys are removed from the entry's pending lists.
                    infoMap.keySet().stream().forEach(key -> {
                        Object c = infoMap.get(key);
                        if (key != null) {
                            checkListInfo.refresh(key, c);
                        }
                    });


                    // Stops at the first matching config that has an entry, so one call updates at
                    // most one entry.
                    break;
                }
            }
        }
        // The whole progress map is saved after every call, even when nothing matched.
        String json = GsonHolder.get().toJson(checkInfos);
        storage.cacheValue(json, "console_check_list");
        TaskRunnable3 saveTask = new TaskRunnable3(12, storage, "console_check_list", json);
        // Already on an SDK thread: save directly instead of queueing
        if (Thread.currentThread().getName().startsWith("IxtafenSdk")) {
            saveTask.run();
        } else {
            ExecutorHolder.get().execute(saveTask);
        }
        return result;
    }
}
