/*
 * Counts items a server-side player takes from a furnace. Injecting at HEAD reads the stack before
 * onTake's body runs, and its item name and count are recorded under a key prefixed with
 * mcstats.smelted:. Empty stacks and non-server players are ignored.
 */
package com.belvonex.mcstats.mixin;

import com.belvonex.mcstats.StatsCollector;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FurnaceMenu.class)
public class MixinFurnaceMenu {
    @Inject(method = "onTake", at = @At("HEAD"))
    private void onFurnaceTake(Player player, ItemStack stack, CallbackInfo ci) {
        if (player instanceof ServerPlayer serverPlayer && !stack.isEmpty()) {
            String itemId = stack.getItem().toString();
            int count = stack.getCount();
            StatsCollector.getInstance().recordCustomStat(serverPlayer, "mcstats.smelted:" + itemId, count);
        }
    }
}
