// Stand-in for Cling's Android UPnP service: on this host the network holds one renderer, the
// stand-in TV, which a search finds.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.StandInRenderer;
import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.ManufacturerDetails;
import org.fourthline.cling.registry.Registry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AndroidUpnpServiceImpl extends Service {
    private final Registry registry = new Registry();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Device<?, ?, ?> renderer = new Device<>(new DeviceDetails("客厅的电视", new ManufacturerDetails("Stand-in Renderer")), new StandInRenderer());

    private final ControlPoint controlPoint = new ControlPoint() {
        @Override
        public void search() {
            registry.addDevice(renderer);
        }

        @Override
        public void execute(ActionCallback callback) {
            // Actions run one at a time in submission order; Cling's execute returns a Future.
            executor.execute(callback);
        }
    };

    private final Binder binder = new LocalBinder();

    class LocalBinder extends Binder implements AndroidUpnpService {
        @Override
        public Registry getRegistry() {
            return registry;
        }

        @Override
        public ControlPoint getControlPoint() {
            return controlPoint;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
