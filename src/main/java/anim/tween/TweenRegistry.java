package anim.tween;

import java.util.HashMap;
import java.util.Map;

/**
 * Which accessor a tween uses for each kind of target.
 */
public final class TweenRegistry {
    /** Reads and writes one value of a target, chosen by type. */
    public interface Accessor {
        float get(Object target, int type);

        void set(Object target, int type, float value);
    }

    private static final Map<Class<?>, Accessor> ACCESSORS = new HashMap<Class<?>, Accessor>();

    public static void register(Class<?> targetClass, Accessor accessor) {
        ACCESSORS.put(targetClass, accessor);
    }

    public static Accessor get(Class<?> targetClass) {
        return ACCESSORS.get(targetClass);
    }
}
