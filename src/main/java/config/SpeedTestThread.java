package config;

/**
 * The background thread SpeedTestActivity starts beside its test. The test itself runs in the
 * activity's tasks, and nothing reads this thread, so it has no work of its own.
 */
public class SpeedTestThread extends Thread {

    public SpeedTestThread() {
        super("SpeedTestThread");
    }
}
