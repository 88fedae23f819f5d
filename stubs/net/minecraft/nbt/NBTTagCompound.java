// Stand-in for Minecraft's NBTTagCompound (host stub in stubs/, not shipped with the mod).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> values = new HashMap<String, Object>();

    /** setString */
    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    /** getString: "" when missing. */
    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    /** setInteger */
    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    /** getInteger: 0 when missing. */
    public int func_74762_e(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? ((Integer) value).intValue() : 0;
    }
}
