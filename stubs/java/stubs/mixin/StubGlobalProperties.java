// Stand-in for the launcher's global property "blackboard" Mixin uses: a plain map.
package stubs.mixin;

import java.util.*;
import org.spongepowered.asm.service.*;

@SuppressWarnings("unchecked")
public class StubGlobalProperties implements IGlobalPropertyService {
    private record Key(String name) implements IPropertyKey {}

    private final Map<IPropertyKey, Object> map = Collections.synchronizedMap(new HashMap<>());

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public void setProperty(IPropertyKey key, Object value) { map.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T def) { return (T) map.getOrDefault(key, def); }
    public <T> T getProperty(IPropertyKey key) { return (T) map.get(key); }
    public String getPropertyString(IPropertyKey key, String def) { return Objects.toString(map.get(key), def); }
}
