// Stand-in for the JPush push SDK (not served here; push needs its cloud): the service the app extends and declares; it
// has no work to do here and allows no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
