package com.belvonex.mcstats;

import com.belvonex.mcstats.db.DatabaseManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Accumulates each player's stats until they are pushed.
 */
public class StatsCollector {
    private static final StatsCollector INSTANCE = new StatsCollector();

    private final Map<UUID, Map<String, Integer>> playerStats = new HashMap<>();

    public static StatsCollector getInstance() {
        return INSTANCE;
    }

    public void onStatIncrease(ServerPlayer player, Stat<?> stat, int value) {
        recordCustomStat(player, stat.getName(), value);
    }

    public void recordCustomStat(ServerPlayer player, String key, int value) {
        statsOf(player).merge(key, value, Integer::sum);
    }

    public void recordMaxStat(ServerPlayer player, String key, int value) {
        statsOf(player).merge(key, value, Math::max);
    }

    public void pushAll(DatabaseManager databaseManager) {
        playerStats.forEach(databaseManager::pushStats);
        playerStats.clear();
    }

    private Map<String, Integer> statsOf(ServerPlayer player) {
        return playerStats.computeIfAbsent(player.getUUID(), uuid -> new HashMap<>());
    }
}
