// Pufferfish's Skills stand-in.
package net.puffish.skillsmod.api.calculation.prototype;

import net.minecraft.server.level.ServerPlayer;

public class BuiltinPrototypes {
    /**
     * Empty here, unlike the mod's built-in prototypes, which come with operations.
     */
    public static final Prototype<ServerPlayer> PLAYER = Prototype.create(null);
    public static final Prototype<Double> NUMBER = Prototype.create(null);
}
