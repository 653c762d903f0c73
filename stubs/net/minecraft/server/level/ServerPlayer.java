// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private boolean sleeping;

    public boolean isSleeping() {
        return sleeping;
    }

    public void startSleepInBed() {
        sleeping = true;
    }

    public void stopSleepInBed(boolean updateSleepCounter, boolean notifyClients) {
        sleeping = false;
    }
}
