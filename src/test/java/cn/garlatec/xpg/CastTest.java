/*
 * Checks casting end to end. A VIP device opens title 16 in the online player and sends its first
 * episode URL to the projection screen. The test then drives the renderer found on the UPnP
 * network through play, pause, seek, volume, next and stop. Each step clicks a control and then
 * waits with waitUntil until the renderer's fields or the progress text change, because those
 * results arrive later. startServer must run before launchHome, since it points the saved base URL
 * at the server. The server is kept in a field so the After method can stop it.
 */
package cn.garlatec.xpg;

import static cn.garlatec.xpg.AppTestSupport.launchHome;
import static cn.garlatec.xpg.AppTestSupport.startedActivity;
import static cn.garlatec.xpg.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import cn.garlatec.xpg.modules.common.model.Movie;
import cn.garlatec.xpg.modules.common.router.RouterNavigationKt;
import cn.garlatec.xpg.modules.ui.activity.PlayerOnlineActivity;
import cn.garlatec.xpg.modules.ui.activity.PlayerProjectionActivity;

import org.fourthline.cling.StandInRenderer;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.UDAServiceType;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CastTest {
    private ApiServer server;

    @After
    public void stopServer() {
        // Runs after the test even when it fails, so the server is always stopped; it relies on
        // startServer having set the field.
        server.stop();
    }

    @Test
    public void aVipUserCastsTheEpisodeAndControlsTheRenderer() throws Exception {
        server = AppTestSupport.startServer(catalogue -> {
            // Sets the served version to 1.0.0, and vipDevice adds a user with this device's token
            // and 30 VIP days, so the device signs in as a VIP user.
            catalogue.getAsJsonObject("version").addProperty("version", "1.0.0");
            AppTestSupport.vipDevice(catalogue);
        });
        Movie movie = new Movie();
        movie.setId(16);
        // Only the id is set on the Movie, and the detail that the next wait checks for comes from
        // the server. The call records an intent, which startedActivity then retrieves.
        RouterNavigationKt.gotoOnlinePlayerActivity(launchHome().get(), null, movie, false);
        PlayerOnlineActivity player = Robolectric.buildActivity(PlayerOnlineActivity.class, startedActivity(PlayerOnlineActivity.class)).setup().get();
        waitUntil("the detail", () -> player.videoModel.getUrls() != null);
        // onProjection must start the projection screen with the first episode's URL under
        // projection_url_key, and the assertion compares the two.
        player.onProjection();
        Intent intent = startedActivity(PlayerProjectionActivity.class);
        String url = player.videoModel.getUrls().get(0).getUrl();
        assertEquals(url, intent.getStringExtra("projection_url_key"));

        // the host binds the app's UPnP service, whose network holds the stand-in TV
        AndroidUpnpServiceImpl upnp = Robolectric.setupService(AndroidUpnpServiceImpl.class);
        // Robolectric does not bind services on its own. Registering this service's binder means
        // the projection screen's bindService receives this instance, so its device search runs on
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AndroidUpnpServiceImpl.class), upnp.onBind(null));
        PlayerProjectionActivity cast = Robolectric.buildActivity(PlayerProjectionActivity.class, intent).setup().get();
        RecyclerView devices = cast.findViewById(R.id.mRecyclerView);
        // Exactly one device row is expected: the single renderer on the network.
        waitUntil("the renderer", () -> devices.getChildCount() == 1);
        // The device name is three levels down: the row, its first child, and that child's first
        // child.
        assertEquals("客厅的电视", ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) devices.getChildAt(0)).getChildAt(0)).getChildAt(0)).getText().toString());
        // The adapter's data holds cling Device objects, and the AVTransport service of the first
        // one gives the renderer whose fields the later waits read.
        Device<?, ?, ?> tv = (Device<?, ?, ?>) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) devices.getAdapter()).getData().get(0);
        StandInRenderer renderer = tv.findService(new UDAServiceType("AVTransport")).getRenderer();

        devices.getChildAt(0).findViewById(R.id.btn_projection_play).performClick();
        // Playback is confirmed on the renderer itself: its uri must equal the URL that was sent
        // and its state must be PLAYING.
        waitUntil("the episode playing on the TV", () -> url.equals(renderer.uri) && "PLAYING".equals(renderer.state));
        TextView progress = cast.findViewById(R.id.mTextProgress);
        // The total must read 30:00, and the elapsed part must have moved off 00:00, so a position
        // past the start has been shown.
        waitUntil("the position shown", () -> progress.getText().toString().endsWith("/ 30:00") && !progress.getText().toString().startsWith("00:00"));

        cast.findViewById(R.id.bt_pause).performClick();
        waitUntil("paused", () -> "PAUSED_PLAYBACK".equals(renderer.state));
        // paused is read once, after the pause. A value of 75 seconds, for example, formats as
        // 01:15 / 30:00, and the text must then show exactly that.
        long paused = renderer.positionSeconds();
        String shown = String.format("%02d:%02d / 30:00", paused / 60, paused % 60);
        waitUntil("the paused position shown", () -> progress.getText().toString().equals(shown));
        cast.findViewById(R.id.bt_forward).performClick();
        // bt_forward must move the renderer exactly 15 seconds past the paused position, for
        // example from 75 to 90.
        waitUntil("15 s further", () -> renderer.positionSeconds() == paused + 15);
        cast.findViewById(R.id.bt_volue_up).performClick();
        waitUntil("louder", () -> renderer.volume == 60);
        cast.findViewById(R.id.bt_volue_down).performClick();
        cast.findViewById(R.id.bt_volue_down).performClick();
        // Two down clicks take the volume from 60 to 40, so each down step moves it by 10.
        waitUntil("quieter", () -> renderer.volume == 40);
        cast.findViewById(R.id.bt_play).performClick();
        waitUntil("playing again", () -> "PLAYING".equals(renderer.state));
        cast.findViewById(R.id.bt_next).performClick();
        // Next must move the renderer's track counter to 2.
        waitUntil("the next track", () -> renderer.track == 2);
        cast.findViewById(R.id.bt_stop).performClick();
        waitUntil("stopped", () -> "STOPPED".equals(renderer.state));
        // After stop, the shown elapsed time must return to 00:00.
        waitUntil("the position back at the start", () -> progress.getText().toString().startsWith("00:00"));
    }
}
