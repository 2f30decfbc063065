// Farmer's Delight stand-in, a mixin target.
package vectorwing.farmersdelight.common.block.entity;

public class CuttingBoardBlockEntity {
}
