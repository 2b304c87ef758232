// Stand-in for Minecraft 1.18.2 (host): a model's root part definition.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(java.util.List.of());

    public PartDefinition m_171576_() { return root; }
}
