/*
 * Uses reflection to overwrite, in place, the provider config of one ad ID inside DUOTSDK's
 * internal state. It reads a static field of DUOTSDK, then finds among that object's fields one
 * whose class points back to it. From that object it takes a public Map keyed by ad ID and sets
 * providerConfig on each ProviderAdConfig with providerId 1 for the given ID. If any step finds
 * nothing, the call returns silently; reflection errors propagate to the caller.
 */
package com.galvelin.spgszh.util;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.model.InitReturnData;

import java.lang.reflect.Field;
import java.util.Map;

public class DuotReflectUtil {
    public static void replaceAdId(Long adId, String adIds) throws Exception {
        Field[] mainFields = DUOTSDK.class.getDeclaredFields();
        Object mainData = null;
        // Takes the first field whose type name does not contain "DUOTSDK" and reads it as a static.
        // getDeclaredFields returns fields in no guaranteed order.
        for (Field mainField : mainFields) {
            String mainType = mainField.getType().getName();
            if (mainType.contains(DUOTSDK.class.getSimpleName())) {
                continue;
            }

            mainField.setAccessible(true);
            // get(null) reads a static field; the first candidate is taken and the loop ends,
            // whether or not its value is null.
            mainData = mainField.get(null);
            break;
        }

        if (mainData == null) {
            return;
        }

        Class<?> mainClass = mainData.getClass();
        Field[] subFields = mainClass.getDeclaredFields();
        Object subData = null;
        // If nothing matches, subData ends up holding the last value read, which may be null or a
        // non-matching object; this is why the condition is checked again below.
        for (Field subField : subFields) {
            subField.setAccessible(true);
            subData = subField.get(mainData);
            if (subData == null) {
                continue;
            }

            if (isTargetObj(subData, mainClass)) {
                break;
            }
        }

        if (subData == null || !isTargetObj(subData, mainClass)) {
            return;
        }

        Field[] mapFields = subData.getClass().getFields();
        Map<Long, InitReturnData.AdConfig> dataMap = null;
        // getFields lists public fields only, including inherited ones; since there is no break,
        // the last Map-typed field found wins.
        for (Field field : mapFields) {
            if (field.getType().isAssignableFrom(Map.class)) {
                dataMap = (Map<Long, InitReturnData.AdConfig>) field.get(subData);
            }
        }

        if (dataMap == null || !dataMap.containsKey(adId)) {
            return;
        }

        InitReturnData.AdConfig adConfig = dataMap.get(adId);
        if (adConfig == null || adConfig.providerAdConfigs == null) {
            return;
        }
        // The objects are changed in place inside the SDK's own map, so the new providerConfig is
        // what the SDK reads on its next load; entries for other providers are left as they were.
        for (InitReturnData.ProviderAdConfig config : adConfig.providerAdConfigs) {
            if (config == null) {
                continue;
            }
            if (config.providerId == 1) {
                config.providerConfig = adIds;
            }
        }
    }

    /**
     * Prints "key = providerConfig" for provider-1 entries; the first entry with no provider
     * configs stops the walk over all remaining entries.
     */
    private static void printMap(Map<Long, InitReturnData.AdConfig> dataMap) {
        for (Map.Entry<Long, InitReturnData.AdConfig> entry : dataMap.entrySet()) {
            if (entry.getValue() == null || entry.getValue().providerAdConfigs == null || entry.getValue().providerAdConfigs.isEmpty()) {
                break;
            }
            for (InitReturnData.ProviderAdConfig config : entry.getValue().providerAdConfigs) {
                if (config == null) {
                    continue;
                }

                if (config.providerId == 1) {
                    System.out.println(String.format("%s = %s", entry.getKey() + "", config.providerConfig));
                }

            }
        }
    }


    /**
     * Looks only at fields declared on obj's own class, not inherited ones; a field typed as
     * mainClass or any supertype of it counts as a match.
     */
    private static boolean isTargetObj(Object obj, Class<?> mainClass) {
        Field[] fs = obj.getClass().getDeclaredFields();
        for (Field f : fs) {
            if (f.getType().isAssignableFrom(mainClass)) {
                return true;
            }
        }
        return false;
    }
}
