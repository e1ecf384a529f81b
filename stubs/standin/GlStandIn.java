/*
 * Stand-in for OpenGL ES 1.0 (a renderer, not rebuilt): a GL10 that draws nothing and records each
 * call it gets, with its arguments. glGenTextures hands out new texture names, 1, 2, 3 and on.
 */
package standin;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL10;

public final class GlStandIn {
    /** One GL call: its method name and arguments. */
    public static final class Call {
        public final String name;
        public final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args == null ? new Object[0] : args;
        }

        @Override
        public String toString() {
            return name + Arrays.deepToString(args);
        }
    }

    public final List<Call> calls = new CopyOnWriteArrayList<>();
    private int lastTexture;

    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> {
                calls.add(new Call(method.getName(), args));
                if (method.getName().equals("glGenTextures")) {
                    int[] names = (int[]) args[1];
                    for (int i = 0; i < (Integer) args[0]; i++) {
                        names[(Integer) args[2] + i] = ++lastTexture;
                    }
                }
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : type == String.class ? "" : null;
            });
}
