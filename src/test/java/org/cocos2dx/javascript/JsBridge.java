package org.cocos2dx.javascript;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * The JS side of the engine's reflection bridge, for the start and the tests: takes one call in the
 * engine's form, jsb.reflection.callStaticMethod("a/b/C", "method", "(Ljava/lang/String;I)V", "x", 1),
 * and runs the static method on the engine's GL thread, as the engine does.
 */
public class JsBridge {
    private static final Pattern CALL = Pattern.compile("\\s*jsb\\.reflection\\.callStaticMethod\\((.*)\\)\\s*;?\\s*");
    private static final Pattern TOKEN = Pattern.compile("\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|'((?:[^'\\\\]|\\\\.)*)'|[^,\\s]+)\\s*(,|$)");

    public static boolean isCall(String line) {
        return CALL.matcher(line).matches();
    }

    /** True if the call's method returns void. */
    public static boolean isVoid(String line) {
        Matcher m = CALL.matcher(line);
        return m.matches() && ((String) tokens(m.group(1)).get(2)).endsWith(")V");
    }

    /** Runs the call and returns what the method returned (null for void). */
    public static Object call(String line) throws Exception {
        Matcher m = CALL.matcher(line);
        if (!m.matches()) throw new IllegalArgumentException("not a bridge call: " + line);
        List<Object> tokens = tokens(m.group(1));
        Class<?> cls = Class.forName(((String) tokens.get(0)).replace('/', '.'));
        String name = (String) tokens.get(1);
        String signature = (String) tokens.get(2);
        List<Class<?>> types = parameterTypes(signature);
        Object[] args = new Object[types.size()];
        if (tokens.size() - 3 != args.length) throw new IllegalArgumentException("the signature takes " + args.length + " arguments");
        for (int i = 0; i < args.length; i++) args[i] = convert(tokens.get(i + 3), types.get(i));
        Method method = cls.getMethod(name, types.toArray(new Class<?>[0]));
        CompletableFuture<Object> result = new CompletableFuture<>();
        Cocos2dxHelper.runOnGLThread(() -> {
            try {
                result.complete(method.invoke(null, args));
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        return result.get();
    }

    private static List<Object> tokens(String text) {
        List<Object> out = new ArrayList<>();
        Matcher m = TOKEN.matcher(text);
        int at = 0;
        while (at < text.length() && m.find(at) && m.start() == at) {
            if (m.group(2) != null) out.add(unescape(m.group(2)));
            else if (m.group(3) != null) out.add(unescape(m.group(3)));
            else out.add(new StringBuilder(m.group(1)));
            at = m.end();
        }
        if (at < text.length()) throw new IllegalArgumentException("cannot read the arguments at: " + text.substring(at));
        return out;
    }

    private static String unescape(String s) {
        return s.replace("\\n", "\n").replace("\\\"", "\"").replace("\\'", "'").replace("\\\\", "\\");
    }

    private static List<Class<?>> parameterTypes(String signature) {
        List<Class<?>> types = new ArrayList<>();
        for (int i = 1; signature.charAt(i) != ')'; i++) {
            char c = signature.charAt(i);
            switch (c) {
                case 'I': types.add(int.class); break;
                case 'F': types.add(float.class); break;
                case 'D': types.add(double.class); break;
                case 'J': types.add(long.class); break;
                case 'Z': types.add(boolean.class); break;
                case 'L':
                    int end = signature.indexOf(';', i);
                    if (!signature.substring(i + 1, end).equals("java/lang/String")) throw new IllegalArgumentException("the bridge takes only String objects");
                    types.add(String.class);
                    i = end;
                    break;
                default: throw new IllegalArgumentException("unknown type " + c + " in " + signature);
            }
        }
        return types;
    }

    private static Object convert(Object token, Class<?> type) {
        if (type == String.class) return token.toString();
        String s = token.toString();
        if (type == int.class) return (int) Double.parseDouble(s);
        if (type == float.class) return Float.parseFloat(s);
        if (type == double.class) return Double.parseDouble(s);
        if (type == long.class) return (long) Double.parseDouble(s);
        return Boolean.parseBoolean(s);
    }
}
