// Pufferfish's Skills stand-in.
package net.puffish.skillsmod;

import net.minecraft.resources.ResourceLocation;

public class SkillsMod {
    public static ResourceLocation createIdentifier(String path) {
        return ResourceLocation.fromNamespaceAndPath("puffish_skills", path);
    }
}
