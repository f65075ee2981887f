// Stand-in for the Aliyun player demo's base module (not served here): turns the device's
// orientation sensor readings into portrait / landscape / reverse-landscape changes.
package com.aliyun.player.aliyunplayerbase.util;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationWatchDog {
    private enum Orientation { Port, Land, ReverseLand }

    private OrientationEventListener sensor;
    private OnOrientationListener listener;
    private Orientation last = Orientation.Port;

    public OrientationWatchDog(Context context) {
        sensor = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) return;
                Orientation now;
                if (degrees <= 30 || degrees >= 330 || (degrees >= 150 && degrees <= 210)) now = Orientation.Port;
                else if (degrees >= 240 && degrees <= 300) now = Orientation.Land;
                else if (degrees >= 60 && degrees <= 120) now = Orientation.ReverseLand;
                else return;
                Orientation before = last;
                last = now;
                if (now == before || listener == null) return;
                if (now == Orientation.Port) listener.changedToPortrait(true);
                else if (now == Orientation.Land) listener.changedToLandForwardScape(before == Orientation.Port);
                else listener.changedToLandReverseScape(before == Orientation.Port);
            }
        };
    }

    public void setOnOrientationListener(OnOrientationListener l) {
        listener = l;
    }

    public void startWatch() {
        if (sensor != null) sensor.enable();
    }

    public void stopWatch() {
        if (sensor != null) sensor.disable();
    }

    public void destroy() {
        stopWatch();
        sensor = null;
    }

    public interface OnOrientationListener {
        void changedToLandForwardScape(boolean fromPort);

        void changedToLandReverseScape(boolean fromPort);

        void changedToPortrait(boolean fromLand);
    }
}
