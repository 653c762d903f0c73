package com.belvonex.mcstats;

import com.belvonex.mcstats.db.DatabaseManager;
import com.belvonex.mcstats.db.LoggingDatabaseManager;
import com.belvonex.mcstats.db.WebhookDatabaseManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entrypoint: picks the reporter and pushes all stats when the server stops.
 */
public class StatsMod implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("mcstats");

    @Override
    public void onInitialize() {
        String webhookUrl = System.getProperty("mcstats.webhookUrl");
        DatabaseManager databaseManager = webhookUrl != null
                ? new WebhookDatabaseManager(webhookUrl, System.getProperty("mcstats.apiKey"))
                : new LoggingDatabaseManager();
        databaseManager.initialize();

        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            StatsCollector.getInstance().pushAll(databaseManager);
            databaseManager.shutdown();
        });
    }
}
