/*
 * Tracks the largest single hit each server player deals to any entity. After hurt returns true
 * with a positive amount and a ServerPlayer as the source's entity, the damage is passed to
 * recordMaxStat in tenths.
 */
package com.belvonex.mcstats.mixin;

import com.belvonex.mcstats.StatsCollector;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class MixinEntity {
    @Inject(method = "hurt", at = @At("RETURN"))
    private void onHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValue() && source.getEntity() instanceof ServerPlayer attacker && amount > 0) {
            // Tenths keep one decimal place in an int: 7.25 becomes 72.5, which Math.round takes
            // to 73.
            int dmgTenths = Math.round(amount * 10.0f);
            StatsCollector.getInstance().recordMaxStat(attacker, "mcstats.custom:highest_single_hit", dmgTenths);
        }
    }
}
