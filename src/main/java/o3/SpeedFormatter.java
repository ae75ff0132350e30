package o3;

import java.util.Locale;

/**
 * Text forms of byte counts and byte rates for the main screen and its notification.
 */
public class SpeedFormatter {

    /**
     * Bytes as megabytes with two decimals, without a unit: 1,572,864 gives "1.50".
     */
    public static String formatMegabytes(long bytes) {
        return String.format(Locale.US, "%.2f", bytes / (1024.0 * 1024.0));
    }

    /**
     * A byte rate per second in the largest unit that keeps it at 1 or more: 512 gives "512 B/s",
     * 1,536 gives "1.5 KB/s". With si the units step by 1000, otherwise by 1024.
     */
    public static String formatSpeed(long bytesPerSecond, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytesPerSecond < unit) {
            return bytesPerSecond + " B/s";
        }
        String[] units = {"KB/s", "MB/s", "GB/s", "TB/s"};
        double value = bytesPerSecond;
        int index = -1;
        while (value >= unit && index < units.length - 1) {
            value /= unit;
            index++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[index]);
    }
}
