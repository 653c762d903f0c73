// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;

import java.util.UUID;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private float health = 20;

    public UUID getUUID() {
        return uuid;
    }

    public boolean hurt(DamageSource source, float amount) {
        if (health <= 0) return false;
        health -= amount;
        return true;
    }
}
