/*
 * Reports per-player stats by POSTing them as JSON to one configured URL. The constructor stores
 * the URL and an optional API key and builds a single HttpClient that every push reuses. pushStats
 * wraps the map in a StatsPayload, serializes it with Gson and sends it asynchronously, so the
 * caller never waits on the network. Outcomes are only logged: 2xx responses at debug, other
 * statuses as warnings and failures as errors.
 */
package com.belvonex.mcstats.db;

import com.google.gson.Gson;
import com.belvonex.mcstats.StatsMod;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Map;
import java.util.UUID;

/**
 * Webhook-based stats reporter (JSON POST).
 * Sends player stats to a configured endpoint.
 */
public class WebhookDatabaseManager implements DatabaseManager {
    private final String url;
    private final String apiKey;
    private final HttpClient httpClient;
    private final Gson gson = new Gson();

    public WebhookDatabaseManager(String url, String apiKey) {
        this.url = url;
        this.apiKey = apiKey;
        this.httpClient = HttpClient.newBuilder()
                .connectTimeout(Duration.ofSeconds(5))
                .build();
    }

    @Override
    public void initialize() {
        StatsMod.LOGGER.info("Webhook configured to POST to {}", url);
    }

    @Override
    public void pushStats(UUID playerUUID, Map<String, Integer> stats) {
        // An empty map sends nothing at all, not even a request with an empty stats object.
        if (stats.isEmpty()) return;

        StatsPayload payload = new StatsPayload();
        payload.player_uuid = playerUUID.toString();
        payload.stats = stats;
        // Milliseconds since the Unix epoch, taken when the payload is built.
        payload.timestamp = System.currentTimeMillis();

        String json = gson.toJson(payload);

        HttpRequest.Builder requestBuilder = HttpRequest.newBuilder()
                .uri(URI.create(url))
                .timeout(Duration.ofSeconds(10))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json));

        // The Authorization header is added only for a non-null, non-empty key; otherwise the
        // request goes out without it.
        if (apiKey != null && !apiKey.isEmpty()) {
            requestBuilder.header("Authorization", "Bearer " + apiKey);
        }

        httpClient.sendAsync(requestBuilder.build(), HttpResponse.BodyHandlers.ofString())
                .thenAccept(response -> {
                    if (response.statusCode() >= 200 && response.statusCode() < 300) {
                        StatsMod.LOGGER.debug("Webhook push success for {}", playerUUID);
                    } else {
                        StatsMod.LOGGER.warn("Webhook returned status {} for {}",
                                response.statusCode(), playerUUID);
                    }
                })
                .exceptionally(e -> {
                    // Returning null completes the chain normally, so a timeout or network error
                    // is logged and never reaches the caller.
                    StatsMod.LOGGER.error("Webhook push failed for {}", playerUUID, e);
                    return null;
                });
    }

    @Override
    public void shutdown() {
        // HttpClient doesn't need explicit shutdown in Java 11+
        StatsMod.LOGGER.info("Webhook manager shut down");
    }

    /**
     * Gson writes these field names as the JSON keys player_uuid, stats and timestamp, so renaming
     * a field changes the body the endpoint receives.
     */
    private static class StatsPayload {
        String player_uuid;
        Map<String, Integer> stats;
        long timestamp;
    }
}
