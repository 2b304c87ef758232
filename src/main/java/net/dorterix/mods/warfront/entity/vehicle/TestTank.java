/*
 * TestTank is a TankEntity that adds nothing and passes the type and level straight through.
 */
package net.dorterix.mods.warfront.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class TestTank extends TankEntity {
    public TestTank(EntityType<? extends TankEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
}
