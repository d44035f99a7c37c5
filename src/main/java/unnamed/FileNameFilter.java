package unnamed;

import java.io.File;

/**
 * 文件名过滤器的函数式接口，通过 {@link #accept(File, String)} 按目录与文件名判断指定文件。
 */
public interface FileNameFilter {
    boolean accept(File dir, String name);
}
