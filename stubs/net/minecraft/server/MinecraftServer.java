// Stand-in for Minecraft's dedicated server.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

import java.util.*;

public class MinecraftServer {
    public static void main(String[] args) {
        Map<String, ServerPlayer> players = new HashMap<>();
        Entity target = new Entity();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] words = input.nextLine().split(" ");
            ServerPlayer player = players.computeIfAbsent(words[0], name -> new ServerPlayer());
            switch (words[1]) {
                case "stat" -> new StatsCounter().increment(player, new Stat<>(words[2]), Integer.parseInt(words[3]));
                case "brew" -> new BrewingStandMenu().onTake(player, new ItemStack(words[2], Integer.parseInt(words[3])));
                case "smelt" -> new FurnaceMenu().onTake(player, new ItemStack(words[2], Integer.parseInt(words[3])));
                case "enchant" -> new EnchantmentMenu().clickMenuButton(player, Integer.parseInt(words[2]));
                case "sleep" -> player.startSleepInBed();
                case "wake" -> player.stopSleepInBed(false, true);
                case "hit" -> target.hurt(new DamageSource(player), Float.parseFloat(words[2]));
            }
        }
        ServerLifecycleEvents.SERVER_STOPPING.listeners.forEach(listener -> listener.onServerStopping(new MinecraftServer()));
    }
}
