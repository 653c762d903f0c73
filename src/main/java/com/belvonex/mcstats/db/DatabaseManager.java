package com.belvonex.mcstats.db;

import java.util.Map;
import java.util.UUID;

/**
 * Interface for database/remote reporting operations.
 */
public interface DatabaseManager {
    
    /**
     * Initialize the manager.
     */
    void initialize();
    
    /**
     * Shut down the manager.
     */
    void shutdown();
    
    /**
     * Push accumulated stats for a player to the remote endpoint.
     * @param playerUUID Player's UUID
     * @param stats Map of stat keys to values
     */
    void pushStats(UUID playerUUID, Map<String, Integer> stats);
}
