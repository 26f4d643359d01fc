// Stand-in for the host's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {

    private final Supplier<? extends T> factory;
    private T value;

    DeferredHolder(Supplier<? extends T> factory) {
        this.factory = factory;
    }

    void make() {
        if (value == null) {
            value = factory.get();
        }
    }

    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Its register is not attached to a mod bus");
        }
        return value;
    }

    @Override
    public R value() {
        return get();
    }
}
