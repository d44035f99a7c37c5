/*
 * Enumerates CPU architecture identifiers and maps four Android ABI name strings to them through
 * one shared static lookup table.
 */
package unnamed;

import java.util.HashMap;

public enum Abi {
    X86_32,
    X86_64,
    ARM_UNKNOWN,
    PPC,
    PPC64,
    ARMV6,
    ARMV7,
    UNKNOWN,
    ARMV7S,
    ARM64;

    public static final HashMap<String, Abi> abiByName;

    static {
        abiByName = new HashMap<>(4);
        abiByName.put("armeabi-v7a", ARMV7);
        abiByName.put("armeabi", ARMV6);
        abiByName.put("arm64-v8a", ARM64);
        abiByName.put("x86", X86_32);
    }
}
