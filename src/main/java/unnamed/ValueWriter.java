package unnamed;

import java.io.IOException;

/**
 * 将字段与值写入输出目标的接口。
 */
public interface ValueWriter {
    /**
     * 写入布尔值字段。
     *
     * @param field 字段描述
     * @param value 布尔值
     */
    ValueWriter writeBoolean(mm0 field, boolean value) throws IOException;

    /**
     * 写入 32 位整型字段。
     *
     * @param field 字段描述
     * @param value 整型值
     */
    ValueWriter writeInt(mm0 field, int value) throws IOException;

    /**
     * 写入双精度浮点字段。
     *
     * @param field 字段描述
     * @param value 双精度值
     */
    ValueWriter writeDouble(mm0 field, double value) throws IOException;

    /**
     * 写入 64 位长整型字段。
     *
     * @param field 字段描述
     * @param value 长整型值
     */
    ValueWriter writeLong(mm0 field, long value) throws IOException;

    /**
     * 写入对象字段。
     *
     * @param field 字段描述
     * @param value 字段值
     */
    ValueWriter writeObject(mm0 field, Object value) throws IOException;
}
