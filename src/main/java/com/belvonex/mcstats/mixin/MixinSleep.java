/*
 * Adds one to mcstats.custom:times_slept each time a server player leaves a bed while still marked
 * as sleeping.
 */
package com.belvonex.mcstats.mixin;

import com.belvonex.mcstats.StatsCollector;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public class MixinSleep {
    @Inject(method = "stopSleepInBed", at = @At("HEAD"))
    private void onWakeUp(boolean updateSleepCounter, boolean notifyClients, CallbackInfo ci) {
        // The double cast reaches the ServerPlayer this mixin is merged into. Injecting at HEAD
        // lets isSleeping see the state before stopSleepInBed runs.
        ServerPlayer self = (ServerPlayer) (Object) this;
        if (self.isSleeping()) {
            StatsCollector.getInstance().recordCustomStat(self, "mcstats.custom:times_slept", 1);
        }
    }
}
