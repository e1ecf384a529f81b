package anim.tween;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs tweens: each moves one value of its target to an end value, evenly over its duration.
 */
public final class TweenRunner {
    private static final class Tween {
        final Object target;
        final TweenRegistry.Accessor accessor;
        final int type;
        final float from;
        final float to;
        final float duration;
        float elapsed;

        Tween(Object target, int type, float to, float duration) {
            this.target = target;
            this.accessor = TweenRegistry.get(target.getClass());
            this.type = type;
            this.from = accessor.get(target, type);
            this.to = to;
            this.duration = duration;
        }
    }

    private final List<Tween> tweens = new ArrayList<Tween>();

    public synchronized void to(Object target, int type, float to, float duration) {
        tweens.add(new Tween(target, type, to, duration));
    }

    /** Advances every tween by delta seconds; a tween that reaches its end is dropped. */
    public synchronized void update(float delta) {
        for (Iterator<Tween> i = tweens.iterator(); i.hasNext();) {
            Tween tween = i.next();
            tween.elapsed += delta;
            float done = Math.min(1f, tween.elapsed / tween.duration);
            tween.accessor.set(tween.target, tween.type, tween.from + (tween.to - tween.from) * done);
            if (done >= 1f) {
                i.remove();
            }
        }
    }

    public synchronized void clear() {
        tweens.clear();
    }
}
