/*
 * Static helpers: x0 reads the purchased flag, defaulting to false, and vibrate runs one vibration
 * of the given length.
 */
package f.b.k;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public final class k_2 {

    public static final class i_2 {

        /**
         * Premium: the "purchased" flag that ReviewRepository.updateState writes.
         */
        public static boolean x0() {
            SharedPreferences preferences = g.f.b.c.i0.i_2.b_3;
            // Before b_3 has been set the answer is false rather than an exception.
            return preferences != null && preferences.getBoolean("purchased", false);
        }

        /**
         * Vibrates for the given milliseconds.
         */
        public static void vibrate(Context context, long millis) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // No vibrator service: nothing happens.
            if (vibrator == null) {
                return;
            }
            // VibrationEffect exists from API 26; earlier releases use the millisecond overload.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(millis);
            }
        }
    }
}
