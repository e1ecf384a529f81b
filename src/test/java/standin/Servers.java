/*
 * Keeps one StandInServer for the whole test JVM and points both server URL properties at it on
 * first use.
 */
package standin;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

/** One stand-in server for the whole test run, with the setting pointed at it. */
public final class Servers {
    private static StandInServer server;

    /**
     * Synchronized so concurrent first calls make one server; port 0 takes any free port. Each
     * call clears the recorded requests.
     */
    public static synchronized StandInServer get() throws Exception {
        if (server == null) {
            server = new StandInServer(0);
            System.setProperty("ads.server.url", server.url());
            System.setProperty("catalog.server.url", server.url());
        }
        server.requests.clear();
        return server;
    }

    /**
     * Polls up to 200 times at 50 ms, about ten seconds, then asserts once more so a timeout fails
     * the test.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
