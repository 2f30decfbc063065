package medi.makiba.cookingexp;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(CookingExp.MODID)
public class CookingExp {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "cookingexp";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    public CookingExp(IEventBus modEventBus, ModContainer modContainer) {
        // Registers the cook_food experience source type with the skills API once, when the mod is
        // constructed.
        CookingExperienceSource.register();
    }
}
