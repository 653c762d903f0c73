// Stand-in for Minecraft.
package net.minecraft.stats;

import net.minecraft.world.entity.player.Player;

public class StatsCounter {
    public void increment(Player player, Stat<?> stat, int value) {
    }
}
