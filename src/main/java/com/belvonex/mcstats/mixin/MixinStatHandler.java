/*
 * Mirrors vanilla stat increments into the StatsCollector. At the start of StatsCounter.increment,
 * each change for a ServerPlayer is forwarded with its stat and amount before the counter's own
 * body runs. Other player types are ignored.
 */
package com.belvonex.mcstats.mixin;

import com.belvonex.mcstats.StatsCollector;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stat;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(StatsCounter.class)
public class MixinStatHandler {
    @Inject(method = "increment", at = @At("HEAD"))
    private void onIncrement(Player player, Stat<?> stat, int value, CallbackInfo ci) {
        if (player instanceof ServerPlayer serverPlayer) {
            StatsCollector.getInstance().onStatIncrease(serverPlayer, stat, value);
        }
    }
}
