// Stand-in for the Mixin service the launcher (ModLauncher) normally provides: resources come from
// this class's loader; no class or bytecode provider, transformers, agents or audit trail.
package stubs.mixin;

import java.io.InputStream;
import java.util.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.service.*;

public class StubMixinService extends MixinServiceAbstract {
    public String getName() { return "Stub"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return null; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return getClass().getClassLoader().getResourceAsStream(name); }
}
