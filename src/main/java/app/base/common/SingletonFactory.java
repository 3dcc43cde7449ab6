package app.base.common;

/**
 * Builds its value once, on the first get().
 */
public abstract class SingletonFactory<T> {

    private volatile T instance;

    public abstract T create();

    public final T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
            }
        }
        return instance;
    }
}
