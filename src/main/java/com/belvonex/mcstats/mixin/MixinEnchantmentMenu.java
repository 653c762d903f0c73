/*
 * Counts successful enchantments per server-side player. The hook runs after clickMenuButton
 * returns and adds one to mcstats.custom:enchanted only when that method returned true, so clicks
 * the menu rejects are not counted.
 */
package com.belvonex.mcstats.mixin;

import com.belvonex.mcstats.StatsCollector;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.EnchantmentMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantmentMenu.class)
public class MixinEnchantmentMenu {
    @Inject(method = "clickMenuButton", at = @At("RETURN"))
    private void onEnchant(Player player, int id, CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValue() && player instanceof ServerPlayer serverPlayer) {
            StatsCollector.getInstance().recordCustomStat(serverPlayer, "mcstats.custom:enchanted", 1);
        }
    }
}
