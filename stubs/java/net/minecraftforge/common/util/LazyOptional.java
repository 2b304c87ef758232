// Stand-in for Forge 40 (host): a capability value made on first use, which can be invalidated.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;
    private T value;
    private boolean valid = true;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    public boolean isPresent() { return valid && supplier != null; }

    public T orElse(T other) {
        if (!isPresent()) return other;
        if (value == null) value = supplier.get();
        return value;
    }

    /**
     * Only clears the flag, while Forge's version also runs listeners added to it, which this stub
     * cannot take.
     */
    public void invalidate() { valid = false; }
}
