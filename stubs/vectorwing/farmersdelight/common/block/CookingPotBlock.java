// Farmer's Delight stand-in, a mixin target.
package vectorwing.farmersdelight.common.block;

public class CookingPotBlock {
}
