// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public class EnchantmentMenu {
    public boolean clickMenuButton(Player player, int id) {
        return true;
    }
}
