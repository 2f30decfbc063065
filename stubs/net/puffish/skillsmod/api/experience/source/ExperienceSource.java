// Pufferfish's Skills stand-in.
package net.puffish.skillsmod.api.experience.source;

public interface ExperienceSource {
    void dispose(ExperienceSourceDisposeContext context);
}
