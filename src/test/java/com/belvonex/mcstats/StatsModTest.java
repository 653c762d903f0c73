package com.belvonex.mcstats;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.impl.launch.knot.KnotServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

import java.io.*;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

class StatsModTest {
    @Test
    void serverStopPostsEachPlayersStats() throws Exception {
        LinkedBlockingQueue<JsonObject> posts = new LinkedBlockingQueue<>();
        HttpServer webhook = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        webhook.createContext("/", exchange -> {
            JsonObject stats = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes()))
                    .getAsJsonObject().getAsJsonObject("stats");
            stats.addProperty("auth", exchange.getRequestHeaders().getFirst("Authorization"));
            posts.add(stats);
            exchange.sendResponseHeaders(204, -1);
        });
        webhook.start();
        System.setProperty("mcstats.webhookUrl", "http://127.0.0.1:" + webhook.getAddress().getPort());
        System.setProperty("mcstats.apiKey", "key");
        System.setIn(new ByteArrayInputStream(("a stat jump 3\na brew p 2\na brew air 0\na smelt i 4\n"
                + "a sleep\na wake\na wake\nb hit 7.5\nb hit 2\nb hit 11\nb hit 12\nb enchant 0\nb enchant 1").getBytes()));
        KnotServer.main(new String[0]);

        assertEquals(Set.of(JsonParser.parseString("{jump:3,'mcstats.brewed:p':2,'mcstats.smelted:i':4,"
                        + "'mcstats.custom:times_slept':1,auth:'Bearer key'}"),
                JsonParser.parseString("{'mcstats.custom:highest_single_hit':110,'mcstats.custom:enchanted':2,auth:'Bearer key'}")),
                Set.of(posts.poll(9, SECONDS), posts.poll(9, SECONDS)));
    }

    @Test
    void withoutWebhookStatsAreLogged() {
        System.clearProperty("mcstats.webhookUrl");
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        ServerPlayer player = new ServerPlayer();
        new StatsMod().onInitialize();
        StatsCollector.getInstance().recordCustomStat(player, "jump", 1);
        ServerLifecycleEvents.SERVER_STOPPING.listeners.forEach(listener -> listener.onServerStopping(null));
        assertTrue(log.toString().contains("DB PUSH [" + player.getUUID() + "]: {jump=1}"));
    }
}
