/*
 * Implements the reporting interface using only the mod logger. initialize and shutdown each log a
 * status line, and pushStats logs the player UUID together with the stats map, so nothing is sent
 * anywhere.
 */
package com.belvonex.mcstats.db;

import com.belvonex.mcstats.StatsMod;

import java.util.Map;
import java.util.UUID;

/**
 * Simple implementation that just logs stats updates.
 */
public class LoggingDatabaseManager implements DatabaseManager {

    @Override
    public void initialize() {
        StatsMod.LOGGER.info("LoggingDatabaseManager initialized (No active DB connection).");
    }

    @Override
    public void shutdown() {
        StatsMod.LOGGER.info("LoggingDatabaseManager shutting down.");
    }

    @Override
    public void pushStats(UUID playerUUID, Map<String, Integer> stats) {
        StatsMod.LOGGER.info("DB PUSH [{}]: {}", playerUUID, stats);
    }
}
