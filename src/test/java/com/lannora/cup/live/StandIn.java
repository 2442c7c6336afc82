package com.lannora.cup.live;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The tests' way to the stand-in server of stubs/, whose match feed a test may set. */
public final class StandIn {

    public static final File FEED = new File("target/test-feed.json");

    public static String read(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    /** Serves the given match feed body and the catalogue of stubs/data. */
    public static void serve(String matchFeed) throws IOException {
        Files.write(FEED.toPath(), matchFeed.getBytes(StandardCharsets.UTF_8));
        StandInServer.serve(FEED, new File("stubs/data/videos.json"));
    }

    public static void serve() throws IOException {
        serve(read("stubs/data/currentmatches.json"));
    }

    /** Runs the main looper until done holds, or fails after twenty seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
