package unnamed;

/**
 * 暴露底层委托对象的接口，允许调用方穿透包装类获取底层 {@link BaseFunction}。
 */
public interface FunctionDelegateProvider {

    BaseFunction getFunctionDelegate();
}
