/*
 * Runnable that reads a string array from the context via g_2.a and, when its first element is
 * non-empty, passes it and its second element, parsed as a Boolean, to the listener under the keys
 * "gaid" and "lat"; exceptions are printed, not rethrown.
 */
package app.advertising;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.environment.g_2;

/**
 * 광고 아이디 (Advertising Id) 를 불러오는 Runnable.
 * 조회한 gaid 와 lat 값을 listener 에 저장함.
 */
public final class AdvertisingIdFetcher implements Runnable {

    public com.ironsource.environment.b.a listener;
    public Context context;

    public AdvertisingIdFetcher(com.ironsource.environment.b.a listener, Context context) {
            this.listener = listener;
            this.context = context;
    }

    @Override
    public final void run() {
            try{
                // A null context skips the lookup but still reaches the flag reset below.
                if (context != null){
                    try {
                        // An array shorter than two elements throws here and is caught below.
                        final String[] advId = g_2.a(context);
                        final String gaid =  advId[0];
                        // Boolean.valueOf gives true only for "true" in any case, so "1", null or
                        // other text yields false.
                        final Boolean lat = Boolean.valueOf(advId[1]);

                            // Both keys are skipped together, so "lat" is never stored without
                            // "gaid".
                            if (!TextUtils.isEmpty(gaid)
                                ) {
                                listener.a("gaid", gaid);
                                listener.a("lat", lat);
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
//            작업이 끝나면 listener 의 플래그를 false 로 바꿈.
            this.listener.b.set(false);
        }
    }
